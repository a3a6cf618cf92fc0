/*
 * Shows a tabbed ranking screen. The view model fetches ranking types, and each successful result
 * fills a pager adapter with one child page per type and refreshes the tab strip bound to that
 * pager. The request is sent when the layout is inflated and again from the error view's retry.
 * The subscription to mRankingType is made in onViewCreated and is held in this fragment's
 * composite until onDestroyView. If the arguments carry a type, the pager opens on the matching
 * page; errors hide the tabs, toast a message and show a retryable error view.
 */
package and.legendnovel.app.ui.ranking

import and.legendnovel.app.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.evbetor.app.BaseFragment
import com.evbetor.app.domain.ComponentState
import com.evbetor.app.error.getErrorMessage
import com.evbetor.app.extension.toast
import com.evbetor.app.widget.StateHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.cqsc_ranking_frag.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class RankingFragment : BaseFragment() {

    companion object {
        const val defaultValue = 0
    }

    /**
     * The initializer object is itself a no-argument function, so lazy builds the view model on
     * first access, which is the request in onCreateView.
     */
    private val mViewModel by lazy(RankingMViewModelInitializer)
    private val disposables = CompositeDisposable()
    /**
     * Built on childFragmentManager, so the page fragments belong to this fragment rather than to
     * the activity.
     */
    private val mRankingAdapter by lazy {
        RankingPagerAdapter(
            childFragmentManager
        )
    }
    private lateinit var mStateHelper: StateHelper
    /**
     * An empty string when there are no arguments or no "type" key; it then matches no ranking
     * type, and the pager stays on its first page.
     */
    private val mType by lazy { arguments?.getString("type") ?: "" }
    override fun getPageName() = "ranking"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.cqsc_ranking_frag, container, false).apply {
            // This runs before onViewCreated subscribes to mRankingType, so the request is already
            // under way when the observer is attached.
            mViewModel.requestRankingType()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() keeps the composites usable when the view is created again.
        mViewModel.disposables.clear()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.title = getString(R.string.ranking)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        val commonNavigator = CommonNavigator(requireContext()).apply {
            adapter = RankingNavigatorAdapter(this@RankingFragment)
        }
        ranking_type_tab.apply {
            navigator = commonNavigator
            // 配置ViewPager的页面切换事件
            ViewPagerHelper.bind(this, ranking_type_pager)
        }
        ranking_type_pager.adapter = mRankingAdapter
        // Must be built before the first emission is handled, because both the success and error
        // branches call into it.
        mStateHelper = StateHelper(ranking_status).apply {
            setEmptyState(
                R.drawable.img_list_empty,
                getString(R.string.state_list_empty)
            )
            setErrorState(
                getString(R.string.state_error)
            ) {
                // Retry repeats the same request, and its result comes back through the
                // subscription below.
                mViewModel.requestRankingType()
            }
        }
        // Results are moved to the main thread because every branch touches views; loading and any
        // other state fall into the empty else branch.
        val disposable = mViewModel.mRankingType.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                when (val state = result.state) {
                    ComponentState.Success -> {
                        // A success with null data changes nothing on screen.
                        result.data?.let { rankingType ->
                            ranking_type_tab.visibility = View.VISIBLE
                            mStateHelper.showContent()
                            mRankingAdapter.list = rankingType
                            mRankingAdapter.notifyDataSetChanged()
                            // 找到对应类型进行定位
                            rankingType.indexOfFirst { it.type == mType }.let { index ->
                                if (index > 0) {
                                    ranking_type_pager.setCurrentItem(index, false)
                                }
                            }
                            //通知 标题栏目
                            ranking_type_tab.navigator.notifyDataSetChanged()
                        }
                    }
                    is ComponentState.Error -> {
                        // The message is built from the error's code and desc, and it is only
                        // toasted.
                        getErrorMessage(requireContext(), state.code, state.desc).also {
                            toast(requireContext(), it)
                        }
                        ranking_type_tab.visibility = View.GONE
                        mStateHelper.showError()
                    }
                    else -> {
                    }
                }
            }
        // Cleared in onDestroyView, so a recreated view subscribes afresh.
        disposables.add(disposable)

    }
}
