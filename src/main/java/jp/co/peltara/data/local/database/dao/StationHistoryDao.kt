/*
 * Room DAO for the stop_histories table, whose rows are grouped by a type string. Reads and
 * trimming are scoped to one type, so histories of different types never affect each other.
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
import jp.co.peltara.data.local.database.entity.StopHistoryEntity

@Dao
interface StationHistoryDao {
    @Insert
    fun insert(vararg history: StopHistoryEntity): Completable
    @Delete
    fun delete(vararg history: StopHistoryEntity) : Completable
    @Update
    fun update(vararg history: StopHistoryEntity) : Completable
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(vararg history: StopHistoryEntity) : Completable
    /**
     * Returns only rows of the given type, in no set order; an unknown type yields an empty list.
     */
    @Query("SELECT * FROM stop_histories WHERE type = :type")
    fun getAllAt(type: String): Single<List<StopHistoryEntity>>
    /**
     * This query filters by no type and has no ORDER BY, so the rows returned can mix types in
     * whatever order SQLite yields.
     */
    @Query("SELECT * FROM stop_histories LIMIT :count")
    fun getBySize(count: Int): Single<List<StopHistoryEntity>>
    /**
     * All three columns must match, so the same id saved with a different flag or type is left
     * alone.
     */
    @Query("DELETE FROM stop_histories WHERE id= :id AND stationFlag = :stationFlag AND type = :type")
    fun deleteAt(id: Int, stationFlag: Boolean, type: String): Completable
    /**
     * Within one type, keeps rows whose id is among the 20 newest by updatedAt. Example: 30 rows
     * of type A lose their 10 oldest, while rows of other types stay untouched.
     */
    @Query("DELETE FROM stop_histories WHERE type = :type AND id NOT IN (SELECT id FROM stop_histories WHERE type = :type ORDER BY updatedAt DESC LIMIT 20)")
    fun deleteAllExceptLatest20(type: String):Completable
}
