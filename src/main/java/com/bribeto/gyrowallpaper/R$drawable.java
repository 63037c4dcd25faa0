/*
 * Holds one integer id per drawable resource, each a compile-time constant that code hands to
 * Android resource lookups in place of a file name. There are no methods and no state beyond these
 * constants, so no call order applies. The values run without a gap from 2131165190 to 2131165385,
 * one per field, rising in the same order as the names sort, which gives 196 distinct ids.
 */
package com.bribeto.gyrowallpaper;

/**
 * Declared final and holding only static fields, the class serves purely as a namespace of ids;
 * nothing in it is created or changed at run time.
 */
public final class R$drawable {
  /**
   * Each field is static final int with a constant initializer, so Java copies the number itself
   * into every class that reads it when that class is compiled. Changing a value here without
   * rebuilding those readers leaves them using the old number; a reader built against 2131165190
   * keeps that literal.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
  
  /**
   * Every field is exactly one more than the field above it: 2131165190 here becomes 2131165191,
   * and the pattern holds down to the last line, so an id's position in this list fixes its value.
   */
  public static final int abc_action_bar_item_background_material = 2131165191;
  
  public static final int abc_btn_borderless_material = 2131165192;
  
  public static final int abc_btn_check_material = 2131165193;
  
  public static final int abc_btn_check_material_anim = 2131165194;
  
  /**
   * The _000 and _015 suffixes are only part of the names; the two fields still take adjacent ids,
   * 2131165195 and 2131165196, because they are neighbours in sorted order.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
  
  public static final int abc_btn_colored_material = 2131165197;
  
  public static final int abc_btn_default_mtrl_shape = 2131165198;
  
  public static final int abc_btn_radio_material = 2131165199;
  
  public static final int abc_btn_radio_material_anim = 2131165200;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
  
  public static final int abc_cab_background_internal_bg = 2131165205;
  
  public static final int abc_cab_background_top_material = 2131165206;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
  
  public static final int abc_control_background_material = 2131165208;
  
  public static final int abc_dialog_material_background = 2131165209;
  
  public static final int abc_edit_text_material = 2131165210;
  
  public static final int abc_ic_ab_back_material = 2131165211;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
  
  public static final int abc_ic_clear_material = 2131165213;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
  
  public static final int abc_ic_go_search_api_material = 2131165215;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
  
  public static final int abc_ic_menu_overflow_material = 2131165218;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
  
  public static final int abc_ic_search_api_material = 2131165222;
  
  public static final int abc_ic_star_black_16dp = 2131165223;
  
  public static final int abc_ic_star_black_36dp = 2131165224;
  
  public static final int abc_ic_star_black_48dp = 2131165225;
  
  public static final int abc_ic_star_half_black_16dp = 2131165226;
  
  public static final int abc_ic_star_half_black_36dp = 2131165227;
  
  public static final int abc_ic_star_half_black_48dp = 2131165228;
  
  public static final int abc_ic_voice_search_api_material = 2131165229;
  
  /**
   * Names that differ only in a final dark or light word sort next to each other, so each pair
   * lands on neighbouring ids, here 2131165230 for dark and 2131165231 for light.
   */
  public static final int abc_item_background_holo_dark = 2131165230;
  
  public static final int abc_item_background_holo_light = 2131165231;
  
  public static final int abc_list_divider_material = 2131165232;
  
  public static final int abc_list_divider_mtrl_alpha = 2131165233;
  
  public static final int abc_list_focused_holo = 2131165234;
  
  public static final int abc_list_longpressed_holo = 2131165235;
  
  public static final int abc_list_pressed_holo_dark = 2131165236;
  
  public static final int abc_list_pressed_holo_light = 2131165237;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2131165238;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131165239;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131165240;
  
  public static final int abc_list_selector_disabled_holo_light = 2131165241;
  
  public static final int abc_list_selector_holo_dark = 2131165242;
  
  public static final int abc_list_selector_holo_light = 2131165243;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;
  
  public static final int abc_popup_background_mtrl_mult = 2131165245;
  
  public static final int abc_ratingbar_indicator_material = 2131165246;
  
  public static final int abc_ratingbar_material = 2131165247;
  
  public static final int abc_ratingbar_small_material = 2131165248;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131165253;
  
  public static final int abc_seekbar_thumb_material = 2131165254;
  
  public static final int abc_seekbar_tick_mark_material = 2131165255;
  
  public static final int abc_seekbar_track_material = 2131165256;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131165257;
  
  public static final int abc_spinner_textfield_background_material = 2131165258;
  
  public static final int abc_switch_thumb_material = 2131165259;
  
  public static final int abc_switch_track_mtrl_alpha = 2131165260;
  
  public static final int abc_tab_indicator_material = 2131165261;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131165262;
  
  public static final int abc_text_cursor_material = 2131165263;
  
