/*
 * Runs as a side effect on a successful unlock reply: only status 1 stores the detail in the
 * book's cache, and other statuses are ignored.
 */
package com.elritix.data.audio

import com.elritix.data.audio.network.model.AudioChapterDetailInfoModel

/**
* 解锁成功后：将 detail 缓存到本地
*/
class UnlockSuccessHandler(
    private val repository: BookAudioDataRepository,
    private val bookId: Int
) : (AudioChapterDetailInfoModel) -> Unit {
    override fun invoke(detailInfo: AudioChapterDetailInfoModel) {
        if (detailInfo.status == 1) {
            repository.dataSource.cache.putChapterDetail(bookId, detailInfo.detail)
        }
    }
}
