package com.evbetor.app.view.manager

import and.legendnovel.app.R
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import router.BookDetailLauncher
import com.telrezo.app.analytics.SensorsAnalytics
import io.reactivex.schedulers.Schedulers

class BookListItemListener(val dialogRef: Any) :
    BaseQuickAdapter.OnItemChildClickListener,
    BaseQuickAdapter.OnItemClickListener {

    /**
     * Only the add-to-library button is handled; other child clicks do nothing.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val dialog = dialogRef as DialogType6
        if (view.id == R.id.btn_add_library) {
            // folderId is taken from the tapped item before the request starts.
            dialog.folderId = dialog.adapter?.data?.get(position)?.id
            val viewModel = dialog.mViewModel
            // The request runs on the background scheduler; the shelf the view model follows then
            // reports the new book. A missing item sends book id 0. The view model keeps the
            // subscription so it can be disposed with it.
            viewModel.addDisposable(
                viewModel.appComponent.addToDefaultLibrary(dialog.adapter?.data?.get(position)?.id ?: 0)
                    .subscribeOn(Schedulers.io())
                    .subscribe({}, { AddToLibraryErrorHandler(viewModel)(it) })
            )
            // A missing item reports an empty string.
            SensorsAnalytics.trackAddToLibrary(
                dialog.id.toString(),
                dialog.adapter?.data?.get(position)?.id?.toString() ?: "", "0", true
            )
            // mActionDetail must already be set, or this access fails.
            val detail = dialog.mActionDetail
            SensorsAnalytics.trackPopupClick(
                detail.a.toString(),
                "1",
                detail.q,
                detail.t,
                detail.u
            )
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val dialog = dialogRef as DialogType6
        // The item id is cut to Int, so 4294967297 becomes 1. A missing adapter gives 0.
        val bookId = dialog.adapter?.getItemId(position)?.toInt() ?: 0
        BookDetailLauncher.open(dialog.requireContext(), "popup", bookId)
    }
}
