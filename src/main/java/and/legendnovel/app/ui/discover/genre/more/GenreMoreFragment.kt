/*
 * Shows a paged list of books for one genre, with two rows of filter labels and pull-to-refresh.
 * onAttach reads the genre id, title and section from the arguments, and the lazily built view
 * model, the click handler and onViewCreated all depend on these values. onViewCreated wires the
 * list, the status layout and the filter rows. It then subscribes to two view-model streams: one
 * carries first-page states that replace the list, the other carries later pages that are appended
 * to it. applyFilters turns the chosen filter entries into numeric bounds on the view model and
 * restarts paging from page zero.
 */
package and.legendnovel.app.ui.discover.genre.more

import and.legendnovel.app.R
import and.legendnovel.app.ui.actcenter.EpoxySpacingDecoration
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat.LayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.dalravik.app.audio.ui.AudioActivity
import com.evbetor.app.BaseBindingFragment
import com.evbetor.app.ui.bookdetail.BookDetailActivity
import com.evbetor.app.util.AppUtils
import com.evbetor.app.widget.NewStatusLayout
import com.evbetor.app.widget.StatusLayoutObserver
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.tasks.AppPreferences
import app.binding.GenreSearchBinding
import app.bookstore.model.BookListPage
import org.json.JSONException
import org.json.JSONObject
import io.reactivex.android.schedulers.AndroidSchedulers
import state.ComponentState
import app.dispatch.DensityUtils

/**
 * Also implements ScreenAutoTracker, so the analytics SDK can read the screen URL and track
 * properties defined near the end of the class.
 */
class GenreMoreFragment : BaseBindingFragment<GenreSearchBinding>() , ScreenAutoTracker {
    private val epoxyVisibilityTracker by lazy { EpoxyVisibilityTracker() }
    /**
     * Holds both view-model subscriptions made in onViewCreated and is cleared in onDestroyView,
     * so the handlers stop touching views once the view is gone.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Assigned in onViewCreated, and both applyFilters and the stream handlers use it, so none of
     * them may run before the view exists.
     */
    private lateinit var mStateHelper: StatusLayoutObserver
    private lateinit var _groupId: String
    private lateinit var mTitle: String
    private lateinit var mSection: String

    /**
     * The factory is used only when the ViewModelProvider has no instance yet, so the genre id and
     * section from onAttach are fixed at the first access.
     */
    val viewModel by lazy {
        val factory = GenreMoreViewModelFactory(_groupId,mSection)
        ViewModelProvider(this, factory)
            .get(GenreMoreViewModel::class.java)
    }

    val controller by lazy {
        GenreMoreController().apply {
            // Only a book of type 5 opened with section "5" goes to the audio player. Every other
            // combination opens the book detail screen with the "genres" source.
            setOnBookItemClickedListener { book, _, _ ->
                if (book.type == 5) {
                    if (mSection.equals("5")) {
                        AudioActivity.start(requireContext(), book.bookId, from = "genres")
                    } else {
                        BookDetailActivity.start(requireContext(), "genres", book.bookId)
                    }
                } else {
                    BookDetailActivity.start(requireContext(), "genres", book.bookId)
                }
            }
        }
    }
    val loadMoreListener by lazy {
        GenreMoreScrollListener(
            this,
            (binding.genreListView.layoutManager ?: LinearLayoutManager(requireContext()))
        )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): GenreSearchBinding {
        // Inflated without a parent, so the root's XML layout attributes are not applied at
        // inflation time.
        return GenreSearchBinding.bind(inflater.inflate(R.layout.genre_list_frag, null, false))
    }

    /**
     * The text before the first comma of each entry is not read anywhere in this class.
     */
    private val statusStrings: Array<String> by lazy {
        requireContext().resources.getStringArray(R.array.search_condition_status)
    }
    private val sortStrings: Array<String> by lazy {
        requireContext().resources.getStringArray(R.array.search_condition_sort)
    }

