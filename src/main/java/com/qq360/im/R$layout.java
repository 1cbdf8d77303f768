/*
 * Holds named layout ids as public static final int constants, written partly in hex and partly in
 * decimal; both notations give plain int values, all between 2130903040 (0x7f030000,
 * abc_action_bar_decor) and 2130903224 (0x7f0300b8, voice_rcd_hint_window). As compile-time
 * constants they are copied into each class compiled against them, so a changed value reaches
 * callers only after they are recompiled. Position and blank-line blocks say nothing about the
 * values.
 */
package com.qq360.im;

public final class R$layout {

	/**
	 * The hex entries share the decimal range: chat_incoming_item is 0x7f030058, that is
	 * 2130903040 + 88 = 2130903128, and chat_outgoing_item 0x7f030059 is 2130903129, both between
	 * app_msg (2130903127) and class_albums_detail_header (2130903130).
	 */
	public static final int chat_incoming_item = 0x7f030058;
	public static final int chat_outgoing_item = 0x7f030059;
	public static final int group_member_footer_layout = 0x7f030072;
	public static final int menu_grid_view_item = 0x7f030099;
	/**
	 * activity_group_member 0x7f030035 (2130903093) and activity_chat_window 0x7f030023
	 * (2130903075) sit among the decimal activity_ layouts, just below activity_child_family at
	 * 2130903076 in the latter case.
	 */
	public static final int activity_group_member = 0x7f030035;
	public static final int activity_chat_window = 0x7f030023;
	public static final int delete_chat_item_popwindow = 0x7f03005f;
	public static final int create_group_gridview_item = 0x7f03005d;
	public static final int notification_custom_view = 0x7f03009b;
	public static final int photo_excessive_layout = 0x7f03009d;


	/**
	 * These abc_ entries, 2130903043 to 2130903062, together with abc_action_bar_decor and its
	 * include and overlay variants (2130903040 to 2130903042) and abc_simple_decor (2130903063)
	 * further down, fill one unbroken run of 24 values.
	 */
	public static final int abc_action_bar_home = 2130903043;
	public static final int abc_action_bar_tab = 2130903044;
	public static final int abc_action_bar_tabbar = 2130903045;
	public static final int abc_action_bar_title_item = 2130903046;
	public static final int abc_action_bar_view_list_nav_layout = 2130903047;
	public static final int abc_action_menu_item_layout = 2130903048;
	public static final int abc_action_menu_layout = 2130903049;
	public static final int abc_action_mode_bar = 2130903050;
	public static final int abc_action_mode_close_item = 2130903051;
	public static final int abc_activity_chooser_view = 2130903052;
	public static final int abc_activity_chooser_view_include = 2130903053;
	public static final int abc_activity_chooser_view_list_item = 2130903054;
	public static final int abc_expanded_menu_layout = 2130903055;
	public static final int abc_list_menu_item_checkbox = 2130903056;
	public static final int abc_list_menu_item_icon = 2130903057;
	public static final int abc_list_menu_item_layout = 2130903058;
	public static final int abc_list_menu_item_radio = 2130903059;
	public static final int abc_popup_menu_item_layout = 2130903060;
	public static final int abc_search_dropdown_item_icons_2line = 2130903061;
	public static final int abc_search_view = 2130903062;


	/**
	 * This block follows neither name nor value order: activity_ablums is 2130903064, right after
	 * abc_simple_decor, while item_face at 2130903164 is placed among the activity_ names.
	 */
	public static final int activity_ablums = 2130903064;
	public static final int activity_article_detial = 2130903069;
	public static final int activity_article_list = 2130903070;
	public static final int activity_class_albums_detial = 2130903080;
	public static final int activity_comments_list = 2130903082;
	public static final int activity_common_listview = 2130903083;
	public static final int activity_common_problem = 2130903084;
	public static final int activity_corp_avatar = 2130903085;
	public static final int activity_create_school = 2130903087;
	public static final int activity_feedback = 2130903090;
	public static final int activity_main = 2130903099;
	public static final int activity_old_class_albums_detial = 2130903105;
	public static final int activity_play_photo_webview = 2130903106;
	public static final int activity_qqin_show = 2130903107;
	public static final int activity_selectphoto = 2130903115;
	public static final int activity_tag_list = 2130903117;
	public static final int item_face = 2130903164;
	public static final int activity_upload = 2130903120;
	public static final int activity_webview = 2130903122;
	public static final int albums_detail_list_header = 2130903124;


