/*
 * Wires a SplashActivity's views and click handlers to its fields, and later releases them. The
 * constructor looks up four required views under a root view and stores each in the activity's
 * fields. It gives two of them debounced click listeners that forward to the activity's handler
 * methods, and keeps those two views here so unbind can detach the listeners. unbind clears the
 * fields and listeners, and a second call throws because target is already null.
 */
package com.evbetor.app.ui.splash;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View imageView;

  private View chronometerView;

  public SplashActivity_ViewBinding(SplashActivity activity) {
    // Views are searched under the activity window's decor view, so the activity's content must be
    // in place before this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.splash_subject_image, "field 'mSplashImage' and method 'onClickImage'");
    target.mSplashImage = butterknife.internal.Utils.castView(view, R.id.splash_subject_image, "field 'mSplashImage'", ImageView.class);
    // Kept here because unbind must still reach this view to remove its listener after the target
    // has been cleared.
    imageView = view;
    // The debouncing listener drops rapid repeat clicks before calling the activity's handler.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClickImage(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.splash_chronometer, "field 'mChronometerTextView' and method 'onClickChronometer'");
    target.mChronometerTextView = butterknife.internal.Utils.castView(view, R.id.splash_chronometer, "field 'mChronometerTextView'", TextView.class);
    chronometerView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClickChronometer(p0);
      }
    });
    // These two views get no cast and no listener, so unbind only has to null their fields.
    target.mAdViewport = butterknife.internal.Utils.findRequiredView(source, R.id.splash_ad_viewport, "field 'mAdViewport'");
    target.mNormalViewport = butterknife.internal.Utils.findRequiredView(source, R.id.splash_normal_viewport, "field 'mNormalViewport'");
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the guard above.
    this.target = null;
    target.mSplashImage = null;
    target.mChronometerTextView = null;
    target.mAdViewport = null;
    target.mNormalViewport = null;
    imageView.setOnClickListener(null);
    imageView = null;
    chronometerView.setOnClickListener(null);
    chronometerView = null;
  }
}
