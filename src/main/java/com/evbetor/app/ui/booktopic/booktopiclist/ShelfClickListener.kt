/*
 * Handles a tap on a topic item's shelf button. It shows a loading dialog, stores the book id on
 * the fragment, then fetches the book's detail and adds the book to the default library on an io
 * thread. On success it sends the item position to positionSubject, and on failure it sends a
 * Resource error to addResultSubject. The dialog is not hidden here.
 */
package com.evbetor.app.ui.booktopic.booktopiclist

import and.legendnovel.app.R
import android.view.View
import app.bookstore.model.TopicBook
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.telrezo.app.analytics.SensorsAnalytics
import errors.toResolvedError
import resource.Resource
import resource.ResourceError
import io.reactivex.schedulers.Schedulers

class ShelfClickListener(val fragment: TopicFragment) : OnItemChildClickListener() {
    override fun onSimpleItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        // Taps on any other child view of the item are ignored.
        if (view?.id == R.id.topic_item_shelf_group) {
            fragment.mLoadingDialog.message = fragment.getString(R.string.add_shelf_loading)
            fragment.mLoadingDialog.show()
            fragment.pendingTopicId =
                (fragment.adapter.data[position] as TopicBook).bookId
            with(fragment.viewModel) {
                val bookId = (fragment.adapter.data[position] as TopicBook).bookId
                addDisposable(
                    bookRepo.getBookDetail(bookId, false).flatMapCompletable {
                        libraryRepo.addToDefaultLibrary(bookId)
                    }.doOnError { error ->
                        val resolved = error.toResolvedError()
                        addResultSubject.onNext(Resource(ResourceError(resolved.code, resolved.desc), null))
                    }.subscribeOn(Schedulers.io())
                        .doOnComplete {
                            positionSubject.onNext(position)
                        }.subscribe({}, {})
                )
            }
            // This is sent at once, so it is logged even when the add later fails.
            SensorsAnalytics.trackAddToLibrary(
                (fragment.adapter.data[position] as TopicBook).bookId.toString(),
                (fragment.adapter.data[position] as TopicBook).name.toString(),
                "0",
                true
            )
        }
    }

}
