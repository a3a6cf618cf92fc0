package loadstate

// The load-state family under this package name: the same classes as app.state and common.ComponentState.

typealias LoadResult<T> = app.state.ComponentResource<T>
typealias SuccessState = app.state.SuccessState
typealias ErrorState = app.state.ErrorState
typealias EmptyState = app.state.EmptyState
typealias LoadingState = app.state.LoadingState
typealias LoadingState2 = app.state.LoadingState
typealias NoDataState = app.state.NoDataState
