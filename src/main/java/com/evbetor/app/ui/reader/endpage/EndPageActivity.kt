/*
 * Shows the screen reached at the end of a book: its cover, title and status, the author's other
 * books and a recommended list, plus share, comment, praise and reward actions. onCreate builds an
 * EndPageViewModel for the book id from the intent, attaches it and wires views and listeners. It
 * then subscribes to the model's book, author-book, choice-book and message streams, each
 * delivered on the main thread. Author books are inflated by hand into a GridFlowLayout, while
 * choice books fill a RecyclerView through ChoiceAdapter. onDestroy detaches the model and clears
 * the subscriptions.
 */
package com.evbetor.app.ui.reader.endpage

import and.legendnovel.app.R
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.Toolbar
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.evbetor.app.BaseActivity
import com.evbetor.app.injection.AppInjector as ServiceLocator
import com.evbetor.app.ui.comment.CommentActivity
import com.evbetor.app.ui.reader.dialog.RewardDialog
import com.evbetor.app.util.ToastUtil
import com.evbetor.app.util.ShareUtil
import app.bookstore.model.BoutiqueBook
import app.bookstore.model.Book
import app.bookstore.model.GenreBook
import com.elritix.xm.analysis.AnalyticsTracker
import group.deny.app.reader.ReaderActivity2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import elritix.io.component.graphic.GlideRequests
import elritix.io.component.utils.DensityUtils
import elritix.io.component.widget.GridFlowLayout

class EndPageActivity : BaseActivity() {
    companion object {
        /**
         * The book id travels under the "book_id" extra, the same key onCreate reads back.
         */
        fun start(context: Context, bookId: Int) {
            val intent = Intent(context, EndPageActivity::class.java)
            intent.putExtra("book_id", bookId)
            context.startActivity(intent)
        }
    }

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    @BindView(R.id.cover_view)
    lateinit var mCoverView: ImageView
    @BindView(R.id.title_view)
    lateinit var mTitleView: TextView
    @BindView(R.id.status_view)
    lateinit var mStatusView: TextView

    @BindView(R.id.share_view)
    lateinit var mShareView: View
    @BindView(R.id.comment_view)
    lateinit var mCommentView: View
    @BindView(R.id.prise_view)
    lateinit var mPriseView: View
    @BindView(R.id.reward_view)
    lateinit var mRewardView: View

    @BindView(R.id.author_book_container)
    lateinit var mAuthorBookContainer: View
    @BindView(R.id.author_book_list)
    lateinit var mAuthorBookList: GridFlowLayout
    @BindView(R.id.choice_list)
    lateinit var mChoiceList: RecyclerView

    /**
     * Serves only as a factory for holders that are added to the flow layout by hand; it is never
     * set on a RecyclerView.
     */
    private var authorBookAdapter: AuthorBookListAdapter? = null
    private var choiceAdapter: ChoiceAdapter? = null

    private var bookId = 0


    /**
     * Holds every stream subscription made in onCreate, so onDestroy can drop them together.
     */
    private val disposables = CompositeDisposable()

