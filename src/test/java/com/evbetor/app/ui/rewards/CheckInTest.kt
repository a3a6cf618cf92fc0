package com.evbetor.app.ui.rewards

import and.legendnovel.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.AppTestRunner
import org.robolectric.shadows.ShadowToast
import testsupport.Replacement
import testsupport.Screens
import java.time.LocalDate
import java.time.ZoneOffset

@RunWith(AppTestRunner::class)
class CheckInTest {
    private var userId = 0

    @Before
    fun signIn() {
        userId = Replacement.signIn()
        Replacement.account(userId).checkIns.clear()
    }

    /**
     * The check-in card's button, in the mission list once the page has loaded (the screen's layout
     * holds another view of that id, outside the list, from the start).
     */
    private fun signButton(activity: RewardsActivity): android.view.View? =
        activity.findViewById<android.view.View>(R.id.mission_list).findViewById(R.id.welfare_sign_button)

    private fun openMissions(): RewardsActivity {
        val activity = Screens.start(RewardsActivity::class.java)
        Replacement.waitUntil { signButton(activity) != null }
        return activity
    }

    @Test
    fun aCheckInFromTheMissionsScreenIsStored() {
        val activity = openMissions()
        val premium = Replacement.user(userId).premium
        signButton(activity)!!.performClick()
        val today = LocalDate.now(ZoneOffset.UTC).toString()
        Replacement.waitUntil { Replacement.account(userId).checkIns.contains(today) }
        assertEquals(premium + 5, Replacement.user(userId).premium)
    }

    @Test
    fun aSecondCheckInTheSameDayIsRefused() {
        val activity = openMissions()
        signButton(activity)!!.performClick()
        Replacement.waitUntil { Replacement.account(userId).checkIns.size == 1 }
        val premium = Replacement.user(userId).premium
        signButton(activity)!!.performClick()
        Replacement.waitUntil { ShadowToast.getTextOfLatestToast()?.contains("already checked in") == true }
        assertEquals(1, Replacement.account(userId).checkIns.size)
        assertTrue(Replacement.user(userId).premium == premium)
    }
}
