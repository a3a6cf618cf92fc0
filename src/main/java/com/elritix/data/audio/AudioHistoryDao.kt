package com.elritix.data.audio

import android.content.Context
import io.reactivex.Completable
import org.json.JSONObject

/** The listening history kept on the device: the last chapter heard of each book, with when. */
class AudioHistoryDao(context: Context) {
    private val prefs = context.getSharedPreferences("audio_history", Context.MODE_PRIVATE)

    /** Records [chapterId] as the last chapter heard of [bookId], at [time] (seconds since the epoch). */
    fun insertHistory(bookId: Int, chapterId: Int, chapterCode: Int, chapterTitle: String, time: Long): Completable =
        Completable.fromAction {
            val record = JSONObject()
                .put("book_id", bookId)
                .put("chapter_id", chapterId)
                .put("chapter_code", chapterCode)
                .put("chapter_title", chapterTitle)
                .put("time", time)
            prefs.edit().putString(bookId.toString(), record.toString()).commit()
        }

    /** The recorded history, newest first. */
    fun getHistory(): List<JSONObject> =
        prefs.all.values.mapNotNull { (it as? String)?.let(::JSONObject) }.sortedByDescending { it.optLong("time") }
}
