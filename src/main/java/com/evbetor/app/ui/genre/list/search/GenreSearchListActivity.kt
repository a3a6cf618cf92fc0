/*
 * Reads a type from the last path segment of the launching intent's data and an optional "section"
 * query parameter, then places a GenreSearchListFragment built from both into the window's content
 * area.
 */
package com.evbetor.app.ui.genre.list.search

import and.legendnovel.app.R
import android.os.Bundle
import com.evbetor.app.BaseActivity

class GenreSearchListActivity : BaseActivity() {
    private var type = ""
    private var section: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.genre_list_act)

        intent.data?.apply {
            type = lastPathSegment ?: ""
            section = getQueryParameter("section")
        }
        // On recreation the fragment manager restores the fragment it already holds, so adding one
        // again would stack a second copy.
        if (savedInstanceState != null) return
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val fragment = getGenreListFragment(type, section)
        transaction.replace(android.R.id.content, fragment, null)
        transaction.commit()
    }
}

/**
 * Both values travel as fragment arguments, which GenreSearchListFragment reads back in onAttach.
 */
private fun getGenreListFragment(type: String, section: String?) =
    GenreSearchListFragment().apply {
        arguments = Bundle().apply {
            putString("type", type)
            putString("section", section)
        }
    }
