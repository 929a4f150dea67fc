/*
 * Maps OdekakeKindEntity to a JSON object with a string "name" and a string list "puratto_ids".
 * The list goes through a List<String> adapter built from the Moshi instance. fromJson collects
 * both values while scanning keys, then checks them together so that one exception names every
 * absent field. toJson writes the two keys in a fixed order.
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

class KotshiOdekakeKindEntityJsonAdapter(moshi: Moshi) : NamedJsonAdapter<OdekakeKindEntity>("KotshiJsonAdapter(OdekakeKindEntity)") {

  private val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java))
  
  override fun toJson(writer: JsonWriter, value: OdekakeKindEntity?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("name")
    writer.value(value.name)
    
    writer.name("puratto_ids")
    stringListAdapter.toJson(writer, value.purattoIds)
    
    writer.endObject()
  }
  
  override fun fromJson(reader: JsonReader): OdekakeKindEntity? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
    var name: String? = null
    var purattoIds: List<String>? = null
    
    reader.beginObject()
    
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is consumed but left unassigned, so {"name": null} ends in the
        // same missing-property error as an absent key.
        0 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else name = reader.nextString()
        1 -> purattoIds = stringListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    
    reader.endObject()
    // Each null field appends its Kotlin and JSON names to one builder. For example, {"name":"a"}
    // leaves only purattoIds null, so the message mentions purattoIds and puratto_ids, followed by
    // the reader path, and no object is built.
    var missingProperty: StringBuilder? = null
    if (name == null) {
      missingProperty = KotshiUtils.appendNullableError(missingProperty, "name", "name")
    }
    if (purattoIds == null) {
      missingProperty = KotshiUtils.appendNullableError(missingProperty, "purattoIds", "puratto_ids")
    }
    missingProperty?.let {
      it.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(it.toString())
    }
    // The !! cannot fail here because any null would already have thrown above.
    return OdekakeKindEntity(
        name = name!!,
        purattoIds = purattoIds!!
    )
  }
  
  companion object {
    private val options: JsonReader.Options = JsonReader.Options.of("name",
        "puratto_ids")
  }
}
