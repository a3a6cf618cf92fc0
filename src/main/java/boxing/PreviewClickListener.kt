package boxing

import and.legendnovel.app.ui.feedback.submit.boxing.BoxingPreViewActivity
import android.view.View

/** Clicks of the preview screen: kind 0 is the toolbar's back arrow, any other kind the OK button. */
class PreviewClickListener(private val activity: BoxingPreViewActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) {
            activity.onBackPressed()
        } else {
            activity.finishWithResult(false)
        }
    }
}
