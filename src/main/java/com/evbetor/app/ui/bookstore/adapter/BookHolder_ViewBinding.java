/*
 * Fills a BookHolder's seven view fields from an item view, and nulls them again on unbind, which
 * succeeds once per binding.
 */
package com.evbetor.app.ui.bookstore.adapter;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BookHolder_ViewBinding implements Unbinder {
    private BookHolder target;

    /**
     * Every lookup is optional: an id absent from the inflated layout leaves that field null
     * instead of throwing. One holder type can therefore serve item layouts that show only some of
     * cover, name, tag, status, description, category and word count. Code that reads these fields
     * must allow for null.
     */
    public BookHolder_ViewBinding(BookHolder target, View source) {
        this.target = target;

        target.cover = Utils.findOptionalViewAsType(source, R.id.store_item_book_cover, "field 'cover'", ImageView.class);
        target.name = Utils.findOptionalViewAsType(source, R.id.store_item_book_name, "field 'name'", TextView.class);
        target.tag = Utils.findOptionalViewAsType(source, R.id.store_item_book_tag, "field 'tag'", TextView.class);
        target.status = Utils.findOptionalViewAsType(source, R.id.store_item_book_status, "field 'status'", TextView.class);
        target.desc = Utils.findOptionalViewAsType(source, R.id.store_item_book_desc, "field 'desc'", TextView.class);
        target.category = Utils.findOptionalViewAsType(source, R.id.store_item_book_category, "field 'category'", TextView.class);
        target.words = Utils.findOptionalViewAsType(source, R.id.store_item_book_words, "field 'words'", TextView.class);
    }

    @Override
    public void unbind() {
        BookHolder target = this.target;
        // A second unbind finds target already null and throws, so fields are never cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cover = null;
        target.name = null;
        target.tag = null;
        target.status = null;
        target.desc = null;
        target.category = null;
        target.words = null;
    }
}
