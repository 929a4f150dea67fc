/*
 * Declares a UseCase contract over an Int and a PhotoModel list.
 */
package jp.co.peltara.domain.usecase

import jp.co.peltara.domain.model.PhotoModel

interface GetMedia : UseCase<Int, List<PhotoModel>>
