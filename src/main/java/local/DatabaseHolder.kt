package local

import android.content.Context
import androidx.room.Room
import com.elritix.data.useraction.database.AppDatabase

/** Opens the user-action database once, in "<package>.user.action.db". */
class DatabaseHolder(context: Context) {
    val database: AppDatabase = Room.databaseBuilder(
        context,
        AppDatabase::class.java,
        context.packageName + ".user.action.db"
    ).allowMainThreadQueries().fallbackToDestructiveMigration().build()
}
