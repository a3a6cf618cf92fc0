package resource

// The load-state family under this package name: the same classes as app.state and common.ComponentState.

typealias LoadResult<T> = app.state.ComponentResource<T>
typealias ResourceState = common.ComponentState
typealias ErrorState = app.state.ErrorState
typealias SuccessState = app.state.SuccessState
typealias LoadingState = app.state.LoadingState
typealias LoadingState2 = app.state.LoadingState
typealias EmptyState = app.state.EmptyState
typealias Status = common.ComponentState
typealias ResourceError = app.state.ErrorState
typealias Empty = app.state.EmptyState
typealias Failure = app.state.ErrorState
typealias Loading = app.state.LoadingState
typealias Success = app.state.SuccessState
typealias CompleteState = app.state.CompleteState
typealias ComponentResource<T> = app.state.ComponentResource<T>
