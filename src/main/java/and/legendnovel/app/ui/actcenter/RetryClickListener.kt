/*
 * On click, shows the loading view and reloads the activity list from offset "0" through the
 * fragment's view model.
 */
package and.legendnovel.app.ui.actcenter

import android.view.View

class RetryClickListener(val fragment: ActCenterFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.apply {
            fragment.statusLayoutHelper!!.showLoading()
            offset = "0"
            viewModel!!.requestPage(offset)
        }
    }
}