    private lateinit var viewModel: EndPageViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.end_page_act)
        ButterKnife.bind(this)

        // Falls back to -1 when the extra is missing, and that value still reaches the view model
        // and the comment screen.
        bookId = intent.getIntExtra("book_id", -1)

        viewModel = EndPageViewModel(bookId, ServiceLocator.bookRepository(),
            ServiceLocator.authorRepository(), ServiceLocator.storeRepository(), ServiceLocator.userRepository())
        // The model is attached before the streams below are subscribed, and detached again in
        // onDestroy.
        viewModel.attach()

        mToolbar.setNavigationOnClickListener(this::onBackClick)
        authorBookAdapter = AuthorBookListAdapter(this)
        choiceAdapter = ChoiceAdapter(this)

        // The section stays hidden until a non-empty author list arrives, since empty lists are
        // filtered out before showAuthorBooks.
        mAuthorBookContainer.visibility = View.GONE
        mChoiceList.layoutManager = LinearLayoutManager(this)
        mChoiceList.isNestedScrollingEnabled = false
        mChoiceList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // 8dp horizontal spacing on both sides of each item
                outRect.right = DensityUtils.dpToPx(8f).toInt().also { outRect.left = it }
            }
        })
        mChoiceList.adapter = choiceAdapter
        mAuthorBookList.setItemClickListener { view, itemView, position -> onAuthorBookClick(view, itemView, position) }
        mChoiceList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Resolves through ChoiceAdapter.getItemId, which skips header rows, so the id is
                // the tapped book's own id narrowed from Long to Int.
                val id = adapter.getItemId(position)
                val bookID = id.toInt()
                val param = hashMapOf<String, String>().apply {
                    this["book_id"] = id.toString()
                }
                AnalyticsTracker.logEvent("end_page_book", ServiceLocator.userId(), param)
                ReaderActivity2.start(this@EndPageActivity, bookID, -1, true)
            }
        })

        mShareView.setOnClickListener(this::onShareClick)
        mCommentView.setOnClickListener(this::onCommentClick)
        mPriseView.setOnClickListener(this::onPraiseClick)
        mRewardView.setOnClickListener(this::onRewardClick)

        disposables.add(viewModel.book.observer().observeOn(AndroidSchedulers.mainThread()).subscribe(this::bindBook))
        // hasItems drops empty lists, so the author section is only shown when there is something
        // to put in it.
        disposables.add(viewModel.authorBooks.observer().filter(this::hasItems).observeOn(AndroidSchedulers.mainThread()).subscribe(this::showAuthorBooks))
        disposables.add(viewModel.choiceBooks.observer().observeOn(AndroidSchedulers.mainThread()).subscribe(this::setChoiceBooks))
        disposables.add(viewModel.message.observer().observeOn(AndroidSchedulers.mainThread()).subscribe(this::showToast))
    }

    private fun hasItems(it: List<GenreBook>): Boolean {
        return it.isNotEmpty()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.detach()
        // Clearing the subscriptions stops later emissions from touching this activity's views
        // after it is gone.
        disposables.clear()
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onAuthorBookClick(view: View?, viewHolder: View?, position: Int) {
        // Looks the book up by position in the model's current author list; flow-layout positions
        // follow list order because showAuthorBooks adds views in that order. Nothing happens if
        // the list has no value.
        viewModel.authorBooks.value()?.get(position)?.let {
            ReaderActivity2.start(this@EndPageActivity, it.id, -1, true)
        }
    }

    private fun onShareClick(view: View) {
        viewModel.currentBook()?.let {
            // Puts the book name into the share text before the share is reported and the text is
            // handed to ShareUtil.
            val message = String.format(getString(R.string.share_book_message), it.name)
            viewModel.shareReporter.report()
            ShareUtil.share(this, "分享", message)
        }
    }

    private fun onCommentClick(view: View) {
        CommentActivity.start(this, bookId)
    }

    private fun onPraiseClick(view: View) {
        viewModel.observeAddPraise()
    }

    private fun onRewardClick(view: View) {
        viewModel.currentBook()?.let {
            RewardDialog().show(supportFragmentManager, it)
        }
    }

    private fun bindBook(book: com.elritix.domain.model.Book) {
        mTitleView.text = book.name
        // Status 1 picks the in-progress text, and any other value, including 0, picks the
        // completed text; the toolbar title below follows the same rule.
        mStatusView.text = getString(if (book.status == 1) R.string.text_book_in_progress else R.string.text_book_completed)
        (Glide.with(this) as GlideRequests)
            .load(book.cover?.url)
            .placeholder(R.drawable.place_holder_cover)
            .error(R.drawable.default_cover)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(mCoverView)
        mToolbar.title = getString(if (book.status == 1) R.string.status_text_to_be_continue else R.string.status_text_finished)
    }

    private fun showAuthorBooks(authorBooks: List<GenreBook>) {
        mAuthorBookContainer.visibility = View.VISIBLE
        // Clears earlier rows, so a repeat emission replaces the list instead of appending to it.
        mAuthorBookList.removeAllViews()
        // Each author book is inflated and bound directly into the flow layout
        for (item in authorBooks) {
            // Each item gets a new holder of view type 0; its itemView is added to the flow layout
            // before the item is bound.
            val view = authorBookAdapter!!.onCreateViewHolder(mAuthorBookList,
                0)
            val holder = view as AuthorBookListAdapter.AuthorBookHolder
            mAuthorBookList.addView(view.itemView)
            authorBookAdapter!!.onBindViewHolder(holder, item)
        }
    }

    private fun setChoiceBooks(choiceBooks: List<BoutiqueBook>) {
        // Replaces the whole recommended list with the latest emission.
        choiceAdapter!!.setNewData(choiceBooks)
    }

    private fun showToast(it: String) {
        ToastUtil.show(this, it)
    }
}
