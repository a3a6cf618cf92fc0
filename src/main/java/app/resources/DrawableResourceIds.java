/*
 * Maps names to fixed int values held as public static final fields of an abstract class, so other
 * code reads a value by naming its field rather than by creating an instance. Most fields get
 * their value in the declaration and are constant expressions. Twenty-six are blank finals that
 * the static block at the end assigns once, when the class is first initialized. Values rise
 * strictly down the declaration order, from 2131230770 to 2131231887, and each static-block value
 * fits between its neighbours, so no two names here share a value.
 */
package app.resources;

/**
 * Declares no abstract methods and no instance members, so all of its use goes through the static
 * fields; being abstract only stops direct instantiation.
 */
public abstract class DrawableResourceIds {

    /**
     * A field with an initializer like this one is a constant expression. Code in other classes
     * that reads abc_ab_share_pack_mtrl_alpha gets 2131230770 fixed in when that code is built, so
     * a change to the value here does not reach such code until it is rebuilt too. Reading such a
     * field also does not start this class's static initializer.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230770;

    public static final int abc_action_bar_item_background_material = 2131230771;

    public static final int abc_btn_borderless_material = 2131230772;

    public static final int abc_btn_check_material = 2131230773;

    public static final int abc_btn_check_material_anim = 2131230774;

    /**
     * The _000 and _015 pair sits on consecutive values 2131230775 and 2131230776; a value range
     * check over a named group only works while the group's fields stay adjacent like this.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230775;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230776;

    public static final int abc_btn_colored_material = 2131230777;

    public static final int abc_btn_default_mtrl_shape = 2131230778;

    public static final int abc_btn_radio_material = 2131230779;

    public static final int abc_btn_radio_material_anim = 2131230780;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230781;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230782;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230783;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230784;

    public static final int abc_cab_background_internal_bg = 2131230785;

    public static final int abc_cab_background_top_material = 2131230786;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230787;

    public static final int abc_control_background_material = 2131230788;

    public static final int abc_dialog_material_background = 2131230789;

    public static final int abc_edit_text_material = 2131230790;

    public static final int abc_ic_ab_back_material = 2131230791;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230792;

    public static final int abc_ic_clear_material = 2131230793;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230794;

    public static final int abc_ic_go_search_api_material = 2131230795;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230796;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230797;

    public static final int abc_ic_menu_overflow_material = 2131230798;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230799;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230800;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230801;

    public static final int abc_ic_search_api_material = 2131230802;

    public static final int abc_ic_voice_search_api_material = 2131230803;

    public static final int abc_item_background_holo_dark = 2131230804;

    public static final int abc_item_background_holo_light = 2131230805;

    public static final int abc_list_divider_material = 2131230806;

    public static final int abc_list_divider_mtrl_alpha = 2131230807;

    public static final int abc_list_focused_holo = 2131230808;

    public static final int abc_list_longpressed_holo = 2131230809;

    public static final int abc_list_pressed_holo_dark = 2131230810;

    public static final int abc_list_pressed_holo_light = 2131230811;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230812;

    public static final int abc_list_selector_background_transition_holo_light = 2131230813;

    public static final int abc_list_selector_disabled_holo_dark = 2131230814;

    public static final int abc_list_selector_disabled_holo_light = 2131230815;

    public static final int abc_list_selector_holo_dark = 2131230816;

    public static final int abc_list_selector_holo_light = 2131230817;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230818;

    public static final int abc_popup_background_mtrl_mult = 2131230819;

    public static final int abc_ratingbar_indicator_material = 2131230820;

    public static final int abc_ratingbar_material = 2131230821;

    public static final int abc_ratingbar_small_material = 2131230822;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230823;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230824;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230825;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230826;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230827;

    public static final int abc_seekbar_thumb_material = 2131230828;

    public static final int abc_seekbar_tick_mark_material = 2131230829;

    public static final int abc_seekbar_track_material = 2131230830;

    public static final int abc_spinner_mtrl_am_alpha = 2131230831;

    public static final int abc_spinner_textfield_background_material = 2131230832;

    public static final int abc_star_black_48dp = 2131230833;

    public static final int abc_star_half_black_48dp = 2131230834;

    public static final int abc_switch_thumb_material = 2131230835;

    public static final int abc_switch_track_mtrl_alpha = 2131230836;

    public static final int abc_tab_indicator_material = 2131230837;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230838;

    public static final int abc_text_cursor_material = 2131230839;

    public static final int abc_text_select_handle_left_mtrl = 2131230840;

    public static final int abc_text_select_handle_middle_mtrl = 2131230841;

    public static final int abc_text_select_handle_right_mtrl = 2131230842;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230843;

    public static final int abc_textfield_default_mtrl_alpha = 2131230844;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230845;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230846;

    public static final int abc_textfield_search_material = 2131230847;

    /**
     * Last abc_ field at 2131230848. The next field starts at 2131230853, so 2131230849 through
     * 2131230852 have no name in this class, and a reverse lookup from value to name over these
     * fields finds nothing for them.
     */
    public static final int abc_vector_test = 2131230848;

