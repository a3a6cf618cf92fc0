/*
 * Applies the page-flip animation picked in a choice dialog: it shows the choice's description in
 * the settings screen, saves it through AppHelper and reports it to analytics.
 */
package com.evbetor.app.ui.setting

import android.content.DialogInterface
import com.evbetor.app.common.config.FlipAnimation
import com.telrezo.app.analytics.SensorsAnalytics
import app.dispatch.AppHelper

class FlipAnimationChoiceListener(
    private val activity: SettingActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val animationArray = FlipAnimation.values()
        // `which` is used as an index into FlipAnimation.values(), so the dialog's items must
        // follow the enum's declaration order.
        val animation = animationArray[which]
        activity.flipValue.value.text = animation.desc
        AppHelper.setFlipAnimation(animation)

        // For example, TRANSLATION_VERTICAL is reported as "Vertical", and any constant not in
        // this map is reported as "no-anim".
        val type = mapOf(
            FlipAnimation.OVERLAY to "Flip",
            FlipAnimation.TRANSLATION to "Shift",
            FlipAnimation.TRANSLATION_VERTICAL to "Vertical"
        )[animation] ?: "no-anim"
        SensorsAnalytics.profileReaderAnim(type)
    }
}
