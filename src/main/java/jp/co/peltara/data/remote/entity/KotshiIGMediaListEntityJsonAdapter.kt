/*
 * Converts IGMediaListEntity to and from a JSON object whose only key is media, holding a list of
 * MediaEntity. Both directions hand the list to one adapter built from the Moshi instance at
 * construction, so element handling is whatever that Moshi instance provides for MediaEntity.
 * fromJson skips unknown keys and throws JsonDataException if media never yields a list.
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

internal class KotshiIGMediaListEntityJsonAdapter(moshi: Moshi) :
        NamedJsonAdapter<IGMediaListEntity>(
                "KotshiJsonAdapter(IGMediaListEntity)"
        ) {
    /**
     * This adapter is looked up once per instance. MutableList::class.java is java.util.List, so
     * the type requested from Moshi is List<MediaEntity>.
     */
    private val mediaEntityList_adapter: JsonAdapter<List<MediaEntity>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, MediaEntity::class.java))
    override fun toJson(writer: JsonWriter, value: IGMediaListEntity?) {
            if (value == null) {
                writer.nullValue()
                return
            }
            writer.beginObject()
            writer.name("media")
            mediaEntityList_adapter.toJson(writer, value.media)
            writer.endObject()
    }
    override fun fromJson(reader: JsonReader): IGMediaListEntity? {
            if (reader.peek() == JsonReader.Token.NULL) {
                    return reader.nextNull()
            }
            var mediaEntityList: List<MediaEntity>? = null
            var error: StringBuilder? = null
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    // Unlike the string fields in the other adapters, there is no null check here;
                    // the list adapter receives the token, and a null result leaves the value
                    // unset, so the missing-field error follows.
                    0 -> {
                            mediaEntityList = mediaEntityList_adapter.fromJson(reader)
                    }
                    -1 -> {
                            reader.skipName()
                            reader.skipValue()
                    }
                }
            }
            reader.endObject()
            if (mediaEntityList == null) {
                    error = KotshiUtils.appendNullableError(error, "media", "media")
            }
            if (error != null) throw JsonDataException("${error} (at path ${reader.path})")
            return IGMediaListEntity(
                    media = mediaEntityList!!
            )
    }

    companion object {
            @JvmStatic
            private val options: JsonReader.Options = JsonReader.Options.of("media")
    }
}
