/*
 * Converts StopEntity to and from a JSON object whose snake_case keys map to its properties.
 * toJson writes all nine keys in a fixed order and passes the poles list to a nested list adapter
 * obtained from Moshi. fromJson reads the keys in any order into local variables. It then checks
 * every required value and builds the entity only after all of them pass.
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
public class KotshiStopEntityJsonAdapter(moshi: Moshi) : NamedJsonAdapter<StopEntity>("KotshiJsonAdapter(StopEntity)")
     {
  /**
   * Resolved once, at construction. Moshi must be able to supply an adapter for StopPoleEntity, or
   * building this adapter fails.
   */
  private val stopPoleEntityListAdapter: JsonAdapter<List<StopPoleEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StopPoleEntity::class.java))

  /**
   * A null StopEntity is written as a JSON null instead of an object. Otherwise all nine keys are
   * written, optional ones included, and null values are left to the writer's own null handling.
   */
  override fun toJson(writer: JsonWriter, value: StopEntity?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("id")
    writer.value(value.id)
    writer.name("name")
    writer.value(value.name)
    writer.name("name_kana")
    writer.value(value.nameKana)
    writer.name("ekitan_route_code")
    writer.value(value.ekitanRouteCode)
    writer.name("poles")
    stopPoleEntityListAdapter.toJson(writer, value.poles)
    writer.name("can_register_mine")
    writer.value(value.canRegisterMine)
    writer.name("timetable_url")
    writer.value(value.timetableUrl)
    writer.name("suspend_info_url")
    writer.value(value.suspendInfoUrl)
    writer.name("is_suspend_info_highlighted")
    writer.value(value.isSuspendInfoHighlighted)
    writer.endObject()
  }

  /**
   * Returns null for a JSON null and an entity otherwise. A missing or null id, name, name_kana,
   * poles, can_register_mine or is_suspend_info_highlighted makes it throw JsonDataException.
   */
  override fun fromJson(reader: JsonReader): StopEntity? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<Nothing>()
    }
    // The Set flags track the primitive fields, because their 0 and false defaults cannot tell an
    // absent value from a real one. Example: {"id": null, ...} takes the skip branch, so idSet
    // stays false and parsing fails even though idValue is 0.
    var idSet = false
    var idValue: Int = 0
    var name: String? = null
    var nameKana: String? = null
    var ekitanRouteCode: String? = null
    var poles: List<StopPoleEntity>? = null
    var canRegisterMineSet = false
    var canRegisterMineValue: Boolean = false
    var timetableUrl: String? = null
    var suspendInfoUrl: String? = null
    var isSuspendInfoHighlightedSet = false
    var isSuspendInfoHighlightedValue: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch numbers are indexes into OPTIONS. A key seen twice overwrites the earlier value,
      // except that a later null is skipped and the earlier value is kept.
      when (reader.selectName(OPTIONS)) {
        0 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          idSet = true
          idValue = reader.nextInt()
        }
        1 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          name = reader.nextString()
        }
        2 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          nameKana = reader.nextString()
        }
        3 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          ekitanRouteCode = reader.nextString()
        }
        // No null check here. The list adapter's result is stored as it is, and a null result is
        // caught by the poles check below.
        4 -> {
          poles = stopPoleEntityListAdapter.fromJson(reader)
        }
        5 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          canRegisterMineSet = true
          canRegisterMineValue = reader.nextBoolean()
        }
        6 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          timetableUrl = reader.nextString()
        }
        7 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          suspendInfoUrl = reader.nextString()
        }
        8 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          isSuspendInfoHighlightedSet = true
          isSuspendInfoHighlightedValue = reader.nextBoolean()
        }
        -1 -> {
          // selectName leaves an unknown name unconsumed, so both the name and its value are
          // skipped to reach the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Errors are collected instead of thrown at the first one, so a single exception names every
    // missing field.
    var error: StringBuilder? = null
    if (!idSet) {
      error = KotshiUtils.appendNullableError(error, "id", "id")
    }
    if (name == null) {
      error = KotshiUtils.appendNullableError(error, "name", "name")
    }
    if (nameKana == null) {
      error = KotshiUtils.appendNullableError(error, "nameKana", "name_kana")
    }
    if (poles == null) {
      error = KotshiUtils.appendNullableError(error, "poles", "poles")
    }
    if (!canRegisterMineSet) {
      error = KotshiUtils.appendNullableError(error, "canRegisterMine", "can_register_mine")
    }
    if (!isSuspendInfoHighlightedSet) {
      error = KotshiUtils.appendNullableError(error, "isSuspendInfoHighlighted", "is_suspend_info_highlighted")
    }
    if (error != null) throw JsonDataException(error.append(" (at path ").append(reader.path).append(')').toString())
    // The non-null assertions cannot fail here, because the checks above throw for each null
    // required value.
    return StopEntity(
        id = idValue,
        name = name!!,
        nameKana = nameKana!!,
        ekitanRouteCode = ekitanRouteCode,
        poles = poles!!,
        canRegisterMine = canRegisterMineValue,
        timetableUrl = timetableUrl,
        suspendInfoUrl = suspendInfoUrl,
        isSuspendInfoHighlighted = isSuspendInfoHighlightedValue
    )
  }

  private companion object {
    /**
     * The key order must match the when-branch indexes in fromJson. Reordering one without the
     * other maps values to the wrong properties.
     */
    @JvmStatic
    private val OPTIONS: JsonReader.Options = JsonReader.Options.of("id", "name", "name_kana", "ekitan_route_code", "poles", "can_register_mine", "timetable_url", "suspend_info_url", "is_suspend_info_highlighted")
  }
}
