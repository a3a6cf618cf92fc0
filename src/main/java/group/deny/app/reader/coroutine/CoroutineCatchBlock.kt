package group.deny.app.reader.coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** What a [ReaderCoroutineJob] runs when its block fails; [context] null runs it where it failed. */
class CoroutineCatchBlock(
    val context: CoroutineContext?,
    val block: suspend CoroutineScope.(Throwable) -> Unit,
)
