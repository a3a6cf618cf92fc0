/*
 * Places a new BillingFragments instance directly into the window's content area on first
 * creation, without a layout of its own, and keeps a lazily built cache that maps ids to views.
 */
package com.evbetor.app.ui.billing;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import com.evbetor.app.BaseActivity;

import java.util.HashMap;

public final class BillingActivity extends BaseActivity {

  private HashMap views;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Skipped on recreation, where the fragment manager has already restored the fragment.
    if (savedInstanceState == null) {
      FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
      transaction.replace(android.R.id.content, BillingFragments.newInstance()).commit();
    }
  }

  // Caches views looked up by id.
  public final View findCachedViewById(int id) {
    if (this.views == null) {
      this.views = new HashMap();
    }

    View view = (View) this.views.get(id);
    if (view == null) {
      view = this.findViewById(id);
      this.views.put(id, view);
    }

    return view;
  }
}