    public static final int audio_auto_play_close = 2131230853;

    public static final int audio_auto_play_opened = 2131230854;

    public static final int audio_auto_play_selector = 2131230855;

    public static final int audio_badge_background_border = 2131230856;

    public static final int audio_bg_audio_topleft6 = 2131230857;

    public static final int audio_bg_book_tag = 2131230858;

    public static final int audio_bg_checkbox_selector = 2131230859;

    public static final int audio_bg_circle_search_close = 2131230860;

    public static final int audio_bg_dialog_detail = 2131230861;

    public static final int audio_bg_dialog_white10 = 2131230862;

    public static final int audio_bg_dialog_white_top20 = 2131230863;

    public static final int audio_bg_home_history = 2131230864;

    public static final int audio_bg_item_book_status = 2131230865;

    public static final int audio_bg_item_book_words = 2131230866;

    public static final int audio_bg_page_error_retry = 2131230867;

    public static final int audio_bg_player_seekbar_progress_drawable = 2131230868;

    public static final int audio_bg_reader_player_controller = 2131230869;

    public static final int audio_bg_recommend_switch = 2131230870;

    /**
     * Blank final: with no initializer it is not a constant expression. Each read is a field load
     * at run time, and the first such read forces the static block to run and store 2131230871.
     * Unlike the inline constants, it cannot serve as a case label in a switch or as an annotation
     * element value.
     */
    public static final int audio_bg_search_edit;

    /**
     * Receives 2131230872 in the static block, which places it exactly between
     * audio_bg_search_edit at 2131230871 and audio_bg_speed_rb_center at 2131230873, so the run of
     * values stays unbroken.
     */
    public static final int audio_bg_search_filter_edit;

    public static final int audio_bg_speed_rb_center = 2131230873;

    public static final int audio_bg_speed_rb_left = 2131230874;

    public static final int audio_bg_speed_rb_right = 2131230875;

    public static final int audio_bg_store_cover_tag = 2131230876;

    public static final int audio_bg_store_search = 2131230877;

    public static final int audio_bg_subscribe_button = 2131230878;

    public static final int audio_bg_subscribe_original_desc = 2131230879;

    public static final int audio_bg_subscribe_top = 2131230880;

    public static final int audio_catalog_down_selected = 2131230881;

    public static final int audio_catalog_down_unselected = 2131230882;

    public static final int audio_catalog_top_selected = 2131230883;

    public static final int audio_catalog_top_unselected = 2131230884;

    /**
     * Gets 2131230885 from the static block, the one-step gap between audio_catalog_top_unselected
     * at 2131230884 and audio_desc_dialog_close at 2131230886.
     */
    public static final int audio_default_cover;

    public static final int audio_desc_dialog_close = 2131230886;

    public static final int audio_home_history_more_top = 2131230887;

