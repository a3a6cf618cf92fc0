/*
 * Shows the result of claiming an award. Success fills the mission toast with the award message
 * and icon, and an error shows a failure toast instead. Both paths then start the fragment's
 * shared chapterTipHideAnimator after a 2000 ms delay.
 */
package app.framework.common.ui.reader_group

import and.legendnovel.app.R
import loadstate.ErrorState
import loadstate.LoadResult
import loadstate.SuccessState
import app.bookstore.model.AwardInfo

internal class ReceiveAwardHandler(private val fragment: WelvaNoFragment) : (LoadResult<*>) -> Unit {

    override fun invoke(result: LoadResult<*>) {
        val state = result.state
        // Success fills and shows the mission toast, and error shows a failure toast. Either way
        // chapterTipHideAnimator starts after 2000 ms with a listener built with 0 or 1.
        if (state == SuccessState) {
            fragment.mBinding.readerMissionToast.toastLayout.visibility = android.view.View.VISIBLE
            // Null award data passes a null message to setText, so the toast text appears empty.
            fragment.mBinding.readerMissionToast.toastText.setText((result.data as AwardInfo?)?.message)
            fragment.mBinding.readerMissionToast.toastIcon.setImageResource(R.drawable.img_mission_accomplish)
            // The delay counts from start(), so the mission toast stays as set for at least 2000
            // ms.
            fragment.chapterTipHideAnimator.startDelay = 2000
            // Listeners are added rather than replaced, so each result adds one more to the shared
            // animator.
            fragment.chapterTipHideAnimator.addListener(
                app.framework.common.ui.reader_group.ReaderAnimatorListener(
                    fragment,
                    0
                )
            )
            fragment.chapterTipHideAnimator.start()
        } else if (state is ErrorState) {
            com.evbetor.app.util.AppUtils.showToast(
                fragment.requireContext(),
                fragment.getString(R.string.benefits_failed)
            )
            fragment.chapterTipHideAnimator.startDelay = 2000
            fragment.chapterTipHideAnimator.addListener(
                app.framework.common.ui.reader_group.ReaderAnimatorListener(
                    fragment,
                    1
                )
            )
            fragment.chapterTipHideAnimator.start()
        }
    }
}
