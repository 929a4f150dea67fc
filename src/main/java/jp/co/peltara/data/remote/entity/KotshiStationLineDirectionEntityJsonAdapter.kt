/*
 * Converts StationLineDirectionEntity to and from JSON with Moshi for an object of five scalar
 * fields: id, name, direction, is_line_edge and train_position_line_id. It takes no Moshi
 * instance, because it writes and reads every value directly as an int, string or boolean.
 * fromJson accepts keys in any order and skips unknown ones. It requires id, name, direction and
 * is_line_edge to appear with non-null values and gathers every missing one into a single
 * JsonDataException. Only train_position_line_id may be absent or null.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

// Generated Code
internal class KotshiStationLineDirectionEntityJsonAdapter : NamedJsonAdapter<StationLineDirectionEntity>("KotshiJsonAdapter(StationLineDirectionEntity)") {

    

    /**
     * A null entity becomes a JSON null, which fromJson turns back into null.
     */
    override fun toJson(writer: JsonWriter, value_: StationLineDirectionEntity?) {
        if (value_ == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("id")
        writer.value(value_.id)
        writer.name("name")
        writer.value(value_.name)
        writer.name("direction")
        writer.value(value_.direction)
        writer.name("is_line_edge")
        writer.value(value_.isLineEdge)
        writer.name("train_position_line_id")
        writer.value(value_.trainPositionLineId)
        writer.endObject()
    }

    companion object {
        /**
         * The order of these names fixes the branch numbers that selectName returns below, so the
         * two must change together.
         */
        private val options = JsonReader.Options.of("id", "name", "direction", "is_line_edge", "train_position_line_id")
    }

    override fun fromJson(reader: JsonReader): StationLineDirectionEntity? {

        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        // The seen flags track presence; isLineEdge needs one in particular, because its holder
        // starts as false and could not otherwise show absence.
        var seenid = false
        var idInternal:kotlin.Int? = null
        var seenname = false
        var nameInternal:kotlin.String? = null
        var seendirection = false
        var directionInternal:kotlin.Int? = null
        var seenisLineEdge = false
        var isLineEdgeInternal:kotlin.Boolean = false
        // This field has no seen flag because it is optional: absence and JSON null both leave it
        // null.
        var trainPositionLineIdInternal:kotlin.Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        // nextInt fails on a value that is not an integer or does not fit in an
                        // Int, so a value such as 1.5 is rejected here instead of being truncated.
                        idInternal = reader.nextInt()
                        seenid = true
                    }
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        nameInternal = reader.nextString()
                        seenname = true
                    }
                }
                2 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        directionInternal = reader.nextInt()
                        seendirection = true
                    }
                }
                3 -> {
                    // An explicit null is skipped without setting the flag, so it is reported like
                    // a missing key.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        isLineEdgeInternal = reader.nextBoolean()
                        seenisLineEdge = true
                    }
                }
                4 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        trainPositionLineIdInternal = reader.nextInt()
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are discarded together with their values, nested or not.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        var result: StringBuilder? = null

        // Missing fields are collected into one builder; if both direction and is_line_edge are
        // absent, a single exception names both.
        if (!seenid) { result = KotshiUtils.appendNullableError(result, "id", "id") }
        if (!seenname) { result = KotshiUtils.appendNullableError(result, "name", "name") }
        if (!seendirection) { result = KotshiUtils.appendNullableError(result, "direction", "direction") }
        if (!seenisLineEdge) { result = KotshiUtils.appendNullableError(result, "isLineEdge", "is_line_edge") }

        if (result != null) {
            result.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(result.toString())
        }

        // The assertions match the checks above and cannot fail; trainPositionLineId passes
        // through as read, possibly null.
        return StationLineDirectionEntity(
            id = idInternal!!,
            name = nameInternal!!,
            direction = directionInternal!!,
            isLineEdge = isLineEdgeInternal,
            trainPositionLineId = trainPositionLineIdInternal
        )
    }
}
