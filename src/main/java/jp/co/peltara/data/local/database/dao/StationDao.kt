package jp.co.peltara.data.local.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Completable
import io.reactivex.Single
import jp.co.peltara.data.local.database.entity.LocalStationEntity

@Dao
interface StationDao {
    @Insert
    fun insert(vararg station: LocalStationEntity): Completable
    @Delete
    fun delete(vararg station: LocalStationEntity) : Completable
    @Update
    fun update(vararg station: LocalStationEntity) : Completable
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(vararg station: LocalStationEntity) : Completable
    @Query("SELECT * FROM LocalStationEntity")
    fun getAll(): Single<List<LocalStationEntity>>
    /**
     * If several rows share a stationId, the Single emits the first row returned. If none match,
     * it fails with EmptyResultSetException.
     */
    @Query("SELECT * FROM LocalStationEntity WHERE stationId = :id")
    fun get(id: String): Single<LocalStationEntity>
}
