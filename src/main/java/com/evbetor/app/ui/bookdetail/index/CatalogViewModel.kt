package com.evbetor.app.ui.bookdetail.index

import app.bookstore.model.Book2
import app.bookstore.model.CatalogItem
import com.evbetor.app.DisposableViewModel
import com.evbetor.app.injection.AppInjector
import com.elritix.data.BookDataRepository
import com.elritix.data.UserDataRepository
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The chapter list of one book with what the catalog marks on it: the chapters the reader has
 * bought (and whether that is the whole book) and the chapters kept on this device.
 */
class CatalogViewModel(
    val bookId: Int,
    val bookRepo: BookDataRepository,
    val userRepo: UserDataRepository
) : DisposableViewModel(5) {
    /** Set once the chapter list has loaded; downloading waits for it. */
    var hasLoaded = false

    val appPrefs = AppInjector.createShelfStore()
    private val chapterRepo = AppInjector.provideChapterRepository()

    /** The bought chapters, and whether every paid chapter of the book is among them. */
    class Subscription(val chapterIds: IntArray, val wholeBookSubscribed: Boolean)

    private val catalogSubject = BehaviorSubject.create<List<CatalogItem>>()
    private val subscriptionSubject = BehaviorSubject.create<Subscription>()
    private val bookSubject = BehaviorSubject.create<Book2>()
    private val cachedSubject = BehaviorSubject.create<List<String>>()

    /** A failed load gives an empty list, so the page stops waiting; hasLoaded then stays false. */
    fun observeCatalog(needLoading: Boolean) {
        addDisposable(chapterRepo.getCatalog(bookId).subscribe({
            hasLoaded = true
            catalogSubject.onNext(it)
            requestSubscriptionIds()
        }, { catalogSubject.onNext(emptyList()) }))
    }

    /** Each change of the logged-in user reloads the chapters the user bought. */
    fun observerUser() {
        addDisposable(userRepo.rxUser().skip(1).subscribe({ requestSubscriptionIds() }, { }))
    }

    /** Loads the book and its chapter list. */
    fun observerBook() {
        addDisposable(bookRepo.getBookDetail(bookId).subscribe({ bookSubject.onNext(it) }, { }))
        observeCatalog(true)
    }

    fun observerCachedChapterIds() {
        addDisposable(bookRepo.getCachedChapterIds(bookId).subscribe({ ids -> cachedSubject.onNext(ids.map { it.toString() }) }, { }))
    }

    fun requestSubscriptionIds() {
        addDisposable(bookRepo.getSubscriptionChapterIds(bookId).subscribe({ ids ->
            val paid = catalogSubject.value.orEmpty().filter { it.lockType == 1 }.map { it.id }
            subscriptionSubject.onNext(Subscription(ids, paid.isNotEmpty() && ids.toSet().containsAll(paid)))
        }, { }))
    }

    fun handleSuccess(): Observable<List<CatalogItem>> = catalogSubject.hide()

    fun handleProgress(): Observable<Subscription> = subscriptionSubject.hide()

    fun handleCatalogData(): Observable<Book2> = bookSubject.hide()

    /** The ids (as text) of the chapters kept on this device. */
    fun handleError(): Observable<List<String>> = cachedSubject.hide()
}
