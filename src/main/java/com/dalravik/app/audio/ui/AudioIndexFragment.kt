/*
 * Shows the chapter list of one audio book and keeps it in step with a view model and the shared
 * audio player. The book id, parsed as an Int, builds the view model factory, and the book name
 * becomes the toolbar title. onViewCreated sets up the list, a page-state helper and two scroll
 * pointers. It then subscribes to the view model's catalog stream, its subscription stream and the
 * player's metadata, and each of these updates the one adapter on the main thread. The Rx
 * subscriptions go through addDisposable, and the metadata observer is bound to the view
 * lifecycle.
 */
package com.dalravik.app.audio.ui

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.resources.AudioStrings
import app.resources.DrawableResourceIds
import app.resources.LauncherFragmentBase
import app.resources.LayoutResource
import app.binding2.ChapterIndexBinding
import app.dispatch.MiscHelpers
import com.dalravik.app.audio.client.AudioClient
import com.dalravik.app.audio.viewmodel.AudioIndexViewModel
import com.dalravik.app.audio.viewmodel.AudioIndexViewModelFactory
import com.dalravik.app.widget.PageStateHelper
import com.evbetor.app.util.ToastUtil
import com.evbetor.app.widget.NewStatusLayout
import app.bookstore.model.CatalogItem
import io.reactivex.android.schedulers.AndroidSchedulers
import app.state.ChapterLoading
import app.state.ChapterSuccess
import app.state.ErrorState

class AudioIndexFragment : LauncherFragmentBase<ChapterIndexBinding>() {

