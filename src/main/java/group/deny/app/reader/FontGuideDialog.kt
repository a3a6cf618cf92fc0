package group.deny.app.reader

import and.legendnovel.app.R
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import group.deny.app.reader.model.FormatFont

/** Shown on the first visit to the reader: lets the reader pick a text size preset. */
class FontGuideDialog : DialogFragment() {
    var dismissListener: DialogInterface.OnDismissListener? = null
    internal var fontSelectListener: ((FormatFont) -> Unit)? = null

    private val presets = arrayOf(FormatFont.STANDARD, FormatFont.SIMPLE, FormatFont.COMPACT)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val names = arrayOf(
            getString(R.string.reader_font_standard),
            getString(R.string.reader_font_large),
            getString(R.string.reader_font_compact),
        )
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.reader_font_guide_title)
            .setSingleChoiceItems(names, 0) { dialog, which ->
                fontSelectListener?.invoke(presets[which])
                dialog.dismiss()
            }
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    fun showGuide(manager: FragmentManager) {
        show(manager, "FontGuideDialog")
    }
}
