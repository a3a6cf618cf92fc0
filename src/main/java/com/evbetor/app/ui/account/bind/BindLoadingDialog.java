/*
 * Loading dialog whose message, spinner visibility and optional delayed action come from public
 * fields. Set those fields before calling show(), because show() reads them once and applies them
 * to views that onCreate looked up.
 */
package com.evbetor.app.ui.account.bind;

import and.legendnovel.app.DispatchRunnable;
import and.legendnovel.app.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class BindLoadingDialog extends Dialog {

    public String message;

    /**
     * Must be non-null before show(), because unboxing null there throws NullPointerException.
     */
    public Boolean progressVisible;

    /**
     * Zero or negative means nothing is posted after showing.
     */
    public long delayMillis;

    public TextView messageView;

    public ProgressBar progressBar;

    public BindLoadingDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind_loading);
        messageView = (TextView) findViewById(R.id.bind_dialog_loading_text);
        progressBar = (ProgressBar) findViewById(R.id.bind_dialog_loading_progress);
        if (getWindow() != null) {
            // A new ColorDrawable has color 0, so the default window frame is replaced by a
            // transparent background.
            getWindow().setBackgroundDrawable(new ColorDrawable());
        }
    }

    @Override
    public final void show() {
        // super.show() runs first because on the first show it calls onCreate, which finds
        // messageView and progressBar; without that they would still be null below.
        super.show();
        if (message != null) {
            messageView.setText(message);
        } else {
            messageView.setText(R.string.loading_message);
        }
        // 0 and 8 are View.VISIBLE and View.GONE.
        int i = progressVisible ? 0 : 8;
        progressBar.setVisibility(i);
        if (delayMillis > 0) {
            // Posting on messageView runs the DispatchRunnable on the UI thread once delayMillis
            // has passed.
            messageView.postDelayed(new DispatchRunnable(this, 18), delayMillis);
        }
    }
}
