/*
 * Converts FunContentListEntity to and from a JSON object whose single key fun_contents holds an
 * array of FunContentEntity. The list itself is handled by an adapter built from the Moshi
 * instance for List<FunContentEntity>. This class only handles the surrounding object, unknown
 * keys and the presence check.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

class KotshiFunContentListEntityJsonAdapter(moshi: Moshi) : NamedJsonAdapter<FunContentListEntity>("KotshiJsonAdapter(FunContentListEntity)") {
    /**
     * Resolved once at construction. List elements go through whatever adapter Moshi has
     * registered for FunContentEntity.
     */
    private val funContentEntityListAdapter = moshi.adapter<kotlin.collections.List<FunContentEntity>>(Types.newParameterizedType(kotlin.collections.List::class.java, FunContentEntity::class.java))

    override fun toJson(writer: JsonWriter, value_: FunContentListEntity?) {
        if (value_ == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("fun_contents")
        funContentEntityListAdapter.toJson(writer, value_.funContents)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): FunContentListEntity? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        var funContents: kotlin.collections.List<FunContentEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated fun_contents key replaces the earlier list.
                    funContents = funContentEntityListAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var errorBuilder: StringBuilder? = null
        // An object without fun_contents, such as {}, ends here with a JsonDataException naming
        // that key, followed by the reader path.
        if (funContents == null) {
            errorBuilder = KotshiUtils.appendNullableError(errorBuilder, "funContents", "fun_contents")
        }
        if (errorBuilder != null) {
            errorBuilder.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(errorBuilder.toString())
        }
        return FunContentListEntity(
            funContents = funContents!!,
        )
    }

    private companion object {
        private val _optionsHolder: JsonReader.Options =
                JsonReader.Options.of("fun_contents")

        /**
         * Index 0 in the when above corresponds to fun_contents, the only name in options.
         */
        val options get() : JsonReader.Options = _optionsHolder

    }

}
