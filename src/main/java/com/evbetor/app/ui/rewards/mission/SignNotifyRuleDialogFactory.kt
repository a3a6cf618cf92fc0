/*
 * Creates a new SignNotifyRuleDialog on each call, with no arguments and no caching.
 */
package com.evbetor.app.ui.rewards.mission

internal object SignNotifyRuleDialogFactory : () -> SignNotifyRuleDialog {

    override fun invoke() = SignNotifyRuleDialog()
}
