/*
 * Builds a book store screen whose single RecyclerView stacks several adapters through a
 * DelegateAdapter on a VirtualLayoutManager: daily picks, navigation entries, server-defined
 * sections, a "guess you like" list and a loading footer. The root view is inflated once and
 * reused, and later onCreateView calls only reload data. loadData subscribes to the view model
 * streams, and each result fills one adapter and stops the refresh spinner. Recommendations come
 * in pages sized by recommendCount and gated by hasMore. Switching section sends a local broadcast
 * whose receiver rethemes the screen and reloads recommendations.
 */
package and.legendnovel.app.ui.bookstore

import and.legendnovel.app.R
import and.legendnovel.app.ui.bookstore.adapter.BannerSectionAdapter
import and.legendnovel.app.ui.bookstore.adapter.GridSectionAdapter
import and.legendnovel.app.ui.bookstore.adapter.HorizontalSectionAdapter
import and.legendnovel.app.ui.bookstore.adapter.ListSectionAdapter
import and.legendnovel.app.ui.bookstore.adapter.LoadMoreAdapter
import and.legendnovel.app.ui.bookstore.adapter.RecommendBooksAdapter
import and.legendnovel.app.ui.bookstore.adapter.SectionAdapter
import and.legendnovel.app.ui.bookstore.adapter.SectionTitleAdapter
import and.legendnovel.app.ui.bookstore.adapter.StoreDailyAdapter
import and.legendnovel.app.ui.bookstore.adapter.StoreNavigatorAdapter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.BindView
import butterknife.ButterKnife

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding2.support.v4.widget.RxSwipeRefreshLayout
import com.jakewharton.rxbinding2.view.RxView
import com.evbetor.app.data.local.AppPreferences
import com.evbetor.app.injection.AppInjector as Injection
import com.evbetor.app.ui.MainActivity
import com.evbetor.app.ui.bookstore.NavigatorClickListener
import com.evbetor.app.ui.bookstore.adapter.IndexedAdapter
import com.evbetor.app.ui.common.ActWebActivity
import com.evbetor.app.ui.search.SearchActivity
import com.evbetor.app.util.TimeUtils
import com.evbetor.app.widget.ScaleImageView
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout
import app.bookstore.model.RecommendResult
import app.bookstore.model.NavigationItem
import app.bookstore.model.StoreSection
import com.elritix.domain.model.WelfareInfo
import app.bookstore.model.Book
import com.elritix.xm.analysis.Analytics

import group.deny.app.reader.ReaderActivity2

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate

import java.util.ArrayList

import elritix.io.component.graphic.GlideRequests
import elritix.io.component.utils.DensityUtils
import statusbar.StatusBarUtils

class BookStoreFragment : Fragment(), MainActivity.ScrollToTopListener {

  /**
   * Created in onAttach, which runs before onCreateView, so it exists when views subscribe; holds
   * every subscription made here and is cleared in c().
   */
  private lateinit var disposables: CompositeDisposable
  @BindView(R.id.book_store_refresh)
  lateinit var mRefreshLayout: ScrollChildSwipeRefreshLayout
  @BindView(R.id.book_store_recommends)
  lateinit var mRecommends: RecyclerView

  @BindView(R.id.welfare_icon)
  lateinit var mWelfareIcon: AppCompatImageView
  @BindView(R.id.book_store_section)
  lateinit var mSectionView: ScaleImageView
  @BindView(R.id.recommend_type_appbar)
  lateinit var mViewAppbar: View
  @BindView(R.id.book_store_search_box)
  lateinit var mSearchView:View
  private lateinit var viewModel: BookStoreViewModel

  /**
   * Cached root view: onCreateView inflates and wires views only while this is null, and s() sets
   * it back to null.
   */
  private var rootView: View? = null
  /**
   * Set by updateWelfareIcon; hasWelfare tests it for null and openWelfare reads its link.
   */
  private var welfareInfo: WelfareInfo? = null

