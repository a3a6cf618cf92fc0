/*
 * Room database whose only DAO is the SearchDao for search history.
 */
package com.elritix.data.search.database

import androidx.room.RoomDatabase
import dao.SearchDao

abstract class AppDataBase : RoomDatabase() {

    abstract fun searchDao(): SearchDao
}
