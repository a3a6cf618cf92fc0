/*
 * Sets the save_report_install_referrer boolean preference to true through the store's
 * multiModeHandler each time it receives a MessageModel.
 */
package com.elritix.data

import com.elritix.data.network.model.MessageModel

internal class ReportInstallReferrerSaver(
    private val repo: TrackingDataRepository
) : Function1<MessageModel, Unit> {
    override fun invoke(model: MessageModel) {
        repo.store.multiModeHandler.putBooleanPref("save_report_install_referrer", true)
    }
}
