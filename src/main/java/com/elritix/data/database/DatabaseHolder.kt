package com.elritix.data.database

import android.content.Context
import androidx.room.Room

/**
 * Opens the app's database once, in the file "<package>.db", and hands it out under the names
 * its callers use.
 */
class DatabaseHolder(context: Context) {
    val target: AppDatabase = Room.databaseBuilder(
        context,
        AppDatabase::class.java,
        context.packageName + ".db"
    ).allowMainThreadQueries().fallbackToDestructiveMigration().build()

    val db: AppDatabase get() = target
    val instance: AppDatabase get() = target
    val appDatabase: AppDatabase get() = target
    val value: AppDatabase get() = target
}
