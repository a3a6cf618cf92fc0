/*
 * Shows the end page for a book. The view model's book stream fills the toolbar title and status
 * row, and its state stream fills the recommendation list, both drawn by EndController in a
 * RecyclerView. On a success state the first recommendation is shown, the read-now button appears
 * and a recommendation display timer starts for analytics. Tapping read-now adds the shown
 * recommendation to the default library in the background and opens it in the reader. Fragment
 * subscriptions are collected in one CompositeDisposable.
 */
package com.evbetor.app.ui.reader.end

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.evbetor.app.util.SharedHelpers
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BookEndBinding
import router.LoginAndReaderLauncher
import com.evbetor.app.BaseBindingFragment
import com.evbetor.app.ui.home.SensorsAnalyticsViewModel
import com.evbetor.app.ui.home.SensorsViewModelFactory
import com.evbetor.app.util.AppUtils
import com.evbetor.app.view.LoadingDialog
import com.evbetor.app.widget.StatusLayoutObserver
import com.telrezo.app.analytics.SensorsAnalytics
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.tasks.AppPreferences
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.bookstore.model.EndPageBook
import org.json.JSONObject
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.schedulers.Schedulers
import state.ComponentStateSuccess
import state.ErrorState
import state.SuccessState
import app.support.MultiModeHandler
import and.legendnovel.app.R

class EndFragment : BaseBindingFragment<BookEndBinding>(), ScreenAutoTracker {

    private val bookId: Int by lazy {
        // Without arguments the id is 0; EndActivity passes -1 when its own extra was missing.
        arguments?.getInt("book_id") ?: 0
    }

    private val saViewModel: SensorsAnalyticsViewModel by lazy {
        ViewModelProvider(this, SensorsViewModelFactory())
            .get(SensorsAnalyticsViewModel::class.java)
    }
    val viewModel: EndViewModel by lazy {
        // The factory takes bookId, so the first access to viewModel also resolves bookId from the
        // arguments.
        ViewModelProvider(this, EndViewModelFactory(bookId))
            .get(EndViewModel::class.java)
    }
    private val disposables = CompositeDisposable()

    private val dialog by lazy {
        LoadingDialog(requireContext()).apply {
            message = getString(R.string.loading_message)
        }
    }
    lateinit var stateHelper: StatusLayoutObserver
    /**
     * Reported as the timer index; nothing in this class changes it from 0.
     */
    private var pageIndex = 0
    /** How many times "next recommendation" was tapped; picks the recommendation shown next. */
    var currentBook = 0
    val controller: EndController by lazy {
        EndController()
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) = BookEndBinding.bind(
        inflater.inflate(R.layout.read_end_fragment, parent, false)
    )

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SensorsAnalytics.trackFragmentScreen(this)

        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }

        stateHelper = StatusLayoutObserver(binding.endListStatus).apply {
            setEmptyImageAndDesc(
                R.drawable.img_list_empty,
                getString(R.string.state_list_empty)
            )
            showErrorWithRetry(getString(R.string.state_error)) { }
        }

        binding.endList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The adapter is attached once; later controller setters only request model rebuilds
            // on it.
            adapter = controller.adapter
        }

        disposables.addAll(
            viewModel.bookSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext {
                binding.toolbar.title = it.name
                stateHelper.showContent()
                controller.setBook(it)
            }.subscribe(),
            viewModel.errorSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe {
                when (val status = it.status) {
                    SuccessState -> {
                        binding.readNow.visibility = View.VISIBLE
                        (it.data as List<*>?)?.apply {
                            controller.setRecommend(this as List<EndPageBook>)
                            controller.setEndPageBook(this[0])
                            // Starts the display timer for the first recommendation, tagged with
                            // this screen's url as the page.
                            saViewModel.startRecommendShowTimer(
                                index = pageIndex,
                                recommendId = "10001",
                                needStart = true,
                                page = getScreenUrl()
                            )
                        }
                    }
                    // Hides the button without changing the list.
                    ComponentStateSuccess -> {
                        binding.readNow.visibility = View.GONE
                    }
                    is ErrorState -> {
                        binding.readNow.visibility = View.GONE
                        // Errors hide the button and show a toast built from the status message
                        // and code; the list keeps whatever it last showed.
                        AppUtils.showToast(
                            requireContext(),
                            AppPreferences.errorMessage(
                                requireContext(),
                                status.message,
                                status.code
                            )
                        )
                    }
                    else -> {
                    }
                }
            }
        )

        // The controller's row clicks (codes 29, 30 and 31) are handed to a MultiModeHandler
        // created for this fragment.
        controller.setOnEpoxyItemClickedListener(MultiModeHandler(this, 23))

        disposables.addAll(
            binding.readNow.clicks().doOnNext {
                // Taps do nothing until a recommendation has been set on the controller.
                controller.getEndPageBook()?.let {
                    // The library add runs on the io scheduler and is not awaited, so the reader
                    // opens at once; its disposable is held by the view model rather than by this
                    // fragment's disposables.
                    var disposable = viewModel.bookShelfRepository.addToDefaultLibrary(it.bookId).subscribeOn(Schedulers.io()).subscribe()
                    viewModel.disposables.add(disposable)
                    LoginAndReaderLauncher.openReader(
                        it.bookId, it.continueChapterId, requireContext(),
                        getScreenUrl(), "1"
                    )
                }
            }.subscribe()
        )
    }

    override fun getScreenUrl(): String {
        return "reader_end"
    }

    fun getScreenName(): String {
        return ""
    }

    /**
     * Analytics properties carry the screen url under the $title key.
     */
    override fun getTrackProperties(): JSONObject? {
        return SharedHelpers.properties("\$title", getScreenUrl())
    }
}
