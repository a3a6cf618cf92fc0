/*
 * Hosts CouponListFragment with type 2 as the whole screen content.
 */
package and.legendnovel.app.ui.coupon

import and.legendnovel.app.R
import android.os.Bundle
import com.evbetor.app.BaseActivity

class LoseCouponActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cqsc_ranking_act)
        // After recreation the fragment manager restores the earlier fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState != null) return
        val transaction = supportFragmentManager.beginTransaction()
        val myFragment = CouponListFragment().apply {
            arguments = Bundle().apply {
                putInt("type", 2)
            }
        }
        // The fragment replaces android.R.id.content, so it covers the cqsc_ranking_act layout set
        // above.
        transaction.replace(android.R.id.content, myFragment, null)
        transaction.commit()
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
