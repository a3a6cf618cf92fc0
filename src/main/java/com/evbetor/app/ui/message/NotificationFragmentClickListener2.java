/*
 * Click handler that captures a fragment, a message, a controller and a highlight handler at
 * creation and, on each click, passes the last three to one of two fragment methods chosen by
 * kind.
 */
package com.evbetor.app.ui.message;

import android.view.View;

import app.bookstore.model.DLMessage;

import group.deny.highlight.HighlightActionHandler;

public final class NotificationFragmentClickListener2 implements android.view.View.OnClickListener {
    /**
     * All captured values are final, so every click acts on the objects supplied at construction.
     */
    public final NotificationController controller;
    public final NotificationFragment fragment;
    public final HighlightActionHandler highlightHandler;
    // Selects which click action runs.
    public final int kind;
    public final DLMessage message;

    public NotificationFragmentClickListener2(NotificationFragment notificationFragment, DLMessage dLMessage, NotificationController notificationController, HighlightActionHandler highlightActionHandler, int i) {
        this.kind = i;
        this.fragment = notificationFragment;
        this.message = dLMessage;
        this.controller = notificationController;
        this.highlightHandler = highlightActionHandler;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 opens the message detail; any other value marks the message read. The clicked
        // view itself is not used.
        switch (this.kind) {
            case 0:
                this.fragment.openMessageDetail(this.message, this.controller, this.highlightHandler);
                return;
            default:
                this.fragment.markMessageRead(this.message, this.controller, this.highlightHandler);
                return;
        }
    }
}
