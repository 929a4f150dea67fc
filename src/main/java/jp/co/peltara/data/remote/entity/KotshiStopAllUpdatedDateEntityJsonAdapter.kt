/*
 * Serialises StopAllUpdatedDateEntity as a JSON object with the one key last_updated_at, and
 * rebuilds it from the same shape. The timestamp is handled as a plain string and is not parsed.
 * Reading skips unknown keys and throws JsonDataException, with the reader path, when the key is
 * missing or holds null.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

@Suppress("DEPRECATION", "unused", "UNCHECKED_CAST")
internal class KotshiStopAllUpdatedDateEntityJsonAdapter :
    NamedJsonAdapter<StopAllUpdatedDateEntity>("KotshiJsonAdapter(StopAllUpdatedDateEntity)") {

  override fun toJson(writer: JsonWriter, value: StopAllUpdatedDateEntity?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("last_updated_at")
    writer.value(value.lastUpdatedAt)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): StopAllUpdatedDateEntity? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<StopAllUpdatedDateEntity>()
    }
    var builder: StringBuilder? = null
    var lastUpdatedAtValue: kotlin.String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is last_updated_at; since options holds only one name, every other key takes the
      // -1 branch.
      when (reader.selectName(options)) {
        0 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          }
          else {
            // nextString also accepts a JSON number and returns its text; any other token, such as
            // an object, throws.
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
    if (builder != null) {
      builder.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(builder.toString())
    }
    // The cast only narrows the type, because a null value has already thrown above.
    return StopAllUpdatedDateEntity(
        lastUpdatedAt = lastUpdatedAtValue as kotlin.String
    )
  }

  private companion object {
    val options: JsonReader.Options = JsonReader.Options.of(
        "last_updated_at"
    )
  }
}
