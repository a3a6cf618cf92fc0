/*
 * Runs a side effect picked by kind: 0 sets the report_ad_convert preference to false on a
 * MiscDataRepository owner, and any other kind cancels a BookDataRepository owner's balance
 * refresh.
 */
package com.elritix.data

import io.reactivex.functions.Action

internal class ActionRunnable(
    private val owner: Any,
    private val kind: Int,
) : Action {
    override fun run() {
        when (kind) {
            0 ->
                (owner as MiscDataRepository).coreStore.cache.putBooleanPref(
                    "report_ad_convert",
                    false,
                )

            else -> (owner as BookDataRepository).coreStore.cancelBalanceRefresh()
        }
    }
}
