/*
 * Maps layout names to the int ids used to inflate them. They are compile-time constants that
 * javac copies into each caller, so a changed value reaches callers only when they are rebuilt.
 * Every value shown has package byte 0x7f and type byte 0x03. That keeps layout ids apart from the
 * view ids in R$id and the strings in R$string, even where names coincide. The class holds no
 * logic or mutable state.
 */
package com.brirevan.common.library;

/**
 * Values run from entry 0x0000 at abc_action_bar_decor up to 0x00b7 at view_no_data, the lowest
 * and highest in this class.
 */
public final class R$layout {
	/**
	 * Worked split: 0x7f030000 is package 0x7f, type 0x03, entry 0. Entry 0 is valid, and the
	 * whole value remains non-zero.
	 */
	public static final int abc_action_bar_decor = 0x7f030000;
    public static final int abc_action_bar_decor_include = 0x7f030001;
    public static final int abc_action_bar_decor_overlay = 0x7f030002;
    public static final int abc_action_bar_home = 0x7f030003;
    public static final int abc_action_bar_tab = 0x7f030004;
    public static final int abc_action_bar_tabbar = 0x7f030005;
    public static final int abc_action_bar_title_item = 0x7f030006;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f030007;
    public static final int abc_action_menu_item_layout = 0x7f030008;
    public static final int abc_action_menu_layout = 0x7f030009;
    public static final int abc_action_mode_bar = 0x7f03000a;
    public static final int abc_action_mode_close_item = 0x7f03000b;
    public static final int abc_activity_chooser_view = 0x7f03000c;
    public static final int abc_activity_chooser_view_include = 0x7f03000d;
    public static final int abc_activity_chooser_view_list_item = 0x7f03000e;
    public static final int abc_expanded_menu_layout = 0x7f03000f;
    public static final int abc_list_menu_item_checkbox = 0x7f030010;
    public static final int abc_list_menu_item_icon = 0x7f030011;
    public static final int abc_list_menu_item_layout = 0x7f030012;
    public static final int abc_list_menu_item_radio = 0x7f030013;
    public static final int abc_popup_menu_item_layout = 0x7f030014;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f030015;
    public static final int abc_search_view = 0x7f030016;
    /**
     * The abc_ entries fill 0x0000 to 0x0017 without a break, ending here at abc_simple_decor.
     */
    public static final int abc_simple_decor = 0x7f030017;
    public static final int activity_ablums = 0x7f030018;
    public static final int activity_article_detial = 0x7f03001d;
    public static final int activity_article_list = 0x7f03001e;
    public static final int activity_child_family = 0x7f030024;
	public static final int activity_class_albums = 0x7f030027;
    /**
     * activity_class_albums_detial (0x0028) and activity_old_class_albums_detial (0x0041) are
     * separate layouts. The spelling detial is part of each name and must be written as it stands
     * to reference them.
     */
    public static final int activity_class_albums_detial = 0x7f030028;
    public static final int activity_comments_list = 0x7f03002a;
    public static final int activity_common_listview = 0x7f03002b;
    public static final int activity_common_problem = 0x7f03002c;
    public static final int activity_corp_avatar = 0x7f03002d;
    public static final int activity_create_school = 0x7f03002f;
    public static final int activity_feedback = 0x7f030032;
    /**
     * activity_main at 0x003b is an ordinary entry; nothing in this class marks it as different
     * from the other layouts.
     */
    public static final int activity_main = 0x7f03003b;
    public static final int activity_old_class_albums_detial = 0x7f030041;
    public static final int activity_play_photo_webview = 0x7f030042;
    public static final int activity_qqin_show = 0x7f030043;
    public static final int activity_selectphoto = 0x7f03004b;
    public static final int activity_tag_list = 0x7f03004d;
    public static final int activity_update_login_phone = 0x7f03004f;
    public static final int activity_upload = 0x7f030050;
    public static final int activity_webview = 0x7f030052;
    public static final int albums_detail_list_header = 0x7f030054;
    public static final int albums_home_header_layout = 0x7f030055;
    public static final int app_msg = 0x7f030057;
    public static final int class_albums_detail_header = 0x7f03005a;
    public static final int class_albums_detail_list_header = 0x7f03005b;
    public static final int common_dialog = 0x7f03005c;
    public static final int dailog_custom_basic = 0x7f03005e;
    public static final int dialog_imageloading = 0x7f030060;
    public static final int dialog_list_item = 0x7f030062;
    public static final int fragment_discovery = 0x7f030069;
    public static final int fragment_photofolder = 0x7f03006b;
    public static final int fragment_photoselect = 0x7f03006c;
    public static final int fragment_user_center = 0x7f03006e;
    public static final int gridview_item_qqin_show = 0x7f030070;
    public static final int gridview_visitor_item = 0x7f030071;
    public static final int image_container_layout = 0x7f030073;
    public static final int image_detail_fragment = 0x7f030074;
    public static final int image_detail_pager = 0x7f030075;
	/**
	 * image_grid_view_item (0x0078) and image_gridview_item (0x0079) are adjacent but distinct.
	 * The underscore between grid and view is the only difference in the names.
	 */
	public static final int image_grid_view_item = 0x7f030078;
    public static final int image_gridview_item = 0x7f030079;
    public static final int invite_dialog_custom_layout = 0x7f03007b;
    public static final int item_photofolder = 0x7f03007d;
    public static final int item_selectphoto = 0x7f030080;
    /**
     * lay_toast and lay_toast_v2 hold the consecutive entries 0x0081 and 0x0082 and name two
     * separate layouts.
     */
    public static final int lay_toast = 0x7f030081;
    public static final int lay_toast_v2 = 0x7f030082;
	public static final int list_item_article = 0x7f030084;
    public static final int list_item_chat_message = 0x7f030085;
    public static final int list_item_class_albums = 0x7f030086;
    public static final int list_item_class_albums_fix_column = 0x7f030087;
    public static final int list_item_comment = 0x7f030089;
    public static final int list_item_discovery = 0x7f03008a;
    public static final int list_item_space = 0x7f03008c;
    public static final int list_item_uploadtask = 0x7f03008d;
    public static final int list_item_user_avatar = 0x7f03008e;
	public static final int listivew_item_teacher = 0x7f03008f;
	public static final int listview_item_class_member = 0x7f030094;
    public static final int listview_item_section = 0x7f030095;
    public static final int listview_more_item = 0x7f030096;
    /**
     * new_class_albums_detail_list_header (0x009a), class_albums_detail_list_header (0x005b) and
     * albums_detail_list_header (0x0054) are three different layouts despite the shared suffix.
     */
    public static final int new_class_albums_detail_list_header = 0x7f03009a;
    public static final int one_image_item = 0x7f03009c;
    public static final int qq360_actionbar = 0x7f0300a7;
    public static final int qustom_dialog_layout = 0x7f0300a8;
    public static final int share_dialog_custom_layout = 0x7f0300a9;
	public static final int share_dialog_four_layout = 0x7f0300aa;
	public static final int support_simple_spinner_dropdown_item = 0x7f0300ad;
    public static final int tag_list_item = 0x7f0300ae;
    /**
     * tb_munion_aditem through update_progress_dialog take entries 0x00b1 to 0x00b5 in declaration
     * order.
     */
    public static final int tb_munion_aditem = 0x7f0300b1;
    public static final int tb_munion_adview = 0x7f0300b2;
    public static final int umeng_common_download_notification = 0x7f0300b3;
    public static final int umeng_update_dialog = 0x7f0300b4;
    public static final int update_progress_dialog = 0x7f0300b5;
    /**
     * view_no_data carries the highest layout entry, 0x00b7. A new layout constant must not reuse
     * any value already listed.
     */
    public static final int view_no_data = 0x7f0300b7;

}
