/*
 * Runs an audio search screen: typed text shows or hides the cancel button and, after a 300 ms
 * pause, goes to performSearch, which adds one tagged result fragment on the back stack or
 * forwards later queries to it. The keyboard search action runs performSearch at once, while empty
 * text pops the result fragment. A hint fragment fills the container first and is reused by tag
 * when restored. A deep-link keyword, a history event or back navigation all act by setting the
 * field's text, so they go through the same text stream.
 */
package com.dalravik.app.search

import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.jakewharton.rxbinding3.widget.editorActions
import com.jakewharton.rxbinding3.widget.textChanges
import com.elritix.data.search.SearchDataRepository
import app.binding2.SearchViewBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import util.KeyboardUtils.toggleKeyboard
import com.evbetor.app.injection.AppInjector as StoreProvider
import and.legendnovel.app.R
import viewutil.findViewAt

/**
 * Audio search page.
 *
 */
class AudioSearchActivity : AppCompatActivity() {
    /**
     * Holds both Rx subscriptions made in onCreate; onDestroy disposes them together.
     */
    private val disposables = CompositeDisposable()
    internal lateinit var mBinding: SearchViewBinding
    internal lateinit var viewModel: AudioSearchViewModel

    private var fragment: AudioSearchFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.audio_cqsc_activity_search, null, false)
        mBinding = SearchViewBinding.bind(view)
        setContentView(mBinding.root)

        viewModel = AudioSearchViewModel(SearchDataRepository(StoreProvider.searchStore))

        mBinding.searchCancel.setOnClickListener(AudioSearchClickListener(this, 0))

        mBinding.searchView.requestFocus()
        mBinding.toolbar.setNavigationIcon(R.drawable.audio_ic_arrow_back_24dp)
        mBinding.toolbar.setNavigationOnClickListener(AudioSearchClickListener(this, 1))

        // RxBinding's textChanges emits the current text on subscribe, so the cancel button's
        // visibility is set right away, before any debounce.
        val disposable = mBinding.searchView.textChanges()
            .doOnNext { cs ->
                if (cs.length > 0) {
                    mBinding.searchCancel.visibility = View.VISIBLE
                } else {
                    mBinding.searchCancel.visibility = View.GONE
                }
            }
            .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .filter {
                // Typed text beginning with "00" never reaches performSearch, though the keyboard
                // search action below has no such filter.
                !it.toString().startsWith("00")
            }
            .doOnNext {
                performSearch(it)
            }
            .subscribe()
        disposables.add(disposable)

        // Only IME_ACTION_SEARCH is handled; it skips the debounce and then drops focus from the
        // field.
        val actionDisposable = mBinding.searchView.editorActions { actionId ->
            actionId == EditorInfo.IME_ACTION_SEARCH
        }.doOnNext {
            performSearch(mBinding.searchView.text)
            mBinding.searchView.clearFocus()
        }.subscribe()
        disposables.add(actionDisposable)

        mBinding.searchButton.setOnClickListener(AudioSearchClickListener(this, 2))
        mBinding.searchView.onFocusChangeListener = AudioSearchFocusListener(this, 0)

        // The hint fragment is not put on the back stack, so it stays under the result fragment
        // and shows again when that is popped.
        supportFragmentManager.beginTransaction()
            .apply {
                val historyFragment = supportFragmentManager.findFragmentByTag(HINT_FRAGMENT_TAG)
                if (historyFragment != null) {
                    attach(historyFragment)
                } else {
                    val container = R.id.container
                    val search = AudioSearchHintFragment()
                    add(container, search, HINT_FRAGMENT_TAG)
                }
            }.commit()

        // Set after the text subscription exists, so a keyword from the launching URI triggers a
        // debounced search like typing would.
        intent.data?.let { uri ->
            val keyword = uri.getQueryParameter("keyword")
            keyword?.let {
                mBinding.searchView.setText(it)
            }
        }
    }

    /**
     * The first non-empty query creates the result fragment with that text; later ones reach it
     * only through search(search, true).
     */
    internal fun performSearch(text: CharSequence) {
        val fm = supportFragmentManager
        if (text.isNotEmpty()) {
            mBinding.searchCancel.visibility = View.VISIBLE
            val searchFragment = fm.findFragmentByTag(SEARCH_FRAGMENT_TAG)
            if (searchFragment == null) {
                val search = text.toString()
                val container = R.id.container
                fragment = AudioSearchFragment.newInstance(search)
                fm.beginTransaction().apply {
                    add(container, fragment!!, SEARCH_FRAGMENT_TAG)
                    addToBackStack(SEARCH_FRAGMENT_TAG)
                }.commit()
            } else {
                // A result fragment restored with the screen is taken up by its tag. If it is
                // hidden, the text is not forwarded.
                if (fragment == null) fragment = searchFragment as? AudioSearchFragment
                if (fragment != null && fragment!!.isVisible) {
                    val search = text.toString()
                    if (search.isNotEmpty()) {
                        fragment?.search(search, true)
                    }
                }
            }

        } else {
            // Empty text pops the back stack down to below the first result fragment added with
            // addToBackStack, so that none is left to hold a later query.
            fm.popBackStack(SEARCH_FRAGMENT_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun onResume() {
        super.onResume()

        // Reshows the keyboard when the field kept focus, such as on return from another screen.
        if (mBinding.searchView.isFocused) {
            toggleKeyboard(mBinding.searchView, true)
        }
    }

    /**
     * A tap released anywhere but the field or the cancel button clears the field's focus; the
     * event is still dispatched normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_UP) {
            if (mBinding.searchView.isFocused) {
                val decorView = window.decorView as ViewGroup
                val viewAt =
                    decorView.findViewAt(ev.x.toInt(), ev.y.toInt())
                if (viewAt != mBinding.searchView) {
                    if (viewAt != mBinding.searchCancel) {
                        mBinding.searchView.clearFocus()
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onBackPressed() {
        // Super pops the result fragment or finishes; clearing the text afterwards hides the
        // cancel button and leads to an empty performSearch.
        super.onBackPressed()
        mBinding.searchView.setText("")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Toolbar home runs the same back handling before passing the item on to super.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * Setting the text starts a search through the text stream; the caret goes to the end, or to 0
     * when keyword is null.
     */
    fun applyHistoryEvent(event: HistoryEvent) {
        mBinding.searchView.requestFocus()
        mBinding.searchView.setText(event.keyword)
        mBinding.searchView.setSelection(event.keyword?.length ?: 0)
    }

    /**
     * EVENT is a single shared instance, so setKeyword overwrites the keyword for every holder and
     * returns that same instance.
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
        const val defaultIndex = 0

        /**
         * Used both as the fragment tag and as the back stack entry name that performSearch pops
         * inclusively.
         */
        private const val SEARCH_FRAGMENT_TAG = "com.dalravik.app.search.AudioSearchFragment"
        private const val HINT_FRAGMENT_TAG = "com.dalravik.app.search.AudioSearchHintFragment"
    }
}
