/*
 * Supplies the book store page with a single header row that holds a nested four-column grid of
 * navigation entries. onCreateViewHolder inflates the row and gives the inner RecyclerView a grid
 * layout, a fresh NavigatorAdapter and a touch listener. onBindViewHolder then hands the public
 * items list to that inner adapter and refreshes it. A tapped entry with a path opens an in-app
 * screen through a navigation URI; otherwise its URL opens in a web screen.
 */
package and.legendnovel.app.ui.bookstore.adapter;

import and.legendnovel.app.R;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.evbetor.app.ui.bookstore.NavigatorClickListener;
import com.evbetor.app.ui.common.ActWebActivity;
import app.bookstore.model.NavigationItem;

import java.util.ArrayList;
import java.util.List;

import elritix.io.component.utils.DensityUtils;

public final class StoreNavigatorAdapter extends DelegateAdapter.Adapter {
    /**
     * Filled or replaced from outside; changes reach the grid only when this row is next bound.
     */
    public List<NavigationItem> items;

    public StoreNavigatorAdapter() {
        items = new ArrayList<>();

    }

    @Override
    public final LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public final int getItemCount() {
        // Always one row whatever the size of items, so an empty list gives an empty grid rather
        // than a missing row.
        return 1;
    }

    @Override
    public final long getItemId(int position) {
        // Fixed id for the single row; 1 << 30 equals 1073741824.
        return 1 << 30;
    }

    @Override
    public final int getItemViewType(int position) {
        // Every row here uses type 8 and onBindViewHolder casts its holder to HeaderHolder, so
        // this type must not be shared with types that create other holders.
        return 8;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeaderHolder headerHolder = (HeaderHolder) holder;
        RecyclerView.Adapter adapter = headerHolder.navigator.getAdapter();
        // The adapter is set in onCreateViewHolder, so this check only guards a holder whose grid
        // never got one.
        if (adapter != null) {
            NavigatorAdapter itemsAdapter = (NavigatorAdapter) adapter;
            // The list is assigned by reference, so the grid and this adapter read the same list
            // object.
            itemsAdapter.items = items;
            itemsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.cqsc_book_store_navigator, parent, false);
        HeaderHolder holder = new HeaderHolder(view);
        final RecyclerView navigator = holder.navigator;
        // Four entries per grid row; for example, eight items fill two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        final NavigatorAdapter adapter = new NavigatorAdapter();
        navigator.setLayoutManager(layoutManager);
        // The stable-id setting must be fixed before setAdapter. RecyclerView throws if this changes
        // once the adapter has observers.
        adapter.setHasStableIds(false);
        DensityUtils.dpToPx(8);
        navigator.setAdapter(adapter);
        navigator.addOnItemTouchListener(new NavigatorClickListener() {
            @Override
            public final void onItemClick(RecyclerView.ViewHolder holder, int position) {
                super.onItemClick(holder, position);
                NavigationItem item = adapter.getItem(position);
                // TextUtils.isEmpty is true for a null or empty path, and such an entry falls
                // through to its web URL.
                if (!TextUtils.isEmpty(item.path)) {
                    Uri uri = new Uri.Builder()
                            .scheme(context.getString(R.string.navigation_uri_scheme))
                            .authority(context.getString(R.string.navigation_uri_host))
                            .path(item.path).build();
                    Intent intent = new Intent("elritix.intent.action.NAVIGATION", uri);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // Limiting the intent to this app's own package means only its activities can
                    // answer the navigation action.
                    intent.setPackage(context.getPackageName());
                    PackageManager packageManager = context.getPackageManager();
                    List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
                    // Starting only when some activity matches avoids ActivityNotFoundException; a
                    // path with no match is ignored without feedback.
                    if (activities != null && !activities.isEmpty()) {
                        context.startActivity(intent);
                    }
                } else {
                    ActWebActivity.launch(context, item.url);
                }
            }
        });
        return holder;
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.book_store_navigator)
        RecyclerView navigator;

        HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
