/*
 * Hosts the discover screen's left tab list and swaps the right-hand child fragment to match the
 * chosen tab. onAttach reads the section and an optional deep-link uri from the arguments, then
 * asks DiscoverListViewModel for the section's ranking tabs. onViewCreated subscribes to that view
 * model's stateSubject and to the activity-shared DiscoverViewModel subject, and shows a
 * GenreFragment first. setTabData rebuilds the list with a genre entry at index 0 followed by the
 * loaded tabs. changeLeftPos moves the highlight and calls showTabFragment, which picks
 * GenreFragment for rankTypeId -1 and RankingListFragment otherwise.
 */
package and.legendnovel.app.ui.discover

import and.legendnovel.app.R
import and.legendnovel.app.ui.actcenter.FragmentItemClickListener
import and.legendnovel.app.ui.discover.genre.GenreFragment
import and.legendnovel.app.ui.discover.ranking.RankingListFragment
import and.legendnovel.app.ui.discover.ranking.RankingViewModel
import and.legendnovel.app.ui.discover.ranking.RankingViewModelFactory
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.evbetor.app.util.SharedHelpers
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DiscoverSelectBinding2
import com.evbetor.app.injection.AppInjector
import app.bookstore.model.RankingTab
import domain.ComponentResource
import domain.SuccessState
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.android.schedulers.AndroidSchedulers

class DiscoverListFragment : Fragment() {
    private var _binding: DiscoverSelectBinding2? = null
    /**
     * Only valid between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    private var rankId: Int = 0
    private lateinit var mItems: ArrayList<RankingTab>
    var selectedIndex: Int = 0
    val adapter=DiscoverListAdapter()
    private var section=1
    private var rankType=""
    /**
     * Lazy, so the section is read on first use in onAttach, after the arguments have set it.
     */
    private val mViewModel: DiscoverListViewModel by lazy {
        DiscoverListViewModel(AppInjector.createHistoryRepository(),AppInjector.createSettingRepository(),section)
    }
    private val disposables = CompositeDisposable()
    /**
     * Scoped to the activity, so fragments that get DiscoverViewModel from the same activity share
     * one instance and its subject.
     */
    private val changeViewModel: DiscoverViewModel by lazy {
        ViewModelProvider(requireActivity(), ChangeViewModelFactory()).get(
            DiscoverViewModel::class.java)
    }

    private val mRankingListViewModel: RankingViewModel by lazy {
        ViewModelProvider(
            this,
            RankingViewModelFactory(section)
        ).get(RankingViewModel::class.java)
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val args = this.arguments
        if (args != null) {
            section = args.getInt("section", 1)
            val uriStr=args.getString("uri")
            if(uriStr!=null){
                val uri = Uri.parse(uriStr)
                if(uri!=null){
                    val section = uri.getQueryParameter("section")?: ""
                    // rankType is kept only when the uri's section query parameter equals this
                    // fragment's section; for path /ranking/ranking with section=1 and a fragment
                    // section of 1, the regex captures ranking.
                    rankType=if(this.section.toString()==(section)) {
                        val pattern = Regex("/ranking/([^/]+)").toPattern()
                        val matcher = pattern.matcher(uri.path?:"")
                        if (matcher.find()) {
                            // 获取第一个捕获组中的字符串
                            matcher.group(1) ?:""
                        }else{
                            // Without a /ranking/ segment, the last path segment is used instead.
                            uri.lastPathSegment?:""
                        }
                    }else{
                        ""
                    }
                    // A ranking_id of 12 sets rankId to 12; an absent one leaves rankId at 0.
                    var rankIdT = uri.getQueryParameter("ranking_id")?: ""
                    if(rankIdT.isNotEmpty()){
                        rankId= rankIdT.toInt()
                    }
                }
            }
        }
        mViewModel.requestTypeLists()

    }
    override fun onCreateView(

        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding= DiscoverSelectBinding2.bind(inflater.inflate(R.layout.discover_list_frag,container,false))
            return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // clear rather than dispose keeps the container usable, since onViewCreated adds new
        // subscriptions when the view is recreated.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seeds the list with the genre entry, whose rankTypeId of -1 routes showTabFragment to
        // GenreFragment.
        mItems = arrayListOf(RankingTab( "","",ArrayList(),-1,getString(
            R.string.genre_toolbar_title)))
        with(checkNotNull(_binding)){
            val layoutManager = LinearLayoutManager(context)
            discoverSelectList.layoutManager = layoutManager
            discoverSelectList.adapter=adapter
            discoverSelectList.addOnItemTouchListener(
                FragmentItemClickListener(
                    this@DiscoverListFragment, 7
                )
            )
            disposables.add(mViewModel.stateSubject.let { it.hide() }.observeOn(AndroidSchedulers.mainThread()).subscribe(
                ::setTabData))
            // Pairs from the shared subject drive changeLeftPos.
            disposables.add(changeViewModel.subject.let { it.hide() }.observeOn(AndroidSchedulers.mainThread()).subscribe(::changeLeftPos))
            with(childFragmentManager.beginTransaction()) {
                replace(R.id.discover_select_frag, GenreFragment().apply {
                        arguments = Bundle().apply {
                            putString("section", this@DiscoverListFragment.section.toString())
                            putInt("left_pos",0)
                        }
                    }, null)
                commit()
            }
        }
    }
    /**
     * Ignores pairs for another section and pairs already at the last index; with four items, (1,
     * section) selects index 2 and (3, section) does nothing.
     */
    private fun changeLeftPos(pair: Pair<Int, Int>) {
        var page=pair.first
        val section=pair.second
        // selects the tab following the given position
        if(section==this.section&&page<mItems.size-1){
            selectedIndex = ++page
            adapter.selectedPosition=page
            adapter.notifyDataSetChanged()
            showTabFragment(mItems[page],page)
        }
    }



