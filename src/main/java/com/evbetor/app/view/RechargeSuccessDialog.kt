/*
 * Shows a dialog after a recharge, filled from a DialogRecommend. render turns the result text
 * into tagged segments for a spannable description, then picks one recommendation area: a banner
 * image, a three-column book grid, a single event row with a cancel/check footer, or none. The
 * binding is inflated when the dialog is constructed, so render can fill the views before show is
 * called. show refuses to display until render has stored a recommend, and onCreate then sets the
 * inflated root as content and wires the positive button. onStart sizes the window to 80% of the
 * screen width, and detaching from the window clears the disposables.
 */
package com.evbetor.app.view

import and.legendnovel.app.R
import and.legendnovel.app.ui.coupon.MultiClickListener
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.decoration.GridSpacing
import app.ui.decoration.GridSpacingDecoration
import com.bumptech.glide.Glide
import com.evbetor.app.ui.rewards.mission.BookItemClickListener
import com.evbetor.app.util.RichTextBuilder
import com.evbetor.app.util.Token
import com.elritix.domain.model.DialogRecommend
import app.binding.RechargeDialogBinding
import image.ImageOptions

class RechargeSuccessDialog(context: Context, val title: String) :
    Dialog(context, R.style.Theme_AppCompat_Dialog_Loading_Fullscreen) {
    /**
     * Inflated with no parent at construction time, so the views exist before onCreate; this is
     * what lets render run before show.
     */
    val binding = RechargeDialogBinding.bind(
        layoutInflater.inflate(R.layout.dialog_recharge_success, null, false)
    )
    /**
     * Stays null until render runs; show checks it and does nothing while it is null.
     */
    var recommend: DialogRecommend? = null
    var clickListener: DialogInterface.OnClickListener? = null

    val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // Lets the back key cancel the dialog.
        setCancelable(true)
    }

    /**
     * Must be called before show. banner, recommends and event are checked in that order and the
     * first non-null one wins, so a banner hides both the book and the event paths.
     */
    fun render(recommend: DialogRecommend) {
        this.recommend = recommend
        // When result is null, the description and coin views keep whatever text they already
        // held.
        recommend.result?.let {
            val text = it.content
            val builder = RichTextBuilder(text)
            // Split the text into plain segments and segments tagged "a" or "c"
            val tokens = builder.tokens
            // Clearing first drops whatever the builder built from its constructor, so the token
            // list comes only from the loop below.
            tokens.clear()
            var start = 0
            // Each pass adds the plain text before the match, then at most one tagged segment, and
            // moves start past the match.
            var match = RichTextBuilder.TAG_PATTERN.find(text, 0)
            while (match != null) {
                // Example: with start 0 and a match spanning indices 4..8, text[0,4) becomes a
                // kind-0 segment and start becomes 9.
                if (match.range.first > start) {
                    tokens.add(Token(0, "", text.substring(start, match.range.first)))
                }
                val groups = match.groupValues
                val closing = groups[1]
                val tag = groups[2]
                val body = groups[3]
                // Only opening tags named a or c add a segment, as kind 1 and kind 2 with the body
                // trimmed; any other tag name is dropped together with its body.
                if (closing.isEmpty()) {
                    if (tag == "a") {
                        tokens.add(Token(1, closing, body.trim()))
                    } else if (tag == "c") {
                        tokens.add(Token(2, closing, body.trim()))
                    }
                } else if (closing == "/") {
                    // closing tags add no segment
                }
                start = match.range.last + 1
                match = match.next()
            }
            // The text after the last match is always added, even when nothing remains.
            tokens.add(Token(0, "", text.substring(start)))
            binding.dialogRechargeDesc.text = builder.buildSpannable()
            // The same spannable is built a second time for the coin view, so both views show the
            // parsed text.
            binding.dialogRechargeCoin.text = builder.buildSpannable()
        }
        binding.dialogRechargeTitle.text = title
        // Inside this block, this is the banner, so unqualified names resolve against it before
        // the dialog's own members.
        with(recommend.banner) {
            val twDesc = binding.dialogRecommendTitle
            val groupTitle = binding.dialogRecommendTitleGroup
            val groupDesc = binding.dialogRechargeDescGroup
            val twCoin = binding.dialogRechargeCoin
            if (this != null) {
                // A banner shows the description group and hides the coin text, the same as the
                // book case.
                twCoin.visibility = View.GONE
                groupDesc.visibility = View.VISIBLE
                twDesc.text = title
                val imageView = binding.dialogBannerCover
                Glide.with(context).load(image).transition(ImageOptions.transition()).into(imageView)
                // The click listener receives both the dialog and the banner.
                imageView.setOnClickListener(MultiClickListener(7, this@RechargeSuccessDialog, this))
                groupTitle.visibility = View.VISIBLE
                imageView.visibility = View.VISIBLE
            } else {
                when {
                    recommend.recommends != null -> {
                        twCoin.visibility = View.GONE
                        groupDesc.visibility = View.VISIBLE
                        recommend.recommends?.let { books ->
                            twDesc.text = books.title
                            val rvBook = binding.dialogRecommendList
                            // Books are laid out three per row.
                            rvBook.layoutManager = GridLayoutManager(context, 3)
                            val spacing = GridSpacing()
                            spacing.columnGap = 16
                            spacing.rowTop = 8
                            spacing.edge = 16
                            // Gaps are 16 between columns, 8 above each row and 16 at the edges,
                            // as applied by GridSpacingDecoration.
                            rvBook.addItemDecoration(GridSpacingDecoration(spacing))
                            // Mode 0 here and mode 1 for the event list below, so one adapter
                            // class serves both lists.
                            val adapter = RecommendAdapter(this@RechargeSuccessDialog, 0)
                            adapter.setNewData(books.items)
                            rvBook.adapter = adapter
                            // Book clicks come from an item touch listener that gets the whole
                            // books object and the adapter.
                            rvBook.addOnItemTouchListener(
                                BookItemClickListener(this@RechargeSuccessDialog, books, adapter)
                            )
                            groupTitle.visibility = View.VISIBLE
                            rvBook.visibility = View.VISIBLE
                        }
                    }
                    recommend.event != null -> {
                        recommend.event?.let {
                            // The event case is the only one that shows the coin text and hides
                            // the description group.
                            twCoin.visibility = View.VISIBLE
                            groupDesc.visibility = View.GONE
                            twDesc.text = it.title
                            val rvEvent = binding.dialogRecommendList
                            rvEvent.layoutManager = LinearLayoutManager(context)
                            val adapter = RecommendAdapter(this@RechargeSuccessDialog, 1)
                            // The event is the list's one row.
                            adapter.setNewData(listOf(app.bookstore.model.RecommendEvent(it.id, it.title, "", it.image, it.url)))
                            rvEvent.adapter = adapter
                            // Inflated against rvEvent without attaching, so the footer gets
                            // RecyclerView layout params; the adapter then appends it after the
                            // single event row.
                            val footer = layoutInflater.inflate(R.layout.layout_footer_recharge_dialog, rvEvent, false)
                            // Cancel and check use codes 0 and 1, and the positive button wired in
                            // onCreate uses 2, so the listener can tell all three apart.
                            footer.findViewById<View>(R.id.dialog_action_cancel).setOnClickListener(
                                RechargeDialogClickListener(this@RechargeSuccessDialog, 0)
                            )
                            footer.findViewById<View>(R.id.dialog_action_check).setOnClickListener(
                                RechargeDialogClickListener(this@RechargeSuccessDialog, 1)
                            )
                            adapter.addFooterView(footer)
                            groupTitle.visibility = View.VISIBLE
                            rvEvent.visibility = View.VISIBLE
                        }
                    }
                    else -> {
                        // With no banner, books or event, the recommendation title is hidden and
                        // only the description remains.
                        groupTitle.visibility = View.GONE
                        twCoin.visibility = View.GONE
                        groupDesc.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Wired once here after the content view is set, whichever recommendation branch render
        // took.
        binding.dialogRechargeButtonPositive.setOnClickListener(RechargeDialogClickListener(this, 2))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear disposes the current subscriptions but leaves the composite usable if the dialog
        // is attached again.
        disposables.clear()
    }

    override fun show() {
        // Without a prior render call, show returns here and no window appears.
        recommend ?: return
        super.show()
    }

    override fun onStart() {
        super.onStart()
        // Example: a 1080-pixel-wide screen gives 864.0, truncated to 864, and the height wraps
        // the content. Done in onStart so it applies each time the dialog starts, over the theme's
        // size.
        val width = context.resources.displayMetrics.widthPixels * 0.8
        window?.setLayout(width.toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
