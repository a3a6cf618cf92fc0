/*
 * Shows a welfare screen: a daily sign-in strip, a banner and a list of benefits, all stacked in
 * one RecyclerView through a vlayout DelegateAdapter. The presenter and the disposable container
 * are set up on attach. Views, click handlers and subscriptions to the presenter's streams are
 * wired in onCreateView, and each stream is observed on the main thread before it touches a view.
 * User actions go to WelfarePresenter, and its results come back on those streams, usually ending
 * in a toast and another refresh. The shouldReload flag is set whenever the user leaves for login,
 * a web page or an in-app link, and the next c_() call turns it into a single refresh.
 */
package com.evbetor.app.ui.welfare

import android.content.ActivityNotFoundException
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.Toolbar
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding2.support.v4.widget.RxSwipeRefreshLayout
import com.jakewharton.rxbinding2.view.RxView
import com.evbetor.app.ui.authorization.LoginActivity
import com.evbetor.app.ui.common.ActWebActivity
import com.evbetor.app.ui.welfare.adapter.WelfareBannerAdapter
import com.evbetor.app.ui.welfare.adapter.benefits.WelfareBenefitsAdapter
import com.evbetor.app.ui.welfare.adapter.signlist.WelfareSignAdapter
import com.evbetor.app.ui.welfare.widget.CoverScrollView
import com.evbetor.app.util.ToastUtil
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout
import com.evbetor.app.widget.StatusLayout
import com.elritix.domain.model.CheckInStatus
import com.elritix.domain.model.SignList
import com.elritix.domain.model.Benefits
import com.elritix.domain.model.BenefitReceive
import com.evbetor.app.domain.Resource
import com.evbetor.app.util.HashComparer
import com.evbetor.app.util.ShareUtil
import com.evbetor.app.di.ServiceLocator
import group.deny.app.event.ClickEvents
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import and.legendnovel.app.R
import elritix.io.component.graphic.GlideRequests
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import android.content.Intent

class WelfareFragment : Fragment() {
    companion object {
        fun newInstance(): Fragment {
            return WelfareFragment()
        }
    }

    /**
     * Created in onAttach and filled in onCreateView; c() only clears it, so the same container
     * can take new subscriptions when the view is created again.
     */
    private lateinit var disposables: CompositeDisposable

    /**
     * Set to true before the user is sent to another screen; c_() reads it, refreshes once and
     * resets it, so the screen shows fresh data after the user returns.
     */
    private var shouldReload = false

    /**
     * Built in onAttach from ServiceLocator repositories and refreshed right away, before any view
     * or subscription exists.
     */
    internal lateinit var presenter: WelfarePresenter

    private lateinit var signRuleDialog: WelfareSignRuleDialog

    @BindView(R.id.welfare_sign_toolbar)
    lateinit var mViewToolbar: Toolbar
    @BindView(R.id.welfare_scroll)
    lateinit var mViewScroll: CoverScrollView
    @BindView(R.id.welfare_refresh)
    lateinit var mViewRefresh: ScrollChildSwipeRefreshLayout
    @BindView(R.id.welfare_sign_group)
    lateinit var mViewSignGroup: AppCompatImageView
    @BindView(R.id.welfare_sign_bg)
    lateinit var mViewSignBg: AppCompatImageView
    @BindView(R.id.welfare_sign_button)
    lateinit var mViewSignButton: TextView
    @BindView(R.id.welfare_list)
    lateinit var mViewList: RecyclerView
    @BindView(R.id.welfare_status)
    lateinit var mViewStatus: StatusLayout

    private lateinit var layoutManager: VirtualLayoutManager
    private lateinit var delegateAdapter: DelegateAdapter
    private lateinit var signAdapter: WelfareSignAdapter
    private lateinit var bannerAdapter: WelfareBannerAdapter
    lateinit var benefitsAdapter: WelfareBenefitsAdapter

