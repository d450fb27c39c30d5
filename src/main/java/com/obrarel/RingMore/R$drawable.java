/*
 * Maps each drawable name to its Android resource ID under type byte 0x02, so code and layouts can
 * fetch images and backgrounds by a fixed integer. Each value is 0x7F020000 plus an entry index.
 * The lowest is arrow_close_bg at 2130837504 = 0x7F020000 (entry 0) and the highest is
 * category_listview_press at 2130837828 = 0x7F020144 (entry 324), giving 325 entries. The fields
 * are compile-time constants, so Java copies their numbers into every class that reads them; a
 * class compiled against other values keeps the old numbers until it is rebuilt.
 */
package com.obrarel.RingMore;

public final class R$drawable {
	/**
	 * Entry 0: 2130837504 - 0x7F000000 (2130706432) = 131072 = 0x20000, which is the type byte
	 * 0x02 shifted left 16 bits with no entry offset.
	 */
	public static final int arrow_close_bg = 2130837504;
	/**
	 * Entry 1. Reading down the listing, IDs rise by one per name up to web_logo at entry 315. The
	 * exceptions are nine names that hold entries 316 to 324 instead.
	 */
	public static final int arrow_open_bg = 2130837505;
	/**
	 * One of the nine names outside the run: 2130837825 - 2130837504 = 321 = 0x141, giving
	 * 0x7F020141. baidu_logo on the next line is entry 2.
	 */
	public static final int baidu_cloud_panel_color = 2130837825;
	public static final int baidu_logo = 2130837506;
	public static final int button_goto = 2130837507;
	public static final int cancel_btn_background = 2130837508;
	public static final int cancel_normal = 2130837509;
	public static final int cancel_press = 2130837510;
	public static final int category_listview_background = 2130837511;
	public static final int category_listview_normal = 2130837512;
	/**
	 * Entry 324 (2130837828 - 2130837504) and the largest drawable ID, although
	 * category_listview_normal just above is entry 8. A loop from 0x7F020000 up to web_logo's ID
	 * would miss it.
	 */
	public static final int category_listview_press = 2130837828;
	/**
	 * The eight category_mian_ drawables are consecutive entries 9 to 16 (2130837513 to
	 * 2130837520). Naming each field, rather than adding offsets to the first, keeps callers
	 * independent of that numbering.
	 */
	public static final int category_mian_dj = 2130837513;
	public static final int category_mian_funny = 2130837514;
	public static final int category_mian_game = 2130837515;
	public static final int category_mian_icon = 2130837516;
	public static final int category_mian_person = 2130837517;
	public static final int category_mian_pop = 2130837518;
	public static final int category_mian_sms = 2130837519;
	public static final int category_mian_tv = 2130837520;
	public static final int chectbox_btn_bg = 2130837521;
	/**
	 * Entry 18. R$layout.clear_cache (2130903065) and R$string.clear_cache (2131230776) share the
	 * name but are separate resources of their own types.
	 */
	public static final int clear_cache = 2130837522;
	public static final int collect_normal = 2130837523;
	public static final int collect_press = 2130837524;
	public static final int collect_ring_bg = 2130837525;
	public static final int contact_dilog_title = 2130837526;
	public static final int contact_ring_bg = 2130837527;
	public static final int delete_normal = 2130837528;
	public static final int delete_press = 2130837529;
	public static final int dialog_background = 2130837530;
	public static final int dialog_update_cancle = 2130837531;
	public static final int divider = 2130837532;
	public static final int error_icon = 2130837533;
	/**
	 * The five feekback_ drawables from here to feekback_send_press take entries 30 to 34.
	 */
	public static final int feekback_contact_bg = 2130837534;
	public static final int feekback_content_bg = 2130837535;
	public static final int feekback_send_btn_bg = 2130837536;
	public static final int feekback_send_normal = 2130837537;
	public static final int feekback_send_press = 2130837538;
	public static final int footer_bg = 2130837539;
	/**
	 * The five footer_icon_ images and their _hover forms fill entries 36 to 45, with each _hover
	 * one above its base (footer_icon_home 38, footer_icon_home_hover 39). The pairing exists by
	 * name only.
	 */
	public static final int footer_icon_categories = 2130837540;
	public static final int footer_icon_categories_hover = 2130837541;
	public static final int footer_icon_home = 2130837542;
	public static final int footer_icon_home_hover = 2130837543;
	public static final int footer_icon_manager = 2130837544;
	public static final int footer_icon_manager_hover = 2130837545;
	public static final int footer_icon_recommand = 2130837546;
	public static final int footer_icon_recommand_hover = 2130837547;
	public static final int footer_icon_search = 2130837548;
	public static final int footer_icon_search_hover = 2130837549;
	public static final int footer_layout_backgound = 2130837550;
	/**
	 * general_loading_flower_01 to _08 are entries 47 to 54 (0x7F02002F to 0x7F020036). Code that
	 * writes flower_01 + 7 for _08 gets the right number only while this numbering holds.
	 */
	public static final int general_loading_flower_01 = 2130837551;
	public static final int general_loading_flower_02 = 2130837552;
	public static final int general_loading_flower_03 = 2130837553;
	public static final int general_loading_flower_04 = 2130837554;
	public static final int general_loading_flower_05 = 2130837555;
	public static final int general_loading_flower_06 = 2130837556;
	public static final int general_loading_flower_07 = 2130837557;
	public static final int general_loading_flower_08 = 2130837558;
	public static final int gridview_item_press = 2130837559;
	public static final int headview_default = 2130837560;
	public static final int home_btn_collect_bg = 2130837561;
	public static final int home_btn_delete_bg = 2130837562;
	public static final int home_btn_ring_bg = 2130837563;
	public static final int home_btn_share_bg = 2130837564;
	public static final int home_division_title = 2130837565;
	public static final int home_division_title_l = 2130837566;
	/**
	 * Entry 316 (0x7F02013C), the first of the nine names placed after web_logo. Its listing
	 * neighbours home_division_title_l and ic_launcher are entries 62 and 63.
	 */
	public static final int homepage_bkg_color = 2130837820;
	/**
	 * ic_launcher (entry 63) and icon (entry 64) are separate resources with separate IDs.
	 */
	public static final int ic_launcher = 2130837567;
	public static final int icon = 2130837568;
	public static final int icon_checkbox = 2130837569;
	public static final int icon_checkbox_checked = 2130837570;
	public static final int icon_common_back = 2130837571;
	public static final int icon_common_back_background = 2130837572;
	public static final int icon_common_back_press = 2130837573;
	public static final int icon_common_setting = 2130837574;
	public static final int icon_mini_titlle_bg = 2130837575;
	public static final int icon_open_setting_normal = 2130837576;
	public static final int icon_open_setting_press = 2130837577;
	public static final int indicator_input_error = 2130837578;
	public static final int keyword_listitem = 2130837579;
	/**
	 * Entry 323 (0x7F020143), far from keyword_listitem and keyword_ranklist_divider on the lines
	 * around it, which are entries 75 and 76.
	 */
	public static final int keyword_press = 2130837827;
	public static final int keyword_ranklist_divider = 2130837580;
	/**
	 * list_bkg_color1, list_bkg_color2, list_bkg_color_v2 and list_bkg_color_pressed are entries
	 * 317, 318, 319 and 320. The listing puts _pressed before _v2, but _v2 has the lower ID
	 * (2130837823 against 2130837824).
	 */
	public static final int list_bkg_color1 = 2130837821;
	public static final int list_bkg_color2 = 2130837822;
	public static final int list_bkg_color_pressed = 2130837824;
	public static final int list_bkg_color_v2 = 2130837823;
	public static final int list_selector_background_disabled = 2130837581;
	public static final int list_user_bg = 2130837582;
	public static final int listview_item_default = 2130837583;
	public static final int loading_bg = 2130837584;
	public static final int logo = 2130837585;
	public static final int main_title_backgroung = 2130837586;
	public static final int menu_bg = 2130837587;
	public static final int menu_bg_hover = 2130837588;
	public static final int mine_item_title_background = 2130837589;
	public static final int mm_listitem_pressed = 2130837590;
	public static final int mm_listitem_simple = 2130837591;
	public static final int mm_text_bg_trans = 2130837592;
	public static final int more_normal = 2130837593;
	public static final int more_press = 2130837594;
	public static final int nav_page = 2130837595;
	public static final int net_error = 2130837596;
	public static final int now_use_ring_bg = 2130837597;
	public static final int open_setting_btn = 2130837598;
	/**
	 * The eight play_ and player_ drawables from here to player_play_playbtn take consecutive
	 * entries 95 to 102.
	 */
	public static final int play_current_progress = 2130837599;
	public static final int play_item_pause = 2130837600;
	public static final int play_item_play = 2130837601;
	public static final int play_progress_bg = 2130837602;
	public static final int play_publish = 2130837603;
	public static final int player_bg = 2130837604;
	public static final int player_line = 2130837605;
	public static final int player_play_playbtn = 2130837606;
	public static final int pup_item_background = 2130837607;
	public static final int pup_item_line = 2130837608;
	public static final int pup_item_press = 2130837609;
	/**
	 * The 21 pup_play_ drawables, from pup_play_background here to pup_play_share_press, are
	 * consecutive entries 106 to 126 (2130837610 to 2130837630).
	 */
	public static final int pup_play_background = 2130837610;
	public static final int pup_play_collect = 2130837611;
	public static final int pup_play_collect_background = 2130837612;
	public static final int pup_play_collect_press = 2130837613;
	public static final int pup_play_delete = 2130837614;
	public static final int pup_play_delete_background = 2130837615;
	public static final int pup_play_delete_press = 2130837616;
	public static final int pup_play_line = 2130837617;
	public static final int pup_play_pause = 2130837618;
	public static final int pup_play_pause_background = 2130837619;
	public static final int pup_play_pause_press = 2130837620;
	public static final int pup_play_play = 2130837621;
	public static final int pup_play_play_background = 2130837622;
	public static final int pup_play_play_press = 2130837623;
	public static final int pup_play_playing = 2130837624;
	public static final int pup_play_ring = 2130837625;
	public static final int pup_play_ring_background = 2130837626;
	public static final int pup_play_ring_press = 2130837627;
	public static final int pup_play_share = 2130837628;
	public static final int pup_play_share_background = 2130837629;
	public static final int pup_play_share_press = 2130837630;
	/**
	 * The eleven ring_ drawables from ring_alarm_bg to ring_press hold entries 127 to 137.
	 * ringitem_btn_pause_normal and ringitem_btn_play_normal follow as 138 and 139.
	 */
	public static final int ring_alarm_bg = 2130837631;
	public static final int ring_alarm_false = 2130837632;
	public static final int ring_alarm_true = 2130837633;
	public static final int ring_bell_bg = 2130837634;
	public static final int ring_incoming_call_false = 2130837635;
	public static final int ring_incoming_call_true = 2130837636;
	public static final int ring_message_bg = 2130837637;
	public static final int ring_normal = 2130837638;
	public static final int ring_notification_false = 2130837639;
	public static final int ring_notification_true = 2130837640;
	public static final int ring_press = 2130837641;
	public static final int ringitem_btn_pause_normal = 2130837642;
	public static final int ringitem_btn_play_normal = 2130837643;
	public static final int sc_publish_loading_01 = 2130837644;
	/**
	 * The ten search_ drawables from here to search_img hold entries 141 to 150 (2130837645 to
	 * 2130837654).
	 */
	public static final int search_background = 2130837645;
	public static final int search_btn_bg = 2130837646;
	public static final int search_button_background = 2130837647;
	public static final int search_button_normal = 2130837648;
	public static final int search_button_press = 2130837649;
	public static final int search_editbox_bkg = 2130837650;
	public static final int search_icon_btn = 2130837651;
	public static final int search_icon_btn_hover = 2130837652;
	public static final int search_icon_input = 2130837653;
	public static final int search_img = 2130837654;
	public static final int seekbar_progress_notify = 2130837655;
	public static final int setting_bg = 2130837656;
	public static final int setting_close = 2130837657;
	public static final int setting_divider = 2130837658;
	public static final int setting_listview_background = 2130837659;
	public static final int setting_open = 2130837660;
	public static final int share_icon = 2130837661;
	public static final int share_nomal = 2130837662;
	public static final int share_press = 2130837663;
	public static final int shoufa_img = 2130837664;
	public static final int show_head_toast_bg = 2130837665;
	public static final int sina_logo = 2130837666;
	public static final int special_big_normal = 2130837667;
	public static final int special_headview_click_background = 2130837668;
	public static final int special_item_click_background = 2130837669;
	public static final int special_listview_item_click_background = 2130837670;
	public static final int special_small_normal = 2130837671;
	public static final int splash_pic = 2130837672;
	/**
	 * Entry 169. sure_no_click, sure_normal and sure_press follow as 170, 171 and 172.
	 */
	public static final int sure_btn_background = 2130837673;
	public static final int sure_no_click = 2130837674;
	public static final int sure_normal = 2130837675;
	public static final int sure_press = 2130837676;
	public static final int system_ring_bg = 2130837677;
	public static final int tag_hot = 2130837678;
	public static final int tag_new = 2130837679;
	public static final int thumb = 2130837680;
	/**
	 * The 17 title_ drawables from here to title_share_press are consecutive entries 177 to 193.
	 */
	public static final int title_collect_background = 2130837681;
	public static final int title_collect_normal = 2130837682;
	public static final int title_collect_press = 2130837683;
	public static final int title_layout_backgound = 2130837684;
	public static final int title_pause_icon = 2130837685;
	public static final int title_play_icon = 2130837686;
	/**
	 * Entry 183. title_playing_icon_02 is entry 184 (2130837688).
	 */
	public static final int title_playing_icon_01 = 2130837687;
	public static final int title_playing_icon_02 = 2130837688;
	public static final int title_ring_background = 2130837689;
	public static final int title_ring_normal = 2130837690;
	public static final int title_ring_press = 2130837691;
	public static final int title_setting_background = 2130837692;
	public static final int title_setting_normal = 2130837693;
	public static final int title_setting_press = 2130837694;
	public static final int title_share_background = 2130837695;
	public static final int title_share_normal = 2130837696;
	public static final int title_share_press = 2130837697;
	/**
	 * Entry 194, the last name before the umeng_socialize_ block.
	 */
	public static final int today_hot = 2130837698;
	/**
	 * Entry 322 (0x7F020142). It is a different resource from R$color.transparent (2131099648,
	 * type 0x06) despite the shared name, so the class decides which one a lookup gets.
	 */
	public static final int transparent = 2130837826;
	/**
	 * First of 120 umeng_socialize_ drawables, which fill entries 195 (0x7F0200C3) to 314
	 * (0x7F02013A) with no gap and end at umeng_socialize_x_button.
	 */
	public static final int umeng_socialize_action_back = 2130837699;
	public static final int umeng_socialize_action_back_normal = 2130837700;
	public static final int umeng_socialize_action_back_selected = 2130837701;
	public static final int umeng_socialize_action_comment_normal = 2130837702;
	public static final int umeng_socialize_action_comment_selected = 2130837703;
	public static final int umeng_socialize_action_item_bg = 2130837704;
	public static final int umeng_socialize_action_like = 2130837705;
	public static final int umeng_socialize_action_personal_icon = 2130837706;
	public static final int umeng_socialize_action_personal_normal = 2130837707;
	public static final int umeng_socialize_action_personal_selected = 2130837708;
	public static final int umeng_socialize_action_share_icon = 2130837709;
	public static final int umeng_socialize_action_share_normal = 2130837710;
	public static final int umeng_socialize_action_share_selected = 2130837711;
	public static final int umeng_socialize_action_unlike = 2130837712;
	public static final int umeng_socialize_actionbar_bg = 2130837713;
	public static final int umeng_socialize_at_button = 2130837714;
	public static final int umeng_socialize_at_label_bg = 2130837715;
	public static final int umeng_socialize_at_normal = 2130837716;
	public static final int umeng_socialize_at_search_bg = 2130837717;
	public static final int umeng_socialize_at_selected = 2130837718;
	public static final int umeng_socialize_bind_bg = 2130837719;
	public static final int umeng_socialize_bind_bt = 2130837720;
	public static final int umeng_socialize_bind_select_bg = 2130837721;
	public static final int umeng_socialize_button_blue = 2130837722;
	public static final int umeng_socialize_button_grey = 2130837723;
	public static final int umeng_socialize_button_grey_blue = 2130837724;
	public static final int umeng_socialize_button_login = 2130837725;
	public static final int umeng_socialize_button_login_normal = 2130837726;
	public static final int umeng_socialize_button_login_pressed = 2130837727;
	public static final int umeng_socialize_button_red = 2130837728;
	public static final int umeng_socialize_button_red_blue = 2130837729;
	public static final int umeng_socialize_button_white = 2130837730;
	public static final int umeng_socialize_button_white_blue = 2130837731;
	public static final int umeng_socialize_checked = 2130837732;
	public static final int umeng_socialize_comment_bg = 2130837733;
	public static final int umeng_socialize_comment_icon = 2130837734;
	public static final int umeng_socialize_comment_item_bg_shape = 2130837735;
	public static final int umeng_socialize_comment_normal = 2130837736;
	public static final int umeng_socialize_comment_selected = 2130837737;
	public static final int umeng_socialize_commnet_header_bg = 2130837738;
	public static final int umeng_socialize_default_avatar = 2130837739;
	public static final int umeng_socialize_divider_line = 2130837740;
	/**
	 * Several platforms come as _off/_on pairs on consecutive entries; here douban_off is 237 and
	 * douban_on is 238 (2130837741 and 2130837742).
	 */
	public static final int umeng_socialize_douban_off = 2130837741;
	public static final int umeng_socialize_douban_on = 2130837742;
	public static final int umeng_socialize_facebook = 2130837743;
	public static final int umeng_socialize_fetch_image = 2130837744;
	public static final int umeng_socialize_fetch_image_disabled = 2130837745;
	public static final int umeng_socialize_fetch_location = 2130837746;
	public static final int umeng_socialize_fetch_location_disabled = 2130837747;
	public static final int umeng_socialize_gmail = 2130837748;
	public static final int umeng_socialize_google = 2130837749;
	public static final int umeng_socialize_input_bar = 2130837750;
	public static final int umeng_socialize_light_bar_bg = 2130837751;
	public static final int umeng_socialize_light_bar_bg_pad = 2130837752;
	public static final int umeng_socialize_location_grey = 2130837753;
	public static final int umeng_socialize_location_ic = 2130837754;
	public static final int umeng_socialize_location_mark = 2130837755;
	public static final int umeng_socialize_location_off = 2130837756;
	public static final int umeng_socialize_location_on = 2130837757;
	public static final int umeng_socialize_nav_bar_bg = 2130837758;
	public static final int umeng_socialize_nav_bar_bg_pad = 2130837759;
	public static final int umeng_socialize_oauth_check = 2130837760;
	public static final int umeng_socialize_oauth_check_off = 2130837761;
	public static final int umeng_socialize_oauth_check_on = 2130837762;
	public static final int umeng_socialize_pulltorefresh_arrow = 2130837763;
	public static final int umeng_socialize_pv = 2130837764;
	public static final int umeng_socialize_qq_login = 2130837765;
	public static final int umeng_socialize_qzone_off = 2130837766;
	public static final int umeng_socialize_qzone_on = 2130837767;
	public static final int umeng_socialize_refersh = 2130837768;
	public static final int umeng_socialize_renren_off = 2130837769;
	public static final int umeng_socialize_renren_on = 2130837770;
	public static final int umeng_socialize_search_icon = 2130837771;
	public static final int umeng_socialize_shape_bt = 2130837772;
	public static final int umeng_socialize_shape_cyan = 2130837773;
	public static final int umeng_socialize_shape_hollow_grey = 2130837774;
	public static final int umeng_socialize_shape_red = 2130837775;
	public static final int umeng_socialize_shape_solid_black = 2130837776;
	public static final int umeng_socialize_shape_solid_grey = 2130837777;
	public static final int umeng_socialize_shape_yellow = 2130837778;
	public static final int umeng_socialize_share_music = 2130837779;
	public static final int umeng_socialize_share_pic = 2130837780;
	public static final int umeng_socialize_share_to_button = 2130837781;
	public static final int umeng_socialize_share_transparent_corner = 2130837782;
	public static final int umeng_socialize_share_video = 2130837783;
	public static final int umeng_socialize_shareboard_item_background = 2130837784;
	public static final int umeng_socialize_sidebar_normal = 2130837785;
	public static final int umeng_socialize_sidebar_selected = 2130837786;
	public static final int umeng_socialize_sidebar_selector = 2130837787;
	public static final int umeng_socialize_sina_off = 2130837788;
	public static final int umeng_socialize_sina_on = 2130837789;
	public static final int umeng_socialize_slate_bg = 2130837790;
	public static final int umeng_socialize_sms = 2130837791;
	public static final int umeng_socialize_switchbutton_bottom = 2130837792;
	public static final int umeng_socialize_switchbutton_btn_pressed = 2130837793;
	public static final int umeng_socialize_switchbutton_btn_unpressed = 2130837794;
	public static final int umeng_socialize_switchbutton_frame = 2130837795;
	public static final int umeng_socialize_switchbutton_mask = 2130837796;
	public static final int umeng_socialize_switchimage_choose = 2130837797;
	public static final int umeng_socialize_switchimage_unchoose = 2130837798;
	public static final int umeng_socialize_title_back_bt = 2130837799;
	public static final int umeng_socialize_title_back_bt_normal = 2130837800;
	public static final int umeng_socialize_title_back_bt_selected = 2130837801;
	public static final int umeng_socialize_title_right_bt = 2130837802;
	public static final int umeng_socialize_title_right_bt_normal = 2130837803;
	public static final int umeng_socialize_title_right_bt_selected = 2130837804;
	public static final int umeng_socialize_title_tab_button_left = 2130837805;
	public static final int umeng_socialize_title_tab_button_right = 2130837806;
	public static final int umeng_socialize_title_tab_left_normal = 2130837807;
	public static final int umeng_socialize_title_tab_left_pressed = 2130837808;
	public static final int umeng_socialize_title_tab_right_normal = 2130837809;
	public static final int umeng_socialize_title_tab_right_pressed = 2130837810;
	public static final int umeng_socialize_twitter = 2130837811;
	public static final int umeng_socialize_tx_off = 2130837812;
	public static final int umeng_socialize_tx_on = 2130837813;
	public static final int umeng_socialize_ucenter_hbg = 2130837814;
	public static final int umeng_socialize_wechat = 2130837815;
	public static final int umeng_socialize_window_shadow_pad = 2130837816;
	public static final int umeng_socialize_wxcircle = 2130837817;
	/**
	 * Entry 314 (2130837818 - 2130837504), the last umeng_socialize_ drawable.
	 */
	public static final int umeng_socialize_x_button = 2130837818;
	/**
	 * Entry 315 (0x7F02013B), the top of the listing-ordered run. The nine higher IDs, 316 to 324,
	 * belong to names listed earlier.
	 */
	public static final int web_logo = 2130837819;
}
