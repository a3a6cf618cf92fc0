/*
 * Lists the books of one genre under two rows of filter tabs, one for status and one for sort
 * order, above a pull-to-refresh list that loads more pages on scroll. Genre id, type, title and
 * section come from the fragment arguments in onAttach and feed the lazily built
 * GenreListViewModel, so the view model must not be touched before onAttach. onViewCreated starts
 * an unfiltered load, subscribes to bookList to fill the adapter and builds the tabs. Each tab row
 * keeps its selected index in its tag, which reload turns into request values. onDestroyView drops
 * the binding and clears the view model and subscriptions.
 */
package com.evbetor.app.ui.genre.list

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbetor.app.BaseFragment
import and.legendnovel.app.R
import com.evbetor.app.widget.DefaultStateHelper
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import databinding.GenreListFragmentBinding
import app.dispatch.DensityUtils as DisplayUtils
import genrelist.GenreListItemDecoration
import genrelist.GenreListItemTouchListener
import genrelist.GenreListViewModel
import com.telrezo.app.analytics.SensorsAnalytics
import com.evbetor.app.injection.AppInjector as RepositoryProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import resource.Resource

@SensorsDataFragmentTitle(title = "genre_books")
class GenreListFragment : BaseFragment() {
    /**
     * Set in onCreateView and nulled in onDestroyView, so binding and the view getters below throw
     * outside that span.
     */
    private var _binding: GenreListFragmentBinding? = null
    private val binding get() = _binding!!
    private lateinit var stateHelper: DefaultStateHelper
    private lateinit var classType: String
    private lateinit var classId: String
    private lateinit var title: String
    private var section: String? = null

    /**
     * Each entry of both arrays holds comma-separated parts: the tab label sits between the first
     * and last comma, and the request value follows the last comma. For an entry such as
     * "a,Done,2", the tab reads Done and the request sends 2.
     */
    private val state by lazy { requireContext().resources.getStringArray(R.array.classifyStatu) }
    private val sort by lazy { requireContext().resources.getStringArray(R.array.classifysort) }

    val recyclerView: RecyclerView
        get() = binding.genreListView

    val refreshLayout: ScrollChildSwipeRefreshLayout
        get() = binding.genreListRefresh

    val toolbar: Toolbar
        get() = binding.toolbar

