/*
 * Forwards each received set of cached chapter ids unchanged to the view model's cached-ids
 * subject.
 */
package app.framework.common.ui.reader_group

internal class CachedChapterIdsAction(
    private val book: BookReaderViewModel
) : Function1<Set<String>, Unit> {
    override fun invoke(ids: Set<String>) {
        this.book.cachedChapterIdsSubject.onNext(ids)
    }
}
