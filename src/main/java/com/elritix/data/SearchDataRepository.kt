/*
 * Implements SearchRepository on top of the Store. Paged book searches go to the remote search
 * endpoint and pass through ErrorTransformers.single. The nested mapper objects then turn each
 * response into a PagedResult by giving toPageBean a list lambda over the same page. Search
 * history lives in the search_history table and is written, read and cleared through the
 * database's search history DAO, cast to SearchHistoryDaoImpl. Hot words are cached in preferences
 * per gender id together with their save time.
 */
package com.elritix.data

import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import com.elritix.data.network.model.PaginationModel
import com.elritix.data.search.network.model.SearchBookModel
import com.elritix.data.network.request.SearchModel
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function
import lib.app.main.mapper.parseJsonList
import lib.app.main.mapper.toBookGroup
import lib.app.main.mapper.toJsonList
import lib.app.main.mapper.toPageBean
import lib.core.data.Store
import lib.core.data.local.dao.SearchHistoryDaoImpl
import lib.core.data.local.dao.SearchHistoryQueryCallable
import lib.core.data.local.entity.SearchHistoryEntity
import lib.core.data.util.ErrorTransformers
import lib.core.data.util.RefreshBus
import app.bookstore.model.PagedResult as PageBean
import app.bookstore.model.SearchBook
import lib.core.domain.repository.SearchRepository
import java.util.concurrent.TimeUnit

class SearchDataRepository(val store: Store) : SearchRepository {

    /**
     * One day in milliseconds, 86,400,000, is the age after which cached hot words are fetched
     * again.
     */
    val cacheDuration: Long = TimeUnit.MILLISECONDS.convert(1L, TimeUnit.DAYS)

    override fun searchBook(
        keyword: String,
        page: Int,
        auto: Boolean,
        categoryId: Int?,
        mode: Int?
    ): Single<PageBean<SearchBook>> =
        (if (auto) store.preferences.genderId() else null).let { genderId ->
            store.remote.api.service()
                .search(SearchModel(page, null, keyword, genderId, mode, categoryId))
        }
            .compose(ErrorTransformers.single)
            .map(SearchBookMapper)

    override fun saveSearchKeyword(keyword: String) {
        // The cast fails with ClassCastException if the DAO is not a SearchHistoryDaoImpl, because
        // its db and insertionAdapter fields are needed.
        val dao = store.local.storage.database.searchHistoryDao() as SearchHistoryDaoImpl
        val entity = SearchHistoryEntity(null, keyword)
        // The assert comes before beginTransaction. If the insert throws, setTransactionSuccessful
        // is skipped, and endTransaction in the finally block closes the transaction without
        // committing.
        dao.db.assertNotSuspendingTransaction()
        dao.db.beginTransaction()
        try {
            dao.insertionAdapter.insert(entity)
            dao.db.setTransactionSuccessful()
        } finally {
            dao.db.endTransaction()
        }
    }

    override fun searchFreeBook(page: Int, genderId: Int?): Single<PageBean<SearchBook>> {
        // A null genderId falls back to the stored preference. For example, a null argument with a
        // stored gender of 2 sends 2.
        val gender = genderId ?: store.preferences.genderId()
        return store.remote.api.service()
            .search(SearchModel(page, null, null, gender, null, null, null, null, 1))
            .compose(ErrorTransformers.single)
            .map(FreeBookMapper)
    }

    override fun searchHotBook(page: Int, genderId: Int?): Single<PageBean<SearchBook>> {
        val gender = genderId ?: store.preferences.genderId()
        return store.remote.api.service()
            .search(SearchModel(page, null, null, gender, null, 3))
            .compose(ErrorTransformers.single)
            .map(HotBookMapper)
    }

    override fun getSearchHistory(count: Int?): Flowable<List<String>> {
        val dao = store.local.storage.database.searchHistoryDao() as SearchHistoryDaoImpl
        val query = RoomSQLiteQuery.acquire("select keyword from `search_history` order by id desc limit ?", 1)
        // The one placeholder is bound to count, so at most that many newest keywords come back;
        // with no count, the five newest.
        query.bindLong(1, count?.toLong() ?: 5L)
        // Listing search_history as the watched table makes Room run the callable again when that
        // table changes, such as after saveSearchKeyword or clearSearchHistory.
        return RxRoom.createFlowable(dao.db, false, arrayOf("search_history"), SearchHistoryQueryCallable(dao, query))
    }

