package loadstate

import common.ComponentState

// The paging states a list screen switches on besides the shared family: before the first load,
// no further page, a failed page, and a pull-to-refresh under way or done.

object InitialState : ComponentState() {
    override fun toString(): String = "InitialState"
}

object NoMoreDataState : ComponentState() {
    override fun toString(): String = "NoMoreDataState"
}

object LoadFailState : ComponentState() {
    override fun toString(): String = "LoadFailState"
}

object RefreshState : ComponentState() {
    override fun toString(): String = "RefreshState"
}

object RefreshCompleteState : ComponentState() {
    override fun toString(): String = "RefreshCompleteState"
}
