/*
 * Supplies a new EmptyItemClickListener each time it is invoked, as a zero-argument factory.
 */
package com.evbetor.app.ui.home.epoxy_models

internal class ItemTouchListenerProvider(
    item: LargerChannelsItem
) : Function0<EmptyItemClickListener> {
    override fun invoke(): EmptyItemClickListener = EmptyItemClickListener()
}
