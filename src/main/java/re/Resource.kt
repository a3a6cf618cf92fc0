package re

// The load-state family under this package name: the same classes as app.state and common.ComponentState.

typealias Resource<T> = app.state.ComponentResource<T>
typealias ResourceState = common.ComponentState
