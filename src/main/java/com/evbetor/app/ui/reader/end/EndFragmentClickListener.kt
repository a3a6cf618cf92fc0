/*
 * Routes a click on the end screen: a where of 0 goes back through the hosting EndActivity, and
 * any other value reloads the book and shows the loading state.
 */
package com.evbetor.app.ui.reader.end

import android.view.View

class EndFragmentClickListener(
    private val fragment: EndFragment,
    private val where: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (where) {
            0 -> (fragment.requireActivity() as EndActivity).onBackPressed()
            else -> {
                fragment.viewModel.fetchBook()
                fragment.stateHelper.showLoading()
            }
        }
    }

}
