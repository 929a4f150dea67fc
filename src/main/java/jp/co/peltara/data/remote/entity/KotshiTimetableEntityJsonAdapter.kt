/*
 * Maps TimetableEntity to a flat JSON object of five strings with snake_case keys such as
 * "train_kind_key". On reading, time, platform and operation number may be absent or null and
 * simply stay null. Train kind key and destination are required, and any that are missing are
 * collected and thrown together with the reader path.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

internal class KotshiTimetableEntityJsonAdapter : NamedJsonAdapter<TimetableEntity>("KotshiJsonAdapter(TimetableEntity)") {
  override fun toJson(writer: JsonWriter, value: TimetableEntity?) {
    if (value === null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("time")
    writer.value(value.time)
    writer.name("train_kind_key")
    writer.value(value.trainKindKey)
    writer.name("destination")
    writer.value(value.destination)
    writer.name("platform")
    writer.value(value.platform)
    writer.name("operation_number")
    writer.value(value.operationNumber)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): TimetableEntity? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<TimetableEntity>()
    }

    var _time: String? = null
    var _trainKindKey: String? = null
    var _destination: String? = null
    var _platform: String? = null
    var _operationNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options, or -1 for any other key, so the order of
      // names in the companion object must match these numbered branches.
      when (reader.selectName(options)) {
        // A JSON null is consumed and left unset, which for the optional fields gives the same
        // result as the key being absent.
        0 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          _time = reader.nextString()
        }
        1 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          _trainKindKey = reader.nextString()
        }
        2 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          _destination = reader.nextString()
        }
        3 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          _platform = reader.nextString()
        }
        4 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          _operationNumber = reader.nextString()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var result: TimetableEntity? = null
    var _exception: StringBuilder? = null
    // Only these two fields are checked; for example, {"time":"10:00","train_kind_key":null}
    // leaves both trainKindKey and destination null, so one JsonDataException lists the two of
    // them.
    if (_trainKindKey == null) {
      _exception = KotshiUtils.appendNullableError(_exception, "trainKindKey", "train_kind_key")
    }
    if (_destination == null) {
      _exception = KotshiUtils.appendNullableError(_exception, "destination", "destination")
    }
    if (_exception == null) {
      // The non-null assertions cannot fail here, since reaching this branch means neither check
      // appended an error; the optional fields pass through as read, possibly null.
      result = TimetableEntity(
        time = _time,
        trainKindKey = _trainKindKey!!,
        destination = _destination!!,
        platform = _platform,
        operationNumber = _operationNumber
      )
    } else {
      _exception.append(" (at path ${reader.path})")
      throw JsonDataException(_exception.toString())
    }
    return result
  }

  companion object {
    private val options: JsonReader.Options = JsonReader.Options.of(
      "time",
      "train_kind_key",
      "destination",
      "platform",
      "operation_number"
    )
  }
}
