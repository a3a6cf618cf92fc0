/*
 * Handles taps on the splash screen. Action 0 only asks the activity to move on. Any other action
 * treats the tapped view as a banner whose tag under the splash image id holds an ActOperation. A
 * banner tap first diverts to the section choice screen when the intro should show and the
 * "section_choice" preference is true, which is also the default when unset. Otherwise a non-empty
 * operation URL opens MainActivity with that URL, logs a "splash_click" event carrying the
 * activity's target URL, clears the activity's subscriptions and finishes it.
 */
package com.evbetor.app.ui.splash

import android.content.Intent
import android.view.View
import and.legendnovel.app.R
import and.legendnovel.app.ui.section.SectionChoiceActivity
import com.evbetor.app.ui.MainActivity
import com.evbetor.app.util.AppUtils
import com.telrezo.app.analytics.SensorsAnalytics
import com.elritix.domain.model.ActOperation
import org.json.JSONObject

class SplashClickListener(
    val activity: SplashActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.navigateToNext()
            }

            else -> {
                // A missing tag, or a tag of another type, makes the tap do nothing.
                if (view.getTag(R.id.splash_subject_image) != null && view.getTag(R.id.splash_subject_image) is ActOperation) {

                    if (AppUtils.shouldShowIntro(
                            activity
                        ) && activity.settingsHolder!!.userRepo.localSource.preferences.getBoolean(
                            "section_choice",
                            true
                        )
                    ) {
                        activity.startActivity(
                            Intent(
                                activity,
                                SectionChoiceActivity::class.java
                            )
                        )
                        activity.finish()
                        // Returning here skips the URL handling, so the banner's link is not
                        // passed on when the section choice screen opens.
                        return
                    }

                    val actOperation = view.getTag(R.id.splash_subject_image) as ActOperation
                    // An empty URL leaves the splash screen open and logs nothing.
                    if (actOperation.url.isNotEmpty()) {
                        val intent = Intent(
                            activity,
                            MainActivity::class.java
                        )
                        intent.putExtra("splash_act", actOperation.url)
                        activity.startActivity(intent)
                        val actionUri = activity.targetUrl
                        SensorsAnalytics.trackEvent(
                            "splash_click",
                            JSONObject().apply {
                                put("action_uri", actionUri)
                            }
                        )
                        // The activity's disposables must be non-null here, and its pending
                        // subscriptions are cleared before it finishes.
                        activity.disposables!!.clear()
                        activity.finish()
                    }
                }
            }
        }
    }
}
