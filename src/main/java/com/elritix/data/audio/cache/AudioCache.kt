package com.elritix.data.audio.cache

import android.content.Context
import com.elritix.data.audio.network.model.AudioChapterDetailInfoModel
import com.elritix.data.audio.network.model.AudioChapterDetailModel
import com.tencent.mmkv.MMKV
import com.squareup.moshi.Moshi

/**
 * The audio store's cache: the last unlock answer of each book's chapters, kept as JSON in one
 * SharedPreferences file.
 */
class AudioCache(context: Context) {
    private val prefs = context.getSharedPreferences("audio_cache", Context.MODE_PRIVATE)
    private val serializer: Moshi by lazy { Moshi.Builder().build() }

    /** The audio screens' key-value client, whose serializer the chapter timelines are cached with. */
    val client = AudioCacheClient(context)

    @JvmName("serializerOf")
    fun getSerializer(): Moshi = serializer

    /** Keeps the unlock answer of a chapter of the book; answers of other types are not kept. */
    fun putUnlockChapter(bookId: Int, unlock: Any?) {
        if (unlock !is AudioChapterDetailInfoModel) return
        prefs.edit().putString(
            "unlock:$bookId:${unlock.detail.chapterId}",
            serializer.adapter(AudioChapterDetailInfoModel::class.java).toJson(unlock)
        ).apply()
    }

    /** The kept unlock answer of the chapter, or null. */
    fun getUnlockChapter(bookId: Int, chapterId: Int): AudioChapterDetailInfoModel? =
        prefs.getString("unlock:$bookId:$chapterId", null)?.let {
            serializer.adapter(AudioChapterDetailInfoModel::class.java).fromJson(it)
        }

    /** Keeps the unlocked chapter's detail in the book's chapter store, under the chapter id. */
    fun putChapterDetail(bookId: Int, detail: AudioChapterDetailModel) {
        MMKV.mmkvWithID("book:$bookId:chapter")
            .encode(detail.chapterId.toString(), serializer.adapter(AudioChapterDetailModel::class.java).toJson(detail))
    }
}
