/*
 * Shows or hides the limitTime countdown from a BookFreeInfo. Any non-zero state positions the
 * view, starts it from remainingTime and attaches a LimitTipClickListener; state 0 hides it.
 */
package app.framework.common.ui.reader_group

import android.view.View
import android.widget.FrameLayout
import app.dispatch.DensityUtils
import app.bookstore.model.BookFreeInfo

class BookFreeInfoHandler(
    private val fragment: WelvaNoFragment
) : Function1<BookFreeInfo, Unit> {

    override fun invoke(it: BookFreeInfo) {
        if (it.state != 0) {
            val layoutParams = fragment.binding.limitTime.layoutParams as FrameLayout.LayoutParams
            // Top margin is measure.top + measure.bottom - dpToPx(4f), truncated to Int. For
            // example, top 100, bottom 60 and a 12px result from dpToPx give 148.
            layoutParams.topMargin = fragment.readerLayout.measure.top.toFloat().plus(fragment.readerLayout.measure.bottom).minus(DensityUtils.dpToPx(4f)).toInt()
            fragment.binding.limitTime.layoutParams = layoutParams
            fragment.binding.limitTime.setElapseTime(it.remainingTime)
            // The pattern takes four numeric fields: a day count followed by zero-padded hours,
            // minutes and seconds.
            fragment.binding.limitTime.setTimePattern("%1\$01d天 %2\$02d:%3\$02d:%4\$02d")
            fragment.binding.limitTime.start()
            fragment.binding.limitTime.visibility = View.VISIBLE
            fragment.binding.limitTime.setOnClickListener(LimitTipClickListener(fragment, it))
        } else {
            fragment.binding.limitTime.visibility = View.GONE
        }
    }
}
