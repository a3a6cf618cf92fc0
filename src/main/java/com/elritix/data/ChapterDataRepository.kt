package com.elritix.data

import app.bookstore.model.CatalogItem
import app.bookstore.model.ChapterFetchResult
import com.elritix.common.transform.resolve
import com.elritix.data.network.model.BalanceModel
import com.elritix.data.network.request.ChapterBatchModel
import com.elritix.domain.model.Balance
import com.elritix.domain.model.BookExtension
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import mapper.toBalance
import mapper.toChapterDetail
import mapper.toChapterUnlockHint

class ChapterDataRepository(private val coreStore: CoreStore) : ChapterRepository {

    override fun getChapter(bookId: Int, chapterId: Int, autoSubscribe: Boolean, readingMethod: String): Single<ChapterFetchResult> =
        coreStore.network.getChapterNew(autoSubscribe, readingMethod, false, bookId, chapterId)
            .map { model ->
                model.balance?.let { saveBalance(it) }
                val detail = model.detail.toChapterDetail()
                detail.price = model.price
                ChapterFetchResult(
                    chapter = detail,
                    isReady = model.status == 1,
                    unlockPrice = model.price,
                    actualUnlock = detail.bought,
                    autoLocked = detail.bought,
                    code = model.code,
                    desc = model.message,
                    hint = model.hint?.toChapterUnlockHint(),
                    balance = model.balance?.toBalance()
                )
            }
            .subscribeOn(Schedulers.io())
            .resolve()

    override fun getCatalog(bookId: Int): Single<List<CatalogItem>> =
        coreStore.network.api.getChapterList(bookId, 0, null)
            .map { catalog ->
                catalog.chapters.mapIndexed { index, c ->
                    CatalogItem(
                        id = c.id, chapterId = c.id, bookId = bookId, name = c.title, index = index,
                        vip = c.vip, price = c.price, lockType = if (c.vip == 1) 1 else 0,
                        wordCount = c.wordCount, updateTime = c.pubTime.toLong()
                    )
                }
            }
            .subscribeOn(Schedulers.io())
            .resolve()

    override fun subscribeChapters(bookId: Int, chapterIds: IntArray, useBalance: Boolean): Single<Balance> =
        coreStore.network.api.batchSubscribeChapter(ChapterBatchModel(bookId, chapterIds, useBalance, 0))
            .flatMap { coreStore.network.getUserBalance(null) }
            .map { balance ->
                saveBalance(balance)
                balance.toBalance()
            }
            .subscribeOn(Schedulers.io())
            .resolve()

    override fun observeBookExtension(bookId: Int): Flowable<BookExtension> = BookDataRepository(coreStore).getBookExtension(bookId)

    override fun observeDefaultFolderName(): Flowable<String> =
        BookShelfDataRepository(coreStore).getDefaultFolder().map { folders -> folders.firstOrNull()?.book?.folderName ?: "" }

    override fun addToBookshelf(bookId: Int): Completable = BookShelfDataRepository(coreStore).addToDefaultLibrary(bookId)

    /** Keeps the signed-in user's stored coins in step with what the server says is left. */
    private fun saveBalance(balance: BalanceModel) {
        val dao = coreStore.database.db.target.userDao()
        val user = dao.getLoginUser() ?: return
        if (user.coin != balance.coins || user.premium != balance.premium) {
            user.coin = balance.coins
            user.premium = balance.premium
            dao.update(user)
        }
    }
}
