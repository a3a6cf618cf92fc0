/*
 * Supplies the comment pager's pages, each a new CommentListFragment whose arguments carry the
 * page position as its type along with the book id.
 */
package com.evbetor.app.ui.comment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class CommentPagerAdapter(
    fm: FragmentManager,
    val bookId: Int
) : FragmentStatePagerAdapter(fm, 0) {
    override fun getItem(position: Int): Fragment {
        val fragment = CommentListFragment()
        val bundle = Bundle()
        bundle.putInt("type", position)
        bundle.putInt("bookId", bookId)
        fragment.arguments = bundle
        return fragment
    }

    override fun getCount(): Int {
        // Fixed at two pages, so the type passed on is only ever 0 or 1.
        return 2
    }
}
