/*
 * Routes a click in the account center by its type value: 0 runs the fragment's account action, 1
 * runs its discount action with the clicked view, and any other value opens a fixed web page
 * through a browsable VIEW intent.
 */
package and.legendnovel.app.ui.accountcernter

import android.content.Intent
import android.net.Uri
import android.view.View

class AccountCenterClickListener(val fragment: AccountCenterFragment, val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                fragment.MyAccountClickAction()
            }
            1 -> {
                fragment.DiscountClickAction(view)
            }
            else -> {
                // A failure to start the activity, such as no app being able to handle the intent,
                // is caught and only logged.
                try {
                    val intent = Intent("android.intent.action.VIEW")
                    intent.addCategory("android.intent.category.BROWSABLE")
                    intent.addCategory("android.intent.category.DEFAULT")
                    intent.data = Uri.parse("https://m.facebook.com/example-page/")
                    fragment.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
