/*
 * Shows a small floating playback controller over the current activity and keeps it in sync with
 * an `AudioClient`. `onCreate` inflates the layout and adds it straight to the activity's decor
 * view, because this fragment supplies no view of its own. It then reads the current book, chapter
 * and position, reuses or creates the client, and asks `BookAudioDataProvider` to fetch the
 * chapter audio. Two `PlayerStateObserver` instances watch the client's metadata and playback
 * state, and while playback runs they drive `ProgressUpdater` on the shared main-thread `handler`.
 * `dismiss` reverses all of this; the view fields are nullable, so callbacks that arrive after it
 * become no-ops through safe calls.
 */
package com.dalravik.app.audio.ui

import android.animation.ObjectAnimator
import android.content.ComponentName
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.PlaybackStateCompat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.dalravik.app.audio.client.AudioClient
import com.dalravik.app.audio.client.AudioClientDefaults.Companion.EMPTY_PLAYBACK_STATE
import com.dalravik.app.audio.service.BookAudioDataProvider
import com.dalravik.app.audio.service.ReaderAudioService
import com.github.lzyzsd.circleprogress.DonutProgress
import de.hdodenhof.circleimageview.CircleImageView
import app.dispatch.DensityUtils
import app.resources.LayoutResource
import app.resources.ViewIds
import app.audio.getBookAudioInfo
import app.tasks.AppPreferences.mPreferences
import app.audio.CurrentAudioUser as BitmaskUtils

class AudioDialog : Fragment() {
    /**
     * Created by the playback observer when playback starts, and cancelled by `cancelAnimations`.
     */
    var coverAnimator: ObjectAnimator? = null
    var loadingAnimator: ObjectAnimator? = null
    var coverImage: CircleImageView? = null
    var loadingImage: AppCompatImageView? = null
    var progressView: DonutProgress? = null
    var loadingContainer: FrameLayout? = null
    var controllerBackground: LinearLayoutCompat? = null
    var rootView: View? = null
    var playButton: ImageView? = null
    var client: AudioClient? = null
    /**
     * Assigned in `onCreate`; the click listeners read it, so it must be set before any listener
     * is attached.
     */
    lateinit var bookAudioDataProvider: BookAudioDataProvider
    /**
     * Written by the metadata observer; the cover and the progress maximum are refreshed only when
     * the incoming media id differs from this value.
     */
    var currentMediaId: String = ""
    /**
     * Mode 0 watches metadata and mode 1 watches playback state; they are kept as fields so the
     * same instances can be passed to `removeObserver`.
     */
    val metadataObserver = PlayerStateObserver(this, 0)
    val playbackObserver = PlayerStateObserver(this, 1)
    /**
     * Shared with `ProgressUpdater` and the playback observer; clearing it stops the progress
     * loop.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * `ProgressUpdater` reposts itself only while this is true; the playback observer clears it
     * for none and paused states.
     */
    var isProgressActive = true
    /**
     * Latest snapshot from the playback observer; `ProgressUpdater` extrapolates the position from
     * it.
     */
    var playbackState: PlaybackStateCompat = EMPTY_PLAYBACK_STATE
    val progressUpdater = ProgressUpdater(this)

