/*
 * Assigns the promotion dialog's cover, title, description and button by id with type checks, and
 * nulls all four fields and the stored target on unbind. WelfareDialog binds through this
 * constructor with the view it has just inflated.
 */
package com.evbetor.app.view;

import and.legendnovel.app.R;

import androidx.appcompat.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WelfareDialog_ViewBinding implements Unbinder {
    private WelfareDialog target;

    public WelfareDialog_ViewBinding(WelfareDialog welfareDialog, View view) {
        this.target = welfareDialog;
        // Each lookup throws, naming the field, when the id is missing or the view has a different
        // type.
        welfareDialog.mWelfareCover = Utils.findRequiredViewAsType(view, R.id.dialog_welfare_cover, "field 'mWelfareCover'", AppCompatImageView.class);
        welfareDialog.mWelfareTitle = Utils.findRequiredViewAsType(view, R.id.dialog_welfare_title, "field 'mWelfareTitle'", TextView.class);
        welfareDialog.mWelfareDesc = Utils.findRequiredViewAsType(view, R.id.dialog_welfare_desc, "field 'mWelfareDesc'", TextView.class);
        welfareDialog.mWelfareButton = Utils.findRequiredViewAsType(view, R.id.dialog_welfare_button, "field 'mWelfareButton'", TextView.class);
    }

    @Override
    public void unbind() {
        WelfareDialog target = this.target;
        // A second unbind throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mWelfareCover = null;
        target.mWelfareTitle = null;
        target.mWelfareDesc = null;
        target.mWelfareButton = null;
    }
}
