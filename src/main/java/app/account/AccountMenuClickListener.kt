/*
 * Turns a tap on one account menu entry, picked by the index fixed at construction, into an
 * action: index 0 goes back through the host activity, and every other index opens one screen via
 * SharedHelpers or, for the record screen, an explicit Intent. requireContext() throws if the
 * fragment is detached when the tap arrives.
 */
package app.account

import and.legendnovel.app.ui.coupon.CouponActivity

import android.content.Intent
import android.view.View

import com.evbetor.app.util.SharedHelpers

import com.evbetor.app.ui.accountcenter.record.RecordActivity
import com.evbetor.app.ui.accountcenter.record.subscribe.SubscribeRecordActivity
import com.evbetor.app.ui.payment.log.PaymentLogActivity
import com.evbetor.app.ui.payment.premium.PremiumActivity

class AccountMenuClickListener(private val owner: MyAccountFragment,private val index:Int):View.OnClickListener{
    override fun onClick(v: View?) {
        when(index){
            // The ?. call makes this a no-op when no activity is attached.
            0-> owner.activity?.onBackPressed()
            1-> SharedHelpers.startActivity(owner.requireContext(), PaymentLogActivity::class.java)
            2-> SharedHelpers.startActivity(owner.requireContext(), SubscribeRecordActivity::class.java)
            3-> {
                val context = owner.requireContext()
                val intent = Intent(context, RecordActivity::class.java)
                intent.putExtra("recordType", 2)
                context.startActivity(intent)
            }
            4-> SharedHelpers.startActivity(owner.requireContext(), PremiumActivity::class.java)
            else-> SharedHelpers.startActivity(owner.requireContext(), CouponActivity::class.java)
        }
    }
}
