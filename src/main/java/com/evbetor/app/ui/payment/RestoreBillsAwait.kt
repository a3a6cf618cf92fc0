/*
 * Suspends until the Deferred yields its list of purchases, then returns that list.
 */
package com.evbetor.app.ui.payment

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Deferred

private suspend fun awaitRestoredBills(result: Deferred<List<Purchase>>): List<Purchase> {
    return result.await()
}
