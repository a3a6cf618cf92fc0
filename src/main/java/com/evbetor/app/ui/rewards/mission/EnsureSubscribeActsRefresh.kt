/*
 * Callback that stops the pull-to-refresh spinner whenever an act operation list, or null,
 * arrives.
 */
package com.evbetor.app.ui.rewards.mission

import app.bookstore.model.ActOperationList

class ActsRefreshListener(private val fragment: MissionFragment) : (ActOperationList?) -> Unit {
    override fun invoke(value: ActOperationList?) {
        fragment.binding.missionRefresh.isRefreshing = false
    }
}
