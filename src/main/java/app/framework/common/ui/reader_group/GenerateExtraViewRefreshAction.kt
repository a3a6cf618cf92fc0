/*
 * Calls the fragment's loadBookData each time it is invoked.
 */
package app.framework.common.ui.reader_group

internal class GenerateExtraViewRefreshAction(private val fragment: WelvaNoFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.loadBookData()
    }
}
