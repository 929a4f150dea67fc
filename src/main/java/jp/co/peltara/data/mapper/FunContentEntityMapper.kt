/*
 * Converts a fun content entity to its model, renaming name to title.
 */
package jp.co.peltara.data.mapper

import jp.co.peltara.data.remote.entity.FunContentEntity
import jp.co.peltara.domain.model.FunContentModel

fun FunContentEntity.toFunContentModel(): FunContentModel {
    return FunContentModel(
        title = name,
        url = this.url,
        iconUrl = this.iconUrl
    )
}
