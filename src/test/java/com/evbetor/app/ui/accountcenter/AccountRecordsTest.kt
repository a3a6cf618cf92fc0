package com.evbetor.app.ui.accountcenter

import android.content.Intent
import com.evbetor.app.ui.accountcenter.record.RecordActivity
import com.evbetor.app.ui.payment.log.PaymentLogActivity
import com.evbetor.app.ui.payment.premium.PremiumActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens

/** The account's record screens list what the server keeps: top-ups, premium grants and gifts given. */
@RunWith(AppTestRunner::class)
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
    }

    @Test
    fun thePremiumHistoryListsTheGrants() {
        Replacement.account(userId).premiums.add(mutableMapOf<String, Any>("id" to 900100, "premium_coin" to 25, "premium_remain" to 25,
            "premium_create" to now, "premium_end" to now + 30 * 86400L, "type" to "check-in", "status" to 1,
            "desc" to "Daily check-in", "action_name" to "", "action" to "", "book_name" to ""))
        val premium = Screens.start(PremiumActivity::class.java, Intent(app, PremiumActivity::class.java))
        Replacement.waitUntil { Screens.texts(premium).any { it.contains("Daily check-in") } }
        assertTrue(Screens.texts(premium).contains("+25"))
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
