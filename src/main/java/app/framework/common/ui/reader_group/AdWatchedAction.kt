package app.framework.common.ui.reader_group

internal class AdWatchedAction(private val fragment: WelvaNoFragment) : () -> Unit {
    override fun invoke() {
        // Only sets adWatched to true. This action never clears it.
        fragment.adWatched = true
    }
}
