/*
 * Shows a book's chapter catalog, lets the user flip its order, and offers a download dialog tied
 * to a bound BookDownloadService. onCreate binds the service, reads the book id from the intent,
 * wires click and pull-to-refresh streams, and subscribes to CatalogViewModel streams that fill
 * CatalogAdapter and the book field. Most view-model subscriptions go into disposables, which
 * onDestroy clears before detaching progressListener from the service's task map and unbinding.
 * mBinder is lateinit, so updateDownloadButton needs it assigned first, while onDestroy checks
 * isInitialized.
 */
package com.evbetor.app.ui.bookdetail.index

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import app.binding.BookIndexBinding
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import com.jakewharton.rxbinding3.view.clicks
import com.evbetor.app.BaseActivity
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.service.BookDownloadService
import com.evbetor.app.service.DownloadBinder
import com.evbetor.app.ui.authorization.LoginActivity
import com.evbetor.app.util.AppUtils
import com.telrezo.app.analytics.SensorsAnalytics
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import app.bookstore.model.Book2
import org.json.JSONObject

class BookIndexActivity : BaseActivity(), ScreenAutoTracker {
    lateinit var mBinding: BookIndexBinding

    /**
     * Stays 0 until onCreate reads the extra; -1 there means no id was passed, and onResume then
     * skips the subscription request.
     */
    var bookId: Int = 0

    var book: Book2? = null

    /**
     * True while the adapter list is in reversed order; both the sort click and each newly loaded
     * chapter list read it, so a reload keeps the order the user picked.
     */
    var reversed: Boolean = false
    lateinit var mBinder: DownloadBinder

    companion object {
        @JvmStatic
        fun start(bookId: Int, context: Context) {
            context.startActivity(Intent(context, BookIndexActivity::class.java).putExtra("book_id", bookId))
        }

        @JvmStatic
        fun start(context: Context, bookId: Int) = start(bookId, context)

        @JvmStatic
        fun openBookIndex(bookId: Int, context: Context) = start(bookId, context)

        /**
         * A service on another book yields 4, which falls to the else branch, so only state 1 for
         * this same book disables the button. Example: service bookId 12, activity bookId 12,
         * downloadState 1 gives a disabled "downloading" button; service bookId 30 gives an
         * enabled "download" button.
         */
        fun updateDownloadButton(activity: BookIndexActivity) {
            // 4 when the running download belongs to another book, 1 while this book is downloading
            val flag = activity.mBinder.service.let {
                if (activity.bookId == it.bookId) {
                    it.downloadState
                } else {
                    4
                }
            }

            when (flag) {
                1 -> {
                    activity.mBinding.bookIndexDownload.isEnabled = false

                    val download_button_string =
                        activity.getString(and.legendnovel.app.R.string.downloading)
                    activity.mBinding.bookIndexDownload.text = download_button_string
                }
                else -> {
                    activity.mBinding.bookIndexDownload.isEnabled = true

                    val reverse_string =
                        activity.getString(and.legendnovel.app.R.string.download)
                    activity.mBinding.bookIndexDownload.text = reverse_string
                }
            }
        }
    }

    /**
     * Lazy, so it captures bookId on first touch; in onCreate that first touch is observerUser,
     * after the intent extra is read.
     */
    val mViewModel: CatalogViewModel by lazy {
        CatalogViewModel(bookId,AppInjector.createRankStore(),AppInjector.createAccountRepository())
    }

    val mAdapter: CatalogAdapter by lazy {
        CatalogAdapter(this, ArrayList())
    }

    val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Both helpers keep a reference to this activity; onDestroy removes progressListener from the
     * service and unbinds serviceConnection.
     */
    val serviceConnection = DownloadServiceConnection(this)

    val progressListener = BookIndexActivityHolder(this)

    override fun getScreenUrl(): String {
        return "catalog"
    }

