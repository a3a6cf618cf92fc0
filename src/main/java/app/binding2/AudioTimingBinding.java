/*
 * Binds the sleep-timer panel: an AudioInsetsNavigationLayout root holding a radio group with six
 * timer radio buttons. bind checks the group and each button by id, then keeps the root twice (as
 * root and as layout) along with the group. A missing child ends binding with a
 * NullPointerException that names its id.
 */
package app.binding2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.dalravik.app.audio.widget.AudioInsetsNavigationLayout;

import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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
      // The root cast comes before any lookup. A root that is not an AudioInsetsNavigationLayout
      // throws ClassCastException at once, and id is never read.
      AudioInsetsNavigationLayout layout = (AudioInsetsNavigationLayout) rootView;

      id = ViewIds.rg_timer;
      RadioGroup timingGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (timingGroup == null) {
        break missingId;
      }

      id = ViewIds.timing_cur_chapter;
      // The six timer buttons are checked only for presence, and none is stored. The order of
      // these checks, not any order on screen, decides which missing id gets reported first.
      RadioButton timingCurChapter = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (timingCurChapter == null) {
        break missingId;
      }

      id = ViewIds.timing_cur_never;
      RadioButton timingCurNever = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (timingCurNever == null) {
        break missingId;
      }

      id = ViewIds.timing_min_fifteen;
      RadioButton timingMinFifteen = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (timingMinFifteen == null) {
        break missingId;
      }

      id = ViewIds.timing_min_five;
      RadioButton timingMinFive = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (timingMinFive == null) {
        break missingId;
      }

      id = ViewIds.timing_min_sixty;
      RadioButton timingMinSixty = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (timingMinSixty == null) {
        break missingId;
      }

      id = ViewIds.timing_min_thirty;
      RadioButton timingMinThirty = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (timingMinThirty == null) {
        break missingId;
      }

      // Both the cast here and layout refer to rootView, so the root and layout fields hold the
      // same object.
      return new AudioTimingBinding((AudioInsetsNavigationLayout) rootView, layout, timingGroup);
    }
    // Example: if rg_timer and timing_cur_chapter are found but timing_cur_never is missing, the
    // message names timing_cur_never, and the four minute options are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
