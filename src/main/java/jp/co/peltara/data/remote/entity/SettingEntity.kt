/*
 * Describes a JSON settings payload read with Moshi: terms-of-service version and link, privacy
 * policy link, and required and current app version numbers for Android and iOS.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class SettingEntity(
        @Json(name = "tos_version")
        val termOfServiceVersion: String,
        @Json(name = "tos_url")
        val termOfServiceUrl: String,
        @Json(name = "privacy_policy_url")
        val privacyPolicyUrl: String,
        @Json(name = "required_android_ver")
        val requiredAndroidVersion: Int,
        @Json(name = "android_ver")
        val androidVersion: Int,
        @Json(name = "required_ios_ver")
        val requiredIOsVersion: Int,
        @Json(name = "ios_ver")
        val iOsVersion: Int
)
