/*
 * Shows a dialog naming a book and the folder it will go into, with cancel, confirm and
 * folder-choice buttons. Each button gets a DialogClickListener holding this dialog and an action
 * code, so every button's behaviour goes through welvaNo, which the caller must set. folderName
 * can be set before or after the view exists: onCreateView reads the stored value, and later
 * assignments rewrite both texts through the binding.
 */
package and.legendnovel.app.ui.bookshelf.shelf

import and.legendnovel.app.R
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.framework.common.ui.reader_group.ReaderActionHandler
import app.binding.DialogAddShelfBinding

class AddToBookShelfDialog(val bookName: String) : DialogFragment() {
    var binding: DialogAddShelfBinding? = null
    var welvaNo: ReaderActionHandler? = null
    /**
     * Before onCreateView the binding is null, so only the field is stored. After that, both
     * labels are reformatted, including the unchanged book name.
     */
    var folderName: String = ""
        set(value) {
            field = value
            binding?.apply {
                dialogAddShelfValue.text =
                    String.format(getString(R.string.dialog_add_to_book_shelf_value), bookName)
                dialogAddShelfView.text =
                    String.format(getString(R.string.dialog_add_to_book_shelf_choice), value)
            }
        }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View {
        // Requested here, before the fragment's view becomes the dialog's content, because a
        // window feature can't be requested once content is set.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogAddShelfBinding.bind(
            inflater.inflate(
                R.layout.dialog_add_to_book_shelf,
                container,
                false
            )
        ).apply {
            dialogAddShelfValue.text =
                String.format(getString(R.string.dialog_add_to_book_shelf_value), bookName)
            dialogAddShelfView.text =
                String.format(getString(R.string.dialog_add_to_book_shelf_choice), folderName)
        }
        // Action codes read by DialogClickListener: 0 is cancel, 1 is confirm and 2 opens the
        // folder picker.
        binding!!.dialogAddShelfCancel.setOnClickListener(DialogClickListener(this,0))
        binding!!.dialogAddShelfConfirm.setOnClickListener(DialogClickListener(this, 1))
        binding!!.dialogAddShelfView.setOnClickListener(DialogClickListener(this, 2))
        return binding!!.rootView
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.CENTER)

        // The final width is 80% of the screen and replaces the full-width layout set above. On a
        // 1080-pixel-wide screen that gives 864 pixels, and the height still wraps the content.
        val displayMetrics = requireContext().resources.displayMetrics
        val width = displayMetrics.widthPixels
        dialog?.window?.setLayout((width * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }


}
