/*
 * Converts SettingEntity to and from a flat JSON object of seven required scalar fields: three
 * strings (tos_version, tos_url, privacy_policy_url) and four integers (required_android_ver,
 * android_ver, required_ios_ver, ios_ver). Unlike the other adapters, it takes no Moshi instance,
 * because it reads and writes every value directly on the reader and writer. fromJson gathers each
 * field into a nullable local. After closing the object, it reports every missing field in a
 * single exception before building the entity.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

class KotshiSettingEntityJsonAdapter : NamedJsonAdapter<SettingEntity>("KotshiJsonAdapter(SettingEntity)") {
  
  override fun toJson(writer: JsonWriter, value: SettingEntity?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    // Keys are written in the same order as the options table. The JSON names differ from the
    // Kotlin property names; for example, termOfServiceVersion is written as tos_version.
    writer.beginObject()
    writer.name("tos_version")
    writer.value(value.termOfServiceVersion)
    writer.name("tos_url")
    writer.value(value.termOfServiceUrl)
    writer.name("privacy_policy_url")
    writer.value(value.privacyPolicyUrl)
    writer.name("required_android_ver")
    writer.value(value.requiredAndroidVersion)
    writer.name("android_ver")
    writer.value(value.androidVersion)
    writer.name("required_ios_ver")
    writer.value(value.requiredIOsVersion)
    writer.name("ios_ver")
    writer.value(value.iOsVersion)
    
    writer.endObject()
  }
  
  override fun fromJson(reader: JsonReader): SettingEntity? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
    var termOfServiceVersion: String? = null
    var termOfServiceUrl: String? = null
    var privacyPolicyUrl: String? = null
    var requiredAndroidVersion: Int? = null
    var androidVersion: Int? = null
    var requiredIOsVersion: Int? = null
    var iOsVersion: Int? = null
    
    reader.beginObject()
    
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each branch index matches the position of its JSON name in options. A JSON null is
        // consumed without assignment, so it counts as missing rather than failing here.
        0 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else termOfServiceVersion = reader.nextString()
        1 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else termOfServiceUrl = reader.nextString()
        2 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else privacyPolicyUrl = reader.nextString()
        // A value that is not an int, such as 1.5 for required_android_ver, makes nextInt throw,
        // which ends parsing before the missing-property check runs.
        3 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else requiredAndroidVersion = reader.nextInt()
        4 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else androidVersion = reader.nextInt()
        5 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else requiredIOsVersion = reader.nextInt()
        6 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else iOsVersion = reader.nextInt()
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    
    reader.endObject()
    // The checks run in declaration order, so an empty object {} yields one exception listing all
    // seven fields from termOfServiceVersion to iOsVersion, followed by the reader path.
    var missingProperty: StringBuilder? = null
    if (termOfServiceVersion == null) {
      missingProperty = KotshiUtils.appendNullableError(missingProperty, "termOfServiceVersion", "tos_version")
    }
    if (termOfServiceUrl == null) {
      missingProperty = KotshiUtils.appendNullableError(missingProperty, "termOfServiceUrl", "tos_url")
    }
    if (privacyPolicyUrl == null) {
      missingProperty = KotshiUtils.appendNullableError(missingProperty, "privacyPolicyUrl", "privacy_policy_url")
    }
    if (requiredAndroidVersion == null) {
      missingProperty = KotshiUtils.appendNullableError(missingProperty, "requiredAndroidVersion", "required_android_ver")
    }
    if (androidVersion == null) {
      missingProperty = KotshiUtils.appendNullableError(missingProperty, "androidVersion", "android_ver")
    }
    if (requiredIOsVersion == null) {
      missingProperty = KotshiUtils.appendNullableError(missingProperty, "requiredIOsVersion", "required_ios_ver")
    }
    if (iOsVersion == null) {
      missingProperty = KotshiUtils.appendNullableError(missingProperty, "iOsVersion", "ios_ver")
    }
    missingProperty?.let {
      it.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(it.toString())
    }
    // Every !! is guarded by the checks above, which throw before this point if any field is null.
    return SettingEntity(
        termOfServiceVersion = termOfServiceVersion!!,
        termOfServiceUrl = termOfServiceUrl!!,
        privacyPolicyUrl = privacyPolicyUrl!!,
        requiredAndroidVersion = requiredAndroidVersion!!,
        androidVersion = androidVersion!!,
        requiredIOsVersion = requiredIOsVersion!!,
        iOsVersion = iOsVersion!!
    )
  }
  
  companion object {
    /**
     * This order defines the indices used in fromJson: tos_version is 0 and ios_ver is 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tos_version", 
        "tos_url",
        "privacy_policy_url",
        "required_android_ver",
        "android_ver",
        "required_ios_ver",
        "ios_ver")
  }
}