    /**
     * Assigned 2131230888 later, between audio_home_history_more_top at 2131230887 and
     * audio_ic_arrow_back_24dp_black at 2131230889. The two arrow names differ only by a suffix,
     * yet only this one is a blank final, so only the _black one can be used where a constant
     * expression is required.
     */
    public static final int audio_ic_arrow_back_24dp;

    public static final int audio_ic_arrow_back_24dp_black = 2131230889;

    public static final int audio_ic_arrow_back_down = 2131230890;

    public static final int audio_ic_arrow_right_gray = 2131230891;

    public static final int audio_ic_audio_pause = 2131230892;

    public static final int audio_ic_chapter_lock_selector = 2131230893;

    public static final int audio_ic_chapter_locked = 2131230894;

    public static final int audio_ic_chapter_unlock = 2131230895;

    public static final int audio_ic_checkbox_checked = 2131230896;

    public static final int audio_ic_checkbox_unchecked = 2131230897;

    public static final int audio_ic_close = 2131230898;

    public static final int audio_ic_coin = 2131230899;

    public static final int audio_ic_collection = 2131230900;

    public static final int audio_ic_collection_selector = 2131230901;

    public static final int audio_ic_collectioned = 2131230902;

    public static final int audio_ic_content = 2131230903;

    public static final int audio_ic_desc = 2131230904;

    public static final int audio_ic_discover_checked = 2131230905;

    public static final int audio_ic_fastscroller_thumb = 2131230906;

    public static final int audio_ic_fastscroller_traker = 2131230907;

    public static final int audio_ic_foward = 2131230908;

    public static final int audio_ic_history_delete = 2131230909;

    public static final int audio_ic_lib = 2131230910;

    public static final int audio_ic_more = 2131230911;

    public static final int audio_ic_next = 2131230912;

    public static final int audio_ic_player_controller_play = 2131230913;

    /**
     * This field and the next two take 2131230914, 2131230915 and 2131230916 in the static block.
     * That fills the run between audio_ic_player_controller_play at 2131230913 and audio_ic_pre at
     * 2131230917.
     */
    public static final int audio_ic_player_loading;

    public static final int audio_ic_player_pause;

    public static final int audio_ic_player_play;

    public static final int audio_ic_pre = 2131230917;

    public static final int audio_ic_premium = 2131230918;

    public static final int audio_ic_reader_settings_bg = 2131230919;

    public static final int audio_ic_rewind = 2131230920;

    public static final int audio_ic_search = 2131230921;

    public static final int audio_ic_setting = 2131230922;

    public static final int audio_ic_store_unchecked = 2131230923;

    public static final int audio_ic_timing = 2131230924;

    /**
     * This blank final and the next two receive 2131230925 to 2131230927. They sit after
     * audio_ic_timing at 2131230924 and before audio_list_selector_background at 2131230928.
     */
    public static final int audio_img_list_empty;

    public static final int audio_img_page_error;

    public static final int audio_img_shelf_empty;

    public static final int audio_list_selector_background = 2131230928;

    public static final int audio_open_card_right = 2131230929;

    /**
     * Receives 2131230930, the slot between audio_open_card_right at 2131230929 and
     * audio_player_dialog_close at 2131230931.
     */
    public static final int audio_place_holder_cover;

    public static final int audio_player_dialog_close = 2131230931;

    /**
     * Together with the next field it takes 2131230932 and 2131230933. audio_player_dialog_close
     * above keeps its inline 2131230931, so of these three dialog fields only the close field can
     * be a switch case label.
     */
    public static final int audio_player_dialog_pause;

    public static final int audio_player_dialog_play;

    public static final int audio_player_notification_close = 2131230934;

    /**
     * Takes 2131230935, and audio_player_notification_play takes 2131230936. That leaves
     * audio_player_notification_close, at 2131230934, as the only inline constant of the three
     * notification fields.
     */
    public static final int audio_player_notification_pause;

    public static final int audio_player_notification_play;

    public static final int audio_player_pause = 2131230937;

    public static final int audio_player_play = 2131230938;

