package and.legendnovel.app.ui.bookshelf.folder

import and.legendnovel.app.R
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.binding.DialogFolderBinding

/**
 * Asks for a folder name, prefilled with [name]: confirm hands the entered text to the listener
 * (which closes the dialog when it is done), cancel closes it.
 */
class NameInputDialog : DialogFragment() {
    var name: String = ""
    var listener: FolderInputCallback? = null
    private var binding: DialogFolderBinding? = null

    /** The text entered so far; null before the view exists. */
    val inputText: String?
        get() = binding?.dialogFolderView?.text?.toString()?.trim()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = DialogFolderBinding.bind(inflater.inflate(R.layout.dialog_add_folder, container, false))
        this.binding = binding
        binding.dialogFolderView.setText(name)
        binding.dialogFolderView.setSelection(name.length)
        binding.dialogFolderCancel.setOnClickListener(DialogClickListener(this, 0))
        binding.dialogFolderConfirm.setOnClickListener(DialogClickListener(this, 1))
        binding.dialogFolderViewClear.setOnClickListener { binding.dialogFolderView.setText("") }
        return binding.rootView
    }

    override fun onStart() {
        super.onStart()
        val screenWidth = requireContext().resources.displayMetrics.widthPixels
        dialog?.window?.setLayout((screenWidth * 0.8).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
