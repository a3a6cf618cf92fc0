/*
 * Wraps one call on a NotificationActiveItem as a Runnable so it can be posted, with kind choosing
 * which static helper receives the item.
 */
package com.evbetor.app.ui.message;

public final class NotificationActiveItemRunnable implements java.lang.Runnable {
    // Selects which of the item's posted actions runs.
    public final int kind;
    public final NotificationActiveItem item;

    public NotificationActiveItemRunnable(NotificationActiveItem notificationActiveItem, int i) {
        this.kind = i;
        this.item = notificationActiveItem;
    }

    @Override
    public final void run() {
        // Kind 0 runs runPostedCheck; any other value, not only 1, runs runPostedUpdate.
        switch (this.kind) {
            case 0:
                NotificationActiveItem.runPostedCheck(this.item);
                return;
            default:
                NotificationActiveItem.runPostedUpdate(this.item);
                return;
        }
    }
}
