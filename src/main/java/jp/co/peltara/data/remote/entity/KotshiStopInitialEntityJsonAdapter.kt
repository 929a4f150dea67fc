/*
 * Converts StopInitialEntity to and from a JSON object holding a name string and a stops list. The
 * list is read and written by a StopEntity list adapter from Moshi, so each element follows
 * StopEntity's required-field rules. fromJson throws JsonDataException naming whichever of name
 * and stops is missing or null.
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

// Generated code. Do not modify!
public class KotshiStopInitialEntityJsonAdapter(moshi: Moshi) :
    NamedJsonAdapter<StopInitialEntity>("KotshiJsonAdapter(StopInitialEntity)") {
  private val stopEntityListAdapter: JsonAdapter<List<StopEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StopEntity::class.java))

  override fun toJson(writer: JsonWriter, value: StopInitialEntity?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("name")
    writer.value(value.name)
    writer.name("stops")
    stopEntityListAdapter.toJson(writer, value.stops)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): StopInitialEntity? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<Nothing>()
    }
    var name: String? = null
    var stops: List<StopEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(OPTIONS)) {
        // A null name is skipped, not stored, so it is reported as missing afterwards. Example:
        // {"name": null, "stops": []} passes the stops check but throws for name.
        0 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          name = reader.nextString()
        }
        1 -> {
          stops = stopEntityListAdapter.fromJson(reader)
        }
        -1 -> {
          // Keys other than name and stops are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both missing fields can be added to one message before the exception is thrown.
    var error: StringBuilder? = null
    if (name == null) {
      error = KotshiUtils.appendNullableError(error, "name", "name")
    }
    if (stops == null) {
      error = KotshiUtils.appendNullableError(error, "stops", "stops")
    }
    if (error != null) throw JsonDataException(error.append(" (at path ").append(reader.path).append(')').toString())
    return StopInitialEntity(
        name = name!!,
        stops = stops!!
    )
  }

  private companion object {
    @JvmStatic
    private val OPTIONS: JsonReader.Options = JsonReader.Options.of("name", "stops")
  }
}
