package state

// The load-state family under this package name: the same classes as app.state and common.ComponentState.

typealias LoadResult<T> = app.state.ComponentResource<T>
typealias SuccessState = app.state.SuccessState
typealias ErrorState = app.state.ErrorState
typealias LoadingState = app.state.LoadingState
typealias EmptyState = app.state.EmptyState
typealias LoadingState2 = app.state.LoadingState
typealias ComponentStateSuccess = app.state.NoDataState
typealias Resource<T> = app.state.ComponentResource<T>
typealias Loading = app.state.LoadingState
typealias Success = app.state.SuccessState
typealias Empty = app.state.EmptyState
typealias Failure = app.state.ErrorState
typealias InitState = app.state.NoDataState
typealias Parsing = app.state.NoDataState
typealias LoadingResource<T> = app.state.ComponentResource<T>
typealias Status = common.ComponentState
