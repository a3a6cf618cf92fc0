/*
 * Reports a failed reward request on the view model's rewardState as an ErrorState whose code and
 * description SharedHelpers takes from the throwable.
 */
package com.evbetor.app.ui.reader.dialog

import com.evbetor.app.util.SharedHelpers
import state.ErrorState
import state.LoadResult

internal class RewardErrorHandler(private val viewModel: RewardViewModel) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        val state = viewModel.rewardState
        val code = SharedHelpers.errorCode(e, e)
        val desc = SharedHelpers.errorMessage("desc", e)
        state.onNext(LoadResult(ErrorState(code, desc), null))
    }
}
