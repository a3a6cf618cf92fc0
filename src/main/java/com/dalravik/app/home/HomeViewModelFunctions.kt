package com.dalravik.app.home

import app.bookstore.model.AudioBookItem
import app.bookstore.model.Book2
import app.bookstore.model.StoreRecommend
import app.bookstore.model.UserBadge
import app.state.ChapterSuccess
import app.state.ComponentResource
import app.state.ErrorState
import app.state.LoadMoreEndedStatus
import com.elritix.common.exception.ResolvedErrorException
import com.elritix.data.BookDataRepository
import com.evbetor.app.injection.AppInjector
import io.reactivex.Single
import io.reactivex.functions.Function

/** An error as the page's error state: the server's code and text when it gave them. */
private fun errorState(e: Throwable): ErrorState =
    (e as? ResolvedErrorException)?.let { ErrorState(it.code, it.desc) } ?: ErrorState(-1, e.message)

/** The recommend sections and the history make one home page. */
internal object HomeViewModelRequest1 : (List<StoreRecommend>, List<AudioBookItem>) -> HomePage {
    override fun invoke(recommends: List<StoreRecommend>, history: List<AudioBookItem>) =
        HomePage(recommends.toMutableList(), history)
}

internal object HomeViewModelRequest2 : (HomePage) -> ComponentResource<HomePage> {
    override fun invoke(page: HomePage) = ComponentResource(ChapterSuccess, page)
}

internal object HomeViewModelRequest3 : (Throwable) -> ComponentResource<HomePage> {
    override fun invoke(e: Throwable) = ComponentResource<HomePage>(errorState(e), null)
}

internal class HomeViewModelRequest4(private val viewModel: HomeViewModel) : (ComponentResource<HomePage>) -> Unit {
    override fun invoke(resource: ComponentResource<HomePage>) {
        viewModel.loadingSubject.onNext(resource)
    }
}

/** An empty page means there are no more books. */
internal object HomeViewModelRecommendRequest1 : (List<Book2>) -> ComponentResource<List<Book2>> {
    override fun invoke(books: List<Book2>) =
        if (books.isEmpty()) ComponentResource(LoadMoreEndedStatus, null) else ComponentResource(ChapterSuccess, books)
}

internal object HomeViewModelRecommendRequest2 : Function<Throwable, ComponentResource<List<Book2>>> {
    override fun apply(e: Throwable) = ComponentResource<List<Book2>>(errorState(e), null)
}

internal class HomeViewModelRecommendRequest3(private val viewModel: HomeViewModel) : (ComponentResource<List<Book2>>) -> Unit {
    override fun invoke(resource: ComponentResource<List<Book2>>) {
        viewModel.loadingMore = false
        viewModel.messageSubject.onNext(resource)
    }
}

/** The first entries of the listening history; none for a signed-out user or when it fails to load. */
internal class HomeViewModelReadLog1(private val viewModel: HomeViewModel) : (Boolean) -> Single<List<AudioBookItem>> {
    override fun invoke(loggedIn: Boolean): Single<List<AudioBookItem>> =
        if (loggedIn) {
            BookDataRepository(AppInjector.coreStore).getAudioHistory(4, "0", "5")
                .onErrorReturnItem(emptyList())
        } else {
            Single.just(emptyList())
        }
}

internal class HomeViewModelReadLog2(private val viewModel: HomeViewModel) : (List<AudioBookItem>) -> Unit {
    override fun invoke(history: List<AudioBookItem>) {
        viewModel.dataSubject.onNext(history)
    }
}

/** Whether the user has anything new (messages, rewards, ...) to look at. */
internal class HomeViewModelUserBadge1(private val viewModel: HomeViewModel) : (UserBadge) -> Unit {
    override fun invoke(badge: UserBadge) {
        val items = listOf(badge.pay, badge.feedback, badge.taskDaily, badge.message, badge.eventCenter,
            badge.prizeCenter, badge.userPremium)
        viewModel.badgeSubject.onNext(items.any { it?.show == true })
    }
}
