/*
 * Shows the accounts used on this device in a centred dialog list. onCreateView starts the view
 * model's history subscription and builds the RecyclerView and adapter. onViewCreated then follows
 * historySubject on the main thread and hands each list to the adapter. onDestroyView clears both
 * the view model's and the dialog's subscriptions.
 */
package com.evbetor.app.ui.authorization

import and.legendnovel.app.R
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbetor.app.injection.AppInjector
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

class LoginHistoryDialog : DialogFragment() {
    /**
     * Built directly instead of through a provider, so it lives only as long as this fragment
     * instance.
     */
    private val viewModel by lazy {
        LoginHistoryViewModel(AppInjector.createAccountRepository())
    }
    private val disposables = CompositeDisposable()
    private var recyclerView: RecyclerView? = null
    private lateinit var mAdapter: LoginHistoryAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_login_history, container, false)

        // This only feeds historySubject; because that subject keeps the latest list,
        // onViewCreated still gets a list that arrives before it subscribes.
        viewModel.observerHistoryUser()
        recyclerView = view.findViewById(R.id.login_history_list)
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(androidx.recyclerview.widget.DividerItemDecoration(requireContext(), androidx.recyclerview.widget.DividerItemDecoration.VERTICAL))
        }
        // mAdapter must be set here, since onViewCreated's subscriber writes into it.
        mAdapter = LoginHistoryAdapter(requireContext())
        recyclerView?.adapter = mAdapter
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing with the view means a recreated view calls observerHistoryUser again and
        // subscribes afresh.
        viewModel.clearDisposables()
        disposables.clear()
    }

    override fun onStart() {
        super.onStart()

        dialog?.apply {
            val size = resources.displayMetrics
            // width 80% of the screen, height follows the content
            window?.setLayout((size.widthPixels * 0.8f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setGravity(Gravity.CENTER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // hide() hands out only the observable side, so nothing here can push into the subject.
        val disposable = viewModel.historySubject.hide().observeOn(AndroidSchedulers.mainThread())
            .doOnNext { mAdapter.setNewData(it) }
            .subscribe()
        disposables.add(disposable)
    }
}
