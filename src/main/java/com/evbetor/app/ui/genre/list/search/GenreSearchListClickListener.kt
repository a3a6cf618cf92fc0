/*
 * Click handlers for GenreSearchListFragment: one shows loading and reloads the list from the
 * start, the other leaves the screen.
 */
package com.evbetor.app.ui.genre.list.search

import android.view.View

class GenreSearchListClickListener(private val fragment: GenreSearchListFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        fragment.apply {
            mStateHelper.showLoading()
            mViewModel.loadPage(0)
        }
    }
}

class GenreSearchListStateClickListener(private val fragment: GenreSearchListFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // activity is null once the fragment is detached, and then the click does nothing.
        fragment.activity?.onBackPressed()
    }
}
