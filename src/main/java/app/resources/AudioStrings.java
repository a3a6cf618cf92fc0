package app.resources;

import and.legendnovel.app.R;

/**
 * String ids of the audio screens, read under these names by the audio code.
 */
public abstract class AudioStrings {
  public static final int audio_book_finished_briefness = R.string.audio_book_finished_briefness;
  public static final int audio_book_publishing_briefness = R.string.audio_book_publishing_briefness;
  public static final int audio_collect_state_empty = R.string.audio_collect_state_empty;
  public static final int audio_detail_word_count = R.string.audio_detail_word_count;
  public static final int audio_notification_channel = R.string.audio_notification_channel;
  public static final int audio_notification_channel_description = R.string.audio_notification_channel_description;
  public static final int audio_notification_channel_id = R.string.audio_notification_channel_id;
  public static final int audio_read_progress_chapter = R.string.audio_read_progress_chapter;
  public static final int audio_read_update_chapter = R.string.audio_read_update_chapter;
  public static final int audio_reader_catalog_chapters_total_des = R.string.audio_reader_catalog_chapters_total_des;
  public static final int audio_state_empty = R.string.audio_state_empty;
  public static final int audio_state_error = R.string.audio_state_error;
  public static final int audio_store_guess_you_like = R.string.audio_store_guess_you_like;
  public static final int audio_text_view_more = R.string.audio_text_view_more;
  public static final int audio_there_is_nothing = R.string.audio_there_is_nothing;
  public static final int exo_controls_fastforward_description = R.string.exo_controls_fastforward_description;
  public static final int exo_controls_next_description = R.string.exo_controls_next_description;
  public static final int exo_controls_pause_description = R.string.exo_controls_pause_description;
  public static final int exo_controls_play_description = R.string.exo_controls_play_description;
  public static final int exo_controls_previous_description = R.string.exo_controls_previous_description;
  public static final int exo_controls_rewind_description = R.string.exo_controls_rewind_description;
  public static final int exo_controls_stop_description = R.string.exo_controls_stop_description;
}
