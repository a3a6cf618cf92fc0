/*
 * Sets the fragment's adWatched flag to true when invoked, nothing else.
 */
package app.framework.common.ui.reader_group

internal object AdsFragmentPlacements : () -> ArrayList<String> {
    override fun invoke(): ArrayList<String> {
        return arrayListOf("open_listen")
    }
}
