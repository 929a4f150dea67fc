/*
 * Converts StopPoleEntity, which has an integer id and a name, to and from a two-key JSON object.
 * It needs no nested adapters, so it takes no Moshi instance. fromJson reads the keys in any order
 * and throws JsonDataException when either key is absent or null.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

// Generated code. Do not modify!
public class KotshiStopPoleEntityJsonAdapter : NamedJsonAdapter<StopPoleEntity>("KotshiJsonAdapter(StopPoleEntity)") {
  override fun toJson(writer: JsonWriter, value: StopPoleEntity?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("id")
    writer.value(value.id)
    writer.name("name")
    writer.value(value.name)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): StopPoleEntity? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<Nothing>()
    }
    // idSet separates a missing id from a real 0. {"id": 0, "name": "A"} sets the flag and
    // succeeds, while {"name": "A"} leaves idValue at 0 but fails.
    var idSet = false
    var idValue: Int = 0
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(OPTIONS)) {
        0 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          idSet = true
          // nextInt fails on a value that cannot be read as an Int, such as 1.5.
          idValue = reader.nextInt()
        }
        1 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          name = reader.nextString()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var error: StringBuilder? = null
    if (!idSet) {
      error = KotshiUtils.appendNullableError(error, "id", "id")
    }
    if (name == null) {
      error = KotshiUtils.appendNullableError(error, "name", "name")
    }
    if (error != null) throw JsonDataException(error.append(" (at path ").append(reader.path).append(')').toString())
    return StopPoleEntity(
        id = idValue,
        name = name!!
    )
  }

  private companion object {
    @JvmStatic
    private val OPTIONS: JsonReader.Options = JsonReader.Options.of("id", "name")
  }
}
