/*
 * Handles OdekakeSearchResultEntity as a JSON object with one required array, "spots", whose
 * elements are decoded and encoded by the SpotEntity list adapter taken from Moshi. fromJson
 * ignores unknown keys and keeps the last "spots" if the key repeats. It rejects an object that
 * lacks a non-null spots array.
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

class KotshiOdekakeSearchResultEntityJsonAdapter(moshi: Moshi) : NamedJsonAdapter<OdekakeSearchResultEntity>("KotshiJsonAdapter(OdekakeSearchResultEntity)") {

  private val spotEntityListAdapter: JsonAdapter<List<SpotEntity>> = moshi.adapter(Types.newParameterizedType(List::class.java, SpotEntity::class.java))
  
  override fun toJson(writer: JsonWriter, value: OdekakeSearchResultEntity?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("spots")
    spotEntityListAdapter.toJson(writer, value.spots)
    
    writer.endObject()
  }
  
  override fun fromJson(reader: JsonReader): OdekakeSearchResultEntity? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
    var spots: List<SpotEntity>? = null
    
    reader.beginObject()
    
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> spots = spotEntityListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    
    reader.endObject()
    var missingProperty: StringBuilder? = null
    if (spots == null) {
      missingProperty = KotshiUtils.appendNullableError(missingProperty, "spots", "spots")
    }
    missingProperty?.let {
      it.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(it.toString())
    }
    // Reached only when spots is non-null; for example, {"spots": []} returns an entity with an
    // empty list.
    return OdekakeSearchResultEntity(
        spots = spots!!
    )
  }
  
  companion object {
    private val options: JsonReader.Options = JsonReader.Options.of("spots")
  }
}
