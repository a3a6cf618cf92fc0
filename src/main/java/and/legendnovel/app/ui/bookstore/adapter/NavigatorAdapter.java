/*
 * Shows navigation entries as icon-and-label cells. The items list is package-visible and is
 * replaced from outside, after which the owner calls notifyDataSetChanged. Binding reads the entry
 * at the position, sets its name and loads its icon URL into the cell through Glide.
 */
package and.legendnovel.app.ui.bookstore.adapter;

import and.legendnovel.app.R;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import app.bookstore.model.NavigationItem;

import java.util.ArrayList;
import java.util.List;

import elritix.io.component.graphic.GlideRequests;

final class NavigatorAdapter extends RecyclerView.Adapter<NavigatorAdapter.NavigatorHolder> {
    /**
     * Shared rather than copied: StoreNavigatorAdapter assigns its own list here, so later changes
     * to that list appear on the next refresh.
     */
    List<NavigationItem> items;

    public NavigatorAdapter() {
        // The capacity of 6 only sizes the first backing array; the list still grows past six
        // entries.
        items = new ArrayList<>(6);
    }

    public final NavigationItem getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list, such as a stale
        // position after the list shrank.
        return items.get(position);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(NavigatorHolder holder, int position) {
        final Context context = holder.itemView.getContext();
        // The same circle drawable is both the loading placeholder and the fallback when the icon
        // URL fails, so a failed icon looks like one still loading.
        NavigationItem item = getItem(position);
        holder.name.setText(item.name);
        ((GlideRequests) Glide.with(context)).load(item.iconUrl)
                .apply(new RequestOptions().placeholder(R.drawable.bg_circle_placeholder)
                        .error(R.drawable.bg_circle_placeholder))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.icon);
    }

    @Override
    public final NavigatorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cqsc_store_item_navigation, parent, false);
        // Taps are not handled here; they are picked up by the item touch listener that
        // StoreNavigatorAdapter attaches to the grid.
        view.setClickable(true);
        return new NavigatorHolder(view);
    }

    class NavigatorHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.store_item_navigation_icon)
        ImageView icon;
        @BindView(R.id.store_item_navigation_name)
        TextView name;

        NavigatorHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