    override fun searchCompletingBook(
        page: Int,
        genderId: Int?,
        keyword: String?,
        mode: Int?
    ): Single<PageBean<SearchBook>> {
        val gender = genderId ?: store.preferences.genderId()
        return store.remote.api.service()
            .search(SearchModel(page, null, null, gender, 2, mode, keyword))
            .compose(ErrorTransformers.single)
            .map(CompletingBookMapper)
    }

    override fun getAuthorOtherBooks(bookId: Int): Single<List<SearchBook>> =
        store.remote.api.service().authorOtherBook(bookId)
            .compose(ErrorTransformers.single)
            .map(AuthorBookMapper)

    override fun getHotWords(): Flowable<List<String>> =
        RefreshBus.instance.observe("hot_words") {
            val genderId = store.preferences.genderId()
            val preferences = store.preferences
            // The key includes the gender id, so each gender keeps its own word list and save time
            // under "hot_words:<id>" and "hot_words:<id>:time".
            val key = "hot_words:$genderId"
            val json = preferences.getString(key, "")
            // cached words with the time they were saved; a time of 0 means nothing is cached
            val cached: Pair<Long, List<String>> = if (json.isBlank()) {
                Pair(0L, emptyList())
            } else {
                val words = parseJsonList(preferences.provider.gson(), String::class.java, json)
                val time = preferences.getLong("$key:time", 0L)
                // A null parse result becomes an empty list, so callers get a list in every case.
                Pair(time, words ?: emptyList())
            }
            // refresh in the background when nothing is cached or the cache is older than a day
            if (cached.first == 0L || System.currentTimeMillis() - cached.first > cacheDuration) {
                store.remote.api.service().searchHotWords(genderId)
                    .doOnSuccess { words ->
                        val prefs = store.preferences
                        val wordsKey = "hot_words:$genderId"
                        val list = words.toList()
                        val wordsJson = toJsonList(prefs.provider.gson(), String::class.java, list)
                        prefs.putString(wordsKey, wordsJson)
                        prefs.putLong("$wordsKey:time", System.currentTimeMillis())
                        // After the new words and time are stored, notifyChanged is sent for the
                        // same "hot_words" key that this method observes.
                        RefreshBus.instance.notifyChanged("hot_words")
                    }
                    .compose(ErrorTransformers.single)
                    .subscribe()
            }
            cached.second
        }

    override fun clearSearchHistory() {
        val dao = store.local.storage.database.searchHistoryDao() as SearchHistoryDaoImpl
        dao.db.assertNotSuspendingTransaction()
        // The statement is acquired before the transaction and released in the finally block after
        // endTransaction, so it goes back even when the delete throws.
        val statement = dao.clearStatement.acquire()
        dao.db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            dao.db.setTransactionSuccessful()
        } finally {
            dao.db.endTransaction()
            dao.clearStatement.release(statement)
        }
    }

    /**
     * Maps a plain list, not a page, so no PagedResult wrapping is involved.
     */
    object AuthorBookMapper : Function<List<SearchBookModel>, List<SearchBook>> {

        override fun apply(models: List<SearchBookModel>): List<SearchBook> =
            models.map(SearchBookModel::toBookGroup)
    }

    object SearchBookMapper :
        Function<PaginationModel<SearchBookModel>, PageBean<SearchBook>> {

        override fun apply(it: PaginationModel<SearchBookModel>): PageBean<SearchBook> {
            // Each page mapper builds a lambda over the same page, and toPageBean combines the
            // page with those mapped items.
            return it.toPageBean(SearchBookListLambda2(it))
        }
    }

    object CompletingBookMapper :
        Function<PaginationModel<SearchBookModel>, PageBean<SearchBook>> {
        override fun apply(it: PaginationModel<SearchBookModel>): PageBean<SearchBook> {
            return it.toPageBean(SearchCompletingBookListLambda(it))
        }
    }

    object HotBookMapper : Function<PaginationModel<SearchBookModel>, PageBean<SearchBook>> {
        override fun apply(it: PaginationModel<SearchBookModel>): PageBean<SearchBook> {
            return it.toPageBean(SearchHotBookListLambda(it))
        }
    }

    object FreeBookMapper : Function<PaginationModel<SearchBookModel>, PageBean<SearchBook>> {
        override fun apply(it: PaginationModel<SearchBookModel>): PageBean<SearchBook> {
            return it.toPageBean(SearchFreeBookListLambda(it))
        }
    }
}
