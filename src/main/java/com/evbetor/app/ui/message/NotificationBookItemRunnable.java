/*
 * Packages one call on a NotificationBookItem as a Runnable for posting, with kind picking which
 * static helper gets the item.
 */
package com.evbetor.app.ui.message;

public final class NotificationBookItemRunnable implements java.lang.Runnable {
    // Selects which of the item's posted actions runs.
    public final int kind;
    public final NotificationBookItem item;

    public NotificationBookItemRunnable(NotificationBookItem notificationBookItem, int i) {
        this.kind = i;
        this.item = notificationBookItem;
    }

    @Override
    public final void run() {
        // Kind 0 calls runPostedCheck; every other value calls runPostedUpdate.
        switch (this.kind) {
            case 0:
                NotificationBookItem.runPostedCheck(this.item);
                return;
            default:
                NotificationBookItem.runPostedUpdate(this.item);
                return;
        }
    }
}
