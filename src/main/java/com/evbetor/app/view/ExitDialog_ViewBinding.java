/*
 * Assigns the exit dialog's three grouping views by id without a type check, and the message view
 * with a TextView check. unbind nulls all four fields and the stored target.
 */
package com.evbetor.app.view;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ExitDialog_ViewBinding implements Unbinder {
    private ExitDialog target;

    public ExitDialog_ViewBinding(ExitDialog exitDialog) {
        // Searches the window's decor view, so the content must already be set. ExitDialog binds
        // only after setContentView.
        this(exitDialog, exitDialog.getWindow().getDecorView());
    }

    public ExitDialog_ViewBinding(ExitDialog exitDialog, View view) {
        this.target = exitDialog;
        // findRequiredView only checks that the id exists; findRequiredViewAsType further down
        // also checks that the view is a TextView.
        exitDialog.mExitTitleGroup = Utils.findRequiredView(view, R.id.exit_title_hint_group, "field 'mExitTitleGroup'");
        exitDialog.mExitTitleHint = Utils.findRequiredView(view, R.id.exit_title_hint, "field 'mExitTitleHint'");
        exitDialog.mExitHint = Utils.findRequiredView(view, R.id.exit_text_hint_group, "field 'mExitHint'");
        exitDialog.mExitDisplay = Utils.findRequiredViewAsType(view, R.id.exit_display, "field 'mExitDisplay'", TextView.class);
    }

    @Override
    public void unbind() {
        ExitDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mExitTitleGroup = null;
        target.mExitTitleHint = null;
        target.mExitHint = null;
        target.mExitDisplay = null;
    }
}
