/*
 * Converts OdekakeDetailEntity to and from a JSON object whose only known key is "spot", passing
 * the nested value to the SpotEntity adapter taken from the Moshi instance given at construction.
 * fromJson keeps the last "spot" it sees and skips any other key. Unlike the sibling adapters, it
 * never reports a missing key, so {} yields OdekakeDetailEntity(spot = null).
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import se.ansman.kotshi.NamedJsonAdapter

class KotshiOdekakeDetailEntityJsonAdapter(moshi: Moshi) : NamedJsonAdapter<OdekakeDetailEntity>("KotshiJsonAdapter(OdekakeDetailEntity)") {

  private val spotEntityAdapter: JsonAdapter<SpotEntity> = moshi.adapter(SpotEntity::class.java)
  
  override fun toJson(writer: JsonWriter, value: OdekakeDetailEntity?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("spot")
    spotEntityAdapter.toJson(writer, value.spot)
    
    writer.endObject()
  }
  
  override fun fromJson(reader: JsonReader): OdekakeDetailEntity? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
    var spot: SpotEntity? = null
    
    reader.beginObject()
    
    while (reader.hasNext()) {
      // selectName returns -1 without consuming an unknown name, so the name must be skipped
      // before its value.
      when (reader.selectName(options)) {
        0 -> spot = spotEntityAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    
    reader.endObject()
    return OdekakeDetailEntity(
        spot = spot
    )
  }
  
  companion object {
    private val options: JsonReader.Options = JsonReader.Options.of("spot")
  }
}
