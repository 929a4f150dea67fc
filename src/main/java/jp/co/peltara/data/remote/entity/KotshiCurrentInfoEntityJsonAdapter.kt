/*
 * Converts CurrentInfoEntity, an object holding a nested timetable and a nested position, by
 * handing each nested value to the adapter Moshi supplies for that type. toJson writes the two
 * keys in order and lets each child adapter write its own value. fromJson collects both children,
 * then throws if either is absent.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

internal class KotshiCurrentInfoEntityJsonAdapter(moshi: Moshi) : NamedJsonAdapter<CurrentInfoEntity>("KotshiJsonAdapter(CurrentInfoEntity)") {
  private companion object {
    @JvmStatic
    private val options: JsonReader.Options = JsonReader.Options.of("timetable", "position")
  }

  /**
   * Both child adapters are looked up once, from the Moshi instance given to the constructor, so
   * that instance must already be able to build adapters for both types.
   */
  private val currentInfoTimetableEntityAdapter: JsonAdapter<CurrentInfoTimetableEntity> = moshi.adapter(CurrentInfoTimetableEntity::class.java)

  private val currentInfoPositionEntityAdapter: JsonAdapter<CurrentInfoPositionEntity> = moshi.adapter(CurrentInfoPositionEntity::class.java)

  override fun toJson(writer: JsonWriter, value: CurrentInfoEntity?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("timetable")
    // The timetable value goes to the child adapter unchanged, and that adapter decides how to
    // write it.
    currentInfoTimetableEntityAdapter.toJson(writer, value.timetable)
    writer.name("position")
    currentInfoPositionEntityAdapter.toJson(writer, value.position)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): CurrentInfoEntity? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<CurrentInfoEntity>()
    }
    var timetable_: CurrentInfoTimetableEntity? = null
    var position_: CurrentInfoPositionEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The child adapter consumes the whole value, JSON null included. Whatever it returns,
        // null included, is stored here and checked below.
        0 -> timetable_ = currentInfoTimetableEntityAdapter.fromJson(reader)
        1 -> position_ = currentInfoPositionEntityAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the entire value of an unknown key, including any nested object or
          // array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For an object with only a timetable, just position is reported as missing, with the reader
    // path added.
    var exception: StringBuilder? = null
    if (timetable_ == null) {
      exception = KotshiUtils.appendNullableError(exception, "timetable", "timetable")
    }
    if (position_ == null) {
      exception = KotshiUtils.appendNullableError(exception, "position", "position")
    }
    if (exception != null) {
      exception.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(exception.toString())
    }
    return CurrentInfoEntity(
        timetable = timetable_!!,
        position = position_!!
    )
  }
}
