package app.state

import common.ComponentState

/**
 * A load result: its [state] and, on success, its [data]. A null state stands for success; [error]
 * keeps the failure where a caller passes it.
 */
open class ComponentResource<out T> @JvmOverloads constructor(
    state: ComponentState?,
    @JvmField val data: T?,
    @JvmField val error: Throwable? = null
) {

    @JvmField
    val state: ComponentState = state ?: SuccessState

    constructor(data: T?) : this(SuccessState, data)

    val status: ComponentState get() = state

    operator fun component1(): ComponentState = state

    operator fun component2(): T? = data

    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else other is ComponentResource<*> && this.state == other.state &&
                this.data == other.data
    }

    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String = "ComponentResource(state=$state, data=$data)"

}
