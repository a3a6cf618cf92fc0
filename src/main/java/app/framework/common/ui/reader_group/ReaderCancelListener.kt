/*
 * When the dialog is cancelled, finishes the host activity unless the view model reports that the
 * book is already in the library.
 */
package app.framework.common.ui.reader_group

import android.content.DialogInterface

class ReaderCancelListener(
	val fragment: WelvaNoFragment
) : DialogInterface.OnCancelListener {
	override fun onCancel(di: DialogInterface) {
		fragment.apply {
			if (!mViewModel.isInLibrary) {
				requireActivity().finish()
			}
		}
	}
}