    /**
     * position is passed on as left_pos; rankId from the deep link goes only to
     * RankingListFragment.
     */
    fun showTabFragment(tab: RankingTab,position: Int) {
        if (tab.rankTypeId == -1) {
            with(childFragmentManager.beginTransaction()) {
                replace(R.id.discover_select_frag, GenreFragment().apply {
                        arguments = Bundle().apply {
                            putString("section", this@DiscoverListFragment.section.toString())
                            putInt("left_pos",position)
                        }
                    }, null)
                commit()
            }
        } else {

            with(childFragmentManager.beginTransaction()) {
                replace(R.id.discover_select_frag, RankingListFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("rankingTab", tab)
                            putInt("section", this@DiscoverListFragment.section)
                            putInt("left_pos",position)
                            putInt("rank_id", this@DiscoverListFragment.rankId)
                        }
                    }, null)
                commit()
            }
        }
    }
    /**
     * Any state other than SuccessState is ignored, leaving the current list as it is.
     */
    private fun setTabData(result: ComponentResource<*>) {
        if (result.state == SuccessState) {
            (result.data as List<RankingTab>?)?.let {
                mItems.clear()
                // The genre entry is re-added first, so loaded tabs start at index 1.
                mItems.add(RankingTab( "","",ArrayList(),-1,getString(
                    R.string.genre_toolbar_title)))
                mItems.addAll(it)
                adapter.setNewData(mItems)

                // Only a deep link whose captured segment is ranking selects a tab here.
                if(rankType.isNotEmpty()&& rankType == "ranking"){
                    var firstIndex:RankingTab?=null
                    // every tab is checked, so the last one holding the ranking wins
                    for (item in mItems){
                        var index=item.rankingSelectList.indexOfFirst {it.rankId==rankId}
                        if(index>=0){
                            firstIndex=item
                        }
                    }
                    var pos=firstIndex?.let{
                        mItems.indexOf(it)
                    }?:-1
                    // changeLeftPos selects the index after the one it receives, hence pos-1 to
                    // land on the found tab. When rankId is in no tab, Pair(0, section) selects
                    // index 1, the first loaded tab. Index 0 can't match, because the genre
                    // entry's select list is empty.
                    if(pos==-1){
                        changeLeftPos(Pair(0,section))
                    }else{
                        changeLeftPos(Pair(pos-1,section))
                    }
                }
            }
        }
    }

}
