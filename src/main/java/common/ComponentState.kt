package common

/**
 * Base of every load state a [app.state.ComponentResource] carries: loading, success, empty (no
 * more pages), no data, complete, or an [app.state.ErrorState] with a code and a description.
 *
 * The packages that name the same family (state, loadstate, domain, ...) point here; the
 * interfaces below let their nested names match these states.
 */
abstract class ComponentState : loadstate.LoadState, domain.ComponentState,
    state.ComponentState, com.evbetor.app.domain.ComponentState, com.evbetor.app.domain.LoadState {

    // Written on any state, e.g. LoadingState.SUCCESS or EmptyState.LOADING: the named state.
    val SUCCESS: ComponentState get() = app.state.SuccessState
    val LOADING: ComponentState get() = app.state.LoadingState
    val EMPTY: ComponentState get() = app.state.EmptyState
    val ERROR: ComponentState get() = app.state.ErrorState.Default
    val Start: ComponentState get() = app.state.LoadingState

    companion object {
        val SUCCESS: ComponentState get() = app.state.SuccessState
        val LOADING: ComponentState get() = app.state.LoadingState
        val EMPTY: ComponentState get() = app.state.EmptyState
        val ERROR: ComponentState get() = app.state.ErrorState.Default
        val COMPLETE: ComponentState get() = app.state.CompleteState

        val Success: ComponentState get() = app.state.SuccessState
        val Loading: ComponentState get() = app.state.LoadingState
        val Empty: ComponentState get() = app.state.EmptyState
        val SuccessState: ComponentState get() = app.state.SuccessState
        val LoadingState: ComponentState get() = app.state.LoadingState
        val EmptyState: ComponentState get() = app.state.EmptyState
        val NoDataState: ComponentState get() = app.state.NoDataState
        val CompleteState: ComponentState get() = app.state.CompleteState

        @JvmStatic
        fun Error(code: Int, desc: String?): app.state.ErrorState = app.state.ErrorState(code, desc)

        @JvmStatic
        fun ErrorState(code: Int, desc: String?): app.state.ErrorState = app.state.ErrorState(code, desc)
    }
}
