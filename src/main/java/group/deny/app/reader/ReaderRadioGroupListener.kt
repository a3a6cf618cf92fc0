package group.deny.app.reader

import android.preference.PreferenceManager
import app.dispatch.AppHelper
import app.framework.common.ui.reader_group.ReaderActionHandler
import com.evbetor.app.common.config.FlipAnimation
import com.evbetor.app.tts.TtsPrefs
import elritix.io.component.widget.RadioGroupLayout

/**
 * The app's choice listeners of the reader's radio groups. Kind 2: the page-turn animation (the
 * group's children follow FlipAnimation's order); it is saved and handed to the page view. Kind 3:
 * the read-aloud engine, whose entry id is its name's hash (see TtsEngineConsumer); it is saved and
 * used when reading starts next.
 */
class ReaderRadioGroupListener(private val owner: Any, private val kind: Int) : RadioGroupLayout.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroupLayout, id: Int) {
        when (kind) {
            2 -> {
                val view = owner as LegendPageControllerView
                val index = group.indexOfChild(group.findViewById(id))
                if (index < 0 || index >= FlipAnimation.values().size) return
                val animation = FlipAnimation.values()[index]
                AppHelper.setFlipAnimation(animation)
                val callback = view.mCallback ?: return
                (callback as ReaderActionHandler).fragment.mBinding.readerPageView.setAnimatorRender(animation.ordinal)
            }
            else -> {
                val view = owner as TTSPageControllerView
                val engine = TtsPrefs.sysEngines.firstOrNull { it.name.hashCode() == id } ?: return
                PreferenceManager.getDefaultSharedPreferences(view.context).edit()
                    .putString("appTtsEngine", engine.name)
                    .apply()
            }
        }
    }
}
