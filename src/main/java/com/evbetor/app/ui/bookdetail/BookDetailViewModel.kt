package com.evbetor.app.ui.bookdetail

import androidx.privacysandbox.ads.adservices.java.internal.a_2
import app.dispatch.BookExtensionFetcher
import com.evbetor.app.injection.AppInjector
import com.elritix.data.BookDataRepository
import com.elritix.data.BookShelfDataRepository
import com.elritix.data.RecommendDataRepository
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class BookDetailViewModel(
    val bookId: Int,
    val bookRepo: BookDataRepository,
    val recommendRepo: RecommendDataRepository
) : com.bumptech.glide.load.engine.bitmap_recycle.a_2(5) {

    val folderNameSubject: BehaviorSubject<String> = BehaviorSubject.create()
    val bookSubject: BehaviorSubject<Any> = BehaviorSubject.create()
    val bookFavSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val rewardSubject: PublishSubject<Any> = PublishSubject.create()
    val bookExtensionSubject: BehaviorSubject<Any> = BehaviorSubject.create()

    fun loadDefaultFolderName() {
        J(bookDetailRepo.getDefaultFolder()
                .doOnNext {
                    folderNameSubject.onNext(it.name)
                }
                .subscribe())

    }

    /**
     * Properties initialize in declaration order, so an init block placed above this line would
     * run before this repository is set.
     */
    val bookDetailRepo: BookShelfDataRepository = AppInjector.createShelfStore()
    val observerSubject: PublishSubject<Boolean> = PublishSubject.create()
    val refreshSubject: PublishSubject<Unit> = PublishSubject.create()
    val errorSubject: BehaviorSubject<Throwable> = BehaviorSubject.create()
    val commitSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /**
     * Each refreshSubject emission after a fetch has finished causes one fresh fetch. The emission
     * must come after the previous fetch completes, because firstElement only waits for the next
     * one.
     */
    fun observeBook() {
        J(BookExtensionFetcher.fetchBook(bookRepo, bookId)
                .doOnSuccess {
                    bookSubject.onNext(it)
                }
                .doOnError(errorSubject::onNext)
                .toFlowable()
                .repeatWhen { completions ->
                    completions.flatMap { refreshSubject.firstElement().toFlowable() }
                }
                .subscribe())

    }

    fun observeBookExtension() {
        J(bookRepo.getBookExtension(bookId)
                .doOnNext {
                    bookExtensionSubject.onNext(it)
                }
                .subscribe())
    }

    fun observeBookFav() {
        J(bookDetailRepo.getFavoriteBookShelf(bookId)
                .doOnNext {
                    bookFavSubject.onNext(it)
                }
                .subscribe())
    }

    /**
     * hide() exposes commitSubject read-only, so callers cannot cast it back and push values into
     * it.
     */
    val commentObservable = commitSubject.hide()



    fun requestRewardTopThree() {
        J(bookRepo.getRewardTopThree(bookId)
                .doOnSuccess {
                    rewardSubject.onNext(it)
                }
                .subscribe())
    }
}
