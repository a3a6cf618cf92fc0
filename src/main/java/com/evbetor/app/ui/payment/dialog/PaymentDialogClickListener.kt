/*
 * Routes two fragment buttons by kind: 0 dismisses the dialog, and any other kind removes the
 * pending request from disposables before calling refresh to load again.
 */
package com.evbetor.app.ui.payment.dialog

import android.view.View

class PaymentDialogClickListener(val target: PaymentDialogFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> target.dismiss()
            else -> {
                val viewModel = target.viewModel
                viewModel.requestDisposable?.let { viewModel.disposables.remove(it) }
                viewModel.refresh()
            }
        }
    }
}
