package com.evbetor.app.ui.comment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.f1_2
import androidx.fragment.app.o1_2

class CommentPagerAdapter(
    fm: f1_2,
    val bookId: Int
) : o1_2(fm, 0) {
    override fun getItem(position: Int): Fragment {
        val fragment = CommentListFragment()
        val bundle = Bundle()
        // The tab position becomes the "type" argument, so tab order must match the type values
        // the list reads: 0 and 1.
        bundle.putInt("type", position)
        bundle.putInt("bookId", bookId)
        fragment.arguments = bundle
        return fragment
    }

    override fun getCount(): Int {
        // There are always two tabs, at positions 0 and 1.
        return 2
    }
}
