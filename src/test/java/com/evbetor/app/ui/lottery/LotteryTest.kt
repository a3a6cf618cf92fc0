package com.evbetor.app.ui.lottery

import and.legendnovel.app.R
import and.legendnovel.app.ui.actcenter.ActCenterActivity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens
import java.io.File
import java.time.LocalDate
import java.time.ZoneOffset

/** The daily draw, reached from the events centre's event: a card picked wins a stored prize, once a day. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LotteryTest {

    /** The account tab's events centre, its draw event, the draw page once loaded. */
    private fun openLottery(): LotteryActivity {
        val main = Screens.main("user")
        main.findViewById<View>(R.id.account_center_act_center).performClick()
        val events = Screens.next() as ActCenterActivity
        // the draw's event is the third: the reader scrolls to it
        Replacement.waitUntil { events.findViewById<RecyclerView>(R.id.act_center_list_view).adapter!!.itemCount >= 3 }
        events.findViewById<RecyclerView>(R.id.act_center_list_view).scrollToPosition(2)
        Replacement.waitUntil { Screens.find(events.window.decorView, "Daily Lucky Draw") != null }
        Screens.tap(events, "Daily Lucky Draw")
        val lottery = Screens.next() as LotteryActivity
        Replacement.waitUntil { Screens.texts(lottery).contains(lottery.getString(R.string.status_text_check_in)) }
        return lottery
    }

    @Test
    fun aCardDrawnWinsItsPrizeOnceADay() {
        val userId = Replacement.signIn()
        val lottery = openLottery()
        Screens.savePng(lottery, File("target/screens/LotteryTest-page.png"))

        val premium = Replacement.user(userId).premium
        Screens.tap(lottery, lottery.getString(R.string.lottery_draw))
        val dialog = lottery.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        val cards = dialog.requireView().findViewById<android.view.ViewGroup>(R.id.lottery_flip_parent)
        Screens.tap(cards.getChildAt(2))
        val today = LocalDate.now(ZoneOffset.UTC).toString()
        Replacement.waitUntil { Replacement.account(userId).lotteryDraws.containsKey(today) }
        val won = Replacement.account(userId).lotteryDraws[today]!!
        // the cards turn over, gather, and the prize shows
        Screens.idle(java.time.Duration.ofSeconds(4))
        Replacement.waitUntil { Screens.texts(dialog.requireView()).contains("You won $won premium") }
        Screens.savePng(dialog.requireDialog().window!!.decorView, File("target/screens/LotteryTest-won.png"))
        assertEquals(premium + won, Replacement.user(userId).premium)
        Screens.tap(dialog.requireView(), lottery.getString(R.string.lottery_flip_submit))

        // a second draw the same day is refused, and nothing more is won
        Screens.tap(lottery, lottery.getString(R.string.lottery_draw))
        val again = lottery.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        Screens.tap(again.requireView().findViewById<android.view.ViewGroup>(R.id.lottery_flip_parent).getChildAt(0))
        Replacement.waitUntil { ShadowToast.getTextOfLatestToast()?.contains("already drawn today") == true }
        assertTrue(Replacement.account(userId).lotteryDraws.size == 1)
        assertEquals(premium + won, Replacement.user(userId).premium)
    }

    @Test
    fun backLeavesTheDrawDialogOpenAndItsCloseShutsIt() {
        // not the reader whose draw the other case makes: a day drawn leaves Draw disabled
        Replacement.signIn("shelf@example.com", "shelf456")
        val lottery = openLottery()
        Screens.tap(lottery, lottery.getString(R.string.lottery_draw))
        val dialog = lottery.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        dialog.requireDialog().onBackPressed()
        Screens.idle()
        assertTrue(dialog.isAdded && dialog.requireDialog().isShowing)
        Screens.tap(dialog.requireView(), lottery.getString(R.string.close))
        assertTrue(lottery.supportFragmentManager.fragments.none { it is DialogFragment })
    }
}