    private val adapter: GenreListAdapter = GenreListAdapter()
    /**
     * Built on first use from the argument fields, so onAttach must have run with arguments; a
     * section that is not a number makes toInt throw.
     */
    private val viewModel: GenreListViewModel by lazy {
        GenreListViewModel(RepositoryProvider.createSearchRepository(), classId, classType, section?.toInt())
    }
    private val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Missing keys default to empty strings, except section, which stays null and reaches the
        // view model as null.
        arguments?.let {
            classType = it.getString("class_type", "")
            title = it.getString("class_name", "")
            classId = it.getString("class_id", "")
            section = it.getString("section")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = GenreListFragmentBinding.bind(inflater.inflate(R.layout.layout_genre_list_fragment, container, false))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        viewModel.clear()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsAnalytics.trackFragmentScreen(this)
        // The first load sends -1 for both filters rather than the values of the default tabs.
        viewModel.loadBooks("-1", "-1")

        viewModel.bookList.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            // A page is appended, not swapped in; reload empties the adapter
                            // before requesting, so rows pile up only through load more.
                            refreshLayout.isRefreshing = false
                            adapter.addData(resource.data.data)
                            adapter.loadMoreComplete()
                        }
                        is Resource.Loading -> {
                            refreshLayout.isRefreshing = false
                        }
                        is Resource.Error -> {
                            refreshLayout.isRefreshing = false
                            // Shows the error view with its retry action and marks the load-more
                            // footer as failed.
                            stateHelper.showError()
                            adapter.loadMoreFail()
                        }
                        is Resource.Empty -> {
                            refreshLayout.isRefreshing = false
                            // Empty removes every row already in the adapter, not just the latest
                            // page.
                            adapter.disableLoadMoreIfNotFullPage()
                            adapter.data.clear()
                            adapter.notifyDataSetChanged()
                        }
                        else -> {
                        }
                    }
                }
                .also { disposables.add(it) }

        // The toolbar title is set only when class_name was passed.
        if (title.isNotEmpty())
            toolbar.setTitle(title)
        toolbar.setNavigationIcon(R.drawable.globe_search_back)
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        // Starts with an empty list; rows arrive only through the bookList subscription above.
        adapter.setNewData(mutableListOf())
        refreshLayout.setScollUpChild(recyclerView)
        // Pull to refresh reloads with refresh true, which rebuilds the tabs and so resets both
        // filters to their first entry.
        refreshLayout.setOnRefreshListener { reload(true) }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(GenreListItemDecoration())
        recyclerView.addOnItemTouchListener(GenreListItemTouchListener(this))
        // Reaching the end asks the view model for the next page, whose result arrives through
        // bookList.
        adapter.setOnLoadMoreListener(
                { viewModel.loadMore() },
                recyclerView
        )

        // The retry action of the error state reloads the same way as pull to refresh, also
        // resetting both filters.
        stateHelper = DefaultStateHelper(binding.genreListStatus).apply {
            setEmptyState(R.drawable.ic_error, getString(R.string.state_list_empty))
            showErrorWithRetry(getString(R.string.state_error)) {
                reload(true)
            }
        }

        // Tabs must exist before either click listener runs, since each listener reads the tag
        // that buildFilterTabs sets to 0.
        buildFilterTabs()

        // The tab named by the old tag is restored to plain style before the tag moves to the
        // tapped position. reload(false) keeps the tabs, so this new selection is the one the
        // request uses.
        binding.genreListFilterStatus.setItemClickListener { position ->
            (binding.genreListFilterStatus.getChildAt(binding.genreListFilterStatus.tag as Int) as TextView).apply {
                setTextColor(Color.parseColor("#333333"))
                setBackgroundColor(Color.TRANSPARENT)
            }
            binding.genreListFilterStatus.tag = position
            (binding.genreListFilterStatus.getChildAt(position) as TextView).apply {
                setBackgroundResource(R.drawable.shape_recangle_red)
                setTextColor(Color.WHITE)
            }
            reload(false)
        }

        // Same selection swap for the sort row; tapping in either row reloads with the current
        // selection of both rows.
        binding.genreListFilterSort.setItemClickListener { position ->
            (binding.genreListFilterSort.getChildAt(binding.genreListFilterSort.tag as Int) as TextView).apply {
                setTextColor(Color.parseColor("#333333"))
                setBackgroundColor(Color.TRANSPARENT)
            }
            binding.genreListFilterSort.tag = position
            (binding.genreListFilterSort.getChildAt(position) as TextView).apply {
                setBackgroundResource(R.drawable.shape_recangle_red)
                setTextColor(Color.WHITE)
            }
            reload(false)
        }
    }

    private fun reload(refresh: Boolean) {
        // Shows the loading state and empties the list before requesting, so rows from the
        // previous filter never mix with the new result.
        stateHelper.showLoading()
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        // Rebuilding resets both tags to 0 before they are read below.
        if (true == refresh) buildFilterTabs()
        val st = state[binding.genreListFilterStatus.tag as Int]
        val st1 = sort[binding.genreListFilterSort.tag as Int]
        // The request value follows the last comma of the entry.
        viewModel.loadBooks(st.substring(st.lastIndexOf(",") + 1), st1.substring(st1.lastIndexOf(",") + 1))
    }

    override fun getTrackingName(): String {
        // For a class_id of 12, this returns genre-12.
        return "genre-%s".format(classId)
    }

    private fun buildFilterTabs() {
        // Old tabs are removed first, so repeated calls do not duplicate them.
        binding.genreListFilterStatus.removeAllViews()
        state.forEachIndexed { index, s ->
            val text =
                    TextView(requireContext()).apply {
                        setPadding(
                                DisplayUtils.dpToPx(12.0f).toInt(),
                                DisplayUtils.dpToPx(3.0f).toInt(),
                                DisplayUtils.dpToPx(12.0f).toInt(),
                                DisplayUtils.dpToPx(3.0f).toInt()
                        )
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f)
                        // Only index 0 gets the selected style and is written to the tag, so every
                        // rebuild selects the first entry of the array.
                        if (index < 1) {
                            setTextColor(Color.parseColor("#FF1212"))
                            setBackgroundResource(R.drawable.shape_recangle_red)
                            binding.genreListFilterStatus.tag = index
                        } else {
                            setTextColor(Color.parseColor("#333333"))
                            setBackgroundColor(Color.TRANSPARENT)
                        }
                        layoutParams =
                                LinearLayoutCompat.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                        // The label sits between the first and the last comma of the entry.
                        setText(state[index].substring(state[index].indexOf(",") + 1, state[index].lastIndexOf(",")))
                    }

            binding.genreListFilterStatus.addView(text)
        }

        binding.genreListFilterSort.removeAllViews()
        // Built the same way as the status row, from the sort array, and also starts on index 0.
        sort.forEachIndexed { index, s ->
            val text2 =
                    TextView(requireContext()).apply {
                        setPadding(
                                DisplayUtils.dpToPx(12.0f).toInt(),
                                DisplayUtils.dpToPx(3.0f).toInt(),
                                DisplayUtils.dpToPx(12.0f).toInt(),
                                DisplayUtils.dpToPx(3.0f).toInt()
                        )
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f)
                        if (index < 1) {
                            setTextColor(Color.parseColor("#FF1212"))
                            setBackgroundResource(R.drawable.shape_recangle_red)
                            binding.genreListFilterSort.tag = index
                        } else {
                            setTextColor(Color.parseColor("#333333"))
                            setBackgroundColor(Color.TRANSPARENT)
                        }
                        layoutParams =
                                LinearLayoutCompat.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                        setText(sort[index].substring(sort[index].indexOf(",") + 1, sort[index].lastIndexOf(",")))
                    }

            binding.genreListFilterSort.addView(text2)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
