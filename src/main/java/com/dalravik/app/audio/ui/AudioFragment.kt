/*
 * Drives an audiobook player screen for the book and chapter passed in its arguments, through a
 * BookAudioViewModel whose audio client is bound to ReaderAudioService. onViewCreated wires the
 * view model's Rx subjects and LiveData to views, and turns control clicks into Rx streams that
 * call the view model. The current chapter is reloaded from several paths: a local pay-result
 * broadcast, a successful activity result, the error-state retry, and request code 600. The
 * pay-result receiver is registered in onViewCreated and unregistered in onDestroyView. The lazy
 * view model uses requireActivity, so it must first be read while the fragment is attached.
 */
package com.dalravik.app.audio.ui

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as b1
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.decoration.GridSpacing
import app.resources.LauncherFragmentBase
import and.legendnovel.app.R
import app.binding2.AudioPlayerBinding
import app.audio.AudioOtherBook
import com.dalravik.app.audio.client.AudioClient
import com.dalravik.app.audio.model.AudioChapterNeedAction
import com.dalravik.app.audio.model.AudioChapterState
import com.dalravik.app.audio.model.PlaybackState
import app.state.ComponentResource
import com.dalravik.app.audio.service.BookAudioDataProvider
import com.dalravik.app.audio.service.ReaderAudioService
import com.dalravik.app.audio.viewmodel.AudioPlayerViewModelFactory
import com.dalravik.app.audio.viewmodel.BookAudioViewModel
import com.dalravik.app.widget.PageStateHelper
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.imageview.ShapeableImageView
import app.ui.decoration.GridSpacingDecoration
import image.ImageOptions
import androidx.localbroadcastmanager.content.LocalBroadcastManager as LocalBroadcastHelper
import navigation.NavigationConstants
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers

class AudioFragment : LauncherFragmentBase<AudioPlayerBinding>() {
    /**
     * Falls back to 0 both when there are no arguments and when the key is absent, because
     * Bundle.getInt returns 0 for a missing key.
     */
    private val bookId by lazy { arguments?.getInt("extra_book_id") ?: 0 }
    private val chapterId by lazy { arguments?.getInt("extra_chapter_id") ?: 0 }
    /**
     * False unless the arguments hold a true value for this key.
     */
    private val chapterChange by lazy {
        arguments?.getBoolean("audio_chapter_change") ?: false
    }

    private val audioRecommendAdapter by lazy { AudioRecommendAdapter() }
    private val bookAudioDataProvider by lazy { BookAudioDataProvider() }
    /**
     * Kept as a Lazy instance rather than a delegated property, so its isInitialized state can be
     * queried. mDetailDialog reads through the same instance, so both share one dialog, created
     * with requireContext() on first access.
     */
    internal val detailDialog = lazy { AudioDetailDialog(requireContext()) }
    private val mDetailDialog by detailDialog
    /**
     * Forwards a chapter id to the view model; audioViewModel is only resolved when the lambda
     * runs, not when the fragment is built.
     */
    private val actionListener: (Int) -> Unit = { id -> audioViewModel.loadChapter(id) }
    private val viewListener = View.OnClickListener { mDetailDialog.dismiss() }

    /**
     * Assigned in onViewCreated; mStateHelper's !! throws if it is read before then.
     */
    private var statusController: PageStateHelper? = null
    /** The page state (loading, content, error, empty) once the view exists. */
    internal val mStateHelper: PageStateHelper get() = statusController!!

    /**
     * Set from playbackStateLiveData: true for every state other than STATE_PLAYING, including
     * buffering or stopped.
     */
    internal var isPaused = false
    internal var currentIndex = 0

    /**
     * Cleared whenever audioSubject emits.
     */
    internal var isChapterLoading = false

    internal var coverAnimator: ObjectAnimator? = null
    private val payResultReceiver = PayResultReceiver()

    internal var isFirstLoad = false
    private var unlockDialog: AudioUnlockDialog? = null
    /**
     * Reset to null in onDestroyView, so it never outlives the view.
     */
    internal var chapterState: AudioChapterState? = null

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        AudioPlayerBinding.bind(inflater.inflate(R.layout.audio_frg, container, false))


