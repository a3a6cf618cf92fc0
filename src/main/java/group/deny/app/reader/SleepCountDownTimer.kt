/*
 * Runs the read-aloud sleep timer, ticking once per second, storing the seconds left in TtsPrefs
 * and showing them in controllerView.dsValueText. When it runs out, it switches the timer toggle
 * off and resets the stored value to 900 seconds. It then stops reading aloud through the callback
 * and hides the bottom bar.
 */
package group.deny.app.reader

import android.os.CountDownTimer
import app.framework.common.ui.reader_group.ReaderActionHandler
import com.evbetor.app.tts.TtsPrefs
import java.util.Formatter

class SleepCountDownTimer(
    private val controllerView: TTSPageControllerView,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        val totalSeconds = millisUntilFinished / 1000
        TtsPrefs.sleepTimerSeconds = totalSeconds.toInt()

        val millisPerHour = 1000 * 60 * 60
        val textView = controllerView.dsValueText
        val formatBuilder: StringBuilder
        val formatter: Formatter
        val displayText: String

        // Above one hour the text shows hours, minutes and seconds, e.g. 3,725,000 ms gives 3725 s
        // shown as 01:02:05. At one hour or less, minutes are not wrapped, so exactly 3,600,000 ms
        // shows 60:00.
        if (millisUntilFinished > millisPerHour) {
            formatBuilder = StringBuilder(11)
            formatter = Formatter(formatBuilder)
            val seconds = totalSeconds % 60
            val minutes = totalSeconds % 3600 / 60
            val hours = totalSeconds % 86400 / 3600

            formatter.format("%1\$02d:%2\$02d:%3\$02d", hours, minutes, seconds)
            displayText = formatter.toString()
            formatter.close()
        } else {
            formatBuilder = StringBuilder(11)
            formatter = Formatter(formatBuilder)
            val seconds = totalSeconds % 60
            val minutes = totalSeconds / 60

            formatter.format("%1\$02d:%2\$02d", minutes, seconds)
            displayText = formatter.toString()
            formatter.close()
        }

        textView.text = displayText
    }

    override fun onFinish() {
        controllerView.mDsTurn.isChecked = false
        TtsPrefs.sleepTimerSeconds = 900
        controllerView.callback?.let { (it as ReaderActionHandler).stopReadAloud() }
        controllerView.hideBottomBar()
    }
}
