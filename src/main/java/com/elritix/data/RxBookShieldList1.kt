/*
 * Deferred read of the cached shield list for the book id held at construction.
 */
package com.elritix.data

internal class RxBookShieldList1(
    private val repository: UserDataRepository,
    private val bookId: Int,
) : Function0<List<Int>> {
    override fun invoke(): List<Int> = repository.dataSource.bookCache.bookShieldList(bookId)
}
