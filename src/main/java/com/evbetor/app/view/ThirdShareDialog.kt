/*
 * Bottom-sheet fragment with share buttons for WeChat session, WeChat timeline, Facebook and LINE,
 * plus a close button. onAttach creates the disposable container and view model, and onCreate
 * creates the WeChat API. onCreateView holds the binding, and onViewCreated wires throttled clicks
 * and the view model's subject to ShareResultConsumer instances told apart by a type number.
 * performShare loads the share image off the main thread and passes it to WxShareConsumer, sending
 * failures to type 6. onDestroyView clears the tracked subscriptions and drops the binding.
 */
package com.evbetor.app.view

import and.legendnovel.app.R

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evbetor.app.util.SharedHelpers

import app.binding.ShareDialogBinding

import com.jakewharton.rxbinding3.view.clicks

import and.legendnovel.app.R.string as StringResources
import com.evbetor.app.util.AppUtils
import com.evbetor.app.util.ShareHelper

import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import bottomsheet.BaseBottomSheetFragment
import bottomsheet.ShelfBottomSheetDialog


import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

open class ThirdShareDialog : BaseBottomSheetFragment() {
    /**
     * Set in onCreateView and reset to null in onDestroyView, so it is only usable between those
     * two callbacks.
     */
    var binding: ShareDialogBinding? = null
    /**
     * Initialized in onAttach; any use before attach throws UninitializedPropertyAccessException.
     */
    lateinit var disposables: CompositeDisposable
    lateinit var receiver: ShareViewModel
    lateinit var wxApi: IWXAPI
    /**
     * JvmField exposes these as plain fields to Java callers, and the nullable share values may be
     * left unset.
     */
    @JvmField var shareTitle: String? = null
    @JvmField var shareDescription: String? = null
    @JvmField var shareImageUrl: String? = null
    @JvmField var shareLink: String? = null
    @JvmField var defaultTitle: String = ""
    @JvmField var defaultDescription: String = ""


    fun performShare(isTimeline: Boolean) {
        // The image source is subscribed on the IO scheduler, and its results are delivered on the
        // main thread to the WeChat consumer.
        val source = io.reactivex.Observable.create(ShareImageSource(context, shareImageUrl)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val withResult = source.doOnNext(WxShareConsumer(this, isTimeline))
        withResult.doOnError(ShareResultConsumer(this, 6)).subscribe()
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val ctx = requireContext()
        // A toast appears only for request code 100 with RESULT_OK. Every result is still
        // forwarded to the callback manager when one exists.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            AppUtils.showToast(ctx, ctx.getString(StringResources.third_share_success))
        }
        ShareHelper.callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        disposables = CompositeDisposable()
        receiver = ShareViewModel(this)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The third argument of createWXAPI asks the SDK to check the app signature.
        wxApi = WXAPIFactory.createWXAPI(requireContext(), "YOUR_WECHAT_APP_ID", true)
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // When the fragment has no context, the default dialog from the superclass is used.
        return context?.let {
            ShelfBottomSheetDialog(it, R.style.TransparentBottomSheetStyle)
        } ?: super.onCreateDialog(savedInstanceState)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated with attachToRoot false because the fragment attaches the returned
        // root itself.
        return ShareDialogBinding.bind(inflater.inflate(R.layout.dialog_third_share, container, false)).let {
            binding = it
            it.rootView
        }
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // clear rather than dispose leaves the container reusable if the view is created again
        // while the fragment stays attached.
        disposables.clear()
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if called when onCreateView has not stored a binding.
        val binding = binding!!
        val unit = TimeUnit.SECONDS

        // Each button reacts to at most one click per second
        val sessionClicks = binding.shareDialogTitleWxSceneSession.clicks()
            .throttleFirst(1L, unit)
            .observeOn(AndroidSchedulers.mainThread())
        // Types 0 to 4 handle WeChat session, WeChat timeline, Facebook, LINE and close.
        sessionClicks.doOnNext(ShareResultConsumer(this, 0)).subscribe()
        // The Facebook button maps to type 2.
        val fbClicks = binding.shareDialogTitleFb.clicks()
            .throttleFirst(1L, unit)
            .observeOn(AndroidSchedulers.mainThread())
        fbClicks.doOnNext(ShareResultConsumer(this, 2)).subscribe()
        val timelineClicks = binding.shareDialogTitleWxSceneTimeline.clicks()
            .throttleFirst(1L, unit)
            .observeOn(AndroidSchedulers.mainThread())
        timelineClicks.doOnNext(ShareResultConsumer(this, 1)).subscribe()
        val lineClicks = binding.shareDialogTitleLine.clicks()
            .throttleFirst(1L, unit)
            .observeOn(AndroidSchedulers.mainThread())
        lineClicks.doOnNext(ShareResultConsumer(this, 3)).subscribe()
        val closeClicks = binding.ivClose.clicks()
            .throttleFirst(1L, unit)
            .observeOn(AndroidSchedulers.mainThread())
        closeClicks.doOnNext(ShareResultConsumer(this, 4)).subscribe()
        val subject = receiver.subject
        // hide stops downstream code from casting back to the subject and emitting into it. The
        // disposable is kept so onDestroyView can clear this subscription.
        subject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ShareResultConsumer(this, 5))
            .let {
                disposables.add(it)
            }
    }

}
