package app.resources;

import and.legendnovel.app.R;

/**
 * Colour ids of the audio screens.
 */
public abstract class ColorResourceIds {
  public static final int audio_colorAccent = R.color.audio_colorAccent;
  public static final int audio_text_color_primary = R.color.audio_text_color_primary;
}
