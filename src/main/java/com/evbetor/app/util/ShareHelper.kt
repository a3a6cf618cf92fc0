package com.evbetor.app.util

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.fragment.app.Fragment
import com.facebook.internal.CallbackManagerImpl
import com.facebook.internal.g0_2
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.evbetor.app.StringResources

/**
 * Each call replaces this with a new manager, so only the latest dialog's callback stays reachable
 * here.
 */
object ShareHelper {

    @JvmField
    var callbackManager: CallbackManagerImpl? = null

    @JvmStatic
    fun showLinkShareDialog(fragment: Fragment, link: String) {
        val linkContent = ShareLinkContent.Builder()
            .setLink(Uri.parse(link))
            .build()
        val manager = CallbackManagerImpl()
        callbackManager = manager
        ShareDialog(fragment).apply {
            registerCallback(manager, g0_2(fragment, 1))
            show(linkContent)
        }
    }

    @JvmStatic
    fun shareToLine(fragment: Fragment, content: String) {
        val shareUri = Uri.parse("line://msg/text/$content")
        val lineIntent = Intent(Intent.ACTION_VIEW, shareUri)

        val resolveInfoList = fragment.requireContext().packageManager
            .queryIntentActivities(lineIntent, PackageManager.MATCH_DEFAULT_ONLY)
        if (resolveInfoList?.isNotEmpty() == true) {
            fragment.startActivity(lineIntent)
        } else {
            fragment.requireContext().applicationContext.showToast(
                fragment.getString(StringResources.third_share_line_failed)
            )
        }
    }

}
