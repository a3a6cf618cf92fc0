/*
 * Binds a HeaderHolder's nested RecyclerView and title TextView to its fields. Each is found by id
 * under the row's root view and cast to its expected class, and unbind nulls both. Because target
 * is cleared before the fields, a second unbind throws instead of repeating.
 */
package com.evbetor.app.ui.welfare.adapter.benefits;

import and.legendnovel.app.R;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WelfareBenefitsAdapter$HeaderHolder_ViewBinding
    implements Unbinder {
  private WelfareBenefitsAdapter.HeaderHolder target;

  public WelfareBenefitsAdapter$HeaderHolder_ViewBinding(
      WelfareBenefitsAdapter.HeaderHolder target, View source) {
    this.target = target;

    target.welfareBenefitsList = Utils.findRequiredViewAsType(source, R.id.welfare_benefits_list, "field 'welfareBenefitsList'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.welfare_benefits_list_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    WelfareBenefitsAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.welfareBenefitsList = null;
    target.title = null;
  }
}
