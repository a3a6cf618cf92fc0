/*
 * Presents share targets in a transparent bottom sheet and starts a share from whichever target is
 * tapped. Callers supply text, link and image through setShareParams. onAttach creates the
 * ShareHelper that onViewCreated subscribes to, so attach must come before view creation. Each of
 * the six target views feeds its own click handler, and ShareContentConsumer receives the helper's
 * resultSubject. Twitter shares start with request code 100, which onActivityResult answers with a
 * success toast.
 */
package com.evbetor.app.view;

import and.legendnovel.app.R;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.bookstore.model.ShareContent;
import com.content.domain.repository.ShareRepository;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.reader.app.base.BaseViewModel;
import com.reader.app.image.LoadImageOnSubscribe;
import com.reader.app.injection.RepositoryProvider;
import com.reader.app.listener.ShareCloseClick;
import com.reader.app.listener.ShareContentConsumer;
import com.reader.app.listener.ShareContentErrorMapper;
import com.reader.app.listener.ShareContentPublisher;
import com.reader.app.listener.ShareFacebookClick;
import com.reader.app.listener.ShareImageErrorConsumer;
import com.reader.app.listener.ShareImageLoadedConsumer;
import com.reader.app.listener.ShareLineClick;
import com.reader.app.listener.ShareTwitterClick;
import com.reader.app.listener.ShareWxSessionClick;
import com.reader.app.listener.ShareWxTimelineClick;
import com.reader.app.model.Resource;
import com.reader.app.util.CommonUtils;
import com.reader.app.util.FacebookHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableCreate;