    /**
     * Tears down in order: detach the floating view, stop animations before dropping their
     * references, remove the fragment, unregister observers, then drop pending progress ticks. The
     * client itself is not disconnected here; the close listener does that before calling this.
     */
    fun dismiss() {
        rootView?.let { view ->
            (requireActivity().window.decorView as ViewGroup).run {
                removeView(view)
            }
        }

        cancelAnimations()
        coverImage?.clearAnimation()
        loadingImage?.clearAnimation()
        coverAnimator = null
        loadingAnimator = null
        coverImage = null
        loadingImage = null
        progressView = null
        loadingContainer = null
        controllerBackground = null
        playButton = null
        rootView = null

        // `commitAllowingStateLoss` avoids the exception a plain commit throws once the activity's
        // state has been saved.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        client?.playbackState?.removeObserver(playbackObserver)
        client?.metadata?.removeObserver(metadataObserver)
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Only cancels animators that are running; the references remain, so callers either null them
     * or overwrite them with new animators.
     */
    fun cancelAnimations() {
        loadingAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }

        coverAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bookAudioDataProvider = BookAudioDataProvider.getInstance()
        // The layout is inflated without a parent, so the decor view can apply the layout params
        // given below.
        rootView = LayoutInflater.from(requireContext()).inflate(LayoutResource.audio_dialog, null, false)

        // The controller floats over the activity's decor view.
        (requireActivity().window.decorView as ViewGroup).let { decorView ->
            decorView.addView(
                rootView, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply { gravity = Gravity.BOTTOM or Gravity.END
                // A bottom margin of 120 dp, converted to pixels, pins the controller above the
                // bottom-end corner.
                bottomMargin = DensityUtils.dpToPx(120).toInt()
                })
        }

        playButton = rootView?.findViewById(ViewIds.ib_player_controller_play)
        progressView = rootView?.findViewById(ViewIds.player_controller_progress)
        loadingImage = rootView?.findViewById(ViewIds.iv_loading)
        loadingContainer = rootView?.findViewById(ViewIds.fl_loading)
        controllerBackground = rootView?.findViewById(ViewIds.ll_bg)
        coverImage = rootView?.findViewById(ViewIds.iv_player_controller_book_cover)
        rootView?.findViewById<View?>(ViewIds.ib_player_controller_close)?.setOnClickListener(PlayerClickListener(this, 1))

        // `getBookAudioInfo` yields a triple of book id, chapter id and position; it is called
        // once for each part.
        val bitmask = BitmaskUtils.currentBitmask()
        val bookId = bitmask.getBookAudioInfo().first
        val chapterId = bitmask.getBookAudioInfo().second
        val position = bitmask.getBookAudioInfo().third
        // The provider's ids are set here so the statistics report in `PlayerClickListener` reads
        // the current book and chapter.
        bookAudioDataProvider.apply {
            this.bookId = bookId
            this.chapterId = chapterId
        }
        // An existing client instance is reused; otherwise the pool builds one for
        // `ReaderAudioService`, with the book id and the stored voice (default 1) as extras.
        if (AudioClient.instance == null) {
            val pool = AudioClient.pool
            val applicationContext = requireActivity().applicationContext
            val componentName = ComponentName(requireActivity().applicationContext, ReaderAudioService::class.java)
            val bundleOf = bundleOf("extra_book_id" to bookId, "extra_audio_type" to mPreferences.getInt("player_voice", 1))
            client = pool.getAudioClient(applicationContext, componentName, bundleOf)
        } else {
            client = AudioClient.instance
        }
        // The position is narrowed to Int. The first callback starts playback through the
        // transport controls, and the second does nothing.
        bookAudioDataProvider.fetchChapterAudio(bookId, chapterId, mPreferences.getInt("player_voice", 1), position.toInt(), { client?.transportControls2?.play() }, {})

        client?.timingTimeout?.postValue(false)
        // `observeForever` is not tied to a lifecycle, so both observers must be removed
        // explicitly in `dismiss` and `onDestroy`.
        client?.metadata?.observeForever(metadataObserver)
        client?.playbackState?.observeForever(playbackObserver)
        playButton?.setOnClickListener(PlayerClickListener(this, 0))
        // Mode 2 falls into the listener's else branch, which sends a statistics report.
        loadingContainer?.setOnClickListener(PlayerClickListener(this, 2))
    }

    /**
     * Only the observers are removed here; removing ones `dismiss` already removed has no effect.
     * The floating view and handler callbacks are cleared only by `dismiss`.
     */
    override fun onDestroy() {
        client?.playbackState?.removeObserver(playbackObserver)
        client?.metadata?.removeObserver(metadataObserver)
        super.onDestroy()
    }

}
