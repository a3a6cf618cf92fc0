package com.evbetor.app.domain

/** The load-state type under this package name; every [common.ComponentState] is one. */
interface ComponentState {

    /** Matches every [app.state.ErrorState]. */
    interface Error {
        val code: Int
        val desc: String
        val message: String
    }

    companion object {
        val Loading: common.ComponentState get() = app.state.LoadingState
        val Success: common.ComponentState get() = app.state.SuccessState
        val Empty: common.ComponentState get() = app.state.EmptyState
    }
}
