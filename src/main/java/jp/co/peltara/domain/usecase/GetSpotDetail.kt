/*
 * Declares a UseCase contract over a String and one SpotModel.
 */
package jp.co.peltara.domain.usecase

import jp.co.peltara.domain.model.SpotModel

interface GetSpotDetail : UseCase<String, SpotModel>
