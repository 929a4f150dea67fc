/*
 * Room DAO for FavoriteSpotEntity rows keyed by a String id. Every method runs its SQL only when
 * its Completable or Single is subscribed.
 */
package jp.co.peltara.data.local.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Completable
import io.reactivex.Single
import jp.co.peltara.data.local.database.entity.FavoriteSpotEntity

@Dao
interface FavoriteSpotDao {
    @Insert
    fun insert(vararg fav: FavoriteSpotEntity): Completable
    @Delete
    fun delete(vararg fav: FavoriteSpotEntity) : Completable
    @Update
    fun update(vararg fav: FavoriteSpotEntity) : Completable
    /**
     * REPLACE deletes any row with the same id before inserting, so a single call either adds or
     * overwrites.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(vararg fav: FavoriteSpotEntity) : Completable
    @Query("SELECT * FROM FavoriteSpotEntity")
    fun getAll(): Single<List<FavoriteSpotEntity>>
    /**
     * Deletes by key without needing an entity; an unknown id deletes nothing and the Completable
     * still completes.
     */
    @Query("DELETE FRoM FavoriteSpotEntity WHERE id = :id")
    fun deleteAt(id: String): Completable
}
