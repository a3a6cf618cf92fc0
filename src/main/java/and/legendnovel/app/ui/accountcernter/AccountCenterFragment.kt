/*
 * Builds the "mine" account-center screen: it shows the user's profile, balances, check-in state,
 * discount card, hint badges and two server-driven menus, and routes taps to other screens.
 * onAttach prepares data sources and the customer-service identity, onCreateView inflates the
 * binding, and onViewCreated subscribes to view-model subjects and wires click streams. Every Rx
 * subscription goes into one CompositeDisposable that onDestroyView clears, and onResume pushes
 * refresh signals into the subjects. Views are reached through the nullable binding, which exists
 * only between onCreateView and onDestroyView. Most taps go through checkLoginThen, which sends
 * logged-out users to the login screen instead.
 */
package and.legendnovel.app.ui.accountcernter

import analytics.Analytics
import and.legendnovel.app.R
import and.legendnovel.app.ui.accountcernter.adapter.MotionMenuDownAdapter
import and.legendnovel.app.ui.accountcernter.adapter.MotionMenuUpAdapter
import and.legendnovel.app.ui.accountmanager.MyAccountActivity
import and.legendnovel.app.ui.actcenter.ActCenterActivity
import and.legendnovel.app.ui.feedback.FeedBackActivity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.AccountCenterBinding2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import and.legendnovel.app.ui.discount.DiscountActivity
import com.evbetor.app.ui.authorization.LoginActivity
import com.evbetor.app.ui.payment.PayActivity
import com.evbetor.app.BasePageFragment
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.ui.MainViewModel
import com.evbetor.app.ui.accountcenter.AccountCenterViewModel
import com.evbetor.app.ui.accountcenter.userinfo.UserInfoActivity
import com.evbetor.app.ui.comment.user.UserCommentActivity
import com.evbetor.app.ui.message.NotificationActivity
import com.evbetor.app.ui.payment.log.PaymentLogActivity
import com.evbetor.app.ui.payment.premium.PremiumActivity
import com.evbetor.app.ui.setting.SettingActivity
import com.evbetor.app.ui.user.readlog.BookHistoryActivity
import com.evbetor.app.util.AppUtils
import com.evbetor.app.view.ThirdShareDialog
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFUserInfo
import com.telrezo.app.analytics.SensorsAnalytics
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.dispatch.AppHelper
import image.ImageOptions
import io.reactivex.disposables.CompositeDisposable
import app.bookstore.model.ActItemModel
import app.bookstore.model.HintInfo
import app.bookstore.model.UserInfo
import org.json.JSONObject
import pl.droidsonroids.gif.GifDrawable
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import statusbar.StatusBarUtils
import util.FileKeyUtil

class AccountCenterFragment : BasePageFragment(), ScreenAutoTracker {

    /**
     * Recomputed on each read: the getter returns a new lambda that opens MyAccountActivity.
     */
    val MyAccountClickAction: () -> Unit
        get() = { startActivity(Intent(requireContext(), MyAccountActivity::class.java)) }
    /**
     * Lambda with a View receiver, so `tag` here is the clicked view's tag, and a null tag counts
     * as "0". The discount subscription sets the card's tag to "1" only when the privilege is
     * bought and not expired.
     */
    val DiscountClickAction: View.() -> Unit
        get() = {
            val tag = tag ?: "0"
            if (tag == "1") {
                startActivity(DiscountActivity.createIntent(requireContext()))
            } else {
                startActivity(DiscountActivity.createIntent(requireContext()))
            }
        }

    /**
     * Holds both the data subscriptions and the click subscriptions. It is cleared, not disposed,
     * in onDestroyView, so it stays usable and a recreated view can add new subscriptions to it.
     */
    val disposables = CompositeDisposable()

    /**
     * Non-null only while the view exists; every `binding!!` in the callbacks relies on the
     * subscriptions being cleared before this is set back to null.
     */
    var binding: AccountCenterBinding2? = null

