/*
 * Handles taps on account center list items and on operation banners by opening the tapped entry's
 * URL through UrlRouter, with source "mine" and code 8. When openUrl returns false, the login
 * screen starts with source "mine" instead.
 */
package and.legendnovel.app.ui.accountcernter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evbetor.app.ui.authorization.LoginActivity
import com.elritix.domain.model.ActOperation
import banner.ActOperationListener
import app.bookstore.model.ActItemModel
import router.UrlRouter

class AccountCenterItemClickListener(val fragment: AccountCenterFragment, val type: Int) :
    BaseQuickAdapter.OnItemClickListener, ActOperationListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only ActItemModel entries react, and entries of any other type are ignored.
        when (val item = adapter.data[position]) {
            is ActItemModel -> {
                if (!UrlRouter.openUrl(
                        fragment.requireContext(),
                        item.url,
                        "mine",
                        8
                    )
                ) {
                    LoginActivity.start(fragment.requireContext(), "mine")
                }
            }
            else -> {}
        }
    }

    override fun onClick(act: Any?) {
        val context = fragment.requireContext()
        // The banner callback passes an untyped value, so an argument that is not an ActOperation
        // makes this cast throw.
        val op = act as ActOperation
        if (!UrlRouter.openUrl(context, op.url, "mine", 8)) {
            LoginActivity.start(fragment.requireContext(), "mine")
        }
    }
}
