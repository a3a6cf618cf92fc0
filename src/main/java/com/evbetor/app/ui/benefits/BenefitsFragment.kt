/*
 * Shows benefit tasks in a pull-to-refresh list with an optional banner header, and turns taps on
 * a row's button into task launches, reward claims or reloads. onAttach creates the presenter and
 * starts the first load. Each onCreateView subscribes to the presenter's mBenefitsList and
 * mReceiveBenefits streams, which feed onBenefitsResult and onReceiveResult; these update the
 * adapter, the status layout and the refresh spinner. The root view is inflated once and kept when
 * the view is recreated, so onDestroyView detaches it and clears the subscriptions. needsReload,
 * set when a task is opened, makes onResume load the list again.
 */
package com.evbetor.app.ui.benefits

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.evbetor.app.domain.Resource
import com.evbetor.app.domain.Status
import com.evbetor.app.injection.AppInjector as ServiceLocator
import com.evbetor.app.ui.MainActivity
import com.evbetor.app.ui.common.ActWebActivity
import com.evbetor.app.util.HashComparer
import com.evbetor.app.util.ShareUtil
import com.evbetor.app.util.ToastUtil
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout
import com.evbetor.app.widget.StatusLayout
import com.elritix.domain.model.BenefitReceive
import com.elritix.domain.model.Benefits
import com.telrezo.app.analytics.SensorsAnalytics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import elritix.io.component.graphic.GlideApp
import elritix.io.component.widget.AspectRatioLayout

class BenefitsFragment : Fragment(), MainActivity.ScrollToTopListener {
    @BindView(and.legendnovel.app.R.id.benefits_frag_root_view)
    internal lateinit var mViewRefresh: ScrollChildSwipeRefreshLayout
    @BindView(and.legendnovel.app.R.id.benefits_frag_list)
    internal lateinit var mViewList: RecyclerView
    @BindView(and.legendnovel.app.R.id.benefits_frag_status_view)
    internal lateinit var mViewStatus: StatusLayout
    @BindView(and.legendnovel.app.R.id.benefits_frag_toolbar)
    internal lateinit var mViewToolbar: Toolbar

    /**
     * Created in the first onCreateView and kept with the cached root view.
     */
    internal var adapter: BenefitsAdapter? = null
    /**
     * Set before opening a task so that returning to this screen refreshes the task progress.
     */
    internal var needsReload: Boolean = false
    /**
     * Cached so later onCreateView calls return the same view with its list and bindings.
     */
    private var rootView: View? = null
    /**
     * Created in onAttach; it collects the stream subscriptions, which onDestroyView clears.
     */
    private var disposables: CompositeDisposable? = null
    internal var presenter: BenefitsPresenter? = null