  /**
   * The three handle names each come as dark then light, filling the six ids 2131165264 through
   * 2131165269 in left, middle, right order, since that is how the names sort.
   */
  public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;
  
  public static final int abc_text_select_handle_left_mtrl_light = 2131165265;
  
  public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;
  
  public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;
  
  public static final int abc_text_select_handle_right_mtrl_dark = 2131165268;
  
  public static final int abc_text_select_handle_right_mtrl_light = 2131165269;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2131165270;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131165271;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;
  
  public static final int abc_textfield_search_material = 2131165274;
  
  public static final int abc_vector_test = 2131165275;
  
  /**
   * The two avd_ names take 2131165276 and 2131165277 and are followed directly by azvf_ccjh at
   * 2131165278, continuing the unbroken run.
   */
  public static final int avd_hide_password = 2131165276;
  
  public static final int avd_show_password = 2131165277;
  
  /**
   * Names like this one sit among the others purely by sort order; nothing shown here ties them to
   * any other field, and they follow the same one-step rule as every entry.
   */
  public static final int azvf_ccjh = 2131165278;
  
  /**
   * The eight btn_ names run from 2131165279 to 2131165286, with each static and animated form of
   * a control adjacent because the names share a prefix.
   */
  public static final int btn_checkbox_checked_mtrl = 2131165279;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165280;
  
  public static final int btn_checkbox_unchecked_mtrl = 2131165281;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165282;
  
  public static final int btn_radio_off_mtrl = 2131165283;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 2131165284;
  
  public static final int btn_radio_on_mtrl = 2131165285;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 2131165286;
  
  public static final int cix_bnm = 2131165287;
  
  public static final int cjewu_ovhep = 2131165288;
  
  /**
   * The com_facebook_ names fill 23 consecutive ids, 2131165289 through 2131165311; the count
   * follows from 2131165311 minus 2131165289 plus one.
   */
  public static final int com_facebook_auth_dialog_background = 2131165289;
  
  public static final int com_facebook_auth_dialog_cancel_background = 2131165290;
  
  public static final int com_facebook_auth_dialog_header_background = 2131165291;
  
  public static final int com_facebook_button_background = 2131165292;
  
  public static final int com_facebook_button_icon = 2131165293;
  
  public static final int com_facebook_button_like_background = 2131165294;
  
  public static final int com_facebook_button_like_icon_selected = 2131165295;
  
  public static final int com_facebook_button_send_background = 2131165296;
  
  public static final int com_facebook_button_send_icon_blue = 2131165297;
  
  public static final int com_facebook_button_send_icon_white = 2131165298;
  
  public static final int com_facebook_close = 2131165299;
  
  public static final int com_facebook_favicon_blue = 2131165300;
  
  public static final int com_facebook_profile_picture_blank_portrait = 2131165301;
  
  public static final int com_facebook_profile_picture_blank_square = 2131165302;
  
  public static final int com_facebook_send_button_icon = 2131165303;
  
  public static final int com_facebook_tooltip_black_background = 2131165304;
  
  public static final int com_facebook_tooltip_black_bottomnub = 2131165305;
  
  public static final int com_facebook_tooltip_black_topnub = 2131165306;
  
  public static final int com_facebook_tooltip_black_xout = 2131165307;
  
  public static final int com_facebook_tooltip_blue_background = 2131165308;
  
  public static final int com_facebook_tooltip_blue_bottomnub = 2131165309;
  
  public static final int com_facebook_tooltip_blue_topnub = 2131165310;
  
  public static final int com_facebook_tooltip_blue_xout = 2131165311;
  
  /**
   * The six design_ names use 2131165312 through 2131165317, placed before the odd-named
   * ffbtihh_hbtvhwj at 2131165318 by sort order alone.
   */
  public static final int design_bottom_navigation_item_background = 2131165312;
  
  public static final int design_fab_background = 2131165313;
  
  public static final int design_ic_visibility = 2131165314;
  
  public static final int design_ic_visibility_off = 2131165315;
  
  public static final int design_password_eye = 2131165316;
  
  public static final int design_snackbar_background = 2131165317;
  
  public static final int ffbtihh_hbtvhwj = 2131165318;
  
  public static final int gwv_qzy = 2131165319;
  
  /**
   * Four ic_mtrl_ names take 2131165320 through 2131165323, between gwv_qzy and ji_xv.
   */
  public static final int ic_mtrl_checked_circle = 2131165320;
  
  public static final int ic_mtrl_chip_checked_black = 2131165321;
  
  public static final int ic_mtrl_chip_checked_circle = 2131165322;
  
  public static final int ic_mtrl_chip_close_circle = 2131165323;
  
  public static final int ji_xv = 2131165324;
  
  public static final int jwnuzcafj_myteygrcs = 2131165325;
  
