package jp.co.peltara.data.local.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Completable
import io.reactivex.Single
import jp.co.peltara.data.local.database.entity.MyRouteEntity

@Dao
interface MyRouteDao {
    /**
     * An entity left at the default id 0 counts as unset, so SQLite assigns the next id.
     */
    @Insert
    fun insert(vararg myRoute: MyRouteEntity): Completable
    @Delete
    fun delete(vararg myRoute: MyRouteEntity) : Completable
    @Update
    fun update(vararg myRoute: MyRouteEntity) : Completable
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(vararg myRoute: MyRouteEntity) : Completable
    @Query("SELECT * FROM my_routes")
    fun getAll(): Single<List<MyRouteEntity>>

    /**
     * Fails with EmptyResultSetException when no route matches, rather than emitting null.
     */
    @Query("SELECT * FROM my_routes WHERE id = :id")
    fun get(id: String): Single<MyRouteEntity>
    @Query("DELETE FROM my_routes where id= :id")
    fun deleteAt(id: Int): Completable
}
