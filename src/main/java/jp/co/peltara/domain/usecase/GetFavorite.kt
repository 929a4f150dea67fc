/*
 * Declares a UseCase contract over Unit and a FavoriteSpotModel list.
 */
package jp.co.peltara.domain.usecase

import jp.co.peltara.domain.model.FavoriteSpotModel

interface GetFavorite : UseCase<Unit, List<FavoriteSpotModel>>
