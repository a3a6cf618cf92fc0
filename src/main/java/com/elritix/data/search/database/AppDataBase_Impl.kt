/*
 * Implements AppDataBase for Room. createOpenHelper creates the book-history and keyword-history
 * tables at schema version 2, and on open it hands the database to the invalidation tracker. The
 * tracker watches those two tables, so observed queries such as the keyword Flowable run again
 * after a write. searchDao builds a single SearchDao per database instance under a lock on a
 * volatile field. clearAllTables empties both tables in one transaction.
 */
package com.elritix.data.search.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.SearchDao
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

class AppDataBase_Impl : AppDataBase() {
  @Volatile
  var _searchDao: SearchDao? = null

  companion object {
    // Read from the superclass constructor, so it must not be an instance field.
    private val tables = arrayOf("search_book_history", "search_keyword_history")
  }

  public override fun createInvalidationTracker(): InvalidationTracker =
      InvalidationTracker(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0), *tables)

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Schema version 2. A file at another version has no migration here, so it is dropped and
    // recreated through the destructive fallback set in SearchDependencies.
    val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(2) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_book_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookId` INTEGER NOT NULL, `bookName` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_keyword_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `keyword` TEXT NOT NULL)")
      }

      override fun dropAllTables(db: SupportSQLiteDatabase) {
        // Uses the same table list as the tracker, so every tracked table is dropped.
        tables.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
      }

      override fun onCreate(db: SupportSQLiteDatabase) {}

      override fun onOpen(db: SupportSQLiteDatabase) {
        // mDatabase must be set before the tracker starts, because the tracker works on that open
        // database.
        mDatabase = db
        internalInitInvalidationTracker(db)
      }

      override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
    }, "6c2d5bdb008640f6688779612917c5a8", "071fef57768455b725ba927dd513c385")
    val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build()
    // The helper comes from the factory in the Room configuration, with the database name and the
    // callback above.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    return ArrayList()
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    return HashSet()
  }

  override fun clearAllTables() {
    // DELETE removes the rows but keeps the tables, and SQLite's AUTOINCREMENT counters are not
    // reset, so new ids keep rising.
    runInTransaction { tables.forEach { openHelper.writableDatabase.execSQL("DELETE FROM `$it`") } }
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // The DAO needs no type converters.
    _typeConvertersMap.put(SearchDao::class.java, Collections.emptyList<Class<*>>())
    return _typeConvertersMap
  }

  public override fun searchDao(): SearchDao {
    // The lock is skipped on the fast path once the DAO exists; the second null check inside the
    // lock stops two threads from each creating a DAO.
    _searchDao?.let { return it }
    val dao: SearchDao
    synchronized(this) {
      if (_searchDao == null) {
        val created = SearchDao(this)
        _searchDao = created
      }
      dao = _searchDao!!
    }
    return dao
  }
}
