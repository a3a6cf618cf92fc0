/*
 * Routes a tap on a list row to the right action for many different fragments, picking the branch
 * from an integer click type fixed when the listener is built. Each branch casts the held fragment
 * to one concrete type and reads that fragment's adapter, flags and view model. From these it
 * decides whether to toggle a selection, open a reader, detail page, audio player or activity,
 * show a dialog or toast, or only post an analytics event. The listener keeps no state of its own:
 * selection sets, scroll distances and selected indexes all live on the fragments and adapters it
 * touches. A click type must be paired with the fragment type its branch expects, or the cast in
 * that branch throws ClassCastException.
 */
package and.legendnovel.app.ui.actcenter

import and.legendnovel.app.R
import and.legendnovel.app.ui.bookshelf.folder.AddFolderDialog
import and.legendnovel.app.ui.bookshelf.folder.FolderPagerFragment
import and.legendnovel.app.ui.bookshelf.readlog.ReadLogFragment
import and.legendnovel.app.ui.bookshelf.shelf.BookShelfBookFragment
import and.legendnovel.app.ui.bookshelf.shelf.FolderDialogListener
import and.legendnovel.app.ui.bookshelf.shelf.BookShelfFolderFragment
import and.legendnovel.app.ui.bookshelf.folder.BookMoveToFolderDialog
import and.legendnovel.app.ui.boutique.BoutiqueFragment
import and.legendnovel.app.ui.boutique.BoutiqueHeaderItem
import and.legendnovel.app.ui.discover.DiscoverListFragment
import and.legendnovel.app.ui.discover.ranking.more.RankingMoreFragment
import and.legendnovel.app.ui.feedback.detail.FeedBackDetailActivity
import and.legendnovel.app.ui.feedback.submit.ImageItem
import and.legendnovel.app.ui.feedback.submit.SubmitFeedBackFragment
import and.legendnovel.app.ui.feedback.submit.SubmitPlaceholderItem
import and.legendnovel.app.ui.feedback.user.UserFeedBackFragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit

import com.dalravik.app.audiolog.AudioHistoryFragment
import com.dalravik.app.collectlog.AudioCollectLogFragment
import com.dalravik.app.search.AudioSearchHintFragment
import com.dalravik.app.search.AudioSearchRecommendAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemClickListener
import router.LoginAndReaderLauncher
import router.BookDetailLauncher
import router.TopUpAndPreviewLauncher
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.ui.accountcenter.record.RecordViewModel.Record
import com.evbetor.app.ui.accountcenter.record.subscribe.BatchSubscribeLogFragment
import com.evbetor.app.ui.accountcenter.record.subscribe.ChapterSubscribeFragment
import com.evbetor.app.ui.accountcenter.record.subscribe.SubscribeRecordFragment
import com.evbetor.app.ui.booktopic.BookTopicFragment
import com.evbetor.app.ui.booktopic.booktopiclist.TopicFragment
import com.evbetor.app.ui.booktopic.booktopiclist.TopicListActivity
import com.evbetor.app.ui.comment.CommentActivity
import com.evbetor.app.ui.comment.user.UserCommentFragment
import com.evbetor.app.ui.genre.GenreFragment2
import com.evbetor.app.ui.genre.list.search.GenreSearchListFragment
import com.evbetor.app.ui.search.SearchHintFragment
import com.evbetor.app.ui.search.SearchRecommendAdapter
import com.evbetor.app.ui.user.readlog.BookHistoryFragment
import com.evbetor.app.util.AppUtils
import com.telrezo.app.analytics.SensorsAnalytics
import app.bookstore.model.RankingTab

import router.UrlRouter

import app.bookstore.model.ActCenterItem
import app.bookstore.model.AudioBookItem
import app.bookstore.model.CollectBook
import app.bookstore.model.ExtendBookShelfFolder
import app.bookstore.model.Genre2
import app.bookstore.model.ShelfBookItem
import app.bookstore.model.SubscribeRecord
import app.bookstore.model.CostDetail

import app.audio.AudioLauncher

import app.bookstore.model.SearchBook

import org.json.JSONObject


/**
 * Wraps one fragment and the click type that selects its branch in onSimpleItemClick. The branches
 * cover 0 through 21, and any other value falls into the book-history branch.
 */
