/*
 * Binds the toolbar and the auto-subscribe RecyclerView of a SubscribeSettingActivity, using the
 * decor view or a given root. Unbind clears both fields and throws once they are already cleared.
 */
package com.evbetor.app.ui.setting;

import and.legendnovel.app.R;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SubscribeSettingActivity_ViewBinding implements Unbinder {
    private SubscribeSettingActivity target;

    public SubscribeSettingActivity_ViewBinding(SubscribeSettingActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public SubscribeSettingActivity_ViewBinding(SubscribeSettingActivity activity, View view) {
        this.target = activity;
        // The description string names the field in the exception thrown when the view is missing
        // or has the wrong type.
        activity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        activity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.auto_subscribe_list, "field 'mRecyclerView'", RecyclerView.class);
    }

    public void unbind() {
        SubscribeSettingActivity subscribeSettingActivity = this.target;
        if (subscribeSettingActivity != null) {
            this.target = null;
            subscribeSettingActivity.mToolbar = null;
            subscribeSettingActivity.mRecyclerView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
