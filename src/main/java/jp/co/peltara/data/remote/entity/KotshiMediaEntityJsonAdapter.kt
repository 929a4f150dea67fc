/*
 * Converts MediaEntity objects to and from a JSON object whose property names are camelCase and
 * whose wire keys are snake_case. The nested "children" array is delegated to a
 * CarouselMediaEntity list adapter obtained from Moshi. fromJson first gathers all eleven values
 * into locals, ignoring unknown keys and treating JSON nulls as absent. It then checks every
 * field. All eleven are required, so a single exception names every one that is missing, and the
 * constructor runs only after that check passes.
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

// Kotshi JSON adapter for MediaEntity.
// Wire keys include "like_count", "media_width", "media_height", "media_url",
// "media_type", "thumbnail_url", and "children".
class KotshiMediaEntityJsonAdapter(moshi: Moshi) : NamedJsonAdapter<MediaEntity>("KotshiJsonAdapter(MediaEntity)") {
    /**
     * This adapter is created once in the constructor and shared by toJson and fromJson, so the
     * children key is encoded the same way in both directions.
     */
    private val carouselMediaEntityListAdapter: JsonAdapter<List<CarouselMediaEntity>> = moshi.adapter(Types.newParameterizedType(List::class.java, CarouselMediaEntity::class.java))

    /**
     * The keys are written in the same order as the options list below. A null MediaEntity becomes
     * a JSON null and not an empty object.
     */
    override fun toJson(writer: JsonWriter, value: MediaEntity?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("id")
        writer.value(value.id)
        writer.name("permalink")
        writer.value(value.permalink)
        writer.name("caption")
        writer.value(value.caption)
        writer.name("media_url")
        writer.value(value.mediaUrl)
        writer.name("media_type")
        writer.value(value.mediaType)
        writer.name("thumbnail_url")
        writer.value(value.thumbnailUrl)
        writer.name("like_count")
        writer.value(value.likeCount)
        writer.name("timestamp")
        writer.value(value.timestamp)
        writer.name("media_width")
        writer.value(value.mediaWidth)
        writer.name("media_height")
        writer.value(value.mediaHeight)
        writer.name("children")
        carouselMediaEntityListAdapter.toJson(writer, value.children)
        writer.endObject()
    }

    /**
     * A JSON null for the whole object returns null. The required-field checks apply only once an
     * object has begun.
     */
    override fun fromJson(reader: JsonReader): MediaEntity? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<MediaEntity>()
        }

        // String fields use null to mean "not seen." The Int fields each carry an extra Set flag
        // that becomes true only after a number has actually been read.
        var _id: String? = null
        var _permalink: String? = null
        var _caption: String? = null
        var _mediaUrl: String? = null
        var _mediaType: String? = null
        var _thumbnailUrl: String? = null
        var _likeCount: Int? = null
        var _likeCountSet = false
        var _timestamp: String? = null
        var _mediaWidth: Int? = null
        var _mediaWidthSet = false
        var _mediaHeight: Int? = null
        var _mediaHeightSet = false
        var _children: List<CarouselMediaEntity>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Each index refers to a position in options. For example, "like_count" is position 6.
            // Reordering either list without the other sends values to the wrong field.
            when (reader.selectName(options)) {
                0 -> {
                    // Consuming a JSON null without assigning it means that {"caption": null}
                    // behaves the same as having no caption key, so the object is rejected below
                    // as missing a caption.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _id = reader.nextString()
                    }
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _permalink = reader.nextString()
                    }
                }
                2 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _caption = reader.nextString()
                    }
                }
                3 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _mediaUrl = reader.nextString()
                    }
                }
                4 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _mediaType = reader.nextString()
                    }
                }
                5 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _thumbnailUrl = reader.nextString()
                    }
                }
                6 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        // nextInt fails for values that are not whole numbers or do not fit in an
                        // Int. For example, "like_count": 2.5 throws here and never reaches the
                        // checks below.
                        _likeCount = reader.nextInt()
                        _likeCountSet = true
                    }
                }
                7 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _timestamp = reader.nextString()
                    }
                }
                8 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _mediaWidth = reader.nextInt()
                        _mediaWidthSet = true
                    }
                }
                9 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _mediaHeight = reader.nextInt()
                        _mediaHeightSet = true
                    }
                }
                10 -> {
                    // There is no null check here, so a JSON null is handed straight to the list
                    // adapter. If that adapter returns null, children stays null and is reported
                    // as missing.
                    _children = carouselMediaEntityListAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys and their complete values are skipped, so extra fields in the
                    // response do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each check passes both the Kotlin property name and the wire key. For example, an object
        // that lacks only media_width and children produces one message naming both fields, rather
        // than two separate failures.
        var result: StringBuilder? = null
        if (_id == null) result = KotshiUtils.appendNullableError(result, "id", "id")
        if (_permalink == null) result = KotshiUtils.appendNullableError(result, "permalink", "permalink")
        if (_caption == null) result = KotshiUtils.appendNullableError(result, "caption", "caption")
        if (_mediaUrl == null) result = KotshiUtils.appendNullableError(result, "mediaUrl", "media_url")
        if (_mediaType == null) result = KotshiUtils.appendNullableError(result, "mediaType", "media_type")
        if (_thumbnailUrl == null) result = KotshiUtils.appendNullableError(result, "thumbnailUrl", "thumbnail_url")
        if (!_likeCountSet) result = KotshiUtils.appendNullableError(result, "likeCount", "like_count")
        if (_timestamp == null) result = KotshiUtils.appendNullableError(result, "timestamp", "timestamp")
        if (!_mediaWidthSet) result = KotshiUtils.appendNullableError(result, "mediaWidth", "media_width")
        if (!_mediaHeightSet) result = KotshiUtils.appendNullableError(result, "mediaHeight", "media_height")
        if (_children == null) result = KotshiUtils.appendNullableError(result, "children", "children")

        if (result != null) {
            // The reader has already closed the object at this point, so the path added to the
            // message points at the object as a whole and not at any single key.
            result.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(result.toString())
        }
        // Every !! is backed by a null or Set-flag check above that would already have thrown.
        return MediaEntity(
            id = _id!!,
            permalink = _permalink!!,
            caption = _caption!!,
            mediaUrl = _mediaUrl!!,
            mediaType = _mediaType!!,
            thumbnailUrl = _thumbnailUrl!!,
            likeCount = _likeCount!!,
            timestamp = _timestamp!!,
            mediaWidth = _mediaWidth!!,
            mediaHeight = _mediaHeight!!,
            children = _children!!
        )
    }

    private companion object {
        /**
         * These keys are the exact wire names, and their positions are the numbers used in the
         * when branches of fromJson.
         */
        val options: JsonReader.Options = JsonReader.Options.of("id", "permalink", "caption", "media_url", "media_type", "thumbnail_url", "like_count", "timestamp", "media_width", "media_height", "children")
    }
}