    /**
     * Restarts the list with the entries chosen in the two rows. Each row's tag holds the index of
     * its chosen entry into the matching string array.
     */
    fun applyFilters(){

        mStateHelper.showLoading()
        // onViewCreated sets both tags to 0, so before the user picks anything the first entry of
        // each array is used.
        val status = statusStrings[binding.searchStatus.tag as Int]
        val sort = sortStrings[binding.searchSort.tag as Int]
        controller.resetLoadMoreState()
        controller.refreshData()
        // The filter value follows the last comma of each entry
        val statuses =
            status.substring(status.lastIndexOf(",") + 1)
        val sorts_ =
            sort.substring(sort.lastIndexOf(",") + 1)
        // Page, hasMoreData and the listener state are reset before requestGenreList, so the new
        // request starts at page zero and later scrolls may load more again.
        viewModel.page = 0
        loadMoreListener.hasMoreData = true
        // A new search: the listener waits for the first page before it asks for the next one.
        loadMoreListener.resetState()
        // toInt throws NumberFormatException when the text after the last comma is not an integer.
        // A tail of ",-1" gives -1, which clears the bound to null, while ",3" sets it to 3.
        val statusType = statuses.toInt()
        val sortType = sorts_.toInt()
        // The status row feeds wordCountMin and the sort row feeds wordCountMax.
        viewModel.wordCountMin = if(statusType == -1) null else statusType
        viewModel.wordCountMax = if (sortType != -1) sortType else null
        viewModel.requestGenreList()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Section "5" hides the whole filter app bar, so that list can only be refreshed or paged,
        // not filtered.
        if(mSection.equals("5")){
            binding.searchAppbar.visibility = View.GONE
        }
        if (mTitle.isNotEmpty()) {
            binding.toolbar.title = mTitle
        }
        // An item counts as partially visible once 75 percent of it is on screen.
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
        epoxyVisibilityTracker.attach(binding.genreListView)
        binding.genreListView.run {
            // With the item animator removed, replacing the list through setBooks shows no item
            // animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
            adapter = controller.adapter
            addItemDecoration(EpoxySpacingDecoration(4))
            addOnScrollListener(loadMoreListener)
        }
        mStateHelper = StatusLayoutObserver(binding.genreListStatus).apply {
            attachLifecycle(viewLifecycleOwner)
            setEmptyImageAndDesc(R.drawable.img_list_empty, getString(R.string.state_list_empty))
            // Retry asks again for the first page, using whatever filter values the view model
            // already holds.
            showErrorWithRetry(getString(R.string.state_error), View.OnClickListener {
                viewModel.requestGenreList()
            })
        }
        binding.searchStatus.removeAllViews()
        // Each entry's label sits between its first and last comma
        for (index in statusStrings.indices) {
            val label = TextView(requireContext()).apply {
                setPadding(
                    DensityUtils.dpToPx(12f).toInt(),
                    DensityUtils.dpToPx(3f).toInt(),
                    DensityUtils.dpToPx(12f).toInt(),
                    DensityUtils.dpToPx(3f).toInt()
                )
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                // Only index 0 starts highlighted. Its index is stored as the row's tag, which
                // applyFilters later reads.
                if(index<1){
                    setTextColor(Color.parseColor("#FF1212"))
                    setBackgroundResource(R.drawable.bg_search_filter_edit)
                    binding.searchStatus.tag = index
                }
                else{
                    setTextColor(Color.parseColor("#333333"))
                    setBackgroundColor(Color.TRANSPARENT)
                }
                layoutParams = LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // An entry with fewer than two commas makes the start exceed the end, so substring
                // throws. For example, "a,Hot,2" gives the label "Hot".
                text =
                        statusStrings[index].substring(
                            statusStrings[index].indexOf(",") + 1,
                            statusStrings[index].lastIndexOf(",")
                        )
            }
            binding.searchStatus.addView(label)
        }
        binding.searchSort.removeAllViews()
        // Built the same way as the status row, but from sortStrings.
        for (index in sortStrings.indices) {
            val label = TextView(requireContext()).apply {
                setPadding(
                    DensityUtils.dpToPx(12f).toInt(),
                    DensityUtils.dpToPx(3f).toInt(),
                    DensityUtils.dpToPx(12f).toInt(),
                    DensityUtils.dpToPx(3f).toInt()
                )
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                if(index<1){
                    setTextColor(Color.parseColor("#FF1212"))
                    setBackgroundResource(R.drawable.bg_search_filter_edit)
                    binding.searchSort.tag = index
                }
                else{
                    setTextColor(Color.parseColor("#333333"))
                    setBackgroundColor(Color.TRANSPARENT)
                }
                layoutParams = LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                text =
                    sortStrings[index].substring(
                        sortStrings[index].indexOf(",") + 1,
                        sortStrings[index].lastIndexOf(",")
                    )
            }
            binding.searchSort.addView(label)
        }
        // Reloads the first page with the current filter values. The spinner is turned off by a
        // Success or Error state from stateSubject.
        binding.genreListRefresh.setOnRefreshListener {
            viewModel.requestGenreList()
        }
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        // The back arrow closes the whole hosting activity rather than popping this fragment.
        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }
        // Both rows get a GenreMoreListener on this fragment, built with 1 for the status row and
        // 2 for the sort row.
        binding.searchStatus.setItemClickListener(GenreMoreListener(this, 1))
        binding.searchSort.setItemClickListener(GenreMoreListener(this, 2))

