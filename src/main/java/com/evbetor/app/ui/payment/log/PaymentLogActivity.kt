/*
 * Hosts the payment log screen by placing PaymentLogFragment in the window's content view.
 */
package com.evbetor.app.ui.payment.log

import android.os.Bundle
import com.evbetor.app.BaseActivity

class PaymentLogActivity : BaseActivity() {
    // Set by PaymentLogActivity_ViewBinding when the activity is bound with ButterKnife.
    @JvmField
    var mToolbar: androidx.appcompat.widget.Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentManager = supportFragmentManager
        // Adds the fragment only on first creation, because after recreation the fragment manager
        // restores it and adding again would stack a duplicate.
        if (savedInstanceState == null) fragmentManager.beginTransaction().apply {
            replace(android.R.id.content, PaymentLogFragment(), null)
        }.commit()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
