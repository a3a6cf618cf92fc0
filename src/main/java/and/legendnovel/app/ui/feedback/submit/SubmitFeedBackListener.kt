/*
 * It handles two fragment events. An image returned from an activity result is inserted into the
 * image grid. A tap on a feedback-type cell records the type on the fragment and restyles every
 * cell.
 */
package and.legendnovel.app.ui.feedback.submit

import and.legendnovel.app.R
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import app.ui.decoration.OnItemSelectListener
import elritix.io.component.widget.GridFlowLayout

class SubmitFeedBackListener(val fragment: SubmitFeedBackFragment) : OnItemSelectListener,
    ActivityResultCallback<Uri?> {
    override fun onActivityResult(imgResult: Uri?) {
        if (imgResult != null) {
            // The trailing "add" item gives way to the fourth image.
            if (fragment.imgAdapter.data.contains(fragment.imgAdapter.addItem) && fragment.imgAdapter.itemCount >= 4) {
                fragment.imgAdapter.remove(
                    fragment.imgAdapter.itemCount - 1
                )
                fragment.imgAdapter.addData(ImageItem(imgResult))
            } else {
                // Inserting at itemCount - 1 keeps the last item at the end of the grid.
                fragment.imgAdapter.addData(
                    fragment.imgAdapter.itemCount - 1,
                    ImageItem(imgResult)
                )
            }
            fragment.updateImageCount()
        }

    }

    override fun onItemSelect(gridView: View, source: View, position: Int) {
        // feedType is 1-based: the first cell, at position 0, gives type 1.
        fragment.feedType = position + 1
        var step = 0
        // The string array only fixes the loop count. The grid is expected to hold one child per
        // entry.
        fragment.resources.getStringArray(R.array.use_feed_items).forEach { _ ->
            if (position == step) {
                (source as TextView).setBackgroundResource(R.drawable.bg_feed_back_item_type)
                source.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.colorAccent
                    )
                )
            } else {
                (gridView as GridFlowLayout).getChildAt(step).apply {
                    (this as TextView).setBackgroundResource(R.drawable.bg_feed_back_item_type_other)
                    setTextColor(Color.parseColor("#000000"))
                }
            }
            step += 1
        }
    }
}
