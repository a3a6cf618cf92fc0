package app.framework.common.ui.reader_group

import android.content.SharedPreferences
import app.dispatch.DensityUtils
import group.deny.app.reader.model.FormatFont
import group.deny.reader.config.ReaderOption

/**
 * Applies the text size picked in the font guide to the reader's options, as the settings panel's
 * preset boxes do, and shows the pick in the panel.
 */
internal class FontGuideSelectListener(
    private val option: ReaderOption?,
    private val fragment: WelvaNoFragment,
    private val preferences: SharedPreferences,
) : (FormatFont) -> Unit {
    override fun invoke(font: FormatFont) {
        val config = option ?: return
        val context = fragment.requireContext()
        config.primaryFontSize = DensityUtils.sp2px(context, font.fontSize.toFloat()).toInt()
        config.lineSpaceExtra = DensityUtils.dp2px(font.lineSpacing.toFloat()).toInt()
        config.paragraphSpaceExtra = DensityUtils.dp2px(font.paragraphSpacing.toFloat()).toInt()
        config.dispatchChanges()
        preferences.edit().putBoolean("font_custom", false).apply()
        fragment.mBinding.readerController.setupFormatFont(config)
    }
}
