/*
 * Shows a pending order as a dialog with order id, price, coins, premium and a countdown. All
 * values come lazily from the fragment arguments, with empty or zero defaults when the arguments
 * are missing. onViewCreated binds the views, makes both buttons dismiss the dialog and starts the
 * timer from the expiry value. onStart stretches the dialog window to full width.
 */
package com.evbetor.app.ui.payment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import and.legendnovel.app.R
import androidx.fragment.app.DialogFragment
import com.evbetor.app.widget.CountDownChronometer

class PendingOrderFragment : DialogFragment() {

    private lateinit var mOrderIdView: TextView
    private lateinit var mPriceView: TextView
    private lateinit var mCoinView: TextView
    private lateinit var mPremiumView: TextView
    private lateinit var mPrice2View: TextView
    private lateinit var mTimer: CountDownChronometer
    private lateinit var mCancelView: View
    private lateinit var mContinueView: View

    /**
     * Lazy, so the arguments are read on first use in onViewCreated rather than at construction.
     */
    private val mId by lazy {
        arguments?.getString("id") ?: ""
    }

    private val mCoin by lazy {
        arguments?.getInt("coin") ?: 0
    }

    private val mPremium by lazy {
        arguments?.getInt("premium") ?: 0
    }

    private val mPrice by lazy {
        arguments?.getDouble("price") ?: 0.0
    }

    private val mExpiryTime by lazy {
        arguments?.getLong("expiryTime") ?: 0L
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.pending_order_frag, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog window is available; the width fills the screen and the
        // height wraps content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mOrderIdView = view.findViewById(R.id.pending_order_id)
        mPriceView = view.findViewById(R.id.pending_order_price)
        mCoinView = view.findViewById(R.id.pending_order_coin)
        mCancelView = view.findViewById(R.id.pending_order_cancel)
        mPrice2View = view.findViewById(R.id.pending_order_price_2)
        mContinueView = view.findViewById(R.id.pending_order_continue)
        mTimer = view.findViewById(R.id.pending_order_time)
        mPremiumView = view.findViewById(R.id.pending_order_premium)

        // Touches outside do not close the dialog, which leaves the dismissing to the buttons and
        // the timer.
        dialog?.setCanceledOnTouchOutside(false)
        mCancelView.setOnClickListener {
            dialog?.dismiss()
        }
        mContinueView.setOnClickListener {
            dialog?.dismiss()
        }

        // The pending order closes when it expires.
        mTimer.setOnChronometerTickListener {
            // Allowing state loss keeps the dismissal from failing if the timer fires after the
            // fragment state has been saved.
            dismissAllowingStateLoss()
        }

        mOrderIdView.text = mId
        // With mPrice 4.99 this reads US$4.99: the first $ is literal and $mPrice interpolates the
        // Double.
        mPriceView.text = "US$$mPrice"
        mPrice2View.text = getString(R.string.text_pending_order_price, "US$$mPrice")
        mPremiumView.text = mPremium.toString()
        mCoinView.text = mCoin.toString()
        // The stored expiry value is scaled by 1000 before setTime, e.g. 600 becomes 600000.
        mTimer.setTime(mExpiryTime * 1000L)
        mTimer.started = true
        mTimer.start()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }
}