    /**
     * Built directly rather than through ViewModelProvider, so the fragment owns it and releases
     * it itself in onDetach.
     */
    val viewModel by lazy {
        AccountCenterViewModel(
                AppInjector.createAccountRepository(),
                AppInjector.createBookStore()
        )
    }

    /**
     * Scoped to the host activity, so its userInfoSubject is shared with other fragments of the
     * same activity.
     */
    val mainViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }

    /**
     * Also fragment-owned, and cleared in onDetach together with viewModel.
     */
    val discountViewModel by lazy {
        DiscountInfoViewModel(
                AppInjector.createAccountRepository()
        )
    }

    val motionMenuUpAdapter by lazy { MotionMenuUpAdapter() }
    val motionMenuDownAdapter by lazy { MotionMenuDownAdapter() }

    override fun getPage(): String = "mine"

    /**
     * Indexed by UserInfo.loginType in setUpUser to choose the avatar frame, so loginType must lie
     * in 0..6. Index 0 is a transparent background, which draws no frame.
     */
    val accountIcons = arrayOf(
            android.R.drawable.screen_background_light_transparent, R.drawable.ic_user_info_twitter,
            R.drawable.ic_user_info_line, R.drawable.ic_user_info_google,
            R.drawable.ic_user_info_facebook, R.drawable.ic_user_info_wechat,
            R.drawable.ic_user_info_email
    )

    /**
     * 如果已登录则执行 starter,否则跳转登录页
     */
    fun checkLoginThen(starter: () -> Unit) {
        // A positive count from getCoreStoreCount is taken as logged in; the same test picks the
        // initial login UI in onViewCreated.
        if (AppInjector.getCoreStoreCount() > 0) {
            starter()
        } else {
            // The "mine" argument matches the page name this fragment reports to tracking.
            LoginActivity.start(requireContext(), "mine")
        }
    }

    /**
     * Always resets the name to the "click to login" text; setUpUser later overwrites it with the
     * real nickname once user data arrives.
     */
    fun updateLoginUi(hasLogin: Boolean) {
        binding!!.header.run {
            userName.setText(getString(R.string.click_to_login))
            loginHint.visibility = if (hasLogin) View.VISIBLE else View.GONE
        }
    }

    override fun getScreenUrl(): String = "mine"

    override fun getTrackProperties(): JSONObject {
        // The dollar sign is escaped so Kotlin emits the literal key "$title" instead of treating
        // it as a string template.
        return JSONObject().put("\$title", "mine")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // initializes the lazy view model
        viewModel

        // Starts a user-info sync, whose result later arrives through the activity-level
        // userInfoSubject subscribed to in onViewCreated.
        AppHelper.enqueueUserInfoSync(true)

        // Both calls run before any view exists, so discount data may already be pending when
        // onViewCreated subscribes to discountViewModel.subject.
        discountViewModel.run {
            requestAction()
            updateAction()
        }

        val user = AppInjector.getCoreApiService()
        // Logging out of the customer-service SDK first means a previous identity is dropped even
        // when there is no current user to register.
        Unicorn.logout()
        if (null != user) {
            val info = YSFUserInfo()
            val appVersion = AppUtils.getVersionName(context)
            // The nickname goes through JSONObject.quote, which escapes it and wraps it in quotes,
            // so quotes or backslashes in it cannot break the JSON array. The id and version are
            // inserted inside literal quotes.
            info.data = """
            [{"key":"real_name", "value": ${JSONObject.quote(user.nick)}},
            {"index": 0, "key":"UID", "label": "用户ID", "value": "${user.id}"},
            {"index": 1, "key":"version", "label": "应用版本", "value": "$appVersion"}]
        """.trimIndent()
            // The customer-service user id is the same count used as the login test, turned into a
            // string.
            info.userId = AppInjector.getCoreStoreCount().toString()
            Unicorn.setUserInfo(info)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflation and binding happen together; the root returned here is the view later passed
        // to onViewCreated.
        binding = AccountCenterBinding2.bind(inflater.inflate(R.layout.cqsc_account_center_frag, container, false))
        StatusBarUtils.setLightStatusBar(requireActivity().window, true)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Clearing here stops every view-bound callback before the binding is gone. Without it, a
        // later emission would reach `binding!!` and throw.
        disposables.clear()
    }

    override fun onDetach() {
        super.onDetach()
        // Detach is where the fragment-owned view models are released, because they live longer
        // than a single view.
        viewModel.clear()
        discountViewModel.clear()
    }

    override fun onResume() {
        super.onResume()
        // Pushing 1 into these subjects serves only as a refresh trigger, so balance and discount
        // data reload each time the screen becomes visible again.
        viewModel.balanceSubject.onNext(1)
        discountViewModel.updateSubject.onNext(1)
        // Reloads the server-driven menu, whose result is split into the two lists by the
        // motionSubject subscription below.
        viewModel.loadUserCenterMotionMenu()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsAnalytics.trackFragmentScreen(this)

        // Sets the logged-out look right away; a later actionSubject emission replaces it through
        // setUpUser.
        updateLoginUi(AppInjector.getCoreStoreCount() > 0)


        binding!!.run {
            this@AccountCenterFragment.let {
                motionMenuUp.layoutManager = LinearLayoutManager(it.requireContext())
                motionMenuUp.adapter = motionMenuUpAdapter
                // The second argument tells the shared click listener which source fired: 0 is the
                // upper menu, 1 the lower grid and 2 the operation banner.
                motionMenuUpAdapter.setOnItemClickListener(AccountCenterItemClickListener(it, 0))

                // Four items per row for the lower menu; the upper menu is a plain vertical list.
                motionMenuDown.layoutManager = GridLayoutManager(it.requireContext(), 4)
                motionMenuDown.adapter = motionMenuDownAdapter
                motionMenuDownAdapter.setOnItemClickListener(AccountCenterItemClickListener(it, 1))
            }

            // Each data stream is hidden behind hide() and moved to the main thread before it
            // touches views.
            val d1 = viewModel.actionSubject
                    .hide()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        setUpUser(it)
                    }
            disposables.add(d1)

            val d2 = mainViewModel.userInfoSubject
                    .hide()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Each hint block below is updated only when its field is present, so a
                        // null field leaves whatever the view showed before.
                        val payHint = it.payHint
                        if (payHint != null) {
                            bindHint(payHint, binding!!.payHint)
                            // The pay-hint checked flag is also saved to shared preferences under
                            // "multiparty_payment" so other screens can read it.
                            AppHelper.mPreferences.edit().putBoolean("multiparty_payment", payHint.checked).apply()
                        }

                        val feedbackHint = it.feedbackHint
                        if (feedbackHint != null) {
                            // The dot is shown unless enabled is exactly false.
                            if (feedbackHint.enabled != false) {
                                binding!!.feedbackHintDot.visibility = View.VISIBLE
                            } else {
                                binding!!.feedbackHintDot.visibility = View.GONE
                            }
                            bindHint(feedbackHint, binding!!.feedbackHint)
                        }

                        val benefitsHint = it.benefits_hint
                        if (benefitsHint != null) {
                            // Stores the benefits flag in the core store cache as "has_benefits"
                            // before updating the hint view.
                            viewModel.userRepository.coreStore.cache.putBoolean("has_benefits", benefitsHint.enabled)
                            bindHint(benefitsHint, binding!!.benefitsHint)
                        }

                        val messageBadge = it.messageBadge
                        if (messageBadge != null) {
                            if (messageBadge.enabled) {
                                val count = messageBadge.count
                                // Counts are capped at "99": 150 shows "99" and 42 shows "42".
                                if (count >= 99) {
                                    binding!!.header.messageCount.setText("99")
                                } else {
                                    binding!!.header.messageCount.setText(count.toString())
                                }
                                binding!!.header.messageCount.visibility = View.VISIBLE
                            } else {
                                binding!!.header.messageCount.visibility = View.GONE
                            }
                        }

                        val accountManager = it.account_manager
                        if (accountManager != null) {
                            bindHint(accountManager, binding!!.accountManagerHint)
                        }

                        val eventCenter = it.event_center
                        if (eventCenter != null) {
                            bindHint(eventCenter, binding!!.eventCenterHint)
                        }
                    }
            disposables.add(d2)

            val d3 = discountViewModel.subject.hide().observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        // Button text: bought 0 gives "buy now"; bought and expiry 1 gives "renew
                        // now"; anything else gives "review".
                        val expiry = it.expiry

                        val bought = it.bought
                        if (bought == 0) {
                            binding!!.header.discountAction.setText(R.string.account_privilege_buy_now)
                        } else if (expiry == 1) {
                            binding!!.header.discountAction.setText(R.string.account_privilege_renew_now)
                        } else {
                            binding!!.header.discountAction.setText(R.string.account_privilege_review)
                        }

                        // Only bought 1 with expiry 0 counts as active; for example bought 1 and
                        // expiry 1 shows "renew now" but gets tag "0" and the inactive background.
                        // The tag is what DiscountClickAction reads.
                        if (bought == 1 && expiry == 0) {
                            binding!!.header.discountCard.tag = "1"
                            binding!!.header.discountTag.visibility = View.VISIBLE
                            binding!!.header.discountCard.setBackgroundResource(R.drawable.bg_account_center_discount_card)
                        } else {
                            binding!!.header.discountCard.tag = "0"
                            binding!!.header.discountTag.visibility = View.GONE
                            binding!!.header.discountCard.setBackgroundResource(R.drawable.bg_account_center_discount_card_no)
                        }

                        binding!!.header.discountDesc.text = it.desc
                    }
                    .subscribe()
            disposables.add(d3)

            val d4 = viewModel.operationSubject.hide().observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // The banner is shown only when the total is positive and the list has
                        // items; otherwise it is hidden, not left with old data.
                        if (it.total > 0 && it.list.isNotEmpty()) {
                            // Each operation is cast to ActOperation, so an item of any other type
                            // throws a ClassCastException on the main thread.
                            val items = it.list.map { operation -> ActItem(operation as com.elritix.domain.model.ActOperation, 0) }

                            binding!!.actOperationBanner.setData(items)
                            binding!!.actOperationBanner.visibility = View.VISIBLE
                        } else {
                            binding!!.actOperationBanner.visibility = View.GONE
                        }
                    }
            disposables.add(d4)

            val d5 = viewModel.motionSubject.hide().observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        val up = arrayListOf<ActItemModel>()
                        val down = arrayListOf<ActItemModel>()
                        // Only position "up" goes to the vertical list; every other value, null
                        // included, falls into the grid.
                        it.forEach { item ->
                            if (item.position == "up") {
                                up.add(item)
                            } else {
                                down.add(item)
                            }
                        }

                        motionMenuUpAdapter.setNewData(up)
                        motionMenuDownAdapter.setNewData(down)

                        binding!!.motionMenuUpCard.visibility = if (up.isNotEmpty()) View.VISIBLE else View.GONE
                        binding!!.motionMenuDownCard.visibility = if (down.isNotEmpty()) View.VISIBLE else View.GONE
                        // The divider line follows the lower grid only, so it disappears whenever
                        // that grid is empty.
                        binding!!.lineMenu.visibility = if (down.isNotEmpty()) View.VISIBLE else View.GONE
                    }
            disposables.add(d5)

            // These listeners are set directly on views rather than through Rx clicks, so they add
            // nothing to disposables.
            binding!!.actOperationBanner.setOnItemClickListener(AccountCenterItemClickListener(this@AccountCenterFragment, 2))

            binding!!.header.discountCard.setOnClickListener(AccountCenterClickListener(this@AccountCenterFragment, 1))

            // RxBinding click streams emit on the main thread. Each one is collected and added to
            // disposables at the end of this block.
            val d = binding!!.pay.clicks()
                    .subscribe {
                        checkLoginThen {
                            val context = requireContext()
                            val intent = PayActivity.createIntent(context, source = "mine")
                            requireContext().startActivity(intent)
                        }
                    }

            val d6 = binding!!.feedback.clicks()
                    .subscribe {
                        val context = requireContext()
                        context.startActivity(Intent(context, FeedBackActivity::class.java))
                    }

            val d7 = binding!!.header.userClickArea.clicks()
                    .subscribe {
                        checkLoginThen {
                            val context = requireContext()
                            context.startActivity(Intent(context, UserInfoActivity::class.java))
                        }
                    }


            val d8 = binding!!.lottery.clicks()
                    .subscribe {
                        // The lottery and benefits entries both open rewards through the same call
                        // and need no login.
                        FileKeyUtil.openRewards(requireContext())
                    }

            val d81 = binding!!.benefits.clicks()
                    .subscribe {
                        FileKeyUtil.openRewards(requireContext())
                    }

            val d82 = binding!!.bookHistory.clicks()
                    .subscribe {
                        checkLoginThen {
                            startActivity(Intent(requireContext(), BookHistoryActivity::class.java))
                        }
                    }

            val d83 = binding!!.userComment.clicks()
                    .subscribe {
                        checkLoginThen {
                            val context = requireContext()
                            context.startActivity(Intent(context, UserCommentActivity::class.java))
                        }
                    }

            val d9 = binding!!.share.clicks()
                    .subscribe {
                        Analytics.trackShareClick()
                        val shareData = viewModel.actionSubject.value

                        val dialog = ThirdShareDialog()
                        val title = getString(R.string.app_name)
                        val desc = getString(R.string.share_app_message_desc)
                        val url = getString(R.string.share_app_message_url)
                        // Builds a resource URI from the package name and the launcher icon id for
                        // the share dialog's image.
                        val image = "android.resource://${requireActivity().packageName}/${R.mipmap.ic_launcher}"
                        dialog.shareTitle = title
                        dialog.shareDescription = desc
                        dialog.shareLink = url
                        dialog.shareImageUrl = image
                        dialog.show(parentFragmentManager, "ThirdShareDialog")
                        // Requested right after the dialog is shown, without waiting for the share
                        // to finish.
                        AppHelper.enqueueFinishBenefits()
                    }

            val d10 = binding!!.header.messageGroup.clicks()
                    .subscribe {
                        checkLoginThen {
                            val context = requireContext()
                            val intent = Intent(context, NotificationActivity::class.java)
                            intent.putExtra("type", 2)
                            context.startActivity(intent)
                        }
                    }

            val d11 = binding!!.settings.clicks()
                    .subscribe {
                        val context = requireContext()
                        context.startActivity(Intent(context, SettingActivity::class.java))
                    }


            // Local helper that opens the online service screen; the user info registered in
            // onAttach identifies the user there.
            fun doYsf() {
                val title = getString(R.string.app_name)
                Unicorn.openServiceActivity(requireActivity(), getString(R.string.title_service_online), ConsultSource(title, title, "test"))
            }

            val d12 = binding!!.serviceOnline.clicks()
                    .doOnNext {
                        checkLoginThen { doYsf() }
                    }
                    .subscribe()

            val d13 = binding!!.costGroup.clicks()
                    .subscribe {
                        checkLoginThen {
                            val context = requireContext()
                            context.startActivity(Intent(context, PaymentLogActivity::class.java))
                        }
                    }

            val d14 = binding!!.premiumGroup.clicks()
                    .subscribe {
                        checkLoginThen {
                            val context = requireContext()
                            context.startActivity(Intent(context, PremiumActivity::class.java))
                        }
                    }

            val d15 = binding!!.actCenter.clicks()
                    .subscribe {
                        val context = requireContext()
                        context.startActivity(Intent(context, ActCenterActivity::class.java))
                    }

            binding!!.facebookPages.setOnClickListener(AccountCenterClickListener(this@AccountCenterFragment, 2))

            binding!!.accountManager.setOnClickListener(AccountCenterClickListener(this@AccountCenterFragment, 0))

            // Collects the click subscriptions; the data subscriptions d1 to d5 were added one by
            // one above. All are cleared together in onDestroyView.
            disposables.addAll(d, d6, d7, d8, d81, d9, d10, d11, d12, d13, d14, d82, d83, d15)
        }
    }

    /**
     * Called for each actionSubject emission on the main thread. It assumes the binding is still
     * present and redraws the whole header from the given user.
     */
    private fun setUpUser(user: UserInfo) {
        updateLoginUi(true)
        binding!!.header.run {
            // Placeholder and error both use the default avatar, and the result is cropped to a
            // circle.
            Glide.with(this@AccountCenterFragment)
                    .load(user.avatar)
                    .apply(RequestOptions()
                            .placeholder(R.drawable.img_user)
                            .error(R.drawable.img_user).circleCrop().set(ImageOptions.BOOLEAN_OPTION, true))
                    .into(avatar)

            // An empty nickname falls back to a fixed default label instead of showing a blank
            // name.
            userName.text = if (user.nick.isEmpty()) "书友" else user.nick
            userId.text = "ID: ${user.id}"
            // A loginType outside 0..6 throws ArrayIndexOutOfBoundsException here.
            frame.setBackgroundResource(accountIcons[user.loginType])
            binding!!.coin.text = user.coin.toString()

            val chargeTicket = user.chargeTicket
            val loginTicket = user.loginTicket
            // Examples: 0 and 0 gives "0"; 5 and 0 gives "5"; 5 and 3 gives "5+3"; 0 and 3 gives
            // "0+3", since only a zero login ticket drops the plus form.
            binding!!.premium.text = when {
                chargeTicket + loginTicket == 0 -> "0"
                loginTicket == 0 -> chargeTicket.toString()
                else -> String.format("%d+%d", chargeTicket, loginTicket)
            }
        }

        val checked = user.checkedIn
        // Checked-in users get the checked text, gray color and 12sp; others get the new check-in
        // text, red color and 13sp.
        binding!!.sign.text = getString(if (checked) R.string.status_text_checked_in else R.string.status_text_new_check_in)
        binding!!.sign.setTextColor(Color.parseColor(if (checked) "#9DA0A9" else "#DE2F2F"))
        binding!!.sign.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (checked) 12f else 13f)
        // The GIF is decoded on every call, even when the user is checked in and only the static
        // image is shown.
        val guideDrawable = GifDrawable(resources, R.raw.sign_in_guide)

        if (checked) {
            binding!!.signImg.visibility = View.VISIBLE
            binding!!.signGif.visibility = View.GONE
            binding!!.signImg.setBackgroundResource(R.drawable.ic_sign)
        } else {
            binding!!.signGif.setImageDrawable(guideDrawable)
            binding!!.signGif.visibility = View.VISIBLE
            binding!!.signImg.visibility = View.GONE
        }

        binding!!.header.levelBadge.visibility = View.VISIBLE
        // Only vipLevel 0 counts as normal; any other value, negative ones included, shows the VIP
        // badge.
        if (user.vipLevel == 0) {
            binding!!.header.levelBadge.text = getString(R.string.user_level_normal)
            binding!!.header.levelBadge.setBackgroundResource(R.drawable.ic_user_normal)
            binding!!.header.levelBadge.setTextColor(Color.parseColor("#464c68"))
        } else {
            binding!!.header.levelBadge.text = getString(R.string.user_level_vip)
            binding!!.header.levelBadge.setBackgroundResource(R.drawable.ic_user_vip)
            binding!!.header.levelBadge.setTextColor(Color.parseColor("#833D00"))
        }
    }

    companion object {
        /**
         * Shared by all hint views. Clearing the text when a hint is disabled keeps old text from
         * reappearing if the view is later shown.
         */
        fun bindHint(hint: HintInfo, view: TextView) {
            if (hint.enabled) {
                view.visibility = View.VISIBLE
                view.text = hint.text
            } else {
                view.visibility = View.GONE
                view.text = ""
            }
        }
    }
}
