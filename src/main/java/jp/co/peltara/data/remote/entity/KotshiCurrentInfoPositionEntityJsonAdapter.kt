/*
 * Converts CurrentInfoPositionEntity to and from a JSON object with a required time_real string
 * and two required integers, stop_index and prev_index. Reading records which keys actually
 * carried a value. The object is rejected if any key is missing or null.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

internal class KotshiCurrentInfoPositionEntityJsonAdapter : NamedJsonAdapter<CurrentInfoPositionEntity>("KotshiJsonAdapter(CurrentInfoPositionEntity)") {
  private companion object {
    @JvmStatic
    private val options: JsonReader.Options = JsonReader.Options.of("time_real", "stop_index", "prev_index")
  }

  override fun toJson(writer: JsonWriter, value: CurrentInfoPositionEntity?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("time_real")
    writer.value(value.timeReal)
    writer.name("stop_index")
    writer.value(value.stopIndex)
    writer.name("prev_index")
    writer.value(value.prevIndex)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): CurrentInfoPositionEntity? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<CurrentInfoPositionEntity>()
    }
    var timeReal_: String? = null
    var stopIndex_: Int = 0
    // An Int cannot hold null, so a separate flag tells an absent stop_index apart from a real 0;
    // prevIndex_set does the same for prev_index.
    var stopIndex_set = false
    var prevIndex_: Int = 0
    var prevIndex_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          timeReal_ = reader.nextString()
        }
        1 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          // nextInt throws for a number with a fraction, such as 2.5, rather than truncating it.
          stopIndex_ = reader.nextInt()
          stopIndex_set = true
        }
        2 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          prevIndex_ = reader.nextInt()
          prevIndex_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"time_real": "x", "stop_index": 0}, the stop_index flag is set even though the value is
    // 0, so only prevIndex is reported, followed by the reader path.
    var exception: StringBuilder? = null
    if (timeReal_ == null) {
      exception = KotshiUtils.appendNullableError(exception, "timeReal", "time_real")
    }
    if (!stopIndex_set) {
      exception = KotshiUtils.appendNullableError(exception, "stopIndex", "stop_index")
    }
    if (!prevIndex_set) {
      exception = KotshiUtils.appendNullableError(exception, "prevIndex", "prev_index")
    }
    if (exception != null) {
      exception.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(exception.toString())
    }
    // stopIndex_ and prevIndex_ need no null check, because the flags above proved that both were
    // read.
    return CurrentInfoPositionEntity(
        timeReal = timeReal_!!,
        stopIndex = stopIndex_,
        prevIndex = prevIndex_
    )
  }
}
