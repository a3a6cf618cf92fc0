package dao

import androidx.room.RoomDatabase
import com.elritix.data.database.SqlDao
import io.reactivex.Flowable

/** The search history: keywords the user searched for, newest last in, first out. */
class SearchDao(db: RoomDatabase) : SqlDao(db) {
    /** Keeps [keyword] once, as the latest: an earlier row of it goes. */
    fun insertKeyword(keyword: String) = db.runInTransaction {
        exec("delete from `search_keyword_history` where keyword = ?", arrayOf(keyword))
        exec("insert into `search_keyword_history` (keyword) values (?)", arrayOf(keyword))
    }

    fun clear() = exec("delete from `search_keyword_history`", arrayOf())

    /** The latest keywords, highest id first, again after every change. */
    fun observeKeywords(limit: Int): Flowable<List<String>> = observe(arrayOf("search_keyword_history")) {
        query("select keyword from `search_keyword_history` order by id desc limit ?", arrayOf(limit)) { it.getString(0) }
    }
}
