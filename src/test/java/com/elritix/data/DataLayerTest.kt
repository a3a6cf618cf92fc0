package com.elritix.data

import android.app.Application
import com.elritix.common.exception.ResolvedErrorException
import com.evbetor.app.injection.AppInjector
import config.MQAppConfig
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.Replacement
import java.util.concurrent.TimeUnit

/**
 * The data layer through the repositories AppInjector hands out, against the replacement server:
 * what one call stores, the next call returns; and the error paths the repositories resolve.
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {
    private val server get() = Replacement.server

    @Before
    fun start() {
        // The server is up and the legendnovel.server setting set before the app's first call.
        server
        if (!AppInjector.initialized) {
            AppInjector.initialize(RuntimeEnvironment.getApplication(), MQAppConfig("test", "data-layer", "en", "UTC", ""))
        }
    }

    private fun <T> Single<T>.error(): Throwable =
        test().also { it.await(10, TimeUnit.SECONDS) }.errors().single()

    private fun Completable.error(): Throwable =
        test().also { it.await(10, TimeUnit.SECONDS) }.errors().single()

    @Test
    fun aBooksDetailLoads() {
        val book = AppInjector.provideBookRepository().getBookDetail(1001).blockingGet()
        assertEquals("The Lighthouse Keeper's Daughter", book.name)
        assertEquals(5, book.chapterCount)
        // The book table keeps it for the shelf.
        assertEquals("The Lighthouse Keeper's Daughter", AppInjector.coreStore.database.appDatabase.bookDao().getBook(1001)?.name)
    }

    @Test
    fun aBookAddedToTheShelfIsListedAfter() {
        val userId = Replacement.signIn("shelf@example.com", "shelf456")
        AppInjector.provideBookRepository().getBookDetail(1003).blockingGet()
        val shelf = AppInjector.provideBookShelfRepository()
        shelf.addToDefaultLibrary(1003).blockingAwait()
        assertTrue(shelf.getBookShelf().blockingFirst().any { it.book.bookId == 1003 })
        assertEquals(1, server.store().account("u:$userId").shelf["1003"]!!["status"])
    }

    @Test
    fun aChapterBoughtFromTheBalanceOpensAndLowersTheBalance() {
        val userId = Replacement.signIn("shelf@example.com", "shelf456")
        val user = server.store().user(userId)
        val before = user.coins
        val shelf = AppInjector.provideBookShelfRepository()
        // 100205 costs 20 coins; the shelf user has no premium, so the coins pay it all.
        val chapter = shelf.getChapterContent(1002, 100205, false, true, true, "read", false).blockingGet()
        assertEquals(Replacement.chapterText(100205), chapter.content)
        assertEquals(before - 20, user.coins)
        assertEquals(before - 20, AppInjector.coreStore.cache.getInt("user_balance:$userId"))
        assertTrue(100205 in shelf.getSubscribedChapterIds(1002).blockingGet())
        // Read again, it is not paid twice.
        shelf.getChapterContent(1002, 100205, false, true, true, "read", false).blockingGet()
        assertEquals(before - 20, user.coins)
    }

    @Test
    fun readingTheBoughtChaptersKeepsTheServersAutoBuyChoice() {
        Replacement.signIn("shelf@example.com", "shelf456")
        val books = AppInjector.provideBookRepository()
        books.setAutoSubscribe(1002, true)
        // The server has no automatic buying on for this user, and its answer replaces the kept choice.
        books.getSubscriptionChapterIds(1002).blockingGet()
        assertTrue(1002 !in books.getAutoSubscribe().blockingFirst())
    }

    @Test
    fun aSignInKeepsItsUsersDetail() {
        AppInjector.coreStore.vipInfo = null
        // Sign-in times are whole seconds: a new second makes this sign-in the latest session.
        val second = System.currentTimeMillis() / 1000
        Replacement.waitUntil { System.currentTimeMillis() / 1000 > second }
        val userId = Replacement.signIn()
        Replacement.waitUntil { AppInjector.coreStore.vipInfo?.id == userId }
    }

    @Test
    fun aLockedChapterWithoutBuyingIsRefused() {
        Replacement.signIn("shelf@example.com", "shelf456")
        val error = AppInjector.provideBookShelfRepository()
            .getChapterContent(1001, 100105, false, true, false, "read", false).error()
        assertEquals(ResolvedErrorException.ERROR_NOT_SUBSCRIBE, (error as ResolvedErrorException).code)
    }

    @Test
    fun aWrongPasswordIsRefused() {
        val error = AppInjector.createGoldStore().emailLogin("reader@example.com", "not-the-password").error()
        assertEquals(4001, (error as ResolvedErrorException).code)
    }

    @Test
    fun aSearchIsKeptInTheHistory() {
        val search = AppInjector.createSearchRepository()
        search.clearSearchHistory()
        search.addKeywordHistory("lighthouse")
        search.addKeywordHistory("courier")
        assertEquals(listOf("courier", "lighthouse"), search.getSearchHistory().blockingFirst())
    }

    @Test
    fun aServerErrorReachesTheCallerResolved() {
        server.failNext(500)
        val error = AppInjector.provideBookRepository().getBookDetail(1001).error() as ResolvedErrorException
        assertEquals(-2, error.code)
        assertEquals(500, error.exCode)
    }

    @Test
    fun noNetworkReachesTheCallerAsAConnectionError() {
        // No kept connection: OkHttp retries a hang-up on a pooled connection once, on a fresh one it reports it.
        AppInjector.coreStore.network.client.httpClient.value.connectionPool.evictAll()
        server.dropNext()
        val error = AppInjector.provideBookRepository().getBookDetail(1001).error() as ResolvedErrorException
        assertEquals(ResolvedErrorException.ERROR_NETWORK, error.code)
    }

    @Test
    fun anExpiredSignInIsReportedToTheStore() {
        val userId = Replacement.signIn("shelf@example.com", "shelf456")
        server.store().expireTokensOf(userId)
        val error = AppInjector.createAccountRepository().updateUserBalance().error() as ResolvedErrorException
        assertEquals(5003, error.code)
        assertTrue(AppInjector.coreStore.tokenExpired)
    }

    /** Another account's books on this phone stay out of the signed-in account's default folder. */
    @Test
    fun theDefaultFolderListsOnlyTheSignedInAccountsBooks() {
        Replacement.signIn()
        AppInjector.provideBookRepository().getBookDetail(1005).blockingGet()
        AppInjector.createShelfStore().addToDefaultLibrary(1005).blockingAwait()
        Replacement.signIn("shelf@example.com", "shelf456")
        val shelf = AppInjector.createShelfStore()
        val own = shelf.getBookShelfAll().blockingFirst().map { it.book.bookId }.toSet()
        assertTrue(1005 !in own)
        val shown = shelf.getBookShelfFileWithFolderDefault("\u6211\u7684\u66f8\u67b6").blockingFirst().map { it.book.bookId }
        assertTrue("$shown", shown.all { it in own })
    }
}
