/*
 * Assigns the hint dialog's two button TextViews, its tip ImageView and its tip TextView by id,
 * checking each type. unbind nulls all four fields and the stored target.
 */
package com.evbetor.app.view;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CommonHintDialog_ViewBinding implements Unbinder {
    private CommonHintDialog target;

    public CommonHintDialog_ViewBinding(CommonHintDialog commonHintDialog) {
        // The one-argument form searches the window's decor view, so the content view must already
        // be set. The dialog itself binds through the two-argument form with its inflated layout.
        this(commonHintDialog, commonHintDialog.getWindow().getDecorView());
    }

    public CommonHintDialog_ViewBinding(CommonHintDialog commonHintDialog, View view) {
        this.target = commonHintDialog;
        // Each lookup throws, naming the field, when the id is missing or the view has a different
        // type.
        commonHintDialog.mNegativeButton = Utils.findRequiredViewAsType(view, R.id.dialog_common_button_negative, "field 'mNegativeButton'", TextView.class);
        commonHintDialog.mPostiveButton = Utils.findRequiredViewAsType(view, R.id.dialog_common_button_positive, "field 'mPostiveButton'", TextView.class);
        commonHintDialog.mTipImageView = Utils.findRequiredViewAsType(view, R.id.dialog_common_tip_img, "field 'mTipImageView'", ImageView.class);
        commonHintDialog.mTipTextView = Utils.findRequiredViewAsType(view, R.id.dialog_common_tip_text, "field 'mTipTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        CommonHintDialog target = this.target;
        // A second unbind throws, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mNegativeButton = null;
        target.mPostiveButton = null;
        target.mTipImageView = null;
        target.mTipTextView = null;
    }
}
