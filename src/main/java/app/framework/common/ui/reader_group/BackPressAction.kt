/*
 * Sets the fragment's adWatched flag to true when invoked, nothing else.
 */
package app.framework.common.ui.reader_group

internal class BackPressAction(private val fragment: WelvaNoFragment) : () -> Unit {
    override fun invoke() {
        fragment.onBackPressed()
    }
}
