/*
 * Removes the in-flight entry only while it still holds this exact deferred, so a newer request
 * under the same key is kept.
 */
package com.evbetor.app.ui.payment

import kotlinx.coroutines.Deferred

internal class RemoveInFlightRequest(
  private val key: Triple<Int, String, Int>,
  private val deferred: Deferred<*>,
) {
  fun run() {
    if (ThirdPartyOrderStatusCoordinator.inFlight[key] === deferred) {
      ThirdPartyOrderStatusCoordinator.inFlight.remove(key)
    }
  }
}
