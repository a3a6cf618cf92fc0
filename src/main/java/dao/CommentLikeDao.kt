package dao

import androidx.room.RoomDatabase
import com.elritix.data.database.SqlDao
import entity.CommentLike

/** The reader's likes of comments. */
class CommentLikeDao(db: RoomDatabase) : SqlDao(db) {
    fun insert(like: CommentLike) = exec(
        "insert or replace into comment_like (id, `like`) values (?,?)",
        arrayOf(like.id, if (like.like) 1 else 0)
    )
}
