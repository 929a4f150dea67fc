/*
 * Maps remote notice entries into domain models, replacing a null url with an empty String so the
 * models never receive null.
 */
package jp.co.peltara.data.mapper

import jp.co.peltara.data.remote.entity.CmsInfoEntry
import jp.co.peltara.data.remote.entity.InfoEntity
import jp.co.peltara.domain.model.CmsInfoModel
import jp.co.peltara.domain.model.InfoModel
import jp.co.peltara.domain.model.InfoType

fun InfoEntity.toInfoModel(): InfoModel = InfoModel(
    text = content,
    url = url ?: String(),
    type = InfoType.of(kind)
)

fun CmsInfoEntry.toCmsInfoModel(): CmsInfoModel =
    CmsInfoModel(text = content, url = url ?: String())
