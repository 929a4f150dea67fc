/*
 * Same type shape as GetMedia's result: a PhotoModel list, here from Unit.
 */
package jp.co.peltara.domain.usecase

import jp.co.peltara.domain.model.PhotoModel

interface LoadMyPhoto : UseCase<Unit, List<PhotoModel>>
