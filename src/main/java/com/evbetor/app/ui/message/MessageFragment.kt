/*
 * Shows a paged, pull-to-refresh list of messages backed by MessageViewModel. Loading starts in
 * onAttach at offset 0. onViewCreated subscribes to the view model's messages stream on the main
 * thread and feeds each emitted list to the adapter. Refresh and error retry reload from offset 0,
 * while load-more passes the adapter's current item count as the offset. onDestroyView drops the
 * binding, disposes the view model and clears the subscriptions, in that order.
 */
package com.evbetor.app.ui.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbetor.app.R
import com.evbetor.app.widget.DefaultStateHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import databinding.MessageBinding
import group.deny.app.analytics.SensorsAnalytics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import messages.MessageViewModel
import provider.RepositoryProvider
import reactive.ObservableAdapters

@SensorsDataFragmentTitle(title = "notification")
class MessageFragment : Fragment() {

  companion object {
    const val DEFAULT_CODE = 0
  }

  private val mAdapter: MessageListAdapter by lazy {
    MessageListAdapter(requireContext())
  }

  private val mViewModel: MessageViewModel by lazy {
    MessageViewModel(RepositoryProvider.provideMessageRepository())
  }

  private val disposables = CompositeDisposable()

  var binding: MessageBinding? = null
    private set
  var stateHelper: DefaultStateHelper? = null
    private set

  override fun onAttach(context: android.content.Context) {
    super.onAttach(context)
    // Offset 0 asks for the first page. This runs on every attach, before any view is created.
    mViewModel.loadMessages(0)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    val v = inflater.inflate(R.layout.message, container, false)
    binding = MessageBinding.bind(v)
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Nulling the binding lets late stream emissions find no view, which is why the subscriber
    // reaches it through binding?.
    binding = null
    mViewModel.dispose()
    disposables.clear()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    SensorsAnalytics.trackFragmentView(this)

    // Each emission goes to setNewData and stops the refresh indicator. The returned disposable
    // joins disposables so onDestroyView can cancel it.
    mViewModel.messages.let { ObservableAdapters.asObservable(it, it) }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          mAdapter.setNewData(it.list)
          binding?.refreshLayout?.isRefreshing = false
        }
        .let(disposables::add)

    val v = binding!!
    v.toolbar.title = getString(R.string.message_title)
    v.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
    v.toolbar.setNavigationOnClickListener {
      activity?.onBackPressed()
    }

    // Gives the adapter an empty list before the first emission arrives.
    mAdapter.setNewData(ArrayList())
    v.refreshLayout.setScollUpChild(v.recyclerView)
    v.refreshLayout.setOnRefreshListener {
      mViewModel.loadMessages(0)
    }
    mAdapter.setHasStableIds(true)
    v.recyclerView.adapter = mAdapter
    v.recyclerView.layoutManager = LinearLayoutManager(context)
    // The offset is the number of rows already held, so with 20 rows loaded this calls
    // loadMessages(20).
    mAdapter.setOnLoadMoreListener(
        { mViewModel.loadMessages(mAdapter.data.size) }, v.recyclerView)
    v.statusLayout.let { status ->
      val stateHelper = DefaultStateHelper(status)
      val emptyResId = R.drawable.message_empty
      stateHelper.setEmptyState(emptyResId, getString(R.string.state_list_empty))
      // Retrying from the error state restarts at the first page rather than at the failed offset.
      stateHelper.setErrorState(getString(R.string.state_error)) {
        mViewModel.loadMessages(0)
      }
      this.stateHelper = stateHelper
    }
  }
}
