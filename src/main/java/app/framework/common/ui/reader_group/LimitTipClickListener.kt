package app.framework.common.ui.reader_group

import and.legendnovel.app.R
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import group.deny.highlight.HighlightController
import app.bookstore.model.BookFreeInfo

class LimitTipClickListener(private val fragment: WelvaNoFragment, private val bookFreeInfo: BookFreeInfo) : View.OnClickListener {

    /**
     * Each click builds a new tooltip view and highlight controller.
     */
    override fun onClick(v: View) {
        val limitTime = bookFreeInfo.limitTime

        // Inflated with no parent, so root layout params from the XML are not applied.
        val hintView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.layout_reader_popup_limit_tooltip, null)
        val timeText = hintView.findViewById<TextView>(R.id.tooltips_limit_time)
        timeText.setText(limitTime)

        val highlight = HighlightController(fragment.requireActivity())
        highlight.addHighlight(`WelvaNoFragment$showLimitTips$1`(fragment, hintView))
        highlight.setEnableHighlight(false)
        // Back presses go to the controller while the tip shows.
        highlight.setInterceptBackPressed(true)
        highlight.show()
    }
}
