/*
 * Hosts BenefitsFragment in the window's content area, adding it only on first creation, and
 * offers a view cache keyed by id.
 */
package com.evbetor.app.ui.benefits;

import and.legendnovel.app.R;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import com.evbetor.app.BaseActivity;

import java.util.HashMap;

public final class BenefitsActivity extends BaseActivity {

  public static final Companion companion = new Companion((byte) 0);
  private HashMap views;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_benefits);
    // On recreation the fragment manager restores the fragment itself, so replacing it again would
    // create a duplicate instance.
    if (savedInstanceState == null) {
      FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
      BenefitsFragment fragment = BenefitsFragment.newInstance();
      transaction.replace(android.R.id.content, fragment).commit();
    }
  }

  // Caches views looked up by id.
  public final View findCachedViewById(int id) {
    if (this.views == null) {
      this.views = new HashMap();
    }

    // A null result is stored too, so a missing id is looked up again on every call; the shown
    // code never clears the map.
    View view = (View) this.views.get(id);
    if (view == null) {
      view = this.findViewById(id);
      this.views.put(id, view);
    }

    return view;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(byte marker) {
      this();
    }
  }
}
