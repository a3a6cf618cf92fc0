/*
 * Full-screen loading dialog whose text is read from message each time it is shown. When message
 * is null, it falls back to a string resource.
 */
package com.evbetor.app.view;

import and.legendnovel.app.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public final class LoadingDialog extends Dialog {
    public String message;
    public TextView loadingText;

    public LoadingDialog(Context context) {
        super(context, R.style.Theme_AppCompat_Dialog_Loading_Fullscreen);
        // The back button can cancel the dialog, but a touch outside it cannot.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        loadingText = findViewById(R.id.dialog_loading_text);
    }

    @Override
    public final void show() {
        // super.show() runs onCreate on the first show, and onCreate assigns loadingText, so the
        // text can only be set after this call.
        super.show();
        if (message != null) {
            loadingText.setText(message);
        } else {
            loadingText.setText(R.string.loading_message);
        }
    }
}
