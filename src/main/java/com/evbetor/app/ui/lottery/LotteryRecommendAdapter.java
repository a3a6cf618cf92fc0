/*
 * Displays Book items in the store_item_book_1 layout, setting each name and loading the cover
 * through Glide with a placeholder, an error image and a cross-fade. Items are held as raw Objects
 * and cast to Book both in convert and in getItemId, so every element of the data list must be a
 * Book.
 */
package com.evbetor.app.ui.lottery;

import and.legendnovel.app.R;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.bookstore.model.Book;
import app.bookstore.model.BookCover;
import app.bookstore.model.RecommendResult;

import java.util.ArrayList;

import elritix.io.component.graphic.GlideRequests;

public class LotteryRecommendAdapter extends BaseQuickAdapter {

    RecommendResult book;

    LotteryRecommendAdapter() {
        super(R.layout.store_item_book_1, new ArrayList<>());
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        Book book = (Book) item;
        helper.setText(R.id.store_item_book_name, book.name);
        BookCover cover = book.cover;
        // A book with no cover gets no Glide request, so the cover view is left as it is.
        if (cover != null) {
            String url = cover.url;
            ((GlideRequests) Glide.with(mContext))
                    .load(url)
                    .placeholder(R.drawable.place_holder_cover)
                    .error(R.drawable.default_cover)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into((ImageView) helper.getView(R.id.store_item_book_cover));
        }
    }

    @Override
    public long getItemId(int position) {
        // The book id serves as the RecyclerView item id, so ids need to be unique within the list
        // when stable ids are used.
        return ((Book) mData.get(position)).id;
    }
}
