/*
 * Turns each TextToSpeech engine passed to accept into a white, centered CheckedTextView showing
 * the engine's label. It appends that view to controllerView.ttsEnginGroup, so one call per engine
 * lays the views out in call order.
 */
package group.deny.app.reader

import and.legendnovel.app.R
import android.speech.tts.TextToSpeech
import android.view.Gravity
import android.widget.CheckedTextView
import android.widget.FrameLayout
import java.util.function.Consumer
import app.dispatch.DensityUtils

class TtsEngineConsumer(
    private val controllerView: TTSPageControllerView
) : Consumer<TextToSpeech.EngineInfo> {

    override fun accept(engine: TextToSpeech.EngineInfo) {
        val engineGroup = controllerView.ttsEnginGroup

        val textView = CheckedTextView(controllerView.context).apply {
            // The view id is the hash of the engine name, so the same engine always gets the same
            // id and its view can be found from the name.
            this.id = engine.name.hashCode()

            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ).apply {
                marginEnd = DensityUtils.dpToPx(6f).toInt()
            }
            this.layoutParams = layoutParams

            setBackgroundResource(R.drawable.menu_selector)
            gravity = Gravity.CENTER

            val horizontalPadding = DensityUtils.dpToPx(16f).toInt()
            val verticalPadding = DensityUtils.dpToPx(4f).toInt()
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

            text = engine.label
            setTextColor(controllerView.resources.getColor(R.color.white))
            textSize = 14f
        }

        engineGroup.addView(textView)
    }
}
