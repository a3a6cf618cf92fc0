/*
 * Handles a dialog button by kind. Kind 0 leaves the reader if the user is not subscribed, 1 marks
 * a reload and re-requests VIP state, and 2 stops read-aloud. Any other kind finishes the activity
 * unless button index 1 was pressed.
 */
package app.framework.common.ui.reader_group

import android.content.DialogInterface
import com.evbetor.app.tts.TTSReadAloudService

class ReaderDialogClickListener(
	val fragment: WelvaNoFragment,
	val kind: Int
) : DialogInterface.OnClickListener {
	override fun onClick(di: DialogInterface, i: Int) {
		fragment.apply {
			when (kind) {
				0 -> {
					if (!isSubscribed()) {
						requireActivity().finish()
					}
				}
				1 -> {
					reloadRequested = true
					viewModel().emitVipState(true)
					mStateHelper.showLoading()
				}
				2 -> {
					TTSReadAloudService.stop(requireContext())
					di.dismiss()
				}
				else -> {
					if (i != 1) {
						activity?.finish()
					}
				}
			}
		}
	}
}
