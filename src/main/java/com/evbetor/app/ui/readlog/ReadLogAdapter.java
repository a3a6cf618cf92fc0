/*
 * Fills list rows from ShelfItem entries: the book name, the intro, the read progress formatted
 * through a string resource, and a cover that Glide loads with a cross-fade and a default image on
 * error. Each row's item id is the book's id.
 */
package com.evbetor.app.ui.readlog;

import and.legendnovel.app.R;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.bookstore.model.Book;
import com.elritix.domain.model.ShelfItem;

import java.util.List;

import elritix.io.component.graphic.GlideRequests;

public class ReadLogAdapter extends BaseQuickAdapter {
    ReadLogAdapter(List<ShelfItem> list) {
        super(R.layout.book_list_item_3, list);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        // The cast has no check: every element of the list must be a ShelfItem, as the
        // constructor's parameter type requires, or this throws ClassCastException.
        ShelfItem item = (ShelfItem) o;
        Book book = item.book;
        // The read log's progress value goes in as the format argument of the read_progress string
        // resource.
        helper.setText(R.id.book_item_name, book.name).setText(R.id.book_item_desc, book.intro).setText(R.id.book_item_progress, this.mContext.getString(R.string.read_progress, item.readLog.progress));
        ((GlideRequests) Glide.with(this.mContext)).load(book.cover).apply(new RequestOptions().error(R.drawable.default_cover)).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) helper.getView(R.id.book_item_cover));
    }

    @Override
    public long getItemId(int position) {
        // Uses the book id as the item id, so two shelf entries for the same book would report the
        // same id.
        return ((ShelfItem) this.mData.get(position)).book.id;
    }
}
