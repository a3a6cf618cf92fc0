/*
 * Handles the payment log's toolbar menu, where the hint item opens the top-up screen, and the
 * list's load-more requests, which ask for the next batch starting at the number of rows already
 * loaded.
 */
package com.evbetor.app.ui.payment.log

import and.legendnovel.app.R
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import router.TopUpAndPreviewLauncher

class PaymentLogMenuListener(val fragment: PaymentLogFragment) : OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
  override fun onMenuItemClick(item: MenuItem): Boolean {
    if (item.itemId == R.id.purchase_toolbar_hint) {
      fragment.startActivity(TopUpAndPreviewLauncher.topUpIntent(fragment.requireContext(), false, null, "recharge_history", 48))
    }
    // Every item reports handled, the hint item or not.
    return true
  }

  override fun onLoadMoreRequested() {
    fragment.mViewModel.requestPaymentList(fragment.adapter.data.size)
  }
}
