package app.dispatch

import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import tasks.CancellationListener
import tasks.CompletableTask
import tasks.FailureListener
import tasks.SuccessListener

/** Releases a waiter on the first outcome of a task (success, failure or cancellation). */
class TaskLatch : SuccessListener, FailureListener, CancellationListener {
    @JvmField
    val payload: Any = CountDownLatch(1)

    override fun onSuccess(result: Any?) = (payload as CountDownLatch).countDown()

    override fun onFailure(e: Exception?) = (payload as CountDownLatch).countDown()

    override fun onCancelled() = (payload as CountDownLatch).countDown()
}

/** Runs the callable and completes the task with its result or its failure. */
class CallableTaskRunnable(private val task: CompletableTask, private val callable: Callable<*>) : Runnable {
    override fun run() {
        try {
            task.setResult(callable.call())
        } catch (e: Exception) {
            task.setException(e)
        } catch (e: Throwable) {
            task.setException(RuntimeException(e))
        }
    }
}
