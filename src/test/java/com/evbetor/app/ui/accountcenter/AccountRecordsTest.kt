package com.evbetor.app.ui.accountcenter

import and.legendnovel.app.R
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.ui.rewards.RewardsActivity
import com.evbetor.app.ui.accountcenter.record.RecordActivity
import com.evbetor.app.ui.payment.log.PaymentLogActivity
import com.evbetor.app.ui.payment.premium.PremiumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens
import java.io.File

/** The account's record screens list what the server keeps: top-ups, premium got from a check-in and a mission, gifts given. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AccountRecordsTest {
    private var userId = 0
    private val now = System.currentTimeMillis() / 1000
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        userId = Replacement.signIn()
    }

    @Test
    fun theTopUpHistoryListsThePaidOrders() {
        // A paid order as the server keeps it once the store's purchase is verified.
        Replacement.account(userId).orders.add(mutableMapOf<String, Any>("order_id" to "ORD1", "sku" to "coins_550", "coins" to 500,
            "premium" to 50, "price" to 499, "create_time" to now, "status" to 1, "currency" to "USD",
            "channel" to "googleplay", "paid_time" to now))
        val log = Screens.start(PaymentLogActivity::class.java, Intent(app, PaymentLogActivity::class.java))
        Replacement.waitUntil { Screens.texts(log).any { it.contains("+500") } }
        val texts = Screens.texts(log)
        assertTrue(texts.toString(), texts.any { it.contains("4.99") })
        // Past the last order the list shows its end, not a load that never ends.
        Replacement.waitUntil(shown = { Screens.texts(log) }) { Screens.texts(log).let { "No more data" in it && "Loading…" !in it } }
        Screens.savePng(log, File("target/screens/AccountRecordsTest-top-ups.png"))
    }

    @Test
    fun thePremiumHistoryListsThePremiumOfACheckInAndAMission() {
        Replacement.account(userId).checkIns.clear()
        Replacement.account(userId).tasksDone.clear()
        val premium = Replacement.user(userId).premium
        // The Me tab's check-in card leads to the missions screen, whose check-in grants premium.
        val main = Screens.main("user")
        main.findViewById<View>(R.id.account_center_lottery).performClick()
        val missions = Screens.next() as RewardsActivity
        Replacement.waitUntil { missions.findViewById<View>(R.id.mission_list).findViewById<View>(R.id.welfare_sign_button) != null }
        missions.findViewById<View>(R.id.mission_list).findViewById<View>(R.id.welfare_sign_button).performClick()
        Replacement.waitUntil { Replacement.user(userId).premium > premium }
        val granted = Replacement.user(userId).premium - premium
        // A mission ("Read for 10 minutes", 10 premium) done and its reward received, as the missions screen does.
        AppInjector.provideBenefitsRepository().run { finishTask(1).blockingGet(); finishMission(1).blockingGet() }

        main.findViewById<View>(R.id.account_center_premium_group).performClick()
        val history = Screens.next() as PremiumActivity
        Replacement.waitUntil { Screens.texts(history).containsAll(listOf("+$granted", "+10", "Read for 10 minutes")) }
        Screens.savePng(history, File("target/screens/AccountRecordsTest-premium.png"))
        assertEquals("${premium + granted + 10}", history.findViewById<TextView>(R.id.tv_premium).text.toString())
        // Past the grants in force, "Show expired premium" lists the expired ones, and only those.
        Replacement.account(userId).premiums.add(0, mutableMapOf<String, Any>("id" to 9, "premium_coin" to 7, "premium_remain" to 0,
            "premium_create" to now - 40 * 86400, "premium_end" to now - 10 * 86400, "status" to 2, "desc" to "Spring gift"))
        Replacement.waitUntil(shown = { Screens.texts(history) }) { "Show expired premium" in Screens.texts(history) }
        val rows = Screens.texts(history).count { it == "Read for 10 minutes" }
        Screens.tap(history, "Show expired premium")
        Replacement.waitUntil(shown = { Screens.texts(history) }) { "Spring gift" in Screens.texts(history) }
        Screens.savePng(history, File("target/screens/AccountRecordsTest-premium-expired.png"))
        assertEquals(rows, Screens.texts(history).count { it == "Read for 10 minutes" })
    }

    @Test
    fun theRewardLogListsTheGiftsGiven() {
        Replacement.account(userId).rewards.add(mutableMapOf<String, Any>("book_id" to 1001, "book_name" to "The Lighthouse Keeper's Daughter",
            "prize_id" to 186, "price" to 100, "cost_coin" to 90, "cost_premium" to 10, "cost_time" to now))
        val intent = Intent(app, RecordActivity::class.java).putExtra("recordType", 2)
        val log = Screens.start(RecordActivity::class.java, intent)
        Replacement.waitUntil { Screens.texts(log).any { it.contains("The Lighthouse Keeper's Daughter") } }
        val texts = Screens.texts(log)
        assertTrue(texts.toString(), texts.any { it.startsWith("100") })
    }
}
