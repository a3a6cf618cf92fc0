/*
 * Binds twelve views of a SettingActivity: the toolbar, six rows bound as plain View (about,
 * auto-subscribe, flip animation, clear image cache, clear book cache, update), text views for the
 * flip value and both cache sizes, the push switch and the update progress bar. Unbind sets all
 * twelve fields back to null and throws if called twice.
 */
package com.evbetor.app.ui.setting;

import and.legendnovel.app.R;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    public SettingActivity_ViewBinding(SettingActivity activity) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(activity, activity.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(SettingActivity activity, View view) {
        this.target = activity;
        activity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // Rows bound with findRequiredView keep the type View. Only views whose text, state or
        // progress is used go through the typed lookup.
        activity.mAbout = Utils.findRequiredView(view, R.id.setting_about, "field 'mAbout'");
        activity.mAutoSubscribe = Utils.findRequiredView(view, R.id.setting_subscribe, "field 'mAutoSubscribe'");
        activity.mFlipAnimation = Utils.findRequiredView(view, R.id.setting_flip_animation, "field 'mFlipAnimation'");
        activity.mFlipValue = Utils.findRequiredViewAsType(view, R.id.setting_flip_value, "field 'mFlipValue'", TextView.class);
        activity.mClearImageCache = Utils.findRequiredView(view, R.id.setting_clear_image_cache, "field 'mClearImageCache'");
        activity.mClearBookCahce = Utils.findRequiredView(view, R.id.setting_clear_book_cache, "field 'mClearBookCahce'");
        activity.mUpdate = Utils.findRequiredView(view, R.id.setting_update, "field 'mUpdate'");
        // Typed as SwitchCompat so the activity can read and set its checked state without a cast.
        activity.mReceivePush = Utils.findRequiredViewAsType(view, R.id.setting_receive_push, "field 'mReceivePush'", SwitchCompat.class);
        activity.mCheckUpdateProgress = Utils.findRequiredViewAsType(view, R.id.setting_check_update_progress, "field 'mCheckUpdateProgress'", ProgressBar.class);
        activity.mImageCacheSize = Utils.findRequiredViewAsType(view, R.id.setting_image_cache_size, "field 'mImageCacheSize'", TextView.class);
        activity.mBookCacheSize = Utils.findRequiredViewAsType(view, R.id.setting_book_cache_size, "field 'mBookCacheSize'", TextView.class);
    }

    /**
     * Fields are cleared in binding order, and any field added to the constructor needs a matching
     * null assignment here.
     */
    public void unbind() {
        SettingActivity settingActivity = this.target;
        if (settingActivity != null) {
            this.target = null;
            settingActivity.mToolbar = null;
            settingActivity.mAbout = null;
            settingActivity.mAutoSubscribe = null;
            settingActivity.mFlipAnimation = null;
            settingActivity.mFlipValue = null;
            settingActivity.mClearImageCache = null;
            settingActivity.mClearBookCahce = null;
            settingActivity.mUpdate = null;
            settingActivity.mReceivePush = null;
            settingActivity.mCheckUpdateProgress = null;
            settingActivity.mImageCacheSize = null;
            settingActivity.mBookCacheSize = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
