/*
 * Handles plain clicks on the feedback detail screen: type 0 closes the activity with its exit
 * transition, type 1 opens the submit screen in reply mode, and any other value retries loading.
 */
package and.legendnovel.app.ui.feedback.detail

import and.legendnovel.app.ui.feedback.submit.SubmitFeedBackActivity
import android.content.Intent
import android.view.View
import androidx.core.app.ActivityCompat

class FeedBackDetailClickListener(
    private val fragment: FeedBackDetailFragment,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            TYPE_BACK -> {
                ActivityCompat.finishAfterTransition(fragment.requireActivity())
            }
            TYPE_ADD_REPLY -> {
                val data = fragment.adapter.data
                // Reply needs the first item's feed: its feedType goes to the submit screen, and
                // with no data or no feed the click is ignored.
                if (data.isNotEmpty()) {
                    val queryFeed = data[0].feed
                    if (queryFeed != null) {
                        // Set before the submit screen starts, while the fragment is still in
                        // front.
                        fragment.needsReload = true
                        val context = fragment.requireContext()
                        val intent = Intent(context, SubmitFeedBackActivity::class.java)
                        intent.putExtra("reply", true)
                        intent.putExtra("feed_id", fragment.feedId)
                        intent.putExtra("feed_type", queryFeed.feedType)
                        context.startActivity(intent)
                    }
                }
            }
            else -> {
                // Loading state is shown first; the list result arrives later through the view
                // model's subject.
                fragment.mStateHelper.showLoading()
                fragment.viewModel.requestFeedListList()
            }
        }
    }

    companion object {
        private const val TYPE_BACK = 0
        private const val TYPE_ADD_REPLY = 1
    }
}