class FragmentItemClickListener(
    private val fragment: Fragment,
    private val clickType: Int
) : OnItemClickListener() {

    /**
     * Selects the branch by clickType alone. The adapter and position passed in are used either
     * directly or to index the fragment's own adapter, depending on the branch.
     */
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (clickType) {
            0 -> {
                // The bare cast smart-casts fragment for the rest of this branch, so the members
                // of ActCenterFragment can be read below.
                fragment as ActCenterFragment
                // The adapter must already be set on the fragment, since the !! throws a
                // NullPointerException while it is null.
                val item = fragment.adapter!!.data[position] as ActCenterItem
                // A status of 2 skips routing and only shows the act_center_state_end_hint toast.
                // For example, status 1 routes the url, while status 2 shows the toast.
                if (item.status != 2) {
                    val isRedirect = UrlRouter.route(
                        fragment.requireContext(), item.url, "event_center", 8,
                    )
                    // When UrlRouter.route reports it did not handle the url, the intent from
                    // LoginAndReaderLauncher.loginIntent is started with request code 100, so the result comes back to this
                    // fragment.
                    if (!isRedirect) {
                        fragment.startActivityForResult(
                            LoginAndReaderLauncher.loginIntent(
                                fragment.requireContext()
                            ),
                            100
                        )
                    }
                } else {
                    AppUtils.showToast(
                        fragment.requireContext(),
                        fragment.getString(R.string.act_center_state_end_hint),
                    )
                }
            }
            1 -> {
                // The chosen folder's name is the only value handed on. When folderListener is
                // null, the tap does nothing.
                fragment as BookMoveToFolderDialog
                val item = fragment.adapter.data[position] as ExtendBookShelfFolder
                fragment.folderListener?.onFolderChosen(item.folderName)
            }

            2 -> {
                fragment as FolderPagerFragment
                // In edit mode a tap only flips that row's selection and never opens the book.
                if (fragment.adapter.editMode) {
                    fragment.adapter.toggleSelection(position)
                } else {
                    val item = fragment.adapter.data[position] as ShelfBookItem
                    // Opens the reader at 0 with the "library" source, 20 and a null argument, the
                    // same call branch 4 makes for ordinary shelf books.
                    LoginAndReaderLauncher.openReader(
                        fragment.requireContext(), item.book.bookId, 0,
                        "library", null, 20
                    )
                }

            }

            3 -> {   //阅读历史
                fragment as ReadLogFragment
                val adapter = fragment.adapter
                // Selection mode is judged by whether mSelectGroup is visible, not by a separate
                // flag, so it follows what the screen currently shows.
                if (fragment.mSelectGroup.visibility == View.VISIBLE) {
                    val item = adapter.getItem(position)
                    val id = item.book.id
                    val selectedIds = adapter.selectedIds
                    // Toggles membership by book id. A second tap on the same row removes the id
                    // that the first tap added.
                    if (selectedIds.contains(id)) {
                        selectedIds.remove(item.book.id)
                    } else {
                        selectedIds.add(item.book.id)
                    }
                    // Pushes the new selection size to selectSubject. For example, adding a third
                    // id emits 3, and removing one of three emits 2.
                    adapter.selectSubject.onNext(selectedIds.size)
                    // Passing a payload makes RecyclerView rebind only this row through the
                    // partial-bind path instead of fully rebinding it.
                    adapter.notifyItemChanged(position, position)
                } else {
                    val item = adapter.getItem(position)
                    LoginAndReaderLauncher.openReader(
                        fragment.requireContext(), item.book.id, 0,
                        "history", null, 20
                    )
                }

            }
            4 -> {
                fragment as BookShelfBookFragment
                if (fragment.selectMode) {
                    // In select mode a tap toggles the row in the shelf adapter instead of opening
                    // anything.
                    fragment.mAdapter.toggleSelection(position)
                } else {
                    val item = fragment.mAdapter.data[position] as ShelfBookItem
                    // a bookId of -1 marks a recommended entry
                    if (item.book.bookId == -1) {
                        // For recommended entries the detail page opens from recommendBookId,
                        // converted with toInt(), not from bookId.
                        val book_id = item.book.recommendBookId
                        val item_id = item.groupId
                        BookDetailLauncher.open(
                            fragment.requireContext(),
                            "library",
                            book_id.toInt()
                        )
                        // The click is also tracked, with book_id as stored and group_id sent as a
                        // String.
                        SensorsAnalytics.trackEvent("in_library_recommend_click", JSONObject().apply {
                            put("book_id", book_id)
                            put("group_id", item_id.toString())
                        })
                    } else {
                        LoginAndReaderLauncher.openReader(
                            fragment.requireContext(), item.book.bookId, 0,
                            "library", null, 20
                        )
                    }
                }
            }

            5 -> {   //书架
                fragment as BookShelfFolderFragment
                if (fragment.editMode) {
                    val folderAdapter = fragment.mAdapter
                    val item = folderAdapter.getItem(position)
                    // Only folders whose top value is below 2 can be selected in edit mode. For
                    // example, a folder with top 2 ignores the tap, and no count is emitted.
                    if (item.top < 2) {
                        val selectedFolderNames = folderAdapter.selectedFolderNames
                        val name = item.folderName
                        if (selectedFolderNames.contains(name)) {
                            selectedFolderNames.remove(name)
                        } else {
                            selectedFolderNames.add(name)
                        }
                        // Emits the new count of selected folder names and rebinds just this row,
                        // mirroring branch 3.
                        folderAdapter.selectSubject.onNext(selectedFolderNames.size)
                        folderAdapter.notifyItemChanged(position, position)
                    }
                } else {
                    val item = fragment.mAdapter.data[position] as ExtendBookShelfFolder
                    // addFolderType marks the tile that creates a folder rather than a real
                    // folder.
                    if (item.addFolderType) {
                        //unLogin
                        if (!AppInjector.hasCoreData()) {
                            LoginAndReaderLauncher.openLogin(
                                fragment.requireContext()
                            )
                        } else {
                            // A scroll distance above 100 shows the book_shelf_too_more_error
                            // toast instead of the dialog. For example, 150 shows the toast, while
                            // exactly 100 opens the dialog.
                            if (fragment.scrollDistance > 100) {
                                AppUtils.showToast(
                                    fragment.requireContext(),
                                    fragment.getString(R.string.book_shelf_too_more_error)
                                )
                            } else {
                                // The listener is attached before show, and the dialog is shown in
                                // the child fragment manager, so it belongs to this fragment.
                                // FolderDialogListener receives the fragment, the dialog itself
                                // and 0.
                                AddFolderDialog().apply {
                                    listener = FolderDialogListener(fragment, this, 0)
                                    show(fragment.childFragmentManager, "AddFolderDialog")
                                }
                            }
                        }

                    } else {
                        // A real folder opens FolderActivity with its name and the view model's
                        // current bookSort.
                        and.legendnovel.app.ui.bookshelf.folder.FolderActivity.start(
                            fragment.requireContext(),
                            item.folderName,
                            fragment.viewModel.bookSort
                        )
                    }
                }
            }

            6 -> {   //Boutique
                // In this branch the row is read from the adapter argument, not from the
                // fragment's adapter.
                val item = adapter.data[position] as MultiItemEntity
                fragment as BoutiqueFragment
                when (item) {
                    is BoutiqueHeaderItem -> {
                        val book_id = item.summary.bookId.toString()

                        val property = mutableMapOf<String, String>().apply {
                            this["book_id"] = book_id
                        }
                        // book_id is the Int id as a String for the property map; toInt() reads it
                        // back.
                        LoginAndReaderLauncher.openReader(
                            book_id.toInt(), -1, fragment.requireContext(),
                            "", null
                        )
                    }

                    else -> {
                        // Any non-header row scrolls the list to the top and shows the refresh
                        // spinner before changing the data.
                        fragment.binding!!.boutiqueList.scrollToPosition(0)
                        fragment.binding!!.refreshLayout.isRefreshing = true
                        // The tapped row is removed first, so nextPage() on the fragment's adapter
                        // runs after the row is gone. Its result is pushed to pageSubject.
                        adapter.remove(position)
                        with(fragment.viewModel) {
                            pageSubject.onNext(fragment.adapter.nextPage())
                        }
                    }
                }

            }
            7 -> {
                fragment as DiscoverListFragment
                // notifyDataSetChanged rebinds every row, so the old and the new highlighted tab
                // both redraw. For example, moving from tab 0 to tab 3 updates both rows.
                fragment.adapter.selectedPosition = position
                fragment.adapter.notifyDataSetChanged()
                // The index is stored on the fragment before the tab's content is shown for the
                // tapped RankingTab.
                fragment.selectedIndex = position
                val item = fragment.adapter.data[position] as RankingTab
                fragment.showTabFragment(item, position)
            }

            8 -> {
                fragment as RankingMoreFragment
                // Works like branch 7: it updates the highlight, stores leftPos, then shows the
                // ranking list for the tapped tab.
                fragment.adapter.selectedPosition = position
                fragment.adapter.notifyDataSetChanged()
                fragment.leftPos = position
                val item = fragment.adapter.data[position] as RankingTab
                fragment.showRankingList(item, position)
            }

            9 -> {
                val item = adapter.data[position] as MultiItemEntity
                fragment as SubmitFeedBackFragment
                when (item) {
                    is SubmitPlaceholderItem -> {
                        // The placeholder row opens the system photo picker limited to images. The
                        // result goes to whatever callback pickImageLauncher was registered with.
                        fragment.pickImageLauncher.launch(
                            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        )
                    }

                    is ImageItem -> {
                        // The preview receives the uri strings of every ImageItem in imgAdapter,
                        // with the tapped position as its start index.
                        TopUpAndPreviewLauncher.showImages(
                            fragment.requireContext(),
                            fragment.imgAdapter.data.filterIsInstance<ImageItem>()
                                .map { it.imageUri.toString() },
                            position
                        )
                    }
                }
            }

            10 -> {
                fragment as UserFeedBackFragment
                // The Long item id is truncated to Int and stored as an Int extra under "feed_id".
                val item =
                    fragment.adapter.getItemId(position).toInt()
                val context = fragment.requireContext()
                val intent = Intent(context, FeedBackDetailActivity::class.java)
                intent.putExtra("feed_id", item)
                context.startActivity(intent)
            }

            11 -> {
                // A null item, or any item that is not an AudioBookItem, leaves the tap without
                // effect. Otherwise audio starts with the "history" source and 12.
                adapter?.getItem(position)?.let {
                    if (it is AudioBookItem) {
                        AudioLauncher.start(
                            (fragment as AudioHistoryFragment).requireContext(),
                            it.bookId, null, "history", 12
                        )
                    }
                }
            }

            12 -> {
                adapter?.getItem(position)?.let {
                    // The same pattern as branch 11, but only CollectBook rows start audio, using
                    // the "collection" source.
                    if (it is CollectBook) {
                        AudioLauncher.start(
                            (fragment as AudioCollectLogFragment).requireContext(),
                            it.bookId, null, "collection", 12
                        )
                    }
                }
            }

            13 -> {
                fragment as AudioSearchHintFragment
                // The item id is turned into a String and then back to Int for AudioLauncher. The
                // position entry falls back to 0 when recommendBooks is null.
                val book_id = "${adapter.getItemId(position)}"
                val property = mutableMapOf<String, String>().apply {
                    this["position"] =
                        (fragment.mAdapter
                            .recommendBooks?.position ?: 0).toString()
                    this["book_id"] = book_id
                }
                AudioLauncher.start(
                    fragment.requireContext(), book_id.toInt(),
                    null, "search_explore", 12
                )
            }

            14 -> {
                fragment as ChapterSubscribeFragment
                (fragment.adapter.data[position] as Record).let {
                    // Only non-header rows whose payload is a CostDetail with batch set react.
                    // Every other row does nothing.
                    if (!it.isHeader) {
                        val t = it.t
                        if (t is CostDetail) {
                            if (t.batch) {
                                // The batch log is added over android.R.id.content through the
                                // parent fragment manager, with book_id and batch_id as Int
                                // arguments.
                                fragment.parentFragmentManager.commit {
                                    add(
                                        android.R.id.content,
                                        BatchSubscribeLogFragment().apply {
                                            arguments = Bundle().apply {
                                                putInt(
                                                    "book_id",
                                                    t.bookId
                                                )
                                                putInt("batch_id", t.batchId)
                                            }
                                        }
                                    )
                                    // Putting the transaction on the back stack lets Back remove
                                    // the added fragment.
                                    addToBackStack(null)
                                }
                            }
                        }
                    }
                }
            }

            15 -> {
                fragment as SubscribeRecordFragment
                // position already excludes header views, so it indexes data directly.
                // With one header, the row at position 2 is data[2].
                fragment.adapter.data[position].let {
                    it as SubscribeRecord
                    // Only bookType 5 goes through AudioLauncher. Every other type goes to LoginAndReaderLauncher.openReader
                    // with the "unlocked" source.
                    if (it.bookType == 5) {
                        // Audio starts with a null source and 28, the same arguments branch 20
                        // uses.
                        AudioLauncher.start(
                            fragment.requireContext(), it.bookId,
                            null, null, 28
                        )

                    } else {
                        LoginAndReaderLauncher.openReader(
                            fragment.requireContext(),
                            it.bookId, 0,
                            "unlocked", null, 20
                        )
                    }
                }
            }

            16 -> {
                fragment as BookTopicFragment
                val context = fragment.requireContext()
                // The Long item id is truncated to Int and passed to TopicListActivity under the
                // "ID" extra.
                val topicId = fragment.adapter.getItemId(position).toInt()
                val intent = Intent(context, TopicListActivity::class.java)
                intent.putExtra("ID", topicId)
                context.startActivity(intent)
            }

            17 -> {
                fragment as TopicFragment
                val bookId =
                    fragment.adapter.getItemId(position).toInt()

                // Uses the BookDetailLauncher.open overload that takes the id first and the
                // context second, with no source string.
                BookDetailLauncher.open(
                    bookId, fragment.requireContext()
                )
            }

            18 -> {
                fragment as UserCommentFragment
                // The Long item id is truncated to Int and sent as the "book_id" extra.
                val item = fragment.adapter.getItemId(position).toInt()
                val activity = fragment.requireActivity()
                val intent = Intent(activity, CommentActivity::class.java)
                intent.putExtra("book_id", item)
                // Unlike branch 0, the activity starts this one for a result, so request code 1001
                // comes back to the activity's onActivityResult and not to the fragment's.
                activity.startActivityForResult(intent, 1001)
            }

            19 -> {
                fragment as GenreFragment2
                // This branch only posts the view_genres event with the tapped Genre id and opens
                // nothing.
                val genreId = (fragment.mAdapter.data[position] as app.bookstore.model.Genre).id
                SensorsAnalytics.trackEvent("view_genres", JSONObject().apply {
                    put("genres_id", genreId)
                })
            }

            20 -> {
                fragment as GenreSearchListFragment
                // A null item from getItem makes the tap do nothing.
                fragment.mAdapter.getItem(position)?.let { it ->
                    val id = it.sectionId
                    val book_id = it.bookId
                    when {
                        // Both checks must hold for the audio launcher: sectionId equal to 5 and
                        // the fragment's section String equal to "5". Everything else goes to
                        // BookDetailLauncher.open.
                        id == 5 && fragment.section == "5" -> {
                            AudioLauncher.start(
                                fragment.requireContext(), book_id,
                                null, null, 28
                            )
                        }

                        else -> {
                            BookDetailLauncher.open(
                                book_id,
                                fragment.requireContext()
                            )
                        }
                    }
                }
            }

            21 -> {

                fragment as SearchHintFragment
                // The item id comes from the adapter argument. The position entry falls back to 0
                // when the listener is null.
                val book_id = adapter.getItemId(position).toString()
                val property = mutableMapOf<String, String>().apply {
                    this["position"] =
                        (fragment.adapter.value
                            .listener?.position ?: 0).toString()
                    this["book_id"] = book_id
                }
                // Opens the book detail with the "search_explore" source and the item id converted
                // to Int.
                BookDetailLauncher.open(
                    fragment.requireContext(), "search_explore",
                    adapter.getItemId(position).toInt()
                )
                // position is passed in both of the first two slots. The last argument is the
                // trace id stored on the item in the SearchRecommendAdapter data.
                fragment.homeViewModel.value.trackBookClick(
                    position,
                    position,
                    fragment.keyword,
                    "search_explore",
                    adapter.getItemId(position).toString(),
                    fragment.adapter.value
                        .data[position].traceId
                )
            }

            else -> {   //读书历史
                // Every clickType outside 0 through 21, including negative values, lands here and
                // casts the fragment to BookHistoryFragment.
                fragment as BookHistoryFragment
                val book = fragment.mAdapter.getItem(position)
                // A null row from getItem is skipped. Otherwise the reader opens with the
                // "history" source, as branch 3 does.
                book?.let {
                    LoginAndReaderLauncher.openReader(
                        fragment.requireContext(), book.bookId, 0,
                        "history", null, 20
                    )
                }
            }
        }
    }
}
