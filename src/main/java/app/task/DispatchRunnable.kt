/*
 * Runs one of a dozen unrelated actions on target, chosen by kind, so a single Runnable type can
 * be posted to handlers, executors or views for each of them. Every branch casts target, so the
 * caller must pair each kind with the matching target type or a ClassCastException follows. Kinds
 * 0 to 10 each have their own branch, and any other value falls through to the media-release
 * branch. Two branches reschedule this same instance: kind 6 resubmits itself to the executor when
 * an item fails, and kind 7 reposts itself every second until its countdown ends.
 */
package app.task

import android.content.Context
import android.os.Messenger
import android.os.RemoteException
import android.os.SystemClock
import android.text.SpannableStringBuilder
import com.evbetor.app.DisposableViewModel
import app.util.MergedSdkHelpers
import com.google.android.gms.internal.ads.db0
import com.google.android.gms.internal.ads.sl
import com.google.android.gms.internal.ads.zi_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.evbetor.app.ui.bookstore.widget.LimitChronometer
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import concurrent.WorkRunner
import connection.DisconnectTask
import extract.ContainerExtractor
import media.MediaLoader
import playback.PlaybackTask
import sheet.SettlingTracker
import spans.DigitSpan
import startup.AppStarter
import java.util.Collections
import java.util.Formatter
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level
import shrunk.*

class DispatchRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val loader = (target as NoAdsLoader)
                val listener = loader.listener
                // A missing listener makes this branch a no-op, and a RemoteException from the
                // callback is caught and not rethrown.
                if (listener != null) {
                    try {
                        listener.onAdFailed(1)
                    } catch (e: RemoteException) {
                        val logger: db0 = zi_2.A
                    }
                }
            }
            1 -> {
                val preloader = (target as NoAdsPreloader)
                val callback = preloader.callback
                // Hands the callback an empty list; a null callback is skipped and a
                // RemoteException is swallowed in the same way.
                if (callback != null) {
                    try {
                        callback.t3(Collections.emptyList<Any>())
                    } catch (e: RemoteException) {
                        val logger: db0 = zi_2.A
                    }
                }
            }
            2 -> {
                val listener = (target as sl?)
                // A RemoteException is passed to zi_2.B with a message instead of propagating.
                if (listener != null) {
                    try {
                        listener.j(1)
                    } catch (e: RemoteException) {
                        zi_2.B("#007 Could not call remote method.", e)
                    }
                }
            }
            3 -> {
                Thread.currentThread()
                val pool = (target as DisposableViewModel)
                pool.k0()
            }
            4 -> {
                (target as PlaybackTask).execute()
            }
            5 -> {
                // SmartRefreshLayout's own members are reached through its RefreshLayout interface and
                // its listener field, as the class's supertypes are not on the compile class path.
                val smartRefreshLayout = (target as com.scwang.smart.refresh.layout.api.RefreshLayout)
                // getDeclaredField looks only at the runtime class itself, so a target that is a
                // subclass of SmartRefreshLayout fails here with NoSuchFieldException.
                val listener = target.javaClass.getDeclaredField("mRefreshListener").apply { isAccessible = true }
                    .get(target) as com.scwang.smart.refresh.layout.listener.OnRefreshListener?
                if (listener != null) {
                    listener.onRefresh(smartRefreshLayout)
                } else {
                    // Without a listener, the refresh is finished after 2000 ms and reported as
                    // unsuccessful, so the layout leaves its refreshing state.
                    smartRefreshLayout.finishRefresh(2000, false, null)
                }
            }
            6 -> {
                // Drains the runner's queue on this thread: each nextItem call is made under the
                // runner's lock, and a null item ends both the loop and the run.
                while (true) {
                    val runner = target as WorkRunner
                    val item = synchronized(runner) { runner.nextItem() } ?: return
                    // An item without a queue throws here.
                    val queue = item.queue!!
                    val itemRunner: WorkRunner = target
                    val fineLogged: Boolean = WorkRunner.logger.isLoggable(Level.FINE)
                    val startNs: Long
                    // Timing is measured only when FINE logging is on; otherwise startNs stays -1
                    // and is never read.
                    if (fineLogged) {
                        queue.runner.backend
                        startNs = System.nanoTime()
                        MergedSdkHelpers.log(item, queue, "starting")
                    } else {
                        startNs = -1L
                    }
                    var completedNormally = false
                    try {
                        try {
                            WorkRunner.runItem(itemRunner, item)
                        } catch (e: Throwable) {
                            // Let another thread keep draining the queue before the failure propagates
                            (itemRunner.backend.executor as ThreadPoolExecutor).execute(this)
                            throw e
                        }
                        // Set only after runItem returns, so the finally block logs "failed" for
                        // any throwable.
                        completedNormally = true
                    } finally {
                        if (fineLogged) {
                            queue.runner.backend
                            if (completedNormally) {
                                MergedSdkHelpers.log(item, queue, "finished run in " + MergedSdkHelpers.formatDuration(System.nanoTime() - startNs))
                            } else {
                                MergedSdkHelpers.log(item, queue, "failed a run in " + MergedSdkHelpers.formatDuration(System.nanoTime() - startNs))
                            }
                        }
                    }
                }
            }
            7 -> {
                val limitChronometer = (target as LimitChronometer)
                // endTime is compared in whole seconds of elapsedRealtime, and the remainder is
                // clamped at zero, so an end time already passed goes straight to the end branch.
                val currentSeconds = (SystemClock.elapsedRealtime() / 1000)
                val remaining = limitChronometer.endTime - currentSeconds
                var max = Math.max(remaining, 0L)
                if (max > 0L) {
                    val pattern = limitChronometer.timePattern
                    // With no pattern, a built-in format shows days, hours, minutes and seconds,
                    // each padded to two digits. For example, 90061 seconds gives 1 day, leaving
                    // 3661, which then splits into 1 hour, 1 minute and 1 second.
                    val substring = if (pattern == null) {
                        val days: Int
                        if (max >= 86400L) {
                            days = (max / 86400L).toInt()
                            max -= (86400 * days).toLong()
                        } else {
                            days = 0
                        }
                        val hours: Long
                        if (max >= 3600L) {
                            hours = max / 3600L
                            max -= 3600L * hours
                        } else {
                            hours = 0L
                        }
                        val minutes: Long
                        if (max >= 60L) {
                            minutes = max / 60L
                            max -= 60L * minutes
                        } else {
                            minutes = 0L
                        }
                        val sb: StringBuilder = StringBuilder(11)
                        val formatter: Formatter = Formatter(sb).format("%1\$02d\u5929%2\$02d:%3\$02d:%4\$02d", days, hours, minutes, max)
                        val formatted: String = formatter.toString()
                        formatter.close()
                        formatted
                    } else if (limitChronometer.timePatterIsMinAndSecond) {
                        if (max >= 86400L) {
                            max -= ((max / 86400L).toInt() * 86400).toLong()
                        }
                        if (max >= 3600L) {
                            max -= max / 3600L * 3600L
                        }
                        val minutes: Long
                        if (max >= 60L) {
                            minutes = max / 60L
                            max -= 60L * minutes
                        } else {
                            minutes = 0L
                        }
                        val sb: StringBuilder = StringBuilder(11)
                        val formatter: Formatter = Formatter(sb).format(pattern, minutes, max)
                        val formatted: String = formatter.toString()
                        formatter.close()
                        formatted
                    } else {
                        // A custom pattern receives days, hours, minutes and seconds as its four
                        // arguments, split the same way as in the built-in branch.
                        val days: Int
                        if (max >= 86400L) {
                            days = (max / 86400L).toInt()
                            max -= (86400 * days).toLong()
                        } else {
                            days = 0
                        }
                        val hours: Long
                        if (max >= 3600L) {
                            hours = max / 3600L
                            max -= 3600L * hours
                        } else {
                            hours = 0L
                        }
                        val minutes: Long
                        if (max >= 60L) {
                            minutes = max / 60L
                            max -= 60L * minutes
                        } else {
                            minutes = 0L
                        }
                        val sb: StringBuilder = StringBuilder(11)
                        val formatter: Formatter = Formatter(sb).format(pattern, days, hours, minutes, max)
                        val formatted: String = formatter.toString()
                        formatter.close()
                        formatted
                    }
                    val spannableStringBuilder = SpannableStringBuilder(substring)
                    // The four spans assume at least 11 characters, with two-digit fields at 0–2,
                    // 3–5, 6–8 and 9–11. The built-in format yields that layout while days stay
                    // below 100; shorter text makes setSpan throw.
                    if (limitChronometer.styled) {
                        spannableStringBuilder.setSpan(DigitSpan(1), 0, 2, 17)
                        spannableStringBuilder.setSpan(DigitSpan(1), 3, 5, 17)
                        spannableStringBuilder.setSpan(DigitSpan(1), 6, 8, 17)
                        spannableStringBuilder.setSpan(DigitSpan(1), 9, 11, 17)
                    }
                    limitChronometer.setText(spannableStringBuilder)
                    // Reposting this runnable keeps the display ticking once a second until the
                    // remainder reaches zero.
                    limitChronometer.postDelayed(this, 1000L)
                } else {
                    // Clearing tickerRunning marks the ticker as stopped, and an end listener,
                    // when set, is invoked instead of showing any end text.
                    limitChronometer.tickerRunning = false
                    if (limitChronometer.timerEndListener != null) {
                        val timerEndListener = limitChronometer.timerEndListener
                        if (timerEndListener != null) {
                            timerEndListener.invoke()
                        }
                    } else {
                        val endText = limitChronometer.endText
                        limitChronometer.setText(endText ?: "\u5df2\u7ed3\u675f")
                    }
                }
            }
            8 -> {
                val task = (target as DisconnectTask)
                // Drops the service's entry keyed by the binder of the client's Messenger; the
                // cast fails if messenger holds anything other than a Messenger.
                task.service.connections.remove((task.callbacks.messenger as Messenger).binder)
            }
            9 -> {
                val tracker = (target as SettlingTracker)
                tracker.posted = false
                val behavior: BottomSheetBehavior<*> = (tracker.behavior as BottomSheetBehavior<*>)
                val dragHelper = behavior.M
                // While continueSettling(true) reports the drag helper still moving, settleToState
                // is called again with the same target state. The other branch applies only when
                // the drag helper is absent or has stopped.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    tracker.settleToState(tracker.targetState)
                } else if (behavior.L == 2) {
                    behavior.P(tracker.targetState)
                }
            }
            10 -> {
                // target may be null here, and it is passed to start unchanged.
                AppStarter.instance.start((target as Context?))
            }
            else -> {
                // Every sample queue is reset and its session released through the queue's own
                // event dispatcher. Session and format are then cleared, so a later pass finds
                // nothing to release for that queue.
                val loader = (target as MediaLoader)
                for (queue in loader.sampleQueues) {
                    queue.reset(true)
                    val session = queue.session
                    if (session != null) {
                        session.release(queue.eventDispatcher)
                        queue.session = null
                        queue.format = null
                    }
                }
                val holder = loader.extractorHolder
                // The extractor is released only if one is present, while the holder's fields are
                // cleared either way.
                val extractor = holder.c as ContainerExtractor?
                if (extractor != null) {
                    extractor.release()
                    holder.c = null
                }
                holder.d = null
            }
        }
    }
}
