package app.framework.common.ui.reader_group

import android.content.DialogInterface

class ReaderDismissListener(private val fragment: WelvaNoFragment) : DialogInterface.OnDismissListener {

    /**
     * Clears the highlighted paragraph. The current page is redrawn even when there is no current
     * page view.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        val readerPageView = fragment.mBinding.readerPageView
        val currentPageView = readerPageView.currentPageView
        if (currentPageView != null) {
            currentPageView.highlightedParagraph = -1
        }
        readerPageView.refreshCurrentPage()
    }
}
