package com.elritix.service

import android.app.NotificationManager
import android.os.Bundle
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.dispatch.AppHelper
import com.evbetor.app.ui.splash.SplashActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens
import java.time.Duration
import org.junit.Assert.assertFalse

@RunWith(AppTestRunner::class)
class PushMessageTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun states(name: String) = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().map { it.state }

    private fun ran(name: String) = states(name) == listOf(WorkInfo.State.SUCCEEDED)

    /**
     * A notification message is shown with its title and text; a data message starts the worker
     * its data_action names; a data message with an action the app doesn't know starts nothing.
     */
    @Test
    fun eachKindOfPushMessageIsHandled() {
        Replacement.signIn()
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        fun receive(vararg extras: Pair<String, String>) =
            service.onMessageReceived(RemoteMessage(Bundle().apply { extras.forEach { putString(it.first, it.second) } }))

        receive("gcm.n.title" to "New chapter", "gcm.n.body" to "Starfall Courier has a new chapter.", "gcm.n.click_action" to "open.page.HOME")
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("New chapter", shown.extras.getString("android.title"))
        assertEquals("open.page.HOME", shadowOf(shown.contentIntent).savedIntent.action)

        receive("data_action" to "BookHistoryPullWorker")
        receive("data_action" to "no_such_action")
        Replacement.waitUntil { ran("BookHistoryPullWorker") }
        assertTrue(states("no_such_action").isEmpty())
    }

    /**
     * The workers the app enqueues run, the network seen as connected: the launch's history
     * progress and its binding of the app id, a book's add to the shelf that waited for the
     * network, and the push of the shelf after an edit.
     */
    @Test
    fun theWorkersTheAppEnqueuesRun() {
        val account = Replacement.account(Replacement.signIn())
        account.shelf.clear()
        Screens.start(SplashActivity::class.java, Screens.launcherIntent())
        AppHelper.enqueueAddToBookShelf(1003)
        AppHelper.enqueueBookShelfPush()
        Replacement.waitUntil {
            Screens.idle(Duration.ofMillis(500))
            listOf("UpdateHistoryProgressWorker", "bind_app_id", "AddToBookShelfWorker", "BookShelfPushWorker").all(::ran)
        }
        assertTrue(account.shelf.values.any { "${it["tid"]}" == "1003" })
    }

    /** Two notifications for the same page stay in the tray, and each still opens it. */
    @Test
    fun anEarlierNotificationStillOpensAfterALaterOne() {
        Replacement.signIn()
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        fun receive(title: String) = service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.title", title)
            putString("gcm.n.body", "$title has a new chapter.")
            putString("gcm.n.click_action", "open.page.HOME")
        }))
        receive("Starfall Courier")
        // A later millisecond, so the second notification gets its own id.
        val first = System.currentTimeMillis()
        Replacement.waitUntil { System.currentTimeMillis() > first }
        receive("The Lighthouse Keeper's Daughter")
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(2, shown.size)
        shown.forEach { assertFalse(it.extras.getString("android.title"), shadowOf(it.contentIntent).isCanceled) }
    }
}
