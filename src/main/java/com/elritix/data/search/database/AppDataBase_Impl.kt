package com.elritix.data.search.database

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.work.impl.model.b_2
import bind.BindItem
import dao.BookHistoryDao
import dao.SearchDao
import openhelper.OpenHelperCallback
import shared.IndexedStatement
import sqlite.OpenHelper
import sqlite.OpenHelperConfig
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

class AppDataBase_Impl : AppDataBase() {
  @Volatile
  var _searchDao: SearchDao? = null

  /**
   * Both tables are tracked, and there are no shadow tables or views to map.
   */
  public override fun createInvalidationTracker(): InvalidationTracker =
      InvalidationTracker(this,
      HashMap<String, String>(0), HashMap<String, Set<String>>(0), "search_book_history",
      "search_keyword_history")

  public override fun createOpenHelper(config: DatabaseConfiguration): OpenHelper {
    val _openCallback = OpenHelperCallback(config, BindItem(this, 5), "6c2d5bdb008640f6688779612917c5a8", "071fef57768455b725ba927dd513c385")
    val context: Context = config.context
    val _sqliteConfig = OpenHelperConfig(context, config.name, _openCallback, false, false)
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  public override fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> {
    // There are no auto migrations.
    return ArrayList<Any?>()
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<*> {
    return HashSet<Any?>()
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // Neither DAO needs type converters.
    _typeConvertersMap.put(BookHistoryDao::class.java, Collections.emptyList<Class<*>>())
    _typeConvertersMap.put(SearchDao::class.java, Collections.emptyList<Class<*>>())
    return _typeConvertersMap
  }

  public override fun searchDao(): SearchDao {
    // This read needs no lock. @Volatile makes a DAO published by another thread visible here.
    _searchDao?.let { return it }
    val dao: SearchDao
    synchronized(this) {
      // Checking again under the lock keeps two racing threads from building two DAOs.
      if (_searchDao == null) {
        val created = SearchDao(0)
        created.db = this
        created.insertionAdapter = b_2(this, 21)
        // constructed but not kept
        IndexedStatement(this, 18)
        created.clearStatement = IndexedStatement(this, 19)
        // The DAO is published only after every field is set, so the unlocked read never sees it
        // half built.
        _searchDao = created
      }
      dao = _searchDao!!
    }
    return dao
  }
}
