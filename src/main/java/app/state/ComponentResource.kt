package app.state

import common.ComponentState

data class ComponentResource<T> constructor(val state: ComponentState, val data: T?) {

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

}
