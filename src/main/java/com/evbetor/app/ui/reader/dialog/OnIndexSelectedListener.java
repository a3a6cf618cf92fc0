/*
 * Callback that hands a single selected integer index to its implementer.
 */
package com.evbetor.app.ui.reader.dialog;

public interface OnIndexSelectedListener {
    void onIndexSelected(int i);
}
