package app.framework.common.ui.reader_group

/**
 * Timer tick consumer; the tick count passed in is never read.
 */
internal class OneMinTimerTick(private val viewModel: BookReaderViewModel) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        // No work is done on a tick.
    }
}
