/*
 * Room DAO for search history rows in spot_histories. It reads newest first by updatedAt, removes
 * entries by their text, and trims the table down to the 20 most recently updated texts.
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
import jp.co.peltara.data.local.database.entity.SpotHistoryEntity

@Dao
interface SpotHistoryDao {
    @Insert
    fun insert(vararg history: SpotHistoryEntity): Completable
    @Delete
    fun delete(vararg history: SpotHistoryEntity) : Completable
    @Update
    fun update(vararg history: SpotHistoryEntity) : Completable
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(vararg history: SpotHistoryEntity) : Completable
    @Query("SELECT * FROM spot_histories ORDER BY updatedAt DESC")
    fun getAll(): Single<List<SpotHistoryEntity>>
    /**
     * This query has no ORDER BY, so which rows fill the count is left to SQLite. A count of 0
     * returns an empty list, and a negative count has no upper bound.
     */
    @Query("SELECT * FROM spot_histories LIMIT :count")
    fun getBySize(count: Int): Single<List<SpotHistoryEntity>>
    /**
     * Removes the row whose text is value.
     */
    @Query("DELETE FROM spot_histories WHERE text= :value")
    fun deleteBy(value: String): Completable
    /**
     * Keeps every row whose text appears among the 20 newest rows. With 25 rows of distinct texts,
     * the 5 oldest are deleted. If a text also appears in an older row, that row is kept as well.
     */
    @Query("DELETE FROM spot_histories WHERE text NOT IN (SELECT text FROM spot_histories ORDER BY updatedAt DESC LIMIT 20)")
    fun deleteAllExceptLatest20(): Completable
}
