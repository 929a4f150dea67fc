/*
 * Converts StopInfoEntity to and from a JSON object with a required stop object and an optional
 * current_info list. Both nested values are handled by adapters obtained from Moshi at
 * construction. As a result, StopEntity's parsing rules, including its required-field checks,
 * apply to the value under the stop key.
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
public class KotshiStopInfoEntityJsonAdapter(moshi: Moshi) : NamedJsonAdapter<StopInfoEntity>("KotshiJsonAdapter(StopInfoEntity)")
     {
  /**
   * The StopEntity and CurrentInfoEntity adapters come from the same Moshi instance, so that
   * instance's adapters decide how nested values are read and written.
   */
  private val stopEntityAdapter: JsonAdapter<StopEntity> = moshi.adapter(StopEntity::class.java)

  private val currentInfoEntityListAdapter: JsonAdapter<List<CurrentInfoEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CurrentInfoEntity::class.java))

  override fun toJson(writer: JsonWriter, value: StopInfoEntity?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("stop")
    stopEntityAdapter.toJson(writer, value.stop)
    writer.name("current_info")
    currentInfoEntityListAdapter.toJson(writer, value.currentInfo)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): StopInfoEntity? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<Nothing>()
    }
    var stop: StopEntity? = null
    var currentInfo: List<CurrentInfoEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(OPTIONS)) {
        0 -> {
          // Whatever the nested adapter returns is stored. A JSON null for stop therefore leaves
          // stop null, and the check below fails.
          stop = stopEntityAdapter.fromJson(reader)
        }
        1 -> {
          currentInfo = currentInfoEntityListAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var error: StringBuilder? = null
    // Only stop is required. An absent or null current_info reaches the entity as null.
    if (stop == null) {
      error = KotshiUtils.appendNullableError(error, "stop", "stop")
    }
    if (error != null) throw JsonDataException(error.append(" (at path ").append(reader.path).append(')').toString())
    return StopInfoEntity(
        stop = stop!!,
        currentInfo = currentInfo
    )
  }

  private companion object {
    @JvmStatic
    private val OPTIONS: JsonReader.Options = JsonReader.Options.of("stop", "current_info")
  }
}
