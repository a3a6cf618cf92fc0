/*
 * Runs the library add or remove action for a signed-in user. Otherwise it opens the login screen
 * through the fragment's loginLauncher.
 */
package com.dalravik.app.audio.ui

import android.content.Intent
import android.net.Uri
import navigation.NavigationConstants
import com.evbetor.app.injection.AppInjector as BitmaskUtils
import kotlin.jvm.internal.Lambda

/**
 * 书架按钮事件监听器，未登录时跳转登录页
 */
internal class AudioFragmentEnsureListener10(private val fragment: AudioFragment) : Lambda<Unit>(1), (Unit) -> Unit {
  override fun invoke(unit: Unit) {
    val starter = AudioFragmentEnsureListener10Starter(fragment)
    // A user id above zero counts as signed in, and a zero or negative id takes the login path.
    if (BitmaskUtils.currentUserId() > 0) {
      starter.invoke()
    } else {
      val loginUri = Uri.Builder()
          .scheme(NavigationConstants.scheme)
          .authority("navigator")
          .path("login")
          .build()
      // The explicit package keeps this navigation intent inside this application.
      val intent = Intent("elritix.intent.action.NAVIGATION", loginUri).apply {
        addCategory(Intent.CATEGORY_DEFAULT)
        `package` = NavigationConstants.applicationId
      }
      fragment.loginLauncher.launch(intent)
    }
  }
}
