// Stand-in names: the shrunk member names that merged code uses on WorkManager's CoroutineWorker, mapped by reflection.
package shrunk

import androidx.work.CoroutineWorker
import androidx.work.impl.utils.futures.SettableFuture
import kotlinx.coroutines.Job

/** The worker's result future, as merged code reads it: a holds a cancellation marker once cancelled. */
class ShrunkFuture(private val future: SettableFuture<*>) {
    val a: Any? get() = if (future.isCancelled) androidx.work.impl.utils.futures.a_2() else null
}

/** The worker's job, as merged code cancels it. */
class ShrunkJob(private val job: Job) {
    fun b(cause: java.util.concurrent.CancellationException?) = job.cancel(cause)
}

val CoroutineWorker.f: ShrunkFuture
    get() = ShrunkFuture(readField(CoroutineWorker::class.java, "future") as SettableFuture<*>)

val CoroutineWorker.e_3: ShrunkJob
    get() = ShrunkJob(readField(CoroutineWorker::class.java, "job") as Job)

/** The constraint tracking worker's result future, as merged code completes it. */
class ShrunkWorkerFuture(private val future: SettableFuture<androidx.work.ListenableWorker.Result>) {
    fun isCancelled(): Boolean = future.isCancelled

    /** Runs the listener on the executor once the future completes. */
    fun b(listener: Runnable, executor: java.util.concurrent.Executor) = future.addListener(listener, executor)

    /** Completes the work as to be retried (the value merged code passes is the retry marker). */
    fun j(retry: Any?) {
        future.set(androidx.work.ListenableWorker.Result.retry())
    }

    /** Completes the work with the delegate worker's result. */
    @Suppress("UNCHECKED_CAST")
    fun l(result: com.google.common.util.concurrent.ListenableFuture<*>) {
        future.setFuture(result as com.google.common.util.concurrent.ListenableFuture<androidx.work.ListenableWorker.Result>)
    }
}

/** The lock of the constraint tracking worker. */
val androidx.work.impl.workers.ConstraintTrackingWorker.f: Any
    get() = readField(androidx.work.impl.workers.ConstraintTrackingWorker::class.java, "lock")!!

/** Whether the worker's constraints are unmet. */
val androidx.work.impl.workers.ConstraintTrackingWorker.g: Boolean
    get() = readField(androidx.work.impl.workers.ConstraintTrackingWorker::class.java, "areConstraintsUnmet") as Boolean

@Suppress("UNCHECKED_CAST")
val androidx.work.impl.workers.ConstraintTrackingWorker.h: ShrunkWorkerFuture
    get() = ShrunkWorkerFuture(
        readField(androidx.work.impl.workers.ConstraintTrackingWorker::class.java, "future")
            as SettableFuture<androidx.work.ListenableWorker.Result>
    )

/** Whether the future was cancelled (a holds the cancellation marker then). */
val ShrunkWorkerFuture.a: Any?
    get() = if (isCancelled()) androidx.work.impl.utils.futures.a_2() else null

/** The delegate worker the constraint tracking worker runs. */
var androidx.work.impl.workers.ConstraintTrackingWorker.i: androidx.work.ListenableWorker?
    get() = readField(androidx.work.impl.workers.ConstraintTrackingWorker::class.java, "delegate") as androidx.work.ListenableWorker?
    set(value) = writeField(androidx.work.impl.workers.ConstraintTrackingWorker::class.java, "delegate", value)

/** The worker parameters of the constraint tracking worker. */
val androidx.work.impl.workers.ConstraintTrackingWorker.e: androidx.work.WorkerParameters
    get() = readField(androidx.work.impl.workers.ConstraintTrackingWorker::class.java, "workerParameters") as androidx.work.WorkerParameters

fun androidx.work.Data.b(key: String): String? = getString(key)

fun androidx.work.WorkerFactory.a(context: android.content.Context, className: String, parameters: androidx.work.WorkerParameters): androidx.work.ListenableWorker? =
    createWorkerWithDefaultFallback(context, className, parameters)

val androidx.work.impl.WorkManagerImpl.c: androidx.work.impl.WorkDatabase
    get() = workDatabase

val androidx.work.impl.WorkManagerImpl.j: androidx.work.impl.constraints.trackers.Trackers
    get() = trackers

val androidx.work.impl.WorkManagerImpl.d: androidx.work.impl.utils.taskexecutor.TaskExecutor
    get() = workTaskExecutor

fun androidx.work.impl.WorkDatabase.w(): androidx.work.impl.model.WorkSpecDao = workSpecDao()

fun androidx.work.impl.model.WorkSpecDao.l(id: String): androidx.work.impl.model.WorkSpec? = getWorkSpec(id)

fun com.google.common.util.concurrent.ListenableFuture<*>.b(listener: Runnable, executor: java.util.concurrent.Executor) =
    addListener(listener, executor)

fun kotlinx.coroutines.Job.b(cause: java.util.concurrent.CancellationException?) = cancel(cause)
