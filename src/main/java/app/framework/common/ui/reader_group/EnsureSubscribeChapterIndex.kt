/*
 * Passes each received chapter index unchanged to the fragment's handleChapterIndex.
 */
package app.framework.common.ui.reader_group

internal class EnsureSubscribeChapterIndex(private val fragment: WelvaNoFragment) :
    (Int) -> Unit {
    override fun invoke(index: Int) {
        fragment.handleChapterIndex(index)
    }
}
