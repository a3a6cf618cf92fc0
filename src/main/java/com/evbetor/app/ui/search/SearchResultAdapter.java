/*
 * Shows GenreBook search results in rows: a cover loaded by Glide with placeholder and error
 * drawables, then title, intro, category, formatted word count and a status label. The adapter
 * starts with an empty list that its owner fills later.
 */
package com.evbetor.app.ui.search;

import and.legendnovel.app.R;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evbetor.app.util.NumberFormatUtil;
import app.bookstore.model.GenreBook;
import app.bookstore.model.BookCover;

import java.util.ArrayList;

import elritix.io.component.graphic.GlideRequests;

public class SearchResultAdapter extends BaseQuickAdapter {
    public SearchResultAdapter() {
        super(R.layout.cqsc_item_search_result, new ArrayList());
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        GenreBook data = (GenreBook) o;
        // The context comes from the row's own view, while the word-count string below reads from
        // the adapter's mContext.
        Context context = helper.itemView.getContext();
        ImageView imageView = (ImageView) helper.getView(R.id.item_search_result_cover);
        BookCover bookCover = data.cover;
        // A null cover object becomes an empty URL, so a book without a cover does not throw on
        // the url access.
        String url = bookCover == null ? "" : bookCover.url;
        ((GlideRequests) Glide.with(context)).load(url).placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
        // NumberFormatUtil formats the word count, and String.format places it in
        // detail_word_count. A status of 1 selects in_progress_book; every other value, 0
        // included, selects complete_book.
        helper.setText(R.id.item_search_result_title, data.name).setText(R.id.item_search_result_desc, data.intro).setText(R.id.item_search_result_category, data.category).setText(R.id.item_search_book_words, String.format(this.mContext.getString(R.string.detail_word_count), NumberFormatUtil.format(data.wordCount))).setText(R.id.item_search_result_status, context.getString(data.status == 1 ? R.string.in_progress_book : R.string.complete_book));
    }
}
