/*
 * Converts StationUpdatedDateEntity to and from a JSON object that holds the single string key
 * last_updated_at. No other adapters are needed, so the class takes no Moshi instance. fromJson
 * ignores unknown keys and throws JsonDataException with the reader path when last_updated_at is
 * missing or null.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

@Suppress("DEPRECATION", "unused", "UNCHECKED_CAST")
internal class KotshiStationUpdatedDateEntityJsonAdapter :
    NamedJsonAdapter<StationUpdatedDateEntity>("KotshiJsonAdapter(StationUpdatedDateEntity)") {

  override fun toJson(writer: JsonWriter, value: StationUpdatedDateEntity?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("last_updated_at")
    writer.value(value.lastUpdatedAt)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): StationUpdatedDateEntity? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<StationUpdatedDateEntity>()
    }
    var builder: StringBuilder? = null
    var lastUpdatedAtValue: kotlin.String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The null is consumed without being stored, so lastUpdatedAtValue stays null and the
          // check after endObject reports it.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          }
          else {
            lastUpdatedAtValue = reader.nextString()
          }
        }
        -1 -> {
          // Unknown name, skip it and its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (lastUpdatedAtValue == null) {
      builder = KotshiUtils.appendNullableError(builder, "lastUpdatedAt", "last_updated_at")
    }
    // The path is read after endObject, so it names the position of the object as a whole rather
    // than one of its fields.
    if (builder != null) {
      builder.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(builder.toString())
    }
    return StationUpdatedDateEntity(
        lastUpdatedAt = lastUpdatedAtValue as kotlin.String
    )
  }

  private companion object {
    val options: JsonReader.Options = JsonReader.Options.of(
        "last_updated_at"
    )
  }
}
