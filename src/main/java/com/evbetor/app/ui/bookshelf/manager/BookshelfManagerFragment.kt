/*
 * Backs the shelf manager screen. onCreateView creates the presenter and starts loading the shelf
 * on the io scheduler. onViewCreated then wires the list, fast scroller, toolbar and delete
 * button, and observes the presenter's bookshelf and message subjects on the main thread, applying
 * them through setBooks and showMessage. Selection lives in the adapter's selectedIds: row taps
 * toggle single ids, the menu selects or clears all, and the throttled delete button starts one
 * deletion per selected id. onDestroyView clears the UI subscriptions and detaches the presenter.
 */
package com.evbetor.app.ui.bookshelf.manager

import and.legendnovel.app.R
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.evbetor.app.injection.AppInjector as ServiceLocator
import com.evbetor.app.ui.bookshelf.BookshelfDiffCallback
import com.evbetor.app.util.ToastUtil
import com.elritix.domain.model.ShelfItem

import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate

import java.util.concurrent.TimeUnit

import elritix.io.component.widget.FastScroller

/**
 * Lists shelf books for multi-selection and deletion; onAttach rejects any host that is not an AppCompatActivity.
 */
class BookshelfManagerFragment : Fragment() {

    /**
     * Assigned in onViewCreated, so the row-click, delete and subject callbacks only run after it
     * exists.
     */
    private lateinit var adapter: BookshelfManagerAdapter

