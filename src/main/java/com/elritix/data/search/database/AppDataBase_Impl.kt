package com.elritix.data.search.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.SearchDao

class AppDataBase_Impl : AppDataBase() {

  companion object {
    // Read from the superclass constructor, so it must not be an instance field.
    private val tables = arrayOf("search_book_history", "search_keyword_history")
  }

  /**
   * Both tables are tracked, and there are no shadow tables or views to map.
   */
  public override fun createInvalidationTracker(): InvalidationTracker =
      InvalidationTracker(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0), *tables)

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(2) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_book_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookId` INTEGER NOT NULL, `bookName` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_keyword_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `keyword` TEXT NOT NULL)")
      }

      override fun dropAllTables(db: SupportSQLiteDatabase) {
        tables.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
      }

      override fun onCreate(db: SupportSQLiteDatabase) {}

      override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
      }

      override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
    }, "elritix-search-2", "elritix-search-2")
    val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build()
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  override fun clearAllTables() {
    runInTransaction { tables.forEach { openHelper.writableDatabase.execSQL("DELETE FROM `$it`") } }
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> = HashMap()

  private val _searchDao by lazy { SearchDao(this) }

  public override fun searchDao(): SearchDao = _searchDao
}
