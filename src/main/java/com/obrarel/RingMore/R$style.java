/*
 * Maps style and theme names to resource IDs under type byte 0x09. They run from AppBaseTheme at
 * 2131296256 = 0x7F090000 (entry 0) to umeng_socialize_edit_padding at 2131296282 = 0x7F09001A
 * (entry 26), 27 entries. As in R$string, the listing order differs from ID order.
 */
package com.obrarel.RingMore;

public final class R$style {
	public static final int AnimationFade = 2131296268;
	public static final int AnimationFadeBottom = 2131296269;
	public static final int AppBaseTheme = 2131296256;
	/**
	 * Entry 1, directly after AppBaseTheme at entry 0, although the listing puts the two Animation
	 * styles above both.
	 */
	public static final int AppTheme = 2131296257;
	public static final int MMFontTipInList = 2131296266;
	public static final int MMFontTitleInList = 2131296265;
	public static final int MMFriendListItem = 2131296263;
	public static final int MMListCatalog = 2131296264;
	public static final int MMListItem = 2131296262;
	public static final int MyTheme_NoTitleBar_CustomBackground = 2131296270;
	public static final int Theme_CustomDialog = 2131296267;
	/**
	 * Entry 23. Theme_UMDialog on the next line is entry 22, the reverse of their listing order.
	 */
	public static final int Theme_UMDefault = 2131296279;
	public static final int Theme_UMDialog = 2131296278;
	public static final int home_title_btn = 2131296260;
	public static final int main_tab_but_linear = 2131296259;
	public static final int search_box_oneline = 2131296258;
	public static final int text_title_style = 2131296261;
	public static final int umeng_socialize_action_bar_item_im = 2131296272;
	public static final int umeng_socialize_action_bar_item_tv = 2131296273;
	public static final int umeng_socialize_action_bar_itemlayout = 2131296271;
	public static final int umeng_socialize_dialog_anim_fade = 2131296277;
	public static final int umeng_socialize_dialog_animations = 2131296276;
	public static final int umeng_socialize_divider = 2131296280;
	public static final int umeng_socialize_edit_padding = 2131296282;
	public static final int umeng_socialize_list_item = 2131296281;
	public static final int umeng_socialize_popup_dialog = 2131296275;
	public static final int umeng_socialize_popup_dialog_anim = 2131296274;
}
