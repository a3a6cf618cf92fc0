/*
 * Timer callback that, when fired, reports a book show for its page and book, then adds the book
 * to the shown set and drops its timer entry.
 */
package com.telrezo.app.analytics

/**
 * 书籍展示定时器
 */
private class BookShowTimerAction(
    val sensorData: Any?,
    private val page: String,
    val viewModel: SensorsAnalyticsViewModel,
    val bookId: String,
) : Function1<Long, Unit> {
    override fun invoke(p1: Long) {
        CommonStatSensorData.bookShow(page, bookId)
        // 记录已展示的书籍ID
        viewModel.shownBookIds.add(bookId)
        viewModel.bookTimers.remove(bookId)
    }

}
