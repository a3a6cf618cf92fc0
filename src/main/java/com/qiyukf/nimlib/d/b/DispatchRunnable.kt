/*
 * Runs one of many deferred actions chosen by the integer opCode, casting the two untyped slots,
 * target and payload, to whatever types that branch needs. The branches cover web bridge toolbar
 * styling and JavaScript calls, audio track release, seek map setup for a progressive media
 * period, DRM session preacquisition, WorkManager foreground and constraint futures, provider
 * registration, and guarded analytics, view indexing and billing calls. The creator must pair each
 * opCode with matching argument types, because a mismatch only fails as a cast exception when
 * run() executes. Some branches update shared state under a lock: DefaultAudioSink's release count
 * and executor, OptionalProvider and LazySet under their own monitors, and the ViewIndexer timer
 * and digest.
 */
package com.qiyukf.nimlib.d.b

import analytics.AnalyticsCollector
import and.legendnovel.app.R
import android.graphics.Color
import android.graphics.Typeface
import android.media.AudioTrack
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.HorizontalScrollView
import androidx.work.impl.m_2
import app.work.state.EmailStep
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.ListenableWorker
import util.DpAndIndexingHelpers
import java.util.TimerTask
import audio.DefaultAudioSink
import auth.AnalyticsConfig
import billing.BillingClientWrapper
import app.binding.WebActivityBinding
import app.bridge.WebBridge
import codeless.AutomaticEventLogger
import codeless.ViewIndexer
import com.bumptech.glide.Glide
import com.facebook.FacebookSdk
import com.facebook.internal.t0
import com.facebook.t_2
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.c0_2
import com.google.android.exoplayer2.o0_2
import com.google.android.gms.internal.ads.hx0
import com.google.android.gms.internal.ads.rg_2
import com.google.common.util.concurrent.ListenableFuture as m0_2
import com.evbetor.app.ui.common.CommonViewModel
import com.evbetor.app.view.manager.BaseDialogPresenter
import com.qiyukf.nimlib.d.d.c.k_2
import com.qiyukf.nimlib.net.trace.TraceRoute
import com.qiyukf.nimlib.sdk.NotificationFoldStyle
import components.LazySet
import components.OptionalProvider
import crashguard.CrashGuard
import drmsession.PreacquiredSessionReference
import extractor.SeekMap
import extractor.UnseekableSeekMap
import font.FontCallback
import foreground.WorkForegroundRunnable
import inject.Provider
import mediautil.ConditionVariable
import mediautil.Util
import purchase.PurchaseHistoryTask
import source.MediaPeriodId
import source.ProgressiveMediaPeriod
import util.BookShelfLongClickDialog
import elritix.io.component.widget.RadioGroupLayout
import viewobserver.MetadataViewObserver
import app.worker.WorkConstraintsTags
import java.util.ArrayList
import java.util.Timer
import kotlin.text.Charsets
import shrunk.*
import and.legendnovel.app.ui.bookshelf.shelf.PopupHolder

/**
 * Runnable that performs one of several deferred actions, selected by [opCode],
 * on [target] with [payload].
 */
