/*
 * Defers small tasks by pairing one payload with an integer selector and, when run, casting the
 * payload to the type that selector expects and doing one action on it. The actions include
 * refreshing views, releasing video surfaces, persisting a queue, flushing events and nudging text
 * fields. Selector 4 does not act directly: it wraps its config in a DispatchTask with selector 9
 * and hands it to the config's executor. Any selector from 0x1d upward, or below zero, falls
 * through to the drawer-peek branch.
 */
package and.legendnovel.app

import android.app.Activity
import android.content.SharedPreferences
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import androidx.drawerlayout.widget.DrawerLayout
import androidx.work.CoroutineWorker

import app.framework.common.ui.reader_group.view.ReaderView

import config.ClientConfig

import com.airbnb.epoxy.EpoxyRecyclerView
import com.appsflyer.AFLogger
import com.facebook.appevents.FlushReason
import com.facebook.internal.t_2
import com.facebook.internal.y_2
import com.facebook.internal.z_2
import com.google.android.exoplayer2.c0_2
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.google.android.material.internal.n_2
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.a0_2
import com.evbetor.app.ui.account.bind.BindLoadingDialog
import com.evbetor.app.ui.bookdetail.epoxy_models.BookIntroItem
import com.evbetor.app.ui.payment.epoxy_models.PaymentHorizontalScroller
import com.evbetor.app.ui.splash.SplashActivity
import com.qiyukf.uikit.session.module.input.BottomLayoutHelper
import com.qiyukf.unicorn.widget.FullPopupMenu

import crashguard.CrashGuard

import app.drawer.DrawerDragCallback
import app.drawer.DrawerLayoutParams

import executor.TaskExecutor

import group.deny.ad.core.OperationQueue

import tracking.ViewHierarchy
import tracking.ViewListenerBinder
import tracking.ViewTracker

import viewfilter.ViewFilter

import viewtree.RootViews

import java.util.ArrayDeque
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.jvm.functions.Function1

import shrunk.*

