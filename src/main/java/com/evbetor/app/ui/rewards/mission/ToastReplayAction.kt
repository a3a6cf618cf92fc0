/*
 * If the toast subject holds a value with a non-null adsList, emits a new AdsGroup wrapping that
 * list so that subscribers receive it again. Otherwise it does nothing.
 */
package com.evbetor.app.ui.rewards.mission

import com.evbetor.app.ui.rewards.mission.domain.AdsGroup

internal class ToastReplayAction(
        private val host: MissionFragment
) : () -> Unit {

    override fun invoke() {
        host.viewModel.toastSubject.run {
            if (this.hasValue())
                this.value?.adsList?.let {
                    this.onNext(AdsGroup(it))
                }
        }
    }
}
