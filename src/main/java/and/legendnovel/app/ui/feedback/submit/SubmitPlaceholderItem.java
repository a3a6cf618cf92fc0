package and.legendnovel.app.ui.feedback.submit;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * List entity that always reports item type 1 and holds no data, so a multi-type adapter can give
 * it its own layout.
 */
public final class SubmitPlaceholderItem implements MultiItemEntity {

    @Override
    public final int getItemType() {
        return 1;
    }
}
