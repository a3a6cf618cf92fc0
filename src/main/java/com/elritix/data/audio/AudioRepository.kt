package com.elritix.data.audio

import app.audio.AudioChapterUnlock
import com.elritix.common.transform.SingleErrorResolver
import com.elritix.data.audio.network.model.AudioRecommendListModel
import gi.x_2
import io.reactivex.internal.operators.single.f_2

class AudioRepository(val audioStore: AudioStore) {
    fun getAudioRecommendList(page: Int): f_2<*, *> {
        val single = audioStore.audioNetwork.service.getRecommendList(page, 6)
        return f_2(
            single,
            Function1Adapter(1) { model -> mapAudioRecommendModel(model as AudioRecommendListModel) },
            2
        )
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
    ): x_2<AudioChapterUnlock> {
        val deferred = io.reactivex.internal.operators.single.b_2(
            TryUnlockChapterCallable(
                this@AudioRepository,
                bookId,
                chapterId,
                useCache,
                autoPay
            ), 1
        )
        // Every unlock result, whether cached or fetched, goes through transformUnLockInfo.
        val subscribed = f_2(
            deferred,
            Function1Adapter(3) { unlock -> transformUnLockInfo(unlock as AudioChapterUnlock) },
            2
        ).k(pi.e.c)
        // Errors in the chain pass through SingleErrorResolver before they reach the caller.
        return SingleErrorResolver().a(subscribed) as x_2<AudioChapterUnlock>
    }
}