    @BindView(R.id.toolbar) lateinit var mToolbar: Toolbar
    @BindView(R.id.bookshelf_manager_list) lateinit var mRecyclerView: RecyclerView
    @BindView(R.id.fastscroller) lateinit var mFastScroller: FastScroller
    @BindView(R.id.bookshelf_manager_delete) lateinit var mDelete: TextView
    private lateinit var presenter: BookshelfManagerPresenter
    /**
     * Holds only this view's UI subscriptions; the presenter's load and delete work go into the
     * presenter's own container.
     */
    private lateinit var disposables: io.reactivex.disposables.CompositeDisposable

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val contentView = inflater.inflate(R.layout.bookshelf_manager_frag, container, false)
        ButterKnife.bind(this, contentView)
        // Created here because onViewCreated, which runs right after, adds to it.
        disposables = io.reactivex.disposables.CompositeDisposable()
        presenter = BookshelfManagerPresenter(ServiceLocator.provideBookshelfRepository())
        // The shelf is read on the io scheduler; the second subscribe argument receives errors.
        presenter.addDisposable(
                presenter.repository.getBookShelf().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(BookshelfManagerPresenter.BookshelfManagerConsumer(presenter),
                                BookshelfManagerPresenter.ShelfItemFunction))
        return contentView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is AppCompatActivity) {
            throw IllegalArgumentException("the host activity must be AppCompatActivity.")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mToolbar.setNavigationOnClickListener { onNavigationClick(it) }
        mToolbar.inflateMenu(R.menu.bookshelf_manager_menu)
        // Only one of the first two menu items is visible at a time. Index 1 starts hidden, and
        // onMenuItemClick swaps them.
        mToolbar.menu.getItem(1).isVisible = false
        mToolbar.setOnMenuItemClickListener {
            onMenuItemClick(
                    it)
        }
        adapter = BookshelfManagerAdapter()
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.itemAnimator = DefaultItemAnimator()
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        mRecyclerView.adapter = adapter
        mRecyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(baseAdapter: BaseQuickAdapter<*, *>,
                                           view: View,
                                           i: Int) {
                val managerAdapter = adapter
                val item = managerAdapter.getItem(i)
                // Toggle the selection of the clicked book.
                if (managerAdapter.selectedIds.contains(item.book.id)) {
                    managerAdapter.selectedIds.remove(item.book.id)
                } else {
                    managerAdapter.selectedIds.add(item.book.id)
                }
                // Passing a non-null payload lets RecyclerView hand it to the adapter's partial
                // bind instead of a full rebind.
                managerAdapter.notifyItemChanged(i, i)
                // Shows the new selection size, for example 3 after three rows are toggled on.
                mDelete.text = String.format(
                        getString(R.string.manager_delete_chapter),
                        adapter.selectedCount())
            }
        })
        // Attach the fast scroller to the list and follow its adapter's data changes.
        val scroller = mFastScroller
        val recyclerView = mRecyclerView
        // Unhooks the scroller from any earlier list so it does not track two lists' scroll
        // events.
        if (scroller.recyclerView != null) {
            scroller.recyclerView!!.removeOnScrollListener(scroller.scrollListener)
        }
        scroller.recyclerView = recyclerView
        scroller.recyclerView!!.addOnScrollListener(scroller.scrollListener)
        // Moves the data observer from the previous adapter to the current one and stores it in
        // scroller.adapter so it can be unregistered later. The list's adapter was set above, so
        // it is non-null here.
        if (scroller.adapter != null) {
            scroller.adapter!!.unregisterAdapterDataObserver(scroller.dataObserver)
        }
        val recyclerAdapter = scroller.recyclerView!!.adapter
        if (recyclerAdapter != null) {
            recyclerAdapter.registerAdapterDataObserver(scroller.dataObserver)
        }
        scroller.adapter = recyclerAdapter
        // Only the first click in each 300 ms window passes. Clicks with nothing selected are
        // dropped before any text change or deletion.
        disposables.add(com.jakewharton.rxbinding2.view.RxView.clicks(mDelete)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(Predicate<Any> { hasSelection(it) })
                .doOnNext(Consumer<Any> { updateDeleteText(it) })
                .subscribe(Consumer<Any> { deleteSelected(it) }))
        // hide() exposes the subject only as an Observable, so this side cannot push values into
        // it.
        disposables.add(presenter.bookshelfSubject.hide()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(Consumer<List<ShelfItem>> { this.setBooks(it) }))
        disposables.add(presenter.messageSubject.hide()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(Consumer<String> {
                    this.showMessage(it)
                }))
    }

    /**
     * The click value is ignored, and the result depends only on the adapter's selection count.
     */
    private fun hasSelection(any: Any) = adapter.selectedCount() > 0

    private fun updateDeleteText(any: Any) {
        mDelete.text = String.format(getString(R.string.manager_delete_chapter), adapter.selectedCount())
    }

    /**
     * Each selected id gets its own deletion, which the shelf query shows; the selection is cleared right
     * after they are subscribed, and nothing here waits for them to finish.
     */
    private fun deleteSelected(any: Any) {
        // Each action captures its own bookId, so clearing the selection right after the loop does
        // not change which books are deleted.
        val bookIds = adapter.selectedIds
        for (bookId in bookIds) {
            presenter.addDisposable(
                    io.reactivex.Completable.fromAction(BookshelfManagerPresenter.DeleteBookAction(presenter, bookId))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe())
        }
        adapter.clearSelection()
        mDelete.text = getString(R.string.delete)
    }

    fun setBooks(list: List<ShelfItem>) {
        // The diff is computed synchronously against the current data before it is replaced, then
        // dispatched after the replacement so the adapter's notifications match its new contents.
        val diffResult = androidx.recyclerview.widget.DiffUtil.calculateDiff(BookshelfDiffCallback(adapter.data, list))
        adapter.data.clear()
        adapter.data.addAll(list)
        diffResult.dispatchUpdatesTo(adapter)
    }

    fun showMessage(message: String) {
        ToastUtil.show(requireContext(), message)
    }

    private fun onNavigationClick(view: View) {
        requireActivity().onBackPressed()
    }

    /**
     * Only select-all returns true; cancel-all and any other id return false.
     */
    private fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.bookshelf_manager_select_all) {
            mToolbar.menu.getItem(0).isVisible = false
            mToolbar.menu.getItem(1).isVisible = true
            adapter.selectAll()
            mDelete.text = String.format(
                    getString(R.string.manager_delete_chapter),
                    adapter.selectedCount())
            return true
        }

        if (item.itemId == R.id.bookshelf_manager_cancel_all) {
            mToolbar.menu.getItem(1).isVisible = false
            mToolbar.menu.getItem(0).isVisible = true
            adapter.clearSelection()
            mDelete.text = getString(R.string.delete)
        }

        return false
    }

    /**
     * A fresh presenter and container are created in the next onCreateView, so both are released
     * for every view lifetime.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        presenter.detach()
    }

    companion object {
        /**
         * Exposes newInstance as a static method to Java callers.
         */
        @JvmStatic
        fun newInstance() = BookshelfManagerFragment()
    }
}
