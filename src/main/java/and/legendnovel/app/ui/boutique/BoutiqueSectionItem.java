/*
 * A data-free list entry that the boutique adapter shows as view type 1.
 */
package and.legendnovel.app.ui.boutique;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class BoutiqueSectionItem implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 1;
    }
}
