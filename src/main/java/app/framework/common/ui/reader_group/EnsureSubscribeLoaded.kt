/*
 * Handles a finish-info result for the reader, ignoring non-success states and null data. On
 * success it stops any running reading timer after saving the elapsed time, and records the finish
 * timestamp and code on the fragment. When the info is finished and carries chapter ids, those ids
 * become the pending chapters and the mission toast is shown through the tip animator.
 */
package app.framework.common.ui.reader_group

import android.os.SystemClock
import android.view.View
import and.legendnovel.app.R
import app.state.ComponentResource
import app.state.SuccessState
import app.bookstore.model.FinishInfo

internal class EnsureSubscribeLoaded(private val fragment: WelvaNoFragment) :
    (ComponentResource<FinishInfo>) -> Unit {
    override fun invoke(it: ComponentResource<FinishInfo>) {
        if (it.state is SuccessState) {
            val finishInfo = it.data ?: return
            // Elapsed milliseconds are cut to whole seconds plus one, so 2,500 ms saves 3. Nulling
            // the timer afterwards keeps a later result from saving again.
            fragment.readingTimer?.let { timer ->
                val readingTime =
                    ((SystemClock.elapsedRealtime() - fragment.readingStartTime) / 1000).toInt() + 1
                fragment.timeReportingViewModel.value.saveReadingTime(readingTime, false)
                timer.cancel()
                fragment.readingTimer = null
            }
            with(finishInfo) {
                if (timestamp > 0) {
                    // The timestamp is multiplied by 1000 here, so 120 becomes 120000, while the
                    // raw value is stored below.
                    fragment.applyFinishTime(1000 * timestamp)
                }
                fragment.finishTimestamp = timestamp
                fragment.finishCode = this.code
                if (finishIds.isNotEmpty() && isFinished) {
                    fragment.readerViewModel().pendingChapters.apply {
                        clear()
                        addAll(finishIds)
                    }
                    with(fragment.mBinding.readerMissionToast) {
                        this.root.visibility = View.VISIBLE
                        totalTicket.visibility = View.GONE
                        missionImage.setImageResource(R.drawable.img_mission_proceed)
                    }
                    fragment.chapterTipShowAnimator.addListener(ReaderAnimatorListener(fragment, 4))
                    fragment.chapterTipShowAnimator.start()
                }
            }
        }
    }
}
