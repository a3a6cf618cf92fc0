/*
 * Fetches account history pages from the network API, one page per call, and turns each response
 * into the list the caller gets. Each method passes the page number, plus fixed numbers (15 or 16)
 * or the caller's own values, to one endpoint. It then runs the result through transform() and
 * maps it with one of the mapper lambdas at the bottom. The mappers are properties set at
 * construction, so they exist before any method can use them.
 */
package com.elritix.data

import com.elritix.data.network.model.BatchSubscribeDetailModel
import com.elritix.data.network.model.CostBookModel
import com.elritix.data.network.model.CostDetailModel
import com.elritix.data.network.model.PremiumModel
import com.elritix.data.network.model.PurchaseDetailModel
import com.elritix.data.network.model.RewardDetailModel
import com.elritix.data.transform.PremiumLogTransform
import com.elritix.common.transform.transform
import io.reactivex.Single
import app.bookstore.model.CostDetail
import app.bookstore.model.RecordDetail
import app.bookstore.model.RewardDetail
import app.bookstore.model.SubscribeRecord

class AccountDetailRepository(val coreStore: CoreStore) {
    fun listPremiumLog(page: Int): Single<List<PremiumModel>> {
        // Only the premium log goes through PremiumLogTransform, built with coreStore, before its
        // identity mapper.
        return coreStore.network.api.getSubscriptionFreePackages(page, 15).transform().compose(PremiumLogTransform(coreStore)).map(premiumLogMapper)
    }

    fun listOldPremiumLog(page: Int): Single<List<PremiumModel>> {
        return coreStore.network.api.getUserPremiumMore(page, 15).transform().map(oldPremiumLogMapper)
    }

    fun listCostBooks(page: Int): Single<List<SubscribeRecord>> {
        return coreStore.network.api.getBuyBooksList(page, 16).transform().map(costBooksMapper)
    }

    /**
     * Here the page size comes from the caller, and a fixed 16 is sent as the third argument.
     */
    fun listCostBookDetail(page: Int, pageSize: Int): Single<List<CostDetail>> {
        return coreStore.network.api
            .getCostDetail(page, pageSize, 16)
            .transform()
            .map(costBookDetailMapper)
    }

    /**
     * type is passed to batchSubscribePage unchanged; no value is checked here.
     */
    fun listBatchSubscribeDetail(
        page: Int,
        pageSize: Int,
        type: Int,
    ): Single<List<RecordDetail>> {
        return coreStore.network.api
            .batchSubscribePage(page, pageSize, type)
            .transform()
            .map(batchSubscribeDetailMapper)
    }

    fun listPurchaseDetail(page: Int): Single<List<PurchaseDetailModel>> {
        return coreStore.network.api.getBuyDetailList(page, 15).transform().map(purchaseDetailMapper)
    }

    fun listRewardLog(page: Int): Single<List<RewardDetail>> {
        return coreStore.network.api.getRewardList(page, 15).transform().map(rewardLogMapper)
    }

    /** The account history pages are shown as the server sends them: each step passes its list on. */
    private val premiumLogMapper: (List<PremiumModel>) -> List<PremiumModel> = { it }
    private val oldPremiumLogMapper: (List<PremiumModel>) -> List<PremiumModel> = { it }
    private val costBooksMapper: (List<CostBookModel>) -> List<SubscribeRecord> = { list ->
        list.map {
            SubscribeRecord(bookId = it.bookId, bookName = it.bookName, bookType = it.bookType, cover = it.cover,
                chapterCount = it.chapterCount, coin = it.coin, premium = it.premium, time = it.time, type = it.type,
                vip = it.vip, wholeBook = it.wholeBook)
        }
    }
    private val costBookDetailMapper: (List<CostDetailModel>) -> List<CostDetail> = { list ->
        list.map {
            // The last field is the entry's own id for batch entries and 0 otherwise: id 42 with
            // batch true gives 42, and with batch false gives 0.
            CostDetail(it.id, it.bookId, it.bookName, it.chapterTitle, it.coin, it.premium, it.time, it.type, it.batch,
                if (it.batch) it.id else 0)
        }
    }
    /**
     * Only bookName, time, coin and premium of each batch entry are kept.
     */
    private val batchSubscribeDetailMapper: (List<BatchSubscribeDetailModel>) -> List<RecordDetail> = { list ->
        list.map { RecordDetail(it.bookName, it.time, it.coin, it.premium) }
    }
    private val purchaseDetailMapper: (List<PurchaseDetailModel>) -> List<PurchaseDetailModel> = { it }
    private val rewardLogMapper: (List<RewardDetailModel>) -> List<RewardDetail> = { list ->
        list.map { RewardDetail(id = it.id, bookId = it.bookId, bookName = it.bookName, name = it.name, coin = it.coin, time = it.time) }
    }
}
