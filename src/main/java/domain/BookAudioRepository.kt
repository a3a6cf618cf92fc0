package domain

import com.elritix.domain.audio.model.ChapterUnlock
import io.reactivex.Single

/** The audio book calls the player's unlock flow needs. */
interface BookAudioRepository {
    fun tryUnlockChapter(bookId: Int, chapterId: Int, useBalance: Boolean, useVoucher: Boolean): Single<ChapterUnlock>
}
