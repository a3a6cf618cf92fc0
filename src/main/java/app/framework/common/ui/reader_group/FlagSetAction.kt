/*
 * Marks the fragment for refresh by setting needsRefresh to true when invoked.
 */
package app.framework.common.ui.reader_group

internal class FlagSetAction(private val fragment: WelvaNoFragment) : () -> Unit {
    override fun invoke() {
        fragment.needsRefresh = true
    }
}
