/*
 * Reads and writes OdekakeKindListEntity as a JSON object holding two arrays, "genres" and
 * "lines", both of OdekakeKindEntity elements. One list adapter from Moshi serves both keys, so
 * every element is handled by whatever adapter Moshi resolves for OdekakeKindEntity. fromJson
 * fills the two lists while scanning and validates them after the object closes. It throws if
 * either list is absent or null.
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

class KotshiOdekakeKindListEntityJsonAdapter(moshi: Moshi) : NamedJsonAdapter<OdekakeKindListEntity>("KotshiJsonAdapter(OdekakeKindListEntity)") {

  private val odekakeKindEntityListAdapter: JsonAdapter<List<OdekakeKindEntity>> = moshi.adapter(Types.newParameterizedType(List::class.java, OdekakeKindEntity::class.java))
  
  override fun toJson(writer: JsonWriter, value: OdekakeKindListEntity?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("genres")
    odekakeKindEntityListAdapter.toJson(writer, value.genres)
    
    writer.name("lines")
    odekakeKindEntityListAdapter.toJson(writer, value.lines)
    
    writer.endObject()
  }
  
  override fun fromJson(reader: JsonReader): OdekakeKindListEntity? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
    var genres: List<OdekakeKindEntity>? = null
    var lines: List<OdekakeKindEntity>? = null
    
    reader.beginObject()
    
    while (reader.hasNext()) {
      // Indices 0 and 1 follow the order of names in options, so reordering that table without
      // these branches would swap genres and lines.
      when (reader.selectName(options)) {
        0 -> genres = odekakeKindEntityListAdapter.fromJson(reader)
        1 -> lines = odekakeKindEntityListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    
    reader.endObject()
    // With {"genres": []} alone, genres is an empty list and passes, while lines stays null and
    // triggers a JsonDataException naming lines. An empty array is accepted; only absence or null
    // fails.
    var missingProperty: StringBuilder? = null
    if (genres == null) {
      missingProperty = KotshiUtils.appendNullableError(missingProperty, "genres", "genres")
    }
    if (lines == null) {
      missingProperty = KotshiUtils.appendNullableError(missingProperty, "lines", "lines")
    }
    missingProperty?.let {
      it.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(it.toString())
    }
    return OdekakeKindListEntity(
        genres = genres!!,
        lines = lines!!
    )
  }
  
  companion object {
    private val options: JsonReader.Options = JsonReader.Options.of("genres", 
        "lines")
  }
}