    /**
     * Assigned 2131230939, with audio_playing_white at 2131230940. These are the slots between
     * audio_player_play at 2131230938 and audio_reader_catalog_down at 2131230941.
     */
    public static final int audio_playing;

    public static final int audio_playing_white;

    public static final int audio_reader_catalog_down = 2131230941;

    public static final int audio_reader_catalog_top = 2131230942;

    public static final int audio_top_mask = 2131230943;

    public static final int audio_top_panel_background = 2131230944;

    public static final int avd_hide_password = 2131230945;

    public static final int avd_show_password = 2131230946;

    /**
     * Assigned 2131230958 in the static block. It does not fill a one-step gap: avd_show_password
     * above holds 2131230946 and brvah_sample_footer_loading below holds 2131231168. As a result,
     * 2131230947 to 2131230957 and 2131230959 to 2131231167 have no name here.
     */
    public static final int bg_banner_mask;

    public static final int brvah_sample_footer_loading = 2131231168;

    public static final int brvah_sample_footer_loading_progress = 2131231169;

    public static final int btn_checkbox_checked_mtrl = 2131231170;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231171;

    public static final int btn_checkbox_unchecked_mtrl = 2131231172;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231173;

    /**
     * Steps from 2131231173 on btn_checkbox_unchecked_to_checked_mtrl_animation to 2131231177,
     * skipping 2131231174 through 2131231176.
     */
    public static final int btn_radio_off_mtrl = 2131231177;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131231178;

    public static final int btn_radio_on_mtrl = 2131231179;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131231180;

    /**
     * The jump from 2131231180 on btn_radio_on_to_off_mtrl_animation to 2131231246 leaves 65
     * values between the two groups without a name in this class.
     */
    public static final int design_fab_background = 2131231246;

    public static final int design_ic_visibility = 2131231247;

    public static final int design_ic_visibility_off = 2131231248;

    public static final int design_password_eye = 2131231249;

    public static final int design_snackbar_background = 2131231250;

    /**
     * Begins the exo_ fields at 2131231256. That is six above design_snackbar_background at
     * 2131231250, so 2131231251 to 2131231255 are unnamed here.
     */
    public static final int exo_controls_fastforward = 2131231256;

    public static final int exo_controls_fullscreen_enter = 2131231257;

    public static final int exo_controls_fullscreen_exit = 2131231258;

    public static final int exo_controls_next = 2131231259;

    public static final int exo_controls_pause = 2131231260;

    public static final int exo_controls_play = 2131231261;

    public static final int exo_controls_previous = 2131231262;

    public static final int exo_controls_repeat_all = 2131231263;

    public static final int exo_controls_repeat_off = 2131231264;

    public static final int exo_controls_repeat_one = 2131231265;

    public static final int exo_controls_rewind = 2131231266;

    public static final int exo_controls_shuffle_off = 2131231267;

    public static final int exo_controls_shuffle_on = 2131231268;

    public static final int exo_controls_vr = 2131231269;

    public static final int exo_edit_mode_logo = 2131231270;

    public static final int exo_ic_audiotrack = 2131231271;

    public static final int exo_ic_check = 2131231272;

    public static final int exo_ic_chevron_left = 2131231273;

    public static final int exo_ic_chevron_right = 2131231274;

    public static final int exo_ic_default_album_image = 2131231275;

    public static final int exo_ic_forward = 2131231276;

    public static final int exo_ic_fullscreen_enter = 2131231277;

    public static final int exo_ic_fullscreen_exit = 2131231278;

    public static final int exo_ic_pause_circle_filled = 2131231279;

    public static final int exo_ic_play_circle_filled = 2131231280;

    public static final int exo_ic_rewind = 2131231281;

    public static final int exo_ic_settings = 2131231282;

    public static final int exo_ic_skip_next = 2131231283;

    public static final int exo_ic_skip_previous = 2131231284;

    public static final int exo_ic_speed = 2131231285;

    public static final int exo_ic_subtitle_off = 2131231286;

