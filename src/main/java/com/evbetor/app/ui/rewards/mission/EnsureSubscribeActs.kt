/*
 * Observer callback that hands the received act operation list to the fragment's controller, cast
 * unchecked to the domain ActOperation type.
 */
package com.evbetor.app.ui.rewards.mission

import app.bookstore.model.ActOperationList

class ActsListener(private val fragment: MissionFragment) : (ActOperationList) -> Unit {
    override fun invoke(actOperationList: ActOperationList) {
        @Suppress("UNCHECKED_CAST")
        fragment.controller.setActOperationList(actOperationList.list as List<com.elritix.domain.model.ActOperation>)
    }
}
