/*
 * Hosts the genre page: a horizontal tab row of genre groups above a two-column grid of titles and
 * genres, with pull-to-refresh and a status layout for loading, empty and error states. onAttach
 * reads the section argument and starts the request. onViewCreated wires both lists and subscribes
 * to the view model's result stream, and onDestroyView drops the binding and the subscription. A
 * successful result feeds the same groups to both controllers, so tab index i and
 * GenreController.topMap key i name the same group. Tapping a tab highlights it and scrolls the
 * grid to that group's title through scrollToGenre.
 */
package and.legendnovel.app.ui.discover.genre

import and.legendnovel.app.R
import and.legendnovel.app.ui.actcenter.EpoxySpacingDecoration
import and.legendnovel.app.ui.discover.ChangeViewModelFactory
import and.legendnovel.app.ui.discover.DiscoverViewModel
import and.legendnovel.app.ui.discover.genre.more.GenreMoreActivity
import app.binding.GenrePageBinding
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.widget.StatusLayoutObserver
import io.reactivex.disposables.CompositeDisposable
import app.bookstore.model.GenreData
import io.reactivex.android.schedulers.AndroidSchedulers
import state.ErrorState
import state.LoadingState
import state.SuccessState
import errors.ErrorMessages
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GenreFragment : Fragment() {
    companion object {

        /**
         * Picks a scroll strategy by comparing the target with the layout positions of the first
         * and last attached children. Example: with positions 10..18 on screen, 4 and 25 use
         * smoothScrollToPosition, while 12 is the child at offset 2, whose top becomes the scroll
         * distance.
         */
        fun scrollToGenre(
            fragment: GenreFragment,
            recyclerView: RecyclerView,
            position: Int
        ) {
            val firstVisible = recyclerView.getChildLayoutPosition(
                recyclerView.getChildAt(0)
            )

            val lastVisible = recyclerView.getChildLayoutPosition(
                recyclerView.getChildAt(recyclerView.childCount - 1)
            )

            when {
                // Scrolling toward the start, smoothScrollToPosition stops with the target at the
                // top edge, so one pass is enough.
                position < firstVisible -> {
                    // Target is above screen
                    recyclerView.smoothScrollToPosition(position)
                }

                position <= lastVisible -> {
                    // Target is already visible
                    val offset = position - firstVisible
                    if (offset >= 0 && offset < recyclerView.childCount) {
                        val child = recyclerView.getChildAt(offset)
                        // Scrolling by the child's top edge moves that row up to the top of the
                        // list.
                        recyclerView.smoothScrollBy(0, child.top)
                    }
                }

                else -> {
                    // Target is below screen
                    recyclerView.smoothScrollToPosition(position)

                    // Pending scroll flag and target position
                    fragment.scrollPending = true
                    // A downward smoothScrollToPosition stops as soon as the target shows at the
                    // bottom edge, so the position is kept for a second pass.
                    fragment.pendingPosition = position
                }
            }
        }
    }

    val disposables = CompositeDisposable()
    val discoverViewModel by lazy {
        ViewModelProvider(requireActivity(), ChangeViewModelFactory()).get(DiscoverViewModel::class.java)
    }
    /**
     * A tab tap rebuilds the row with the new highlight, then turns the group index into its
     * title's adapter position; an index missing from topMap falls back to position 0.
     */
    val topController by lazy {
        GenreTopController().apply {
            setOnGenreItemClickedListener { pos ->
                setSelect(pos)
                syncTopSelection = false
                val realPos = getController().topMap.get(pos) ?: 0
                scrollToGenre(this@GenreFragment, binding!!.genreList, realPos)
            }
        }
    }
    /**
     * The renamed getter keeps the property's generated getter from clashing on the JVM with the
     * explicit getController(). The controller is first created in onViewCreated, after onAttach
     * has read section; a null section uses GenreController's default.
     */
    @get:JvmName("controllerLazy")
    val controller by lazy {
        (section?.let { GenreController(it) } ?: GenreController()).apply {
            // A genre tap opens GenreMoreActivity with the genre's title, its id as text and this
            // fragment's section.
            setOnGenreItemClickedListener { genre ->
                GenreMoreActivity.start(
                    requireContext(),
                    genre.title,
                    genre.id.toString(),
                    section = this@GenreFragment.section
                )
            }
        }
    }

    fun getController() = controller

    var section : String? = null
    var binding : GenrePageBinding ? = null
    var statusHelper : StatusLayoutObserver? = null
    var syncTopSelection = true
    var leftPos : Int? = 0

    var scrollPending = false
    var pendingPosition = 0
    /**
     * Lazy, so its first read must come after section is set; a section that is not an integer
     * makes toInt throw.
     */
    val genreViewModel : GenreViewModel by lazy {
        GenreViewModel(
            AppInjector.createSettingRepository(),
            section?.toInt()
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        section = arguments?.getString("section")
        leftPos = arguments?.getInt("left_pos", 0)
        // Runs after section is read because this first access builds genreViewModel with it;
        // results arrive later through the resultSubject subscription made in onViewCreated.
        genreViewModel.requestGenreTypeList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = GenrePageBinding.bind(
            inflater.inflate(R.layout.discover_genre_frag,
                container,
                false)
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing disposables below ends the result subscription, whose handler dereferences
        // binding and statusHelper with !!, so it cannot run once they are null.
        binding = null
        statusHelper = null
        genreViewModel.clearDisposables()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            // Set the colors to use for the loading animations
            refreshHeader.setColorSchemeColors(
                ContextCompat.getColor(requireContext(), R.color.colorAccent)
            )

            statusHelper = StatusLayoutObserver(genreStatus).apply {
                setEmptyImageAndDesc(
                    R.drawable.img_list_empty,
                    getString(R.string.state_list_empty)
                )
                showErrorWithRetry(getString(R.string.state_error)) {
                    genreViewModel.requestGenreTypeList()
                }
            }

            genreTopList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            genreTopList.adapter = topController.adapter

            // Two spans with the controller's span lookup: titles take both columns, genres one
            // each.
            genreList.layoutManager = GridLayoutManager(requireContext(), 2).apply {
                spanSizeLookup = controller.spanSizeLookup
            }
            genreList.adapter = controller.adapter
            genreList.addItemDecoration(EpoxySpacingDecoration(3))
            // Idle ends a smooth scroll: a pending jump (second pass of a downward jump) runs,
            // otherwise the genre tab row follows the group at the top of the list.
            genreList.addOnScrollListener(RecyclerScrollListener(this@GenreFragment, 0))

            genrePageRefresh.setOnRefreshListener(GenreFragmentListener(this@GenreFragment))
            genrePageRefresh.setOnLoadMoreListener(GenreFragmentListener(this@GenreFragment))
        }

        val disposable = genreViewModel.resultSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { t ->
                t!!
                // Called for every state, so the pull-to-refresh spinner stops whatever the
                // outcome.
                binding!!.genrePageRefresh.finishRefresh()
                when (val state = t.state) {
                    LoadingState -> {
                        binding!!.loading.visibility = View.VISIBLE
                        statusHelper!!.showLoading()
                    }

                    SuccessState -> {
                        binding!!.loading.visibility = View.GONE
                        val payload = t.data
                        // A null payload or one with no groups shows the empty view, and the
                        // controllers keep their old data.
                        if (payload == null || payload.groups.isEmpty()) {
                            statusHelper!!.showEmpty()
                        } else {
                            // Let Epoxy diff and animate change
                            topController.setData(payload.groups)
                            getController().setData(payload)
                            statusHelper!!.showContent()
                        }
                    }

                    is ErrorState -> {
                        binding!!.loading.visibility = View.GONE
                        // The shown text is built from the error's desc and code.
                        val message = ErrorMessages.getMessage(requireContext(), state.desc, state.code)
                        statusHelper!!.setErrorDesc(message)
                        statusHelper!!.showError()
                    }

                    else -> {
                        // do nothing
                    }
                }
            }
        disposables.add(disposable)
    }
}
