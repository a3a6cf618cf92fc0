/*
 * Pushes each received user badge unchanged onto the view model's user badge subject.
 */
package app.framework.common.ui.reader_group

import app.bookstore.model.UserBadge

internal class UserBadgeEmitter(
    private val book: BookReaderViewModel
) : Function1<UserBadge, Unit> {
    override fun invoke(vipInfo: UserBadge) {
        this.book.userBadgeSubject.onNext(vipInfo)
    }
}
