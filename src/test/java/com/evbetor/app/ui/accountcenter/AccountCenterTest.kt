package com.evbetor.app.ui.accountcenter

import and.legendnovel.app.R
import and.legendnovel.app.ui.accountmanager.MyAccountActivity
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.evbetor.app.ui.account.bind.BindActivity
import com.evbetor.app.ui.accountcenter.nickname.NickNameActivity
import com.evbetor.app.ui.accountcenter.userinfo.ImageUCopActivity
import com.evbetor.app.ui.accountcenter.userinfo.UserInfoActivity
import com.evbetor.app.ui.MainActivity
import com.evbetor.app.view.ThirdShareDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens
import java.io.File

/** The Me tab and the profile: the signed-in reader's name and balance, the menu's screens, profile edits. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AccountCenterTest {
    private var userId = 0
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        userId = Replacement.signIn()
    }

    @Test
    fun theMeTabShowsTheReaderAndEachRowOpensItsScreen() {
        val user = Replacement.user(userId)
        user.coins = 345
        val main = Screens.main("user")
        Replacement.waitUntil { Screens.texts(main).let { it.contains(user.nick) && it.contains("345") } }
        Screens.savePng(main, File("target/screens/AccountCenterTest-me.png"))
        val rows = mapOf(
            R.id.account_center_header_user_click_area to "UserInfoActivity",
            R.id.account_center_header_message_group to "NotificationActivity",
            R.id.account_center_header_discount_card to "DiscountActivity",
            R.id.account_center_cost_group to "PaymentLogActivity",
            R.id.account_center_premium_group to "PremiumActivity",
            R.id.account_center_pay to "PayActivity",
            R.id.account_center_lottery to "RewardsActivity",
            R.id.account_center_account_manager to "MyAccountActivity",
            R.id.account_center_act_center to "ActCenterActivity",
            R.id.account_center_benefits to "RewardsActivity",
            R.id.account_center_book_history to "BookHistoryActivity",
            R.id.account_center_user_comment to "UserCommentActivity",
            R.id.account_center_feedback to "FeedBackActivity",
            R.id.account_center_settings to "SettingActivity",
        )
        for ((row, screen) in rows) {
            val view = main.findViewById<View>(row)
            assertTrue(screen, view.isShown && view.height > 0 && Screens.texts(view).isNotEmpty())
            view.performClick()
            Screens.idle()
            assertTrue(screen, Screens.nextAsked().orEmpty().endsWith(screen))
        }
    }

    /** "Share the app" on the Me tab opens the share sheet with the app's icon as the picture to share. */
    @Test
    fun sharingTheAppOffersTheAppIconAsThePicture() {
        val main = Screens.main("user")
        Replacement.waitUntil { Screens.texts(main).contains("Share the app") }
        main.findViewById<View>(R.id.account_center_share).performClick()
        Screens.idle()
        val tabs = main.supportFragmentManager.findFragmentByTag(MainActivity.MAIN_TAG)!!.childFragmentManager
        val sheet = tabs.findFragmentByTag("ThirdShareDialog") as ThirdShareDialog
        val picture = Uri.parse(sheet.shareImageUrl)
        assertEquals(app.packageName, picture.authority)
        val type = app.resources.getResourceTypeName(picture.lastPathSegment!!.toInt())
        assertTrue("${sheet.shareImageUrl} names a $type resource", type == "mipmap" || type == "drawable")
    }

    @Test
    fun myAccountListsTheRecords() {
        val account = Screens.start(MyAccountActivity::class.java)
        Screens.savePng(account, File("target/screens/AccountCenterTest-my-account.png"))
        val rows = mapOf(
            R.id.account_manager_pay_log to "PaymentLogActivity",
            R.id.account_manager_subscribe_record to "SubscribeRecordActivity",
            R.id.account_manager_reward_log to "RecordActivity",
            R.id.account_manager_premium_list to "PremiumActivity",
            R.id.account_manager_coupon to "CouponActivity",
        )
        for ((row, screen) in rows) {
            val view = account.findViewById<View>(row)
            assertTrue(screen, view.height > 0 && Screens.texts(view).isNotEmpty())
            view.performClick()
            assertTrue(screen, Screens.nextAsked().orEmpty().endsWith(screen))
        }
    }

    @Test
    fun aChangedNicknameIsStoredAndShown() {
        val info = Screens.start(UserInfoActivity::class.java, Intent(app, UserInfoActivity::class.java))
        Replacement.waitUntil { Screens.texts(info).contains(Replacement.user(userId).nick) }
        Screens.savePng(info, File("target/screens/AccountCenterTest-profile.png"))

        info.findViewById<View>(R.id.user_info_nick_name).performClick()
        val edit = Screens.await() as NickNameActivity
        Replacement.waitUntil { edit.findViewById<EditText>(R.id.update_nick_submit_edit).text.isNotEmpty() }
        edit.findViewById<EditText>(R.id.update_nick_submit_edit).setText("Night Reader")
        edit.findViewById<View>(R.id.update_nick_submit).performClick()

        Replacement.waitUntil { Replacement.user(userId).nick == "Night Reader" }
        Replacement.waitUntil { edit.isFinishing }
        val again = Screens.start(UserInfoActivity::class.java, Intent(app, UserInfoActivity::class.java))
        Replacement.waitUntil { Screens.texts(again).contains("Night Reader") }
        assertEquals("Night Reader", Replacement.user(userId).nick)

        again.findViewById<View>(R.id.user_bind_other_pass_group).performClick()
        val links = Screens.next() as BindActivity
        Replacement.waitUntil { Screens.texts(links).contains(links.getString(R.string.bind_check_to_bind)) }
        Screens.savePng(links, File("target/screens/AccountCenterTest-links.png"))
    }

    @Test
    fun aPickedPhotoIsCroppedAndUploadedAsTheAvatar() {
        val photo = File(app.cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val info = Screens.start(UserInfoActivity::class.java, Intent(app, UserInfoActivity::class.java))
        Replacement.waitUntil { Screens.texts(info).contains(Replacement.user(userId).nick) }
        val before = Replacement.user(userId).avatar
        info.findViewById<View>(R.id.user_info_avatar_group).performClick()
        val pick = shadowOf(info).nextStartedActivityForResult
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        Screens.idle()
        val cropping = shadowOf(info).nextStartedActivityForResult
        val crop = Robolectric.buildActivity(ImageUCopActivity::class.java, cropping.intent).setup().get()
        Screens.texts(crop).let { assertTrue(it.toString(), it.contains(crop.getString(R.string.confirm))) }
        crop.crop()
        shadowOf(info).receiveResult(cropping.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        Replacement.waitUntil { Replacement.user(userId).avatar != before }
    }
}
