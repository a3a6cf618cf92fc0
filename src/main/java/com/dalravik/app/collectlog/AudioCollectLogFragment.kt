/*
 * Shows a paged list of the user's collected audio books, with pull-to-refresh and removal, and
 * highlights the book that is playing. The view model's stateSubject carries a state plus data,
 * which is turned into page-state views and adapter updates. A removal goes from the confirmation
 * dialog to deleteFromLibrary, and the answer on resultSubject triggers a reload and a toast. The
 * player's metadata and playback state are observed from onViewCreated until onDestroyView and are
 * checked again on resume. Together they keep the adapter's selectedId on the playing album.
 */
package com.dalravik.app.collectlog

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import and.legendnovel.app.ui.actcenter.FragmentItemClickListener
import com.dalravik.app.audio.client.AudioClient
import com.dalravik.app.widget.PageStateHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elritix.data.BookShelfDataRepository
import com.evbetor.app.injection.AppInjector as BitmaskUtils
import app.binding2.BookHistoryBinding
import io.reactivex.disposables.CompositeDisposable
import app.bookstore.model.CollectBook as BookItem
import app.resources.AudioStrings
import app.resources.DrawableResourceIds
import app.resources.LayoutResource
import app.resources.ViewIds
import io.reactivex.android.schedulers.AndroidSchedulers
import app.state.ChapterSuccess
import app.state.ErrorState
import status.LoadingState
import app.state.LoadingState2

class AudioCollectLogFragment: Fragment() {

    private val mViewModel by lazy {
        AudioCollectLogViewModel(BookShelfDataRepository(BitmaskUtils.coreStore))
    }
    private lateinit var mBinding: BookHistoryBinding
    /**
     * Holds the two subscriptions made in onViewCreated so they can be cleared with the view.
     */
    private val mDisposables by lazy { CompositeDisposable() }
    val adapter get() = mAdapter