	public static final int fragment_discovery = 2130903145;
	public static final int fragment_user_center = 2130903150;
	public static final int albums_home_header_layout = 2130903125;
	public static final int gridview_visitor_item = 2130903153;
	public static final int new_class_albums_detail_list_header = 2130903194;

	public static final int fragment_chat_session = 2130903142;
	/**
	 * image_container_layout, image_detail_fragment and image_detail_pager are consecutive
	 * (2130903155 to 2130903157); image_grid_view_item (2130903160) and image_gridview_item
	 * (2130903161) are distinct constants despite near-identical names.
	 */
	public static final int image_container_layout = 2130903155;
	public static final int one_image_item = 2130903196;
	public static final int image_detail_fragment = 2130903156;
	public static final int image_detail_pager = 2130903157;
	public static final int image_gridview_item = 2130903161;
	public static final int fragment_photofolder = 2130903147;
	public static final int fragment_photoselect = 2130903148;
	public static final int item_photofolder = 2130903165;
	public static final int item_selectphoto = 2130903168;
	public static final int lay_toast = 2130903169;
	public static final int lay_toast_v2 = 2130903170;
	public static final int list_item_discovery = 2130903178;

	/**
	 * tb_munion_aditem and tb_munion_adview take 2130903217 and 2130903218, just below the umeng_
	 * layouts at 2130903219 and 2130903220.
	 */
	public static final int tb_munion_aditem = 2130903217;
	public static final int tb_munion_adview = 2130903218;
	public static final int listview_more_item = 2130903190;
	public static final int listview_item_class_member = 2130903188;
	public static final int listview_item_section = 2130903189;

	public static final int voice_rcd_hint_window = 2130903224;
	/**
	 * share_dialog_four_layout (2130903210) follows share_dialog_custom_layout (2130903209) and
	 * qustom_dialog_layout (2130903208), with qq360_actionbar below at 2130903207.
	 */
	public static final int share_dialog_four_layout = 2130903210;
	public static final int gridview_item_qqin_show = 2130903152;
	public static final int invite_dialog_custom_layout = 2130903163;
	public static final int share_dialog_custom_layout = 2130903209;
	public static final int class_albums_detail_header = 2130903130;
	public static final int class_albums_detail_list_header = 2130903131;
	public static final int list_item_class_albums = 2130903174;
	public static final int list_item_comment = 2130903177;
	public static final int dailog_custom_basic = 2130903134;
	public static final int dialog_imageloading = 2130903136;
	public static final int dialog_list_item = 2130903138;
	public static final int list_item_article = 2130903172;
	public static final int qustom_dialog_layout = 2130903208;
	public static final int tag_list_item = 2130903214;

	/**
	 * Unlike the earlier blocks, this one lists its names in character-code order, from
	 * abc_action_bar_decor to view_no_data.
	 */
	public static final int abc_action_bar_decor = 2130903040;
	public static final int abc_action_bar_decor_include = 2130903041;
	public static final int abc_action_bar_decor_overlay = 2130903042;
	public static final int abc_simple_decor = 2130903063;
	public static final int activity_child_family = 2130903076;
	public static final int activity_class_albums = 2130903079;
	public static final int activity_update_login_phone = 2130903119;
	public static final int activity_user_info = 2130903121;
	public static final int app_msg = 2130903127;
	public static final int common_dialog = 2130903132;
	public static final int image_grid_view_item = 2130903160;
	public static final int imageshower = 2130903162;
	public static final int list_item_chat_message = 2130903173;
	public static final int list_item_class_albums_fix_column = 2130903175;
	public static final int list_item_space = 2130903180;
	public static final int list_item_uploadtask = 2130903181;
	public static final int list_item_user_avatar = 2130903182;
	public static final int listivew_item_teacher = 2130903183;
	public static final int qq360_actionbar = 2130903207;
	/**
	 * support_simple_spinner_dropdown_item (2130903213) and tag_list_item (2130903214) are
	 * adjacent values though declared in different blocks.
	 */
	public static final int support_simple_spinner_dropdown_item = 2130903213;
	public static final int umeng_common_download_notification = 2130903219;
	public static final int umeng_update_dialog = 2130903220;
	public static final int update_progress_dialog = 2130903221;
	public static final int view_no_data = 2130903223;
}
