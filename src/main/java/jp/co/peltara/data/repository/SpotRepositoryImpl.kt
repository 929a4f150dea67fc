/*
 * Spot data is split between the remote search API, which returns pages of spots mapped to
 * SpotModel, and the local DataBase, which stores search history and favorite spot ids through its
 * DAOs. Every remote search asks for pages of 20 and passes the caller's page number through
 * unchanged. Favorites are stored locally only as ids. getFavoriteSpot then sends those ids to the
 * API to fetch full spot data. Reads return a Single and local writes return a Completable, so
 * nothing runs until it is subscribed.
 */
package jp.co.peltara.data.repository

import io.reactivex.Completable
import io.reactivex.Single
import jp.co.peltara.data.local.database.DataBase
import jp.co.peltara.data.local.database.entity.FavoriteSpotEntity
import jp.co.peltara.data.local.database.entity.SpotHistoryEntity
import jp.co.peltara.data.mapper.toModel
import jp.co.peltara.data.mapper.toSpotKindModel
import jp.co.peltara.data.remote.AppApiService
import jp.co.peltara.domain.model.FavoriteSpotModel
import jp.co.peltara.domain.model.SpotKindModel
import jp.co.peltara.domain.model.SpotModel
import jp.co.peltara.domain.repository.SpotRepository
import java.util.Date

/**
 * おでかけスポットリポジトリの実装
 */
class SpotRepositoryImpl(
    private val _appApiService: AppApiService,
    private val _db: DataBase,
) : SpotRepository {
    override fun getSpotAll(page: Int, genre: List<String>?, line: List<String>?): Single<List<SpotModel>> {
        // Genre and line filters go to the API as given. The keyword is always null here, which
        // sets this apart from searchSpots.
        return _appApiService
            .searchOdekake(
                genre = genre,
                line = line,
                keyword = null,
                limit = 20,
                page = page,
            ).map { searchRes -> searchRes.spots.map { it.toModel() } }
    }

    override fun getFavoriteSpot(page: Int, spotIds: List<String>, line: List<String>?): Single<List<SpotModel>> {
        // An empty id list returns an empty list without any request, so the API never receives an
        // empty spotID filter.
        if (spotIds.isEmpty()) return Single.just(listOf())
        return _appApiService
            .searchOdekake(
                spotID = spotIds,
                line = line,
                favorite = false,
                keyword = null,
                limit = 20,
                page = page,
            ).map { searchRes -> searchRes.spots.map { it.toModel() } }
    }

    override fun getSpotKind(): Single<List<SpotKindModel>> {
        // Each genre is mapped together with the full lines list from the same response, so every
        // SpotKindModel receives the same lines.
        return _appApiService.getOdekakeKindList().map { kindList ->
            kindList.genres.map { it.toSpotKindModel(kindList.lines) }
        }
    }

    override fun getSpotSearchHistory(): Single<List<String>> {
        // andThen subscribes to getAll only after the trimming Completable finishes. The read
        // therefore sees the history after deleteAllExceptLatest20 has run, and a failed delete
        // stops the read.
        return _db.spotHistoryDao().deleteAllExceptLatest20().andThen(_db.spotHistoryDao().getAll().map { historyResult ->
            historyResult.map { it.text }
        })
    }

    override fun saveSpotSearchHistory(value: String): Completable {
        // Each save stamps the text with the current time from Date().
        return _db.spotHistoryDao().upsert(SpotHistoryEntity(value, Date()))
    }

    override fun deleteSpotSearchHistory(value: String): Completable {
        return _db.spotHistoryDao().deleteBy(value)
    }

    override fun searchSpots(page: Int, input: String): Single<List<SpotModel>> {
        // A free-text search that passes the input as the keyword, sends favorite = true and sets
        // no genre, line or id filters.
        return _appApiService
            .searchOdekake(
                favorite = true,
                keyword = input,
                limit = 20,
                page = page,
            ).map { searchRes -> searchRes.spots.map { it.toModel() } }
    }

    override fun getSpotDetail(spotId: String): Single<SpotModel> {
        return _appApiService.getOdekakeDetail(spotId)
            .flatMap {
                // A null spot in the response becomes an error carrying a bare Throwable, so
                // subscribers get onError rather than a value.
                it.spot?.let {
                    Single.just(it.toModel())
                } ?: Single.error(Throwable())
            }
    }

    override fun findFavoriteSpots(): Single<List<FavoriteSpotModel>> {
        // This reads only the local favorites table and makes no API call.
        return _db.favoriteSpotDao().getAll().map { res ->
            res.map { it.toModel() }
        }
    }

    override fun saveFavoriteSpot(id: String): Completable {
        // Only the spot id is stored. Full spot data is fetched later by passing the ids to
        // getFavoriteSpot.
        return _db.favoriteSpotDao().upsert(FavoriteSpotEntity(id))
    }

    override fun deleteFavoriteSpot(id: String): Completable {
        return _db.favoriteSpotDao().deleteAt(id)
    }
}