    public static final int exo_ic_subtitle_on = 2131231287;

    public static final int exo_icon_circular_play = 2131231288;

    public static final int exo_icon_fastforward = 2131231289;

    public static final int exo_icon_fullscreen_enter = 2131231290;

    public static final int exo_icon_fullscreen_exit = 2131231291;

    public static final int exo_icon_next = 2131231292;

    public static final int exo_icon_pause = 2131231293;

    public static final int exo_icon_play = 2131231294;

    public static final int exo_icon_previous = 2131231295;

    public static final int exo_icon_repeat_all = 2131231296;

    public static final int exo_icon_repeat_off = 2131231297;

    public static final int exo_icon_repeat_one = 2131231298;

    public static final int exo_icon_rewind = 2131231299;

    public static final int exo_icon_shuffle_off = 2131231300;

    public static final int exo_icon_shuffle_on = 2131231301;

    public static final int exo_icon_stop = 2131231302;

    public static final int exo_icon_vr = 2131231303;

    public static final int exo_media_action_repeat_all = 2131231304;

    public static final int exo_media_action_repeat_off = 2131231305;

    public static final int exo_media_action_repeat_one = 2131231306;

    /**
     * The eight exo_notification_ blank finals from here down receive 2131231307 to 2131231314 in
     * the static block, one each in declaration order. They come after exo_media_action_repeat_one
     * at 2131231306 and before exo_rounded_rectangle at 2131231315. Unlike the exo_icon_ and
     * exo_styled_controls_ fields around them, none of the eight is a constant expression.
     */
    public static final int exo_notification_fastforward;

    public static final int exo_notification_next;

    public static final int exo_notification_pause;

    public static final int exo_notification_play;

    public static final int exo_notification_previous;

    public static final int exo_notification_rewind;

    public static final int exo_notification_small_icon;

    /**
     * Last blank final declared. Its assignment, 2131231314, is also the last statement of the
     * static block.
     */
    public static final int exo_notification_stop;

    public static final int exo_rounded_rectangle = 2131231315;

    public static final int exo_styled_controls_audiotrack = 2131231316;

    public static final int exo_styled_controls_check = 2131231317;

    public static final int exo_styled_controls_fastforward = 2131231318;

    public static final int exo_styled_controls_fullscreen_enter = 2131231319;

    public static final int exo_styled_controls_fullscreen_exit = 2131231320;

    public static final int exo_styled_controls_next = 2131231321;

    public static final int exo_styled_controls_overflow_hide = 2131231322;

    public static final int exo_styled_controls_overflow_show = 2131231323;

    public static final int exo_styled_controls_pause = 2131231324;

    public static final int exo_styled_controls_play = 2131231325;

    public static final int exo_styled_controls_previous = 2131231326;

    public static final int exo_styled_controls_repeat_all = 2131231327;

    public static final int exo_styled_controls_repeat_off = 2131231328;

    public static final int exo_styled_controls_repeat_one = 2131231329;

    public static final int exo_styled_controls_rewind = 2131231330;

    public static final int exo_styled_controls_settings = 2131231331;

    public static final int exo_styled_controls_shuffle_off = 2131231332;

    public static final int exo_styled_controls_shuffle_on = 2131231333;

    public static final int exo_styled_controls_speed = 2131231334;

    public static final int exo_styled_controls_subtitle_off = 2131231335;

    public static final int exo_styled_controls_subtitle_on = 2131231336;

    public static final int exo_styled_controls_vr = 2131231337;

    /**
     * Jumps from 2131231337 to 2131231366. The ic_ fields that follow are sparse: for example,
     * ic_call_decline_low at 2131231400 is followed by ic_clear_black_24 at 2131231412, so only
     * some values in this range have a name here.
     */
    public static final int ic_arrow_back_black_24 = 2131231366;

    public static final int ic_call_answer = 2131231395;

    public static final int ic_call_answer_low = 2131231396;

    public static final int ic_call_answer_video = 2131231397;

