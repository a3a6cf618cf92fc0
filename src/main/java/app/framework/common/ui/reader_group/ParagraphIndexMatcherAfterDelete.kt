/*
 * Matches comments by exact paragraphIndex equality with the constructor index, the same test that
 * ParagraphIndexMatcher applies.
 */
package app.framework.common.ui.reader_group

import app.bookstore.model.ParagraphComment

internal class ParagraphIndexMatcherAfterDelete(private val indexOfParagraph: Int) : (ParagraphComment) -> Boolean {
    override fun invoke(it: ParagraphComment): Boolean = it.paragraphIndex == indexOfParagraph
}
