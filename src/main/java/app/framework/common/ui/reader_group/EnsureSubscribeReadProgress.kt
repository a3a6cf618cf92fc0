/*
 * Passes each progress value on to the reader page view's setTTsReadProgress.
 */
package app.framework.common.ui.reader_group

internal class EnsureSubscribeReadProgress(private val fragment: WelvaNoFragment) :
    (Int) -> Unit {
    override fun invoke(progress: Int) {
        fragment.mBinding.readerPageView.setTTsReadProgress(progress)
    }
}