    /**
     * ViewModelProvider scopes the view model to this fragment, so the factory arguments are used
     * only when it is first created and the same instance survives configuration changes. The
     * client comes from AudioClient.pool and is keyed to the application context, the service
     * component, and a bundle with the book id and audio type 1.
     */
    internal val audioViewModel: BookAudioViewModel by lazy {
        ViewModelProvider(
            this, AudioPlayerViewModelFactory(
                bookId,
                chapterId,
                AudioClient.pool.getAudioClient(
                    requireActivity().applicationContext,
                    ComponentName(requireActivity().applicationContext, ReaderAudioService::class.java),
                    bundleOf(
                        "extra_book_id" to bookId,
                        "extra_audio_type" to 1
                    )
                ),
                chapterChange
            )
        ).get(BookAudioViewModel::class.java)
    }

    /**
     * Registered as a property initializer, so registration happens during construction, as the
     * result API requires. AudioFragmentCallbacks handles the result first; only RESULT_OK then
     * reloads the view model's current chapter.
     */
    internal val resultLauncher = registerForActivityResult(b1()) { result ->
        AudioFragmentCallbacks(this).onActivityResult(result)
        if (result.resultCode == Activity.RESULT_OK) {
            audioViewModel.loadChapter(audioViewModel.chapterId)
        }
    }

