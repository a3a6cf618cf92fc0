/*
 * A vertical, non-reversed linear layout manager that refuses vertical scrolling, so the nested
 * benefits list never scrolls by itself and leaves scrolling to the list that encloses it.
 */
package com.evbetor.app.ui.welfare.adapter.benefits;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;

final class WelfareBenefitsAdapter$1 extends LinearLayoutManager {
  final WelfareBenefitsAdapter welfareBenefitsAdapter;

  WelfareBenefitsAdapter$1(WelfareBenefitsAdapter welfareBenefitsAdapter, Context context) {
    super(context, LinearLayoutManager.VERTICAL, false);
    this.welfareBenefitsAdapter = welfareBenefitsAdapter;
  }

  @Override public boolean canScrollVertically() {
    return false;
  }
}