  /**
   * The seven material_ic_ names use 2131165326 through 2131165332, each a single step above the
   * one before.
   */
  public static final int material_ic_calendar_black_24dp = 2131165326;
  
  public static final int material_ic_clear_black_24dp = 2131165327;
  
  public static final int material_ic_edit_black_24dp = 2131165328;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165329;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165330;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 2131165331;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 2131165332;
  
  /**
   * The nine messenger_ names span 2131165333 through 2131165341, sorted so that large comes
   * before small and blue before white.
   */
  public static final int messenger_bubble_large_blue = 2131165333;
  
  public static final int messenger_bubble_large_white = 2131165334;
  
  public static final int messenger_bubble_small_blue = 2131165335;
  
  public static final int messenger_bubble_small_white = 2131165336;
  
  public static final int messenger_button_blue_bg_round = 2131165337;
  
  public static final int messenger_button_blue_bg_selector = 2131165338;
  
  public static final int messenger_button_send_round_shadow = 2131165339;
  
  public static final int messenger_button_white_bg_round = 2131165340;
  
  public static final int messenger_button_white_bg_selector = 2131165341;
  
  /**
   * Nine mtrl_ names take 2131165342 through 2131165350; mtrl_popupmenu_background and its _dark
   * form are adjacent at 2131165348 and 2131165349.
   */
  public static final int mtrl_dialog_background = 2131165342;
  
  public static final int mtrl_dropdown_arrow = 2131165343;
  
  public static final int mtrl_ic_arrow_drop_down = 2131165344;
  
  public static final int mtrl_ic_arrow_drop_up = 2131165345;
  
  public static final int mtrl_ic_cancel = 2131165346;
  
  public static final int mtrl_ic_error = 2131165347;
  
  public static final int mtrl_popupmenu_background = 2131165348;
  
  public static final int mtrl_popupmenu_background_dark = 2131165349;
  
  public static final int mtrl_tabs_default_indicator = 2131165350;
  
  public static final int navigation_empty_icon = 2131165351;
  
  /**
   * The eleven notification_ names occupy 2131165352 through 2131165362, and
   * notify_panel_notification_icon_bg follows at 2131165363 because notificat sorts before notify.
   */
  public static final int notification_action_background = 2131165352;
  
  public static final int notification_bg = 2131165353;
  
  public static final int notification_bg_low = 2131165354;
  
  public static final int notification_bg_low_normal = 2131165355;
  
  public static final int notification_bg_low_pressed = 2131165356;
  
  public static final int notification_bg_normal = 2131165357;
  
  public static final int notification_bg_normal_pressed = 2131165358;
  
  public static final int notification_icon_background = 2131165359;
  
  public static final int notification_template_icon_bg = 2131165360;
  
  public static final int notification_template_icon_low_bg = 2131165361;
  
  public static final int notification_tile_bg = 2131165362;
  
  public static final int notify_panel_notification_icon_bg = 2131165363;
  
  public static final int nvqy_ixyn = 2131165364;
  
  public static final int ozb_nen = 2131165365;
  
  /**
   * The seven parallax ids are adjacent, so the digit in each name equals its id minus 2131165365:
   * parallax3 is 2131165368 and parallax7 is 2131165372. That relation holds only while no other
   * name sorts between parallax1 and parallax7.
   */
  public static final int parallax1 = 2131165366;
  
  public static final int parallax2 = 2131165367;
  
  public static final int parallax3 = 2131165368;
  
  public static final int parallax4 = 2131165369;
  
  public static final int parallax5 = 2131165370;
  
  public static final int parallax6 = 2131165371;
  
  public static final int parallax7 = 2131165372;
  
  public static final int pqiqa_trsjr = 2131165373;
  
  public static final int qmiwjjdnk_fqnyojbsd = 2131165374;
  
  public static final int qwwqq_ziohl = 2131165375;
  
  public static final int rfx_arz = 2131165376;
  
  public static final int scdcjumqixq_ghjstxsigif = 2131165377;
  
  public static final int stdibt = 2131165378;
  
  /**
   * test_custom_background at 2131165379 sorts after stdibt and before the two tooltip_frame
   * entries, 2131165380 for dark and 2131165381 for light.
   */
  public static final int test_custom_background = 2131165379;
  
  public static final int tooltip_frame_dark = 2131165380;
  
  public static final int tooltip_frame_light = 2131165381;
  
  public static final int uzxfzbpbcz_hvoxniivms = 2131165382;
  
  public static final int wbmmveepa_uayusjmuz = 2131165383;
  
  public static final int whjrmiezmeo_lebzafyejdg = 2131165384;
  
  /**
   * Last and highest value, 2131165385, which is the first value 2131165190 plus 195, confirming
   * the 196 fields form one unbroken run.
   */
  public static final int wj_jx = 2131165385;
}
