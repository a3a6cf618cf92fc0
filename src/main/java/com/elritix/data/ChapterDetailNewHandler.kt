/*
 * Handles a chapter purchase/detail response. Status 1 means success: the chapter is saved to the
 * session cache and the cached-chapter-IDs key is synced. For any other status, a present balance
 * is still written. With shield set, codes 9006 and 9008 are cached the same way and the model is
 * returned; every other failure is thrown as a ResolvedErrorException.
 */
package com.elritix.data

import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.transform.CacheSync
import com.elritix.data.network.model.ChapterDetailNewModel

/**
 * Handler for processing ChapterDetailNewModel success response.
 * Handles balance updates and caching.
 */
private class ChapterDetailNewHandler(
    private val shield: Boolean,
    private val repository: BookDataRepository,
    private val bookId: Int
) : (ChapterDetailNewModel) -> Any {
    override fun invoke(it: ChapterDetailNewModel): Any {
        val status = it.status
        val detail = it.detail
        val balance = it.balance
        if (status == 1) {
            // On success the user balance is written only if the chapter was bought (bought == 1)
            // and the response carries a balance.
            if (detail.bought == 1 && balance != null) {
                repository.store.userDao.updateUserBalance(
                    userId = balance.userId,
                    balance = balance.balance,
                    freeCoin = balance.coin
                )
            }
            // Runs in this order: save the detail, then sync the cached chapter IDs key. The same
            // sequence is repeated in the shielded failure path.
            repository.store.sessionCache.saveChapterDetail(bookId, detail)
            CacheSync.sync(repository.cachedChapterIdsKey)
            // Unit marks a plain success, while the shielded path returns the model itself, so
            // callers can tell the two apart by type.
            return Unit
        } else {
            // On failure the balance is written whenever present, without checking bought.
            if (balance != null) {
                repository.store.userDao.updateUserBalance(
                    userId = balance.userId,
                    balance = balance.balance,
                    freeCoin = balance.coin
                )
            }
            // With shield true and code 9008, the chapter is cached and the model returned; with
            // shield false, the same code throws.
            if (shield && (it.code == 9006 || it.code == 9008)) {
                repository.store.sessionCache.saveChapterDetail(bookId, detail)
                CacheSync.sync(repository.cachedChapterIdsKey)
                return it
            } else {
                throw ResolvedErrorException(it.code, it.message)
            }
        }
    }
}
