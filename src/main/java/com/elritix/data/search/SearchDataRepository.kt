package com.elritix.data.search

import androidx.room.RxRoom
import androidx.room.SharedSQLiteStatement
import androidx.room.x_2
import androidx.work.impl.model.b_2
import androidx.work.impl.model.s_2
import com.google.android.gms.internal.ads.y_2
import com.elritix.data.network.model.PaginationModel
import com.elritix.common.transform.RxStore
import com.elritix.data.search.database.AppDataBase
import com.elritix.data.search.database.AppDataBase_Impl
import com.elritix.data.search.network.model.SearchBookModel
import com.elritix.data.search.network.model.request.SearchModel
import group.deny.platform_google.TaggedHolder
import model.SearchKeywordHistory
import remote.Call
import search.api.SearchApi
import shared.IndexedStatement
import java.util.concurrent.TimeUnit

/**
 * Reads and writes search history through Room and search results through SearchApi. Every network
 * search maps the result page to its list of books.
 */
class SearchDataRepository(val store: SearchDependencies) {

    /**
     * One day in milliseconds, 24 × 60 × 60 × 1000 = 86,400,000.
     */
    val dayMillis = TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS)

    fun clearSearchHistory() {
        val dao = ((store.databaseHolder.source as TaggedHolder).instance as AppDataBase).searchDao()
        val db = dao.db as AppDataBase_Impl
        // Room rejects this blocking call when the thread already holds a suspending transaction.
        db.assertNotSuspendingTransaction()
        val clearStatement: SharedSQLiteStatement = dao.clearStatement as IndexedStatement
        // The statement is acquired before the transaction, and the outer finally returns it even
        // if the transaction throws.
        val statement = clearStatement.acquire()
        try {
            db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                // Ending without setTransactionSuccessful rolls back, so a failed delete leaves
                // the history unchanged.
                db.endTransaction()
            }
        } finally {
            clearStatement.release(statement)
        }
    }

    fun addKeywordHistory(keyword: String) {
        val dao = ((store.databaseHolder.source as TaggedHolder).instance as AppDataBase).searchDao()
        val history = SearchKeywordHistory()
        history.keyword = keyword
        val db = dao.db as AppDataBase_Impl
        db.assertNotSuspendingTransaction()
        // The insert runs in its own transaction, so a failure leaves no partial row.
        db.beginTransaction()
        try {
            (dao.insertionAdapter as b_2).f(history)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun searchBook(
        type: Int,
        authorId: String?,
        categoryId: String?,
        excludeCategoryId: String?,
        status: String?,
        isFree: Boolean?,
        paymentMethod: String?,
        page: Int?,
        size: Int?
    ): io.reactivex.Single<*> {
        val section = store.searchCache.sectionId()
        // a free search without a status falls back to the current section
        val newStatus = if (isFree == true && (status == null || status.isEmpty())) {
            section.toString()
        } else {
            status
        }
        // sections 1 and 2 are searched together
        val sectionFilter = if (section != 1 && section != 2) {
            // Any other section is searched on its own.
            intArrayOf(store.searchCache.sectionId())
        } else {
            intArrayOf(1, 2)
        }
        val call: Call<PaginationModel<SearchBookModel>> = (store.apiService.source as SearchApi).searchBooks(
            SearchModel(
                type,
                keyword = "",
                status = newStatus,
                keywordId = null,
                pn = page,
                size = size,
                paymentMethod = paymentMethod,
                authorId = authorId,
                cid = categoryId,
                excludeCategoryId = excludeCategoryId,
                sortCate = sectionFilter
            )
        )
        val source = y_2.g(call, call) as Call<*>
        // Only the page's data list is kept, with each entry converted by toBook.
        return source.map({ result: PaginationModel<SearchBookModel> -> result.data.map { pd -> pd.toBook() } })
    }

    fun searchBook(
        keyword: String,
        type: Int,
        size: Int?,
        page: Int?,
        status: String?,
        array: IntArray
    ): io.reactivex.Single<*> {
        val call: Call<PaginationModel<SearchBookModel>> = (store.apiService.source as SearchApi).searchBooks(
            SearchModel(
                type,
                keyword = keyword,
                status = status,
                pn = page,
                size = size,
                cid = "",
                sortCate = array
            )
        )
        val source = y_2.g(call, call) as Call<*>
        return source.map({ result: PaginationModel<SearchBookModel> -> result.data.map { pd -> pd.toBook() } })
    }

    fun searchCompletingBook(
        type: Int,
        section: Int?,
        categoryId: String?,
        size: Int?
    ): io.reactivex.Single<*> {
        // A null section falls back to the cached current section, and that one value fills both
        // status and sortCate.
        val newSectionId = section ?: store.searchCache.sectionId()
        val call: Call<PaginationModel<SearchBookModel>> = (store.apiService.source as SearchApi).searchBooks(
            SearchModel(
                type,
                status = newSectionId.toString(),
                pn = 2,
                size = size,
                cid = categoryId,
                sortCate = intArrayOf(newSectionId)
            )
        )
        val source = y_2.g(call, call) as Call<*>
        return source.map({ result: PaginationModel<SearchBookModel> -> result.data.map { pd -> pd.toBook() } })
    }

    fun searchFreeBook(
        type: Int,
        section: Int?
    ): io.reactivex.Single<*> {
        // As above, one section id drives both status and sortCate.
        val newSectionId = section ?: store.searchCache.sectionId()
        val call: Call<PaginationModel<SearchBookModel>> = (store.apiService.source as SearchApi).searchBooks(
            SearchModel(
                type,
                status = newSectionId.toString(),
                isFree = 1,
                sortCate = intArrayOf(newSectionId)
            )
        )
        val source = y_2.g(call, call) as Call<*>
        return source.map({ result: PaginationModel<SearchBookModel> -> result.data.map { pd -> pd.toBook() } })
    }

    fun getSearchHistory(): io.reactivex.Flowable<*> {
        val dao = ((store.databaseHolder.source as TaggedHolder).instance as AppDataBase).searchDao()
        // With the limit bound to 5 below, this returns at most the five rows with the highest
        // ids, highest first.
        val query = x_2.d(1, "select keyword from `search_keyword_history` order by id desc limit ?")
        query.H(1, 5)
        val tables = arrayOf("search_keyword_history")
        val callable = s_2(14, dao, query)
        // The Flowable queries again each time search_keyword_history is invalidated.
        return RxRoom.createFlowable(dao.db as AppDataBase_Impl, tables, callable)
    }

    fun searchHotBook(
        type: Int,
        section: Int?
    ): io.reactivex.Single<*> {
        val newSectionId = section ?: store.searchCache.sectionId()
        val call: Call<PaginationModel<SearchBookModel>> = (store.apiService.source as SearchApi).searchBooks(
            SearchModel(
                type,
                status = newSectionId.toString(),
                size = 3,
                sortCate = intArrayOf(newSectionId)
            )
        )
        val source = y_2.g(call, call) as Call<*>
        return source.map({ result: PaginationModel<SearchBookModel> -> result.data.map { pd -> pd.toBook() } })
    }

    fun searchHotWord(): io.reactivex.Flowable<*> {
        // The hot word request goes through RxStore under the "hot_words" key.
        return RxStore.load("hot_words") { (store.apiService.source as SearchApi).hotWords() }
    }
}
