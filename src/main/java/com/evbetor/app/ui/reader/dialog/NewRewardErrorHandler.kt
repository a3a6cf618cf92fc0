package com.evbetor.app.ui.reader.dialog

import androidx.privacysandbox.ads.adservices.java.internal.a_2
import state.ErrorState
import state.LoadResult

internal class NewRewardErrorHandler(private val viewModel: RewardViewModel) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        val state = viewModel.rewardState
        // Reports the failure as an ErrorState with no data, so the dialog re-enables sending and
        // shows a toast.
        val code = a_2.c(e, e)
        val desc = a_2.p("desc", e)
        state.onNext(LoadResult(ErrorState(code, desc), null))
    }
}
