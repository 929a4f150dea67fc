/*
 * Converts AllStopEntity to and from a JSON object that has a single initials array of
 * StopInitialEntity, read through a Moshi list adapter. fromJson skips unknown keys and throws
 * JsonDataException, with the reader path, when initials is absent or reads as null. A top-level
 * JSON null returns null.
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

/** Generated JsonAdapter for [AllStopEntity] */
class KotshiAllStopEntityJsonAdapter(moshi: Moshi) : NamedJsonAdapter<AllStopEntity>("KotshiJsonAdapter(AllStopEntity)") {

  private val stopInitialEntityListAdapter: JsonAdapter<List<StopInitialEntity>> = moshi.adapter(Types.newParameterizedType(List::class.java, StopInitialEntity::class.java))

  override fun toJson(writer: JsonWriter, value: AllStopEntity?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("initials")
    stopInitialEntityListAdapter.toJson(writer, value.initials)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): AllStopEntity? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }
    var _initials: List<StopInitialEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is initials; if the key repeats, the last value wins.
        0 -> _initials = stopInitialEntityListAdapter.fromJson(reader)
        -1 -> {
          // Unknown key and we don't have a catch-all, skip it
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only initials can fail, so the builder holds at most one error.
    var _error: StringBuilder? = null
    if (_initials == null) {
      _error = KotshiUtils.appendNullableError(_error, "initials", "initials")
    }
    if (_error != null) {
      _error.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(_error.toString())
    }
    return AllStopEntity(
        _initials!!
    )
  }

  /**
   * These names must stay in the same order as the when branches in fromJson.
   */
  companion object {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "initials")
  }
}
