package com.elritix.data.audio

import com.elritix.common.transform.ExceptionTransform
import domain.BookAudioRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import mapper.toChapterUnlock
import app.audio.ChapterAudioInfo
import app.audio.AudioRecommendList
import com.elritix.domain.audio.model.ChapterUnlock

class BookAudioDataRepository(
    val dataSource: BookAudioDataSource
) : BookAudioRepository {

    // 一天的毫秒数
    val cacheExpireMillis: Long = 86400000L

    override fun tryUnlockChapter(
        bookId: Int,
        chapterId: Int,
        useBalance: Boolean,
        useVoucher: Boolean
    ): Single<ChapterUnlock> {
        // The source and TryUnlockChapterMapper both run on the io scheduler, and errors leave
        // through ExceptionTransform.
        return Single.create(TryUnlockChapterSource(this, bookId, chapterId, useVoucher, useBalance))
            .map(TryUnlockChapterMapper)
            .subscribeOn(Schedulers.io())
            .compose(ExceptionTransform.singleTransformer())
    }

    fun getAudioRecommendList(bookId: Int): Single<AudioRecommendList> {
        // No scheduler or error transform is applied here, so this runs on the caller's thread.
        return dataSource.remote.api.getAudioRecommendList(bookId, 6).map(AudioRecommendListMapper)
    }
}

/**
 * Asks the server to unlock the chapter. A successful answer (status 1) is cached for the book
 * before it is handed on as a [ChapterUnlock].
 */
class TryUnlockChapterSource(
    private val repository: BookAudioDataRepository,
    private val bookId: Int,
    private val chapterId: Int,
    private val useVoucher: Boolean,
    private val useBalance: Boolean
) : SingleOnSubscribe<ChapterUnlock> {
    override fun subscribe(emitter: SingleEmitter<ChapterUnlock>) {
        // The unlock call carries a single flag (auto_subscribe); useBalance is sent as it.
        val disposable = repository.dataSource.remote.unlockChapter(bookId, chapterId, useBalance)
            .doOnSuccess(UnlockSuccessHandler(repository, bookId))
            .subscribe({ emitter.onSuccess(it.toChapterUnlock()) }, { emitter.tryOnError(it) })
        emitter.setDisposable(disposable)
    }
}

/**
 * Fetches the unlocked chapter's audio timeline (audio type 2), caches it, and hands it on as a
 * [ChapterAudioInfo]. An empty timeline fails in ChapterAudioInfoCacher.
 */
class UnlockChapterSource(
    private val repository: BookAudioDataRepository,
    private val bookId: Int,
    private val chapterId: Int
) : SingleOnSubscribe<ChapterAudioInfo> {
    override fun subscribe(emitter: SingleEmitter<ChapterAudioInfo>) {
        val disposable = repository.dataSource.remote.api.getChapterAudioInfoDetail(bookId, chapterId, AUDIO_TYPE)
            .doOnSuccess(ChapterAudioInfoCacher(repository, bookId, chapterId, AUDIO_TYPE))
            .map(ChapterAudioInfoTimelineMapper)
            .subscribe({ emitter.onSuccess(it) }, { emitter.tryOnError(it) })
        emitter.setDisposable(disposable)
    }

    private companion object {
        const val AUDIO_TYPE = 2
    }
}
