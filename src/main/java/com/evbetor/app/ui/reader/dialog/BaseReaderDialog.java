/*
 * Abstract base for reader dialogs: a plain Android Dialog built from a Context, plus a shared
 * constant of 0.
 */
package com.evbetor.app.ui.reader.dialog;

import android.app.Dialog;
import android.content.Context;

public abstract class BaseReaderDialog extends Dialog {
    public static final int DEFAULT_VALUE = 0;

    protected BaseReaderDialog(Context context) {
        super(context);
    }
}
