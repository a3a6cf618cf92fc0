package and.legendnovel.app.ui.coupon

import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens

@RunWith(AppTestRunner::class)
class CouponListTest {
    @Before
    fun signIn() {
        Replacement.signIn()
    }

    @Test
    fun theCouponListLoads() {
        val activity = Screens.start(CouponActivity::class.java)
        Replacement.waitUntil { Screens.texts(activity).any { it.contains("20% off a top-up") } }
    }

    @Test
    fun theLostListHasNoUnusedCoupon() {
        val activity = Screens.start(LoseCouponActivity::class.java)
        Screens.idle(java.time.Duration.ofSeconds(1))
        Screens.idle()
        assertTrue(Screens.texts(activity).none { it.contains("20% off a top-up") })
    }
}
