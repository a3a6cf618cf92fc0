/*
 * Shows MissionFragment as the rewards screen's whole content and forwards the back button to it.
 * onCreate adds the fragment under the tag "MissionFragment", and onBackPressed looks it up by
 * that same tag.
 */
package com.evbetor.app.ui.rewards

import android.os.Bundle
import com.evbetor.app.util.FragmentAndKeyHelpers
import com.evbetor.app.BaseActivity
import com.evbetor.app.ui.rewards.mission.MissionFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

@SensorsDataIgnoreTrackAppViewScreen
class RewardsActivity : BaseActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onBackPressed() {
        // The non-null cast throws if no fragment carries this tag, so the tag must match the one
        // used in onCreate.
        val missionFragment = supportFragmentManager.findFragmentByTag("MissionFragment") as MissionFragment
        // The fragment handles back first. The activity's default back handling runs only when the
        // fragment returns false.
        if (!missionFragment.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would create a second copy.
        if (savedInstanceState != null) return
        // Host the mission page as the activity's content.
        val transaction = FragmentAndKeyHelpers.beginTransaction(supportFragmentManager, supportFragmentManager)
        transaction.replace(android.R.id.content, MissionFragment(), "MissionFragment")
        transaction.commit()
    }
}
