/*
 * Watches every activity's lifecycle as one process-wide object. Pause and resume times together
 * decide when a returning activity that implements ICommentBaseActivity is asked to reload the
 * "APP" page data. Each start applies status-bar styling from the activity's theme and resources.
 */
package com.evbetor.app

import and.legendnovel.app.R
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import statusbar.setLightStatusBar
import statusbar.setTranslucentStatus
import java.lang.ref.WeakReference

/**
 * 跟踪Application的Activity生命周期回调
 */
internal object AppLifecycleTracker : Application.ActivityLifecycleCallbacks {
    val instance: AppLifecycleTracker get() = this

    /**
     * 当前处于前台的Activity
     */
    private var currentActivity: WeakReference<Activity>? = null

    private val registeredActivities = arrayListOf<Any>()

    private var pausedTimeMillis: Long = 0

    /**
     * The reload only fires when the same activity resumes again more than 100 ms after the last
     * pause. For example, paused at t=0 and resumed at t=50 skips it, while resuming at t=5000
     * calls observePageData.
     */
    @SuppressLint("CheckResult")
    override fun onActivityResumed(activity: Activity) {
        // Should: isn't first time
        if (currentActivity?.get() == activity &&
            (System.currentTimeMillis() - pausedTimeMillis) > 100 &&
            activity is ICommentBaseActivity
        ) {
            (activity as ICommentBaseActivity).observePageData("APP")
        }
        // This is set after the check, so an activity resuming for the first time never matches
        // itself.
        currentActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        pausedTimeMillis = System.currentTimeMillis()
    }

    override fun onActivityStarted(activity: Activity) {
        // The TypedArray is read once for the theme's translucent-status flag and then recycled
        // before the window is changed.
        val a = activity.theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowTranslucentStatus))
        val windowTranslucentStatus = a.getBoolean(0, false)
        a.recycle()
        if (windowTranslucentStatus) {
            activity.window.setTranslucentStatus()
        }

        if (activity.resources.getBoolean(R.bool.app_theme_light)
        ) {
            activity.window.setLightStatusBar(true)
        }
    }

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
    ) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle,
    ) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
