package app.state

import common.ComponentState

class ErrorState(val code: Int, val message: String) : ComponentState()
