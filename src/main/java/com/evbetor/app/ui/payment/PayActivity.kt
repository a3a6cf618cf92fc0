/*
 * Hosts a PaymentFragment as the whole screen content and passes launch extras through to it. On
 * first creation, and again on every new intent, showPaymentFragment reads auto_back,
 * source_book_id, source_page, event_id and event_type. It replaces android.R.id.content with a
 * fresh fragment tagged "PaymentFragment" that carries those values as arguments. Activity results
 * are forwarded to that tagged fragment. Back presses go first to tryShowExitDialog and otherwise
 * finish the activity when only one back stack entry is left.
 */
package com.evbetor.app.ui.payment

import android.content.Intent
import android.os.Bundle
import android.content.Context
import androidx.core.os.bundleOf
import com.evbetor.app.BaseActivity
import analytics.Analytics

class PayActivity : BaseActivity() {
    companion object{
        const val DEFAULT_REQUEST_CODE = 0

        /** The top-up screen; with autoBack it closes once a purchase went through. */
        @JvmStatic
        fun createIntent(context: Context, autoBack: Boolean = false, source: String? = null): Intent =
            Intent(context, PayActivity::class.java)
                .putExtra("auto_back", autoBack)
                .putExtra("source_page", source)

        /**
         * No source is passed here, so the source_page extra is null and showPaymentFragment falls
         * back to "other".
         */
        @JvmStatic
        fun start(context: Context, autoBack: Boolean) {
            context.startActivity(createIntent(context, autoBack))
        }
    }

    @JvmField
    var autoBack = false

    fun showPaymentFragment() {
        // The field is re-read on each call, so a later intent overwrites the earlier flag.
        autoBack = intent.getBooleanExtra("auto_back", false)
        val bookId = intent.getStringExtra("source_book_id")
        val mFragmentManager = supportFragmentManager
        val transaction = mFragmentManager.beginTransaction()
        val mData = intent.data
        // Both branches end at "other" when no source is given: the extra branch by keeping this
        // default, the deep-link branch by its elvis fallback.
        var sourcePage="other"
        // Deep links carry the source page as a query parameter, other launches as an extra
        if (mData==null){
            intent.getStringExtra("source_page")?.let {
                sourcePage = it
            }
        }else{
            sourcePage = mData.getQueryParameter("source_page")?:"other"
        }
        val eventId = intent.getStringExtra("event_id")
        val eventType = intent.getStringExtra("event_type")

        val fragment = PaymentFragment()
        fragment.arguments = bundleOf(
            "auto_back" to autoBack,
            "source" to bookId,
            "source_page" to sourcePage,
            "event_id" to eventId,
            "event_type" to eventType
        )
        transaction.replace(android.R.id.content, fragment, "PaymentFragment")
        // Each call adds an entry, so after one onNewIntent there are two entries and back
        // restores the earlier fragment.
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 派发给PaymentFragment
        val fragment = supportFragmentManager.findFragmentByTag("PaymentFragment")
        // If no fragment with that tag exists, the result is dropped.
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        if (tryShowExitDialog()) {
            return
        }
        // With a single entry, popping would leave empty content, so the activity finishes
        // instead.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself, so adding another here
        // would duplicate it.
        if (savedInstanceState == null) showPaymentFragment()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets showPaymentFragment read the new extras through intent.
        setIntent(intent)
        showPaymentFragment()
    }

    override fun onStart() {
        super.onStart()
        Analytics.onPageStart()
    }
}
