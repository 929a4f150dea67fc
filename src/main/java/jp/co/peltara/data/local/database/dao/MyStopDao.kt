package jp.co.peltara.data.local.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Completable
import io.reactivex.Single
import jp.co.peltara.data.local.database.entity.MyStopEntity

@Dao
interface MyStopDao {
    @Insert
    fun insert(vararg myStop: MyStopEntity): Completable
    @Delete
    fun delete(vararg myStop: MyStopEntity) : Completable
    @Update
    fun update(vararg myStop: MyStopEntity) : Completable
    /**
     * REPLACE only overwrites when order is set. With the default 0, order counts as unset, so
     * each call adds a new row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(vararg mmyStop: MyStopEntity) : Completable
    @Query("SELECT * FROM MyStopEntity")
    fun getAll(): Single<List<MyStopEntity>>
    /**
     * A row is removed only when all three columns match, so the same stop id saved with another
     * flag or direction stays.
     */
    @Query("DELETE FROM MyStopEntity where id= :id AND stationFlag = :stationFlag AND directionId = :directionId")
    fun deleteAt(id: Int, stationFlag: Boolean, directionId: Int):Completable
}
