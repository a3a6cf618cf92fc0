/*
 * Produces a Single of chapter audio info for one book and chapter, taken from the default MMKV
 * store when fresh and from the network otherwise. The model is cached as JSON under a key holding
 * the book, the chapter and the constant 2, which is also sent to the server. The fetch time lives
 * under one fixed key.
 */
package com.elritix.data.audio

import com.tencent.mmkv.MMKV
import com.elritix.common.transform.SingleErrorResolver
import com.squareup.moshi.JsonAdapter
import com.elritix.data.audio.cache.AudioCache
import com.elritix.data.audio.network.model.ChapterAudioInfoModel
import com.elritix.data.audio.network.model.ChapterAudioInfoModelJsonAdapter
import io.reactivex.Single
import java.util.concurrent.Callable

class ChapterAudioInfoCallable(
    val repository: AudioRepository,
    val bookId: Int,
    val chapterId: Int
) : Callable<Any> {
    override fun call(): Any {
        val key = "chapter_audio_timeline_model:$bookId:$chapterId:2"
        val cacheStore = repository.audioStore.permissionStore
        val cachedPlist = MMKV.defaultMMKV().decodeString(key) ?: ""
        val adapter: JsonAdapter<ChapterAudioInfoModel> = ChapterAudioInfoModelJsonAdapter(cacheStore.getSerializer())
        // Empty or blank text counts as no cache, and so does JSON that the adapter parses to
        // null.
        val cachedPair = cachedPlist.takeIf { it.isNotEmpty() && it.isNotBlank() }
            ?.let {
                adapter.fromJson(it)
            }
        // This timestamp key names no book or chapter, so freshness follows the latest fetch of
        // any chapter.
        val cachedTime = MMKV.defaultMMKV().decodeLong("chapter_audio_timeline_time:", 0L)
        val (time, cachedData) = Pair(cachedTime, cachedPair)

        // The cached timeline is used for one day; the stored time is in seconds.
        return if (cachedData != null &&
            System.currentTimeMillis() - time * 1000L <= 86400000L
        ) {
            // The cached path maps with ChapterAudioInfoMapper, while the network path maps with
            // ChapterAudioInfoTimelineMapper.
            Single.just(cachedData).map(Function1Adapter(6) { model -> ChapterAudioInfoMapper(model as ChapterAudioInfoModel) })
        } else {
            val single = repository.audioStore.audioNetwork.service.getChapterAudioInfoDetail(bookId, chapterId, 2)
            val cached = single.doOnSuccess(Function1Adapter(4) { data ->
                    val cache = repository.audioStore.permissionStore
                    val plist = ChapterAudioInfoModelJsonAdapter(cache.getSerializer()).toJson(data as ChapterAudioInfoModel)
                    MMKV.defaultMMKV().run {
                        encode("chapter_audio_timeline_model:$bookId:$chapterId:2", plist)
                        // Example: a stored 1,000 keeps the cache valid until the clock reads
                        // 1,000,000 + 86,400,000 ms.
                        encode("chapter_audio_timeline_time:", System.currentTimeMillis() / 1000L)
                    }
                })
            val resolved = SingleErrorResolver<ChapterAudioInfoModel>().resolveSingle(cached)
            resolved.map(Function1Adapter(5) { model -> ChapterAudioInfoTimelineMapper(model as ChapterAudioInfoModel) })
        }
    }
}
