/*
 * Clears keepScreenOn on the fragment's reader page view, so the display may sleep again.
 */
package app.framework.common.ui.reader_group

class ClearKeepScreenRunnable(
	val fragment: WelvaNoFragment
) : Runnable {
	override fun run() {
		fragment.apply {
			mBinding.readerPageView.keepScreenOn = false
		}
	}
}
