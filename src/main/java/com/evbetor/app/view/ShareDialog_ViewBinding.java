/*
 * Assigns the share dialog's four entry views by id without type checks, and nulls them and the
 * stored target on unbind.
 */
package com.evbetor.app.view;

import and.legendnovel.app.R;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShareDialog_ViewBinding implements Unbinder {
    private ShareDialog target;

    public ShareDialog_ViewBinding(ShareDialog shareDialog) {
        // Searches the window's decor view, so the content must already be set. ShareDialog binds
        // only after setContentView.
        this(shareDialog, shareDialog.getWindow().getDecorView());
    }

    public ShareDialog_ViewBinding(ShareDialog shareDialog, View view) {
        this.target = shareDialog;
        // Each lookup throws, naming the field, when the id is missing.
        shareDialog.mWX = Utils.findRequiredView(view, R.id.share_wx, "field 'mWX'");
        shareDialog.mFriend = Utils.findRequiredView(view, R.id.share_friend, "field 'mFriend'");
        shareDialog.mQQ = Utils.findRequiredView(view, R.id.share_qq, "field 'mQQ'");
        shareDialog.mQzone = Utils.findRequiredView(view, R.id.share_qzone, "field 'mQzone'");
    }

    @Override
    public void unbind() {
        ShareDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mWX = null;
        target.mFriend = null;
        target.mQQ = null;
        target.mQzone = null;
    }
}
