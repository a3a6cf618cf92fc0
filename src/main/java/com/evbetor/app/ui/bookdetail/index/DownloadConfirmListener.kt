/*
 * Handles confirmation of a download dialog. It shows a background-download toast and submits a
 * DownloadTask for this book to the bound service's executor. It then adds the book to the default
 * library and records that in analytics. Mode 0 passes false as the task's last argument, and any
 * other mode passes true; the branches differ in nothing else.
 */
package com.evbetor.app.ui.bookdetail.index

import and.legendnovel.app.R
import android.content.DialogInterface
import com.evbetor.app.service.DownloadTask
import com.evbetor.app.util.AppUtils
import com.telrezo.app.analytics.SensorsAnalytics
import io.reactivex.schedulers.Schedulers

class DownloadConfirmListener(val activity: BookIndexActivity, val mode: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            0 -> {
                AppUtils.showToast(activity, activity.getString(R.string.hint_dialog_background))
                // mBinder is assigned in DownloadServiceConnection.onServiceConnected, so this
                // needs the service connected first.
                val downloadService = activity.mBinder.service
                // With no book loaded, the task gets an empty name.
                downloadService.executor.submit(DownloadTask(downloadService, activity.bookId, activity.book?.name ?: "", false))
                val viewModel = activity.mViewModel
                // Kept among the view model's disposables; the result is observed on the io
                // scheduler.
                viewModel.addDisposable(viewModel.appPrefs.addToDefaultLibrary(viewModel.bookId).observeOn(Schedulers.io()).subscribe())
                // With book null, status.toString() yields the text "null".
                SensorsAnalytics.trackAddToLibrary(activity.bookId.toString(), activity.book?.status.toString(), "0", true)
            }
            else -> {
                AppUtils.showToast(activity, activity.getString(R.string.hint_dialog_background))
                val downloadService = activity.mBinder.service
                downloadService.executor.submit(DownloadTask(downloadService, activity.bookId, activity.book?.name ?: "", true))
                val viewModel = activity.mViewModel
                viewModel.addDisposable(viewModel.appPrefs.addToDefaultLibrary(viewModel.bookId).observeOn(Schedulers.io()).subscribe())
                SensorsAnalytics.trackAddToLibrary(activity.bookId.toString(), activity.book?.status.toString(), "0", true)
            }
        }
    }
}
