/*
 * Fetches the user badge, emits it on success through UserBadgeEmitter, and exposes the fetch as a
 * completable.
 */
package app.framework.common.ui.reader_group

import io.reactivex.CompletableSource

internal class UserBadgeSubscribe(
    private val book: BookReaderViewModel
) : Function1<Unit, CompletableSource> {
    override fun invoke(it: Unit): CompletableSource {
        val badge = book.userRepository.getUserBadge()
        val emitter = UserBadgeEmitter(book)
        val adapter = LambdaAdapter(1, emitter)
        val single = badge.doOnSuccess(adapter)
        val completable = io.reactivex.Completable.fromSingle(single)
        // A failed badge fetch completes normally instead of failing the chain.
        return completable.onErrorComplete()
    }
}
