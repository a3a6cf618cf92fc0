/*
 * Hosts the activity center screen. It inflates a coordinator layout wrapped by
 * CoordinatorToolbarPanelBinding and installs its toolbar as the action bar, with up navigation
 * and the page title. On first creation it adds ActCenterFragment into R.id.container, and the up
 * arrow runs the back-press path.
 */
package and.legendnovel.app.ui.actcenter

import and.legendnovel.app.R
import android.os.Bundle
import android.view.MenuItem
import app.binding.CoordinatorToolbarPanelBinding
import com.evbetor.app.BaseActivity

class ActCenterActivity : BaseActivity() {
    lateinit var mBinding: CoordinatorToolbarPanelBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Inflating with a null parent gives a detached view tree, and setContentView installs it
        // as the screen.
        mBinding = CoordinatorToolbarPanelBinding.bind(
            layoutInflater.inflate(
                R.layout.cqsc_act_activity,
                null,
                false
            )
        )

        setContentView(mBinding.rootView)

        setSupportActionBar(mBinding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setTitle(getString(R.string.act_center_page_title))
        }

        // After recreation the fragment manager restores the existing fragment, so adding another
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.container, ActCenterFragment()).commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow behaves like back. Super still runs and its result is returned, so this
            // branch does not itself report the item as handled.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {

        const val DEFAULT_CODE2 = 0

    }
}
