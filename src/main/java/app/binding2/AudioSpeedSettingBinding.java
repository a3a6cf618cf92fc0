/*
 * Binds the playback-speed settings panel. Its root is an AudioInsetsNavigationLayout holding an
 * auto checkbox, four speed radio buttons inside a radio group, and three text views. bind checks
 * every child in a fixed order and keeps only the checkbox, the radio group and the root. The root
 * is stored twice, as root and as layout.
 */
package app.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalravik.app.audio.widget.AudioInsetsNavigationLayout;

import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AudioSpeedSettingBinding implements ViewBinding {
  @NonNull
  public final AudioInsetsNavigationLayout root;

  @NonNull
  public final CheckBox autoCheckBox;

  /**
   * Refers to the same object as root, because bind casts rootView once for this field and once
   * for the root argument.
   */
  @NonNull
  public final AudioInsetsNavigationLayout layout;

  @NonNull
  public final RadioGroup speedGroup;

  public AudioSpeedSettingBinding(@NonNull AudioInsetsNavigationLayout root,
      @NonNull CheckBox autoCheckBox, @NonNull AudioInsetsNavigationLayout layout,
      @NonNull RadioGroup speedGroup) {
    this.root = root;
    this.autoCheckBox = autoCheckBox;
    this.layout = layout;
    this.speedGroup = speedGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static AudioSpeedSettingBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = ViewIds.audio_auto_cb;
      CheckBox autoCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (autoCheckBox == null) {
        break missingId;
      }

      // The four speed radio buttons are required, but none of them is kept in a field. Callers
      // work with the selection through speedGroup.
      id = ViewIds.audio_speed_rb1;
      RadioButton audioSpeedRb1 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (audioSpeedRb1 == null) {
        break missingId;
      }

      id = ViewIds.audio_speed_rb2;
      RadioButton audioSpeedRb2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (audioSpeedRb2 == null) {
        break missingId;
      }

      id = ViewIds.audio_speed_rb3;
      RadioButton audioSpeedRb3 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (audioSpeedRb3 == null) {
        break missingId;
      }

      id = ViewIds.audio_speed_rb4;
      RadioButton audioSpeedRb4 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (audioSpeedRb4 == null) {
        break missingId;
      }

      // This cast runs after the radio buttons are found but before rg_speed is checked. A root of
      // another type throws ClassCastException here, even if a later view is also missing.
      AudioInsetsNavigationLayout layout = (AudioInsetsNavigationLayout) rootView;

      id = ViewIds.rg_speed;
      RadioGroup speedGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (speedGroup == null) {
        break missingId;
      }

      id = ViewIds.tv_audio_next_chapter;
      // The three text views from here on are only presence checks. Their lookup order decides
      // which id is reported when more than one is absent.
      AppCompatTextView tvAudioNextChapter =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAudioNextChapter == null) {
        break missingId;
      }

      id = ViewIds.tv_audio_playback_speed;
      AppCompatTextView tvAudioPlaybackSpeed =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAudioPlaybackSpeed == null) {
        break missingId;
      }

      id = ViewIds.tv_setting_title;
      AppCompatTextView tvSettingTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTitle == null) {
        break missingId;
      }

      // rootView is cast again for root, so root and layout end up pointing at the same view.
      return new AudioSpeedSettingBinding((AudioInsetsNavigationLayout) rootView, autoCheckBox,
          layout, speedGroup);
    }
    // Example: if every radio button and rg_speed exist but tv_audio_playback_speed is missing, id
    // holds that resource, and tv_setting_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
