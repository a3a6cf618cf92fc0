/*
 * Composes a FrameLayout root with two nested bindings, one for the speed section and one for the
 * timing section. bind finds each section's root by id and hands it to that section's own bind.
 * The result holds both child bindings, so a caller reaches the inner widgets through speedBinding
 * and timingBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AudioSettingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AudioSpeedSettingBinding speedBinding;

  @NonNull
  public final AudioTimingBinding timingBinding;

  public AudioSettingBinding(@NonNull FrameLayout root,
      @NonNull AudioSpeedSettingBinding speedBinding,
      @NonNull AudioTimingBinding timingBinding) {
    this.root = root;
    this.speedBinding = speedBinding;
    this.timingBinding = timingBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static AudioSettingBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = ViewIds.audio_setting_root;
      View speedRoot = ViewBindings.findChildViewById(rootView, id);
      if (speedRoot == null) {
        break missingId;
      }
      // The nested bind runs before the timing lookup. A missing view inside the speed section
      // throws from AudioSpeedSettingBinding.bind and names that inner id, and audio_timing_root
      // is then never checked.
      AudioSpeedSettingBinding speedBinding = AudioSpeedSettingBinding.bind(speedRoot);

      id = ViewIds.audio_timing_root;
      View timingRoot = ViewBindings.findChildViewById(rootView, id);
      if (timingRoot == null) {
        break missingId;
      }
      AudioTimingBinding timingBinding = AudioTimingBinding.bind(timingRoot);

      return new AudioSettingBinding((FrameLayout) rootView, speedBinding, timingBinding);
    }
    // This path only reports the two section roots. Failures inside a section come from that
    // section's own bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
