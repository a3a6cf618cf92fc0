/*
 * RxJava callback whose action is chosen by type, covering the share dialog's channel buttons and
 * the arrival of share content. Types 0 to 3 share to a WeChat chat, the WeChat timeline, Facebook
 * and LINE. Type 4 closes the dialog, type 5 handles a loaded share payload, and any other type
 * handles an error. When defaultTitle is empty, a channel button shares at once. Otherwise it asks
 * receiver to load content for defaultTitle, passing the channel name, and type 5 then finishes
 * the share through defaultDescription.
 */
package com.evbetor.app.view;

import and.legendnovel.app.R;

import io.reactivex.functions.Consumer;

import com.evbetor.app.util.AppUtils;
import com.evbetor.app.util.ShareHelper;

import app.bookstore.model.ShareContent;

import app.state.ComponentResource;
import app.state.SuccessState;

public final class ShareResultConsumer implements Consumer {
    public final ThirdShareDialog dialog;
    public final int type;

    public ShareResultConsumer(ThirdShareDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void accept(Object o) {
        switch (type) {
            case 0:
                // The WeChat channels need the app installed; without it, only a failure toast is
                // shown.
                if (this.dialog.wxApi.isWXAppInstalled()) {
                    if (this.dialog.defaultTitle.isEmpty()) {
                        this.dialog.performShare(false);
                    } else {
                        // Case 5 later reads this channel string back from defaultDescription,
                        // which ShareViewModel.share sets from its second argument.
                        this.dialog.receiver.share(this.dialog.defaultTitle, "wechat_scene_session");
                    }
                } else {
                    AppUtils.showToast(dialog.requireContext().getApplicationContext(), dialog.getString(R.string.third_share_wechat_failed));
                }
                break;
            case 1:
                if (this.dialog.wxApi.isWXAppInstalled()) {
                    if (this.dialog.defaultTitle.isEmpty()) {
                        this.dialog.performShare(true);
                    } else {
                        this.dialog.receiver.share(this.dialog.defaultTitle, "wechat_scene_timeline");
                    }
                } else {
                    AppUtils.showToast(dialog.requireContext().getApplicationContext(), dialog.getString(R.string.third_share_wechat_failed));
                }
                break;
            // Facebook and LINE skip the install check and go straight to ShareHelper or to a
            // content request.
            case 2:
                if (this.dialog.defaultTitle.isEmpty()) {
                    ShareHelper.showLinkShareDialog(this.dialog, this.dialog.shareTitle);
                } else {
                    this.dialog.receiver.share(this.dialog.defaultTitle, "facebook");
                }
                break;
            case 3:
                if (this.dialog.defaultTitle.isEmpty()) {
                    ShareHelper.shareToLine(this.dialog, this.dialog.shareTitle);
                } else {
                    this.dialog.receiver.share(this.dialog.defaultTitle, "line");
                }
                break;
            case 4:
                this.dialog.dismiss();
                break;
            case 5:
                ComponentResource data = (ComponentResource) o;
                // A result counts only if its state is SuccessState and it carries data. Anything
                // else shows the generic share failure toast.
                if (data.state instanceof SuccessState && data.data != null) {
                    ShareContent content = (ShareContent) data.data;
                    // The content is copied into the dialog before dispatching, so the share below
                    // sees the newly loaded title rather than an earlier one. shareTitle is also
                    // passed directly to the ShareHelper calls.
                    this.dialog.shareDescription = content.description;
                    this.dialog.shareImageUrl = content.imageUrl;
                    this.dialog.shareTitle = content.title;
                    this.dialog.shareLink = content.link;
                    // A channel name other than these four does nothing and shows no toast.
                    switch (this.dialog.defaultDescription) {
                        case "wechat_scene_timeline":
                            this.dialog.performShare(true);
                            break;
                        case "wechat_scene_session":
                            this.dialog.performShare(false);
                            break;
                        case "facebook":
                            ShareHelper.showLinkShareDialog(this.dialog, this.dialog.shareTitle);
                            break;
                        case "line":
                            ShareHelper.shareToLine(this.dialog, this.dialog.shareTitle);
                            break;
                    }
                } else {
                    AppUtils.showToast(this.dialog.requireContext().getApplicationContext(), this.dialog.getString(R.string.third_share_failed));
                }
                break;
            default:
                // Any type above 5 treats the value as a Throwable, prints its stack trace and
                // shows the failure toast.
                Throwable s = (Throwable) o;
                s.printStackTrace();
                AppUtils.showToast(this.dialog.requireContext().getApplicationContext(), this.dialog.getString(R.string.third_share_failed));
                break;
        }
    }
}
