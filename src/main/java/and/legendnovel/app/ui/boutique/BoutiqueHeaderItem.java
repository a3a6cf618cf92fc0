/*
 * A list entry of view type 0 that holds one book summary for the boutique adapter.
 */
package and.legendnovel.app.ui.boutique;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.bookstore.model.BookSummary;

public final class BoutiqueHeaderItem implements MultiItemEntity {
    public BookSummary summary;

    @Override
    public int getItemType() {
        return 0;
    }
}
