package app.state

import common.ComponentState

open class ErrorState(code: Int, message: String?) : ComponentState(), domain.ComponentState.Error,
    state.ComponentState.ErrorState, com.evbetor.app.domain.ComponentState.Error,
    com.evbetor.app.domain.LoadState.ErrorState {

    final override val code: Int = code
    final override val message: String = message ?: ""
    final override val desc: String get() = message

    // Where a caller names the error state with no code or description (Failure, LoadingState.ERROR).
    companion object Default : ErrorState(-1, "")
}
