package com.evbetor.app.ui.payment.dialog

import android.view.View

/**
 * The cast depends on kind: 0 (retry) needs a PaymentDialogFragment and any other kind needs a
 * PaymentDialogController.
 */
class PaymentActionClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val viewModel = (target as PaymentDialogFragment).viewModel
                viewModel.requestDisposable?.let { viewModel.disposables.remove(it) }
                viewModel.refresh()
            }

            else -> (target as PaymentDialogController).onBuyClicked(v)
        }
    }
}
