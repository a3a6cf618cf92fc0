package result

// The load-state family under this package name: the same classes as app.state and common.ComponentState.

typealias LoadResult<T> = app.state.ComponentResource<T>
typealias ErrorState = app.state.ErrorState
typealias SuccessState = app.state.SuccessState
typealias DataResult<T> = app.state.ComponentResource<T>
typealias Complete = app.state.CompleteState
typealias Error = app.state.ErrorState
typealias LoadError = app.state.ErrorState
typealias LoadStatus = common.ComponentState