    public static final int ic_call_answer_video_low = 2131231398;

    public static final int ic_call_decline = 2131231399;

    public static final int ic_call_decline_low = 2131231400;

    public static final int ic_clear_black_24 = 2131231412;

    public static final int ic_clock_black_24dp = 2131231413;

    public static final int ic_keyboard_black_24dp = 2131231473;

    public static final int ic_m3_chip_check = 2131231494;

    public static final int ic_m3_chip_checked_circle = 2131231495;

    public static final int ic_m3_chip_close = 2131231496;

    public static final int ic_mtrl_checked_circle = 2131231516;

    public static final int ic_mtrl_chip_checked_black = 2131231517;

    public static final int ic_mtrl_chip_checked_circle = 2131231518;

    public static final int ic_mtrl_chip_close_circle = 2131231519;

    public static final int ic_search_black_24 = 2131231575;

    public static final int ic_update_tint = 2131231615;

    /**
     * 2131231709 is 94 above ic_update_tint at 2131231615, the widest gap between neighbouring
     * fields after the btn_ to brvah jump.
     */
    public static final int indeterminate_static = 2131231709;

    /**
     * The m3_ fields run on consecutive values 2131231722 to 2131231732, and the material_ fields
     * continue straight on from 2131231733.
     */
    public static final int m3_avd_hide_password = 2131231722;

    public static final int m3_avd_show_password = 2131231723;

    public static final int m3_bottom_sheet_drag_handle = 2131231724;

    public static final int m3_password_eye = 2131231725;

    public static final int m3_popupmenu_background_overlay = 2131231726;

    public static final int m3_radiobutton_ripple = 2131231727;

    public static final int m3_selection_control_ripple = 2131231728;

    public static final int m3_tabs_background = 2131231729;

    public static final int m3_tabs_line_indicator = 2131231730;

    public static final int m3_tabs_rounded_line_indicator = 2131231731;

    public static final int m3_tabs_transparent_background = 2131231732;

    public static final int material_cursor_drawable = 2131231733;

    public static final int material_ic_calendar_black_24dp = 2131231734;

    public static final int material_ic_clear_black_24dp = 2131231735;

    public static final int material_ic_edit_black_24dp = 2131231736;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231737;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231738;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231739;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231740;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131231741;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131231742;

    /**
     * Resumes at 2131231755 after material_ic_menu_arrow_up_black_24dp at 2131231742, leaving 12
     * values unnamed. From here the mtrl_ fields are consecutive up to 2131231791.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131231755;

    public static final int mtrl_checkbox_button = 2131231756;

    public static final int mtrl_checkbox_button_checked_unchecked = 2131231757;

    public static final int mtrl_checkbox_button_icon = 2131231758;

    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231759;

    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231760;

    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231761;

    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231762;

    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231763;

    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231764;

    public static final int mtrl_checkbox_button_unchecked_checked = 2131231765;

    public static final int mtrl_dialog_background = 2131231766;

    public static final int mtrl_dropdown_arrow = 2131231767;

    public static final int mtrl_ic_arrow_drop_down = 2131231768;

    public static final int mtrl_ic_arrow_drop_up = 2131231769;

    public static final int mtrl_ic_cancel = 2131231770;

    public static final int mtrl_ic_check_mark = 2131231771;

    public static final int mtrl_ic_checkbox_checked = 2131231772;

    public static final int mtrl_ic_checkbox_unchecked = 2131231773;

    public static final int mtrl_ic_error = 2131231774;

    public static final int mtrl_ic_indeterminate = 2131231775;

    public static final int mtrl_navigation_bar_item_background = 2131231776;

    public static final int mtrl_popupmenu_background = 2131231777;

    public static final int mtrl_popupmenu_background_overlay = 2131231778;

    public static final int mtrl_switch_thumb = 2131231779;

    public static final int mtrl_switch_thumb_checked = 2131231780;

    public static final int mtrl_switch_thumb_checked_pressed = 2131231781;

    public static final int mtrl_switch_thumb_checked_unchecked = 2131231782;

    public static final int mtrl_switch_thumb_pressed = 2131231783;

    public static final int mtrl_switch_thumb_pressed_checked = 2131231784;

    public static final int mtrl_switch_thumb_pressed_unchecked = 2131231785;

    public static final int mtrl_switch_thumb_unchecked = 2131231786;

    public static final int mtrl_switch_thumb_unchecked_checked = 2131231787;

    public static final int mtrl_switch_thumb_unchecked_pressed = 2131231788;

    public static final int mtrl_switch_track = 2131231789;

    public static final int mtrl_switch_track_decoration = 2131231790;

    public static final int mtrl_tabs_default_indicator = 2131231791;

    public static final int navigation_empty_icon = 2131231792;

    /**
     * 2131231796 follows navigation_empty_icon at 2131231792, so 2131231793 to 2131231795 have no
     * field.
     */
    public static final int notification_action_background = 2131231796;

