package com.evbetor.app

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * A page fragment that builds its own view. A page named by [getPageName] and hosted by a
 * BaseActivity becomes its current page, so the page's user-action pop-ups show.
 */
abstract class BaseFragment : Fragment() {

    open fun getPageName(): String = ""

    /** The name the page is tracked under; the page name unless a subclass gives another. */
    open fun getTrackingName(): String = getPageName()

    /** Called when the page's list is to be refreshed from outside; nothing by default. */
    open fun onListRefresh() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val name = getPageName()
        val host = activity
        if (name.isNotEmpty() && host is ICommentBaseActivity) {
            host.currentPage = name
            host.observePageData(name)
        }
    }
}
