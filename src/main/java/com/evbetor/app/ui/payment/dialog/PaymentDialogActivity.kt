/*
 * Hosts PaymentDialogFragment in the content view, built from the string extras of the intent that
 * started or last reached the activity. onCreate shows it only on a fresh start, since a restored
 * FragmentManager brings its fragment back. onNewIntent swaps the intent in first, so the getters
 * read the new extras. Activity results are passed on to the fragment by its tag.
 */
package com.evbetor.app.ui.payment.dialog

import analytics.Analytics
import android.content.Intent
import android.os.Bundle
import com.evbetor.app.BaseActivity

class PaymentDialogActivity : BaseActivity() {
    /**
     * Each value reads the current intent, so after onNewIntent they give the new intent's extras.
     */
    val _orderType: String?
        get() = this.getIntent()?.getStringExtra("order_type")
    val _skuId: String?
        get() = this.getIntent()?.getStringExtra("sku_id")
    val _source: String?
        get() = this.getIntent()?.getStringExtra("source")
    val _paymentChannel: String?
        get() = this.getIntent()?.getStringExtra("payment_channel")
    val _paymentType: String?
        get() = this.getIntent()?.getStringExtra("payment_type")
    val _price: String?
        get() = this.getIntent()?.getStringExtra("price")
    val _currencyCode: String?
        get() = this.getIntent()?.getStringExtra("currency_code")
    val _sourcePage: String?
        get() = this.getIntent()?.getStringExtra("source_page")
    val _eventId: String?
        get() = this.getIntent()?.getStringExtra("event_id")
    val _eventType: String?
        get() = this.getIntent()?.getStringExtra("event_type")

    fun showPaymentDialog() {
        val fragmentManager = supportFragmentManager
        fragmentManager.beginTransaction().apply {
            // order_type becomes an Int, or null when missing or not a number: "3" gives 3, "abc"
            // gives null.
            replace(android.R.id.content, PaymentDialogFragment.newInstance(
                    _skuId,
                    _source,
                    _paymentChannel,
                    _paymentType,
                    _orderType?.let { it.toIntOrNull() },
                    _price,
                    _currencyCode,
                    _sourcePage,
                    _eventId,
                    _eventType,
                    true
                ), "PaymentDialogFragment")

            // Each showing adds one back stack entry, which onBackPressed counts.
            addToBackStack(null)

            commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Forward the result to the payment dialog fragment
        supportFragmentManager.findFragmentByTag("PaymentDialogFragment")?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // When tryShowExitDialog returns true, the press counts as handled and goes no further.
        if (tryShowExitDialog()) {
            return
        }

        // With only the first dialog's entry left, popping it would leave an empty screen, so the
        // activity finishes instead.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) showPaymentDialog()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // This must come before showPaymentDialog, whose getters read getIntent().
        setIntent(intent)
        showPaymentDialog()
    }

    override fun onStart() {
        super.onStart()
        Analytics.onPageStart()
    }
}
