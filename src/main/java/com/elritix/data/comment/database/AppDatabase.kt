package com.elritix.data.comment.database

import androidx.room.RoomDatabase
import dao.CommentLikeDao

/**
 * Room database of the comment cache; its only DAO is CommentLikeDao.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun commentLikeDao(): CommentLikeDao
}
