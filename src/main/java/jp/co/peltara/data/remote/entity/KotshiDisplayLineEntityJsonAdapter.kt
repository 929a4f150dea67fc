/*
 * Converts DisplayLineEntity to and from a JSON object with a required integer id and a required
 * string name. fromJson reads the keys in any order and ignores unknown ones. It throws a single
 * JsonDataException naming every key that was missing or null.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

internal class KotshiDisplayLineEntityJsonAdapter : NamedJsonAdapter<DisplayLineEntity>("KotshiJsonAdapter(DisplayLineEntity)") {
  private companion object {
    @JvmStatic
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")
  }

  override fun toJson(writer: JsonWriter, value: DisplayLineEntity?) {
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

  override fun fromJson(reader: JsonReader): DisplayLineEntity? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<DisplayLineEntity>()
    }
    // id_ starts at 0 with id_set false, and only a non-null id value sets the flag. So {"id": 0,
    // "name": "a"} is accepted while {"name": "a"} is rejected.
    var id_: Int = 0
    var id_set = false
    var name_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          // nextInt throws for a value outside the Int range or one with a fraction.
          id_ = reader.nextInt()
          id_set = true
        }
        1 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          name_ = reader.nextString()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and then skipValue drop an unrecognised key together with its whole value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var exception: StringBuilder? = null
    if (!id_set) {
      exception = KotshiUtils.appendNullableError(exception, "id", "id")
    }
    if (name_ == null) {
      exception = KotshiUtils.appendNullableError(exception, "name", "name")
    }
    if (exception != null) {
      exception.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(exception.toString())
    }
    // id_ is used directly, since id_set already confirmed it was read; name_ cannot be null after
    // the check above.
    return DisplayLineEntity(
        id = id_,
        name = name_!!
    )
  }
}
