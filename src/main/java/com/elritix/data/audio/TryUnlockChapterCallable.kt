/*
 * Decides how to unlock one audio chapter and returns the resulting Single typed as Any. It reads
 * the cached chapter detail from a per-book MMKV store keyed by chapter id and answers from that
 * cache when it holds unlock info. Otherwise it asks the network and saves each network answer
 * through putUnlockChapter before passing it on.
 */
package com.elritix.data.audio

import app.audio.AudioChapterUnlock
import com.tencent.mmkv.MMKV
import com.elritix.data.audio.cache.AudioCache
import com.elritix.data.audio.network.model.AudioChapterDetailModel
import com.elritix.data.audio.network.model.AudioChapterDetailModelJsonAdapter
import io.reactivex.Single
import mapper.toAudioChapterDetail
import java.util.concurrent.Callable

class TryUnlockChapterCallable(
    val repository: AudioRepository,
    val bookId: Int,
    val chapterId: Int,
    val useCache: Boolean,
    val autoPay: Boolean,
) : Callable<Any> {
    override fun call(): Any {
        val cache = repository.audioStore.permissionStore
        val mmkv = MMKV.mmkvWithID("book:${bookId}:chapter")
        val cachedJson = mmkv.decodeString(chapterId.toString())
        val json: AudioChapterDetailModel? = if (cachedJson == null) {
            null
        } else {
            AudioChapterDetailModelJsonAdapter(cache.getSerializer()).fromJson(cachedJson)
        }
        val handleSuccess: (Any?) -> Unit = { unlock ->
            repository.audioStore.permissionStore.putUnlockChapter(bookId, unlock)
        }
        // The network is used when nothing is cached, or when useCache is true and the cached
        // status equals 1; every other case checks unlockInfo.
        val single = if (json == null || (useCache && json.status == 1)) {
            val unlock = repository.audioStore.audioNetwork.unlockChapter(bookId, chapterId, autoPay)
            // handleSuccess runs before the value moves on, so the unlock is stored even if the
            // subscriber ignores it.
            val stored = unlock.doOnSuccess(Function1Adapter(7, handleSuccess))
            stored.map(Function1Adapter(8) { it })
        } else if (json.unlockInfo != null) {
            // A cached unlock reports success with actualUnlock false, a price of 0 and no
            // balance.
            Single.just(
                AudioChapterUnlock(
                    success = true,
                    code = 0,
                    desc = "",
                    content = json.toAudioChapterDetail(),
                    hint = null,
                    actualUnlock = false,
                    unlockPrice = 0,
                    balance = null
                )
            )
        } else {
            val unlock = repository.audioStore.audioNetwork.unlockChapter(bookId, chapterId, autoPay)
            val stored = unlock.doOnSuccess(Function1Adapter(9, handleSuccess))
            stored.map(Function1Adapter(2) { it })
        }
        return single
    }

}
