/*
 * Dialog that announces an app update. It fills its texts from versionInfo and offers update and
 * later buttons, both handled by UpdateDialogClickListener with index 0 and 1. The binding exists
 * only between onCreateView and onDestroyView, so code reaching it outside that window through
 * binding!! throws.
 */
package com.evbetor.app.ui.setting

import and.legendnovel.app.R
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.NewVersionBinding
import app.bookstore.model.UpdateInfo

class NewVersionDialogFragment : DialogFragment() {

    var binding: NewVersionBinding? = null

    /**
     * Must be set before the view is created, or the name, title and content keep their layout
     * defaults.
     */
    var versionInfo: UpdateInfo? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            NewVersionBinding.bind(inflater.inflate(R.layout.dialog_new_version, container, false))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy so the fragment does not keep it after the view is destroyed.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        val width = resources.displayMetrics.widthPixels
        // The width is 75.2% of the screen, truncated. For example, 1080px gives 812px, and the
        // height wraps its content.
        dialog?.window?.setLayout((width * 0.752).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!) {
            newVersionUpdate.setOnClickListener(UpdateDialogClickListener(this@NewVersionDialogFragment, 0))
            newVersionLater.setOnClickListener(UpdateDialogClickListener(this@NewVersionDialogFragment, 1))

            versionInfo?.let {
                // The app name and versionName are joined with no separator between them.
                newVersionName.text = "${getString(R.string.app_name)}${it.versionName}"
                newVersionTitle.text = it.title
                newVersionContent.text = it.content
            }
        }

    }

}
