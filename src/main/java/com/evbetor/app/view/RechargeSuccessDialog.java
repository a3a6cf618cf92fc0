/*
 * Builds the post-recharge dialog: the constructor inflates the layout and binds its views,
 * bindRechargeInfo writes the title, the rendered tip and one recommendation block taken from a
 * RechargeResult, and onCreate attaches that prebuilt view and wires the positive button. show
 * does nothing until bindRechargeInfo has stored a result. The banner, book and event cases share
 * one title group and one RecyclerView, switching its layout manager and adapter, and the two
 * inner adapters load images with Glide. onStart sizes the window from the screen width, and
 * disposables is cleared on detach.
 */
package com.evbetor.app.view;

import and.legendnovel.app.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.domain.data.model.BannerRecommend;
import app.bookstore.model.Book;
import app.bookstore.model.BookCover;
import app.domain.data.model.BookRecommend;
import app.bookstore.model.Event;
import app.domain.data.model.EventRecommend;
import app.domain.data.model.RechargeResult;
import app.domain.data.model.RechargeTip;
import app.domain.data.repository.ConfigRepository;
import app.main.core.inject.Injection;
import app.main.core.text.RichText;
import app.main.core.view.BannerClickListener;
import app.main.core.view.BookItemClickListener;
import app.main.core.view.CancelClickListener;
import app.main.core.view.CheckClickListener;
import app.main.core.view.PositiveClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

public class RechargeSuccessDialog extends Dialog {
    public ConfigRepository config = Injection.provideConfigRepository();
    /**
     * ButterKnife fills these fields in the constructor's bind call, so they are usable before the
     * dialog is shown.
     */
    @BindView(R.id.dialog_banner_cover)
    public ImageView mBannerImageView;
    @BindView(R.id.dialog_recommend_list)
    public RecyclerView mBookListView;
    @BindView(R.id.dialog_recharge_coin)
    public TextView mDialogRechargeCoin;
    @BindView(R.id.dialog_recharge_desc)
    public TextView mDialogRechargeDesc;
    @BindView(R.id.dialog_recharge_title)
    public TextView mDialogRechargeTitle;
    @BindView(R.id.dialog_recharge_button_positive)
    public View mPositive;
    @BindView(R.id.dialog_recharge_desc_group)
    public LinearLayoutCompat mRecommendDescGroup;
    @BindView(R.id.dialog_recommend_title_group)
    public View mRecommendGroup;
    @BindView(R.id.dialog_recommend_title)
    public TextView mRecommendTitle;
    /**
     * Inflated without a parent in the constructor and handed to setContentView only in onCreate.
     */
    public View rootView;
    /**
     * Cleared when the dialog is detached from its window.
     */
    public g3.a.a0.a disposables = new g3.a.a0.a();
    /**
     * Stays null until bindRechargeInfo runs; show refuses to display the dialog while it is null.
     */
    public RechargeResult rechargeResult = null;
    public String title;

    /**
     * Fills each book cell with its cover image and name; row ids are the books' ids.
     */
    public class BookAdapter extends BaseQuickAdapter<Book, BaseViewHolder> {
        public BookAdapter() {
            super(R.layout.dialog_recommend_item_book);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Book book) {
            BookCover cover = book.cover;
            String url = "";
            // A book with no cover object is still bound; Glide shows place_holder_cover while
            // loading and default_cover if the load fails.
            if (cover != null) {
                url = cover.url;
            }
            RequestBuilder<Drawable> request = Glide.with(RechargeSuccessDialog.this.getContext()).load(url).apply(RequestOptions.placeholderOf(R.drawable.place_holder_cover).error(R.drawable.default_cover));
            request.transition(DrawableTransitionOptions.withCrossFade());
            request.into((AppCompatImageView) baseViewHolder.getView(R.id.item_book_cover));
            baseViewHolder.setText(R.id.item_book_name, book.name);
        }

        @Override
        public long getItemId(int i) {
            return ((Book) getItem(i)).id;
        }
    }

    /**
     * Fills each event row with its image, name and description; row ids are the events' ids.
     */
    public class EventAdapter extends BaseQuickAdapter<Event, BaseViewHolder> {
        public EventAdapter() {
            super(R.layout.dialog_recommend_item_event);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Event event) {
            RequestBuilder<Drawable> request = Glide.with(RechargeSuccessDialog.this.getContext()).load(event.image);
            request.transition(DrawableTransitionOptions.withCrossFade());
            // The placeholder colour serves both while loading and on failure, so a broken image
            // leaves a plain coloured block.
            request.placeholder(R.color.placeholder_color).error(R.color.placeholder_color).into((AppCompatImageView) baseViewHolder.getView(R.id.item_event_cover));
            baseViewHolder.setText(R.id.item_event_name, event.name).setText(R.id.item_event_desc, event.desc);
        }

        @Override
        public long getItemId(int i) {
            return ((Event) getItem(i)).id;
        }
    }

    /**
     * Inflating and binding here, before the window exists, lets bindRechargeInfo fill the views
     * before show is called.
     */
    public RechargeSuccessDialog(Context context, String str) {
        super(context, R.style.Theme_AppCompat_Dialog_Loading_Fullscreen);
        this.title = str;
        setCancelable(true);
        View inflate = getLayoutInflater().inflate(R.layout.dialog_recharge_success, null, false);
        this.rootView = inflate;
        ButterKnife.bind(this, inflate);
    }

