/*
 * Room DAO for BusStopEntity rows. Each method returns an RxJava Completable or Single that runs
 * its SQL only when subscribed.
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
import jp.co.peltara.data.local.database.entity.BusStopEntity

@Dao
interface BusStopDao {
    /**
     * With the default conflict strategy, inserting an id that already exists fails the
     * Completable.
     */
    @Insert
    fun insert(vararg busStops: BusStopEntity): Completable
    @Delete
    fun delete(vararg busStops: BusStopEntity) : Completable
    @Update
    fun update(vararg busStops: BusStopEntity) : Completable
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(vararg busStops: BusStopEntity) : Completable
    @Query("SELECT * FROM BusStopEntity")
    fun getAll(): Single<List<BusStopEntity>>
    /**
     * When no row has this id, the Single fails with EmptyResultSetException instead of emitting
     * null.
     */
    @Query("SELECT * FROM BusStopEntity WHERE id = :id")
    fun get(id: String): Single<BusStopEntity>
}
