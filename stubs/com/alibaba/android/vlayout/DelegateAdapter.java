// Stand-in for vlayout (served only for the old support library): an adapter that chains sub adapters, each with its own layout helper.
package com.alibaba.android.vlayout;

import android.util.Pair;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @Nullable
    private final VirtualLayoutManager layoutManager;
    private final boolean hasConsistItemType;
    private final List<Pair<AdapterDataObserver, Adapter>> adapters = new ArrayList<>();
    private final SparseArray<Adapter> typeOwners = new SparseArray<>();
    private final SparseArray<Pair<Adapter, Integer>> typeMap = new SparseArray<>();
    private int itemCount;

    public DelegateAdapter(VirtualLayoutManager layoutManager) {
        this(layoutManager, false);
    }

    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        this.layoutManager = layoutManager;
        this.hasConsistItemType = hasConsistItemType;
    }

    /** A sub adapter: a plain RecyclerView adapter that also makes the layout helper of its block. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();

        protected void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal) {
        }
    }

    /** Forwards a sub adapter's change notices with its start offset. */
    protected class AdapterDataObserver extends RecyclerView.AdapterDataObserver {
        int startPosition;
        final LayoutHelper helper;

        AdapterDataObserver(int startPosition, LayoutHelper helper) {
            this.startPosition = startPosition;
            this.helper = helper;
        }

        @Override
        public void onChanged() {
            updateLayoutHelpers();
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int count) {
            notifyItemRangeChanged(startPosition + positionStart, count);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int count, @Nullable Object payload) {
            notifyItemRangeChanged(startPosition + positionStart, count, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int count) {
            int start = startPosition;
            updateLayoutHelpers();
            notifyItemRangeInserted(start + positionStart, count);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int count) {
            int start = startPosition;
            updateLayoutHelpers();
            notifyItemRangeRemoved(start + positionStart, count);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            updateLayoutHelpers();
            notifyDataSetChanged();
        }
    }

    public void setAdapters(@Nullable List<Adapter> list) {
        clear();
        if (list != null) addAdapters(list);
    }

    public void addAdapters(@Nullable List<Adapter> list) {
        if (list == null) return;
        for (Adapter adapter : list) {
            AdapterDataObserver observer = new AdapterDataObserver(0, adapter.onCreateLayoutHelper());
            adapter.registerAdapterDataObserver(observer);
            adapters.add(Pair.create(observer, adapter));
        }
        updateLayoutHelpers();
        notifyDataSetChanged();
    }

    public void addAdapter(@Nullable Adapter adapter) {
        if (adapter == null) return;
        List<Adapter> list = new ArrayList<>();
        list.add(adapter);
        addAdapters(list);
    }

    public void removeAdapter(@Nullable Adapter adapter) {
        for (int i = 0; i < adapters.size(); i++) {
            if (adapters.get(i).second == adapter) {
                adapter.unregisterAdapterDataObserver(adapters.get(i).first);
                adapters.remove(i);
                updateLayoutHelpers();
                notifyDataSetChanged();
                return;
            }
        }
    }

    public void clear() {
        for (Pair<AdapterDataObserver, Adapter> pair : adapters) {
            pair.second.unregisterAdapterDataObserver(pair.first);
        }
        adapters.clear();
        typeOwners.clear();
        typeMap.clear();
        updateLayoutHelpers();
        notifyDataSetChanged();
    }

    public int getAdaptersCount() {
        return adapters.size();
    }

    private void updateLayoutHelpers() {
        int start = 0;
        List<LayoutHelper> helpers = new ArrayList<>();
        for (Pair<AdapterDataObserver, Adapter> pair : adapters) {
            int count = pair.second.getItemCount();
            pair.first.startPosition = start;
            LayoutHelper helper = pair.first.helper;
            helper.setItemCount(count);
            helper.setRange(start, start + count - 1);
            helpers.add(helper);
            start += count;
        }
        itemCount = start;
        if (layoutManager != null) layoutManager.setLayoutHelpers(helpers);
    }

    /** The observer and sub adapter that hold the position, or null. */
    public Pair<AdapterDataObserver, Adapter> findAdapterByPosition(int position) {
        for (Pair<AdapterDataObserver, Adapter> pair : adapters) {
            int start = pair.first.startPosition;
            if (position >= start && position < start + pair.second.getItemCount()) return pair;
        }
        return null;
    }

    /** The position inside its sub adapter, or -1. */
    public int findOffsetPosition(int absolutePosition) {
        Pair<AdapterDataObserver, Adapter> pair = findAdapterByPosition(absolutePosition);
        return pair == null ? -1 : absolutePosition - pair.first.startPosition;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        Pair<AdapterDataObserver, Adapter> pair = findAdapterByPosition(position);
        if (pair == null) return RecyclerView.INVALID_TYPE;
        int subType = pair.second.getItemViewType(position - pair.first.startPosition);
        if (hasConsistItemType) {
            if (typeOwners.get(subType) == null) typeOwners.put(subType, pair.second);
            return subType;
        }
        for (int i = 0; i < typeMap.size(); i++) {
            Pair<Adapter, Integer> entry = typeMap.valueAt(i);
            if (entry.first == pair.second && entry.second == subType) return typeMap.keyAt(i);
        }
        int type = typeMap.size() + 1;
        typeMap.put(type, Pair.create(pair.second, subType));
        return type;
    }

    @Override
    public long getItemId(int position) {
        Pair<AdapterDataObserver, Adapter> pair = findAdapterByPosition(position);
        return pair == null ? RecyclerView.NO_ID : pair.second.getItemId(position - pair.first.startPosition);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (hasConsistItemType) {
            return typeOwners.get(viewType).onCreateViewHolder(parent, viewType);
        }
        Pair<Adapter, Integer> entry = typeMap.get(viewType);
        return entry.first.onCreateViewHolder(parent, entry.second);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Pair<AdapterDataObserver, Adapter> pair = findAdapterByPosition(position);
        if (pair == null) return;
        int offset = position - pair.first.startPosition;
        pair.second.onBindViewHolder(holder, offset);
        pair.second.onBindViewHolderWithOffset(holder, offset, position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        Pair<AdapterDataObserver, Adapter> pair = findAdapterByPosition(holder.getAdapterPosition());
        if (pair != null) pair.second.onViewAttachedToWindow(holder);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        Pair<AdapterDataObserver, Adapter> pair = findAdapterByPosition(holder.getAdapterPosition());
        if (pair != null) pair.second.onViewDetachedFromWindow(holder);
    }
}