    private val mBookId: String by lazy { arguments?.getString("book_id").orEmpty() }
    private val mBookName: String by lazy { arguments?.getString("book_name") ?: "" }
    private val mAdapter: AudioIndexAdapter by lazy { AudioIndexAdapter(requireContext(), arrayListOf()) }
    /**
     * The factory runs only when the view model is first used, and at that point mBookId must be a
     * decimal integer string.
     */
    private val mViewModel: AudioIndexViewModel by viewModels {
        AudioIndexViewModelFactory(mBookId.toInt())
    }
    private lateinit var mStateHelper: PageStateHelper
    /**
     * These give code in the same module read access to the adapter and view model without
     * exposing the private lazy fields.
     */
    internal val adapter: AudioIndexAdapter get() = mAdapter
    internal val viewModel: AudioIndexViewModel get() = mViewModel

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ChapterIndexBinding {
        return ChapterIndexBinding.bind(inflater.inflate(LayoutResource.audio_book_index_list_frag, parent, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbar.title = mBookName
        binding!!.positionPointerBottom.isVisible = true
        binding!!.chaptersTotalDesc.isVisible = true
        binding!!.refreshLayout.setScollUpChild(binding!!.listView)
        binding!!.listView.adapter = mAdapter
        binding!!.positionPointerTop.isSelected = true

        // The helper gets the view's lifecycle owner and observes the view lifecycle, so it
        // follows the view rather than the fragment.
        mStateHelper = PageStateHelper(binding!!.statusLayout)
        mStateHelper.binding = viewLifecycleOwner
        viewLifecycleOwner.lifecycle.addObserver(mStateHelper)
        mStateHelper.showEmpty(DrawableResourceIds.audio_img_list_empty, getString(AudioStrings.audio_there_is_nothing))
        // The retry action hides both pointers and stops the refresh spinner before reloading, so
        // a retry starts from a neutral screen.
        mStateHelper.showError(getString(AudioStrings.audio_state_error)) {
            binding!!.positionPointerBottom.isVisible = false
            binding!!.positionPointerTop.isVisible = false
            binding!!.refreshLayout.isRefreshing = false
            mViewModel.loadContent()
        }
        binding!!.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }

        // Pull-to-refresh reloads the chapter list
        addDisposable(
            MiscHelpers.refreshes(binding!!.refreshLayout)
                .doOnNext { mViewModel.loadContent() }
                .subscribe()
        )
        // The player (AudioFragmentCallbacks) loads the chapter picked here.
        binding!!.listView.onItemClickListener = AudioIndexItemClickListener(this)
        // The bottom and top pointers mirror each other: each scrolls to the playing chapter and
        // swaps which pointer is visible. If the playing id is not in the list, getPosition
        // returns a negative value and nothing happens.
        binding!!.positionPointerBottom.setOnClickListener {
            val position = mAdapter.getPosition(mAdapter.playingId)
            if (position >= 0) {
                // The offset is 160 dp converted to pixels. For example, at density 2.0 the
                // chapter lands 320 px below the list's top edge.
                binding!!.listView.smoothScrollToPositionFromTop(position, (160 * resources.displayMetrics.density).toInt())
                binding!!.positionPointerTop.isVisible = true
                binding!!.positionPointerBottom.isVisible = false
            }
        }
        binding!!.positionPointerTop.setOnClickListener {
            val position = mAdapter.getPosition(mAdapter.playingId)
            if (position >= 0) {
                binding!!.listView.smoothScrollToPositionFromTop(position, (160 * resources.displayMetrics.density).toInt())
                binding!!.positionPointerTop.isVisible = false
                binding!!.positionPointerBottom.isVisible = true
            }
        }
        // hide() subscribes through a plain Observable view of the subject. Every emission stops
        // the pull-to-refresh spinner before its state is handled.
        addDisposable(
            mViewModel.catalogSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    binding!!.refreshLayout.isRefreshing = false
                    when (val state = it.state) {
                        ChapterSuccess -> {
                            mStateHelper.showContent()
                            // The success payload must be a List<CatalogItem>, or this cast
                            // throws.
                            val ids = (it.data as List<CatalogItem>)
                            mAdapter.replaceItems(ids)
                            // The header shows the list size. A 42-item catalog formats the string
                            // with 42.
                            binding!!.chaptersTotalDesc.text = getString(AudioStrings.audio_reader_catalog_chapters_total_des, ids.size)
                        }
                        ChapterLoading -> {
                            mStateHelper.showLoading()
                        }
                        is ErrorState -> {
                            // Errors show the message; a page still loading switches to the error
                            // view with retry, and a list already shown is left as it is.
                            ToastUtil.show(requireContext(), state.message)
                            if (binding!!.statusLayout.getState() == NewStatusLayout.State.LOADING) {
                                mStateHelper.showError()
                            }
                        }
                    }
                }
                .subscribe()
        )

        // Null emissions are skipped. The emitted ids are added to selectedIds without clearing it
        // first, so ids from earlier emissions stay. isWhole decides whether locked chapters are
        // hidden.
        addDisposable(
            mViewModel.subscriptionIdsSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    it?.let {
                        mAdapter.selectedIds.addAll(it.ids.toList())
                        mAdapter.hideLocked = it.isWhole
                        mAdapter.notifyDataSetChanged()
                    }
                }
                .subscribe()
        )
        // If no AudioClient instance exists, the playing marker is never set, and both pointers do
        // nothing.
        AudioClient.instance?.run {
            metadata?.observe(viewLifecycleOwner, Observer {
                it.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)?.let {
                    // Blank media ids are ignored. Any other id must parse as an Int to become the
                    // adapter's playingId.
                    if (it.isNotBlank()) {
                        val id = it.toInt()
                        // Animate the playing item while playback is running or buffering
                        val animated =
                            playbackState.value?.state == PlaybackStateCompat.STATE_PLAYING || playbackState.value?.state == PlaybackStateCompat.STATE_BUFFERING
                        // playingId is the value that both pointer click handlers look up when
                        // they scroll.
                        mAdapter.playingId = id
                        mAdapter.animated = animated
                        mAdapter.notifyDataSetChanged()
                    }
                }
            })
        }
    }


}
