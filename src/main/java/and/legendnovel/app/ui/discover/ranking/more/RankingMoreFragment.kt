/*
 * Hosts a two-level ranking screen: a left list of ranking tabs and a child RankingListFragment
 * for the chosen tab. onAttach reads section and rank_id and asks listViewModel for the tab list.
 * Its success state, observed from onViewCreated, fills mItems and the adapter, selects the tab
 * containing rankId if one was given, and shows that tab's list. An activity-scoped view model can
 * advance the selection to the next tab, and all subscriptions live in disposables until
 * onDestroyView.
 */
package and.legendnovel.app.ui.discover.ranking.more

import and.legendnovel.app.R
import and.legendnovel.app.ui.actcenter.FragmentItemClickListener
import and.legendnovel.app.ui.discover.ChangeViewModelFactory
import and.legendnovel.app.ui.discover.DiscoverListAdapter
import and.legendnovel.app.ui.discover.DiscoverListViewModel
import and.legendnovel.app.ui.discover.DiscoverViewModel
import and.legendnovel.app.ui.discover.ranking.RankingListFragment
import and.legendnovel.app.ui.discover.ranking.RankingViewModel
import and.legendnovel.app.ui.discover.ranking.RankingViewModelFactory
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbetor.app.BaseBindingFragment
import com.evbetor.app.injection.AppInjector
import app.bookstore.model.RankingTab
import app.binding.DiscoverSelectBinding
import domain.SuccessState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class RankingMoreFragment : BaseBindingFragment<DiscoverSelectBinding>() {

    override val page: String
        get() = "RankingMoreFragment"

    /**
     * Adapter for the left tab list; its selectedPosition marks the highlighted tab.
     */
    val adapter = DiscoverListAdapter()
    private var section = 1
    /**
     * Index into mItems of the tab whose list is shown; 0 picks the first tab.
     */
    var leftPos = 0
    private var rankId = 0
    private lateinit var mItems: ArrayList<RankingTab>
    private val disposables = CompositeDisposable()

    /**
     * Constructed directly rather than through a ViewModelProvider; first touched in onAttach
     * after section is read, so it receives the argument value.
     */
    private val listViewModel by lazy {
        DiscoverListViewModel(
            AppInjector.createHistoryRepository(),
            AppInjector.createSettingRepository(),
            section
        )
    }
    private val rankingListViewModel by lazy {
        ViewModelProvider(
            this,
            RankingViewModelFactory(section)
        ).get(RankingViewModel::class.java)
    }

    /**
     * Scoped to the activity, so other fragments in the same activity share it and can post
     * (index, section) pairs to its subject.
     */
    private val changeViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ChangeViewModelFactory()
        ).get(DiscoverViewModel::class.java)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DiscoverSelectBinding {
        return DiscoverSelectBinding.bind(
            inflater.inflate(
                R.layout.fragment_ranking_more,
                container,
                false
            )
        )
    }

    /**
     * Each call replaces the child in discover_select_frag with a new list fragment; since rankId
     * is zeroed after the first load, only the first one receives the deep-linked id.
     */
    fun showRankingList(tab: RankingTab, position: Int) {
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(
            R.id.discover_select_frag,
            RankingListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("rankingTab", tab)
                    putInt("section", this@RankingMoreFragment.section)
                    putInt("left_pos", position)
                    putInt("rank_id", this@RankingMoreFragment.rankId)
                }
            }
        )
        transaction.commit()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without arguments, section stays 1 and rankId stays 0.
        arguments?.let {
            section = it.getInt("section", 1)
            rankId = it.getInt("rank_id", 0)
        }
        // Issued before the view exists; results are consumed by the stateSubject subscription
        // made in onViewCreated.
        listViewModel.requestTypeLists()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title = getString(R.string.rank)
        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }

        // Recreated with each view, so the tab list starts empty until a state arrives.
        mItems = arrayListOf()
        binding.selectList.layoutManager = LinearLayoutManager(context)
        binding.selectList.adapter = adapter
        binding.selectList.addOnItemTouchListener(
            FragmentItemClickListener(
                this,
                8
            )
        )

        disposables.add(
            listViewModel.stateSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe {
                // Only SuccessState is handled; other statuses are ignored.
                when (it.status) {
                    SuccessState -> {
                        (it.data as List<RankingTab>?)?.let { data ->
                            mItems.clear()
                            mItems.addAll(data)

                            adapter.setNewData(mItems)

                            // With a positive rankId, find the tab whose rankingSelectList has an
                            // entry with that id; for example rankId 12 found in the third tab
                            // gives leftPos 2, and no match gives leftPos 0.
                            if (rankId > 0) {
                                var rankingTab: RankingTab? = null
                                mItems.forEach { tab ->
                                    tab.rankingSelectList.forEach {
                                        if (it.rankId == rankId) {
                                            rankingTab = tab
                                            return@forEach
                                        }
                                    }
                                }
                                leftPos = rankingTab?.let { tab ->
                                    mItems.indexOf(tab)
                                } ?: 0
                                adapter.selectedPosition = leftPos
                                adapter.notifyDataSetChanged()
                            }
                            // getOrNull leaves the child area empty when the tab list is empty.
                            mItems.getOrNull(leftPos)?.let { tab ->
                                showRankingList(tab, leftPos)
                            }
                            // Cleared so later loads and tab switches do not reselect the
                            // deep-linked ranking.
                            rankId = 0
                        }
                    }
                }
            }
        )

        disposables.add(
            changeViewModel.subject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe {
                // Events are (index, section) pairs; only those whose section matches this
                // fragment are applied.
                var index = it.first
                val state = it.second
                // Advances to the tab after index only if one exists: with 5 tabs, index 2 selects
                // tab 3, while index 4 changes nothing.
                if (state == section && index < mItems.size - 1) {
                    leftPos = ++index
                    adapter.selectedPosition = index
                    adapter.notifyDataSetChanged()
                    showRankingList(mItems[index], index)
                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes the current subscriptions but keeps the container usable, so a recreated
        // view can add new ones in onViewCreated.
        disposables.clear()
    }

}
