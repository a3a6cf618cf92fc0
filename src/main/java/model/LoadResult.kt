package model

// The load-state family under this package name: the same classes as app.state and common.ComponentState.

typealias LoadResult<T> = app.state.ComponentResource<T>
