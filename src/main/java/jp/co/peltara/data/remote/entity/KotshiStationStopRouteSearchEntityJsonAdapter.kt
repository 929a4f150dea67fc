/*
 * Converts StationStopRouteSearchEntity to and from a JSON object whose only key is "points", and
 * hands the list itself to a Moshi list adapter built once in the constructor. Reading needs
 * "points" to be present and non-null. Other keys are ignored, and otherwise a JsonDataException
 * is thrown that names the property and the reader path.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

@Suppress("DEPRECATION", "unused", "UNCHECKED_CAST")
internal class KotshiStationStopRouteSearchEntityJsonAdapter(
  moshi: Moshi
) : NamedJsonAdapter<StationStopRouteSearchEntity>("KotshiJsonAdapter(StationStopRouteSearchEntity)") {
  /**
   * Resolved once per adapter instance from the supplied Moshi, so each element of the list is
   * converted by whatever adapter that Moshi has for StationStopItemEntity.
   */
  private val stationStopItemEntityListAdapter =
      moshi.adapter<List<StationStopItemEntity>>(Types.newParameterizedType(List::class.java,
      StationStopItemEntity::class.java))

  override fun toJson(writer: JsonWriter, value: StationStopRouteSearchEntity?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("points")
    stationStopItemEntityListAdapter.toJson(writer, value.points)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): StationStopRouteSearchEntity? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<StationStopRouteSearchEntity>()
    }
    var builder: StringBuilder? = null
    var pointsValue: kotlin.collections.List<StationStopItemEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index into options, so 0 means "points"; if the key appears twice,
      // the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> pointsValue = stationStopItemEntityListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it and its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key and an explicit JSON null both leave pointsValue null, and both end in the
    // exception below.
    if (pointsValue == null) {
      builder = KotshiUtils.appendNullableError(builder, "points", "points")
    }
    if (builder != null) {
      builder.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(builder.toString())
    }
    return StationStopRouteSearchEntity(
        points = pointsValue as kotlin.collections.List<StationStopItemEntity>
    )
  }

  private companion object {
    val options: JsonReader.Options = JsonReader.Options.of(
        "points"
    )
  }
}
