/*
 * Bottom panel of read-aloud controls for the reader: speech rate, engine choice, a sleep timer
 * adjusted in 300-second steps, and a stop button. onFinishInflate must run first, because it
 * binds every lateinit view and attaches the listeners. show and hideBottomBar slide the bar in
 * and out, set or clear FLAG_VISIBLE in stateFlags, and switch the callback's immersive mode. Taps
 * go through onClick, which writes TtsPrefs.sleepDurationSeconds and replaces the single
 * SleepCountDownTimer. Detaching cancels that timer and drops the callback.
 */
package group.deny.app.reader

import and.legendnovel.app.R

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar
import app.framework.common.ui.reader_group.VisibilityOnEndListener
import androidx.core.animation.doOnEnd
import androidx.constraintlayout.widget.Group

import app.framework.common.ui.reader_group.ReaderActionHandler

import com.dalravik.app.audio.ui.AudioSeekBarListener
import com.evbetor.app.tts.TtsPrefs
import com.evbetor.app.util.AppUtils

import elritix.io.component.widget.RadioGroupLayout

class TTSPageControllerView(
    context: Context,
    attrs: AttributeSet
) : RelativeLayout(context, attrs), View.OnClickListener {

    /**
     * The setter gets a different JVM name so it does not clash with the explicit setCallback
     * method, which has the same signature.
     */
    @set:JvmName("callbackValue")
    var callback: ReaderSettings? = null
    /**
     * Bit field where FLAG_VISIBLE (1) is set by show and cleared by hideBottomBar.
     */
    var stateFlags = FLAG_NONE
    /** 0 while the panel is hidden (the state flags under the name the reader reads). */
    val displayState: Int get() = stateFlags
    var lastClickedId = 0
    /**
     * At most one timer is kept, because restartCountdown cancels the old one before creating a
     * new one.
     */
    var countDownTimer: SleepCountDownTimer? = null
    lateinit var mSpeedValue: AppCompatSeekBar
    lateinit var mDsTurn: CheckBox
    lateinit var ttsEnginGroup: RadioGroupLayout
    lateinit var stopListenText: TextView
    lateinit var settingText: TextView
    lateinit var dsReduceText: TextView
    lateinit var dsAddText: TextView
    lateinit var dsValueText: TextView
    lateinit var dsGroup: Group
    val mDsTimeGroup: Group get() = dsGroup
    lateinit var mBottomBar: View
    val FLAG_VISIBLE = 1
    val hideRunnable = ReaderLayoutRunnable(this, 2)

    /**
     * Clears only the visible bit, leaving any other bits unchanged.
     */
    fun hideBottomBar() {
        stateFlags = stateFlags and FLAG_VISIBLE.inv()
        val animatorSet = AnimatorSet().also {
            it.addListener(VisibilityOnEndListener(this, 8))
            // Put away, the panel leaves the reader's read-aloud bar (pause, resume) in its place.
            it.doOnEnd { callback?.setImmersiveMode(false) }
        }
        mBottomBar.apply {
            val start = translationY
            // Animating to the bar's own measured height moves it fully below its resting
            // position; show animates it back to 0.
            val end = measuredHeight.toFloat()
            animatorSet.playTogether(
                ObjectAnimator.ofFloat(
                    this,
                    "translationY",
                    start,
                    end
                )
            )
        }
        animatorSet.duration = 300
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.start()
    }

    fun restartCountdown() {
        // The old timer is cancelled first so that two timers never run at once.
        val ccdt = countDownTimer
        if (ccdt != null) {
            ccdt.cancel()
        }
        // The duration is converted to milliseconds, so 1800 seconds becomes 1800000.
        val countDownInterval = TtsPrefs.sleepDurationSeconds * 1000L
        countDownTimer = SleepCountDownTimer(this, countDownInterval)
            .also {
                it.start()
            }
    }

    fun show() {
        val callback = callback
        // Immersive mode is requested before the panel becomes visible, the reverse of
        // hideBottomBar, which leaves it at the end of the slide-out.
        callback?.setImmersiveMode(true)

        setVisibility(View.VISIBLE)

        val tmp: Int = TtsPrefs.sleepDurationSeconds
        // These bounds match onClick: reduce needs more than 300 seconds and add needs less than
        // 6900, so a value of 6900 leaves only reduce enabled.
        dsReduceText.setEnabled(tmp > 300)
        dsAddText.setEnabled(tmp < 6900)

        stateFlags = stateFlags or FLAG_VISIBLE

        val animatorSet = AnimatorSet()
        mBottomBar.apply {
            animatorSet.playTogether(
                ObjectAnimator.ofFloat(
                    this,
                    "translationY",
                    translationY,
                    0f
                )
            )
        }
        animatorSet.duration = 300
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.start()
    }

    /**
     * Children still receive the event, but returning true always consumes it, so touches on the
     * panel never fall through to the reader underneath.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        super.dispatchTouchEvent(ev)
        return true
    }

    override fun onClick(v: View) {
        val id = v.id
        // Ignore a repeated tap on the same control
        if (lastClickedId > 0 && lastClickedId == id) {
            return
        }
        lastClickedId = id
        // Posted on every accepted tap, including the branches that return early below.
        postDelayed(hideRunnable, 300)
        when (id) {
            R.id.tts_controller_stop -> {
                hideBottomBar()
                mDsTurn.isChecked = false
                callback?.stopReadAloud()
                return
            }
            R.id.tts_ds_controller_add -> {
                val current = TtsPrefs.sleepDurationSeconds
                val target = current + 300
                // Going from 6600 to 6900 is accepted and then disables add; the next tap would
                // reach 7200, so it is refused here.
                if (target >= 7200) {
                    dsAddText.isEnabled = false
                    return
                }
                dsReduceText.isEnabled = true
                TtsPrefs.sleepDurationSeconds = target
                dsAddText.isEnabled = target < 6900
                restartCountdown()
            }
            R.id.tts_ds_controller_reduce -> {
                val current = TtsPrefs.sleepDurationSeconds
                // The floor is 300 seconds, so 600 steps down to 300 and reduce is then disabled.
                if (current <= 300) {
                    dsReduceText.isEnabled = false
                    return
                }
                dsAddText.isEnabled = true
                val target = current - 300
                TtsPrefs.sleepDurationSeconds = target
                dsReduceText.isEnabled = target > 300
                restartCountdown()
            }
            R.id.tts_engine_tip -> {
                // Returns early when there is no callback or it has no fragment.
                val fragment = (callback as ReaderActionHandler?)?.fragment ?: return
                try {
                    fragment.startActivity(Intent().apply {
                        action = "com.android.settings.TTS_SETTINGS"
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    })
                } catch (e: Throwable) {
                    AppUtils.showToast(
                        fragment.requireContext(),
                        fragment.getString(R.string.tip_cannot_jump_setting_page)
                    )
                }
                return
            }
        }
    }

    override fun onDetachedFromWindow() {
        mBottomBar.clearAnimation()
        super.onDetachedFromWindow()

        // Cancelling stops the countdown from firing after the view is gone, and clearing the
        // callback drops the reference to the reader.
        countDownTimer?.cancel()
        callback = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        mSpeedValue = findViewById(R.id.tts_controller_progress)
        mDsTurn = findViewById(R.id.tts_ds_controller_check)
        ttsEnginGroup = findViewById(R.id.tts_engin_radio_group)
        stopListenText = findViewById(R.id.tts_controller_stop)
        val engineTip: TextView = findViewById(R.id.tts_engine_tip)
        dsReduceText = findViewById(R.id.tts_ds_controller_reduce)
        dsAddText = findViewById(R.id.tts_ds_controller_add)
        dsValueText = findViewById(R.id.tts_ds_controller_value)
        dsGroup = findViewById(R.id.tts_ds_group)
        mBottomBar = findViewById(R.id.tts_controller_bottom_bar)
        settingText = engineTip
        SpannableStringBuilder(context.getString(R.string.reader_listen_control_voice_info))
            .also {
                val colorSpan = ForegroundColorSpan(context.getColor(R.color.colorAccent))
                // Colours the characters at indices 2 to 5, so the string resource must be at
                // least 6 characters long or setSpan throws.
                it.setSpan(colorSpan, 2, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                settingText.setText(it)
            }
        mSpeedValue.progress = TtsPrefs.speechRate
        // Both buttons start enabled; show narrows them to the current duration.
        dsReduceText.isEnabled = true
        dsAddText.isEnabled = true
        // With an empty engine list the radio group keeps its inflated children and nothing is
        // checked.
        if (TtsPrefs.sysEngines.isNotEmpty()) {
            ttsEnginGroup.removeAllViews()
            TtsPrefs.sysEngines.forEach(TtsEngineConsumer(this))
            // checkIndex is a position in sysEngines used as a child position in the group, so it
            // points to the right button only if each engine added one child in order.
            val checkIndex = AppUtils.indexOfFirst(TtsPrefs.sysEngines) {
                it.name == TtsPrefs.engineName
            }
            // A saved engine name that matches no engine gives -1 and leaves the selection
            // unchanged.
            if (checkIndex >= 0) {
                ttsEnginGroup.setChecked(ttsEnginGroup.getChildAt(checkIndex).id)
            }
        }
        dsReduceText.setOnClickListener(this)
        dsAddText.setOnClickListener(this)
        settingText.setOnClickListener(this)
        stopListenText.setOnClickListener(this)
        mSpeedValue.setOnSeekBarChangeListener(AudioSeekBarListener(this, 1))
        mDsTurn.setOnCheckedChangeListener(TtsTimerSwitchListener(this))
        ttsEnginGroup.setOnCheckedChangeListener(ReaderRadioGroupListener(this, 3))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_UP on the panel itself, outside any child that consumes it, closes the bar;
        // other actions get the default handling.
        return if (event.action == MotionEvent.ACTION_UP) {
            hideBottomBar()
            true
        } else {
            super.onTouchEvent(event)
        }
    }

    fun setCallback(callback: ReaderSettings?) {
        this.callback = callback
    }

    companion object {
        const val FLAG_NONE = 0
    }
}
