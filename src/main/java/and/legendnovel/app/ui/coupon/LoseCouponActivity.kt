package and.legendnovel.app.ui.coupon

import and.legendnovel.app.R
import android.os.Bundle
import androidx.fragment.app.BackStackRecord
import com.evbetor.app.BaseActivity

class LoseCouponActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cqsc_ranking_act)
        val transaction = BackStackRecord(supportFragmentManager)
        val myFragment = CouponListFragment().apply {
            arguments = Bundle().apply {
                // Passes type 2 instead of DEFAULT_TYPE, so this screen opens the list fragment in
                // a non-default mode.
                putInt("type", 2)
            }
        }
        transaction.e(myFragment, null, android.R.id.content)
        transaction.h()
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