    /**
     * Maps each load state to the status layout, the adapter's load-more state and the refresh
     * spinner.
     */
    private fun onBenefitsResult(benefitsBlob: Resource<Benefits>) {
        when (benefitsBlob.status) {
            Status.SUCCESS -> if (benefitsBlob.data != null) {
                val list = benefitsBlob.data!!.list
                if (list != null && list.isNotEmpty()) {
                    // Status 3 is set when rows arrive and status 1 when the list is null or
                    // empty; the empty case also ends load-more.
                    mViewStatus.setStatus(3)
                    adapter!!.setNewData(list)
                    adapter!!.loadMoreComplete()
                } else {
                    mViewStatus.setStatus(1)
                    adapter!!.loadMoreEnd()
                }
                mViewRefresh.setRefreshing(false)

                val benefits = benefitsBlob.data
                // The header is added in onCreateView, but its image is shown and wired only when
                // a banner exists.
                if (benefits!!.banner != null) {
                    val headerView = adapter!!.headerLayout
                    val headerImg = headerView.findViewById<ImageView>(and.legendnovel.app.R.id.item_benefits_header_image)
                    headerImg.visibility = View.VISIBLE
                    val headerLayout = headerView.findViewById<AspectRatioLayout>(and.legendnovel.app.R.id.item_benefits_header_layout)
                    headerView.setOnClickListener { v -> onHeaderClick(benefits, v) }
                    val uri = Uri.parse(benefits.banner!!.imageUrl)
                    // Width and height come from the image URL's w and h query values, with 750
                    // and 240 as defaults: "...?w=1080&h=360" gives a 1080:360 ratio, and a URL
                    // without them gives 750:240.
                    val width = if (uri.getQueryParameter("w") == null) 750f else uri.getQueryParameter("w")!!.toFloat()
                    val height = if (uri.getQueryParameter("h") == null) 240f else uri.getQueryParameter("h")!!.toFloat()
                    headerLayout.setAspectRatio(width.toInt(), height.toInt())
                    GlideApp.with(requireContext()).load(benefits.banner!!.imageUrl).transition(DrawableTransitionOptions.withCrossFade()).into(headerImg)
                    // The header and its image both open the banner link; the image's own listener
                    // takes taps that land on the image.
                    headerImg.setOnClickListener { v -> onBannerClick(benefits, v) }
                }
            }
            Status.ERROR -> {
                val errorMessageRes = benefitsBlob.message
                ToastUtil.show(activity, errorMessageRes)
                // Status 2 is set only when no rows are shown, so a failed refresh leaves the
                // earlier list in place.
                if (adapter!!.data.size == 0) {
                    mViewStatus.setStatus(2)
                }
                adapter!!.loadMoreFail()
                mViewRefresh.setRefreshing(false)
            }
            Status.LOADING -> mViewStatus.setStatus(0)
            // Ends the refresh and load-more; status 1 is set only when data arrived with an empty
            // list.
            Status.COMPLETE -> {
                if (benefitsBlob.data != null && benefitsBlob.data!!.list.isEmpty()) {
                    mViewStatus.setStatus(1)
                }
                mViewRefresh.setRefreshing(false)
                adapter!!.loadMoreEnd()
            }
            else -> {
            }
        }
    }

    private fun onBannerClick(data: Benefits, view: View) {
        ActWebActivity.launch(requireContext(), data.banner!!.link)
    }

    private fun onHeaderClick(data: Benefits, v: View) {
        ActWebActivity.launch(requireContext(), data.banner!!.link)
    }

    private fun onRefresh(o: Any) {
        presenter!!.loadBenefits()
    }

    private fun onBackClick(view: View) {
        requireActivity().finish()
    }