        // stateSubject drives the first page and resultSubject drives later pages. Both are
        // observed on the main thread because their handlers change views.
        disposables.addAll(
            viewModel.stateSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {

                    when (val status = it.status) {
                        ComponentState.EmptyState -> {
                            mStateHelper.showEmpty()
                        }
                        ComponentState.LoadingState -> {
                            binding.genreListStatus.switchState(NewStatusLayout.State.LOADING, false)
                        }
                        ComponentState.SuccessState -> {
                            binding.genreListRefresh.isRefreshing = false
                            // A null page or a null book list leaves the list and the status
                            // layout as they were.
                            val bookListPage = it.data as BookListPage?
                            bookListPage?.books?.let { books ->
                                controller.setBooks(books)
                                // Scrolls back to the top because setBooks has replaced the
                                // earlier list.
                                binding.genreListView.scrollToPosition(0)
                                mStateHelper.showContent()
                            }
                        }
                        is ComponentState.ErrorState -> {
                            binding.genreListRefresh.isRefreshing = false
                            val message = AppPreferences.errorMessage(
                                requireContext(),
                                status.message,
                                status.code
                            )
                            // Once books are shown, an error only raises a toast so the existing
                            // list stays visible. An empty list shows the error screen instead.
                            if (!controller.hasBooks()) {
                                mStateHelper.setErrorDesc(message)
                                mStateHelper.showError()

                            }else
                                AppUtils.showToast(requireContext(), message)
                        }
                    }
                }
                .subscribe(),
            viewModel.resultSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Set to false for every load-more result, errors included, before branching
                    // on the status.
                    loadMoreListener.setIsLoadMore(false)
                    when (val status = it.status) {
                        ComponentState.NoMoreState -> {
                            mStateHelper.showContent()
                            // Stays false until applyFilters sets it back to true. A
                            // pull-to-refresh does not reset it.
                            loadMoreListener.hasMoreData = false
                            controller.showLoadMoreEnded()
                        }
                        ComponentState.SuccessState -> {
                            val bookListPage = it.data as BookListPage?
                            bookListPage?.books?.let { books ->
                                controller.addBooks(books)
                            }
                        }
                        is ComponentState.ErrorState -> {

                            binding.genreListRefresh.isRefreshing = false
                            val message = AppPreferences.errorMessage(
                                requireContext(),
                                status.message,
                                status.code
                            )
                            AppUtils.showToast(requireContext(), message)
                            // The controller marks the load-more footer as failed after the toast
                            // is shown.
                            controller.showLoadMoreFailed()
                        }
                    }
                }
                .subscribe(),
        )
    }

    override fun onDestroyView() {
        // clear, unlike dispose, leaves the composite usable, so a recreated view can add new
        // subscriptions in onViewCreated.
        disposables.clear()
        super.onDestroyView()
    }

    override fun getPageName(): String = ""

    override fun getScreenUrl(): String = "genres_books"

    override fun getTrackProperties(): JSONObject? {
        val jsonObject = JSONObject()
        try {
            // The backslash escapes Kotlin's string template, so the key is the literal "$title".
            jsonObject.put("\$title", "genres_books")
        } catch (exception: JSONException) {
            exception.printStackTrace()
        }
        return jsonObject
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val arguments = arguments
        // Arguments are required. Without them the three lateinit fields stay unset, and the first
        // read in onViewCreated or in viewModel throws.
        if (arguments != null) {
            mTitle = arguments.getString("genre_name", "")
            _groupId = arguments.getString("genre_id", "")
            // Section defaults to "1", so the audio branch and the hidden app bar apply only when
            // "5" is passed explicitly.
            mSection = arguments.getString("section", "1")
        }
    }
}
