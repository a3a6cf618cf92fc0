/*
 * Listens to two reader seek bars chosen by seekBarType: 0 moves through the book, and any other
 * value sets the window brightness. For type 0, each progress change is kept in
 * controllerView.pendingValue, and the page view seeks only when the drag ends. A drag therefore
 * triggers one seek, not one per step.
 */
package group.deny.app.reader

import android.view.Window
import android.view.WindowManager
import android.widget.SeekBar
import app.framework.common.ui.reader_group.ReaderActionHandler

class ReaderSeekBarListener(
    private val controllerView: LegendPageControllerView,
    private val seekBarType: Int
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (seekBarType) {
            0 -> {
                controllerView.pendingValue = progress
                controllerView.callback?.let {
                    if (fromUser) {
                        // The new position is applied in onStopTrackingTouch.
                    }
                }
            }
            else -> {
                controllerView.callback?.let {
                    val handler = it as ReaderActionHandler
                    val activityWindow: Window = handler.fragment.requireActivity().window
                    val layoutParams: WindowManager.LayoutParams = activityWindow.attributes
                    // A negative progress gives -1, which hands brightness back to the system
                    // setting. Otherwise progress maps linearly, e.g. 128 becomes 128 / 255 ≈
                    // 0.50.
                    if (progress < 0) {
                        layoutParams.screenBrightness = -1.0f
                    } else {
                        layoutParams.screenBrightness = progress / 255.0f
                    }
                    // Reassigning attributes is what makes the window apply the new brightness.
                    activityWindow.attributes = layoutParams
                }
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        when (seekBarType) {
            0 -> {
                controllerView.callback?.let {
                    val value = controllerView.pendingValue
                    val handler = it as ReaderActionHandler
                    val binding = handler.fragment.mBinding
                    binding.readerPageView.seekTo(value)
                }
            }
        }
    }
}
