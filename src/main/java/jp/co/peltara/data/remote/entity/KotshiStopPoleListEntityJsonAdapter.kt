/*
 * Converts StopPoleListEntity, a wrapper around a list of poles, to and from a JSON object with a
 * single poles key. Element conversion is handled by a StopPoleEntity list adapter from Moshi, so
 * each pole must carry its id and name. The poles key itself is required, and a missing key fails
 * with JsonDataException.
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

// Generated code. Do not modify!
public class KotshiStopPoleListEntityJsonAdapter(moshi: Moshi) : NamedJsonAdapter<StopPoleListEntity>("KotshiJsonAdapter(StopPoleListEntity)")
     {
  private val stopPoleEntityListAdapter: JsonAdapter<List<StopPoleEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StopPoleEntity::class.java))

  override fun toJson(writer: JsonWriter, value: StopPoleListEntity?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("poles")
    stopPoleEntityListAdapter.toJson(writer, value.poles)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): StopPoleListEntity? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<Nothing>()
    }
    var poles: List<StopPoleEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(OPTIONS)) {
        0 -> {
          // An empty array gives an empty list and passes. Only an absent key or a null result
          // leaves poles null.
          poles = stopPoleEntityListAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          // Unrecognised keys are consumed and ignored, so extra fields in the input do not stop
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var error: StringBuilder? = null
    if (poles == null) {
      error = KotshiUtils.appendNullableError(error, "poles", "poles")
    }
    if (error != null) throw JsonDataException(error.append(" (at path ").append(reader.path).append(')').toString())
    return StopPoleListEntity(
        poles = poles!!
    )
  }

  private companion object {
    @JvmStatic
    private val OPTIONS: JsonReader.Options = JsonReader.Options.of("poles")
  }
}
