/*
 * Sets the fragment's adWatched flag to true, the same as AdWatchedAction.
 */
package app.framework.common.ui.reader_group

internal class RewardStateAction(private val fragment: WelvaNoFragment) : () -> Unit {
    override fun invoke() {
        fragment.adWatched = true
    }
}
