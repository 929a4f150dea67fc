/*
 * Serializes TransitionEntity as a JSON object of three strings, "name", "url" and "alternative",
 * and parses it back. All three are required. A null or missing value for any of them is recorded,
 * and after the object is closed a single JsonDataException lists every missing field with the
 * reader path.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

internal class KotshiTransitionEntityJsonAdapter : NamedJsonAdapter<TransitionEntity>("KotshiJsonAdapter(TransitionEntity)") {
  override fun toJson(writer: JsonWriter, value: TransitionEntity?) {
    if (value === null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("name")
    writer.value(value.name)
    writer.name("url")
    writer.value(value.url)
    writer.name("alternative")
    writer.value(value.alternative)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): TransitionEntity? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<TransitionEntity>()
    }

    var _name: String? = null
    var _url: String? = null
    var _alternative: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Null values are skipped without assignment, so {"name":null} fails the check below just
        // as an absent name would.
        0 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          _name = reader.nextString()
        }
        1 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          _url = reader.nextString()
        }
        2 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          _alternative = reader.nextString()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var result: TransitionEntity? = null
    var _exception: StringBuilder? = null
    // Missing fields are appended in the order name, url, alternative; an empty object {}
    // therefore yields one error that names all three.
    if (_name == null) {
      _exception = KotshiUtils.appendNullableError(_exception, "name", "name")
    }
    if (_url == null) {
      _exception = KotshiUtils.appendNullableError(_exception, "url", "url")
    }
    if (_alternative == null) {
      _exception = KotshiUtils.appendNullableError(_exception, "alternative", "alternative")
    }
    if (_exception == null) {
      // These assertions are safe only because this branch runs when none of the three checks
      // added an error.
      result = TransitionEntity(
        name = _name!!,
        url = _url!!,
        alternative = _alternative!!
      )
    } else {
      _exception.append(" (at path ${reader.path})")
      throw JsonDataException(_exception.toString())
    }
    return result
  }

  companion object {
    private val options: JsonReader.Options = JsonReader.Options.of(
      "name",
      "url",
      "alternative"
    )
  }
}
