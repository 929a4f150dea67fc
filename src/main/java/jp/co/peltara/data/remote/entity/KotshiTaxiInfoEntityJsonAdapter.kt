/*
 * Converts TaxiInfoEntity to and from a JSON object with the keys "kind" and "transitions", and
 * hands the transitions array to a list adapter obtained from Moshi. When reading, each known key
 * goes into a local variable and unknown keys are skipped. Once the object is closed, both values
 * are checked, and every missing one is reported in a single JsonDataException.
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

internal class KotshiTaxiInfoEntityJsonAdapter(moshi: Moshi) : NamedJsonAdapter<TaxiInfoEntity>("KotshiJsonAdapter(TaxiInfoEntity)") {
  /**
   * Built once per adapter from the given Moshi instance, so each TransitionEntity element is read
   * and written by whatever adapter that Moshi supplies for it.
   */
  private val transitionEntityListAdapter: JsonAdapter<List<TransitionEntity>> = moshi.adapter(Types.newParameterizedType(List::class.java, TransitionEntity::class.java))

  override fun toJson(writer: JsonWriter, value: TaxiInfoEntity?) {
    if (value === null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("kind")
    writer.value(value.kind)
    writer.name("transitions")
    transitionEntityListAdapter.toJson(writer, value.transitions)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): TaxiInfoEntity? {
    if (reader.peek() == JsonReader.Token.NULL) {
      // A top-level JSON null consumes the token and yields null instead of an entity.
      return reader.nextNull<TaxiInfoEntity>()
    }

    var _kind: String? = null
    var _transitions: List<TransitionEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null kind is skipped rather than stored, so it is later reported as missing; if the
        // key repeats, a later non-null value overwrites an earlier one.
        0 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          _kind = reader.nextString()
        }
        1 -> _transitions = transitionEntityListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var result: TaxiInfoEntity? = null
    var _exception: StringBuilder? = null
    // Both checks run before anything is thrown, so an object lacking both keys names both of them
    // in one message.
    if (_kind == null) {
      _exception = KotshiUtils.appendNullableError(_exception, "kind", "kind")
    }
    if (_transitions == null) {
      _exception = KotshiUtils.appendNullableError(_exception, "transitions", "transitions")
    }
    if (_exception == null) {
      result = TaxiInfoEntity(
        kind = _kind!!,
        transitions = _transitions!!
      )
    } else {
      _exception.append(" (at path ${reader.path})")
      throw JsonDataException(_exception.toString())
    }
    return result
  }

  companion object {
    private val options: JsonReader.Options = JsonReader.Options.of(
      "kind",
      "transitions"
    )
  }
}
