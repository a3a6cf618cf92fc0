package group.deny.app.reader.coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A job launched in [scope] whose failure goes to [errorBlock] instead of the scope. */
class ReaderCoroutineJob(
    scope: CoroutineScope,
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
) {
    var errorBlock: CoroutineCatchBlock? = null

    var errorCallback: CoroutineCatchBlock?
        get() = errorBlock
        set(value) {
            errorBlock = value
        }

    private val job: Job = scope.launch(context) {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            val handler = errorBlock ?: return@launch
            val target = handler.context
            if (target == null) handler.block(this, e) else withContext(target) { handler.block(this, e) }
        }
    }

    val isActive: Boolean get() = job.isActive

    fun cancel() {
        job.cancel()
    }

    companion object {
        fun execute(
            scope: CoroutineScope,
            context: CoroutineContext = Dispatchers.IO,
            block: suspend CoroutineScope.() -> Unit,
        ): ReaderCoroutineJob = ReaderCoroutineJob(scope, context, block)
    }
}
