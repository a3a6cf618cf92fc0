package state

import common.ComponentState

/** A failed load result: an [app.state.ErrorState] and, as a rule, no data. */
class LoadError<out T>(state: ComponentState?, data: T?) : app.state.ComponentResource<T>(state, data)
