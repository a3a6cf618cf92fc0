/*
 * Binds shelf entries into a grid of book cards that show a selection checkbox, a Glide-loaded
 * cover and an update marker. setNewData swaps in a private copy of the list. The framework then
 * calls onBindViewHolder, which sends view types 0 to 2 to bindSelectableItem. The view type comes
 * from the viewType field, which nothing here changes from 2. Selection state (selectedIds,
 * selectionEnabled) comes from the base class and is read again on every bind, so a selection
 * change shows only after the rows are rebound.
 */
package and.legendnovel.app.ui.bookshelf.shelf;

import and.legendnovel.app.R;
import and.legendnovel.app.ui.bookshelf.AbsSelectAdapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import app.bookstore.model.Book;
import com.elritix.domain.model.ShelfItem;

import java.util.ArrayList;
import java.util.List;

import elritix.io.component.graphic.GlideRequests;

public class ShelfAdapter extends AbsSelectAdapter<ShelfItem> {
    /**
     * Layout mode; only 2 has a branch in bindSelectableItem, so any other value would leave every
     * card unbound.
     */
    private int viewType = 2;

    @Override
    public final void bindSelectableItem(BaseViewHolder helper, ShelfItem item) {
        if (item == null || helper == null) {
            return;
        }
        Book book = item.book;
        switch (viewType) {
            case 2:
                ImageView cover = helper.getView(R.id.item_shelf_cover);
                helper.setText(R.id.item_shelf_name, book.name)
                        .setChecked(R.id.item_shelf_checkbox, selectedIds.contains(book.id))
                        .setVisible(R.id.item_shelf_shadow, selectionEnabled);
                // The marker shows when the book changed after it was last read: latestUpdate 200
                // with lastRead 150 shows it, and equal values hide it.
                helper.setVisible(R.id.item_shelf_update, book.latestUpdate > book.lastRead);
                ((GlideRequests) Glide.with(mContext)).load(book.cover.url)
                        .apply(new RequestOptions().placeholder(R.drawable.place_holder_cover)
                                .error(R.drawable.default_cover))
                        .transition(DrawableTransitionOptions.withCrossFade()).into(cover);
                break;
        }
    }

    @Override
    public void setNewData(List<ShelfItem> data) {
        // Copying keeps later edits to the caller's list from changing rows without a notify, and
        // a null list becomes an empty one.
        this.mData = data == null ? new ArrayList<ShelfItem>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The id follows the book rather than the row position, so a moved book keeps its id.
        return mData.get(position).book.id;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        BaseViewHolder helper = (BaseViewHolder) holder;
        switch (getItemViewType(position)) {
            case 0:
            case 1:
            case 2:
                bindSelectableItem(helper, getItemAt(position));
                break;
            default:
                break;
        }
    }

    @Override
    public int getDefItemViewType(int position) {
        return viewType;
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, R.layout.cqsc_item_shelf_grid);
    }
}
