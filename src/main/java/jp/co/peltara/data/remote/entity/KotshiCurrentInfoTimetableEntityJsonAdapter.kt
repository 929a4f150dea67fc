/*
 * Converts CurrentInfoTimetableEntity to and from a JSON object with three required string keys:
 * course_name, time and destination. Each string is stored exactly as read, so time keeps whatever
 * text form the JSON gives it. Missing and null keys are gathered into one JsonDataException once
 * the object has been read.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

internal class KotshiCurrentInfoTimetableEntityJsonAdapter : NamedJsonAdapter<CurrentInfoTimetableEntity>("KotshiJsonAdapter(CurrentInfoTimetableEntity)") {
  private companion object {
    @JvmStatic
    private val options: JsonReader.Options = JsonReader.Options.of("course_name", "time", "destination")
  }

  override fun toJson(writer: JsonWriter, value: CurrentInfoTimetableEntity?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("course_name")
    writer.value(value.courseName)
    writer.name("time")
    writer.value(value.time)
    writer.name("destination")
    writer.value(value.destination)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): CurrentInfoTimetableEntity? {
    // A JSON null in place of the object returns null rather than throwing. Whether null is
    // allowed is left to the caller, such as the CurrentInfoEntity adapter's own check.
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<CurrentInfoTimetableEntity>()
    }
    var courseName_: String? = null
    var time_: String? = null
    var destination_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          courseName_ = reader.nextString()
        }
        // Keys may arrive in any order. If a key repeats, its last non-null value wins, and a
        // later null leaves the earlier value in place.
        1 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          time_ = reader.nextString()
        }
        2 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          destination_ = reader.nextString()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object holding only course_name reports time and destination together in one exception.
    var exception: StringBuilder? = null
    if (courseName_ == null) {
      exception = KotshiUtils.appendNullableError(exception, "courseName", "course_name")
    }
    if (time_ == null) {
      exception = KotshiUtils.appendNullableError(exception, "time", "time")
    }
    if (destination_ == null) {
      exception = KotshiUtils.appendNullableError(exception, "destination", "destination")
    }
    if (exception != null) {
      exception.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(exception.toString())
    }
    return CurrentInfoTimetableEntity(
        courseName = courseName_!!,
        time = time_!!,
        destination = destination_!!
    )
  }
}
