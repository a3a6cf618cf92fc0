/*
 * When a page fragment is created inside an ICommentBaseActivity host, it sets that host's current
 * page from getPage and requests that page's popup data. Other hosts are left alone.
 */
package com.evbetor.app

import android.os.Bundle
import androidx.fragment.app.Fragment

abstract class BasePageFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (requireActivity() is ICommentBaseActivity) {
            val page = this.getPage()
            (requireActivity() as ICommentBaseActivity).apply {
                currentPage = page
                observePageData(page)
            }
        }
    }

    abstract fun getPage(): String
}
