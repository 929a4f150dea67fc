/*
 * Maps StationTimeTableUrlEntity to a JSON object with the keys line_name, display_line and
 * line_directions. The name is written directly as a string, and the other two fields go to
 * adapters obtained from Moshi at construction. fromJson walks the object once, stores each known
 * value by its index in options and skips unknown keys. Once the object is closed, every missing
 * field is added to one message, so a response lacking two fields reports both in a single
 * JsonDataException.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

@Suppress("DEPRECATION", "unused", "UNCHECKED_CAST")
internal class KotshiStationTimeTableUrlEntityJsonAdapter(
  moshi: Moshi
) : NamedJsonAdapter<StationTimeTableUrlEntity>("KotshiJsonAdapter(StationTimeTableUrlEntity)") {
  /**
   * Both nested adapters are looked up once here and reused for every read and write.
   */
  private val displayLineEntityAdapter: JsonAdapter<DisplayLineEntity> =
      moshi.adapter(DisplayLineEntity::class.java)

  private val lineDirectionEntityListAdapter:
      JsonAdapter<kotlin.collections.List<LineDirectionEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LineDirectionEntity::class.java))

  override fun toJson(writer: JsonWriter, value: StationTimeTableUrlEntity?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("line_name")
    writer.value(value.lineName)
    writer.name("display_line")
    displayLineEntityAdapter.toJson(writer, value.displayLine)
    writer.name("line_directions")
    lineDirectionEntityListAdapter.toJson(writer, value.lineDirections)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): StationTimeTableUrlEntity? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<StationTimeTableUrlEntity>()
    }
    var builder: StringBuilder? = null
    var lineNameValue: kotlin.String? = null
    var displayLineValue: DisplayLineEntity? = null
    var lineDirectionsValue: kotlin.collections.List<LineDirectionEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow the order of names in options: 0 is line_name, 1 is display_line and 2 is
      // line_directions. On -1, selectName has not consumed the name, so it must be skipped before
      // its value.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is consumed but not stored, so {"line_name": null} is reported the same
          // way as an absent key.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          }
          else {
            lineNameValue = reader.nextString()
          }
        }
        1 -> displayLineValue = displayLineEntityAdapter.fromJson(reader)
        2 -> lineDirectionsValue = lineDirectionEntityListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it and its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (lineNameValue == null) {
      builder = KotshiUtils.appendNullableError(builder, "lineName", "line_name")
    }
    if (displayLineValue == null) {
      builder = KotshiUtils.appendNullableError(builder, "displayLine", "display_line")
    }
    if (lineDirectionsValue == null) {
      builder = KotshiUtils.appendNullableError(builder, "lineDirections", "line_directions")
    }
    if (builder != null) {
      builder.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(builder.toString())
    }
    // Each cast only narrows the nullable local, because a null in any of them has already thrown
    // above.
    return StationTimeTableUrlEntity(
        lineName = lineNameValue as kotlin.String,
        displayLine = displayLineValue as DisplayLineEntity,
        lineDirections = lineDirectionsValue as kotlin.collections.List<LineDirectionEntity>
    )
  }

  private companion object {
    val options: JsonReader.Options = JsonReader.Options.of(
        "line_name",
        "display_line", 
        "line_directions"
    )
  }
}
