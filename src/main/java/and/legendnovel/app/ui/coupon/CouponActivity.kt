/*
 * Hosts a coupon list fragment opened with type 1, placed in the window's content area.
 */
package and.legendnovel.app.ui.coupon

import and.legendnovel.app.R
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.evbetor.app.BaseActivity

class CouponActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cqsc_ranking_act)
        // After recreation the fragment manager restores the earlier fragment, so returning here
        // avoids adding a second one.
        if (savedInstanceState != null) return

        val frag: Fragment = CouponListFragment()

        frag.arguments = Bundle().apply { putInt(CouponListFragment.typeKey, 1) }

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(android.R.id.content, frag, null)
        transaction.commit()

    }
}
