package com.evbetor.app.view.manager

import io.reactivex.Completable
import kotlin.jvm.functions.Function1

/**
 * The ids go to saveBooks as an IntArray, together with true.
 */
class SaveBooksChapterMapper(private val viewModel: DialogType6ViewModel) : Function1<List<Int>, Completable> {

    override fun invoke(it: List<Int>) = viewModel.bookRepository.saveBooks(it.toIntArray(), true)
}
