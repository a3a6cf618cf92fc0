/*
 * Calls the class-level reload on WelvaNoFragment with the held fragment.
 */
package app.framework.common.ui.reader_group

internal class ReloadAction(private val fragment: WelvaNoFragment) : () -> Unit {
    override fun invoke() {
        WelvaNoFragment.reload(fragment)
    }
}
