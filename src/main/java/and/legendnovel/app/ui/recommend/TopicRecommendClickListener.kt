/*
 * Handles clicks on the topic page: type 0 finishes the activity after its exit transition, and
 * any other type shows loading, cancels the view model's requests and requests the data again.
 */
package and.legendnovel.app.ui.recommend

import android.view.View
import androidx.core.app.ActivityCompat

class TopicRecommendClickListener(val fragment: TopicRecommendFragment, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                ActivityCompat.finishAfterTransition(fragment.requireActivity())
            }

            else -> {
                fragment.mStateHelper.showLoading()
                fragment.mViewModel.run {
                    clearDisposables()
                    requestHomeData()
                }
            }
        }
    }
}
