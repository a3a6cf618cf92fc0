/*
 * Callback that takes any value, null included, and does nothing with it.
 */
package app.framework.common.ui.reader_group.extra

object ReaderHomePageViewNoOp : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // Do nothing
    }
}
