/*
 * Loads and republishes data for one book id: detail, extension, top-three reward data, hot and
 * today recommendations, shelf membership and default folder name. Each goes through its own
 * subject so the screen can subscribe to them separately. Two disposal paths coexist: the observe
 * methods and requestRewardTopThree use addDisposable, while the request methods and shelf actions
 * go into the private disposables, and clearSubscriptions empties both. Results are wrapped in
 * ComponentResource with SuccessState, or with an ErrorState from errorState and null data.
 * Behavior subjects replay their latest value to a late subscriber; the add and delete results
 * reach only subscribers already present.
 */
package com.evbetor.app.ui.bookdetail

import com.evbetor.app.util.SharedHelpers
import app.dispatch.BookExtensionFetcher
import com.evbetor.app.injection.AppInjector
import com.elritix.data.BookDataRepository
import com.elritix.data.BookShelfDataRepository
import com.elritix.data.RecommendDataRepository
import app.bookstore.model.Book2
import app.bookstore.model.BookDetailTodayBook
import app.bookstore.model.Recommend
import app.bookstore.model.RewardTopThree
import app.state.ComponentResource
import app.state.ErrorState
import app.state.SuccessState
import com.elritix.domain.model.BookExtension
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import com.evbetor.app.DisposableViewModel

class BookDetailViewModel(
    val bookId: Int,
    val bookRepo: BookDataRepository,
    val recommendRepo: RecommendDataRepository
) : DisposableViewModel(5) {

    val folderNameSubject: BehaviorSubject<String> = BehaviorSubject.create()
    val bookSubject: BehaviorSubject<ComponentResource<Book2>> = BehaviorSubject.create()
    /** True while the book is on the current user's shelf. */
    val bookFavSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val rewardSubject: PublishSubject<String> = PublishSubject.create()
    val bookExtensionSubject: BehaviorSubject<BookExtension> = BehaviorSubject.create()

    /**
     * The name comes from the first shelf entry only; an empty list still emits, as an empty name,
     * rather than skipping the emission.
     */
    fun loadDefaultFolderName() {
        // bookDetailRepo is declared below, but its initializer runs during construction, before
        // this method can be called.
        addDisposable(bookDetailRepo.getDefaultFolder()
                .doOnNext {
                    folderNameSubject.onNext(it.firstOrNull()?.book?.defaultFolderName.orEmpty())
                }
                .subscribe())

    }

    val bookDetailRepo: BookShelfDataRepository = AppInjector.createShelfStore()
    private val disposables = CompositeDisposable()
    val recommendSubject: BehaviorSubject<ComponentResource<Recommend>> = BehaviorSubject.create()
    private val todaySubject: BehaviorSubject<ComponentResource<BookDetailTodayBook>> = BehaviorSubject.create()
    /** The result of adding the book to the shelf. */
    val observerSubject: PublishSubject<ComponentResource<Int>> = PublishSubject.create()
    /** The result of removing the book from the shelf; each one also re-fetches the book that observeBook keeps. */
    val refreshSubject: PublishSubject<ComponentResource<Int>> = PublishSubject.create()
    /** The book's top fans. */
    val errorSubject: BehaviorSubject<RewardTopThree> = BehaviorSubject.create()
    val commitSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    fun observeBook() {
        // fetchBook yields one book per subscription, and toFlowable lets it complete so
        // repeatWhen can subscribe again. An error reaches doOnError and ends the whole chain, so
        // later refreshes do not fetch again.
        addDisposable(BookExtensionFetcher.fetchBook(bookRepo, bookId)
                .doOnSuccess {
                    bookSubject.onNext(ComponentResource(SuccessState, it))
                }
                .doOnError { bookSubject.onNext(ComponentResource(errorState(it), null)) }
                .toFlowable()
                .repeatWhen { completions ->
                    completions.flatMap { refreshSubject.firstElement().toFlowable() }
                }
                .subscribe())

    }

    fun observeBookExtension() {
        // Same source as requestBookExtension, but tracked by addDisposable and with no error
        // consumer; each emission replaces the value replayed to new subscribers.
        addDisposable(bookRepo.getBookExtension(bookId)
                .doOnNext {
                    bookExtensionSubject.onNext(it)
                }
                .subscribe())
    }

    fun observeBookFav() {
        addDisposable(bookDetailRepo.getFavoriteBookShelf(bookId)
                .map { it.isNotEmpty() }
                .doOnNext {
                    bookFavSubject.onNext(it)
                }
                .subscribe())
    }

    /**
     * hide() exposes the subject as a plain Observable, so receivers cannot push values into it.
     */
    val commentObservable = commitSubject.hide()

    /** The same for the today list. */
    val commitObservable = todaySubject.hide()

    fun requestRewardTopThree() {
        // Same request as requestRewardInfo, but tracked by addDisposable instead of the private
        // disposables.
        addDisposable(bookRepo.getRewardTopThree(bookId)
                .doOnSuccess {
                    errorSubject.onNext(it)
                }
                .subscribe())
    }

    fun requestBookDetail() {
        // Pushes into the same bookSubject as observeBook, so the subject holds whichever answer
        // arrived last.
        disposables.add(bookRepo.getBookDetail(bookId, true)
            .subscribe(
                { bookSubject.onNext(ComponentResource(SuccessState, it)) },
                { bookSubject.onNext(ComponentResource(errorState(it), null)) }
            ))
    }

    fun requestRecommends() {
        disposables.add(recommendRepo.getBookHotList(bookId)
            .subscribe(
                { recommendSubject.onNext(ComponentResource(SuccessState, it)) },
                { recommendSubject.onNext(ComponentResource(errorState(it), null)) }
            ))
    }

    fun requestTodayBooks() {
        disposables.add(recommendRepo.getBookDetailTodayBooks(bookId)
            .subscribe(
                { todaySubject.onNext(ComponentResource(SuccessState, it)) },
                { todaySubject.onNext(ComponentResource(errorState(it), null)) }
            ))
    }

    fun requestBookExtension() {
        disposables.add(bookRepo.getBookExtension(bookId)
            .subscribe({ bookExtensionSubject.onNext(it) }, { }))
    }

    fun requestRewardInfo() {
        // A failure is ignored, so errorSubject keeps its previous top-three value.
        disposables.add(bookRepo.getRewardTopThree(bookId)
            .subscribe({ errorSubject.onNext(it) }, { }))
    }

    /** True while the book is on the current user's shelf; emits again on every shelf change. */
    fun isInLibrary(): Flowable<Boolean> =
        bookDetailRepo.getFavoriteBookShelf(bookId).map { it.isNotEmpty() }

    fun addToLibrary() {
        // Success carries bookId as data; failure carries null with the ErrorState.
        disposables.add(bookDetailRepo.addToDefaultLibrary(bookId)
            .subscribe(
                { observerSubject.onNext(ComponentResource(SuccessState, bookId)) },
                { observerSubject.onNext(ComponentResource(errorState(it), null)) }
            ))
    }

    fun deleteFromLibrary() {
        disposables.add(bookDetailRepo.deleteSingleBookShelf(bookId)
            .subscribe(
                { refreshSubject.onNext(ComponentResource(SuccessState, bookId)) },
                { refreshSubject.onNext(ComponentResource(errorState(it), null)) }
            ))
    }

    fun clearSubscriptions() {
        // CompositeDisposable.clear disposes the current items but still accepts new ones, so
        // request calls work afterwards.
        disposables.clear()
        clearDisposables()
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * Builds the ErrorState for every failed ComponentResource from the throwable, through
     * SharedHelpers.
     */
    private fun errorState(e: Throwable): ErrorState = ErrorState(SharedHelpers.errorCode(e, e), SharedHelpers.errorMessage("desc", e))
}
