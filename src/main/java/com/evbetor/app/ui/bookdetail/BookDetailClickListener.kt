/*
 * Click listener for BookDetailActivity whose action picks the behaviour: 0 shows loading and
 * restarts every book observation and request, and any other value finishes the activity with its
 * transition.
 */
package com.evbetor.app.ui.bookdetail

import android.view.View

class BookDetailClickListener(val activity: BookDetailActivity, val action: Int) :
    View.OnClickListener {
    override fun onClick(p0: View?) {
        activity.apply {
            when (action) {
                0 -> {
                    // statusHelper must be set before a click, or the !! throws.
                    statusHelper!!.showLoading()
                    val viewModel = getViewModel()
                    viewModel.observeBook()
                    viewModel.observeBookExtension()
                    viewModel.observeBookFav()
                    viewModel.loadDefaultFolderName()
                    viewModel.requestRewardTopThree()
                }
                else -> supportFinishAfterTransition()
            }
        }
    }


}
