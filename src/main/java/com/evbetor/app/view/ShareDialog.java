/*
 * Provides a bottom sheet for sharing a web page to WeChat, either to a chat or to the timeline.
 * onCreate hides the QQ and Qzone entries and subscribes to every entry's clicks, letting at most
 * one through per second. A WeChat click checks that the app is installed; if not, it shows a
 * fixed toast and dismisses. If it is installed, shareWebpage builds a message from url, title and
 * description and gets a bitmap from ShareImageSource for imageUrl on the io scheduler. Back on
 * the main thread, it either sends the request and dismisses, or shows a failure toast.
 */
package com.evbetor.app.view;

import and.legendnovel.app.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetor.app.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.concurrent.TimeUnit;

public class ShareDialog extends Dialog {

    /**
     * Must be set before a WeChat entry is clicked, because both handlers and sendWebpage
     * dereference it.
     */
    IWXAPI wxApi;
    private String description;
    private String imageUrl;

    @BindView(R.id.share_friend)
    View mFriend;

    @BindView(R.id.share_qq)
    View mQQ;

    @BindView(R.id.share_qzone)
    View mQzone;

    @BindView(R.id.share_wx)
    View mWX;
    private String title;
    private String url;

    private void sendWebpage(WXMediaMessage wXMediaMessage, boolean timeline, Bitmap bitmap) throws Exception {
        wXMediaMessage.setThumbImage(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Appending the current time in milliseconds gives each request a transaction id that
        // differs from earlier ones.
        req.transaction = "webpage" + System.currentTimeMillis();
        // 1 posts to the WeChat timeline, 0 sends to a chat
        req.scene = timeline ? 1 : 0;
        req.message = wXMediaMessage;
        this.wxApi.sendReq(req);
        // Dismissing only after sendReq keeps the dialog open while the bitmap is being fetched.
        dismiss();
    }

    private void onQzoneClick(Object obj) throws Exception {
        dismiss();
    }

    private void showShareError(Throwable th) throws Exception {
        th.printStackTrace();
        // Shows a fixed toast using the application context, and prints the stack trace to
        // standard error. The dialog is not dismissed.
        ToastUtil.show(getContext().getApplicationContext(), "\u5206\u4eab\u5931\u8d25");
    }

    private void shareWebpage(final boolean timeline) {
        WXWebpageObject wXWebpageObject = new WXWebpageObject();
        wXWebpageObject.webpageUrl = this.url;
        final WXMediaMessage wXMediaMessage = new WXMediaMessage(wXWebpageObject);
        wXMediaMessage.title = this.title;
        wXMediaMessage.description = this.description;
        // subscribeOn(io) runs the bitmap source off the main thread, and observeOn(mainThread)
        // makes sendWebpage or showShareError run on the main thread.
        io.reactivex.Observable.create(new ShareImageSource(getContext(), this.imageUrl)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                bitmap -> ShareDialog.this.sendWebpage(wXMediaMessage, timeline, bitmap),
                th -> ShareDialog.this.showShareError(th));
    }

    private void onQqClick(Object obj) throws Exception {
        dismiss();
    }

    private void onFriendClick(Object obj) throws Exception {
        // The friend entry shares to the timeline (true); the WX entry further down sends to a
        // chat (false).
        if (this.wxApi.isWXAppInstalled()) {
            shareWebpage(true);
            return;
        }
        ToastUtil.show(getContext().getApplicationContext(),
                "\u60a8\u672a\u5b89\u88c5\u5fae\u4fe1\u65e0\u6cd5\u8fdb\u884c\u5206\u4eab");
        dismiss();
    }

    private void onWxClick(Object obj) throws Exception {
        if (this.wxApi.isWXAppInstalled()) {
            shareWebpage(false);
            return;
        }
        ToastUtil.show(getContext().getApplicationContext(),
                "\u60a8\u672a\u5b89\u88c5\u5fae\u4fe1\u65e0\u6cd5\u8fdb\u884c\u5206\u4eab");
        dismiss();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_share);
        ButterKnife.bind(this);
        getWindow().setLayout(-1, -2);
        getWindow().setGravity(80);
        setCanceledOnTouchOutside(true);
        // 8 is GONE. These two entries are still subscribed further down, but a gone view cannot
        // be clicked.
        this.mQQ.setVisibility(8);
        this.mQzone.setVisibility(8);
        // throttleFirst passes the first click and drops any others in the following second, so a
        // double tap starts at most one share.
        com.jakewharton.rxbinding3.view.RxView.clicks(this.mWX).throttleFirst(1L, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object -> ShareDialog.this.onWxClick(object));
        com.jakewharton.rxbinding3.view.RxView.clicks(this.mFriend).throttleFirst(1L, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object -> ShareDialog.this.onFriendClick(object));
        com.jakewharton.rxbinding3.view.RxView.clicks(this.mQQ).throttleFirst(1L, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object -> ShareDialog.this.onQqClick(object));
        com.jakewharton.rxbinding3.view.RxView.clicks(this.mQzone).throttleFirst(1L, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object -> ShareDialog.this.onQzoneClick(object));
    }

    /**
     * Protected, so only subclasses or classes in this package can create the dialog.
     */
    protected ShareDialog(Context context) {
        super(context);
    }
}
