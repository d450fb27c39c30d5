/*
 * Maps string names to resource IDs under type byte 0x08; these are the integers that getString
 * and setText accept. They span 2131230720 = 0x7F080000 (app_name, entry 0) to 2131230822 =
 * 0x7F080066 (umeng_socialize_text_visitor, entry 102), 103 entries. Unlike R$layout, the listing
 * is not in ID order, so neighbours by name are not neighbours by number.
 */
package com.obrarel.RingMore;

public final class R$string {
	/**
	 * Entry 63 (0x7F08003F) although listed first, so a name's place in the listing tells nothing
	 * about its ID.
	 */
	public static final int Convenient_contact = 2131230783;
	public static final int HomeAdapterView_collect_sucess = 2131230746;
	public static final int action_settings = 2131230721;
	/**
	 * Entry 0 (0x7F080000), although listed fourth. action_settings and hello_world follow as
	 * entries 1 and 2.
	 */
	public static final int app_name = 2131230720;
	public static final int back_info_message = 2131230753;
	public static final int base_cancel = 2131230762;
	public static final int base_dilog_cancel = 2131230764;
	public static final int base_dilog_message = 2131230765;
	public static final int base_dilog_net_title = 2131230757;
	public static final int base_dilog_sure = 2131230763;
	public static final int base_dilog_title = 2131230766;
	public static final int base_menu_message = 2131230767;
	public static final int category_channel = 2131230724;
	public static final int category_home = 2131230723;
	public static final int category_mine = 2131230726;
	public static final int category_mine_title = 2131230727;
	public static final int category_more = 2131230728;
	public static final int category_search = 2131230725;
	public static final int check_update = 2131230777;
	/**
	 * Entry 56. R$drawable and R$layout also use the name clear_cache, for separate resources of
	 * their own types.
	 */
	public static final int clear_cache = 2131230776;
	public static final int contact_cancel = 2131230733;
	public static final int contact_save = 2131230732;
	public static final int current_version_newest = 2131230774;
	public static final int data_load_message = 2131230770;
	public static final int dialog_update_txt = 2131230786;
	public static final int download_error = 2131230756;
	/**
	 * feedback_message, feedback_ok and feedback_fail are entries 67, 68 and 69. The feekback_
	 * strings sit apart at 58, 60 and 64.
	 */
	public static final int feedback_fail = 2131230789;
	public static final int feedback_message = 2131230787;
	public static final int feedback_ok = 2131230788;
	public static final int feekback_hint = 2131230780;
	public static final int feekback_send = 2131230784;
	public static final int feekback_txt = 2131230778;
	public static final int fragment_about_title = 2131230772;
	public static final int fragment_feedback_title = 2131230773;
	public static final int fragment_setting_title = 2131230771;
	public static final int hello_world = 2131230722;
	public static final int home_dilog_cancel = 2131230760;
	public static final int home_dilog_message = 2131230758;
	public static final int home_dilog_net_message = 2131230761;
	public static final int home_dilog_sure = 2131230759;
	/**
	 * home_title_sale, home_title_down and home_title_update are entries 9, 10 and 11. The listing
	 * shows _down first, but _sale has the lowest ID (2131230729).
	 */
	public static final int home_title_down = 2131230730;
	public static final int home_title_sale = 2131230729;
	public static final int home_title_update = 2131230731;
	public static final int http_error = 2131230755;
	public static final int http_out_time = 2131230754;
	public static final int immediately_update = 2131230785;
	public static final int main_category_title = 2131230738;
	public static final int main_home_title = 2131230739;
	public static final int main_mine_title = 2131230736;
	public static final int main_recommend_title = 2131230740;
	public static final int main_search_title = 2131230737;
	/**
	 * mine_incoming, mine_sms and mine_alarm are entries 23, 24 and 25; this ID order differs from
	 * the listed one.
	 */
	public static final int mine_alarm = 2131230745;
	public static final int mine_dialog_info_canal = 2131230752;
	public static final int mine_dialog_info_content = 2131230748;
	public static final int mine_dialog_info_sure = 2131230750;
	public static final int mine_dialog_info_title = 2131230749;
	public static final int mine_dialog_setting_title = 2131230751;
	public static final int mine_dialog_title = 2131230747;
	public static final int mine_incoming = 2131230743;
	/**
	 * mine_message_user, _collect, _content and _sys are entries 70 to 73, so _user, listed last,
	 * has the lowest ID.
	 */
	public static final int mine_message_collect = 2131230791;
	public static final int mine_message_content = 2131230792;
	public static final int mine_message_sys = 2131230793;
	public static final int mine_message_user = 2131230790;
	public static final int mine_sms = 2131230744;
	/**
	 * The four pull_to_refresh_ labels are entries 74 (pull), 75 (release), 76 (refreshing) and 77
	 * (tap). By ID, release comes before refreshing, unlike the listing.
	 */
	public static final int pull_to_refresh_pull_label = 2131230794;
	public static final int pull_to_refresh_refreshing_label = 2131230796;
	public static final int pull_to_refresh_release_label = 2131230795;
	public static final int pull_to_refresh_tap_label = 2131230797;
	public static final int search_edit_hint = 2131230742;
	public static final int search_result = 2131230768;
	public static final int search_ring = 2131230769;
	public static final int search_toase = 2131230741;
	public static final int select_default_ring = 2131230734;
	public static final int select_pd_loading = 2131230735;
	public static final int setting_about = 2131230779;
	public static final int setting_message = 2131230775;
	/**
	 * The 25 umeng_socialize_ strings hold entries 78 to 102 with no gap. This one is entry 81,
	 * and umeng_socialize_network_break_alert is the lowest at 78.
	 */
	public static final int umeng_socialize_back = 2131230801;
	public static final int umeng_socialize_comment = 2131230799;
	public static final int umeng_socialize_comment_detail = 2131230800;
	public static final int umeng_socialize_friends = 2131230803;
	public static final int umeng_socialize_login = 2131230814;
	public static final int umeng_socialize_login_qq = 2131230813;
	/**
	 * umeng_socialize_msg_hor, _min and _sec are entries 89, 88 and 87, so their IDs fall as the
	 * listing goes down.
	 */
	public static final int umeng_socialize_msg_hor = 2131230809;
	public static final int umeng_socialize_msg_min = 2131230808;
	public static final int umeng_socialize_msg_sec = 2131230807;
	public static final int umeng_socialize_near_At = 2131230802;
	public static final int umeng_socialize_network_break_alert = 2131230798;
	public static final int umeng_socialize_send = 2131230804;
	public static final int umeng_socialize_share_content = 2131230812;
	public static final int umeng_socialize_text_authorize = 2131230816;
	public static final int umeng_socialize_text_choose_account = 2131230815;
	public static final int umeng_socialize_text_comment_hint = 2131230820;
	public static final int umeng_socialize_text_friend_list = 2131230821;
	public static final int umeng_socialize_text_login_fail = 2131230819;
	public static final int umeng_socialize_text_ucenter = 2131230818;
	public static final int umeng_socialize_text_unauthorize = 2131230817;
	public static final int umeng_socialize_text_visitor = 2131230822;
	public static final int umeng_socialize_tip_blacklist = 2131230805;
	public static final int umeng_socialize_tip_loginfailed = 2131230806;
	public static final int umeng_socialize_ucenter_login_title_guide = 2131230810;
	public static final int umeng_socialize_ucenter_login_title_platform = 2131230811;
	/**
	 * user_contact (entry 61) and user_contact2 (entry 62) sit directly below Convenient_contact
	 * (entry 63) by ID, although the listing puts that one first.
	 */
	public static final int user_contact = 2131230781;
	public static final int user_contact2 = 2131230782;
}
