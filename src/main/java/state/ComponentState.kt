package state

/** The load-state type under this package name; every [common.ComponentState] is one. */
interface ComponentState {

    /** Matches every [app.state.ErrorState]. */
    interface ErrorState {
        val code: Int
        val desc: String
        val message: String
    }

    companion object {
        val LoadingState: common.ComponentState get() = app.state.LoadingState
        val SuccessState: common.ComponentState get() = app.state.SuccessState
        val EmptyState: common.ComponentState get() = app.state.EmptyState
        // No further page.
        val NoMoreState: common.ComponentState get() = app.state.EmptyState
    }
}
