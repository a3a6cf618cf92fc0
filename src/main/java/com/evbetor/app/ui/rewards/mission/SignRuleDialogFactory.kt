/*
 * Creates a new SignRuleDialog on each call, with no arguments and no caching.
 */
package com.evbetor.app.ui.rewards.mission

internal object SignRuleDialogFactory : () -> SignRuleDialog {

    override fun invoke() = SignRuleDialog()
}
