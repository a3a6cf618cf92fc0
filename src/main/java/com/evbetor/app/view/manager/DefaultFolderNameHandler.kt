/*
 * Stores the folder name from a loaded BookDetail2 as the view model's defaultFolderName.
 */
package com.evbetor.app.view.manager

import app.bookstore.model.BookDetail2
import kotlin.jvm.functions.Function1

class DefaultFolderNameHandler(private val viewModel: DialogType6ViewModel) : Function1<BookDetail2, Unit> {

    override fun invoke(it: BookDetail2) {
        viewModel.defaultFolderName = it.folderName
    }
}