class DispatchRunnable(val payload: Any?, val selector: Int) : Runnable {
    // The unchecked casts are the generic ones to Function1 and ArrayDeque<String>. Every branch
    // casts payload without checking, so a payload of the wrong type for its selector throws
    // ClassCastException here.
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (selector) {
            // The channel name is passed as a fixed literal rather than read from configuration.
            0x0 -> (payload as EvbetorApp).initChannel("google")
            0x1 -> {
                val worker = payload as CoroutineWorker
                if (worker.f.a is androidx.work.impl.utils.futures.a_2) {
                    worker.e_3.b(null)
                }
            }
            0x2 -> (payload as ReaderView).refreshPageViews()
            0x3 -> {
                val tracker = payload as ViewTracker
                // When CrashGuard has disabled ViewTracker, the whole scan is skipped. The inner
                // catch silently drops ordinary exceptions. The outer catch only sees errors that
                // are not Exceptions and reports them to CrashGuard.
                if (!CrashGuard.isDisabled(ViewTracker::class.java)) {
                    try {
                        try {
                            val rootView = RootViews.getRootView(tracker.activityReference.get())
                            val activity = tracker.activityReference.get()
                            // Both the root view and the activity must be present, since the
                            // activity's localClassName is passed to every bind call.
                            if (rootView != null && activity != null) {
                                for (view in ViewHierarchy.getAllViews(rootView) as ArrayList<View>) {
                                    if (ViewFilter.isExcluded(view)) {
                                        continue
                                    }
                                    val text = ViewHierarchy.getTextOfView(view)
                                    // Only views with a short, non-empty text get a listener
                                    if (text.length > 0 && text.length <= 300) {
                                        ViewListenerBinder.bind(view, rootView, activity.localClassName)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (e: Throwable) {
                        CrashGuard.onThrowable(ViewTracker::class.java, e)
                    }
                }
            }
            0x4 -> {
                val config = payload as ClientConfig
                // The work is not done inline but handed on as a new DispatchTask, so it runs
                // whenever the config's executor schedules it.
                val task = DispatchTask(config, 9)
                (config.executor as TaskExecutor).execute(task)
            }
            0x5 -> {
                val view = payload as SphericalGLSurfaceView
                val surface = view.h
                // Listeners are told with y0(null) before anything is released, and only when a
                // surface existed.
                if (surface != null) {
                    for (listener in view.a as CopyOnWriteArrayList<c0_2>) {
                        listener.a.y0(null)
                    }
                }
                val surfaceTexture = view.g
                if (surfaceTexture != null) {
                    surfaceTexture.release()
                }
                if (surface != null) {
                    surface.release()
                }
                // Clearing both fields makes a second run find nulls, so nothing is released
                // twice.
                view.g = null
                view.h = null
            }
            0x6 -> EpoxyRecyclerView.q(payload as EpoxyRecyclerView)
            0x7 -> AFLogger.a(payload as Function1<Any?, Unit>)
            0x8 -> (payload as com.facebook.h_2).a()
            0x9 -> {
                val reason = payload as FlushReason
                if (!CrashGuard.isDisabled(com.facebook.appevents.h_2::class.java)) {
                    try {
                        com.facebook.appevents.h_2.d(reason)
                    } catch (e: Throwable) {
                        CrashGuard.onThrowable(com.facebook.appevents.h_2::class.java, e)
                    }
                }
            }
            0xa -> t_2.g(payload as t_2)
            0xb -> {
                val holder = payload as y_2
                val result = z_2.b(holder.b)
                holder.a.c(result)
            }
            0xc -> {
                val editText: View = payload as EditText
                // Focus is requested first. The n_2 action is posted so it runs on the view's
                // message queue after the current work, once focus has been taken.
                editText.requestFocus()
                editText.post(n_2(0, editText))
            }
            0xd -> (payload as com.google.android.material.textfield.c_2).t(true)
            0xe -> {
                val helper = payload as com.google.android.material.textfield.j_2
                // The popup's current showing state is passed to t and also stored in m, keeping
                // the two in step.
                val popupShowing = helper.h.isPopupShowing
                helper.t(popupShowing)
                helper.m = popupShowing
            }
            0xf -> (payload as TextInputLayout).d.requestLayout()
            0x10 -> {
                val queue = payload as OperationQueue
                // Locking on the deque keeps other writers from changing it while it is
                // serialised.
                synchronized(queue.entries as ArrayDeque<*>) {
                    val editor = (queue.preferences as SharedPreferences).edit()
                    val key = queue.key as String
                    val builder = StringBuilder()
                    // A separator follows every entry, including the last. With entries "a", "b"
                    // and separator ",", the stored string is "a,b,". An empty deque stores an
                    // empty string.
                    for (entry in queue.entries as ArrayDeque<String>) {
                        builder.append(entry)
                        builder.append(queue.separator as String)
                    }
                    // commit() writes synchronously and its boolean result is ignored.
                    editor.putString(key, builder.toString()).commit()
                }
            }
            0x11 -> {
                val task = payload as a0_2
                task.a.action
                task.b.d(null)
            }
            0x12 -> (payload as BindLoadingDialog).dismiss()
            0x13 -> (payload as BookIntroItem).updateArrowByLines()
            0x14 -> (payload as PaymentHorizontalScroller).scrollToSelected()
            0x15 -> (payload as SplashActivity).navigateToNext()
            0x16 -> com.qiyukf.nimlib.l.d_2.b(payload as com.qiyukf.nimlib.l.d_2)
            0x17 -> com.qiyukf.nimlib.push.net.a_2.c(payload as com.qiyukf.nimlib.push.net.a_2)
            0x18 -> com.qiyukf.nimlib.push.net.lbs.c_2.a(payload as com.qiyukf.nimlib.push.net.lbs.c_2)
            0x19 -> BottomLayoutHelper.a(payload as BottomLayoutHelper)
            0x1a -> FullPopupMenu.a(payload as FullPopupMenu)
            0x1b -> FullPopupMenu.DimHelper.a(payload as FullPopupMenu.DimHelper)
            0x1c -> (payload as DrawerLayout).d(false)
            else -> {
                // Peek the drawer at the callback's edge and cancel touches on the children
                val callback = payload as DrawerDragCallback
                val edgeSize = callback.dragHelper.edgeSize
                val gravity = callback.edgeGravity
                // 3 is the left gravity, 5 the right one
                val leftEdge = gravity == 3
                val drawerLayout = callback.drawerLayout
                val drawer: View?
                val targetLeft: Int
                if (leftEdge) {
                    drawer = drawerLayout.e(3)
                    // For a left drawer 300 wide with edgeSize 20, targetLeft is -300 + 20 = -280,
                    // leaving 20 pixels showing. With no drawer found, targetLeft is just
                    // edgeSize.
                    targetLeft = (if (drawer != null) -drawer.width else 0) + edgeSize
                } else {
                    drawer = drawerLayout.e(5)
                    // For a layout 1080 wide with edgeSize 20, targetLeft is 1060, so the right
                    // drawer's first 20 pixels enter the screen.
                    targetLeft = drawerLayout.width - edgeSize
                }
                // The slide only happens when the drawer is still further off-screen than the
                // target, for example left -300 < -280. It also requires i to return 0 for this
                // drawer. A drawer already at or past the peek position is left alone.
                if (drawer != null && (leftEdge && drawer.left < targetLeft || !leftEdge && drawer.left > targetLeft)
                    && drawerLayout.i(drawer) == 0
                ) {
                    val layoutParams = drawer.layoutParams as DrawerLayoutParams
                    callback.dragHelper.smoothSlideViewTo(drawer, targetLeft, drawer.top)
                    // Marks the drawer as peeking so its layout params record the state the slide
                    // produces.
                    layoutParams.isPeeking = true
                    drawerLayout.invalidate()
                    // The drawer on the opposite edge is passed to b so both drawers are not acted
                    // on at once.
                    val otherDrawer = drawerLayout.e(if (gravity == 3) 5 else 3)
                    if (otherDrawer != null) {
                        drawerLayout.b(otherDrawer)
                    }
                    // The flag guards against sending a second cancel while it stays true.
                    if (!drawerLayout.t) {
                        val now = SystemClock.uptimeMillis()
                        // Action 3 is MotionEvent.ACTION_CANCEL. Children that were tracking a
                        // touch drop it, since the drawer now owns the gesture.
                        val cancelEvent = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0)
                        val childCount = drawerLayout.childCount
                        for (i in 0 until childCount) {
                            drawerLayout.getChildAt(i).dispatchTouchEvent(cancelEvent)
                        }
                        // The event came from obtain's pool and is returned only after every child
                        // has received it.
                        cancelEvent.recycle()
                        drawerLayout.t = true
                    }
                }
            }
        }
    }
}