import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ThirdShareDialog extends BottomSheetDialogFragment {
    public static final int NO_FLAGS = 0;
    @BindView(R.id.share_dialog_title_fb)
    public View mShareFb;
    @BindView(R.id.share_dialog_title_line)
    public View mShareLine;
    @BindView(R.id.share_dialog_close)
    public View mShareClose;
    @BindView(R.id.share_dialog_title_wx_scene_session)
    public View mShareWXSceneSession;
    @BindView(R.id.share_dialog_title_wx_scene_timeline)
    public View mShareWXSceneTimeline;
    @BindView(R.id.share_dialog_title_twitter)
    public View mShareTwitter;

    public IWXAPI wxApi;

    /**
     * Set together by setShareParams: link feeds the Twitter share and shareImage feeds
     * prepareShare.
     */
    public String shareText;
    public String shareSubject;
    public String pendingLink = "";
    /**
     * Written by ShareHelper.requestShareContent with the title it was last asked for.
     */
    public String shareTitle = "";
    public String link;
    public String shareImage;
    public g3.a.a0.a disposables;
    public ShareHelper shareController;
    /**
     * Holds only subscriptions tied to the current view. It is cleared, not disposed, in
     * onDestroyView, so it can accept new subscriptions when the view is recreated.
     */
    private final CompositeDisposable viewDisposables = new CompositeDisposable();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        disposables = new g3.a.a0.a();
        shareController = new ShareHelper();
    }

    public void setShareParams(String shareText, String shareSubject, String link, String shareImage) {
        this.shareText = shareText;
        this.shareSubject = shareSubject;
        this.link = link;
        this.shareImage = shareImage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(requireContext(), "YOUR_WECHAT_APP_ID", true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without a context, no themed sheet can be built, so the superclass's default dialog is
        // returned.
        if (getContext() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        return new BottomSheetDialog(getContext(), R.style.TransparentBottomSheetStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_third_share, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each target view goes through the same chain, with a one-second argument and the
        // main-thread scheduler. Its doOnNext handler receives this fragment, and each
        // subscription lands in viewDisposables so it ends with the view.
        viewDisposables.add(f.i.a.e.e.m.r.a.o(mShareWXSceneSession).q(1, TimeUnit.SECONDS).j(AndroidSchedulers.mainThread())
                .doOnNext(new ShareWxSessionClick(this))
                .m());
        viewDisposables.add(f.i.a.e.e.m.r.a.o(mShareWXSceneTimeline).q(1, TimeUnit.SECONDS).j(AndroidSchedulers.mainThread())
                .doOnNext(new ShareWxTimelineClick(this))
                .m());
        viewDisposables.add(f.i.a.e.e.m.r.a.o(mShareFb).q(1, TimeUnit.SECONDS).j(AndroidSchedulers.mainThread())
                .doOnNext(new ShareFacebookClick(this))
                .m());
        viewDisposables.add(f.i.a.e.e.m.r.a.o(mShareLine).q(1, TimeUnit.SECONDS).j(AndroidSchedulers.mainThread())
                .doOnNext(new ShareLineClick(this))
                .m());
        viewDisposables.add(f.i.a.e.e.m.r.a.o(mShareTwitter).q(1, TimeUnit.SECONDS).j(AndroidSchedulers.mainThread())
                .doOnNext(new ShareTwitterClick(this))
                .m());
        viewDisposables.add(f.i.a.e.e.m.r.a.o(mShareClose).q(1, TimeUnit.SECONDS).j(AndroidSchedulers.mainThread())
                .doOnNext(new ShareCloseClick(this))
                .m());

        // hide() exposes resultSubject only as an Observable, so this subscriber cannot push
        // values into it.
        Disposable disposable = shareController.resultSubject.hide()
                .j(AndroidSchedulers.mainThread())
                .subscribe(new ShareContentConsumer(this));
        disposables.add(disposable);
        // Also added to viewDisposables, so the subscription ends in onDestroyView along with the
        // view it updates.
        viewDisposables.add(disposable);
    }

    @Override
    public void onDestroyView() {
        viewDisposables.clear();
        super.onDestroyView();
    }

    public final void prepareShare(boolean isWxShare) {
        Context context = getContext();
        // Loads shareImage through LoadImageOnSubscribe. A loaded result goes to
        // ShareImageLoadedConsumer together with isWxShare, and a load failure goes to
        // ShareImageErrorConsumer instead.
        new ObservableCreate<>(new LoadImageOnSubscribe(context, shareImage)).j(AndroidSchedulers.mainThread())
                .doOnNext(new ShareImageLoadedConsumer(this, isWxShare))
                .doOnError(new ShareImageErrorConsumer(this))
                .m();
    }

    public final void shareToTwitter() {
        try {
            String link = this.link;
            // Only the link is shared; no tweet text is set
            String text = null;
            StringBuilder sb = new StringBuilder();
            Context context = requireContext();
            if (context != null) {
                // The link must parse as a URL; a null or malformed link makes this throw
                // MalformedURLException, which leaves the method unchanged through sneakyThrow.
                URL url = new URL(link);
                Intent sendIntent = new Intent("android.intent.action.SEND").setType("text/plain");
                // With text null, nothing is prepended, so the shared text is just the URL; a
                // non-empty text T would give "T " followed by the URL.
                if (!TextUtils.isEmpty(text)) {
                    sb.append(text);
                }
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(url.toString());
                Intent intent = sendIntent.putExtra("android.intent.extra.TEXT", sb.toString());
                // Lists the activities that can take this send intent, so the loop can look for
                // one from the Twitter package.
                List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, 65536);
                Iterator<ResolveInfo> iterator = activities.iterator();
                // Prefer the Twitter app; otherwise fall back to the web intent
                while (true) {
                    // The first activity whose package starts with com.twitter.android gets the
                    // intent aimed at it directly. Running out without a match sets intent to
                    // null, which selects the web fallback.
                    if (!iterator.hasNext()) {
                        intent = null;
                        break;
                    }
                    ResolveInfo info = iterator.next();
                    if (info.activityInfo.packageName.startsWith("com.twitter.android")) {
                        ActivityInfo activityInfo = info.activityInfo;
                        intent.setClassName(activityInfo.packageName, activityInfo.name);
                        break;
                    }
                }
                if (intent == null) {
                    // The fallback views the tweet web intent address, with text and URL each
                    // URL-encoded into the query string.
                    intent = new Intent("android.intent.action.VIEW", Uri.parse(String.format("https://twitter.com/intent/tweet?text=%s&url=%s", CommonUtils.urlEncode(text), CommonUtils.urlEncode(url.toString()))));
                }
                startActivityForResult(intent, 100);
                return;
            }
            throw new IllegalArgumentException("Context must not be null.");
        } catch (Throwable throwable) {
            // Any failure, checked or not, leaves as its original throwable; the throw keyword
            // only satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Context context = requireContext();
        // Only a result of -1 (RESULT_OK) for request 100 shows the toast.
        if (resultCode == -1 && requestCode == 100) {
            CommonUtils.toast(context, context.getString(R.string.third_share_success));
        }
        // Every result is passed to the Facebook callback manager once it has been set, whatever
        // the request code.
        if (FacebookHelper.callbackManager != null) {
            FacebookHelper.callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased at run time,
        // so the throwable propagates without wrapping or a throws clause.
        throw (T) thrown;
    }

    /**
     * As an inner class, it writes the enclosing fragment's shareTitle. Its repository comes from
     * RepositoryProvider.
     */
    public class ShareHelper extends BaseViewModel {

        public ShareRepository settings;
        public g3.a.h0.a<Resource<ShareContent>> resultSubject;

        public ShareHelper() {
            settings = RepositoryProvider.provideRepository();
            resultSubject = new g3.a.h0.a<>();
        }

        public void requestShareContent(String url, String title) {
            shareTitle = title;

            // Successful content is wrapped with Resource.success, and errors go through
            // ShareContentErrorMapper. The outcome goes to ShareContentPublisher with this helper,
            // and the subscription is passed to addDisposable.
            addDisposable(settings.getShareContent(url, title)
                    .l((Function<ShareContent, Resource<ShareContent>>) Resource.Companion::success)
                    .n(ShareContentErrorMapper.INSTANCE)
                    .g(new ShareContentPublisher(this))
                    .p());
        }
    }
}
