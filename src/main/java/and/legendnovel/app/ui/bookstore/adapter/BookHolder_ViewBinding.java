/*
 * Fills BookHolder's eight view fields from the row view by id and clears them again on unbind.
 * Each typed lookup stops with an error quoting the field name if the id is absent or the view is
 * not the expected class. The card layout must therefore contain every id listed here.
 */
package and.legendnovel.app.ui.bookstore.adapter;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BookHolder_ViewBinding implements Unbinder {
    private BookHolder target;

    public BookHolder_ViewBinding(BookHolder target, View source) {
        this.target = target;

        // The quoted string only labels the field in that error message; it does not affect the
        // lookup.
        target.cover = Utils.findRequiredViewAsType(source, R.id.store_item_book_cover, "field 'cover'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.store_item_book_name, "field 'name'", TextView.class);
        target.tag = Utils.findRequiredViewAsType(source, R.id.store_item_book_tag, "field 'tag'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.store_item_book_status, "field 'status'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.store_item_book_desc, "field 'desc'", TextView.class);
        target.category = Utils.findRequiredViewAsType(source, R.id.store_item_book_category, "field 'category'", TextView.class);
        target.words = Utils.findRequiredViewAsType(source, R.id.store_item_book_words, "field 'words'", TextView.class);
        target.authorName = Utils.findRequiredViewAsType(source, R.id.store_item_book_author_name, "field 'authorName'", TextView.class);
    }

    @Override
    public void unbind() {
        BookHolder target = this.target;
        // After the first unbind the target is null, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the holder stop referencing the row's views once unbound.
        target.cover = null;
        target.name = null;
        target.tag = null;
        target.status = null;
        target.desc = null;
        target.category = null;
        target.words = null;
        target.authorName = null;
    }
}
