/*
 * Suspends until the given Deferred completes, discarding its value.
 */
package com.evbetor.app.ui.payment

import kotlinx.coroutines.Deferred

private suspend fun awaitConsumeResult(result: Deferred<*>) {
    result.await()
}