    /**
     * Only request code 600 with RESULT_OK reloads the chapter; any other code or result is
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int) {
        if (requestCode == 600 && resultCode == Activity.RESULT_OK) {
            audioViewModel.loadChapter(audioViewModel.chapterId)
        }
    }

    /**
     * Any intent matching the PAY_RESULT filter reloads the current chapter; the intent's extras
     * are not read.
     */
    private inner class PayResultReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            audioViewModel.loadChapter(audioViewModel.chapterId)
        }
    }

    /**
     * Returns without doing anything when the hint or balance is missing. Coin and premium
     * together are compared with the real price. For example, 30 + 20 = 50 against a price of 60
     * opens the payment screen, while a price of 50 or less goes on to the unlock dialog.
     */
    internal fun showUnlockDialog(needAction: AudioChapterNeedAction) {
        val hint = needAction.hint ?: return
        val balance = needAction.balance ?: return
        if (balance.coin + balance.premium < hint.realPrice) {
            // not enough balance: open the payment dialog
            val activity = requireActivity()
            val source = bookId.toString()
            // The navigation intent is limited to this app's package by setPackage, so only the
            // app's own activities can resolve it.
            val uri = Uri.Builder().scheme(NavigationConstants.SCHEME).authority("navigator")
                .path("/payment_dialog").build()
            val intent = Intent("elritix.intent.action.NAVIGATION", uri)
            intent.addCategory("android.intent.category.DEFAULT")
            intent.setPackage(activity.packageName)
            intent.putExtra("sku_id", null as String?)
            intent.putExtra("source", source)
            intent.putExtra("payment_channel", null as String?)
            intent.putExtra("payment_type", null as String?)
            intent.putExtra("order_type", "null")
            intent.putExtra("price", null as String?)
            intent.putExtra("currency_code", null as String?)
            intent.putExtra("source_page", "other")
            intent.putExtra("event_id", null as String?)
            intent.putExtra("event_type", null as String?)
            // Started on the activity with request code 0, so the result goes to the activity, not
            // to this fragment's code-600 check; a successful payment reaches the fragment through
            // the PAY_RESULT broadcast.
            activity.startActivityForResult(intent, 0)
            return
        }

        // An existing dialog is reused, with its content and price views refreshed; otherwise one
        // is created with this action.
        unlockDialog?.run {
            content = needAction
            updatePriceViews()
        } ?: run {
            unlockDialog = AudioUnlockDialog(requireContext(), needAction)
        }

        // The listener is set again on each call, so confirming unlocks the action passed most
        // recently, not the one the dialog was first built with.
        unlockDialog?.listener { _, _ ->
            audioViewModel.unlockChapter(needAction)
        }
        // Show is skipped when the dialog is already visible, so repeated emissions do not stack
        // shows.
        unlockDialog?.run { if (!isShowing) show() }
    }

    /**
     * Tears down what the view owns: the cover animator is cancelled if running and dropped, the
     * unlock dialog is dismissed, and the broadcast receiver registered in onViewCreated is
     * unregistered.
     */
    override fun onDestroyView() {
        chapterState = null
        coverAnimator?.run {
            if (isRunning) {
                cancel()
            }
            coverAnimator = null
        }
        binding!!.ibAudioLoading.clearAnimation()
        unlockDialog?.dismiss()
        super.onDestroyView()
        // requireContext still succeeds here because the fragment stays attached during
        // onDestroyView.
        LocalBroadcastHelper.getInstance(requireContext()).unregisterReceiver(payResultReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // resolves the lazy book id early
        bookId

        //支付成功广播
        LocalBroadcastHelper.getInstance(requireContext())
            .registerReceiver(payResultReceiver, IntentFilter("elritix.intent.action.PAY_RESULT"))

        //设置页面框架
        statusController = PageStateHelper(binding!!.bookDetailListStatus).apply {
            // Ties the helper to the view lifecycle; the error state's retry reloads the view
            // model's current chapter.
            lifecycleOwner = viewLifecycleOwner
            setEmpty(R.drawable.audio_img_list_empty, getString(R.string.audio_there_is_nothing))
            setError(getString(R.string.audio_state_error)) {
                audioViewModel.loadChapter(audioViewModel.chapterId)
            }
        }
        //设置推荐试听
        binding!!.audioSameList.apply {
            // Two-column grid; the decoration adds edge, first-row, last-row, column and row
            // spacing.
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = audioRecommendAdapter
            addItemDecoration(GridSpacingDecoration(GridSpacing().apply {
                this.edge = 20
                this.firstRowTop = 20
                this.lastRowBottom = 20
                this.columnGap = 16
                this.rowTop = 16
            }))
        }
        // Items that are not AudioOtherBook are ignored; otherwise the view model plays that book.
        audioRecommendAdapter.setOnItemClickListener { adapter, _, position ->
            val book = adapter.getItem(position) as? AudioOtherBook ?: return@setOnItemClickListener
            audioViewModel.playBook(book)
        }

        binding!!.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        //change collapsingTitle color
        binding!!.collapsingToolbar.setExpandedTitleColor(Color.TRANSPARENT)
        binding!!.collapsingToolbar.setCollapsedTitleTextColor(Color.WHITE)
        // verticalOffset is 0 when the bar is fully expanded and -totalScrollRange when fully
        // collapsed. With a range of 300, an offset of -300 gives 300 >= 300 and shows the title,
        // while -299 hides it.
        binding!!.topPanel.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            binding!!.collapsingToolbar.isTitleEnabled = -verticalOffset >= appBarLayout.totalScrollRange
        })

        // Starts the header expanded each time the view is created.
        binding!!.topPanel.setExpanded(true)

        // Each subject is exposed through hide(), so the fragment can only observe it. Every
        // update goes through AndroidSchedulers.mainThread() because each one touches views or
        // view state.
        addDisposables(
            audioViewModel.libraryStateSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .doOnNext { binding!!.ibAudioLib.isSelected = it.inLibrary }.subscribe(),

            audioViewModel.chapterStateSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .doOnNext { AudioFragmentEnsureSubscribe2(this)(it as ComponentResource<*>) }.subscribe(),

            audioViewModel.subscribeSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .doOnNext { (it as? AudioChapterNeedAction)?.let { action -> showUnlockDialog(action) } }.subscribe(),

            audioViewModel.audioSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .doOnNext { isChapterLoading = false }.subscribe(),

            audioViewModel.prepareSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .doOnNext { binding!!.ibAudioLoading.visibility = if (it == true) View.VISIBLE else View.GONE }.subscribe(),

            audioViewModel.recommendSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .doOnNext { @Suppress("UNCHECKED_CAST") audioRecommendAdapter.setNewData(it as? List<AudioOtherBook>) }.subscribe())

        audioViewModel.playIconRes.observe(viewLifecycleOwner) { binding!!.ibAudioPlay.setImageResource(it) }
        audioViewModel.bookLiveData.observe(viewLifecycleOwner) { binding!!.collapsingToolbar.title = it.book.name }
        audioViewModel.serviceConnection.chapterNeedAction.observe(viewLifecycleOwner) { AudioFragmentEnsureSubscribe14(this)(it) }
        // isPaused is updated before the state is passed to AudioFragmentEnsureSubscribe10, so
        // that handler sees the new value.
        audioViewModel.playbackStateLiveData.observe(viewLifecycleOwner) { isPaused = it != PlaybackState.STATE_PLAYING; AudioFragmentEnsureSubscribe10(this)(it) }
        // Position and duration are divided by 1000 with truncation (125400 becomes 125), so both
        // seek-bar values share one scale.
        audioViewModel.playbackPosition.observe(viewLifecycleOwner) { binding!!.sbAudioProgress.progress = (it / 1000).toInt() }
        audioViewModel.duration.observe(viewLifecycleOwner) { binding!!.sbAudioProgress.secondaryProgress = (it / 1000).toInt() }
        audioViewModel.audioInfo.observe(viewLifecycleOwner) { AudioFragmentEnsureSubscribe13(this)(it) }
        // Any error emission switches the page to its error state, whose retry reloads the
        // chapter.
        audioViewModel.errorLiveData.observe(viewLifecycleOwner) { statusController?.showError() }

        //点击操作
        addDisposables(binding!!.ibAudioPlay.clicks().doOnNext { audioViewModel.togglePlay() }.subscribe(),
            binding!!.ibAudioRewind.clicks().doOnNext { audioViewModel.rewind() }.subscribe(),
            binding!!.ibAudioForward.clicks().doOnNext { audioViewModel.forward() }.subscribe(),
            binding!!.ibAudioPre.clicks().doOnNext { audioViewModel.previousChapter() }.subscribe(),
            binding!!.ibAudioNext.clicks().doOnNext { audioViewModel.nextChapter() }.subscribe(),
            binding!!.ibAudioSetting.clicks().doOnNext(AudioFragmentEnsureListener6(this)).subscribe(),
            binding!!.ibAudioTiming.clicks().doOnNext(AudioFragmentEnsureListener7(this)).subscribe(),
            binding!!.ibAudioContent.clicks().doOnNext(AudioFragmentEnsureListener8(this)).subscribe(),
            binding!!.ibAudioDetail.clicks().doOnNext(AudioFragmentEnsureListener9(this)).subscribe(),
            binding!!.ibAudioLib.clicks().doOnNext { audioViewModel.addToLibrary() }.subscribe(),
            binding!!.readerAudioControllerView.clicks().doOnNext { binding!!.topPanel.setExpanded(true) }.subscribe(),
            binding!!.tvSwitch.clicks().doOnNext { audioViewModel.toggleAutoPlay() }.subscribe())
    }

    /**
     * Null whenever the view does not exist, unlike requireBinding.
     */
    internal val viewBinding: AudioPlayerBinding? get() = binding
    internal val recommendAdapter: AudioRecommendAdapter get() = audioRecommendAdapter
    /** The shared player data: the chapter and book the service plays. */
    internal val playbackViewModel: BookAudioDataProvider get() = BookAudioDataProvider.getInstance()
    /** The request code of the screen last launched through resultLauncher (600: login). */
    internal var requestCode = 0
    /** Login is launched like any other screen: a successful return reloads the chapter. */
    internal val loginLauncher get() = resultLauncher

    /** The sleep timer the settings panel set. */
    internal val timerHolder = TimerHolder()
    /**
     * Both accessors return the same holder, so a change made through one is seen through the
     * other.
     */
    internal fun currentChapterItem(): TimerHolder = timerHolder
    internal fun getTimerInfo(): TimerHolder = timerHolder

    /** Minutes of the sleep timer, -2020 for "stop after this chapter", -1 for none. */
    class TimerHolder {
        /**
         * Starts at -1; id and timerState are read-only views of this value, with no state of
         * their own.
         */
        var timerValue: Long = -1L
        val id: Long get() = timerValue
        val timerState: Long get() = timerValue
    }

    companion object {
        /**
         * Throws when the fragment has no view, because of the !! on binding.
         */
        @JvmStatic
        fun requireBinding(fragment: AudioFragment): AudioPlayerBinding = fragment.binding!!
    }

    /**
     * Binds each recommended book to the audio_item_recommend row: cover, name and subclass name.
     */
    class AudioRecommendAdapter : BaseQuickAdapter<AudioOtherBook, BaseViewHolder>(R.layout.audio_item_recommend) {
        override fun convert(helper: BaseViewHolder, book: AudioOtherBook) {
            val v = helper.getView<ShapeableImageView>(R.id.store_item_book_cover)
            // A missing cover or vertical cover URL loads an empty string instead of null. The
            // placeholder shows while loading and the error drawable when the load fails.
            Glide.with(mContext).load(book.cover?.vert ?: "")
                .error(R.drawable.audio_default_cover)
                .placeholder(R.drawable.audio_place_holder_cover)
                .apply(ImageOptions.defaultOptions())
                .into(v)
            helper.setText(R.id.store_item_book_name, book.name)
            helper.setText(R.id.store_item_book_subclass, book.subclassName)
        }
    }
}
