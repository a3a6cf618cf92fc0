/*
 * Finds three required views of a ReadLogActivity (the toolbar, the swipe-refresh layout and the
 * list) and stores them in the activity's fields, then clears those fields again on unbind. The
 * one-argument constructor searches the window's decor view. Unbind works once; a second call
 * throws.
 */
package com.evbetor.app.ui.readlog;

import and.legendnovel.app.R;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReadLogActivity_ViewBinding implements Unbinder {
    private ReadLogActivity target;

    /**
     * Searches from the decor view, so the activity's content view must already be set or the
     * required lookups below throw.
     */
    public ReadLogActivity_ViewBinding(ReadLogActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public ReadLogActivity_ViewBinding(ReadLogActivity activity, View view) {
        this.target = activity;
        activity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        activity.mLayout = Utils.findRequiredViewAsType(view, R.id.reader_log_refresh, "field 'mLayout'", SwipeRefreshLayout.class);
        activity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.reader_log_list, "field 'mRecyclerView'", RecyclerView.class);
    }

    public void unbind() {
        ReadLogActivity readLogActivity = this.target;
        if (readLogActivity != null) {
            this.target = null;
            readLogActivity.mToolbar = null;
            readLogActivity.mLayout = null;
            readLogActivity.mRecyclerView = null;
            return;
        }
        // Reached only when an earlier unbind has already set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
