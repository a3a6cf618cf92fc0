/*
 * Success callback that pushes each received list of history strings to the view model's
 * historySubject through onNext.
 */
package com.dalravik.app.search

internal class AttachHistoryNext(
    private val viewModel: AudioSearchHintViewModel,
) : (List<String>) -> Unit {
    override fun invoke(strings: List<String>) {
        viewModel.historySubject.onNext(strings)
    }
}
