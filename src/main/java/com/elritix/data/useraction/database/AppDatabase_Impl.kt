package com.elritix.data.useraction.database

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.work.impl.model.b_2
import androidx.work.impl.model.g_2
import dao.ShowTimeDao
import helper.OpenHelperCallback
import schema.SchemaDelegate
import sqlite.OpenHelper
import sqlite.OpenHelperConfig
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

/**
 * Concrete Room database covering the single table user_action_show_time.
 */
class AppDatabase_Impl : AppDatabase() {
    /**
     * Volatile so the unlocked read in showTimeDao sees a fully built DAO.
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
        // Only user_action_show_time is registered, so invalidations only ever concern that table.
        return InvalidationTracker(this, map, map1, "user_action_show_time")
    }

    public override fun createOpenHelper(config: DatabaseConfiguration): OpenHelper {
        val callback = OpenHelperCallback(
            config,
            SchemaDelegate(this, 0),
            "9f528c086c6060cc24b5e7c506b47c55",
            "080d624a29021b46d2bc5efd6e7e6477"
        )
        val context: Context = config.context
        val helperConfig = OpenHelperConfig(context, config.name, callback, false, false)
        return config.sqliteOpenHelperFactory.create(helperConfig)
    }

    /**
     * No auto-migrations are declared, so the list is always empty.
     */
    public override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> {
        return ArrayList()
    }

    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val map = HashMap<Class<*>, List<Class<*>>>()
        map[ShowTimeDao::class.java] = Collections.emptyList()
        return map
    }

    /**
     * Lazily builds one DAO per database. The second null check inside the lock stops two threads
     * from each building one.
     */
    public override fun showTimeDao(): ShowTimeDao {
        if (_showTimeDao != null) {
            return _showTimeDao!!
        } else {
            synchronized(this) {
                if (_showTimeDao == null) {
                    val dao = ShowTimeDao(0)
                    // All fields are set before the DAO is published to _showTimeDao, so no caller
                    // gets a half-built instance.
                    dao.database = this
                    dao.insertAdapter = b_2(this, 7)
                    dao.deleteBeforeStatement = g_2(this, 20)
                    dao.deleteAllStatement = g_2(this, 21)
                    _showTimeDao = dao
                }
                return _showTimeDao!!
            }
        }
    }
}
