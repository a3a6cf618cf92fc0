package com.evbetor.app.ui.reader.dialog;

import android.app.Dialog;

public abstract class BaseReaderDialog extends Dialog {
    /**
     * Shared zero constant that every subclass inherits.
     */
    public static final int DEFAULT_VALUE = 0;

    protected BaseReaderDialog() {
        super(null);
    }
}
