/*
 * Maps remote app settings into the domain model, converting the terms version to Float and using
 * the Android-specific required and recommended versions.
 */
package jp.co.peltara.data.mapper

import jp.co.peltara.data.remote.entity.SettingEntity
import jp.co.peltara.domain.model.SettingModel

fun SettingEntity.toSettingModel(): SettingModel {
    return SettingModel(
        termOfServiceVersion = termOfServiceVersion.toFloat(),
        termOfServiceUrl = termOfServiceUrl,
        privacyPolicyUrl = privacyPolicyUrl,
        requiredVersion = requiredAndroidVersion,
        recommendVersion = androidVersion
    )
}
