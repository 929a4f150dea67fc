package jp.co.peltara.domain.model

/**
 * アプリの設定に関するModel
 */
data class SettingModel(
    val termOfServiceVersion: Float,
    val termOfServiceUrl: String,
    val privacyPolicyUrl: String,
    val requiredVersion: Int,
    val recommendVersion: Int
)