    override fun getTrackProperties(): JSONObject {
        return JSONObject().put("\$title", "catalog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = BookIndexBinding.bind(layoutInflater.inflate(and.legendnovel.app.R.layout.activity_book_index, null, false))

        setContentView(mBinding.root)

        SensorsAnalytics.trackActivityScreen(this)

        // BIND_AUTO_CREATE starts the service if it is not running; the connection's callback may
        // arrive after bookId is set below.
        bindService(
            Intent(this, BookDownloadService::class.java),
            serviceConnection,
            Context.BIND_AUTO_CREATE
        )
        bookId = intent.getIntExtra("book_id", -1)

        setSupportActionBar(mBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(and.legendnovel.app.R.string.title_directory)

        // Spinner on and download off until data arrives; handleSuccess clears the spinner, and
        // updateDownloadButton is what re-enables the button.
        mBinding.bookDetailRefresh.isRefreshing = true
        mBinding.bookIndexDownload.isEnabled = false

        // The label is chosen from the old flag before it flips. Example: reversed false sets the
        // "positive" text and plain icon, reverses the items in place, then sets reversed to true.
        mBinding.bookIndexSort.clicks().observeOn(AndroidSchedulers.mainThread()).doOnNext {
            if (reversed) {
                mBinding.bookIndexSort.text = getString(and.legendnovel.app.R.string.reverse)
                mBinding.bookIndexSort.setIcon(and.legendnovel.app.R.drawable.ic_sort_reverse_gray)
            } else {
                mBinding.bookIndexSort.text = getString(and.legendnovel.app.R.string.positive)
                mBinding.bookIndexSort.setIcon(and.legendnovel.app.R.drawable.ic_sort_gray)
            }
            mAdapter.items.reverse()
            mAdapter.notifyDataSetChanged()
            reversed = !reversed
        }.subscribe()

        mBinding.bookIndexDownload.clicks().observeOn(AndroidSchedulers.mainThread())
            .filter {
                // Returning false drops the click, so a view model that has not loaded shows the
                // login hint and opens LoginActivity instead of the dialog.
                if (!mViewModel.hasLoaded) {
                    AppUtils.showToast(
                        this,
                        getString(and.legendnovel.app.R.string.hint_need_login)
                    )
                    LoginActivity.start(this, "catalog")
                }
                mViewModel.hasLoaded
            }
            .doOnNext {
                // A click during loading only shows a toast; otherwise the positive and neutral
                // buttons pass mode 0 and mode 1 to DownloadConfirmListener.
                if (mBinding.bookDetailRefresh.isRefreshing) {
                    AppUtils.showToast(
                        this,
                        getString(and.legendnovel.app.R.string.hint_directory_loading)
                    )
                } else {
                    val dialog = AlertDialog.Builder(this)
                        .setTitle(getString(and.legendnovel.app.R.string.hint_text))
                        .setMessage(getString(and.legendnovel.app.R.string.dialog_download_hint))
                        .setNegativeButton(getString(and.legendnovel.app.R.string.cancel),null)
                        .setPositiveButton(getString(and.legendnovel.app.R.string.dialog_button_download_lite),
                            DownloadConfirmListener(this,0)
                        )
                        .setNeutralButton(getString(and.legendnovel.app.R.string.download),
                            DownloadConfirmListener(this,1)
                        )
                        .create()
                    dialog.show()
                }
            }.subscribe()

        // A pull-to-refresh passes true to observeCatalog for each gesture.
        disposables.addAll(mBinding.bookDetailRefresh.refreshes().doOnNext {
            mViewModel.observeCatalog(true)
        }.subscribe())

        mBinding.bookIndexList.adapter = mAdapter

        mViewModel.observerUser()
        mViewModel.observerBook()
        mViewModel.observerCachedChapterIds()
        // reversed() builds a new list, so an incoming list is flipped to match the current order
        // before it replaces the adapter items.
        mViewModel.handleSuccess().observeOn(AndroidSchedulers.mainThread())
            .doOnNext { mBinding.bookDetailRefresh.isRefreshing = false }
            .map { chapters -> if (reversed) chapters.reversed() else chapters }
            .subscribe {
                mAdapter.replace(it.toMutableList())
            }
            .let { disposables.add(it) }
        // Null emissions are skipped; otherwise chapter ids are added to selectedIds (never
        // cleared here), and hideLock follows the whole-book flag.
        mViewModel.handleProgress().observeOn(AndroidSchedulers.mainThread())
            .doOnNext { subscription ->
                subscription?.run {
                    mAdapter.selectedIds.addAll(chapterIds.toList())
                    mAdapter.hideLock = wholeBookSubscribed
                    mAdapter.notifyDataSetChanged()
                }
            }.subscribe().let { disposables.add(it) }
        mViewModel.handleCatalogData().observeOn(AndroidSchedulers.mainThread())
            .doOnNext { book = it }.subscribe().let { disposables.add(it) }
        // Each emission replaces readIds in full rather than adding to it.
        mViewModel.handleError().observeOn(AndroidSchedulers.mainThread())
            .doOnNext { bookIds ->
                mAdapter.run {
                    readIds.clear()
                    readIds.addAll(bookIds)
                    notifyDataSetChanged()
                }
            }.subscribe().let { disposables.add(it) }

        // setup listener
        mBinding.bookIndexList.setOnItemClickListener(CatalogItemClickListener(this))
    }

    /**
     * Streams are cleared first so no callback reaches a dying view, then the listener is removed,
     * then the service is unbound.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewModel.clearDisposables()
        disposables.clear()

        if (::mBinder.isInitialized) {
            // The safe call makes this a no-op when the service holds no task for this book.
            mBinder.service.downloadTasks[bookId]?.remove(progressListener)
        }
        unbindService(serviceConnection)
    }

    /**
     * Home acts like back, and the item still goes to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs on every return to the screen, so subscription ids are refreshed after a purchase or
     * login made elsewhere.
     */
    override fun onResume() {
        super.onResume()
        if (bookId != -1) {
            mViewModel.requestSubscriptionIds()
        }
    }
}
