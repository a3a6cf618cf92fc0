// Stand-in names: the shrunk member names that merged code calls on Room classes, mapped to Room's API.
package shrunk

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

fun RoomDatabase.b() = assertNotMainThread()

@Suppress("DEPRECATION")
fun RoomDatabase.c() = beginTransaction()

@Suppress("DEPRECATION")
fun RoomDatabase.p() = setTransactionSuccessful()

@Suppress("DEPRECATION")
fun RoomDatabase.k() = endTransaction()

/** Runs the statement as an update or delete. */
fun SupportSQLiteStatement.runUpdate(): Int = executeUpdateDelete()
