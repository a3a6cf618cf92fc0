/*
 * Accepts a string and does nothing with it.
 */
package com.evbetor.app.ui.setting

internal object EmptyStringConsumer : (String) -> Unit {
    override fun invoke(result: String) = Unit
}
