package com.evbetor.app.ui.setting

import and.legendnovel.app.R
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.dispatch.AppHelper
import com.evbetor.app.common.config.FlipAnimation
import com.evbetor.app.injection.AppInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens
import java.io.File

/** The settings reached from the Me tab: caches, page flip, auto-unlock, notifications, about. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SettingTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun openSettings(): SettingActivity {
        Replacement.server
        Screens.main("user").findViewById<View>(R.id.account_center_settings).performClick()
        return Screens.next() as SettingActivity
    }

    @Test
    fun thePageFlipChoiceIsStoredAndShown() {
        val activity = openSettings()
        Screens.savePng(activity, File("target/screens/SettingTest-settings.png"))
        activity.findViewById<View>(R.id.setting_flip_animation).performClick()
        Screens.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.flip_animation_translation_vertical).performClick()
        Screens.idle()
        assertEquals(FlipAnimation.TRANSLATION_VERTICAL, AppHelper.getFlipAnimation())
        assertEquals(FlipAnimation.TRANSLATION_VERTICAL.desc, activity.findViewById<TextView>(R.id.setting_flip_value).text.toString())
    }

    @Test
    fun clearingTheBookCacheDeletesTheDownloadedBooks() {
        val chapter = File(app.filesDir, "books/1001/100101.txt").apply { parentFile!!.mkdirs(); writeText("Chapter one. ".repeat(2000)) }
        val activity = openSettings()
        Replacement.waitUntil { activity.findViewById<TextView>(R.id.setting_book_cache_size).text != "0KB" }
        activity.findViewById<View>(R.id.setting_clear_book_cache).performClick()
        Screens.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Replacement.waitUntil { !chapter.exists() && activity.findViewById<TextView>(R.id.setting_book_cache_size).text == "0KB" }
    }

    @Test
    fun autoUnlockIsTurnedOffForABook() {
        Replacement.signIn()
        val books = AppInjector.createRankStore()
        AppInjector.provideBookshelfRepository().getBook(1001).blockingGet()
        books.setAutoSubscribe(1001, true)
        openSettings().findViewById<View>(R.id.setting_subscribe).performClick()
        val list = Screens.next() as SubscribeSettingActivity
        Replacement.waitUntil { Screens.texts(list).contains("The Lighthouse Keeper's Daughter") }
        Screens.savePng(list, File("target/screens/SettingTest-auto-unlock.png"))
        list.findViewById<CompoundButton>(R.id.auto_subscribe_switch).performClick()
        Replacement.waitUntil { books.coreStore.database.getAutoSubscribeBooks(books.coreStore.userId).blockingFirst().isEmpty() }
    }

    @Test
    fun theAutoUnlockListShowsABookTurnedOnWhileItWasAway() {
        Replacement.signIn()
        val books = AppInjector.createRankStore()
        AppInjector.provideBookshelfRepository().getBook(1001).blockingGet()
        AppInjector.provideBookshelfRepository().getBook(1002).blockingGet()
        books.setAutoSubscribe(1001, true)
        openSettings().findViewById<View>(R.id.setting_subscribe).performClick()
        val list = Robolectric.buildActivity(SubscribeSettingActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        Replacement.waitUntil { Screens.texts(list.get()).contains("The Lighthouse Keeper's Daughter") }
        list.pause().stop()
        books.setAutoSubscribe(1002, true)
        list.restart().resume()
        Replacement.waitUntil(shown = { Screens.texts(list.get()) }) { Screens.texts(list.get()).contains("Ashes of the Ninth Kingdom") }
    }

    @Test
    fun withNotificationsOffTheirRowOpensTheSystemSettings() {
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        val activity = openSettings()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.setting_notify_view).visibility)
        activity.findViewById<View>(R.id.setting_notify_turn).performClick()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun aboutShowsTheBuildsVersion() {
        openSettings().findViewById<View>(R.id.setting_about).performClick()
        Screens.idle()
        val about = Screens.next() as AboutActivity
        val version = about.findViewById<TextView>(R.id.about_version).text.toString()
        Screens.savePng(about, File("target/screens/SettingTest-about.png"))
        assertTrue(version, version.startsWith("Ver ${app.packageManager.getPackageInfo(app.packageName, 0).versionName}-"))
        assertFalse(version, version.contains("null"))
    }
}
