/*
 * List adapter for recommendations in RechargeSuccessDialog, showing books when type is 0 and
 * events when type is 1. In the constructor, the type picks the item layout. In getItemId and
 * convert, it decides how each item is cast and which views are filled. Covers are loaded with
 * Glide using the dialog's context.
 */
package com.evbetor.app.view;

import and.legendnovel.app.R;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elritix.domain.model.Image;

import app.bookstore.model.Book2;
import app.bookstore.model.RecommendEvent;

import image.ImageOptions;

import java.util.Objects;

public final class RecommendAdapter extends BaseQuickAdapter {

    public final int type;
    public final RechargeSuccessDialog dialog;

    public RecommendAdapter(RechargeSuccessDialog dialog, int type) {
        // Type 1 gets the event row layout, and every other type gets the book row layout.
        super(type == 1 ? R.layout.dialog_recommend_item_event: R.layout.dialog_recommend_item_book);
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final long getItemId(int position) {
        // Stable ids come from the model's id field. requireNonNull throws if the item at that
        // position is null.
        switch (this.type) {
            case 0:
                Book2 b = (Book2) this.getItem(position);
                return Objects.requireNonNull(b).id;
            default:
                RecommendEvent e = (RecommendEvent) this.getItem(position);
                return Objects.requireNonNull(e).id;
        }
    }

    @Override
    public final void convert(BaseViewHolder h, Object b) {
        switch (this.type) {
            case 0:
                Book2 item = (Book2) b;
                Image cover = item.cover;
                // A book without a cover loads an empty URL rather than skipping the Glide
                // request.
                String cover_url = "";
                if (cover != null) {
                    cover_url = cover.getVert();
                }
                com.bumptech.glide.Glide.with(dialog.getContext())
                        .load(cover_url).apply(com.evbetor.app.util.SharedHelpers.placeholderOptions(R.drawable.place_holder_cover)
                        .error(R.drawable.default_cover))
                        .transition(ImageOptions.defaultTransition())
                        .into((AppCompatImageView) h.getView(R.id.item_book_cover));
                h.setText(R.id.item_book_name, item.name);
                break;
            default:
                RecommendEvent e = (RecommendEvent) b;
                // Event covers use the placeholder color both while loading and on failure.
                com.bumptech.glide.Glide.with(dialog.getContext())
                        .load(e.coverUrl)
                        .transition(ImageOptions.defaultTransition()).placeholder(R.color.placeholder_color).error(R.color.placeholder_color)
                        .into((AppCompatImageView) h.getView(R.id.item_event_cover));
                h.setText(R.id.item_event_name, e.name).setText(R.id.item_event_desc, e.description);
        }

    }
}
