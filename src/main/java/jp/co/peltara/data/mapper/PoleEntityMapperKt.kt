/*
 * Copies a remote stop pole's id and name into a domain pole.
 */
package jp.co.peltara.data.mapper

import jp.co.peltara.data.remote.entity.StopPoleEntity
import jp.co.peltara.domain.model.PoleModel

fun StopPoleEntity.toPoleModel(): PoleModel =
    PoleModel(id = id, name = name)
