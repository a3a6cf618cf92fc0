/*
 * Click handler for the exit dialog's buttons. Every click first dismisses the ModeDialog, then
 * passes it to the dialog's listener, cast to MainDialogClickListener, with a code chosen by type.
 */
package com.evbetor.app.view;

import android.view.View;

import com.evbetor.app.ui.MainDialogClickListener;

public final class DialogButtonListener implements View.OnClickListener {
    public final ModeDialog dialog;
    public final int type;

    public DialogButtonListener(ModeDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The first two codes are swapped: type 0 (OK in ModeDialog) reports 1 and type 1 (cancel)
        // reports 0. Any other type, such as the hint group's 2, reports 2.
        switch (type){
            case 0:
                this.dialog.dismiss();
                ((MainDialogClickListener) this.dialog.clickListener).onClick(dialog, 1);
                break;
            case 1:
                this.dialog.dismiss();
                ((MainDialogClickListener) this.dialog.clickListener).onClick(dialog, 0);
                break;
            default:
                this.dialog.dismiss();
                ((MainDialogClickListener) this.dialog.clickListener).onClick(dialog, 2);
        }
    }
}
