/*
 * Hosts the section choice fragment in the window's content view.
 */
package and.legendnovel.app.ui.section

import android.os.Bundle
import com.evbetor.app.util.FragmentAndKeyHelpers
import com.evbetor.app.BaseConfigActivity

class SectionChoiceActivity : BaseConfigActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a restore, the fragment manager has already re-added the fragment, so replacing it
        // again would create a second copy.
        if (savedInstanceState != null) return
        val fragmentManager = supportFragmentManager
        val transaction = FragmentAndKeyHelpers.beginTransaction(fragmentManager, fragmentManager)
        transaction.replace(android.R.id.content, SectionChoiceFragment(), null)
        transaction.commit()
    }
}
