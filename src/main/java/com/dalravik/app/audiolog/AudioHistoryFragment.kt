/*
 * Runs the audio history list: it pages book items from AudioHistoryViewModel into
 * AudioHistoryAdapter, with pull-to-refresh, load-more, and a collect button that adds a row's
 * book to the library. Three view model streams drive the UI: state carries page results, loading
 * and errors; event reports the add outcome; and result carries ids for the adapter's
 * libraryBookIds. After each page load, each resume and each successful add, the fragment calls
 * checkBooksInLibrary. The isRefreshPending flag then decides whether the answer replaces or
 * extends the stored ids. It also watches the shared AudioClient's metadata and playback state to
 * mark the row whose id matches the playing album.
 */
package com.dalravik.app.audiolog

import and.legendnovel.app.ui.actcenter.FragmentItemClickListener
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import errors.ErrorMessages
import com.dalravik.app.audio.client.AudioClient
import com.dalravik.app.widget.PageStateHelper
import com.evbetor.app.util.AppUtils
import com.elritix.data.BookShelfDataRepository
import app.binding2.BookHistoryCopyBinding
import com.evbetor.app.injection.AppInjector as ApplicationContainer
import io.reactivex.disposables.CompositeDisposable
import com.dalravik.app.audiolog.AudioHistoryPage as BookListPage
import app.resources.AudioStrings
import app.resources.DrawableResourceIds
import app.resources.LayoutResource
import app.resources.ViewIds
import io.reactivex.android.schedulers.AndroidSchedulers
import app.state.ChapterLoading
import app.state.ChapterSuccess
import app.state.ErrorState
import app.state.LoadingState2

class AudioHistoryFragment : Fragment() {