  private lateinit var layoutManager: VirtualLayoutManager
  private lateinit var delegateAdapter: StoreDelegateAdapter
  private lateinit var dailyAdapter: StoreDailyAdapter
  private lateinit var navigatorAdapter: StoreNavigatorAdapter
  private lateinit var recommendAdapter: RecommendBooksAdapter
  private lateinit var loadMoreAdapter: LoadMoreAdapter
  /**
   * Number of recommended books appended since the last reload, passed to loadMoreRecommends; for
   * example, two pages of 20 make the next request use 40.
   */
  var recommendCount = 0

  /**
   * Also read by the footer at bind time to choose between loading text and completed text.
   */
  var hasMore = true

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    // The first call inflates and wires everything; a call with a cached view skips wiring and
    // calls loadData with true instead of false.
    if (rootView == null) {

      rootView = inflater.inflate(R.layout.cqsc_book_store_frag, container, false)

      ButterKnife.bind(this, rootView!!)
      mRefreshLayout.setProgressViewEndTarget(DensityUtils.dp2px(72))
      mRefreshLayout.setProgressViewOffset(DensityUtils.dp2px(72))
      mRefreshLayout.setScollUpChild(mRecommends)

      layoutManager = VirtualLayoutManager(z())
      mRecommends.layoutManager = layoutManager
      delegateAdapter = StoreDelegateAdapter(layoutManager)
      mRecommends.adapter=delegateAdapter
      mRecommends.a(object :NavigatorClickListener(){
        override fun onItemClick(vh: RecyclerView.ViewHolder, position: Int) {
          // The lookup's pair has the child adapter as its second element; that adapter's
          // getItemId gives the book id, and -1 is used when the lookup is null.
          val bookId = delegateAdapter.b(position)?.let {
            (it.second as DelegateAdapter.Adapter<*>).getItemId(delegateAdapter.a(position))
          } ?: -1L
          ReaderActivity2.start(z(), bookId.toInt())
          // Logged position is the child adapter's index when it is an IndexedAdapter, otherwise
          // 0.
          val pos = delegateAdapter.b(position)?.let {
            val adapter = it.second
            if (adapter is IndexedAdapter) {
              return@let adapter.index
            }
            return@let 0
          } ?: 0
          Analytics.logEvent("home_recommend_book", Injection.provideContext(), hashMapOf("position" to pos.toLong().toString(),"book_id" to bookId.toString()))

        }
      })

      mRecommends.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

          // hasMore also guards against repeat requests: it is cleared before loading and set back
          // by appendRecommends or onRefreshError, so scroll events in between send nothing.
          if (!hasMore) {
            return
          }

          val manager = recyclerView.layoutManager as VirtualLayoutManager
          val lastPosition = manager.findLastVisibleItemPosition()
          // The last position belongs to the footer, which renderSections adds last; with 30
          // items, seeing position 29 triggers a load, and lastPosition > 0 keeps a list showing
          // only its first row from triggering.
          val totalItem = recyclerView.adapter.itemCount - 1
          // Reached the footer: request the next page of recommendations
          if (lastPosition > 0 && lastPosition >= totalItem) {
            hasMore = false
            viewModel.loadMoreRecommends(recommendCount)
          }
        }

      })

      // Daily book clicks go through openBook, which opens the reader and logs the same event as
      // clicks on list items.
      dailyAdapter = StoreDailyAdapter(z()).apply {
        onBookClick = { position, bookId -> openBook(position, bookId) }
      }

      navigatorAdapter = StoreNavigatorAdapter()

      recommendAdapter = RecommendBooksAdapter()

      // Both RecyclerView overrides delegate to createHolder and bindHolder, so the footer text
      // follows hasMore each time it is bound.
      loadMoreAdapter = object: LoadMoreAdapter(z()){
        override fun onBindViewHolder(holder:RecyclerView.ViewHolder, position:Int) {
          bindHolder(holder as LoadMoreAdapter.FooterHolder)
        }

        override fun onCreateViewHolder(parent:ViewGroup, viewType:Int):RecyclerView.ViewHolder {
          return createHolder(parent)
        }

        override fun createHolder(parent:ViewGroup): LoadMoreAdapter.FooterHolder {
          return LoadMoreAdapter.FooterHolder(LayoutInflater.from(z()).inflate(R.layout.loadmore_item_footer, parent, false))
        }

        override fun bindHolder(holder:LoadMoreAdapter.FooterHolder) {
          val tv = holder.textView
          val pb = holder.progressBar
          val visibility:Int
          // When loading, the progress bar shows; when done, only the bar is hidden and the text
          // stays visible.
          if ((this@BookStoreFragment.hasMore)) {
            tv.text = this@BookStoreFragment.a(R.string.store_loading)
            visibility = View.VISIBLE
          } else {
            tv.text = this@BookStoreFragment.a(R.string.store_loadmore_completed)
            visibility = View.GONE
          }

          pb.visibility = visibility
        }
      }

      // Only the daily and navigator adapters are added now; renderSections later replaces the
      // whole list and adds these two again first.
      delegateAdapter.a(dailyAdapter)
      delegateAdapter.a(navigatorAdapter)
      loadData(false)
    } else {
      // A reused view may still show the spinner from before it was detached, so it is stopped
      // before reloading.
      mRefreshLayout.isRefreshing = false
      loadData(true)
    }
    // Registered on every onCreateView and unregistered in c(), so registrations stay balanced
    // across view recreation.
    val filter = IntentFilter("elritix.intent.action.SECTION_CHANGED")
    LocalBroadcastManager.getInstance(z()).registerReceiver(sectionReceiver,filter)

    StatusBarUtils.setLightStatusBar(B().window,false)

    // Pull-to-refresh calls onRefresh, which calls reloadRecommends.
    disposables.add(
      RxSwipeRefreshLayout.a(mRefreshLayout).b(Consumer<Any> { onRefresh(it) })
    )

    mSectionView.setOnClickListener(::switchSection)

    RxView.a(mSearchView)
      .a(Consumer<Any> { openSearch(it) })
      .d()


    return rootView
  }

  /**
   * Runs for every SECTION_CHANGED broadcast, including the one switchSection sends.
   */
  private var sectionReceiver = object: BroadcastReceiver() {
    override fun onReceive(context:Context, intent:Intent) {
      applySectionTheme()
      reloadRecommends()
    }
  }

  private fun switchSection(view: View){
    // Empties the daily list before the section flips, so the old section's books disappear at
    // once.
    dailyAdapter.data?.let {
      it.books.clear()
    }
    dailyAdapter.notifyDataSetChanged()
    val section = viewModel.currentSection()

    // Toggle between section "1" and section "2"
    when {
      // Any other section value leaves the section unchanged, but the broadcast is still sent.
      section.equals("1",ignoreCase = true) -> viewModel.setSection(2)
      section.equals("2",ignoreCase = true) -> viewModel.setSection(1)
      else -> {}
    }
    LocalBroadcastManager.getInstance(z()).a(Intent("elritix.intent.action.SECTION_CHANGED"))
  }

  /**
   * Section "1" and "2" each set the icon, app bar and daily theme colour; any other value leaves
   * the current theme as it is.
   */
  private fun applySectionTheme(){
    val section = viewModel.currentSection()

    when {
      section.equals("1", true) -> {
        mSectionView.setImageResource(R.drawable.ic_girl)
        mViewAppbar.setBackgroundColor(Color.parseColor("#917C8F"))
        dailyAdapter.setThemeColor(Color.parseColor("#917C8F"))
      }
      section.equals("2", true) -> {
        mSectionView.setImageResource(R.drawable.ic_boy)
        mViewAppbar.setBackgroundColor(Color.parseColor("#30344D"))
        dailyAdapter.setThemeColor(Color.parseColor("#30344D"))
      }
    }
  }

  private fun onRefresh(vo: Any) {
    reloadRecommends()
  }

  private fun openBook(position: Int,bookId: Int) {
    ReaderActivity2.start(z(), bookId)
    Analytics.logEvent("home_recommend_book", Injection.provideContext(), hashMapOf("position" to position.toString(),"book_id" to bookId.toString()))
  }

  private fun onRecommendLoaded(data: List<*>?) {
    hideRefresh()
  }

  /**
   * Paging state is reset before the view model is re-subscribed, so the first page that
   * appendRecommends adds starts counting from 0.
   */
  private fun reloadRecommends() {
    recommendCount = 0
    recommendAdapter.books.clear()
    recommendAdapter.notifyItemChanged(0)
    delegateAdapter.notifyDataSetChanged()

    viewModel.unsubscribe()
    viewModel.subscribe()
    viewModel.refreshRecommends()

  }

  private fun onSectionsLoaded(data: List<*>?) {
    hideRefresh()
  }

  private fun onSectionLoaded(data: List<*>?) {
    hideRefresh()
  }

  /**
   * Restores hasMore so that reaching the footer again retries the failed load.
   */
  private fun onRefreshError(errorMessage: String) {
    mRefreshLayout.isRefreshing = false
    hasMore = true
  }

  private fun onDailyLoaded(data: RecommendResult?) {
    hideRefresh()
  }

  private fun hideRefresh() {
    mRefreshLayout.isRefreshing = false
  }

  /**
   * Re-reads the section from the view model and reapplies the theme each time this callback runs.
   */
  override fun c_() {
    super.c_()
    applySectionTheme()
  }

  /**
   * Stops view model work here; onAttach and reloadRecommends call subscribe again.
   */
  override fun d_() {
    super.d_()
    viewModel.unsubscribe()
  }

  private fun setDailyData(recommendResult: RecommendResult) {
    dailyAdapter.data = recommendResult
    dailyAdapter.notifyDataSetChanged()
  }

  private fun updateNavigator(navs: List<NavigationItem>) {
    navigatorAdapter.items.clear()
    navigatorAdapter.items.addAll(navs)
    navigatorAdapter.notifyItemChanged(0)
  }

  /**
   * With 20 books already shown, a page of 20 raises the count to 40; hasMore is set back to true
   * whatever the page size.
   */
  private fun appendRecommends(list: List<Book>) {
    recommendCount += list.size
    recommendAdapter.books.addAll(list)
    recommendAdapter.notifyItemChanged(0)
    hasMore = true
  }

  /**
   * Rebuilds the adapter chain in order: daily, navigator, then a title and a body for each
   * section, then the guess-you-like title, recommendations and footer. Type 1 maps to a list, 2
   * to a grid, 4 to a banner and 14 to a horizontal row; any other type maps to a grid. Two
   * sections give 9 adapters.
   */
  private fun renderSections(sections: List<StoreSection>) {
    delegateAdapter.a()
    val list = ArrayList<DelegateAdapter.Adapter<*>>()
    list.add(dailyAdapter)
    list.add(navigatorAdapter)
    sections.forEach {
      list.add(SectionTitleAdapter(it.name,it.id))
      val ada: SectionAdapter = when(it.type){
        1-> ListSectionAdapter()
        2-> GridSectionAdapter()
        4-> BannerSectionAdapter()
        14-> HorizontalSectionAdapter()
        else-> GridSectionAdapter()
      }
      ada.setBooks(it.books)
      ada.limit = it.limit
      list.add(ada)
    }
    // Uses 0 as the id for the guess-you-like title, which belongs to no server section.
    list.add(SectionTitleAdapter(a(R.string.store_guess_you_like), 0L))
    list.add(recommendAdapter)
    list.add(loadMoreAdapter)
    delegateAdapter.b(list)
    delegateAdapter.notifyDataSetChanged()
  }

  /**
   * Daily, navigator and section streams receive 1 when loadCache is true and 0 otherwise;
   * recommends, errors and welfare take no flag. The first consumer on each stream only hides the
   * refresh spinner, while the second fills the adapter.
   */
  private fun loadData(loadCache: Boolean) {
    disposables.add(
      viewModel.daily()
        .a(if (loadCache) 1L else 0L).observeOn(AndroidSchedulers.mainThread())
        .a(Consumer<RecommendResult> { onDailyLoaded(it) })
        .b(Consumer<RecommendResult> { setDailyData(it) })
    )
    disposables.add(
      viewModel.navigators()
        .a(if (loadCache) 1L else 0L).observeOn(AndroidSchedulers.mainThread())
        .a(Consumer<List<NavigationItem>> { onRecommendLoaded(it) })
        .b(Consumer<List<NavigationItem>> { updateNavigator(it) })
    )
    disposables.add(
      viewModel.sections()
        .a(if (loadCache) 1L else 0L).observeOn(AndroidSchedulers.mainThread())
        .a(Consumer<List<StoreSection>> { onSectionLoaded(it) })
        .b(Consumer<List<StoreSection>> { renderSections(it) })
    )
    disposables.add(
      viewModel.recommends()
        .observeOn(AndroidSchedulers.mainThread())
        .a(Consumer<List<Book>> { onSectionsLoaded(it) })
        .b(Consumer<List<Book>> { appendRecommends(it) })
    )

    disposables.add(
      viewModel.errors()
        .observeOn(AndroidSchedulers.mainThread())
        .b(Consumer<String> { onRefreshError(it) })
    )

    disposables.add(
      viewModel.welfare()
        .observeOn(AndroidSchedulers.mainThread())
        .b(Consumer<WelfareInfo> { updateWelfareIcon(it) })
    )

    // Welfare icon clicks go through hasWelfare before openWelfare reads welfareInfo.
    disposables.add(
      RxView.a(mWelfareIcon).a(Predicate<Any> { hasWelfare(it) }).b(Consumer<Any> { openWelfare(it) })
    )
  }

  private fun openSearch(vo: Any) {
    SearchActivity.start(z())
  }

  private fun hasWelfare(vo: Any): Boolean {
    return welfareInfo != null
  }

  private fun openWelfare(vo: Any) {
    ActWebActivity.start(z(), welfareInfo!!.link)
  }

  private fun updateWelfareIcon(welfareInfo: WelfareInfo) {
    this.welfareInfo = welfareInfo

    // Times from the server are in seconds
    when {
      // For a new-user welfare, the icon is hidden when a user exists whose account was not
      // created today; it is shown otherwise, including when there is no user.
      welfareInfo.type == "new_user" -> when {
        viewModel.user() != null && !TimeUtils.isToday(viewModel.user()!!.createTime * 1000L) -> mWelfareIcon.visibility = View.GONE
        else -> {
          mWelfareIcon.visibility = View.VISIBLE
          (Glide.with(z()) as GlideRequests).load(welfareInfo.icon)
            .into(mWelfareIcon)
        }
      }
      // Other welfare types show only strictly inside the window: with a start of 1000 and an end
      // of 2000, the icon is visible at 1500 but not at 2000.
      welfareInfo.startTime < System.currentTimeMillis() / 1000 && System.currentTimeMillis() / 1000 < welfareInfo.endTime -> {
        mWelfareIcon.visibility = View.VISIBLE
        (Glide.with(z()) as GlideRequests).load(welfareInfo.icon)
          .into(mWelfareIcon)
      }
      else -> mWelfareIcon.visibility = View.GONE
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    disposables = CompositeDisposable()
    // The view model is subscribed and asked for welfare here, and its result arrives through the
    // welfare() stream that loadData subscribes to.
    viewModel = BookStoreViewModel(
      Injection.provideStoreRepository(), Injection.provideBookRepository(), Injection.provideUserRepository(),
      Injection.provideEventRepository()
    )
    viewModel.subscribe()
    viewModel.requestWelfare()

    AppPreferences.load()

    AppPreferences.sync()
  }

  override fun c() {
    super.c()
    // Detaches the cached root from its old parent so the next onCreateView can return it into a
    // new container.
    val parent = rootView?.parent
    if (parent != null) {
      (parent as ViewGroup).removeView(rootView)
    }
    disposables.clear()
    LocalBroadcastManager.getInstance(z()).unregisterReceiver(sectionReceiver)
  }

  /**
   * Dropping the cached root makes the next onCreateView inflate and wire a fresh view.
   */
  override fun s() {
    super.s()
    rootView = null

  }

  override fun scrollToTop() {
    // Only when the first fully visible item is past index 16 is mRecommends.b(16) called before
    // d(0).
    if (layoutManager.findFirstCompletelyVisibleItemPosition() > 16) {
      mRecommends.b(16)
    }
    mRecommends.d(0)
  }

  companion object {
    fun newInstance(): Fragment {
      return BookStoreFragment()
    }
  }
}
