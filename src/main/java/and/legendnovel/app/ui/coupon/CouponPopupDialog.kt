/*
 * Acts as a dialog in one of two modes fixed by the constructor. Mode 0 builds a promo popup at
 * 70% of screen width on a transparent background. Mode 1 keeps a DeviceAuthDialog and leaves
 * creation, start and back handling to Dialog. The binding field holds the PromoPopupBinding in
 * mode 0 once onCreate runs, and the DeviceAuthDialog in mode 1.
 */
package and.legendnovel.app.ui.coupon

import and.legendnovel.app.R
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.binding.PromoPopupBinding
import com.facebook.login.DeviceAuthDialog

class CouponPopupDialog: Dialog {
    val mode:Int
    @JvmField var binding:Any?= null
    constructor(context: Context):super(context) {
        mode=0
    }
    constructor(this_:DeviceAuthDialog, context: FragmentActivity, theme:Int):super(context,theme){
        mode=1
        binding=this_
    }

    override fun onBackPressed() {
        when(mode){
            1->{
                binding as DeviceAuthDialog
                super.onBackPressed()
            }
            else->super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        when(mode){
            0->{
                super.onCreate(savedInstanceState)
                // Its close button then gets CouponClickListener mode 2, which falls to the branch
                // that dismisses this dialog.
                binding = PromoPopupBinding.bind(layoutInflater.inflate(R.layout.coupon_popup_dialog, null, false))
                setContentView((binding as PromoPopupBinding).rootView)
                (binding as PromoPopupBinding).close.setOnClickListener(CouponClickListener(this, 2))
            }
            else->super.onCreate(savedInstanceState)
        }
    }

    override fun onStart() {
        when(mode){
            0->{
                super.onStart()
                // A 1080 px wide screen gives 756 px, and the height wraps the content.
                val width =
                    (context.resources.displayMetrics.widthPixels * 0.7).toInt()
                window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                window!!.setBackgroundDrawableResource(android.R.color.transparent)
            }
            else->super.onStart()
        }
    }
}
