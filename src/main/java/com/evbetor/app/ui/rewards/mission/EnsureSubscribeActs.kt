package com.evbetor.app.ui.rewards.mission

import app.bookstore.model.ActOperationList

class ActsListener(private val fragment: MissionFragment) : (ActOperationList) -> Unit {
    override fun invoke(actOperationList: ActOperationList) {
        // The controller receives only the inner list, not the wrapper.
        fragment.controller.actOperationList = actOperationList.list
    }
}
