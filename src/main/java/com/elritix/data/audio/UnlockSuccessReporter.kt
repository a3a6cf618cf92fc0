/*
 * Side-effect step for an unlock reply: when status equals 1 it writes the detail to the data
 * source cache under bookId, and otherwise it does nothing.
 */
package com.elritix.data.audio

import com.elritix.data.audio.network.model.AudioChapterDetailInfoModel

/**
 * 解锁成功后：将 detail 写入本地缓存
 */
class UnlockSuccessReporter(
    private val repository: BookAudioDataRepository,
    private val bookId: Int
) : (AudioChapterDetailInfoModel) -> Unit {
    override fun invoke(detailInfo: AudioChapterDetailInfoModel) {
        if (detailInfo.status == 1) {
            repository.dataSource.cache.putChapterDetail(bookId, detailInfo.detail)
        }
    }
}
