/*
 * A single-row vlayout section that embeds a nested, non-scrolling RecyclerView of benefit items.
 * Every row this adapter creates shares one BenefitsAdapter. Binding pushes the public benefits
 * list into that shared adapter, or hides the row when the list is empty. Taps inside the nested
 * list go to childClickListener, which is registered when the row is created, so it must be
 * assigned before then.
 */
package com.evbetor.app.ui.welfare.adapter.benefits;

import and.legendnovel.app.R;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.bookstore.model.BenefitItem;

import java.util.ArrayList;
import java.util.List;

public final class WelfareBenefitsAdapter extends DelegateAdapter.Adapter {

  public List<BenefitItem> benefits = new ArrayList<>();
  /**
   * This one instance is set on every nested list this adapter creates.
   */
  private BenefitsAdapter benefitsAdapter = new BenefitsAdapter();
  public OnItemChildClickListener childClickListener;

  @Override public LayoutHelper onCreateLayoutHelper() {
    return new LinearLayoutHelper();
  }

  @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
    Context context = parent.getContext();
    View view = LayoutInflater.from(context)
        .inflate(R.layout.cqsc_welfare_benefits_list, parent, false);
    HeaderHolder holder = new HeaderHolder(view);

    // Keeps the inner list out of nested scrolling with its parent, alongside the non-scrolling
    // layout manager below.
    holder.welfareBenefitsList.setNestedScrollingEnabled(false);
    holder.welfareBenefitsList.setHasFixedSize(true);
    // The list is laid out in full inside the outer list, so it does not scroll by itself.
    holder.welfareBenefitsList.setLayoutManager(new WelfareBenefitsAdapter$1(this, context));
    // Added once per holder at creation, so assigning childClickListener later does not reach rows
    // that already exist.
    holder.welfareBenefitsList.addOnItemTouchListener(childClickListener);
    holder.welfareBenefitsList.setAdapter(benefitsAdapter);

    return holder;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    HeaderHolder holder = (HeaderHolder) viewHolder;
    // An empty list hides the row without clearing the data already held by benefitsAdapter.
    if (benefits.size() > 0) {
      benefitsAdapter.setNewData(benefits);
      holder.itemView.setVisibility(View.VISIBLE);
    } else {
      holder.itemView.setVisibility(View.GONE);
    }
  }

  @Override public int getItemViewType(int position) {
    // The type is fixed at 3, which differs from the banner section's 2.
    return 3;
  }

  @Override public int getItemCount() {
    return 1;
  }

  static class HeaderHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.welfare_benefits_list) RecyclerView welfareBenefitsList;
    @BindView(R.id.welfare_benefits_list_title) TextView title;

    HeaderHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // Stops the nested list from taking focus.
      welfareBenefitsList.setFocusable(false);
    }
  }
}
