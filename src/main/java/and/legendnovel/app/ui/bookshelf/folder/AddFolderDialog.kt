/*
 * Shows a dialog for typing a new folder name. onCreateView inflates the layout and gives the
 * cancel, confirm and clear buttons each an AddFolderClickListener that holds this dialog and the
 * code 0, 1 or 2. Callers set listener before showing the dialog. onViewCreated watches the text
 * field, which drives the confirm button, the error text and the clear button. onStart sizes the
 * window and onResume focuses the field and raises the keyboard. The text subscription is held in
 * disposables until onDestroyView clears it.
 */
package and.legendnovel.app.ui.bookshelf.folder

import and.legendnovel.app.FunctionConsumer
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
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class AddFolderDialog : DialogFragment() {

    private val disposables = CompositeDisposable()
    lateinit var binding: DialogFolderBinding
    var listener: FolderNameListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val root = inflater.inflate(R.layout.dialog_add_folder, container, false)
        binding = DialogFolderBinding.bind(root)
        binding.dialogFolderCancel.setOnClickListener(AddFolderClickListener(this, 0))
        binding.dialogFolderConfirm.setOnClickListener(AddFolderClickListener(this, 1))
        binding.dialogFolderViewClear.setOnClickListener(AddFolderClickListener(this, 2))
        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here stops the watcher from touching binding once the view is gone; unlike
        // dispose, clear leaves the container usable if the view is created again.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        binding.dialogFolderView.isFocusable = true
        binding.dialogFolderView.isFocusableInTouchMode = true
        binding.dialogFolderView.requestFocus()
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.CENTER)
        val displayMetrics = requireContext().resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        // This second setLayout replaces the MATCH_PARENT width set above with 80% of the screen
        // width, so a 1080 px screen gives 864 px; the height stays wrap content.
        dialog?.window?.setLayout((screenWidth * 0.8).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // textChanges emits the field's current text as soon as it is subscribed, so the button
        // and error state are set before the first keystroke.
        disposables.add(binding.dialogFolderView.textChanges()
            .doOnNext { charSequence: CharSequence ->
                if (charSequence.length > 12) {
                    binding.dialogFolderConfirm.isEnabled = false
                    binding.dialogFolderErrorMsg.visibility = View.VISIBLE
                    binding.dialogFolderErrorMsg.text = getString(R.string.dialog_folder_overlong)
                } else {
                    binding.dialogFolderConfirm.isEnabled = true
                    binding.dialogFolderErrorMsg.text = ""
                    binding.dialogFolderErrorMsg.visibility = View.GONE
                }
                binding.dialogFolderViewClear.visibility = if (charSequence.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            .subscribe())
    }
}
