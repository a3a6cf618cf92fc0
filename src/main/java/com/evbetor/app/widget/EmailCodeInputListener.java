/*
 * Callback pair that EmailCode uses to report whether all six code boxes are filled.
 */
package com.evbetor.app.widget;

public interface EmailCodeInputListener {

    void onComplete();

    void onIncomplete();
}
