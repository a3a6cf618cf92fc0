/*
 * Returns a new, empty mutable set of Ints on every invocation.
 */
package app.framework.common.ui.reader_group

internal object ContentChapterIdsInitializer : () -> MutableSet<Int> {
    override fun invoke(): MutableSet<Int> {
        return mutableSetOf()
    }
}