    public static final int notification_bg = 2131231797;

    public static final int notification_bg_low = 2131231798;

    public static final int notification_bg_low_normal = 2131231799;

    public static final int notification_bg_low_pressed = 2131231800;

    public static final int notification_bg_normal = 2131231801;

    public static final int notification_bg_normal_pressed = 2131231802;

    public static final int notification_icon_background = 2131231803;

    public static final int notification_oversize_large_icon_bg = 2131231804;

    public static final int notification_template_icon_bg = 2131231805;

    public static final int notification_template_icon_low_bg = 2131231806;

    public static final int notification_tile_bg = 2131231807;

    public static final int notify_panel_notification_icon_bg = 2131231808;

    /**
     * After notify_panel_notification_icon_bg at 2131231808, the 54 values 2131231809 to
     * 2131231862 are unnamed before this field.
     */
    public static final int test_level_drawable = 2131231863;

    public static final int tooltip_frame_dark = 2131231864;

    public static final int tooltip_frame_light = 2131231865;

    /**
     * Highest value in the class. It is 1117 above abc_ab_share_pack_mtrl_alpha at 2131230770, so
     * the 367 fields here cover only part of the 1118 values in that span; 341 are inline
     * constants and 26 are blank finals.
     */
    public static final int vl_book_depth = 2131231887;

    static {
        // Runs once, when the class is initialized. The first read of any blank final triggers it,
        // while reads of the inline constants alone do not. Java requires each blank final to be
        // assigned exactly once here, so dropping a line, or assigning a field twice, fails to
        // compile, and any new blank final needs its own line in this block.
        audio_bg_search_edit = 2131230871;
        audio_bg_search_filter_edit = 2131230872;
        audio_default_cover = 2131230885;
        audio_ic_arrow_back_24dp = 2131230888;
        audio_ic_player_loading = 2131230914;
        audio_ic_player_pause = 2131230915;
        audio_ic_player_play = 2131230916;
        audio_img_list_empty = 2131230925;
        audio_img_page_error = 2131230926;
        audio_img_shelf_empty = 2131230927;
        audio_place_holder_cover = 2131230930;
        audio_player_dialog_pause = 2131230932;
        audio_player_dialog_play = 2131230933;
        audio_player_notification_pause = 2131230935;
        audio_player_notification_play = 2131230936;
        audio_playing = 2131230939;
        audio_playing_white = 2131230940;
        // Of the static-block values, only 2131230958 is not exactly one above the field declared
        // just before its own declaration (avd_show_password, 2131230946).
        bg_banner_mask = 2131230958;
        // No assignment in this block reads another field, so reordering the statements changes no
        // value; only the declarations fix where each name sits in the rising sequence.
        exo_notification_fastforward = 2131231307;
        exo_notification_next = 2131231308;
        exo_notification_pause = 2131231309;
        exo_notification_play = 2131231310;
        exo_notification_previous = 2131231311;
        exo_notification_rewind = 2131231312;
        exo_notification_small_icon = 2131231313;
        exo_notification_stop = 2131231314;
    }
}
