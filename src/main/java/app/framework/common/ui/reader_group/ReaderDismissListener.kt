package app.framework.common.ui.reader_group

import android.content.DialogInterface

class ReaderDismissListener(private val fragment: WelvaNoFragment) : DialogInterface.OnDismissListener {

    /**
     * Resets selectedParagraph to -1. The current page is redrawn even when there is no current
     * page view.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        val readerPageView = fragment.mBinding.readerPageView
        val currentPageView = readerPageView.curPageView
        if (currentPageView != null) {
            currentPageView.selectedParagraph = -1
        }
        readerPageView.refreshCurrentPage()
    }
}
