/*
 * Shows a dialog offering to watch an ad, which a touch outside does not close. Its cancel button
 * only closes it, and its watch button calls watchAdListener.onClickListenBook before closing. The
 * listener is cleared on every dismiss, so it must be set again before each showing.
 */
package group.deny.app.reader

import and.legendnovel.app.R
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.framework.common.ui.reader_group.ReaderActionHandler
import com.evbetor.app.BaseBindingDialogFragment
import app.binding.WatchAdDialogBinding

class WatchAdDialog : BaseBindingDialogFragment<WatchAdDialogBinding>() {

    var watchAdListener: ReaderActionHandler? = null

    override fun initViews() {
        // binding must already be created when initViews runs, since both lines dereference it
        // with !!.
        binding!!.cancelText.setOnClickListener(DialogButtonClickListener(this, 0))
        binding!!.watchAdButton.setOnClickListener(DialogButtonClickListener(this, 1))
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): WatchAdDialogBinding {
        return WatchAdDialogBinding.bind(inflater.inflate(R.layout.dialog_listen_book_watch_ad, parent, false))
    }

    fun showListenBookDialog(fm: FragmentManager) = super.show(fm, "ListenBookDialog")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        watchAdListener = null
    }

    override fun onResume() {
        super.onResume()
        val resources = requireContext().resources
        val displayMetrics = resources.displayMetrics
        // The width is reset on each resume to 70% of the screen width, e.g. a screen 1080 px wide
        // gives 756 px, and the height wraps the content.
        val ratioWidth = 0.7

        val dialog = getDialog()
        dialog?.let {
            val window = it.getWindow()
            if (window != null) {
                val layoutWidth = (displayMetrics.widthPixels * ratioWidth).toInt()
                val layoutHeight = ViewGroup.LayoutParams.WRAP_CONTENT
                window.setLayout(layoutWidth, layoutHeight)
            }
        }
    }
}
