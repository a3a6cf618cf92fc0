package app.resources;

import and.legendnovel.app.R;

/**
 * Layout ids of the audio screens, read under these names by the audio code.
 */
public abstract class LayoutResource {
  public static final int audio_base_footer = R.layout.audio_base_footer;
  public static final int audio_base_load_failed = R.layout.audio_base_load_failed;
  public static final int audio_base_no_more = R.layout.audio_base_no_more;
  public static final int audio_book_collect_frag = R.layout.audio_book_collect_frag;
  public static final int audio_book_history_frag = R.layout.audio_book_history_frag;
  public static final int audio_book_history_item = R.layout.audio_book_history_item;
  public static final int audio_book_index_list_frag = R.layout.audio_book_index_list_frag;
  public static final int audio_book_remove_dialog = R.layout.audio_book_remove_dialog;
  public static final int audio_chapter_reader_notification = R.layout.audio_chapter_reader_notification;
  public static final int audio_controller_layout = R.layout.audio_controller_layout;
  public static final int audio_cqsc_item_search_result = R.layout.audio_cqsc_item_search_result;
  public static final int audio_cqsc_store_item_book_2 = R.layout.audio_cqsc_store_item_book_2;
  public static final int audio_dialog = R.layout.audio_dialog;
  public static final int audio_dialog_detail = R.layout.audio_dialog_detail;
  public static final int audio_home_frag = R.layout.audio_home_frag;
  public static final int audio_home_space = R.layout.audio_home_space;
  public static final int audio_item_book_index = R.layout.audio_item_book_index;
  public static final int audio_item_channel_free_book = R.layout.audio_item_channel_free_book;
  public static final int audio_item_history = R.layout.audio_item_history;
  public static final int audio_item_history_more = R.layout.audio_item_history_more;
  public static final int audio_item_home_recommend_title_like = R.layout.audio_item_home_recommend_title_like;
  public static final int audio_store_type_grid = R.layout.audio_store_type_grid;
  public static final int audio_store_type_grid_lite = R.layout.audio_store_type_grid_lite;
  public static final int audio_store_type_history = R.layout.audio_store_type_history;
  public static final int audio_store_type_like_list = R.layout.audio_store_type_like_list;
  public static final int audio_store_type_list = R.layout.audio_store_type_list;
  public static final int audio_store_type_navigation = R.layout.audio_store_type_navigation;
  public static final int audio_store_type_title = R.layout.audio_store_type_title;
}
