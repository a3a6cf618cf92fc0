/*
 * Reloads the activity list from the first page: it resets the fragment's offset to "0" and asks
 * the fragment's view model for that page.
 */
package and.legendnovel.app.ui.actcenter

internal class ActCenterFragmentEnsureLayout(
    private val fragment: ActCenterFragment
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.offset = "0"

        fragment.viewModel!!.requestPage(fragment.offset)
    }
}
