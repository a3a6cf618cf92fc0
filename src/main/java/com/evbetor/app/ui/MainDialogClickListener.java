/*
 * Forwards a dialog button click to MainActivity.dispatchBackAction, passing the stored activity
 * and the clicked button's which value.
 */
package com.evbetor.app.ui;

import android.content.DialogInterface;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public MainDialogClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity.dispatchBackAction(this.activity, i);
    }
}
