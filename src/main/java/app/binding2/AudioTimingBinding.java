package app.binding2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.dalravik.app.audio.widget.AudioInsetsNavigationLayout;

import app.resources.ViewIds;
import core.ViewBinding;
import util.ViewFinder;

/**
 * root and layout both refer to rootView, the AudioInsetsNavigationLayout this binding was built
 * from.
 */
public final class AudioTimingBinding implements ViewBinding {
  @NonNull
  public final AudioInsetsNavigationLayout root;

  @NonNull
  public final AudioInsetsNavigationLayout layout;

  @NonNull
  public final RadioGroup timingGroup;

  public AudioTimingBinding(@NonNull AudioInsetsNavigationLayout root,
      @NonNull AudioInsetsNavigationLayout layout, @NonNull RadioGroup timingGroup) {
    this.root = root;
    this.layout = layout;
    this.timingGroup = timingGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static AudioTimingBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // even when child views are missing.
      AudioInsetsNavigationLayout layout = (AudioInsetsNavigationLayout) rootView;

      id = ViewIds.rg_timer;
      RadioGroup timingGroup = (RadioGroup) ViewFinder.findChildView(id, rootView);
      if (timingGroup == null) {
        break missingId;
      }

      // All six timing radio buttons must exist and are checked in this order, but only the group
      // is kept.
      id = ViewIds.timing_cur_chapter;
      RadioButton timingCurChapter = (RadioButton) ViewFinder.findChildView(id, rootView);
      if (timingCurChapter == null) {
        break missingId;
      }

      id = ViewIds.timing_cur_never;
      RadioButton timingCurNever = (RadioButton) ViewFinder.findChildView(id, rootView);
      if (timingCurNever == null) {
        break missingId;
      }

      id = ViewIds.timing_min_fifteen;
      RadioButton timingMinFifteen = (RadioButton) ViewFinder.findChildView(id, rootView);
      if (timingMinFifteen == null) {
        break missingId;
      }

      id = ViewIds.timing_min_five;
      RadioButton timingMinFive = (RadioButton) ViewFinder.findChildView(id, rootView);
      if (timingMinFive == null) {
        break missingId;
      }

      id = ViewIds.timing_min_sixty;
      RadioButton timingMinSixty = (RadioButton) ViewFinder.findChildView(id, rootView);
      if (timingMinSixty == null) {
        break missingId;
      }

      id = ViewIds.timing_min_thirty;
      RadioButton timingMinThirty = (RadioButton) ViewFinder.findChildView(id, rootView);
      if (timingMinThirty == null) {
        break missingId;
      }

      return new AudioTimingBinding((AudioInsetsNavigationLayout) rootView, layout, timingGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
