/*
 * Converts CmsInfoEntry to and from a JSON object in which content is a required string and url is
 * an optional one. Reading walks the object once and validates afterwards. Writing emits both keys
 * in a fixed order.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

internal class KotshiCmsInfoEntryJsonAdapter : NamedJsonAdapter<CmsInfoEntry>("KotshiJsonAdapter(CmsInfoEntry)") {
  private companion object {
    @JvmStatic
    private val options: JsonReader.Options = JsonReader.Options.of("content", "url")
  }

  override fun toJson(writer: JsonWriter, value: CmsInfoEntry?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("content")
    writer.value(value.content)
    writer.name("url")
    writer.value(value.url)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): CmsInfoEntry? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<CmsInfoEntry>()
    }
    var content_: String? = null
    var url_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          content_ = reader.nextString()
        }
        // A null url is consumed and left as null, which the constructor accepts for url but not
        // for content.
        1 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          url_ = reader.nextString()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var exception: StringBuilder? = null
    // Only content is validated, so {"url": "x"} throws with content named in the message and the
    // reader path appended.
    if (content_ == null) {
      exception = KotshiUtils.appendNullableError(exception, "content", "content")
    }
    if (exception != null) {
      exception.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(exception.toString())
    }
    // content_ cannot be null here, because the check above throws in that case; url_ is passed as
    // read.
    return CmsInfoEntry(
        content = content_!!,
        url = url_
    )
  }
}
