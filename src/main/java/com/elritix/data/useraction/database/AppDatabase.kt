/*
 * Declares the Room database whose single DAO is the show-time DAO.
 */
package com.elritix.data.useraction.database

import androidx.room.RoomDatabase
import dao.ShowTimeDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun showTimeDao(): ShowTimeDao
}
