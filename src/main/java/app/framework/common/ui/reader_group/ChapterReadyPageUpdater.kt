/*
 * Undoes the binding of a ready chapter to the fragment's page provider; content without a chapter
 * is ignored.
 */
package app.framework.common.ui.reader_group

import app.reader.page.ContentItem

internal class ChapterReadyPageUpdater(private val fragment: WelvaNoFragment) :
    (Pair<ContentItem, Int>) -> Unit {

    override fun invoke(pair: Pair<ContentItem, Int>) {
        pair.first.chapterProvider?.unbindReader(fragment.pageProvider)
    }
}
