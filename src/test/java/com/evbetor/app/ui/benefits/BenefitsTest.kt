package com.evbetor.app.ui.benefits

import and.legendnovel.app.R
import android.view.View
import com.evbetor.app.injection.AppInjector
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens
import java.io.File

/** Leaving the main screen while rewards wait: the exit dialog's hint opens the benefits list, where a finished task is claimed. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BenefitsTest {

    private val tips = "Read this week's reading tips"

    @Test
    fun theExitDialogsHintOpensTheBenefitsWhereAFinishedTaskIsClaimed() {
        val userId = Replacement.signIn()
        val benefits = openBenefitsFromTheExitDialog(userId)
        Screens.savePng(benefits, File("target/screens/BenefitsTest-list.png"))
        claimTheTipsReward(benefits, userId)
    }

    /** The list's view is taken down and built again (as when its screen comes back): a claim still answers. */
    @Test
    fun aClaimAfterTheListsViewIsRebuiltStillAnswers() {
        val userId = Replacement.signIn()
        val benefits = openBenefitsFromTheExitDialog(userId)
        val list = benefits.supportFragmentManager.fragments.filterIsInstance<BenefitsFragment>().single()
        benefits.supportFragmentManager.beginTransaction().detach(list).commitNow()
        benefits.supportFragmentManager.beginTransaction().attach(list).commitNow()
        Replacement.waitUntil { Screens.find(benefits.window.decorView, tips) != null }
        claimTheTipsReward(benefits, userId)
    }

    /** With the tips task done, leaving the main screen and following the exit dialog's hint to the benefits list. */
    private fun openBenefitsFromTheExitDialog(userId: Int): BenefitsActivity {
        Replacement.account(userId).checkIns.clear()
        Replacement.account(userId).tasksDone.removeAll(listOf(4, -4))
        // the tips task is done: its page was visited (as the missions screen reports it)
        AppInjector.provideBenefitsRepository().finishTask(4).blockingGet()
        val main = Screens.main("user")
        Replacement.waitUntil { Screens.texts(main).contains(Replacement.user(userId).nick) }

        main.onBackPressed()
        Screens.idle()
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        Screens.savePng(dialog, File("target/screens/BenefitsTest-exit.png"))
        Screens.tap(dialog, main.getString(R.string.exit_benefits_hint))
        val benefits = Screens.next() as BenefitsActivity
        Replacement.waitUntil { Screens.find(benefits.window.decorView, tips) != null }
        return benefits
    }

    /** Claiming the tips reward: the success toast, five premium more, and the row reads "received". */
    private fun claimTheTipsReward(benefits: BenefitsActivity, userId: Int) {
        val premium = Replacement.user(userId).premium
        val row = Screens.textView(benefits, tips).parent.parent as View
        Screens.tap(row, benefits.getString(R.string.benefits_accomplish))
        Replacement.waitUntil { ShadowToast.getTextOfLatestToast() == benefits.getString(R.string.benefits_success) }
        assertEquals(premium + 5, Replacement.user(userId).premium)
        // the list reloads after the claim (hidden while it loads), so the row is looked up again each time
        Replacement.waitUntil {
            Screens.find(benefits.window.decorView, tips)?.let { Screens.texts(it.parent.parent as View) }
                ?.contains(benefits.getString(R.string.benefits_received)) == true
        }
    }
}
