/*
 * Shows the user's reading history as a list. onCreate binds the views, sets up the toolbar and
 * list, then subscribes to the view model's read-log subject, so each emitted book list replaces
 * the adapter's contents on the main thread. It also starts loading read logs from the repository,
 * and that subscription is held by the view model. Tapping a row records an analytics event with
 * the book id and opens the reader for that book. onDestroy releases both the activity's own
 * subscriptions and the view model's.
 */
package com.evbetor.app.ui.readlog

import and.legendnovel.app.R
import com.google.android.material.snackbar.Snackbar
import androidx.recyclerview.widget.LinearLayoutManager
import android.support.v7.widget.af
import android.view.MenuItem
import android.view.View
import butterknife.BindView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evbetor.app.BaseActivity
import com.evbetor.app.injection.AppInjector as ServiceLocator
import com.evbetor.app.widget.EmptyView
import com.orhanobut.logger.Logger
import com.elritix.xm.analysis.AnalyticsTracker
import group.deny.app.reader.ReaderActivity2

class ReadLogActivity : BaseActivity() {
    @kotlin.jvm.JvmField
    @BindView(2131493164)
    var mLayout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout? = null
    @kotlin.jvm.JvmField
    @BindView(2131493012)
    var mToolbar: androidx.appcompat.widget.Toolbar? = null
    @kotlin.jvm.JvmField
    @BindView(2131493015)
    var mRecyclerView: androidx.recyclerview.widget.RecyclerView? = null
    
    /**
     * Assigned in the init block at construction, so both are ready before onCreate uses them.
     */
    private val viewModel: com.evbetor.app.ui.readlog.ReadLogViewModel
    
    private val disposables: io.reactivex.disposables.CompositeDisposable
    
    private lateinit var adapter: com.evbetor.app.ui.readlog.ReadLogAdapter
    
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.book_log_act)
        // Binding fills the annotated fields; before this call they are null, which is why every
        // later use goes through a safe call or a null check.
        butterknife.ButterKnife.bind(this)
        val mToolbar1 = mToolbar
        mToolbar1?.setTitle(R.string.read_log)
        val mToolbar2 = mToolbar
        mToolbar2?.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        val mToolbar3 = mToolbar
        mToolbar3?.setNavigationOnClickListener({ onBackClick(it) })
        elritix.io.component.utils.WindowUtils.setup(getWindow())
        // The adapter starts empty; real rows arrive only through the subscription set up below.
        adapter = com.evbetor.app.ui.readlog.ReadLogAdapter(arrayListOf())
        val mLayout1 = mLayout
        // Disabling the layout means the user can never start a pull-to-refresh.
        mLayout1?.isEnabled = false
        val linearLayoutManager = LinearLayoutManager(this)
        val mRecyclerView1 = mRecyclerView
        mRecyclerView1?.b(af(this))
        val mRecyclerView2 = mRecyclerView
        mRecyclerView2?.setLayoutManager(linearLayoutManager)
        val mRecyclerView3 = mRecyclerView
        mRecyclerView3?.setHasFixedSize(true)
        val mRecyclerView4 = mRecyclerView
        mRecyclerView4?.setAdapter(adapter)
        val emptyView1 = EmptyView(this)
        emptyView1.setStatus(EmptyView.Status.EMPTY, R.drawable.hint_nothing, getString(R.string.empty_text_read_log))
        // The empty view is shown while the adapter holds no items, including after an empty list
        // is emitted.
        adapter.setEmptyView(emptyView1)

        val mRecyclerView5 = mRecyclerView
        mRecyclerView5?.a(object : com.chad.library.adapter.base.listener.OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // The adapter's item id at the tapped position serves as the book id for both the
                // analytics event and the reader.
                val bookID = this@ReadLogActivity.adapter.getItemId(position).toInt()
                val value = HashMap<String, String>()
                value["book_id"] = bookID.toString()
                AnalyticsTracker.logEvent("recents_book", ServiceLocator.currentUserId(), value)
                // Here `adapter` is the listener's parameter, not the activity field used two
                // lines above.
                ReaderActivity2.start(this@ReadLogActivity, adapter!!.getItemId(position).toInt(), -1, true)
            }
        })
        val readLogSubject = viewModel.getReadLogSubject()
        val subscribeAdapter = readLogSubject.hide()
                .a(io.reactivex.schedulers.Schedulers.c())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ bookList ->
                    val adapter1 = adapter
                    // setNewData replaces the whole list rather than appending, so each emission
                    // must be a complete snapshot.
                    adapter1.setNewData(bookList)
                }, { error -> onLoadError(error) }, {onLoadComplete()}, io.reactivex.internal.functions.Functions.b())
        // Kept in the activity's own container so that onDestroy can cancel it.
        disposables.add(subscribeAdapter)
        val loadPagingData = viewModel.getRepository().getReadLogs()
                .a(viewModel.dataLoader(), com.evbetor.app.ui.readlog.ReadLogErrorConsumer({  }))
        // This load belongs to the view model, so it is released through viewModel.dispose()
        // rather than the activity's container.
        viewModel.addDisposable(loadPagingData)
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Stops emissions from reaching an adapter whose views are being torn down.
        disposables.dispose()
        viewModel.dispose()
    }
    
    private fun onBackClick(view: View) {
        onBackPressed()
    }
    
    private fun onLoadComplete() {
    }
    
    private fun onLoadError(error: Throwable) {
        Logger.e(error, "获取阅读记录失败")
        val hint = getString(R.string.error_get_read_log)
        val mRecyclerView1 = mRecyclerView
        // This depends on binding having filled mRecyclerView; if it is still null, the `!!`
        // throws.
        Snackbar.make(mRecyclerView1!!, hint, 0).b()
    }
    
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The item is still passed to super after the back handling.
        if ((item.getItemId() == 16908332)) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
    
    init {
        viewModel = ReadLogViewModel(ServiceLocator.readLogRepository())
        disposables = io.reactivex.disposables.CompositeDisposable()
    }
}
