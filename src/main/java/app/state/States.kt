package app.state

import common.ComponentState

object SuccessState : ComponentState(), com.evbetor.app.domain.LoadState.SuccessState {
    // Some callers write SuccessState().
    operator fun invoke(): SuccessState = this
    override fun toString(): String = "SuccessState"
}

object LoadingState : ComponentState() {
    override fun toString(): String = "LoadingState"
}

/** Nothing more to load (a page came back empty). */
object EmptyState : ComponentState() {
    override fun toString(): String = "EmptyState"
}

/** The first load found nothing to show. */
object NoDataState : ComponentState() {
    override fun toString(): String = "NoDataState"
}

object CompleteState : ComponentState() {
    override fun toString(): String = "CompleteState"
}

typealias LoadResult<T> = ComponentResource<T>
typealias LoadingState2 = LoadingState
typealias ChapterSuccess = SuccessState
typealias ChapterLoading = LoadingState
typealias LoadMoreEndedStatus = EmptyState
typealias ResourceError = ErrorState
