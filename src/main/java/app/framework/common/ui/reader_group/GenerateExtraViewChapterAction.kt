/*
 * Calls loadChapter(payload, 0L, false) for an Int payload. A null or non-Int payload does
 * nothing.
 */
package app.framework.common.ui.reader_group

internal class GenerateExtraViewChapterAction(private val fragment: WelvaNoFragment) : (Any?) -> Unit {
    override operator fun invoke(payload: Any?) {
        payload?.apply {
            if (this is Int) {
                fragment.viewModel().loadChapter(this, 0L, false)
            }
        }
    }
}
