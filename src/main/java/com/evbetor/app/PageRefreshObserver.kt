/*
 * Reacts to the config-refresh work. On success it reruns the activity's page action with the
 * refreshed shared config; other states are ignored.
 */
package com.evbetor.app

import actionconfig.ActionConfigHolder
import androidx.lifecycle.Observer
import androidx.work.WorkInfo

class PageRefreshObserver(
    private val activity: BaseActivity,
    private val page: String,
) : Observer<WorkInfo> {
    override fun onChanged(workInfo: WorkInfo) {
        if (workInfo.state == WorkInfo.State.SUCCEEDED) {
            ActionConfigHolder.config?.let { activity.triggerPageAction(page, it) }
        }
    }
}
