package com.evbetor.app.ui.rewards

import and.legendnovel.app.R
import android.Manifest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.AppTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.Replacement
import testsupport.Screens
import java.io.File
import java.time.LocalDate
import java.time.ZoneOffset

/** The rewards screen from the Me tab: check-in (once a day) and missions (go, then claim). */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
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
    private fun signButton(activity: RewardsActivity): View? =
        activity.findViewById<View>(R.id.mission_list).findViewById(R.id.welfare_sign_button)

    /** The Me tab's rewards row opens the screen; answers its controller, to pause and resume it. */
    private fun openMissions(): ActivityController<RewardsActivity> {
        Screens.main("user").findViewById<View>(R.id.account_center_benefits).performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val controller = Robolectric.buildActivity(RewardsActivity::class.java, intent).setup()
        Replacement.waitUntil { signButton(controller.get()) != null }
        return controller
    }

    @Test
    fun aCheckInFromTheMissionsScreenIsStored() {
        val activity = openMissions().get()
        Screens.savePng(activity, File("target/screens/CheckInTest-missions.png"))
        val premium = Replacement.user(userId).premium
        signButton(activity)!!.performClick()
        val today = LocalDate.now(ZoneOffset.UTC).toString()
        Replacement.waitUntil { Replacement.account(userId).checkIns.contains(today) }
        Replacement.waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.lottery_success) }
        assertEquals(premium + 5, Replacement.user(userId).premium)
        // the success dialog with its recommended books fits the screen, down to its button
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        Replacement.waitUntil { (dialog.findViewById<RecyclerView>(R.id.dialog_recommend_list)?.childCount ?: 0) > 0 }
        Screens.idle()
        Screens.savePng(dialog, File("target/screens/CheckInTest-dialog.png"))
        val button = Screens.textView(dialog, activity.getString(R.string.lottery_flip_submit))
        val at = IntArray(2).also { button.getLocationOnScreen(it) }
        assertTrue(at[1] + button.height <= activity.resources.displayMetrics.heightPixels)
        // a tap turns the reminder switch on; Got it then closes the dialog and asks for the calendar
        val switch = dialog.findViewById<View>(R.id.dialog_sign_notify_switch)
        Screens.tap(switch)
        assertTrue(switch.isSelected)
        Screens.tap(button)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        val asked = shadowOf(activity).lastRequestedPermission.requestedPermissions.toList()
        assertEquals(listOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR), asked)
    }

    @Test
    fun aSecondCheckInTheSameDayIsRefused() {
        val activity = openMissions().get()
        signButton(activity)!!.performClick()
        Replacement.waitUntil { Replacement.account(userId).checkIns.size == 1 }
        val premium = Replacement.user(userId).premium
        signButton(activity)!!.performClick()
        Replacement.waitUntil { ShadowToast.getTextOfLatestToast()?.contains("already checked in") == true }
        assertEquals(1, Replacement.account(userId).checkIns.size)
        assertTrue(Replacement.user(userId).premium == premium)
    }

    /** A page task: Go opens its page, the time spent there finishes it, and Claim pays its reward. */
    @Test
    fun aMissionIsDoneOnItsPageThenClaimed() {
        Replacement.account(userId).tasksDone.removeAll(listOf(4, -4))
        val controller = openMissions()
        val activity = controller.get()
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mission_list)
        fun row() = Screens.textView(list, "Read this week's reading tips").parent as View
        // the daily tasks are the last group: the reader scrolls down to them
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        Replacement.waitUntil { Screens.find(list, "Read this week's reading tips") != null }
        Screens.tap(row().findViewById<View>(R.id.item_benefits_action))
        assertTrue(Screens.nextAsked().orEmpty().endsWith("ExternalWebActivity"))
        controller.pause()
        Thread.sleep(3_100)
        controller.resume()
        val claim = activity.getString(R.string.benefits_accomplish)
        Replacement.waitUntil { Screens.texts(row()).contains(claim) }
        Screens.savePng(activity, File("target/screens/CheckInTest-claim.png"))
        val premium = Replacement.user(userId).premium
        Screens.tap(row(), claim)
        Replacement.waitUntil { Screens.texts(row()).contains(activity.getString(R.string.benefits_received)) }
        assertEquals(premium + 5, Replacement.user(userId).premium)
    }
}
