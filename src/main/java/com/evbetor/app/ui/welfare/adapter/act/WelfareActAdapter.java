/*
 * Shows a list of ActOperation entries as one block inside a vlayout DelegateAdapter: a single row
 * holding a nested RecyclerView backed by actAdapter, plus a more view. Callers fill the public
 * items list and set itemClickListener before the row is first created. onCreateViewHolder wires
 * the nested list once, and onBindViewHolder pushes items into actAdapter on each bind. The row
 * counts as one item when items has entries and as none when it is empty.
 */
package com.evbetor.app.ui.welfare.adapter.act;

import and.legendnovel.app.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.elritix.domain.model.ActOperation;
import app.main.core.ui.screen.welfare.act.WelfareActLayoutManager;
import app.main.core.ui.screen.welfare.act.WelfareActMoreClickListener;

import java.util.ArrayList;
import java.util.List;

public class WelfareActAdapter extends DelegateAdapter.Adapter {
    /**
     * Every holder this adapter creates is given this same instance, so all of them show the same
     * data.
     */
    public ActAdapter actAdapter = new ActAdapter();
    public List<ActOperation> items = new ArrayList<>();
    public OnItemClickListener itemClickListener;
    public MoreClickListener moreListener;

    public interface MoreClickListener {
        void onMoreClick(View view);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        /**
         * ButterKnife assigns these through the generated binding when the constructor calls bind.
         */
        @BindView(R.id.welfare_act_list)
        public RecyclerView welfareActList;
        @BindView(R.id.welfare_act_more)
        public View welfareActMore;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Must follow bind, since the field is null until then; keeps the nested list from
            // taking focus.
            this.welfareActList.setFocusable(false);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        // attachToRoot is false because RecyclerView attaches the holder's view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.cqsc_welfare_act_list, viewGroup, false);
        Holder holder = new Holder(view);
        holder.welfareActList.setHasFixedSize(true);
        holder.welfareActList.setNestedScrollingEnabled(false);
        holder.welfareActList.setLayoutManager(new WelfareActLayoutManager(this, context, 0, false));
        holder.welfareActMore.setOnClickListener(new WelfareActMoreClickListener(this));
        RecyclerView recyclerView = holder.welfareActList;
        OnItemClickListener onItemClickListener = this.itemClickListener;
        // itemClickListener is read once here, so it must be assigned before the first holder is
        // created; later assignments don't reach lists already built.
        recyclerView.addOnItemTouchListener(onItemClickListener);
        holder.welfareActList.setAdapter(this.actAdapter);
        return holder;
    }

    @Override
    public int getItemViewType(int i) {
        return 2;
    }

    @Override
    public int getItemCount() {
        // Empty items gives 0 rows and the block disappears; 1 or 12 items both give 1, since
        // every entry lives inside the nested list.
        return this.items.isEmpty() ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Holder holder = (Holder) viewHolder;
        // Guard for a bind while items is empty: the row is hidden (8 is View.GONE) instead of
        // showing an empty strip.
        if (this.items.size() <= 0) {
            holder.itemView.setVisibility(8);
            return;
        }
        // Sent again on every bind, so edits to items appear once the outer adapter rebinds this
        // row; 0 is View.VISIBLE.
        this.actAdapter.setNewData(this.items);
        holder.itemView.setVisibility(0);
    }
}
