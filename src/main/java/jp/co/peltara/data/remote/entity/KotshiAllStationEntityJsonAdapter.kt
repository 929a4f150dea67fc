/*
 * Converts AllStationEntity to and from a JSON object that holds two arrays, lines and
 * extra_lines, and one LineEntity list adapter handles both. fromJson accepts the keys in any
 * order, skips unknown keys, and throws JsonDataException naming every array that ended up null. A
 * top-level JSON null reads as null, and a null value is written as JSON null.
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

/** Generated JsonAdapter for [AllStationEntity] */
class KotshiAllStationEntityJsonAdapter(moshi: Moshi) : NamedJsonAdapter<AllStationEntity>("KotshiJsonAdapter(AllStationEntity)") {

  private val lineEntityListAdapter: JsonAdapter<List<LineEntity>> = moshi.adapter(Types.newParameterizedType(List::class.java, LineEntity::class.java))

  override fun toJson(writer: JsonWriter, value: AllStationEntity?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("lines")
    lineEntityListAdapter.toJson(writer, value.lines)
    writer.name("extra_lines")
    lineEntityListAdapter.toJson(writer, value.extraLines)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): AllStationEntity? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }
    var _lines: List<LineEntity>? = null
    var _extraLines: List<LineEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The index follows options: 0 is lines, 1 is extra_lines, and -1 is any other key; if a key
      // repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> _lines = lineEntityListAdapter.fromJson(reader)
        1 -> _extraLines = lineEntityListAdapter.fromJson(reader)
        -1 -> {
          // Unknown key and we don't have a catch-all, skip it
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Errors are collected first, so a single exception reports both arrays when both are absent.
    var _error: StringBuilder? = null
    if (_lines == null) {
      _error = KotshiUtils.appendNullableError(_error, "lines", "lines")
    }
    if (_extraLines == null) {
      _error = KotshiUtils.appendNullableError(_error, "extraLines", "extra_lines")
    }
    if (_error != null) {
      _error.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(_error.toString())
    }
    // Both values were checked above, so the !! assertions cannot throw.
    return AllStationEntity(
        _lines!!,
        _extraLines!!
    )
  }

  companion object {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "lines",
        "extra_lines")
  }
}
