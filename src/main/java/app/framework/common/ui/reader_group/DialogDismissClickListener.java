/*
 * Dialog button listener that dismisses the dialog it came from, whichever button was clicked.
 */
package app.framework.common.ui.reader_group;

import android.content.DialogInterface;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface p1, int p2) {
        p1.dismiss();
    }


}
