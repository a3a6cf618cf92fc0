/*
 * Builds the Room database holding one table, user_action_show_time, keyed by an integer id with
 * two show-time columns. createOpenHelper supplies a version 1 callback that creates or drops that
 * table and, on open, hands the connection to the invalidation tracker so that observed queries
 * run again after writes. showTimeDao builds a single ShowTimeDao under a lock and returns that
 * same instance on later calls.
 */
package com.elritix.data.useraction.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.ShowTimeDao
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

class AppDatabase_Impl : AppDatabase() {
    /**
     * Written once under the lock in showTimeDao, and volatile so that other threads see the
     * finished instance on the unlocked first check.
     */
    @Volatile
    @JvmField
    var _showTimeDao: ShowTimeDao? = null

    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet()
    }

    public override fun createInvalidationTracker(): InvalidationTracker {
        val map = HashMap<String, String>(0)
        val map1 = HashMap<String, Set<String>>(0)
        // Registers user_action_show_time as the table whose writes notify observers.
        return InvalidationTracker(this, map, map1, "user_action_show_time")
    }

    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Version 1 is the schema version handed to the open helper delegate.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `user_action_show_time` (`id` INTEGER NOT NULL, " +
                        "`showTime` INTEGER NOT NULL, `otherActionShowTime` INTEGER NOT NULL, PRIMARY KEY(`id`))"
                )
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `user_action_show_time`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onOpen(db: SupportSQLiteDatabase) {
                // Observers of the table get change notifications only after the tracker is
                // initialised here with the open connection.
                mDatabase = db
                internalInitInvalidationTracker(db)
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
        },
            "9f528c086c6060cc24b5e7c506b47c55",
            "080d624a29021b46d2bc5efd6e7e6477"
        )
        val helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name).callback(callback).build()
        return config.sqliteOpenHelperFactory.create(helperConfig)
    }

    public override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> {
        return ArrayList()
    }

    override fun clearAllTables() {
        // Runs inside a transaction so the delete commits as one unit.
        runInTransaction { openHelper.writableDatabase.execSQL("DELETE FROM `user_action_show_time`") }
    }

    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val map = HashMap<Class<*>, List<Class<*>>>()
        map[ShowTimeDao::class.java] = Collections.emptyList()
        return map
    }

    public override fun showTimeDao(): ShowTimeDao {
        if (_showTimeDao != null) {
            return _showTimeDao!!
        } else {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a separate DAO.
            synchronized(this) {
                if (_showTimeDao == null) {
                    val dao = ShowTimeDao(this)
                    _showTimeDao = dao
                }
                return _showTimeDao!!
            }
        }
    }
}