class DispatchRunnable(
    val opCode: Int,
    val target: Any?,
    val payload: Any?,
) : Runnable {

    /**
     * Any opCode outside 0 to 25, including negative values, falls to the else branch and is
     * treated as a billing query.
     */
    override fun run() {
        when (opCode) {
            // Opcodes 0 to 6 hand target and payload straight to static methods; the casts are to
            // nullable types, so a null slot is passed on as null rather than failing here.
            0 -> b_2.a(target as b_2?, payload as com.qiyukf.nimlib.d.d.a_2?)
            1 -> com.qiyukf.nimlib.d.b.c.i_2.b(target as k_2?, payload as com.qiyukf.nimlib.d.d.a_2?)
            2 -> com.qiyukf.nimlib.l.d_2.a(target as com.qiyukf.nimlib.l.d_2?, payload as NotificationFoldStyle?)
            3 -> com.qiyukf.nimlib.m.f_2.e(target as com.qiyukf.nimlib.m.f_2?, payload as com.qiyukf.nimlib.m.c.b_2?)
            4 -> com.qiyukf.nimlib.m.f_2.c(target as com.qiyukf.nimlib.m.f_2?, payload as String?)
            5 -> com.qiyukf.nimlib.m.f_2.a(target as com.qiyukf.nimlib.m.f_2?, payload as com.qiyukf.nimlib.m.d.a_2?)
            6 -> TraceRoute.c(target as TraceRoute?, payload as String?)
            7 -> {
                // These casts are non-null, and actBridge!! throws if the bridge has no activity
                // bridge attached. postValue may be called from any thread, and LiveData delivers
                // the list on the main thread.
                val bridge = target as WebBridge
                val list = payload as ArrayList<*>
                val actBridge = bridge.actBridge!!
                list.size
                val vm = actBridge.fragment.viewModel
                vm.state.postValue(list)
            }
            8 -> {
                val bridge = target as WebBridge
                val params = payload as Bundle
                val actBridge = bridge.actBridge!!
                val fragment = actBridge.fragment
                // The whole bundle is ignored unless the fragment has a binding and shows its
                // title bar.
                if (fragment.binding != null && fragment.showTitleBar) {
                    val bgColorString = params.getString("jssdk:titlebar:backgroudColor")
                    // Color.parseColor throws IllegalArgumentException for an unrecognised colour
                    // string; the page's bad colour then leaves the background as it is.
                    if (bgColorString != null) {
                        try {
                            fragment.binding!!.toolbarImage.setBackgroundColor(Color.parseColor(bgColorString))
                        } catch (e: IllegalArgumentException) {
                        }
                    }
                    // The colour is applied first and the Glide image is loaded into the same view
                    // afterwards, so a successful image load covers the plain colour.
                    val bgUrl = params.getString("jssdk:titlebar:backgroud")
                    if (bgUrl != null) {
                        Glide.with(fragment.binding!!.toolbarImage).load(bgUrl)
                            .into(fragment.binding!!.toolbarImage)
                    }
                    // The default is "true", and toBoolean() is true only for "true" in any letter
                    // case. For example, "TRUE" selects black text and dark icons, while "yes" or
                    // "1" selects the white variants.
                    val isLight = params.getString("jssdk:titlebar:themeLight", "true").toBoolean()
                    if (isLight) {
                        fragment.binding!!.toolbar.setTitleTextColor(Color.BLACK)
                        fragment.binding!!.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
                        fragment.binding!!.toolbar.menu.findItem(R.id.web_action_refresh).setIcon(R.drawable.ic_webview_menu_refresh)
                        fragment.binding!!.toolbar.menu.findItem(R.id.web_action_more).setIcon(R.drawable.ic_webview_menu_more)
                    } else {
                        fragment.binding!!.toolbar.setTitleTextColor(Color.WHITE)
                        fragment.binding!!.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_white)
                        fragment.binding!!.toolbar.menu.findItem(R.id.web_action_refresh).setIcon(R.drawable.ic_webview_menu_refresh_white)
                        fragment.binding!!.toolbar.menu.findItem(R.id.web_action_more).setIcon(R.drawable.ic_webview_menu_more_white)
                    }
                }
            }
            9 -> {
                // The null callback discards the script's result. WebView expects this call on the
                // thread that owns the view.
                val wv = target as WebView
                val js = payload as String
                wv.evaluateJavascript(js, null)
            }
            10 -> {
                val holder = target as PopupHolder
                val lock = payload as hx0
                // The empty synchronized block waits until any other holder of lock releases it,
                // then continues without keeping the lock.
                synchronized(lock) {}
                val player = holder.c as c0_2
                Util.SDK_INT
                val collector: AnalyticsCollector = player.a.r
                collector.sendEvent(
                    collector.generateEventTime(collector.periodQueueTracker.readingPeriod as MediaPeriodId),
                    1013,
                    BookShelfLongClickDialog(21)
                )
            }
            11 -> {
                val track = target as AudioTrack
                val earlyWakeLock = payload as ConditionVariable
                // The finally block opens the condition variable and decrements the shared count
                // even if flush or release throws, so waiters are never left blocked.
                try {
                    track.flush()
                    track.release()
                } finally {
                    earlyWakeLock.open()
                    synchronized(DefaultAudioSink.releaseExecutorLock) {
                        // The count is decremented under releaseExecutorLock. For example, with
                        // two pending releases the first brings it from 2 to 1 and keeps the
                        // executor, and the second reaches 0, shuts the executor down and sets the
                        // field to null. The !! assumes the executor is set whenever the count
                        // reaches 0.
                        if (--DefaultAudioSink.pendingReleaseCount == 0) {
                            DefaultAudioSink.releaseExecutor!!.shutdown()
                            DefaultAudioSink.releaseExecutor = null
                        }
                    }
                }
            }
            12 -> {
                RadioGroupLayout.NO_CHECKED_ID
                val radioGroup = target as RadioGroupLayout
                val scrollView = payload as HorizontalScrollView
                // If no child has checkedId, for example when nothing is checked, run() returns
                // without scrolling.
                val children = radioGroup.findViewById<View>(radioGroup.checkedId) ?: return
                val location = IntArray(2)
                children.getLocationInWindow(location)
                // left is measured within the radio group, so a checked child at left 240px
                // scrolls the view to 240 and its left edge lands at the start of the visible
                // area.
                scrollView.scrollX = children.left
            }
            13 -> {
                ((target as rg_2).c as EmailStep).o(payload as m_2, 3)
            }
            14 -> {
                val ctxt = target as PreacquiredSessionReference
                val player = payload as o0_2?
                val drm = ctxt.sessionManager
                // Nothing is acquired when drm.p is 0 or the reference was already released.
                // Otherwise the session from drm.f is stored on the reference, and the reference
                // is added to drm.n.
                if (drm.p != 0 && !ctxt.released) {
                    ctxt.session = drm.f(drm.t!!, ctxt.eventDispatcher, player, false)
                    drm.n.add(ctxt)
                }
            }
            15 -> {
                val player = target as ProgressiveMediaPeriod
                val timeline = payload as SeekMap
                // With ICY headers present, the given seek map is replaced by an unseekable one,
                // but durationUs is still read from the given map.
                player.seekMap = if (player.icyHeaders != null) UnseekableSeekMap(C.TIME_UNSET) else timeline
                player.durationUs = timeline.getDurationUs()
                // The period counts as live only when the stream length is unknown and the
                // duration is unset. For example, an unset duration with an unknown length gives
                // isLive true and dataType 7, while a duration of 30_000_000 gives false and 1.
                val isDynamic = !player.lengthKnown && timeline.getDurationUs() == C.TIME_UNSET
                player.isLive = isDynamic
                player.dataType = if (isDynamic) 7 else 1
                val duration = player.durationUs
                val trustedDuration = timeline.isSeekable()
                val lastSeekable = player.isLive
                // The second argument is the seek map's seekability and the third is isLive. A
                // later seek map refreshes this info without preparing again, because
                // maybeFinishPrepare runs only while the period is unprepared.
                player.listener.onSourceInfoRefreshed(duration, trustedDuration, lastSeekable)
                if (!player.prepared) {
                    player.maybeFinishPrepare()
                }
            }
            16 -> {
                val list = target as List<androidx.work.impl.constraints.controllers.b_2>
                val presenter = payload as BaseDialogPresenter
                // Each controller receives the same currentDetail, and an empty list does nothing.
                list.forEach { it.a(presenter.currentDetail) }
            }
            17 -> {
                val activity = target as FontCallback
                val typeface = payload as Typeface?
                activity.onFontRetrieved(typeface)
            }
            18 -> {
                val task = target as WorkForegroundRunnable
                val future = payload as androidx.work.impl.utils.futures.i_2
                // When resultFuture.a is an a_2, the future is cancelled with interruption instead
                // of being linked to the worker's foreground info.
                if (task.resultFuture.a !is androidx.work.impl.utils.futures.a_2) {
                    future.l(task.worker.getForegroundInfoAsync())
                } else {
                    future.cancel(true)
                }
            }
            19 -> {
                val rc = target as OptionalProvider
                val future = payload as Provider?
                if (rc.delegate !== OptionalProvider.NOT_PROVIDED) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val handler = synchronized(rc) {
                    val pending = rc.handler
                    rc.handler = null
                    rc.delegate = future
                    pending
                }
                handler.handle(future)
            }
            20 -> addResult()
            21 -> resolveFuture()
            22 -> {
                val rootView = target as View
                val id = payload as MetadataViewObserver
                // A class that CrashGuard already marks as crashing is skipped. Any throwable
                // raised inside is reported against that class instead of propagating. Only
                // EditText roots are processed.
                if (CrashGuard.isObjectCrashing(MetadataViewObserver::class.java)) return
                try {
                    if (rootView is EditText) {
                        id.process(rootView)
                    }
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(MetadataViewObserver::class.java, e)
                }
            }
            23 -> {
                val eventName = target as String
                val params = payload as Bundle
                // Same CrashGuard gating as above, keyed on AutomaticEventLogger.
                if (CrashGuard.isObjectCrashing(AutomaticEventLogger::class.java)) return
                try {
                    com.facebook.appevents.j_2(t_2.a(), null).d(params, eventName)
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(AutomaticEventLogger::class.java, e)
                }
            }
            24 -> {
                val iap = target as ViewIndexer
                val timerTask = payload as TimerTask
                if (CrashGuard.isObjectCrashing(ViewIndexer::class.java)) return
                try {
                    // The previous timer is cancelled and previousDigest is cleared, so the next
                    // indexing pass compares against null. The new timer runs the task at once and
                    // then every 1000 ms.
                    val currentTimer = iap.indexingTimer
                    currentTimer?.cancel()
                    iap.previousDigest = null
                    val timer = Timer()
                    timer.scheduleAtFixedRate(timerTask, 0L, 1000L)
                    iap.indexingTimer = timer
                } catch (e: Exception) {
                    // Failures while rescheduling are ignored.
                } catch (t: Throwable) {
                    // Because the Exception clause comes first, only non-Exception throwables such
                    // as Errors reach CrashGuard here.
                    CrashGuard.handleThrowable(ViewIndexer::class.java, t)
                }
            }
            25 -> {
                val data = target as String
                val handler = payload as ViewIndexer
                if (CrashGuard.isObjectCrashing(ViewIndexer::class.java)) return
                try {
                    val encodedPurchase = data.toByteArray(Charsets.UTF_8)
                    val currentHash = t0.v("MD5", encodedPurchase)
                    val applicationId = FacebookSdk.getApplicationId()
                    val accessToken = AnalyticsConfig.getCurrentAccessToken()
                    // A request is skipped only when the MD5 of the data equals
                    // handler.previousDigest. Sending the same string twice produces the same
                    // hash, so the second request is skipped if previousDigest holds that hash.
                    if (currentHash == null || currentHash != handler.previousDigest) {
                        ViewIndexer.TAG
                        handler.processRequest(DpAndIndexingHelpers.buildIndexingRequest(data, accessToken, t_2.b()), currentHash)
                    }
                } catch (t: Throwable) {
                    CrashGuard.handleThrowable(ViewIndexer::class.java, t)
                }
            }
            else -> {
                val google = target as BillingClientWrapper
                val future = payload as PurchaseHistoryTask
                if (CrashGuard.isObjectCrashing(BillingClientWrapper::class.java)) return
                try {
                    // The purchase set is copied into a new ArrayList, so the query receives a
                    // snapshot of it.
                    google.querySkuDetailsAsync(ArrayList(google.historyPurchaseSet), future)
                } catch (t: Throwable) {
                    CrashGuard.handleThrowable(BillingClientWrapper::class.java, t)
                }
            }
        }
    }

    /**
     * The check of g and the completion of h happen while holding f's monitor. If g is true, h
     * gets Result.retry() through j; otherwise h.l receives the payload future.
     */
    private fun resolveFuture() {
        (target as ConstraintTrackingWorker).run {
            synchronized(f) {
                if (g) {
                    WorkConstraintsTags.DEFAULT_INDEX
                    h.j(ListenableWorker.Result.retry())
                } else {
                    h.l(payload as m0_2<*>)
                }
            }
        }
    }

    /**
     * While actualSet is null, providers are queued unresolved, and a null provider may be queued.
     * Once the set exists, each provider is resolved immediately with get(), and the !! throws on
     * a null payload. The check and the add both run under the set's own monitor.
     */
    private fun addResult() {
        (target as LazySet).run {
            val provider = payload as Provider?
            synchronized(this) {
                if (this.actualSet == null) {
                    this.providers.add(provider)
                } else {
                    this.actualSet.add(provider!!.get())
                }
            }
        }
    }
}
