/*
 * Routes a click on the feedback list screen by its action code: 0 finishes the host activity with
 * its exit transition, 1 flags a refresh and opens the submit screen, and any other value shows
 * loading and reloads page 0.
 */
package and.legendnovel.app.ui.feedback.user

import and.legendnovel.app.ui.feedback.submit.SubmitFeedBackActivity
import android.view.View
import androidx.core.app.ActivityCompat
import com.evbetor.app.util.SharedHelpers

class FeedbackClickListener(val fragment: UserFeedBackFragment, val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                ActivityCompat.finishAfterTransition(fragment.requireActivity())
            }
            1 -> {
                // Set before leaving so that the fragment's onResume reloads page 0 when the user
                // comes back from submitting.
                fragment.needsRefresh = true
                // Opens the feedback submit screen.
                SharedHelpers.startActivity(fragment.requireContext(), SubmitFeedBackActivity::class.java)
            }
            else -> {
                fragment.stateHelper.showLoading()
                fragment.viewModel.requestFeedList(0)
            }
        }
    }
}
