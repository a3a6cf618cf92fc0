/*
 * Runs a search screen where a text field drives a result fragment layered over a hint fragment in
 * one container. Typing reaches showSearchResult through a debounced Rx chain that also shows or
 * hides the cancel button. The keyboard search action and the search button call showSearchResult
 * directly. An empty keyword pops the back stack, removing the result fragment that was added with
 * it. Both Rx subscriptions are held in one CompositeDisposable and disposed in onDestroy.
 */
package com.evbetor.app.ui.search

import and.legendnovel.app.R
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.evbetor.app.BaseActivity
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.util.AppUtils
import app.binding.SearchBarBinding
import io.reactivex.disposables.CompositeDisposable
import com.jakewharton.rxbinding3.widget.editorActions
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import viewutil.findViewAt
import java.util.concurrent.TimeUnit

class SearchActivity : BaseActivity() {

    lateinit var mBinding: SearchBarBinding
    var searchFragment: SearchFragment? = null

    private val disposables = CompositeDisposable()

    lateinit var presenter: SearchResultViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = SearchBarBinding.bind(layoutInflater.inflate(R.layout.cqsc_activity_search, null, false))
        setContentView(mBinding.rootView)
        presenter = SearchResultViewModel(AppInjector.createSearchRepository())
        mBinding.searchViewCancel.setOnClickListener {
            mBinding.searchView.setText("")
        }
        mBinding.searchView.requestFocus()
        mBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        mBinding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // Only text left unchanged for KEYWORD_SEARCH_DELAY_TIME milliseconds reaches
        // showSearchResult, and text starting with "00" is dropped. Clearing the field therefore
        // also searches with an empty keyword, which pops the back stack.
        disposables.add(
                mBinding.searchView
                        .textChanges()
                        .doOnNext {
                            // This runs before the debounce, so the cancel button follows every
                            // keystroke. textChanges also emits the current text on subscribe, so
                            // an empty field starts with the button hidden.
                            if (it.isNotEmpty()) {
                                mBinding.searchViewCancel.visibility = View.VISIBLE
                            } else {
                                mBinding.searchViewCancel.visibility = View.GONE
                            }
                        }
                        .debounce(SearchFragment.KEYWORD_SEARCH_DELAY_TIME, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .filter { !it.toString().startsWith("00") }
                        .subscribe { keyword ->
                            showSearchResult(keyword)
                        }
        )
        // Every editor action runs the search; only the search action counts as handled.
        disposables.add(
                mBinding.searchView.editorActions { it == EditorInfo.IME_ACTION_SEARCH }
                        .subscribe {
                            // This passes the field's live Editable rather than a copy, and
                            // showSearchResult reads it at once.
                            val keyword = mBinding.searchView.text
                            showSearchResult(keyword)
                            // Dropping focus fires the focus listener below, which hides the soft
                            // keyboard.
                            mBinding.searchView.clearFocus()
                        }
        )

        mBinding.searchViewSearch.setOnClickListener {
            val keyword = mBinding.searchView.text.toString()
            showSearchResult(keyword)
        }
        mBinding.searchView.setOnFocusChangeListener { _, hasFocus ->
            AppUtils.run { mBinding.searchView.toggleSoftInput(hasFocus) }
        }
        val hintLayout = and.legendnovel.app.R.id.container
        val fm = supportFragmentManager
        // After recreation the fragment manager may already hold the hint fragment under this tag,
        // so it is attached rather than added a second time.
        val searchHintFragment = fm.findFragmentByTag("com.evbetor.app.ui.search.SearchHintFragment")
        val transaction = fm.beginTransaction()
        if (searchHintFragment != null) {
            transaction.attach(searchHintFragment)
        } else {
            transaction.add(hintLayout, SearchHintFragment(), "com.evbetor.app.ui.search.SearchHintFragment")
        }
        transaction.commit()

        // A keyword query parameter on the launching URI is written into the field. The debounced
        // chain then runs the search, the same as typing would.
        val uri = intent.data
        if (uri != null) {
            val keyword = uri.getQueryParameter("keyword")
            if (keyword != null) {
                mBinding.searchView.setText(keyword)
            }
        }
    }

    fun showSearchResult(keyword: CharSequence) {
        val fm = supportFragmentManager
        if (keyword.isEmpty()) {
            fm.popBackStack()
        } else {
            mBinding.searchViewCancel.visibility = View.VISIBLE
            val fragmentTag = "com.evbetor.app.ui.search.SearchFragment"
            // The field is refilled from the tag lookup, so a fragment restored after recreation
            // is reused. For example, typing "ab" adds a new fragment created with "ab" and puts
            // it on the back stack. Going on to "abc" then calls search("abc", true) on that
            // fragment, but only while it is visible.
            if (searchFragment == null) searchFragment = fm.findFragmentByTag(fragmentTag) as? SearchFragment
            if (fm.findFragmentByTag(fragmentTag) == null) {
                searchFragment = SearchFragment.create(keyword.toString())
                val transaction = fm.beginTransaction()
                transaction.add(and.legendnovel.app.R.id.container, searchFragment!!, fragmentTag)
                transaction.addToBackStack(fragmentTag)
                transaction.commit()
            } else if (searchFragment != null && searchFragment!!.isVisible) {
                if (searchFragment != null && keyword.isNotEmpty()) {
                    searchFragment!!.search(keyword.toString(), true)
                }
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_UP) {
            if (mBinding.searchView.isFocused) {
                // A tap outside the search field and its cancel button drops the focus.
                val v = (window.decorView as ViewGroup).findViewAt(ev.x.toInt(), ev.y.toInt())
                if (v != mBinding.searchView && v != mBinding.searchViewCancel) {
                    mBinding.searchView.clearFocus()
                }
            }
        }
        // The touch is passed on in every case, so the tapped view still receives it.
        return super.dispatchTouchEvent(ev)
    }

    override fun onResume() {
        super.onResume()
        // Reopens the soft keyboard when the field still has focus on resume.
        if (mBinding.searchView.isFocused) {
            AppUtils.run { mBinding.searchView.toggleSoftInput(true) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }


    override fun onBackPressed() {
        super.onBackPressed()
        // The empty text passes the debounce and then reaches showSearchResult as an empty
        // keyword.
        mBinding.searchView.setText("")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home item goes through onBackPressed and still falls through to the superclass
            // call.
            android.R.id.home -> {
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    @Suppress("unused")
    fun showHistoryKeyword(event: HistoryEvent) {
        mBinding.searchView.requestFocus()
        mBinding.searchView.setText(event.keyword)
        mBinding.searchView.setSelection(event.keyword?.length ?: 0)
    }

    /**
     * EVENT is the only constant, so setKeyword changes shared state: every holder of EVENT sees
     * the latest keyword.
     */
    enum class HistoryEvent {
        EVENT;

        var keyword: String? = null
            private set

        fun setKeyword(keyword: CharSequence): HistoryEvent {
            this.keyword = keyword.toString()
            return this
        }
    }

    companion object {
        @JvmField
        val SEARCH_SOURCE = 0

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SearchActivity::class.java))
        }

        @JvmStatic
        fun launch(context: Context) = start(context)
    }
}
