package status

// The load-state family under this package name: the same classes as app.state and common.ComponentState.

typealias LoadingState = app.state.LoadingState
