/*
 * Shows a centered dialog for entering a folder name and keeps its buttons in step with the text.
 * The cancel, confirm and clear buttons each get a RenameFolderClickListener tagged with one of
 * AddFolderClickListener's mode constants. onViewCreated watches the text field, onStart sizes the
 * window, and onResume focuses the field and asks for the keyboard. The text subscription lives in
 * disposables and is cleared along with the view.
 */
package and.legendnovel.app.ui.bookshelf.folder

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.binding.FolderDialogBinding
import and.legendnovel.app.R
import and.legendnovel.app.ui.bookshelf.shelf.FolderDialogListener
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import com.jakewharton.rxbinding3.widget.textChanges
import java.util.concurrent.TimeUnit

class RenameFolderDialog : DialogFragment() {
    var binding: FolderDialogBinding? = null
    val disposables = CompositeDisposable()
    var shelfViewModel: FolderDialogListener? = null
    var items = ArrayList<Any>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FolderDialogBinding.bind(inflater.inflate(R.layout.dialog_rename_shelf, container, false))
            .also {
                binding = it
                it.cancel.setOnClickListener(
                    RenameFolderClickListener(
                        this,
                        AddFolderClickListener.TYPE_CANCEL
                    )
                )
                it.confirm.setOnClickListener(
                    RenameFolderClickListener(
                        this,
                        AddFolderClickListener.TYPE_CONFIRM
                    )
                )
                it.folderViewClear.setOnClickListener(
                    RenameFolderClickListener(
                        this,
                        AddFolderClickListener.TYPE_CLEAR
                    )
                )
            }.root

    override fun onDestroyView() {
        super.onDestroyView()

        disposables.clear()
    }

    override fun onResume() {
        super.onResume()

        binding!!.folderView.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
        // Asks for the soft keyboard to be shown whenever the window gains focus, alongside the
        // field's focus request above.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
        // Replaces the MATCH_PARENT width set above with 80% of the screen width: a display 1080
        // pixels wide gives a dialog 864 pixels wide.
        requireContext().resources.displayMetrics.let {
            dialog?.window?.setLayout((it.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // textChanges emits the current text on subscribe, so the button and error states are set
        // as soon as the view exists.
        val disposable = binding!!.folderView.textChanges()
            .doOnNext {
                // Length is checked after trimming, so "  abcdefghijkl  " counts as 12 characters
                // and is allowed, while 13 letters disable confirm.
                val name = it.toString().trim()
                // Folder names are limited to 12 characters
                if (name.length > 12) {
                    binding!!.confirm.isEnabled = false
                    binding!!.errorMsg.visibility = View.VISIBLE
                    binding!!.errorMsg.text = getString(R.string.dialog_folder_overlong)
                } else {
                    binding!!.confirm.isEnabled = true
                    binding!!.errorMsg.text = ""
                    binding!!.errorMsg.visibility = View.GONE
                }
                // The clear button shows only while the trimmed text has content, so a field
                // holding only spaces hides it.
                if (name.isEmpty()) {
                    binding!!.folderViewClear.visibility = View.GONE
                } else {
                    binding!!.folderViewClear.visibility = View.VISIBLE
                }
            }
            .subscribe()
        disposables.add(disposable)
    }
}
