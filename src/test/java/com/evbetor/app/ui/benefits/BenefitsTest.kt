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

    @Test
    fun theExitDialogsHintOpensTheBenefitsWhereAFinishedTaskIsClaimed() {
        val userId = Replacement.signIn()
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
        val tips = "Read this week's reading tips"
        Replacement.waitUntil { Screens.find(benefits.window.decorView, tips) != null }
        Screens.savePng(benefits, File("target/screens/BenefitsTest-list.png"))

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