    /**
     * Sets the reload flag so that c_() fetches the state again once the user is back from signing
     * in.
     */
    fun navigateToLogin() {
        shouldReload = true
        LoginActivity.launch(z())
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        disposables = CompositeDisposable()
        signRuleDialog = WelfareSignRuleDialog(z())
        presenter = WelfarePresenter(
            ServiceLocator.benefitRepository(),
            ServiceLocator.userRepository()
        )
        presenter.refresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The non-null assertion means a null inflater throws here instead of returning a null
        // view.
        val view = inflater!!.inflate(R.layout.cqsc_welfare_frag, container, false)
        // Must run before any mView field is used, since ButterKnife fills those lateinit views
        // from the inflated layout.
        ButterKnife.bind(this, view)


        mViewToolbar.title = getString(R.string.benefits_toolbar_title)
        mViewToolbar.setNavigationIcon(

                R.drawable.ic_arrow_back_24dp)
        mViewToolbar.setNavigationOnClickListener(this::onNavigationClick)
        mViewToolbar.inflateMenu(
                R.menu.cqsc_welfare_sign)
        mViewToolbar.setOnMenuItemClickListener(this::onMenuItemClick)

        // The VirtualLayoutManager only feeds the DelegateAdapter; the list itself gets a plain
        // LinearLayoutManager below.
        layoutManager = VirtualLayoutManager(z())
        delegateAdapter = DelegateAdapter(layoutManager)

        signAdapter = WelfareSignAdapter()
        bannerAdapter = WelfareBannerAdapter()
        benefitsAdapter = WelfareBenefitsAdapter()

        // Vertical and nested scrolling are turned off so the list lies flat inside
        // CoverScrollView, which does the scrolling and reports offsets to onScrollChanged.
        mViewList.isNestedScrollingEnabled = false
        mViewList.layoutManager = object : LinearLayoutManager(z(), LinearLayout.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        mViewList.adapter = delegateAdapter

        // The order of addAdapter sets the order on screen: sign strip first, then banner, then
        // benefits.
        delegateAdapter.addAdapter(signAdapter)
        delegateAdapter.addAdapter(bannerAdapter)
        delegateAdapter.addAdapter(benefitsAdapter)

        bannerAdapter.clickListener = this::openWebPage
        benefitsAdapter.childClickListener = object : OnItemChildClickListener() {
            override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // Only the action view of a benefit row reacts; other child clicks do nothing.
                if (view!!.id == R.id.item_benefits_action) {
                    // A positive user id takes the benefit path; any other id, such as zero, sends
                    // the user to login and sets the reload flag.
                    if (ServiceLocator.userId() > 0) {
                        // position is used directly as an index into benefits, so that list must
                        // hold exactly the rows shown.
                        val item = benefitsAdapter.benefits[position]
                        when (item.type) {
                            "receive" -> {
                                ClickEvents.onReceiveBenefitClicked()
                                // The outcome arrives on receiveBenefits and is handled by
                                // onReceiveBenefitResult, which shows a toast and refreshes on
                                // success.
                                presenter.receiveBenefit(item.id.toString())
                            }
                            "hang_in_the_air" -> {
                                // Set before leaving so the task's progress shows when the user
                                // returns; the share branch returns with the flag still set.
                                shouldReload = true
                                if (HashComparer.compare("share", item.link)) {
                                    val context = z()
                                    val title = getString(R.string.share)
                                    val message = getString(R.string.share_app_message)
                                    ServiceLocator.userId()
                                    ShareUtil.share(context, title, message)
                                    return
                                }
                                // The link is used as an intent action, limited to this app's
                                // package and the default category, so it only resolves to this
                                // app's own activities.
                                val info = Intent(item.link)
                                info.setPackage(z().packageName)
                                info.addCategory(Intent.CATEGORY_DEFAULT)
                                // The home target uses FLAG_ACTIVITY_CLEAR_TOP to reuse an
                                // existing activity and asks for the bookshelf tab through the
                                // "tab" extra.
                                if (HashComparer.compare(item.link, "open.page.HOME")) {
                                    info.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    info.putExtra("tab", "bookshelf")
                                }
                                try {
                                    startActivity(info)
                                } catch (e: ActivityNotFoundException) {
                                    // Nothing was opened, so no reload is needed on return.
                                    shouldReload = false
                                }
                            }
                            "already_received" -> Unit
                            "cancel" -> {
                                // A cancelled benefit is reported to the user and the list is
                                // fetched again.
                                ToastUtil.show(z(), getString(R.string.benefit_cancel))
                                presenter.refresh()
                            }
                        }
                    } else {
                        navigateToLogin()
                    }
                }
            }
        }

        // Passes every scroll offset of the cover view to onScrollChanged, which shifts the
        // header.
        mViewScroll.setonScrollViewListener { view, l, t, oldL, oldT ->
            this.onScrollChanged(view, l, t, oldL, oldT)
        }

        // Pull-to-refresh gestures become presenter refreshes; the result handlers stop the
        // spinner later.
        disposables.add(RxSwipeRefreshLayout.refreshes(mViewRefresh).subscribe(this::onRefreshRequested))
        mViewRefresh.setScollUpChild(mViewList)

        // doOnNext runs before the subscriber, so the spinner stops for each sign list before the
        // views are updated.
        presenter.signList.hide()
            .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(this::onSignListFinished)
        .subscribe(this::updateSignList)
        .let { disposables.add(it) }

        // onBenefitsFinished runs for every emission, LOADING included, so the spinner is hidden
        // as soon as any benefits event arrives.
        presenter.benefitsList.hide()
            .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(this::onBenefitsFinished)
        .subscribe(this::onBenefitsResult)
        .let { disposables.add(it) }

        presenter.receiveBenefits.hide()
            .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onReceiveBenefitResult)
        .let { disposables.add(it) }

