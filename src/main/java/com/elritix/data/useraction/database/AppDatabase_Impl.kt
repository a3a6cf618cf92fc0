package com.elritix.data.useraction.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.ShowTimeDao

/**
 * Concrete Room database covering the single table user_action_show_time.
 */
class AppDatabase_Impl : AppDatabase() {

    public override fun createInvalidationTracker(): InvalidationTracker {
        // Only user_action_show_time is registered, so invalidations only ever concern that table.
        return InvalidationTracker(this, HashMap(0), HashMap(0), "user_action_show_time")
    }

    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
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
                mDatabase = db
                internalInitInvalidationTracker(db)
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
        }, "elritix-user-action-1", "elritix-user-action-1")
        val helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name).callback(callback).build()
        return config.sqliteOpenHelperFactory.create(helperConfig)
    }

    override fun clearAllTables() {
        runInTransaction { openHelper.writableDatabase.execSQL("DELETE FROM `user_action_show_time`") }
    }

    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> = HashMap()

    /**
     * One DAO per database, built on first use.
     */
    private val dao by lazy { ShowTimeDao(this) }

    public override fun showTimeDao(): ShowTimeDao = dao
}
