/*
 * Picks one deferred action by the integer kind and casts the stored target to the type that
 * branch expects, so a target of the wrong type fails with a ClassCastException only when run is
 * called. Most branches act once on their target: settling a side sheet, starting a billing
 * connection, sending an analytics event, releasing a session, recreating an activity, requesting
 * a layout or rethrowing a violation. Kind 2 loads emoji font metadata and hands the result or the
 * error to the loader's callback. Kind 8 creates, checks and starts the delegate worker of a
 * constraint-tracking worker, and registers a kind 9 instance wrapping its constraint job.
 */
package app.tasks

import android.app.Activity
import android.os.Trace
import androidx.core.app.ActivityCompat
import androidx.core.os.n_2
import androidx.fragment.app.strictmode.Violation
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.ListenableWorker
import app.analytics.AnalyticsEvent
import app.analytics.PlaybackAnalytics
import app.concurrent.SimpleExecutor
import app.crash.CrashGuard
import app.drm.SessionReference
import app.emoji.FontMetadataLoader
import app.events.AppEventTask
import androidx.work.impl.utils.taskexecutor.TaskExecutor as TaskExecutorImpl
import app.fileutil.MappedFiles
import app.metadata.MetadataStore
import app.typeface.TypefaceHelper
import app.ui.AudioSeekBarListener
import app.worker.WorkConstraintsTags
import com.facebook.appevents.cloudbridge.c_2
import com.google.android.gms.internal.ads.m01
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.qiyukf.nimlib.d.b.DispatchRunnable
import group.deny.platform_google.payment.GooglePlayPayment
import kotlinx.coroutines.Job as g1_2
import kotlinx.coroutines.Job as n1_2
import androidx.work.impl.WorkManagerImpl as r_2
import shrunk.*

/**
 * Runs one of several deferred tasks on [target], selected by [kind].
 */
class TaskRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    // Loads the emoji font and reports the metadata or the failure to the loader's callback.
    private fun loadMetadata() {
        val loader = target as FontMetadataLoader
        synchronized(loader.lock) {
            // The callback is checked under the loader's lock, and if none is registered the load
            // is skipped, so no font is fetched or mapped.
            if (loader.callback == null) {
                return
            }
        }
        // Any throwable from fetching, building the typeface or mapping the file, including the
        // result-code exception thrown below, goes to the callback's l method, and cleanUp runs on
        // both the success and failure paths.
        try {
            val fontInfo = loader.fetchFont()
            val resultCode = fontInfo.resultCode
            if (resultCode == 2) {
                synchronized(loader.lock) {}
            }
            // Only result code 0 goes on; code 1, for example, throws with a message ending "(1)",
            // which the catch below forwards to the callback.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            val metadata = try {
                n_2.a
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val helper = loader.fontProviderHelper
                val context = loader.context
                helper.javaClass
                val fonts = arrayOf(fontInfo)
                TypefaceHelper.impl
                Trace.beginSection("TypefaceCompat.createFromFontInfo")
                // The typeface is built from the single fetched font, and this try/finally ends
                // the TypefaceCompat trace section even if creation throws, so beginSection and
                // endSection stay paired.
                val typeface = try {
                    TypefaceHelper.impl.createFromFontInfo(context, fonts, 0)
                } finally {
                    Trace.endSection()
                }
                // The font file at the fetched URI is mapped into a buffer, and a null buffer or a
                // null typeface stops the load before any metadata store is built.
                val buffer = MappedFiles.map(loader.context, fontInfo.uri)
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                // The metadata store pairs the typeface with the buffer passed through c_2.j, and
                // each trace section opened here has its own finally, so the nesting stays
                // balanced whichever step throws.
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    MetadataStore(typeface, c_2.j(buffer))
                } finally {
                    n_2.a
                    Trace.endSection()
                }
            } finally {
                n_2.a
                Trace.endSection()
            }
            // The callback is read again under the lock, so if it was cleared during the load the
            // metadata is dropped instead of delivered.
            synchronized(loader.lock) {
                loader.callback?.m(metadata)
            }
            loader.cleanUp()
        } catch (throwable: Throwable) {
            synchronized(loader.lock) {
                loader.callback?.l(throwable)
            }
            loader.cleanUp()
        }
    }

    override fun run() {
        when (this.kind) {
            0 -> {
                // The posted flag is cleared first so the listener can be posted again; while the
                // drag helper keeps settling, the listener settles toward its target state again,
                // otherwise D is called with that state only when the behavior's h equals 2.
                val audioSeekBarListener = target as AudioSeekBarListener
                audioSeekBarListener.isPosted = false
                val sideSheetBehavior = audioSeekBarListener.behavior as SideSheetBehavior<*>
                val dragHelper = sideSheetBehavior.i
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    audioSeekBarListener.settleTo(audioSeekBarListener.targetState)
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.D(audioSeekBarListener.targetState)
                }
            }
            1 -> {
                val googlePlayPayment = target as GooglePlayPayment
                val client = googlePlayPayment.billingClient
                // The payment object itself is passed to startConnection as the connection
                // listener.
                client.startConnection(googlePlayPayment)
            }
            2 -> loadMetadata()
            3 -> {
                val analytics = this.target as PlaybackAnalytics
                // An event with id 1028 and an AnalyticsEvent of 9, stamped with the current event
                // time, is sent before the listener set is released.
                analytics.sendEvent(analytics.generateCurrentEventTime(), 1028, AnalyticsEvent(9))
                analytics.listeners.release()
            }
            // The stored violation is rethrown on whatever thread runs this; the secondary
            // constructor builds this kind.
            4 -> throw (this.target as Violation)
            5 -> {
                val reference = target as SessionReference
                // The released flag keeps a second run from releasing the session again or
                // removing the reference twice; a null session is skipped, but the reference is
                // still removed and marked released.
                if (!reference.released) {
                    val session = reference.session
                    session?.release(reference.eventDispatcher)
                    reference.manager.references.remove(reference)
                    reference.released = true
                }
            }
            6 -> (this.target as com.google.android.exoplayer2.drm.a_2).c(null)
            7 -> ActivityCompat.recreate(this.target as Activity)
            8 -> {
                val constraintTrackingWorker = this.target as ConstraintTrackingWorker
                // The whole delegate start is skipped when h's a field is already an a_2 instance.
                if (constraintTrackingWorker.h.a !is androidx.work.impl.utils.futures.a_2) {
                    val workerClassName =
                        constraintTrackingWorker.inputData.b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                    val logger = androidx.work.p.a()
                    // A missing or empty class name, a null delegate and a missing work spec all
                    // complete h with Result.failure(). Unmet constraints complete it with Result.retry() instead.
                    if (workerClassName == null || workerClassName.length == 0) {
                        WorkConstraintsTags.DEFAULT_INDEX
                        logger.javaClass
                        constraintTrackingWorker.h.j(ListenableWorker.Result.failure())
                    } else {
                        // The delegate is created by the worker factory from the class name in the
                        // input data, with e as the third argument.
                        constraintTrackingWorker.i = constraintTrackingWorker.workerFactory.a(
                            constraintTrackingWorker.applicationContext,
                            workerClassName,
                            constraintTrackingWorker.e
                        )
                        if (constraintTrackingWorker.i == null) {
                            WorkConstraintsTags.DEFAULT_INDEX
                            logger.javaClass
                            constraintTrackingWorker.h.j(ListenableWorker.Result.failure())
                        } else {
                            val workManagerImpl =
                                r_2.getInstance(constraintTrackingWorker.applicationContext)
                            val workSpecDao = workManagerImpl.c.w()
                            // The work spec is looked up by this worker's id converted to a
                            // string.
                            val workSpec = workSpecDao.l(constraintTrackingWorker.id.toString())
                            if (workSpec == null) {
                                val completableResultFuture = constraintTrackingWorker.h
                                WorkConstraintsTags.DEFAULT_INDEX
                                completableResultFuture.j(ListenableWorker.Result.failure())
                            } else {
                                val constraintsTracker = androidx.work.impl.constraints.g_2(workManagerImpl.j)
                                val dispatcher = workManagerImpl.d.taskCoroutineDispatcher
                                val job = androidx.work.impl.constraints.i_2.a(
                                    constraintsTracker,
                                    workSpec,
                                    dispatcher,
                                    constraintTrackingWorker
                                )
                                // A kind 9 runnable wrapping the constraint job is registered with
                                // h on a SimpleExecutor(4), before the constraints are checked.
                                constraintTrackingWorker.h.b(TaskRunnable(job, 9), SimpleExecutor(4))
                                // The delegate's startWork runs only when the tracker's check on
                                // the work spec returns true, and its future gets a
                                // DispatchRunnable on the background executor.
                                if (constraintsTracker.a(workSpec)) {
                                    WorkConstraintsTags.DEFAULT_INDEX
                                    logger.javaClass
                                    try {
                                        val startWorkFuture = constraintTrackingWorker.i!!.startWork()
                                        startWorkFuture.b(
                                            DispatchRunnable(21, constraintTrackingWorker, startWorkFuture),
                                            constraintTrackingWorker.backgroundExecutor
                                        )
                                    } catch (throwable: Throwable) {
                                        WorkConstraintsTags.DEFAULT_INDEX
                                        // If startWork throws, the flag g, read under lock f,
                                        // decides whether h completes with Result.retry() or Result.failure().
                                        synchronized(constraintTrackingWorker.f) {
                                            if (constraintTrackingWorker.g) {
                                                val completableResultFuture3 =
                                                    constraintTrackingWorker.h
                                                completableResultFuture3.j(ListenableWorker.Result.retry())
                                            } else {
                                                val completableResultFuture4 =
                                                    constraintTrackingWorker.h
                                                completableResultFuture4.j(ListenableWorker.Result.failure())
                                            }
                                        }
                                    }
                                } else {
                                    val completableResultFuture2 = constraintTrackingWorker.h
                                    WorkConstraintsTags.DEFAULT_INDEX
                                    logger.javaClass
                                    completableResultFuture2.j(ListenableWorker.Result.retry())
                                }
                            }
                        }
                    }
                }
            }
            9 -> {
                // The target is cast to the coroutine Job and b is called with null; both imported
                // aliases name that same Job type.
                val job: n1_2 = this.target as g1_2
                job.b(null)
            }
            10 -> {
                val eventTask = target as AppEventTask
                // Processing is skipped while CrashGuard reports AppEventTask as crashing, and a
                // throwable from process goes to CrashGuard instead of propagating out of run.
                if (!CrashGuard.isObjectCrashing(AppEventTask::class.java)) {
                    try {
                        eventTask.process()
                    } catch (throwable: Throwable) {
                        CrashGuard.handleThrowable(AppEventTask::class.java, throwable)
                    }
                }
            }
            11 -> (this.target as CarouselLayoutManager).requestLayout()
            else -> {
                // Kinds 12 and above and all negative kinds land here. Under lock b, and only when
                // k is false, j is decremented: from 1 it reaches 0 and a() is called, while from
                // 0 it drops to -1 and an IllegalStateException is stored in l instead.
                val tracker = this.target as m01
                synchronized(tracker.b) {
                    if (!tracker.k) {
                        tracker.j--
                        if (tracker.j <= 0) {
                            if (tracker.j < 0) {
                                tracker.l = IllegalStateException()
                            } else {
                                tracker.a()
                            }
                        }
                    }
                }
            }
        }
    }

    // Builds a kind 4 instance that targets the violation; the message is not stored.
    constructor(message: String?, violation: Violation?) : this(violation, 4)
}
