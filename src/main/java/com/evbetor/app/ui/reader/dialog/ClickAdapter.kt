/*
 * Routes a view click to one of two dialogs, chosen by the mode fixed at construction. Modes 0 and
 * 1 drive an ExitRecommendDialog, and any other mode submits an ErrorReportDialog's report. The
 * listener is cast to the dialog type that the mode expects, so a mismatched pair fails with a
 * ClassCastException at click time.
 */
package com.evbetor.app.ui.reader.dialog

import and.legendnovel.app.R
import android.view.View
import router.LoginAndReaderLauncher
import com.evbetor.app.injection.AppInjector

class ClickAdapter(private val listener: View.OnCreateContextMenuListener, private val mode: Int) : View.OnClickListener {
    override fun onClick(clickView: View) {
        when(mode){
            // Mode 0 dismisses first and then notifies with which 0, while mode 1 notifies with
            // which 1 first and dismisses afterwards.
            0 -> {
                (listener as ExitRecommendDialog).run {
                    dismiss()
                    this.listener?.onClick(dialog, 0)
                }
            }
            1 -> {
                (listener as ExitRecommendDialog).run {
                    this.listener?.onClick(dialog, 1)
                    dismiss()
                }
            }
            else -> {
                (listener as ErrorReportDialog).run {
                    // A positive count shows the loading dialog and posts the trimmed report; zero
                    // or below opens the login screen and leaves this dialog open.
                    val count = AppInjector.getCoreStoreCount()
                    if (count > 0) {
                        mLoadingDialog.message = context.getString(R.string.payment_disposing)
                        mLoadingDialog.show()
                        mViewModel.postReaderError(
                            bookId, chapterId, state,
                            feedContent.trim(), "" + mBinding.errorDesc.text.trim()
                        )
                    } else {
                        LoginAndReaderLauncher.openLogin(context)
                    }
                }
            }
        }
    }
}
