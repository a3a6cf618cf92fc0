/*
 * Declares one callback, onRetryClick, which takes no arguments and returns nothing.
 */
package com.evbetor.app.ui;

public interface RetryableView {

    void onRetryClick();
}