    private val mAdapter: AudioCollectLogAdapter by lazy {
        AudioCollectLogAdapter(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = BookHistoryBinding.bind(inflater.inflate(LayoutResource.audio_book_collect_frag, container, false))
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both sets of subscriptions are cleared, and the observeForever observers are removed.
        // Otherwise callbacks would keep arriving after the view is gone and would keep this
        // fragment reachable from the player's LiveData.
        mViewModel.disposables.clear()
        mDisposables.clear()
        mPlayerClient?.metadata?.removeObserver(mMetadataObserver)
        mPlayerClient?.playbackState?.removeObserver(mPlaybackObserver)
    }

    private lateinit var mStateHelper: PageStateHelper

    override fun onResume() {
        super.onResume()
        // This key is the same one as MediaMetadataCompat.METADATA_KEY_ALBUM. With no album or no
        // playback state, the highlight stays as it is.
        val album = AudioClient.instance?.metadata?.value?.getString("android.media.metadata.ALBUM") ?: return
        val playbackState = AudioClient.instance?.playbackState?.value ?: return
        if (playbackState.state == PlaybackStateCompat.STATE_BUFFERING
            || playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
            // A non-numeric album gives null here, which clears the highlight. onMetadataChanged
            // instead returns early in that case.
            val id = album.toIntOrNull()
            if (mAdapter.selectedId != id) {
                mAdapter.selectedId = id
                // A full refresh is used because both the old and the new highlighted rows must
                // redraw.
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.toolbar.apply {
            setNavigationIcon(DrawableResourceIds.audio_ic_arrow_back_24dp)
            setNavigationOnClickListener { activity?.onBackPressed() }
        }
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(com.dalravik.app.audiolog.AudioHistoryItemDecoration())
            adapter = mAdapter
        }
        mAdapter.bindToRecyclerView(mBinding.recyclerView)
        mAdapter.disableLoadMoreIfNotFullPage()
        mAdapter.setOnLoadMoreListener({
            // The current item count is the paging offset, so with 20 rows loaded the next request
            // uses page = 20. An empty list has nothing to continue from, so no request is made.
            val size = mAdapter.data.size
            if (size != 0) {
                mViewModel.page = size
                mViewModel.requestHistory()
            }
        }, mBinding.recyclerView)
        mBinding.refreshLayout.setOnRefreshListener { mViewModel.reload() }
        // The position is captured at click time, and the item is read from the adapter's data
        // only when the user confirms.
        mAdapter.setOnItemChildClickListener(object: BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                when (view?.id) {
                    ViewIds.book_item_more -> {
                        val dialog = AudioBookRemoveDialog()
                        dialog.onConfirm = {
                            mViewModel.deleteFromLibrary((mAdapter.data[position] as BookItem).bookId)
                        }
                        dialog.show(childFragmentManager, "AudioBookRemoveDialog")
                    }
                }
            }
        })
        mBinding.recyclerView.addOnItemTouchListener(FragmentItemClickListener(this, 12))
        // The state helper swaps the status layout between content, loading, empty and error
        // views.
        mStateHelper = PageStateHelper(
            mBinding.statusLayout
        )

        mStateHelper.setEmptyState(
            DrawableResourceIds.audio_img_shelf_empty,
            getString(AudioStrings.audio_collect_state_empty),
            View.OnClickListener {
                // The empty-state action leaves the screen rather than retrying.
                activity?.finish()
            })

        mStateHelper.setErrorState(
            getString(AudioStrings.audio_state_error),
            View.OnClickListener {
                // A retry clears the error view before reloading, so the next state decides what
                // is shown.
                mStateHelper.reset()
                mViewModel.reload()
            })

        val disposable = mViewModel.stateSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext { res ->
            val state = res.state
            // Any state other than loading stops the pull-to-refresh spinner.
            if (state !is LoadingState) {
                mBinding.refreshLayout.isRefreshing = false
            }
            when (state) {
                is ChapterSuccess -> {
                    mStateHelper.showContent()
                    mBinding.refreshLayout.isRefreshing = false
                    val data = (res.data as List<BookItem>?)
                    // A load-more that is in progress appends the page, and null data then adds
                    // nothing. Otherwise the list is replaced, as on a first load or a reload.
                    if (mAdapter.isLoading) {
                        if (data != null) {
                            mAdapter.addData(data)
                        }
                    } else {
                        mAdapter.setNewData(data)
                    }
                    // The view model sets page to -1 when no more pages remain, and that ends the
                    // load-more footer.
                    if (mViewModel.page == -1) {
                        mAdapter.loadMoreEnd()
                    } else {
                        mAdapter.loadMoreComplete()
                    }
                }
                // The LoadingState2 object itself means loading, and its EMPTY member means no
                // books.
                LoadingState2 -> {
                    mStateHelper.showLoading()
                }
                LoadingState2.EMPTY -> {
                    mStateHelper.showEmpty()
                }
                is ErrorState -> {
                    // A failed load-more only marks the footer as failed and keeps the rows
                    // already shown. Any other failure shows the full error page.
                    if (mAdapter.isLoading) {
                        mAdapter.loadMoreFail()
                    } else {
                        mStateHelper.showError()
                    }
                }
            }
        }.subscribe()
        val deleteLibResult = mViewModel.resultSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext { res ->
            val state = res.state
            when (state) {
                is ChapterSuccess -> {
                    // After a successful removal, the list is reloaded from the start so the
                    // removed book disappears.
                    mViewModel.reload()
                    com.evbetor.app.util.AppUtils.showToast(requireContext(), "移除收藏成功！")
                }
                is ErrorState -> {
                    // The error text is built from the state's desc and code.
                    val msg = errors.ErrorMessages.getMessage(requireContext(), state.desc, state.code)
                    com.evbetor.app.util.AppUtils.showToast(requireContext(), msg)
                }
            }
        }.subscribe()
        // Both subscriptions are added to mDisposables, which onDestroyView clears.
        mDisposables.addAll(disposable, deleteLibResult)
        // The client is kept so that onDestroyView removes the observers from this same instance,
        // even if AudioClient.instance changes later.
        mPlayerClient = AudioClient.instance
        mPlayerClient?.metadata?.observeForever(mMetadataObserver)
        mPlayerClient?.playbackState?.observeForever(mPlaybackObserver)
    }

    private var mPlayerClient: AudioClient? = null

    /**
     * The highlight moves only while playing or buffering. A paused or stopped player leaves the
     * last selection, and missing or non-numeric album metadata changes nothing.
     */
    private fun onMetadataChanged(metadata: MediaMetadataCompat?) {
        val id = metadata?.getString(MediaMetadataCompat.METADATA_KEY_ALBUM)?.toIntOrNull() ?: return
        val playbackState = mPlayerClient?.playbackState?.value
        if (playbackState?.state == PlaybackStateCompat.STATE_PLAYING
            || playbackState?.state == PlaybackStateCompat.STATE_BUFFERING) {
            if (mAdapter.selectedId != id) {
                mAdapter.selectedId = id
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    private val mMetadataObserver = androidx.lifecycle.Observer<MediaMetadataCompat> {
        onMetadataChanged(it)
    }

    private val mPlaybackObserver = androidx.lifecycle.Observer<PlaybackStateCompat> {
        // A playback-state change re-checks the latest metadata, so starting playback of the
        // current album highlights it without waiting for new metadata.
        onMetadataChanged(mPlayerClient?.metadata?.value)
    }
}
