package resource

import common.ComponentState

/**
 * A load result with its [state] and [data]. The nested kinds are results of a fixed state:
 * [Success] with its data, [Error] with its message, [Loading] and [Empty].
 */
open class Resource<out T>(state: ComponentState?, open val data: T?) {

    val state: ComponentState = state ?: app.state.SuccessState

    val status: ComponentState get() = state

    class Success<out T>(override val data: T) : Resource<T>(app.state.SuccessState, data)

    class Error(val message: String?, val code: Int = -1) :
        Resource<Nothing>(app.state.ErrorState(code, message), null)

    object Loading : Resource<Nothing>(app.state.LoadingState, null)

    object Empty : Resource<Nothing>(app.state.EmptyState, null)
}
