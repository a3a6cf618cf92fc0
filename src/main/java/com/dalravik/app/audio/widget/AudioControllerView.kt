/*
 * A bottom panel with two sheets: one for playback speed plus an auto-subscribe checkbox, and one
 * for the sleep timer. Both come from one layout that is inflated and added as the only child.
 * setPanelVisibility shows a sheet and slides it up from below. The radio-group listeners set in
 * onFinishInflate pass each choice to companion extension functions. These save it in
 * AppPreferences and send it through the view model of owner's target, cast to AudioFragment.
 * Radio ids map to speeds, timer values and saved indices by their position in parallel lists.
 */
package com.dalravik.app.audio.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import app.binding2.AudioSettingBinding
import app.binding2.AudioSpeedSettingBinding
import app.binding2.AudioTimingBinding
import app.dispatch.MultiDispatcher
import app.resources.LayoutResource
import app.resources.ViewIds.audio_speed_rb1
import app.resources.ViewIds.audio_speed_rb2
import app.resources.ViewIds.audio_speed_rb3
import app.resources.ViewIds.audio_speed_rb4
import app.resources.ViewIds.timing_cur_chapter
import app.resources.ViewIds.timing_cur_never
import app.resources.ViewIds.timing_min_fifteen
import app.resources.ViewIds.timing_min_five
import app.resources.ViewIds.timing_min_sixty
import app.resources.ViewIds.timing_min_thirty
import app.tasks.AppPreferences
import com.dalravik.app.audio.model.PlaybackState
import com.dalravik.app.audio.ui.AudioFragment
import java.util.Objects

class AudioControllerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Inflated without attaching and then added by hand, so the binding wraps the inflated root
     * itself.
     */
    private val rootBinding = AudioSettingBinding.bind(LayoutInflater.from(context)
                                                               .inflate(LayoutResource.audio_controller_layout, this, false).also {
                                                                   addView(it)
                                                               })

    private val playerSettingBinding by lazy { rootBinding.speedBinding }
    private val playerTimingBinding by lazy { rootBinding.timingBinding }

    /**
     * While this is null, a speed choice does nothing and a timer choice only runs the slide-out
     * animation.
     */
    var owner: MultiDispatcher? = null

    companion object {
        const val DEFAULT_VALUE = 1

        /** A tap on the panel's backdrop (outside both panels) closes it. */
        @JvmStatic
        fun handleClick(view: AudioControllerView) {
            view.isGone = true
        }

        /**
         * Saves the checkbox state after the click under "auto_subscribe", which
         * setPanelVisibility reads back each time the speed sheet opens.
         */
        private fun AudioControllerView.onAutoSubscribeChanged() {
            val enableAutoSubscribe = playerSettingBinding.autoCheckBox.isChecked

            AppPreferences.mPreferences.edit {
                putBoolean("auto_subscribe", enableAutoSubscribe)
            }
        }

        @JvmStatic
        fun AudioControllerView.onSpeedSelected(id: Int) {
            val owner = this.owner
            if (owner != null) {
                val index = speedList.indexOf(id)
                val viewModel = (owner.target as AudioFragment).audioViewModel
                Objects.toString(viewModel.playbackSpeeds.value[index])
                val bundle = bundleOf("playback_speed" to viewModel.playbackSpeeds.value[index])
                viewModel.serviceConnection.sendCommand(bundle, "action_playback_speed")

                AppPreferences.mPreferences.edit {
                    putInt("player_speed", index)
                }
            }
        }

        @JvmStatic
        fun AudioControllerView.onTimerSelected(id: Int) {
            val index = timerList.indexOf(id)
            val owner = this.owner
            if (owner != null) {
                val timerValue = timerValueList[index]
                val fragment = (owner.target as AudioFragment)
                // When the choice matches the fragment's current timer, nothing is sent, but the
                // panel is still hidden.
                if (timerValue != fragment.timerHolder.timerValue) {
                    val viewModel = fragment.audioViewModel
                    val playState = viewModel.playbackStateLiveData.value
                    // With no playback in progress the service is not told, yet the value is still
                    // stored in timerHolder.
                    if (playState != PlaybackState.STATE_NONE) {
                        val bundle = Bundle(0).apply {
                            putLong("EXTRA_TIMER_VALUE", timerValue)
                        }
                        viewModel.serviceConnection.sendCommand(bundle, "ACTION_PLAYER_TIMER")
                    }

                    fragment.timerHolder.timerValue = timerValue
                }
                AudioFragment.requireBinding(fragment).readerAudioControllerView.isGone = true
            }

            // Slides the timer sheet down by its own height; this runs even when owner is null.
            with(playerTimingBinding) {
                ObjectAnimator.ofFloat(this.readerAudioTimingRoot, View.TRANSLATION_Y, 0f, this.readerAudioTimingRoot.height.toFloat()).apply {
                    addListener(AudioAnimatorListener(this@with.readerAudioTimingRoot, 0))
                    start()
                }
            }

        }
    }

    /** The chapter, position and duration the player screen last handed to the panel. */
    var currentChapter: Any? = null
        private set
    var position = 0L
        private set
    var duration = 0L
        private set

    fun setChapter(chapter: Any?) {
        currentChapter = chapter
    }

    fun setProgress(position: Long) {
        this.position = position
    }

    fun setMax(duration: Long) {
        this.duration = duration
    }

    fun show() {
        isGone = false
    }

    fun showPanels(visible: Boolean, timerVisible: Boolean) = setPanelVisibility(visible, timerVisible)

    /** A stop at the end of the chapter uses up the "current chapter" timer, so it goes back to never. */
    fun onPlaybackStopped() = resetTimer()

    /**
     * Maps a timer value back to its radio id using the same values as timerValueList. Any other
     * value, -1 included, selects "never". A change of checked id fires the group listener and so
     * runs onTimerSelected.
     */
    fun setTimerState(timerValue: Long) {
        val toId = when (timerValue) {
            -2020L -> timing_cur_chapter
            3600000L -> timing_min_sixty
            1800000L -> timing_min_thirty
            900000L -> timing_min_fifteen
            300000L -> timing_min_five
            else -> timing_cur_never
        }

        playerTimingBinding.timingGroup.check(toId)
    }

    /**
     * If another id was checked, this fires onTimerSelected with -1 and hides the panel.
     */
    fun resetTimer() {
        playerTimingBinding.timingGroup.check(timing_cur_never)
    }

    /**
     * Both visibility flags are set first. When both are true, only the speed sheet animates,
     * because the when takes its first match. The slide starts at the sheet's current height.
     */
    fun setPanelVisibility(visible: Boolean, timerVisible: Boolean) {
        with(playerSettingBinding) {
            with(this.readerAudioSettingRoot) {
                isGone = !visible
            }
        }

        playerTimingBinding.readerAudioTimingRoot.isGone = !timerVisible

        when {
            visible -> with(playerSettingBinding) {
                with(this.readerAudioSettingRoot) {
                    ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, this.height.toFloat(), 0f).apply {
                        addListener(AudioAnimatorListener(this@with, 1))
                        start()
                    }
                }

                // The defaults are false and DEFAULT_VALUE, which is 1, so speedList[1],
                // audio_speed_rb2, is checked the first time. A changed check fires
                // onSpeedSelected, which sends the saved speed again.
                autoCheckBox.isChecked = AppPreferences.mPreferences.getBoolean("auto_subscribe", false)
                speedGroup.check(speedList[AppPreferences.mPreferences.getInt("player_speed", DEFAULT_VALUE)])
            }
            timerVisible -> with(playerTimingBinding) {
                with(this.readerAudioTimingRoot) {
                    ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, this.height.toFloat(), 0f).apply {
                        addListener(AudioAnimatorListener(this@with, 2))
                        start()
                    }
                }
            }
        }
    }

    /**
     * These lists are matched by index. timerList and timerValueList must stay in the same order,
     * and speedList order must match playbackSpeeds and the saved "player_speed" index.
     */
    private val speedList by lazy {
        listOf(audio_speed_rb1, audio_speed_rb2, audio_speed_rb3, audio_speed_rb4)
    }
    private val timerList by lazy {
        listOf(
            timing_min_five,
            timing_min_fifteen,
            timing_min_thirty,
            timing_min_sixty,
            timing_cur_chapter,
            timing_cur_never,
        )
    }
    private val timerValueList by lazy {
        listOf(300_000L, 900_000L, 1800_000L, 3600_000L, -2020L, -1L)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The empty listeners make each sheet clickable, so a tap inside it is consumed there and
        // does not reach the views behind it.
        playerSettingBinding.readerAudioSettingRoot.setOnClickListener {}
        playerTimingBinding.readerAudioTimingRoot.setOnClickListener {}

        playerTimingBinding.timingGroup.setOnCheckedChangeListener { _, checkedId -> onTimerSelected(checkedId) }
        playerSettingBinding.speedGroup.setOnCheckedChangeListener { _, checkedId -> onSpeedSelected(checkedId) }
        playerSettingBinding.autoCheckBox.setOnClickListener { onAutoSubscribeChanged() }
    }
}

private val AudioSpeedSettingBinding.readerAudioSettingRoot get() = root
private val AudioTimingBinding.readerAudioTimingRoot get() = root