        presenter.signResult.hide()
            .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onLotteryResult)
        .let { disposables.add(it) }

        presenter.user.hide()
            .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::updateSignButton)
        .let { disposables.add(it) }

        // Sign-in taps are handled in doOnNext; the empty subscribe only starts the stream so it
        // is disposed with the rest.
        RxView.clicks(mViewSignButton).doOnNext(this::onSignButtonClick).subscribe().let { disposables.add(it) }

        return view
    }

    /**
     * Stops the spinner and disposes every subscription made in onCreateView; clear, unlike
     * dispose, leaves the container reusable.
     */
    override fun c() {
        super.c()
        mViewRefresh.isRefreshing = false
        disposables.clear()
    }

    override fun d_() {
        super.d_()
        presenter.detach()
    }

    /**
     * Uses up the reload flag: one refresh for each time it was set, then a reset so later calls
     * do nothing.
     */
    override fun c_() {
        super.c_()
        if (shouldReload) {
            presenter.refresh()
            shouldReload = false
        }
    }

    /**
     * Returns true for every item, so all menu clicks count as handled even when no dialog is
     * shown.
     */
    private fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.welfare_sign_rule) {
            signRuleDialog.show()
        }
        return true
    }

    private fun onNavigationClick(view: View) {
        android.support.v4.app.a_2.b(B())
    }

    private fun onRefreshRequested(event: Any) {
        presenter.refresh()
    }

    /**
     * Uses the same login check as the benefit rows: a positive user id signs in and logs the
     * click, otherwise the user goes to login. The result comes back through signResult to
     * onLotteryResult.
     */
    private fun onSignButtonClick(event: Any) {
        if (ServiceLocator.userId() > 0) {
            presenter.signIn()
            ClickEvents.onSignClicked()
        } else {
            navigateToLogin()
        }
    }

    /**
     * Moves the sign header at half the scroll distance: scrolled 300 px, it shifts 150 px, so it
     * trails the content.
     */
    private fun onScrollChanged(view: CoverScrollView, l: Int, t: Int, oldl: Int, oldt: Int) {
        mViewSignGroup.translationY = t.toFloat() / 2
    }

    /**
     * The reload flag is set because the web page may change benefit state before the user
     * returns.
     */
    private fun openWebPage(view: View, url: String) {
        shouldReload = true
        ActWebActivity.launch(z(), url)
    }

    private fun onBenefitsFinished(resource: Resource<*>) {
        mViewRefresh.isRefreshing = false
    }

    private fun onSignListFinished(signList: SignList) {
        mViewRefresh.isRefreshing = false
    }

    /**
     * Only SUCCESS with non-null data changes the views: the benefit list is replaced in full,
     * then the banner is swapped, each followed by a full notify. LOADING is ignored.
     */
    private fun onBenefitsResult(resource: Resource<Benefits>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                resource.data?.let {
                    val data = it.items
                    mViewStatus.setStatus(3)
                    benefitsAdapter.benefits.clear()
                    benefitsAdapter.benefits.addAll(data)
                    benefitsAdapter.notifyDataSetChanged()

                    bannerAdapter.banner = it.banner
                    bannerAdapter.notifyDataSetChanged()
                }
            }
            Resource.Status.LOADING -> Unit
            Resource.Status.ERROR -> {
                // The error text comes straight from the resource, and the spinner is stopped here
                // too.
                ToastUtil.show(y(), resource.message)
                mViewRefresh.isRefreshing = false
            }
            Resource.Status.COMPLETE -> mViewRefresh.isRefreshing = false
        }
    }

    /**
     * Other statuses are ignored, and success with null data shows nothing.
     */
    private fun onReceiveBenefitResult(resource: Resource<BenefitReceive>) {
        when (resource.status) {
            Resource.Status.ERROR -> ToastUtil.show(y(), resource.message)
            Resource.Status.SUCCESS -> resource.data?.let {
                ToastUtil.show(z(), getString(R.string.benefits_success))
                presenter.refresh()
            }
        }
    }

    /**
     * On success the toast appears only for true, but the sign status is refreshed either way, so
     * a false result refreshes silently.
     */
    private fun onLotteryResult(resource: Resource<Boolean>) {
        when (resource.status) {
            Resource.Status.ERROR -> ToastUtil.show(y(), resource.message)
            Resource.Status.SUCCESS -> resource.data?.let {
                if (it) ToastUtil.show(
                    z(),
                    getString(R.string.lottery_success)
                )
                presenter.refreshSignStatus()
            }
        }
    }

    /**
     * Text and enabled state change together, so once checked in, the button reads as done and
     * takes no more taps.
     */
    private fun updateSignButton(user: CheckInStatus) {
        mViewSignButton.text =
                getString(if (user.checkedIn) R.string.status_text_checked_in else R.string.status_text_check_in)
        mViewSignButton.isEnabled = !user.checkedIn
    }

    /**
     * A null or empty header loads the bundled drawable, with itself as placeholder; otherwise the
     * header value is loaded. Both cross-fade in.
     */
    private fun updateSignList(awardSignData: SignList) {
        mViewStatus.setStatus(3)
        (if (awardSignData.header.isNullOrEmpty()) {
            (Glide.with(requireContext()) as GlideRequests)
                .load(R.drawable.img_welfare_sign_header)
                .placeholder(R.drawable.img_welfare_sign_header)
        } else {
            (Glide.with(requireContext()) as GlideRequests)
                .load(awardSignData.header)
        })
            .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
            .into(mViewSignBg)
        // The sign entries are replaced in full, not merged, so a shorter list drops the old rows.
        signAdapter.signs.clear()
        signAdapter.signs.addAll(awardSignData.signs)
        signAdapter.notifyDataSetChanged()
    }
}
