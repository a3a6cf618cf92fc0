package com.elritix.data.audio

import com.elritix.common.transform.ExceptionTransform
import domain.BookAudioRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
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
