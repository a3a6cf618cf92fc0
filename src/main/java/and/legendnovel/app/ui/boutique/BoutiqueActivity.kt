/*
 * Hosts one BoutiqueFragment in the container below a toolbar that shows the boutique page title
 * and whose up arrow acts as back.
 */
package and.legendnovel.app.ui.boutique

import and.legendnovel.app.R
import android.os.Bundle
import android.view.MenuItem
import app.binding.ToolbarContainerBinding
import com.evbetor.app.BaseActivity

class BoutiqueActivity : BaseActivity() {

    lateinit var mBinding: ToolbarContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ToolbarContainerBinding.bind(layoutInflater.inflate(R.layout.cqsc_boutique_act, null, false))
        setContentView(mBinding.rootView)
        setSupportActionBar(mBinding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(getString(R.string.boutique_page_title))
        }

        // Only a fresh start adds the fragment, because on recreation the fragment manager
        // restores the old one and a second replace would rebuild it.
        if (savedInstanceState == null) with(supportFragmentManager.beginTransaction()) {
            replace(R.id.container, BoutiqueFragment(), null)
            commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Back is handled here, but the item still goes on to super, whose result is returned.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
