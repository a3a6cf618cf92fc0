/*
 * Turns an unlock outcome into a ChapterUnlockResult and fits a flatMap step. An unlocked chapter
 * has its audio timeline fetched on the io scheduler and combined with the unlock; a locked one
 * gets an immediate result with null audioInfo.
 */
package com.elritix.data.audio

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers
import mapper.toChapterUnlockResult
import com.elritix.domain.audio.model.ChapterUnlock
import app.bookstore.model.ChapterUnlockResult

class UnlockChapterFlow(
    private val repository: BookAudioDataRepository,
    private val bookId: Int,
    private val chapterId: Int
) : (ChapterUnlock) -> SingleSource<out ChapterUnlockResult> {
    override fun invoke(chapterUnlock: ChapterUnlock): SingleSource<out ChapterUnlockResult> {
        if (chapterUnlock.isUnlock) {
            // Any fetch failure, including the empty-timeline error, falls back to the result with
            // null audioInfo, so errors from this branch don't reach the subscriber.
            return Single.create(UnlockChapterSource(repository, bookId, chapterId))
                .subscribeOn(Schedulers.io())
                .map(UnlockResultCombiner(chapterUnlock))
                .onErrorResumeNext(
                    Single.just(chapterUnlock.toChapterUnlockResult(audioInfo = null))
                )
        } else {
            return Single.just(chapterUnlock.toChapterUnlockResult(audioInfo = null))

        }
    }
}
