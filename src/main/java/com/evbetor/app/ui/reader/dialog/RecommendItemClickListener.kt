/*
 * When a recommended book is tapped, opens its detail page with source "popup", records the click
 * with the position, item id and trace id, and then closes the exit dialog.
 */
package com.evbetor.app.ui.reader.dialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import router.BookDetailLauncher

class RecommendItemClickListener(private val dialog: ExitRecommendDialog, private val adapter: ExitRecommendDialog.ExitDialogRecommendAdapter) : OnItemClickListener() {

    public override fun onSimpleItemClick(adapterData: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val boxContext = dialog.context!!
        BookDetailLauncher.open(boxContext, "popup", adapter.getItemId(position).toInt())
        dialog.viewModel.trackBookClick(
            if (position == -1) 0 else position,
            position,
            null,
            "popup",
            adapter.getItemId(position).toString(),
            adapter.data[position].traceId
        )
        dialog.dismiss()
    }
}