    /**
     * Must run before show, and result must be non-null because its fields are read directly.
     */
    public void bindRechargeInfo(RechargeResult result) {
        this.rechargeResult = result;
        RechargeTip tip = result.tip;
        if (tip != null) {
            // The tip is parsed once and its rendering written to both the description and the
            // coin view; the branch below decides which of the two is visible.
            RichText richText = new RichText(tip.content);
            richText.parse();
            this.mDialogRechargeDesc.setText(richText.render(getContext()));
            this.mDialogRechargeCoin.setText(richText.render(getContext()));
        }
        this.mDialogRechargeTitle.setText(this.title);
        // Only one recommendation is shown: a banner, a book list or an event list.
        BannerRecommend banner = this.rechargeResult.banner;
        // Precedence is banner, then books, then events: a result carrying both a book and an
        // event recommendation shows only the books.
        if (banner != null) {
            // 8 and 0 are View.GONE and View.VISIBLE; the banner case hides the coin text and
            // shows the description group.
            this.mDialogRechargeCoin.setVisibility(8);
            this.mRecommendDescGroup.setVisibility(0);
            this.mRecommendTitle.setText(banner.title);
            RequestBuilder<Drawable> request = Glide.with(getContext()).load(banner.image);
            request.transition(DrawableTransitionOptions.withCrossFade());
            request.into(this.mBannerImageView);
            this.mBannerImageView.setOnClickListener(new BannerClickListener(this, banner));
            this.mRecommendGroup.setVisibility(0);
            this.mBannerImageView.setVisibility(0);
        } else {
            BookRecommend bookRecommend = this.rechargeResult.bookRecommend;
            if (bookRecommend != null) {
                this.mDialogRechargeCoin.setVisibility(8);
                this.mRecommendDescGroup.setVisibility(0);
                this.mRecommendTitle.setText(bookRecommend.title);
                // Three columns: seven books, for example, fill rows of 3, 3 and 1.
                this.mBookListView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                s3.a.a.d.c.a decorationBuilder = new s3.a.a.d.c.a();
                decorationBuilder.d = 16;
                decorationBuilder.e = 8;
                decorationBuilder.a = 16;
                this.mBookListView.addItemDecoration(decorationBuilder.a());
                BookAdapter bookAdapter = new BookAdapter();
                bookAdapter.setNewData(bookRecommend.books);
                this.mBookListView.setAdapter(bookAdapter);
                this.mBookListView.addOnItemTouchListener(new BookItemClickListener(this, bookRecommend, bookAdapter));
                this.mRecommendGroup.setVisibility(0);
                this.mBookListView.setVisibility(0);
            } else {
                EventRecommend eventRecommend = this.rechargeResult.eventRecommend;
                if (eventRecommend != null) {
                    // Opposite of the other branches: the event case shows the coin text and hides
                    // the description group.
                    this.mDialogRechargeCoin.setVisibility(0);
                    this.mRecommendDescGroup.setVisibility(8);
                    this.mRecommendTitle.setText(eventRecommend.title);
                    // Same RecyclerView as the book grid, switched to a vertical linear list.
                    this.mBookListView.setLayoutManager(new LinearLayoutManager(getContext()));
                    EventAdapter eventAdapter = new EventAdapter();
                    eventAdapter.setNewData(eventRecommend.events);
                    this.mBookListView.setAdapter(eventAdapter);
                    // Inflated against the list for layout parameters but not attached;
                    // addFooterView places it after the last event, carrying the cancel and check
                    // actions.
                    View footer = getLayoutInflater().inflate(R.layout.layout_footer_recharge_dialog, this.mBookListView, false);
                    View cancelView = footer.findViewById(R.id.dialog_action_cancel);
                    View checkView = footer.findViewById(R.id.dialog_action_check);
                    cancelView.setOnClickListener(new CancelClickListener(this));
                    checkView.setOnClickListener(new CheckClickListener(this));
                    eventAdapter.addFooterView(footer);
                    this.mRecommendGroup.setVisibility(0);
                    this.mBookListView.setVisibility(0);
                } else {
                    // No recommendation: the recommendation section and coin text are hidden,
                    // leaving the title and description group.
                    this.mRecommendGroup.setVisibility(8);
                    this.mDialogRechargeCoin.setVisibility(8);
                    this.mRecommendDescGroup.setVisibility(0);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Attaches the view tree inflated in the constructor, so views filled by bindRechargeInfo
        // keep their content.
        setContentView(this.rootView);
        this.mPositive.setOnClickListener(new PositiveClickListener(this));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.disposables.clear();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog takes 80% of the screen width.
        int widthPixels = getContext().getResources().getDisplayMetrics().widthPixels;
        // On a 1080 px wide display this gives (int)(1080 * 0.8) = 864 px; -2 is WRAP_CONTENT, so
        // height follows the content, and the width is recomputed on every start.
        getWindow().setLayout((int) (widthPixels * 0.8d), -2);
    }

    @Override
    public void show() {
        // An unbound dialog is silently not shown rather than appearing empty.
        if (this.rechargeResult == null) {
            return;
        }
        super.show();
    }
}