    /**
     * A successful claim shows a toast and reloads the list, so the claimed row is drawn in its
     * received state.
     */
    private fun onReceiveResult(listBlob: Resource<BenefitReceive>) {
        when (listBlob.status) {
            Status.SUCCESS -> if (listBlob.data != null) {
                ToastUtil.show(requireContext(), getString(and.legendnovel.app.R.string.benefits_success))
                presenter!!.loadBenefits()
            }
            Status.ERROR -> ToastUtil.show(activity, listBlob.message)
            else -> {
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflation, binding and adapter setup run only once; later calls skip to the
        // subscriptions.
        if (rootView == null) {
            rootView = inflater.inflate(and.legendnovel.app.R.layout.benefits_frag, container, false)
            ButterKnife.bind(this, rootView!!)
            mViewToolbar.title = getString(and.legendnovel.app.R.string.benefits_toolbar_title)
            mViewToolbar.setNavigationIcon(and.legendnovel.app.R.drawable.ic_arrow_back_24dp)
            mViewToolbar.setNavigationOnClickListener { view -> onBackClick(view) }

            adapter = BenefitsAdapter()
            adapter!!.setHasStableIds(true)
            // The adapter starts with an empty list, so the data.size check in the error branch
            // works before the first result.
            adapter!!.setNewData(ArrayList())
            mViewList.adapter = adapter
            mViewList.layoutManager = LinearLayoutManager(activity)
            // Handles taps on each row's action view, which the adapter registers for child
            // clicks.
            mViewList.addOnItemTouchListener(object : OnItemChildClickListener(){
                override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    if (view.id == and.legendnovel.app.R.id.item_benefits_action) {
                        val item = (this@BenefitsFragment.adapter as BenefitsAdapter).data[position]
                        when (item.status) {
                            // 进入任务
                            "hang_in_the_air" -> {
                                // The flag is set before launching, so any return to this screen
                                // reloads the task progress.
                                needsReload = true
                                // A share task reports the share to the presenter and then opens
                                // the share sheet; it launches no activity.
                                if (HashComparer.isEqual("share", item.action)) {
                                    val title = getString(and.legendnovel.app.R.string.share)
                                    val message = getString(and.legendnovel.app.R.string.share_app_message)
                                    presenter!!.reportShare()
                                    ShareUtil.share(requireContext(), title, message)
                                } else {
                                    // Any other action string is used as an intent action, and
                                    // setPackage limits resolution to this app's own activities.
                                    val intent = Intent(item.action)
                                    intent.setPackage(requireContext()!!.packageName)
                                    intent.addCategory("android.intent.category.DEFAULT")

                                    // The home action also clears the activities above home and
                                    // asks for the bookshelf tab through the "tab" extra.
                                    if (HashComparer.isEqual(item.action, "open.page.HOME")) {
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                        intent.putExtra("tab", "bookshelf")
                                    }
                                    try {
                                        startActivity(intent)
                                    } catch (e: ActivityNotFoundException) {
                                        // No matching activity means no task was opened, so the
                                        // reload flag is cleared again.
                                        needsReload = false
                                    }
                                }
                            }
                            // 已领取的奖励
                            "already_received" -> {
                            }
                            // 未领取的奖励
                            "receive" -> {
                                // The claim event is tracked first, then the reward is claimed by
                                // its id as a string; the result comes back through
                                // mReceiveBenefits.
                                SensorsAnalytics.track("receive_benefit", null)
                                presenter!!.receiveBenefit(item.id.toString())
                            }
                            "cancel" -> ToastUtil.show(requireContext(), getString(and.legendnovel.app.R.string.benefit_cancel))
                                    .also { presenter!!.loadBenefits() }
                        }
                    }
                }
            })

            // Adds the banner header only once, so the list never gets a second header.
            if (adapter!!.headerLayoutCount == 0) {
                val headView = LayoutInflater.from(requireContext()).inflate(and.legendnovel.app.R.layout.item_benefits_header, mViewList.parent as ViewGroup, false)
                adapter!!.addHeaderView(headView)
            }

            mViewRefresh.setOnRefreshListener { this.onRefresh(Unit) }
            // The refresh layout uses the list to decide whether it can still scroll up before a
            // pull starts a refresh.
            mViewRefresh.setScollUpChild(mViewList)
        }
        // Subscribed with every view, as onDestroyView clears them with the view.
        presenter!!.mBenefitsList.hide().observeOn(AndroidSchedulers.mainThread()).subscribe { this.onBenefitsResult(it) }.also { disposables!!.add(it) }
        // hide() gives the fragment a plain Observable over the presenter's stream, and observeOn
        // moves results to the main thread before any views are touched.
        presenter!!.mReceiveBenefits.hide().observeOn(AndroidSchedulers.mainThread()).subscribe { this.onReceiveResult(it) }.also { disposables!!.add(it) }

        return rootView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Created here, before onCreateView, so the subscriptions there have a container and a
        // presenter; the first load starts before any view exists.
        disposables = CompositeDisposable()
        this.presenter = BenefitsPresenter(ServiceLocator.provideBenefitsRepository(), ServiceLocator.provideUserRepository())

        presenter!!.loadBenefits()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The cached root is removed from its old parent, because a View can have only one parent
        // and the next onCreateView hands the same view back.
        val parent = rootView!!.parent
        if (parent != null) {
            val vParent = parent as ViewGroup
            vParent.removeView(rootView)
        }
        mViewRefresh.setRefreshing(false)
        // Clearing stops results from reaching a destroyed view; the next onCreateView subscribes
        // again.
        disposables!!.clear()
    }

    override fun onResume() {
        super.onResume()
        // 如果是需要重载入的
        if (needsReload) {
            presenter!!.loadBenefits()
        }
    }

    override fun onPause() {
        super.onPause()
        presenter!!.dispose()
    }

    override fun scrollToTop() {
        // Called by MainActivity through ScrollToTopListener; position 0 is the banner header.
        mViewList.scrollToPosition(0)
    }

    companion object {
        @JvmStatic
        fun newInstance(): BenefitsFragment {
            return BenefitsFragment()
        }
    }
}
