/*
 * Converts CarouselMediaEntity to and from a JSON object whose keys media_url and media_type must
 * both hold strings. Moshi calls toJson to write and fromJson to read. The two methods share only
 * the fixed key table, so one instance can serve any number of reads and writes.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

internal class KotshiCarouselMediaEntityJsonAdapter : NamedJsonAdapter<CarouselMediaEntity>("KotshiJsonAdapter(CarouselMediaEntity)") {
  private companion object {
    @JvmStatic
    private val options: JsonReader.Options = JsonReader.Options.of("media_url", "media_type")
  }

  override fun toJson(writer: JsonWriter, value: CarouselMediaEntity?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("media_url")
    writer.value(value.mediaUrl)
    writer.name("media_type")
    writer.value(value.mediaType)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): CarouselMediaEntity? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<CarouselMediaEntity>()
    }
    var mediaUrl_: String? = null
    var mediaType_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is consumed and the field stays unset, so {"media_url": null} fails the same
        // way as a missing key.
        0 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          mediaUrl_ = reader.nextString()
        }
        1 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          mediaType_ = reader.nextString()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are checked before anything is thrown, so one message lists every missing key.
    // For example, an empty object reports mediaUrl and mediaType together, followed by the reader
    // path.
    var exception: StringBuilder? = null
    if (mediaUrl_ == null) {
      exception = KotshiUtils.appendNullableError(exception, "mediaUrl", "media_url")
    }
    if (mediaType_ == null) {
      exception = KotshiUtils.appendNullableError(exception, "mediaType", "media_type")
    }
    if (exception != null) {
      exception.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(exception.toString())
    }
    return CarouselMediaEntity(
        mediaUrl = mediaUrl_!!,
        mediaType = mediaType_!!
    )
  }
}
