package com.elritix.data.database

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import io.reactivex.Flowable

/**
 * The plain SQL under every DAO of the app's database. Values always go in as bound parameters.
 * Writes run in a Room transaction, so the flowables over the written tables load again.
 */
open class SqlDao(@JvmField val database: RoomDatabase) {

    val db: RoomDatabase get() = database

    protected fun <T> query(sql: String, args: Array<Any?>, map: (Cursor) -> T): List<T> {
        database.query(sql, args).use { c ->
            val out = ArrayList<T>(c.count)
            while (c.moveToNext()) out.add(map(c))
            return out
        }
    }

    protected fun <T> queryOne(sql: String, args: Array<Any?>, map: (Cursor) -> T): T? =
        query(sql, args, map).firstOrNull()

    protected fun exec(sql: String, args: Array<Any?>) {
        database.runInTransaction {
            database.openHelper.writableDatabase.execSQL(sql, args)
        }
    }

    protected fun <T : Any> observe(tables: Array<String>, load: () -> T?): Flowable<T> =
        RxRoom.createFlowable(database, tables) { load() }
}

internal fun Cursor.str(name: String): String? = getColumnIndexOrThrow(name).let { if (isNull(it)) null else getString(it) }
internal fun Cursor.int(name: String): Int = getInt(getColumnIndexOrThrow(name))
internal fun Cursor.long(name: String): Long = getLong(getColumnIndexOrThrow(name))
internal fun Cursor.float(name: String): Float = getFloat(getColumnIndexOrThrow(name))
internal fun Cursor.bool(name: String): Boolean = getInt(getColumnIndexOrThrow(name)) != 0
internal fun Cursor.intOrNull(name: String): Int? = getColumnIndexOrThrow(name).let { if (isNull(it)) null else getInt(it) }
internal fun Cursor.longOrNull(name: String): Long? = getColumnIndexOrThrow(name).let { if (isNull(it)) null else getLong(it) }
internal fun Boolean.sql(): Int = if (this) 1 else 0
