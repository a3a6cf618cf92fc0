/*
 * Shows one coupon list chosen by the type argument: type 1 gets a menu, other types get the lose
 * title, and only type 2 pages. The lazily built view model loads on view creation, on
 * pull-to-refresh and on retry. Its dataSubject states drive the adapter, the refresh spinner and
 * the status layout, while each stateSubject emission reloads the list and opens a popup dialog.
 * Subscriptions and the binding live from onViewCreated to onDestroyView.
 */
package and.legendnovel.app.ui.coupon

import and.legendnovel.app.R
import and.legendnovel.app.ui.actcenter.EpoxySpacingDecoration
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CouponListBinding
import app.binding.PromoPopupBinding
import app.bookstore.model.BenefitsCard
import app.tasks.AppPreferences
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.util.AppUtils
import com.evbetor.app.widget.StatusLayoutObserver
import io.reactivex.disposables.CompositeDisposable
import resource.EmptyState
import resource.ErrorState
import resource.LoadingState
import resource.SuccessState
import io.reactivex.android.schedulers.AndroidSchedulers

class CouponListFragment : Fragment() {
    companion object {
        const val typeKey = "type"
    }

    /**
     * Defaults to 1 when the arguments lack the key. onAttach sets it before onViewCreated first
     * reads mViewModel, which captures it.
     */
    private var type = 1
    val adapter = CouponListAdapter()

    private var binding: CouponListBinding? = null

    /**
     * These accessors throw if used before onCreateView or after onDestroyView, because binding is
     * null then.
     */
    private val couponListView get() = binding!!.couponListView

    private val refreshLayout get() = binding!!.couponListRefresh

    lateinit var mStateHelper: StatusLayoutObserver

    /**
     * Built on first access with the type at that moment; later changes to type do not reach it.
     */
    val mViewModel by lazy {

        CouponViewModel(AppInjector.createBookStore(), type)

    }

    private val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // getInt keeps the current value when the key is missing, and the elvis keeps it when
        // there are no arguments.
        type = arguments?.getInt(typeKey, type) ?: type

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = CouponListBinding.bind(inflater.inflate(R.layout.coupon_list_frag, container, false))

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the binding and the subscriptions here keeps later emissions from reaching
        // destroyed views. Using clear rather than dispose leaves the container usable if the view
        // is created again.
        binding = null
        mViewModel.dispose()

        disposables.clear()

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        mViewModel.loadCouponList()

