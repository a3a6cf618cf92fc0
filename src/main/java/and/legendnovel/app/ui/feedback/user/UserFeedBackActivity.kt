/*
 * Shows UserFeedBackFragment as the activity's whole content.
 */
package and.legendnovel.app.ui.feedback.user

import android.os.Bundle
import com.evbetor.app.util.FragmentAndKeyHelpers
import com.evbetor.app.BaseActivity

class UserFeedBackActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment itself. Replacing again here
        // would build a second instance.
        if (savedInstanceState != null) return
        val fragmentManager = supportFragmentManager
        val transaction = FragmentAndKeyHelpers.beginTransaction(fragmentManager, fragmentManager)
        transaction.replace(android.R.id.content, UserFeedBackFragment(), null)
        transaction.commit()
    }
}
