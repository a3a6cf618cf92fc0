/*
 * Predicate that returns true for a paragraph comment whose paragraphIndex equals the index fixed
 * at construction.
 */
package app.framework.common.ui.reader_group

import app.bookstore.model.ParagraphComment

internal class ParagraphIndexMatcher(private val indexOfParagraph: Int) : (ParagraphComment) -> Boolean {
    override fun invoke(it: ParagraphComment): Boolean = it.paragraphIndex == indexOfParagraph
}
