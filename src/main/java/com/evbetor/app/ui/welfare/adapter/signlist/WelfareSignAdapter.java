/*
 * Supplies a vlayout section that always has exactly one row, and that row holds a seven-column
 * grid of sign days. Callers fill the public signs list. Binding then hands that list to the
 * shared inner SignAdapter and shows the row, or hides the row when the list is empty. Creating
 * the holder configures the grid once: fixed size, no nested scrolling, an item decoration, a
 * layout manager that refuses to scroll, and the inner adapter.
 */
package com.evbetor.app.ui.welfare.adapter.signlist;

import and.legendnovel.app.R;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.elritix.domain.model.SignDay;

import java.util.ArrayList;
import java.util.List;

public final class WelfareSignAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Filled by callers before binding, because onBindViewHolder reads it to decide visibility and
     * passes it to the inner adapter.
     */
    public List<SignDay> signs = new ArrayList<>();
    /**
     * One inner adapter per outer adapter, attached to every grid this adapter inflates, so all of
     * them show the most recently bound data.
     */
    private SignAdapter signAdapter = new SignAdapter();

    @Override
    public final LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public final int getItemViewType(int i) {
        // Every position reports type 1, since the section only ever has one kind of row.
        return 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.cqsc_welfare_sign_list, viewGroup, false);
        HeaderHolder headerHolder = new HeaderHolder(inflate);
        headerHolder.welfareSignList.setHasFixedSize(true);
        // With nested scrolling off, scroll gestures go to the enclosing list and not to the grid.
        headerHolder.welfareSignList.setNestedScrollingEnabled(false);
        headerHolder.welfareSignList.addItemDecoration(new SignItemDecoration());
        // Seven columns, one per day of the week; the grid itself never scrolls.
        headerHolder.welfareSignList.setLayoutManager(new GridLayoutManager(context, 7) {
            @Override
            public final boolean canScrollVertically() {
                return false;
            }

            @Override
            public final boolean canScrollHorizontally() {
                return false;
            }
        });
        headerHolder.welfareSignList.setAdapter(signAdapter);
        return headerHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        View view;
        int i2;
        HeaderHolder headerHolder = (HeaderHolder) viewHolder;
        // An empty list hides the row (8 is GONE) and leaves the inner adapter's data as it was.
        // Otherwise the data is pushed and the row is shown (0 is VISIBLE).
        if (signs.size() <= 0) {
            view = headerHolder.itemView;
            i2 = 8;
        } else {
            signAdapter.setNewData(signs);
            view = headerHolder.itemView;
            i2 = 0;
        }
        view.setVisibility(i2);
    }

    @Override
    public final int getItemCount() {
        // Always one row, even when signs is empty; emptiness is handled by hiding the row in
        // onBindViewHolder.
        return 1;
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.welfare_sign_list)
        RecyclerView welfareSignList;

        HeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            welfareSignList.setFocusable(false);
        }
    }
}