    /**
     * Lazy, so requireContext() runs only on first use, after the fragment is attached.
     */
    val mAdapter by lazy {
        AudioHistoryAdapter(requireContext())
    }
    /**
     * Built directly rather than through a ViewModelProvider, so it belongs to this fragment
     * instance and is recreated with it.
     */
    val mViewModel by lazy {
        AudioHistoryViewModel(
            ApplicationContainer.bookRepository(),
            BookShelfDataRepository(ApplicationContainer.coreStore)
        )
    }
    /**
     * Holds the three UI subscriptions made in onViewCreated until onDestroyView clears them.
     */
    val mDisposables by lazy { CompositeDisposable() }
    val viewModel get() = mViewModel
    val adapter get() = mAdapter
    /**
     * Moves the playing mark when the album changes, but only while playback is playing or
     * buffering; it never clears the mark, which is left to playbackObserver. A non-numeric album
     * gives a null id.
     */
    val metadataObserver: Observer<MediaMetadataCompat> = Observer {
        val album = it?.getString(MediaMetadataCompat.METADATA_KEY_ALBUM)
        val state = audioClient?.playbackState?.value
        if (album != null && state != null) {
            if (state.state == PlaybackStateCompat.STATE_PLAYING || state.state == PlaybackStateCompat.STATE_BUFFERING) {
                val newId = album.toIntOrNull()
                if (mAdapter.playingAlbumId != newId) {
                    mAdapter.playingAlbumId = newId
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }
    /**
     * Clears the mark whenever playback leaves playing or buffering; e.g. a pause makes newId
     * null, so every row hides its indicator.
     */
    val playbackObserver: Observer<PlaybackStateCompat> = Observer { state ->
        val album = audioClient?.metadata?.value?.getString(MediaMetadataCompat.METADATA_KEY_ALBUM)
        val isPlaying = state != null &&
            (state.state == PlaybackStateCompat.STATE_PLAYING || state.state == PlaybackStateCompat.STATE_BUFFERING)
        val newId = if (isPlaying) album?.toIntOrNull() else null
        if (mAdapter.playingAlbumId != newId) {
            mAdapter.playingAlbumId = newId
            mAdapter.notifyDataSetChanged()
        }
    }

    // Set on resume so the next library-check result replaces the known ids instead of appending.
    var isRefreshPending = false

    /**
     * Created in onViewCreated over statusLayout to switch between the loading, empty, error and
     * content views.
     */
    lateinit var mStateHelper: PageStateHelper
    /**
     * Assigned in onCreateView; everything that touches views reads it afterwards.
     */
    lateinit var mBinding: BookHistoryCopyBinding

    /**
     * Kept so that onDestroyView removes the observers from the same client they were registered
     * on.
     */
    var audioClient: AudioClient? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        mBinding = BookHistoryCopyBinding.bind(inflater.inflate(LayoutResource.audio_book_history_frag, container, false))
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the view model's and this fragment's subscriptions, so no handler touches the
        // destroyed binding.
        mViewModel.disposables.clear()
        mDisposables.clear()
        // observeForever has no lifecycle owner, so these observers stay attached until they are
        // removed here.
        audioClient?.metadata?.removeObserver(metadataObserver)
        audioClient?.playbackState?.removeObserver(playbackObserver)
    }

    override fun onResume() {
        super.onResume()
        // Syncs the mark from the player's current values; unlike playbackObserver, this leaves
        // the mark unchanged when nothing is playing.
        val metadata = AudioClient.instance?.metadata?.value
        val album = metadata?.getString(MediaMetadataCompat.METADATA_KEY_ALBUM)
        if (album != null) {
            val state = AudioClient.instance?.playbackState?.value
            if (state != null) {
                if (state.state == PlaybackStateCompat.STATE_PLAYING || state.state == PlaybackStateCompat.STATE_BUFFERING) {
                    val newId = album.toIntOrNull()
                    if (mAdapter.playingAlbumId != newId) {
                        mAdapter.playingAlbumId = newId
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
        isRefreshPending = true
        // mAdapter.data holds every loaded row, so this check covers all pages shown so far.
        mViewModel.checkBooksInLibrary(mAdapter.data.map { it.book_id.toString() })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolbar.setNavigationIcon(DrawableResourceIds.audio_ic_arrow_back_24dp)
        mBinding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.addItemDecoration(AudioHistoryItemDecoration())
        mBinding.recyclerView.adapter = mAdapter
        // Gives the adapter its RecyclerView, which the load-more calls after it need.
        mAdapter.bindToRecyclerView(mBinding.recyclerView)
        mAdapter.disableLoadMoreIfNotFullPage()
        // The page arrives through the state stream, where mAdapter.isLoading being true makes it
        // append.
        mAdapter.setOnLoadMoreListener({ mViewModel.nextPage() }, mBinding.recyclerView)
        mBinding.refreshLayout.setOnRefreshListener { mViewModel.refresh() }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                ViewIds.book_item_collect -> {
                    mViewModel.addToLibrary(mAdapter.data[position].book_id)
                }
            }
        }

        mBinding.recyclerView.addOnItemTouchListener(FragmentItemClickListener(this, 11))
        mStateHelper = PageStateHelper(mBinding.statusLayout)
        mStateHelper.setEmptyView(DrawableResourceIds.audio_img_shelf_empty, getString(AudioStrings.audio_state_empty))
        // Retry asks for the next page rather than a full refresh.
        mStateHelper.setErrorView(getString(AudioStrings.audio_state_error)) {
            mViewModel.nextPage()
        }
        // Handlers run on the main thread because they change views and adapter data.
        val disposable = mViewModel.state.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Any non-loading state ends the pull-to-refresh spinner.
                if (it.state !is LoadingState2) {
                    mBinding.refreshLayout.isRefreshing = false
                }
                when (it.state) {
                    is ChapterSuccess -> {
                        mStateHelper.showContent()
                        mBinding.refreshLayout.isRefreshing = false
                        // A null page leads to setNewData(null) on a refresh, or to no appended
                        // rows on a load-more.
                        val result = it.data as BookListPage?
                        if (mAdapter.isLoading) {
                            // Appended while a load-more is running; otherwise it replaces the
                            // list, as on the first load or a refresh.
                            result?.books?.let { bookList -> mAdapter.addData(bookList) }
                        } else {
                            mAdapter.setNewData(result?.books)
                        }
                        // A next of -1 marks the last page and shows the end footer; e.g. next 3,
                        // or a null page (null is not -1), leaves load-more active.
                        if (result?.next != -1) {
                            mAdapter.loadMoreComplete()
                        } else {
                            mAdapter.loadMoreEnd()
                        }
                        // Only this page's ids are checked; the result handler appends them once
                        // more than a page is loaded.
                        mViewModel.checkBooksInLibrary(result?.books?.map { it.book_id.toString() })
                    }
                    ChapterLoading -> {
                        mStateHelper.showLoading()
                    }
                    is ErrorState -> {
                        // A failed load-more keeps the loaded rows and shows the retry footer; a
                        // failed first load or refresh shows the full error page.
                        if (mAdapter.isLoading) {
                            mAdapter.loadMoreFail()
                        } else {
                            mStateHelper.showError()
                        }
                    }
                }

            }
            .subscribe()
        val addLibResult = mViewModel.event.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                when (it.state) {
                    is ChapterSuccess -> {
                        // Rechecks every loaded id so the added book's row updates its collect
                        // button.
                        mViewModel.checkBooksInLibrary(mAdapter.data.map { it.book_id.toString() })
                        AppUtils.showToast(requireContext(), "\u6536\u85cf\u6210\u529f\uff01")
                    }
                    is ErrorState -> {
                        val context = requireContext()
                        val errorState = it.state
                        // Turns the error's message and code into text for the toast.
                        val error = ErrorMessages.getMessage(context, errorState.message, errorState.code)
                        AppUtils.showToast(requireContext(), error)
                    }
                }

            }
            .subscribe()

        val libBooksResult = mViewModel.result.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                when (it.state) {
                    is ChapterSuccess -> {
                        // A null list is treated as empty.
                        val result = it.data as List<String>? ?: emptyList()
                        // Ids are appended only when more than a page is loaded and no resume
                        // check is pending; e.g. with pageSize 20, 40 rows append, while exactly
                        // 20 rows (first page or refresh) replace the set.
                        if (mAdapter.data.size > mViewModel.pageSize && !isRefreshPending) {
                            // An empty append result is skipped, which avoids a needless rebind.
                            if (result.isNotEmpty()) {
                                mAdapter.libraryBookIds.addAll(result)
                                mAdapter.notifyDataSetChanged()
                            }
                        } else {
                            // Cleared here so that only the first result after onResume forces a
                            // replace.
                            isRefreshPending = false
                            mAdapter.libraryBookIds.clear()
                            mAdapter.libraryBookIds.addAll(result)
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                }

            }
            .subscribe()
        mDisposables.addAll(disposable, addLibResult, libBooksResult)
        // Registered after the views exist; LiveData hands each new observer its current value if
        // it has one, so the mark can update at once.
        audioClient = AudioClient.instance
        audioClient?.metadata?.observeForever(metadataObserver)
        audioClient?.playbackState?.observeForever(playbackObserver)

    }
}
