package com.elritix.common.browser

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

/** A page to open in a Custom Tab, with the origins it is opened for. */
data class BrowserRequest(val uri: Uri, val extras: Bundle, val origin: Uri?, val targetOrigin: Uri?)

/** What happened to an opened tab. */
sealed class BrowserLifecycleEvent

/** The user came back from the tab to the app. */
object BrowserReturnedEvent : BrowserLifecycleEvent()

/** The tab's controller went away without the user coming back. */
class BrowserDestroyEvent : BrowserLifecycleEvent()

/** The events a controller hands to its view model. */
sealed class BrowserInternalEvent

class BrowserRequestEvent(val request: BrowserRequest, val lifecycleEvent: BrowserLifecycleEvent) : BrowserInternalEvent()

class BrowserPendingRequestEvent(val action: String) : BrowserInternalEvent()

/** A callback for tab events registered by [owner], and the observer that removes it again. */
class BrowserObserverRegistration(
    val owner: LifecycleOwner,
    val callback: (BrowserRequest, BrowserLifecycleEvent) -> Unit,
    val observer: LifecycleObserver,
)

/** The session of a bound Custom Tabs service, and the activity it launches from. */
class BrowserSession {
    var activityRef: WeakReference<Activity>? = null
    var tabsSession: CustomTabsSession? = null
}

/**
 * Opens one request in a Custom Tab and reports, through [emitter], when the user comes back.
 * [awaitingReturn] is set once the launching activity has gone to the background.
 */
class CustomTabsController(
    private val application: Application,
    private val emitter: (BrowserInternalEvent) -> Unit,
) {
    var active = false
    var awaitingReturn = false
    var activityRef: WeakReference<Activity>? = null
    var request: BrowserRequest? = null
    var origin: Uri? = null
    var targetOrigin: Uri? = null
    var hasOrigin = false
    var serviceConnection: ControllerServiceConnection? = null
    var serviceBound = false
    var connected = false
        private set
    val session = BrowserSession()

    fun updateConnectionState(connected: Boolean) {
        this.connected = connected
    }

    /** Unbinds the Custom Tabs service if it is bound. */
    fun releaseService() {
        val connection = serviceConnection
        if (serviceBound && connection != null) {
            runCatching { application.unbindService(connection) }
        }
        serviceBound = false
        serviceConnection = null
        session.tabsSession = null
        connected = false
    }

    fun launch(activity: Activity, uri: Uri): Boolean = launchWithSession(activity, uri, null)

    /** Opens [uri] in a Custom Tab (on [tabsSession] when given); false when no browser can. */
    fun launchWithSession(activity: Activity, uri: Uri, tabsSession: CustomTabsSession?): Boolean {
        val builder = if (tabsSession != null) CustomTabsIntent.Builder(tabsSession) else CustomTabsIntent.Builder()
        return try {
            builder.build().launchUrl(activity, uri)
            true
        } catch (e: ActivityNotFoundException) {
            close()
            false
        }
    }

    fun dispatch(event: BrowserLifecycleEvent) {
        request?.let { emitter(BrowserRequestEvent(it, event)) }
    }

    fun close() {
        active = false
        awaitingReturn = false
        releaseService()
        activityRef = null
        session.activityRef = null
    }

    companion object {
        /** The scheme and authority of [uri]. */
        @JvmStatic
        fun toOrigin(uri: Uri): Uri = Uri.Builder().scheme(uri.scheme).encodedAuthority(uri.encodedAuthority).build()
    }
}

/** Launches the pending request on a new session once the Custom Tabs service is connected. */
class ControllerServiceConnection(
    private val controller: CustomTabsController,
    val packageName: String,
) : CustomTabsServiceConnection() {
    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        client.warmup(0)
        val tabsSession = client.newSession(null)
        controller.session.tabsSession = tabsSession
        controller.updateConnectionState(true)
        val activity = controller.activityRef?.get() ?: return
        val request = controller.request ?: return
        controller.launchWithSession(activity, request.uri, tabsSession)
    }

    override fun onServiceDisconnected(name: ComponentName) {
        controller.updateConnectionState(false)
    }
}
