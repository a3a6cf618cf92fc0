/*
 * Holds the arguments of one of two jobs so they can run later as a Runnable; the constructor used
 * fixes kind and how run() casts payload and target back. One job sends a FirstFrameEvent for an
 * output with the captured timestamp. The other updates the session in SessionTracker, logging an
 * end and a fresh start when the gap since its last event exceeds the timeout.
 */
package app.deferred

import android.content.Context

import app.analytics.FirstFrameEvent
import app.session.SessionLogger
import app.session.SessionTracker
import app.video.FrameEventDispatcher

import com.facebook.t_2
import com.google.android.exoplayer2.c0_2
import com.google.android.material.datepicker.c_2

class DeferredTask : Runnable {

    constructor(deferredLogHandler: FrameEventDispatcher, output: Any?, event: Long) {
        kind = 0
        timestamp = event
        payload = deferredLogHandler
        target = output
    }

    constructor(context: Context, activityName: String, event: Long) {
        kind = 1
        timestamp = event
        payload = activityName
        target = context
    }

    private val payload: Any
    // 0: rendered-first-frame event, 1: activity session update
    private val kind: Int
    private val target: Any?
    private val timestamp: Long

    override fun run() {
        when (kind) {
            0 -> {
                val dispatcher = payload as FrameEventDispatcher
                val player = (dispatcher.listener as c0_2).a
                val collector = player.r
                val eventTime = collector.currentEventTime()
                // This send happens on every run of this kind, whether or not target matches the
                // output checked below.
                collector.sendEvent(eventTime, 26, FirstFrameEvent(eventTime, target, timestamp))
                // tell the player's listeners only when the frame went to its current output
                if (player.P === target) {
                    player.m.e(26, com.facebook.s_2(13))
                }
            }

            else -> {
                val timestamp = this@DeferredTask.timestamp
                val activityName = payload as String
                val appContext = target as Context
                val info = SessionTracker.currentSession

                // time of the last event in the current session
                val start = if (info == null) null else info.c as Long?

                if (SessionTracker.currentSession == null) {
                    // With no session, open one at this timestamp and log its start. A session
                    // whose stored time is null skips both branches and is only restamped below.
                    SessionTracker.currentSession = c_2(timestamp, null)
                    SessionLogger.logSessionStart(appContext, activityName, SessionTracker.sourceInfo)
                } else if (start != null) {
                    // Example: last event at 10000 ms and now 75000 ms gives since = 65000. With
                    // no settings the limit is 60 * 1000 = 60000, so a new session starts. A gap
                    // of 1500 only increments a, and a gap of 1000 ms or less changes neither.
                    val since = timestamp - start
                    val settings = com.facebook.internal.f0_2.b(t_2.b())

                    // session timed out: close it and start a new one
                    if (since > (settings?.b ?: 60) * 1000) {
                        SessionLogger.logSessionEnd(activityName, SessionTracker.currentSession, SessionTracker.sourceInfo)
                        SessionLogger.logSessionStart(appContext, activityName, SessionTracker.sourceInfo)

                        SessionTracker.currentSession = c_2(timestamp, null)
                    } else if (since > 1000) {
                        SessionTracker.currentSession?.let { it.a++ }
                    }
                }

                // Restamped after the checks so the next run measures its gap from this event.
                SessionTracker.currentSession?.let { it.c = timestamp }

                SessionTracker.currentSession?.let { it.c() }
            }
        }
    }

}
