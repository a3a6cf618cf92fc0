package com.evbetor.app.common

// The load-state family under this package name: the same classes as app.state and common.ComponentState.

typealias ComponentResource<T> = app.state.ComponentResource<T>
typealias ComponentStatus = common.ComponentState
