/*
 * Holds the Migration object for the schema step from version 1 to 2, which getMigrations1to2
 * hands to the database builder.
 */
package jp.co.peltara.data.local.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

private val Migrations1to2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        TODO("Not yet implemented")
    }
}

fun getMigrations1to2(): Migration {
    return Migrations1to2
}
