/*
 * Reads and writes StationTimetableEntity as a JSON object that holds a "data" list of
 * TimetableEntity and a "state" string. Only state is mandatory: when it is absent or null,
 * fromJson throws JsonDataException with the reader path. A missing or null data is passed through
 * as null.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

@Suppress("DEPRECATION", "unused", "UNCHECKED_CAST")
internal class KotshiStationTimetableEntityJsonAdapter(
  moshi: Moshi
) : NamedJsonAdapter<StationTimetableEntity>("KotshiJsonAdapter(StationTimetableEntity)") {
  /**
   * Built once from the Moshi instance given to the constructor and reused for both reading and
   * writing.
   */
  private val timetableEntityListAdapter =
      moshi.adapter<List<TimetableEntity>>(Types.newParameterizedType(List::class.java,
      TimetableEntity::class.java))

  override fun toJson(writer: JsonWriter, value: StationTimetableEntity?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("data")
    timetableEntityListAdapter.toJson(writer, value.data)
    writer.name("state")
    writer.value(value.state)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): StationTimetableEntity? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<StationTimetableEntity>()
    }
    var builder: StringBuilder? = null
    var dataValue: kotlin.collections.List<TimetableEntity>? = null
    var stateValue: kotlin.String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // 0 is "data" and 1 is "state", matching the order in options; names that do not match yield
      // -1.
      when (reader.selectName(options)) {
        0 -> dataValue = timetableEntityListAdapter.fromJson(reader)
        1 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          }
          else {
            stateValue = reader.nextString()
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
    // dataValue has no matching check, so {"state":"x"} yields an entity whose data is null.
    if (stateValue == null) {
      builder = KotshiUtils.appendNullableError(builder, "state", "state")
    }
    if (builder != null) {
      builder.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(builder.toString())
    }
    // Only state needs the cast; data is handed over exactly as it was read.
    return StationTimetableEntity(
        data = dataValue,
        state = stateValue as kotlin.String
    )
  }

  private companion object {
    val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "state"
    )
  }
}
