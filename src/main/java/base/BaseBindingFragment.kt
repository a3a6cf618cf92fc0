package base

import androidx.viewbinding.ViewBinding

/**
 * A [com.evbetor.app.BaseBindingFragment] for pages that list extra items around their own and
 * follow a selected sub-page or a claimed reward.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : com.evbetor.app.BaseBindingFragment<VB>() {

    open fun onPageSelected(page: String) {}

    open fun onAdClaimed(reward: Int, page: String) {}

    /** An ad on [page] was clicked. */
    open fun reportAdClick(page: String) {}

    /** [page] came into view. */
    open fun onPageVisible(page: String) {}

    /** Items shown before the page's own. */
    open fun getDefaultItems(): ArrayList<Any> = arrayListOf()

    /** Items shown after the page's own. */
    open fun getExtraItems(): ArrayList<Any> = arrayListOf()
}
