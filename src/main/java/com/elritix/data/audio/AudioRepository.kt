/*
 * Gives the audio screens recommendation lists and chapter unlock results, built from AudioStore's
 * network service and caches. An unlock request runs TryUnlockChapterCallable inside Single.defer
 * on the io scheduler. Its result, either a server model or an already built AudioChapterUnlock,
 * is converted into one AudioChapterUnlock before SingleErrorResolver handles errors.
 */
package com.elritix.data.audio

import app.audio.AudioChapterUnlock
import com.elritix.common.transform.SingleErrorResolver
import com.elritix.data.audio.network.model.AudioRecommendListModel
import io.reactivex.Single
import mapper.toChapterUnlock

class AudioRepository(val audioStore: AudioStore) {
    val store: AudioStore get() = audioStore

    private fun mapAudioRecommendModel(model: AudioRecommendListModel) = AudioRecommendListMapper(model)

    /**
     * A server answer becomes an [AudioChapterUnlock], with where to play an unlocked chapter read
     * from its content; one built from the cache passes through.
     */
    private fun transformUnLockInfo(unlock: Any): AudioChapterUnlock {
        if (unlock is AudioChapterUnlock) return unlock
        // Anything other than the two handled types fails this cast with an exception inside the
        // map step.
        val chapterUnlock = TryUnlockChapterMapper((unlock as com.elritix.data.audio.network.model.AudioChapterDetailInfoModel).toChapterUnlock())
        return AudioChapterUnlock(
            success = chapterUnlock.isUnlock,
            code = chapterUnlock.code,
            desc = chapterUnlock.message,
            content = chapterUnlock.detail,
            hint = chapterUnlock.hint,
            actualUnlock = chapterUnlock.isUnlock,
            unlockPrice = chapterUnlock.price,
            balance = chapterUnlock.balance
        )
    }

    fun getAudioRecommendList(page: Int): Single<*> {
        val single = audioStore.audioNetwork.service.getAudioRecommendList(page, 6)
        return single.map(Function1Adapter(1) { model -> mapAudioRecommendModel(model as AudioRecommendListModel) })
    }

    /** The books recommended beside [bookId] on the player screen. */
    fun getRecommendBooks(bookId: Int): Single<List<app.audio.AudioOtherBook>> =
        getAudioRecommendList(bookId).map { (it as app.audio.AudioRecommendList).list.filterIsInstance<app.audio.AudioOtherBook>() }

    fun tryUnlockChapter(
        bookId: Int,
        chapterId: Int,
        autoPay: Boolean,
        useCache: Boolean
    ): Single<AudioChapterUnlock> {
        // Deferring runs the callable once per subscription, so the cached chapter is read when a
        // subscriber arrives, not when this method is called.
        val deferred = Single.defer<Any> {
            TryUnlockChapterCallable(
                this@AudioRepository,
                bookId,
                chapterId,
                useCache,
                autoPay
            ).call() as io.reactivex.SingleSource<Any>
        }
        // subscribeOn moves the cache read and the start of the request onto the io scheduler; a
        // null result fails at the non-null assertion.
        val subscribed = deferred.map(Function1Adapter(3) { unlock -> transformUnLockInfo(unlock!!) }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
        return SingleErrorResolver<Any?>().resolveSingle(subscribed) as Single<AudioChapterUnlock>
    }
}
