package app.resources;

import and.legendnovel.app.R;

/**
 * Animation ids of the audio screens.
 */
public abstract class AudioAnimRes {
  public static final int audio_activity_close_from_top_to_bottom = R.anim.audio_activity_close_from_top_to_bottom;
}
