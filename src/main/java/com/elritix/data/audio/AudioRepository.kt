package com.elritix.data.audio

import app.audio.AudioChapterUnlock
import com.elritix.common.transform.SingleErrorResolver
import com.elritix.data.audio.network.model.AudioRecommendListModel
import io.reactivex.Single

class AudioRepository(val audioStore: AudioStore) {
    fun getAudioRecommendList(page: Int): Single<*> {
        val single = audioStore.audioNetwork.service.getRecommendList(page, 6)
        return single.map(Function1Adapter(1) { model -> mapAudioRecommendModel(model as AudioRecommendListModel) })
    }

    /**
     * Here autoPay comes before useCache, but TryUnlockChapterCallable takes useCache first, so
     * the call passes them in the callable's order.
     */
    fun tryUnlockChapter(
        bookId: Int,
        chapterId: Int,
        autoPay: Boolean,
        useCache: Boolean
    ): Single<AudioChapterUnlock> {
        val deferred = Single.defer<Any> {
            TryUnlockChapterCallable(
                this@AudioRepository,
                bookId,
                chapterId,
                useCache,
                autoPay
            ).call() as io.reactivex.SingleSource<Any>
        }
        // Every unlock result, whether cached or fetched, goes through transformUnLockInfo.
        val subscribed = deferred.map(Function1Adapter(3) { unlock -> transformUnLockInfo(unlock as AudioChapterUnlock) }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
        // Errors in the chain pass through SingleErrorResolver before they reach the caller.
        return SingleErrorResolver().a(subscribed) as Single<AudioChapterUnlock>
    }
}
