/*
 * Adapts a list of ShelfItem objects for a bookshelf RecyclerView, drawing each book as a grid
 * cell or a list row depending on layoutType. The layout type doubles as every item's view type,
 * picks the row layout in onCreateDefViewHolder and picks the branch in bindItem, which fills in
 * the name, cover, progress and update status. Positions from the RecyclerView include header
 * rows, so getItemAt subtracts getHeaderLayoutCount() before reading mData.
 */
package com.evbetor.app.ui.bookshelf.shelf;

import and.legendnovel.app.R;

import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.e_2;
import com.bumptech.glide.request.g;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evbetor.app.ui.bookstore.widget.UpdateSpan;
import app.bookstore.model.Book;
import com.elritix.domain.model.ShelfItem;

import java.util.ArrayList;
import java.util.List;

import elritix.io.component.graphic.GlideRequest;

public class ShelfAdapter extends BaseQuickAdapter {

    /**
     * 2 means grid and 1 means list; it is returned as every item's view type, and no code in this
     * class changes it.
     */
    private int layoutType = 2;

    public ShelfAdapter() {
        super(new ArrayList<ShelfItem>());
    }

    @Override
    public void setNewData(List data) {
        // Copies into a fresh ArrayList, so later edits to the caller's list do not reach the
        // adapter; null becomes an empty list.
        mData = (data == null) ? new ArrayList<ShelfItem>() : new ArrayList<ShelfItem>(data);
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (ShelfItem) item);
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Only 1 selects book_list_item; 2 and every other value use book_grid_item.
        return createBaseViewHolder(parent, layoutType == 2 ? R.layout.book_grid_item : layoutType == 1 ? R.layout.book_list_item : R.layout.book_grid_item);
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    private ShelfItem getItemAt(final int position) {
        // With one header, position 3 maps to mData index 2.
        return (ShelfItem) mData.get(position - getHeaderLayoutCount());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        // Only view types 0 to 2 are bound here, and any other type is left untouched; payloads
        // are ignored, so each bind redraws the whole item.
        switch (getItemViewType(position)) {
            case 0:
            case 1:
            case 2:
                bindItem(baseViewHolder, getItemAt(position));
                break;
        }
    }


    private void bindItem(final BaseViewHolder helper, final ShelfItem item) {
        final Book book = item.book;

        // Grid cell: the update badge gets true only when updateTime is greater than lastViewTime,
        // and the checkbox always gets false.
        if (layoutType == 2) {
            helper.setText(R.id.book_item_name, book.name)
                    .setGone(R.id.book_item_update, book.updateTime > book.lastViewTime)
                    .setGone(R.id.book_item_checkbox, false);
            ImageView coverView = helper.getView(R.id.book_item_cover);
            ((GlideRequest) e_2.c(mContext))
                    .b(book.cover.url)
                    .b(new g()
                            .a(R.drawable.place_holder_cover)
                            .b(R.drawable.default_cover))
                    .b(com.bumptech.glide.load.resource.b.c.b()).a(coverView);
            // An empty progress title shows read_no_progress_hint; otherwise
            // read_progress_chapter_2 wraps the title.
            helper.setText(R.id.book_item_chapter, TextUtils.isEmpty(item.progress.chapterTitle) ? mContext.getString(R.string.read_no_progress_hint) : String.format(mContext.getString(R.string.read_progress_chapter_2), item.progress.chapterTitle));

        } else {

            // List row: this chapter text is a default that the branches below overwrite. For
            // example, with updateTime 120 and lastViewTime 100, the first branch replaces it.
            helper.setText(R.id.book_item_name, book.name)
                    .setText(R.id.book_item_chapter, TextUtils.isEmpty(book.lastChapterTitle) ? "" : String.format(mContext.getString(R.string.read_complete_chapter), book.lastChapterTitle));
            ImageView coverView = helper.getView(R.id.book_item_cover);
            ((GlideRequest) e_2.c(mContext))
                    .b(book.cover.url)
                    .b(new g()
                            .a(R.drawable.place_holder_cover)
                            .b(R.drawable.default_cover))
                    .b(com.bumptech.glide.load.resource.b.c.b()).a(coverView);
            // An unseen update takes priority over reading progress: the row shows the update span
            // and the update time even when progress exists.
            if (book.updateTime > book.lastViewTime) {
                SpannableString spanString = new SpannableString(mContext.getString(R.string.update));
                spanString.setSpan(new UpdateSpan(), 0, spanString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // Times are in seconds. Multiplying by 1000L makes the product a long, so
                // 3,000,000 s becomes 3,000,000,000 ms with no int wrap-around, and DateUtils
                // reports the age no finer than minutes.
                helper.setText(R.id.book_item_chapter, String.format(mContext.getString(R.string.read_complete_chapter), book.lastChapterTitle))
                        .setText(R.id.book_item_status, spanString)
                        .setText(R.id.book_item_time, DateUtils.getRelativeTimeSpanString(book.updateTime * 1000L, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS));
            } else if (!TextUtils.isEmpty(item.progress.chapterTitle)) {
                helper.setText(R.id.book_item_chapter, String.format(mContext.getString(R.string.read_progress_chapter), item.progress.chapterTitle))
                        .setText(R.id.book_item_status, mContext.getString(R.string.read_has_read))
                        .setText(R.id.book_item_time, DateUtils.getRelativeTimeSpanString(item.progress.readTime * 1000L, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS));
            } else {
                // With no update and no progress, the row offers read_add and clears the time
                // text, so a recycled row keeps no old time.
                helper.setText(R.id.book_item_chapter, String.format(mContext.getString(R.string.read_complete_chapter), book.lastChapterTitle))
                        .setText(R.id.book_item_status, mContext.getString(R.string.read_add))
                        .setText(R.id.book_item_time, "");
            }

        }
    }

    @Override
    public int getDefItemViewType(int position) {
        return layoutType;
    }

    @Override
    public long getItemId(int position) {
        // Uses the book's id as the row id, read straight from mData at position.
        return ((ShelfItem) mData.get(position)).book.id;
    }
}
