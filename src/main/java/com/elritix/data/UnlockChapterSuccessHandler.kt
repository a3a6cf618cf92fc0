/*
 * Applies a chapter unlock response locally. Only when status is 1 does it update the stored
 * balance and, unless notCache is set, cache the chapter content and invalidate the cached
 * chapter-ids key.
 */
package com.elritix.data

import com.elritix.common.transform.CacheSync
import com.elritix.data.network.model.ChapterDetailNewModel

internal class UnlockChapterSuccessHandler(
    private val notCache: Boolean,
    private val repository: BookDataRepository,
    private val bookId: Int
) : (ChapterDetailNewModel) -> Unit {
    override fun invoke(it: ChapterDetailNewModel) {
        if (it.status == 1) {
            // Inside this let, it is the balance object, so userId, balance and coin are read from
            // it and not from the chapter model.
            it.balance?.let {
                repository.session.userDao.updateUserBalance(
                    it.userId,
                    it.balance,
                    it.coin
                )
            }
            if (!notCache) {
                repository.session.cache.saveUnlocked(bookId, it.content)
                CacheSync.invalidate(repository.cachedChapterIdsKey)
            }
        }
    }
}
