package app.domain

// The load-state family under this package name: the same classes as app.state.

typealias ErrorState = app.state.ErrorState
typealias LoadingState = app.state.LoadingState
typealias SuccessState = app.state.SuccessState
