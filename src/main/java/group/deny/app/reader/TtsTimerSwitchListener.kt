/*
 * Reacts to the sleep-timer switch. Turning it on shows the time group, stores 900 seconds and
 * restarts the countdown; turning it off hides the group, stores 0 and cancels any running timer.
 */
package group.deny.app.reader

import android.view.View
import android.widget.CompoundButton
import com.evbetor.app.tts.TtsPrefs
import com.telrezo.app.analytics.SensorsAnalytics

class TtsTimerSwitchListener(
    private val controllerView: TTSPageControllerView
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        controllerView.callback?.let {
            // The analytics event is sent only while a callback is attached.
            SensorsAnalytics.trackListenSettings("timing", if (isChecked) "开启" else "关闭")
        }

        if (isChecked) {
            controllerView.mDsTimeGroup.visibility = View.VISIBLE
            TtsPrefs.sleepTimerSeconds = 900
            controllerView.restartCountdown()
        } else {
            controllerView.mDsTimeGroup.visibility = View.GONE
            TtsPrefs.sleepTimerSeconds = 0
            controllerView.countDownTimer?.cancel()
        }
    }
}
