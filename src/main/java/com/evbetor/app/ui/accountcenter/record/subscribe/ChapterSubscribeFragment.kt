/*
 * Shows the chapter subscription records of one book in a paged list with a status view for empty,
 * error and retry states. onAttach builds a RecordViewModel and, when a "bookId" argument is
 * present, starts the first request before any view exists. onViewCreated wires the list adapter,
 * status helper and listeners, then subscribes to the view model's recordsSubject and
 * statusSubject on the main thread, passing each emission to ChapterRecordsListener or
 * ChapterStatusListener. onDestroyView drops the binding and clears the fragment's and the view
 * model's subscriptions, so a recreated view starts from fresh subscriptions made in
 * onViewCreated.
 */
package com.evbetor.app.ui.accountcenter.record.subscribe

import and.legendnovel.app.R
import and.legendnovel.app.ui.actcenter.FragmentItemClickListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecordListBinding
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.ui.accountcenter.record.RecordViewModel
import com.evbetor.app.widget.StatusLayoutObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

class ChapterSubscribeFragment: Fragment() {
    lateinit var viewModel : RecordViewModel
    /**
     * Holds the two UI subscriptions; clear() rather than dispose() keeps the container usable
     * when the view is created again.
     */
    val disposables = CompositeDisposable()
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: RecordListBinding? = null
    val adapter: ChapterSubscribeAdapter = ChapterSubscribeAdapter()
    lateinit var stateHelper: StatusLayoutObserver
    /**
     * Stays 0 when no "bookId" argument is supplied, and no request is made in that case.
     */
    var bookId=0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val injector = AppInjector
        this.viewModel = RecordViewModel(injector.createBaseStore())
        arguments?.getString("bookId")?.let {
            // toInt() throws NumberFormatException for a non-integer string: "12" gives 12, "abc"
            // throws.
            bookId = it.toInt()
            viewModel.requestChapterSubscribeData(0, bookId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val binding = RecordListBinding.bind(layoutInflater.inflate(R.layout.record_frag, container, false))
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
        disposables.clear()
        viewModel.clearDisposables()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView has already set the binding, so the assertion holds here.
        val databinding = binding!!
        //init list
        databinding.recordList.layoutManager = LinearLayoutManager(context)
        databinding.recordList.adapter = adapter
        adapter.bindToRecyclerView(databinding.recordList)
        adapter.disableLoadMoreIfNotFullPage()
        adapter.setEnableLoadMore(true)
        //init status
        stateHelper = StatusLayoutObserver(databinding.recordStatus).apply {
            setEmptyImageAndDesc(R.drawable.img_list_empty, getString(R.string.state_order_list_empty))
            showErrorWithRetry(getString(R.string.state_error), SubscribeClickListener(this@ChapterSubscribeFragment,2))
        }
        //init click
        adapter.setOnLoadMoreListener(FragmentLoadMoreListener(this,1), databinding.recordList)
        databinding.recordList.addOnItemTouchListener(FragmentItemClickListener(this,14))
        //subscribe
        disposables.add(viewModel.recordsSubject.hide().observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ChapterRecordsListener(this)(it) }, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION))
        disposables.add(viewModel.statusSubject.hide().observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ChapterStatusListener(this)(it) }, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION))
    }

}
