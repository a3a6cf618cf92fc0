package com.evbetor.app.ui.reader.endpage

// Error handler for the fetchBook subscription: prints the stack trace.
internal object FetchBookDisposableErrorHandler : (Throwable) -> Unit {
    /**
     * Only prints the trace; nothing else is done with the error.
     */
    override fun invoke(t: Throwable) {
        t.printStackTrace()
    }
}
