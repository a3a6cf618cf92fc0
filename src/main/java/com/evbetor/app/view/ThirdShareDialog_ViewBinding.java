/*
 * Assigns ThirdShareDialog's share-target views and its close view by id under a root view, and
 * throws if any of them is missing.
 */
package com.evbetor.app.view;

import and.legendnovel.app.R;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ThirdShareDialog_ViewBinding implements Unbinder {
    /**
     * ButterKnife.bind(this, view) in onCreateView reaches this constructor with the inflated
     * layout root, so all six fields are set before onViewCreated subscribes to them.
     */
    public ThirdShareDialog_ViewBinding(ThirdShareDialog thirdShareDialog, View view) {
        thirdShareDialog.mShareFb = Utils.findRequiredView(view, R.id.share_dialog_title_fb, "field 'mShareFb'");
        thirdShareDialog.mShareLine = Utils.findRequiredView(view, R.id.share_dialog_title_line, "field 'mShareLine'");
        thirdShareDialog.mShareWXSceneSession = Utils.findRequiredView(view, R.id.share_dialog_title_wx_scene_session, "field 'mShareWXSceneSession'");
        thirdShareDialog.mShareWXSceneTimeline = Utils.findRequiredView(view, R.id.share_dialog_title_wx_scene_timeline, "field 'mShareWXSceneTimeline'");
        thirdShareDialog.mShareTwitter = Utils.findRequiredView(view, R.id.share_dialog_title_twitter, "field 'mShareTwitter'");
        thirdShareDialog.mShareClose = Utils.findRequiredView(view, R.id.share_dialog_close, "field 'mShareClose'");
    }

    @Override
    public void unbind() {
    }
}
