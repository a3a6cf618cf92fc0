/*
 * Builds requests for the remote book search and turns their pages into results, and keeps the
 * local keyword history. Each search method fills a SearchModel for store.apiService.search and
 * chooses the section filter sortCate and the status for it. It passes the Single through
 * ExceptionTransform.transformer(), then maps each PaginationModel either to a plain list of
 * simple book items or to a BookListPage that keeps total and next. When the caller gives no
 * section, it is read from store.searchCache. Keyword history goes through the Room searchDao, and
 * hot words go through RxStore.load.
 */
package com.elritix.data.search

import com.elritix.data.network.model.PaginationModel
import com.elritix.common.transform.ExceptionTransform
import com.elritix.common.transform.RxStore
import io.reactivex.Single
import com.elritix.data.search.network.model.SearchBookModel
import com.elritix.data.search.network.model.request.SearchModel
import java.util.concurrent.TimeUnit
import mapper.toSimpleBookItem

/**
 * The class keeps no search state of its own, and each call reads the section from the cache when
 * it runs, so a section change shows in the next request.
 */
class SearchDataRepository(val store: SearchDependencies) {

    /**
     * The number of milliseconds in one day: 86,400,000.
     */
    val dayMillis = TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS)

    fun clearSearchHistory() {
        // The delete runs in its own transaction, so a failed delete leaves the history unchanged.
        store.database.searchDao().clear()
    }

    /**
     * Each call adds a new row, which gets the next AUTOINCREMENT id; getSearchHistory orders by
     * that id.
     */
    fun addKeywordHistory(keyword: String) {
        store.database.searchDao().insertKeyword(keyword)
    }

    /**
     * The keyword is sent empty, so only the author, category, status, payment and free filters
     * choose the books; the Single gives the page's items alone, without total or next.
     */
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
        // The section is read once here for the status fallback; for example, isFree true, status
        // "" and section 3 send status "3".
        val section = store.searchCache.sectionId()
        // a free search without a status falls back to the current section
        val newStatus = if (isFree == true && (status == null || status.isEmpty())) {
            section.toString()
        } else {
            status
        }
        // sections 1 and 2 are searched together
        val sectionFilter = if (section != 1 && section != 2) {
            intArrayOf(store.searchCache.sectionId())
        } else {
            intArrayOf(1, 2)
        }
        val call: Single<PaginationModel<SearchBookModel>> = store.apiService.search(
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
        val source = call.compose(ExceptionTransform.transformer())
        // Only result.data is kept; total and next are dropped, and each entry goes through
        // toSimpleBookItem.
        return source.map { result: PaginationModel<SearchBookModel> -> result.data.map { pd -> pd.toSimpleBookItem() } }
    }

    /**
     * The caller picks the sections through array, so the section cache is not read; cid is sent
     * as an empty string, and no author, payment or free filter is set.
     */
    fun searchBook(
        keyword: String,
        type: Int,
        size: Int?,
        page: Int?,
        status: String?,
        array: IntArray
    ): io.reactivex.Single<*> {
        val call: Single<PaginationModel<SearchBookModel>> = store.apiService.search(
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
        val source = call.compose(ExceptionTransform.transformer())
        return source.map { result: PaginationModel<SearchBookModel> -> result.data.map { pd -> pd.toSimpleBookItem() } }
    }

    /**
     * One page of the books that match keyword (any book when it is empty), in the given sort,
     * status, genre and free filters, in the given section alone (when null, the current one, sections
     * 1 and 2 together); the page's next is the page to ask for after it (negative at the end).
     */
    fun searchBookPage(keyword: String, sort: Int, status: String?, page: Int, size: Int, isFree: Int? = null, categoryId: String? = null, sectionId: Int? = null): Single<app.bookstore.model.BookListPage> {
        // An explicit sectionId is searched alone, even when it is 1 or 2. For example, sectionId
        // 1 gives [1]; null with cache 2 gives [1, 2]; null with cache 4 gives [4].
        val section = sectionId ?: store.searchCache.sectionId()
        val call: Single<PaginationModel<SearchBookModel>> = store.apiService.search(
            SearchModel(
                sort,
                keyword = keyword,
                status = status,
                pn = page,
                size = size,
                cid = categoryId,
                isFree = isFree,
                sortCate = if (sectionId != null || (section != 1 && section != 2)) intArrayOf(section) else intArrayOf(1, 2)
            )
        )
        // Each SearchBookModel is copied field by field: words becomes wordCount, className
        // becomes category and subclassName becomes subCategory. Only the vert image of the cover
        // is kept, and a null cover stays null.
        return call.compose(ExceptionTransform.transformer()).map { result: PaginationModel<SearchBookModel> ->
            app.bookstore.model.BookListPage(
                list = result.data.map {
                    app.bookstore.model.SearchBook(
                        bookId = it.bookId, sectionId = it.sectionId, name = it.name, authorName = it.authorName,
                        label = it.label, intro = it.intro, wordCount = it.words, status = it.status, tags = it.tags,
                        bookTag = it.bookTag, category = it.className, subCategory = it.subclassName,
                        cover = it.cover?.let { c -> com.elritix.domain.model.Image(vert = c.vert) }, score = it.score,
                        totalPv = it.totalPv, vipBookLabel = it.vipBookLabel, sourceTotalPv = it.sourceTotalPv,
                        traceId = it.traceId
                    )
                },
                total = result.total,
                next = result.next
            )
        }
    }

    /**
     * One page (from 1) of the books in the sections [sortCate] that match keyword, in the given
     * status and sort (the audio search asks for its section [section], 5, this way).
     */
    @Suppress("UNUSED_PARAMETER")
    fun searchBooks(keyword: String, page: Int, status: Int?, sort: Int?, section: String, sortCate: IntArray): Single<app.bookstore.model.BookListPage> =
        store.apiService.search(
            SearchModel(sort ?: 0, keyword = keyword, status = status?.toString(), pn = page, size = 20, sortCate = sortCate)
        ).compose(ExceptionTransform.transformer()).map { result: PaginationModel<SearchBookModel> ->
            app.bookstore.model.BookListPage(
                list = result.data.map {
                    // The same field copy as in searchBookPage. Here the page size is fixed at 20,
                    // a null sort becomes 0, the status number is sent as text, and section is not
                    // part of the request.
                    app.bookstore.model.SearchBook(
                        bookId = it.bookId, sectionId = it.sectionId, name = it.name, authorName = it.authorName,
                        label = it.label, intro = it.intro, wordCount = it.words, status = it.status, tags = it.tags,
                        bookTag = it.bookTag, category = it.className, subCategory = it.subclassName,
                        cover = it.cover?.let { c -> com.elritix.domain.model.Image(vert = c.vert) }, score = it.score,
                        totalPv = it.totalPv, vipBookLabel = it.vipBookLabel, sourceTotalPv = it.sourceTotalPv,
                        traceId = it.traceId
                    )
                },
                total = result.total,
                next = result.next
            )
        }

    /**
     * One page (from 0) of the books of the genre groupId in a section, in the genre list's filters:
     * its sort row's value comes as wordCountMax and its status row's as wordCountMin.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getGenreMoreSearchResult(page: Int, groupId: String, section: String, wordCountMax: Int?, wordCountMin: Int?): Single<app.bookstore.model.BookListPage> =
        searchBookPage("", wordCountMax ?: 0, wordCountMin?.toString(), page + 1, 20, categoryId = groupId)

    /**
     * The section id is sent both as the status and as the only entry of sortCate, and the page is
     * always 2. For example, a null section with cache 3 sends status "3", sortCate [3] and pn 2.
     */
    fun searchCompletingBook(
        type: Int,
        section: Int?,
        categoryId: String?,
        size: Int?
    ): io.reactivex.Single<*> {
        // A null section falls back to the cached current section.
        val newSectionId = section ?: store.searchCache.sectionId()
        val call: Single<PaginationModel<SearchBookModel>> = store.apiService.search(
            SearchModel(
                type,
                status = newSectionId.toString(),
                pn = 2,
                size = size,
                cid = categoryId,
                sortCate = intArrayOf(newSectionId)
            )
        )
        val source = call.compose(ExceptionTransform.transformer())
        return source.map { result: PaginationModel<SearchBookModel> -> result.data.map { pd -> pd.toSimpleBookItem() } }
    }

    /**
     * The request has isFree 1 and only the chosen section, with the section id as its status; no
     * page or size is sent.
     */
    fun searchFreeBook(
        type: Int,
        section: Int?
    ): io.reactivex.Single<*> {
        val newSectionId = section ?: store.searchCache.sectionId()
        val call: Single<PaginationModel<SearchBookModel>> = store.apiService.search(
            SearchModel(
                type,
                status = newSectionId.toString(),
                isFree = 1,
                sortCate = intArrayOf(newSectionId)
            )
        )
        val source = call.compose(ExceptionTransform.transformer())
        return source.map { result: PaginationModel<SearchBookModel> -> result.data.map { pd -> pd.toSimpleBookItem() } }
    }

    fun getSearchHistory(): io.reactivex.Flowable<List<String>> {
        // At most the five latest keywords, highest id first; the Flowable queries again each time
        // search_keyword_history changes.
        return store.database.searchDao().observeKeywords(5)
    }

    /**
     * The request asks for three books from the chosen section, with the section id as the status;
     * no page is sent.
     */
    fun searchHotBook(
        type: Int,
        section: Int?
    ): io.reactivex.Single<*> {
        val newSectionId = section ?: store.searchCache.sectionId()
        val call: Single<PaginationModel<SearchBookModel>> = store.apiService.search(
            SearchModel(
                type,
                status = newSectionId.toString(),
                size = 3,
                sortCate = intArrayOf(newSectionId)
            )
        )
        val source = call.compose(ExceptionTransform.transformer())
        return source.map { result: PaginationModel<SearchBookModel> -> result.data.map { pd -> pd.toSimpleBookItem() } }
    }

    fun searchHotWord(): io.reactivex.Flowable<*> {
        // The section is read inside the lambda, so it is the section current when RxStore.load
        // runs the request.
        return RxStore.load("hot_words") { store.apiService.searchHotWords(store.searchCache.sectionId()) }
    }
}
