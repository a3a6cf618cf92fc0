/*
 * Checks a fetched chapter audio timeline and saves it as JSON to the default MMKV store, using
 * the cache client's serializer. An empty timePoints list throws with code -2 instead, so nothing
 * is written.
 */
package com.elritix.data.audio

import com.tencent.mmkv.MMKV
import com.elritix.common.exception.ResolvedErrorException
import com.elritix.data.audio.cache.AudioCacheClient
import com.elritix.data.audio.network.model.ChapterAudioInfoModel
import com.elritix.data.audio.network.model.ChapterAudioInfoModelJsonAdapter

class ChapterAudioInfoCacher(
    private val repository: BookAudioDataRepository,
    private val bookId: Int,
    private val chapterId: Int,
    private val audioType: Int
) : (ChapterAudioInfoModel) -> Unit {
    override fun invoke(model: ChapterAudioInfoModel) {
        if (model.info.timePoints.isEmpty()) {
            throw ResolvedErrorException(-2, "The timePoints is empty")
        } else {
            val cache = repository.dataSource.cache
            val adapter = ChapterAudioInfoModelJsonAdapter(cache.client.serializer)
            val json = adapter.toJson(model)
            // This key is fixed, so it holds only the latest save time in whole seconds; for
            // example, 1700000000123 ms is stored as 1700000000.
            MMKV.defaultMMKV().encode("chapter_audio_timeline_time:", System.currentTimeMillis() / 1000)
            MMKV.defaultMMKV().encode("chapter_audio_timeline_model:$bookId:$chapterId:$audioType", json)
        }

    }
}
