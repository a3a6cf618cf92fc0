/*
 * Shares from a fragment in two ways. A link goes through the Facebook ShareDialog, which reports
 * success or failure as a toast. Text goes through a LINE message URI, which shows a failure toast
 * when no app can open it.
 */
package com.evbetor.app.util

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.facebook.internal.CallbackManagerImpl
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import and.legendnovel.app.R.string as StringResources

/**
 * Each call replaces this with a new manager, so only the latest dialog's callback stays reachable
 * here; it is dropped when that dialog's fragment is destroyed.
 */
object ShareHelper {

    @JvmField
    var callbackManager: CallbackManagerImpl? = null

    @JvmStatic
    fun showLinkShareDialog(fragment: Fragment, link: String) {
        val linkContent = ShareLinkContent.Builder()
            .setContentUrl(Uri.parse(link))
            .build()
        val manager = CallbackManagerImpl()
        callbackManager = manager
        // The identity check stops an older fragment's destruction from clearing a newer dialog's
        // manager.
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && callbackManager === manager) callbackManager = null
        })
        ShareDialog(fragment).apply {
            registerCallback(manager, object : FacebookCallback<Sharer.Result> {
                // The result is told with a toast while the fragment is still attached.
                override fun onSuccess(result: Sharer.Result) = toast(fragment, StringResources.third_share_success)
                override fun onCancel() {}
                override fun onError(error: FacebookException) = toast(fragment, StringResources.third_share_failed)
            })
            show(linkContent)
        }
    }

    @JvmStatic
    fun shareToLine(fragment: Fragment, content: String) {
        // Uri.encode percent-escapes the text so it fits in one path segment; for example, a space
        // becomes %20.
        val shareUri = Uri.parse("line://msg/text/${Uri.encode(content)}")
        val lineIntent = Intent(Intent.ACTION_VIEW, shareUri)

        val resolveInfoList = fragment.requireContext().packageManager
            .queryIntentActivities(lineIntent, PackageManager.MATCH_DEFAULT_ONLY)
        // The intent is launched only when some activity resolves it, since startActivity would
        // otherwise throw ActivityNotFoundException.
        if (resolveInfoList?.isNotEmpty() == true) {
            fragment.startActivity(lineIntent)
        } else {
            AppUtils.showToast(
                fragment.requireContext().applicationContext,
                fragment.getString(StringResources.third_share_line_failed)
            )
        }
    }

    private fun toast(fragment: Fragment, text: Int) {
        // A detached fragment has no context, so the toast is skipped instead of throwing.
        val context = fragment.context ?: return
        AppUtils.showToast(context.applicationContext, context.getString(text))
    }
}
