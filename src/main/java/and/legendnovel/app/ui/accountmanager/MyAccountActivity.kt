/*
 * Opens the account screen by placing MyAccountFragment as the activity's whole content through a
 * fragment transaction.
 */
package and.legendnovel.app.ui.accountmanager

import android.os.Bundle
import com.evbetor.app.util.FragmentAndKeyHelpers
import app.account.MyAccountFragment
import com.evbetor.app.BaseActivity

class MyAccountActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on first creation. On recreation the fragment manager
        // restores the existing fragment, so replacing it again would discard that state.
        if (savedInstanceState != null) return
        FragmentAndKeyHelpers.beginTransaction(supportFragmentManager, supportFragmentManager)
            .apply {
                replace(android.R.id.content, MyAccountFragment(), null)
            }
            .commit()
    }

    companion object {
        const val REQUEST_NONE = 0
    }
}
