/*
 * Checks that an inflated daily-mission card has six required child views, then keeps five of them
 * plus the CardView root in final fields. Each lookup records its id before searching, so the
 * first absent view in the listed order is the one named in the NullPointerException, and no
 * partial binding is ever returned.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.evbetor.app.ui.bookstore.widget.LimitChronometer;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DailyMissionBinding implements ViewBinding {
  /**
   * Named root here rather than rootView; it is the CardView passed to bind and the value getRoot
   * returns.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final AppCompatTextView missionAdButtonComplete;

  @NonNull
  public final ImageView missionAdFinish;

  @NonNull
  public final LimitChronometer missionAdTiming;

  @NonNull
  public final EpoxyRecyclerView rvWatchAd;

  @NonNull
  public final AppCompatTextView tvDailyTitle;

  public DailyMissionBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView missionAdButtonComplete, @NonNull ImageView missionAdFinish,
      @NonNull LimitChronometer missionAdTiming, @NonNull EpoxyRecyclerView rvWatchAd,
      @NonNull AppCompatTextView tvDailyTitle) {
    this.root = rootView;
    this.missionAdButtonComplete = missionAdButtonComplete;
    this.missionAdFinish = missionAdFinish;
    this.missionAdTiming = missionAdTiming;
    this.rvWatchAd = rvWatchAd;
    this.tvDailyTitle = tvDailyTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DailyMissionBinding bind(@NonNull View rootView) {
    int id;
    // claim_layout is looked up first and must exist even though it is not stored; if the layout
    // lacks it, every bind call throws and names claim_layout.
    missingId: {
      id = R.id.claim_layout;
      ConstraintLayout claimLayout = ViewBindings.findChildViewById(rootView, id);
      if (claimLayout == null) {
        break missingId;
      }

      id = R.id.mission_ad_button_complete;
      AppCompatTextView missionAdButtonComplete = ViewBindings.findChildViewById(rootView, id);
      if (missionAdButtonComplete == null) {
        break missingId;
      }

      id = R.id.mission_ad_finish;
      ImageView missionAdFinish = ViewBindings.findChildViewById(rootView, id);
      if (missionAdFinish == null) {
        break missingId;
      }

      id = R.id.mission_ad_timing;
      LimitChronometer missionAdTiming = ViewBindings.findChildViewById(rootView, id);
      if (missionAdTiming == null) {
        break missingId;
      }

      id = R.id.rv_watch_ad;
      EpoxyRecyclerView rvWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (rvWatchAd == null) {
        break missingId;
      }

      id = R.id.tv_daily_title;
      AppCompatTextView tvDailyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTitle == null) {
        break missingId;
      }

      // The cast to CardView runs only after all six lookups succeed, so a wrong root type shows
      // up as ClassCastException rather than as a missing-id error.
      return new DailyMissionBinding((CardView) rootView, missionAdButtonComplete, missionAdFinish,
          missionAdTiming, rvWatchAd, tvDailyTitle);
    }
    // getResourceName turns the failing id back into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
