/*
 * Defines the app's Room database: seven entity tables at schema version 1, with Date fields
 * stored through DateConverter and one DAO accessor per table. Callers go through getInstance,
 * which builds the database on its first call and returns that same object afterwards. All DAOs
 * are then taken from that one instance.
 */
package jp.co.peltara.data.local.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import java.util.concurrent.Executors
import jp.co.peltara.data.local.database.converter.DateConverter
import jp.co.peltara.data.local.database.dao.BusStopDao
import jp.co.peltara.data.local.database.dao.FavoriteSpotDao
import jp.co.peltara.data.local.database.dao.MyRouteDao
import jp.co.peltara.data.local.database.dao.MyStopDao
import jp.co.peltara.data.local.database.dao.SpotHistoryDao
import jp.co.peltara.data.local.database.dao.StationDao
import jp.co.peltara.data.local.database.dao.StationHistoryDao
import jp.co.peltara.data.local.database.entity.BusStopEntity
import jp.co.peltara.data.local.database.entity.FavoriteSpotEntity
import jp.co.peltara.data.local.database.entity.LocalStationEntity
import jp.co.peltara.data.local.database.entity.MyRouteEntity
import jp.co.peltara.data.local.database.entity.MyStopEntity
import jp.co.peltara.data.local.database.entity.SpotHistoryEntity
import jp.co.peltara.data.local.database.entity.StopHistoryEntity

/**
 * Room creates tables only for the classes listed here, and the DAO queries below refer to these
 * tables by class name or by tableName.
 */
@Database(
    entities = [
        MyStopEntity::class,
        MyRouteEntity::class,
        StopHistoryEntity::class,
        SpotHistoryEntity::class,
        FavoriteSpotEntity::class,
        LocalStationEntity::class,
        BusStopEntity::class
    ],
    version = 1
)
@TypeConverters(
    DateConverter::class
)
abstract class DataBase : RoomDatabase() {
    abstract fun myStopDao(): MyStopDao
    abstract fun myRouteDao(): MyRouteDao
    abstract fun stationHistoryDao(): StationHistoryDao
    abstract fun spotHistoryDao(): SpotHistoryDao
    abstract fun favoriteSpotDao(): FavoriteSpotDao
    abstract fun stationDao(): StationDao
    abstract fun busStopDao(): BusStopDao


    companion object {
        private const val DB_NAME = "hankyuapp.db"

        /**
         * Volatile makes an instance written by one thread visible to a thread that reads it
         * without taking the lock.
         */
        @Volatile
        private var instance: DataBase? = null
        /**
         * Double-checked locking: the unlocked read covers the usual case. The second null check
         * inside synchronized stops two threads that both saw null from each building a database.
         */
        fun getInstance(context: Context): DataBase {
            return instance
                ?: synchronized(this) {
                // Builds the file named DB_NAME and registers the 1-to-2 Migration. It prints
                // every executed SQL statement with its bind arguments on its own single-thread
                // executor, and stores the result in instance before the lock is released.
                instance ?: Room
                    .databaseBuilder(context, DataBase::class.java,
                        DB_NAME
                    )
                    .addMigrations(getMigrations1to2())
                    .setQueryCallback(
                        { sqlQuery, bindArgs ->
                            println("SQL Query: $sqlQuery SQL Args: $bindArgs")
                        }, Executors.newSingleThreadExecutor()
                    )
                    .build()
                    .also { instance = it }
            }
        }
    }
}