        disposables.add(mViewModel.dataSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    when (val state = it.state) {
                        LoadingState -> {
                            mStateHelper.showLoading()
                        }
                        EmptyState -> {
                            refreshLayout.isRefreshing = false
                            // Type 1 just shows the empty view. Other types wipe the list only
                            // outside a load-more, so an empty further page keeps, say, 20 shown
                            // rows, shows content and ends paging.
                            if (type == 1) {
                                mStateHelper.showEmpty()
                            } else {
                                if (!adapter.isLoading) adapter.setNewData(mutableListOf())
                                if (adapter.data.size == 0) {
                                    mStateHelper.showEmpty()
                                } else {
                                    mStateHelper.showContent()
                                }
                                adapter.loadMoreEnd()
                            }

                        }
                        SuccessState -> {
                            // During a load-more the page is appended, and null data adds nothing.
                            // A first load, refresh or retry replaces the list.
                            if (adapter.isLoading) {
                                adapter.addData(it.data ?: emptyList<CouponViewModel.Record>())
                            } else {
                                adapter.setNewData(it.data)
                            }
                            refreshLayout.isRefreshing = false
                            adapter.loadMoreComplete()
                            mStateHelper.showContent()
                        }
                        is ErrorState -> {
                            // The load-more footer is marked failed, yet the status layout still
                            // switches to the full error view.
                            adapter.loadMoreFail()
                            refreshLayout.isRefreshing = false
                            mStateHelper.setErrorDesc(AppPreferences.errorMessage(requireContext(), state.message, state.code))
                            mStateHelper.showError()
                        }
                    }
                })

        disposables.add(mViewModel.stateSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { popupInfo ->

                    mViewModel.loadCouponList()
                    // Each popup also triggers the reload above. The dialog is shown before its
                    // fields are filled, and its binding must be a PromoPopupBinding or the cast
                    // throws.
                    val dialog = CouponPopupDialog(requireContext())
                    dialog.show()
                    val binding = dialog.binding as PromoPopupBinding
                    binding.title.visibility = if (popupInfo.title.isEmpty()) View.GONE else View.VISIBLE
                    binding.desc.visibility = if (popupInfo.desc.isEmpty()) View.GONE else View.VISIBLE
                    binding.title.text = popupInfo.title
                    binding.desc.text = popupInfo.desc
                    // endTime is in seconds and is scaled to milliseconds before formatting.
                    binding.time.text = String.format(dialog.context.getString(R.string.coupon_time_format), AppUtils.formatDate(popupInfo.endTime * 1000L, "yyyy-MM-dd"))
                    // An empty button text falls back to the close label.
                    binding.action.text = popupInfo.buttonText
                            .ifEmpty { dialog.context.getString(R.string.coupon_popup_dialog_close) }
                    // The close view's visibility follows action, not buttonText.
                    binding.close.visibility = if (popupInfo.action.isEmpty()) View.GONE else View.VISIBLE

                    // The action button only dismisses the dialog.
                    binding.action.setOnClickListener {

                        dialog.dismiss()

                    }

                })


        binding!!.toolbar.title = getString(R.string.coupon_title)
        binding!!.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        binding!!.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }
        // Only type 1 has the menu. CouponListListener answers its item (the used and expired list).
        if (type == 1) {
            binding!!.toolbar.inflateMenu(R.menu.coupon_list_title_menu)
            binding!!
                    .toolbar.setOnMenuItemClickListener {
                        return@setOnMenuItemClickListener CouponListListener(this).onMenuItemClick(it)
                    }
        } else {
            binding!!.toolbar.title = getString(R.string.coupon_lose_title)
        }


        adapter.setNewData(mutableListOf())

        refreshLayout.setScollUpChild(couponListView)
        // A refresh is not a load-more, so its success replaces the list.
        refreshLayout.setOnRefreshListener {
            mViewModel.loadCouponList()
        }
        (couponListView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        couponListView.adapter = adapter
        adapter.setNewData(mutableListOf())
        couponListView.layoutManager = LinearLayoutManager(context)
        couponListView.addItemDecoration(EpoxySpacingDecoration(2))


        couponListView.addOnItemTouchListener(object : OnItemChildClickListener() {

            override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

                val item = adapter?.getItem(position)
                // Only the instructions group toggles folding here. action_use and action_using clicks
                // go on to CouponItemChildClickListener.
                if (item is CouponViewModel.Record && view?.id == R.id.coupon_instructions_group) {
                    val card = item.t as BenefitsCard
                    // Flipping folded makes convert show or hide the description and swap the
                    // arrow on the rebind below.
                    card.folded = !card.folded
                    adapter?.notifyItemChanged(position)
                } else CouponItemChildClickListener(this@CouponListFragment).onSimpleItemChildClick(adapter, view, position)

            }

        })

        // Paging is enabled only for type 2, which matches the append path in SuccessState. Each
        // further page starts after the rows already shown (CouponListListener).
        if (type == 2) {
            adapter.setEnableLoadMore(true)
            adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
                CouponListListener(this).onLoadMoreRequested()


            }, couponListView)
        }



        // Assigned after the subscriptions, whose posted deliveries run later. Retry shows loading
        // and reloads, with the results arriving through the dataSubject handler above.
        mStateHelper = StatusLayoutObserver(binding!!.couponListStatus).apply {
            setEmptyImageAndDesc(R.drawable.img_coupon_list_empty, getString(if (type == 1) R.string.coupon_list_empty else R.string.coupon_list_lose_empty))
            showErrorWithRetry(getString(R.string.state_error)) {
                mStateHelper.showLoading()
                mViewModel.loadCouponList()
            }

        }
    }
}
