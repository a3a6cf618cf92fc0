/*
 * Shows the check-in screen: a status line, a check-in button and a three-column grid of
 * recommended books. A LotteryViewModel is built on attach and loaded before the view is inflated.
 * Its recommends and user streams then feed the adapter and the status text on the main thread.
 * Button clicks are throttled and gated by canCheckIn before LotteryFlipFragment is shown. Tapping
 * a book logs an analytics event and opens its detail page.
 */
package com.evbetor.app.ui.lottery

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import and.legendnovel.app.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jakewharton.rxbinding2.view.RxView
import com.evbetor.app.injection.AppInjector as ServiceLocator
import com.evbetor.app.ui.bookdetail.BookDetailActivity
import com.evbetor.app.util.LoginGuard
import com.evbetor.app.widget.GridSpacingItemDecoration
import com.elritix.domain.model.CheckInStatus
import app.bookstore.model.RecommendResult
import com.elritix.xm.analysis.AnalyticsTracker
import group.deny.app.analytics.EventTracker
import elritix.io.component.utils.DensityUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.HashMap
import java.util.concurrent.TimeUnit

class LotteryFragment : Fragment() {

    private lateinit var viewModel: LotteryViewModel
    lateinit var adapter: LotteryRecommendAdapter
    private lateinit var disposables: CompositeDisposable

    @BindView(R.id.status_textView)
    lateinit var mStatusTextView: TextView

    @BindView(R.id.recycler_view)
    lateinit var mRecyclerView: RecyclerView

    @BindView(R.id.button)
    lateinit var mButton: View

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    override fun onStart() {
        super.onStart()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The view model is already available here because onAttach runs before onCreateView.
        viewModel.load()
        val view = inflater!!.inflate(R.layout.lottery_frag, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = LotteryViewModel(ServiceLocator.lotteryRepository(), ServiceLocator.userRepository())
        disposables = CompositeDisposable()
    }

    private fun updateCheckInState(status: CheckInStatus) {
        val text = if (status.checked) R.string.status_text_checked_in else R.string.status_text_check_in
        mStatusTextView.setText(text)
        // The button stays disabled once the status reports a completed check-in.
        mButton.isEnabled = !status.checked
    }

    /**
     * Passes the click on only when viewModel.checkedIn is true. Otherwise it calls
     * LoginGuard.requireLogin and the click is dropped.
     */
    private fun canCheckIn(o: Any): Boolean {
        val isLogin = viewModel.checkedIn
        if (!isLogin) {
            LoginGuard.requireLogin(requireContext())
        }
        return isLogin
    }

    /**
     * Throws IllegalStateException when the fragment has no fragment manager. The dialog is tagged
     * with its class's simple name.
     */
    private fun openFlipFragment(o: Any) {
        EventTracker.trackLotteryClick()
        val fragment = LotteryFlipFragment.newInstance()
        val manager = fragmentManager
                ?: throw IllegalStateException("Fragment $this not associated with a fragment manager.")
        fragment.show(manager, LotteryFlipFragment::class.java.simpleName)
    }

    fun onRecommendsChanged(result: RecommendResult) {
        // Keeps the whole result so the item click handler can read its position for analytics.
        adapter.book = result
        adapter.setNewData(result.books)
    }

    private fun onBackClick(v: View) {
        requireActivity().onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRecyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        adapter = LotteryRecommendAdapter()
        mRecyclerView.addItemDecoration(GridSpacingItemDecoration(3, DensityUtils.dpToPx(16)))
        mRecyclerView.adapter = adapter
        mRecyclerView.isNestedScrollingEnabled = false

        // Reads from this fragment's adapter field rather than the callback's adapter parameter.
        // The position parameter is "0" when no result has arrived yet, and the id is narrowed to
        // Int for BookDetailActivity.
        mRecyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, v: View?, position: Int) {
                val bookId = this@LotteryFragment.adapter.getItemId(position)
                val map = HashMap<String, String>()
                map["position"] = (this@LotteryFragment.adapter.book?.position ?: 0).toString()
                map["book_id"] = bookId.toString()

                AnalyticsTracker.track("lottery_book", ServiceLocator.applicationContext(), map)
                BookDetailActivity.start(requireContext(), bookId.toInt())
            }
        })
        mToolbar.setTitle(R.string.lottery)
        mToolbar.setNavigationOnClickListener { onBackClick(it) }

        val recommendState = viewModel.recommends.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext { onRecommendsChanged(it) }.subscribe()
        disposables.add(recommendState)

        // throttleFirst lets through only the first click in each 300 ms window. For taps at 0,
        // 100 and 350 ms, only the taps at 0 and 350 ms reach the login check.
        val btnState = RxView.clicks(mButton)
                .observeOn(AndroidSchedulers.mainThread())
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .filter { canCheckIn(it) }
                .doOnNext { o -> openFlipFragment(o) }
                .subscribe()
        disposables.add(btnState)

        val viewState = viewModel.user.hide()
                .observeOn(AndroidSchedulers.mainThread()).doOnNext { updateCheckInState(it) }.subscribe()
        disposables.add(viewState)

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view model and every subscription so no stream updates views that no longer
        // exist.
        viewModel.clear()
        disposables.clear()
    }
}
