package com.evbetor.app.view.manager

import io.reactivex.Completable
import kotlin.jvm.functions.Function1

/**
 * The ids go to getBookBatchShelf as an IntArray, with true to keep the books locally.
 */
class SaveBooksChapterMapper(private val viewModel: DialogType6ViewModel) : Function1<List<Int>, Completable> {

    override fun invoke(it: List<Int>): Completable = viewModel.bookRepository.getBookBatchShelf(it.toIntArray(), true).ignoreElement()
}
