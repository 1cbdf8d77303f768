/*
 * Maps each view and menu-item id name to a fixed int, so code can refer to views by name instead
 * of by number. The constants are public static final int fields set from literals, so javac
 * copies each value into every class that reads it. Editing a value here therefore has no effect
 * on callers until they are recompiled too. Every value shown uses the Android resource-id layout
 * of package byte, type byte and 16-bit entry, here with package 0x7f and type 0x0b. That type
 * byte keeps these ids apart from the layout, string, menu and integer constants in the sibling
 * classes. No method exists and nothing changes at run time.
 */
package com.brirevan.common.library;

/**
 * The class is final and holds only static constants. Because the fields are compile-time
 * constants, they can serve directly as case labels in a switch over a view or item id. Two fields
 * with the same value would make such a switch fail to compile.
 */
public final class R$id {
	/**
	 * Worked split of this value: 0x7f0b021e gives package 0x7f, type 0x0b and entry 0x021e, which
	 * is 542 in decimal. Its neighbours backTitle (0x021d) and actionBarTitle (0x021f) sit one
	 * entry below and one above.
	 */
	public static final int LoginTitle = 0x7f0b021e;
    public static final int action_bar = 0x7f0b002e;
    /**
     * Entry 0x0000 is a legitimate index, and the full value 0x7f0b0000 is still non-zero. Since
     * every constant here starts with 0x7f0b, a zero int never matches any of them.
     */
    public static final int action_bar_activity_content = 0x7f0b0000;
    public static final int action_bar_container = 0x7f0b002d;
    public static final int action_bar_overlay_layout = 0x7f0b0031;
    public static final int action_bar_root = 0x7f0b002c;
    public static final int action_bar_subtitle = 0x7f0b0035;
    public static final int action_bar_title = 0x7f0b0034;
    public static final int action_context_bar = 0x7f0b002f;
    /**
     * Shares its simple name with R$string.action_settings (0x7f050080), but the two values are
     * unrelated. A static import of both classes would make the bare name ambiguous, so a
     * qualified reference must pick the class.
     */
    public static final int action_settings = 0x7f0b0257;
    public static final int action_menu_divider = 0x7f0b0001;
    public static final int action_menu_presenter = 0x7f0b0002;
    public static final int action_mode_close_button = 0x7f0b0036;
    public static final int activity_chooser_view_content = 0x7f0b0037;
    public static final int actionBarTitle = 0x7f0b021f;
    /**
     * beginning, end, middle, none, always, collapseActionView, ifRoom, never and withText occupy
     * entries 0x0018 through 0x0020. Here they are plain id numbers and carry no behaviour of
     * their own.
     */
    public static final int always = 0x7f0b001c;
    public static final int beginning = 0x7f0b0018;
    public static final int checkbox = 0x7f0b003f;
    public static final int avatarImage = 0x7f0b018d;
    public static final int collapseActionView = 0x7f0b001d;
    public static final int default_activity_button = 0x7f0b003a;
    public static final int expand_activities_button = 0x7f0b0038;
    public static final int image = 0x7f0b0039;
    public static final int never = 0x7f0b001f;
    public static final int none = 0x7f0b001b;
    public static final int dialog = 0x7f0b002a;
    public static final int dropdown = 0x7f0b002b;
    public static final int edit_query = 0x7f0b0042;
    public static final int end = 0x7f0b0019;
    public static final int expanded_menu = 0x7f0b003e;
    public static final int home = 0x7f0b0004;
    public static final int icon = 0x7f0b003c;
    public static final int ifRoom = 0x7f0b001e;
    public static final int itemText = 0x7f0b0167;
    public static final int imageView = 0x7f0b01a8;
    public static final int listMode = 0x7f0b000f;
    public static final int list_item = 0x7f0b003b;
    public static final int middle = 0x7f0b001a;
    public static final int progress_circular = 0x7f0b0005;
    public static final int progress_horizontal = 0x7f0b0006;
    public static final int radio = 0x7f0b0041;
    public static final int search_badge = 0x7f0b0044;
    public static final int search_bar = 0x7f0b0043;
    public static final int search_button = 0x7f0b0045;
    public static final int search_close_btn = 0x7f0b004a;
    public static final int search_edit_frame = 0x7f0b0046;
    public static final int search_go_btn = 0x7f0b004c;
    public static final int search_mag_icon = 0x7f0b0047;
    public static final int search_plate = 0x7f0b0048;
    public static final int search_src_text = 0x7f0b0049;
    public static final int search_voice_btn = 0x7f0b004d;
    public static final int shortcut = 0x7f0b0040;
    public static final int showCustom = 0x7f0b0014;
    public static final int showHome = 0x7f0b0015;
    public static final int showTitle = 0x7f0b0016;
    public static final int split_action_bar = 0x7f0b0030;
    public static final int submit_area = 0x7f0b004b;
    public static final int tabMode = 0x7f0b0011;
    public static final int title = 0x7f0b003d;
    public static final int title_template = 0x7f0b0224;
    public static final int top_action_bar = 0x7f0b0032;
    public static final int useLogo = 0x7f0b0017;
    /**
     * webview (0x7f0b000e) and web_view (0x7f0b0101) are separate ids, so the underscore decides
     * which view a lookup targets.
     */
    public static final int webview = 0x7f0b000e;
    public static final int withText = 0x7f0b0020;
    public static final int input_et = 0x7f0b005e;
    public static final int web_view = 0x7f0b0101;
    public static final int tag_check = 0x7f0b022f;
    public static final int tag_name = 0x7f0b0230;
    public static final int btn_send = 0x7f0b0057;
    public static final int ll_comment = 0x7f0b0055;
    /**
     * name_et, phone_et and back_et hold the consecutive entries 0x00bc, 0x00bd and 0x00bb.
     * Declaration order in this class never affects the values; only the literals do.
     */
    public static final int name_et = 0x7f0b00bc;
    public static final int phone_et = 0x7f0b00bd;
    public static final int gridview = 0x7f0b0003;
    public static final int back_et = 0x7f0b00bb;
    /**
     * reviewListView, ll_comment, et_comment and btn_send form the run 0x0054 to 0x0057, even
     * though they are declared apart.
     */
    public static final int reviewListView = 0x7f0b0054;
    public static final int et_comment = 0x7f0b0056;
    public static final int albumsGridview = 0x7f0b0102;
    public static final int body = 0x7f0b011d;
    public static final int itemBackground = 0x7f0b018c;
    public static final int progressBar1 = 0x7f0b0164;
    public static final int sectionNameText = 0x7f0b01e2;
    public static final int titleText = 0x7f0b0165;
    public static final int listview = 0x7f0b0162;
    public static final int teacherNameText = 0x7f0b01d6;
    public static final int startButton = 0x7f0b01d4;
    public static final int tagNameText = 0x7f0b018b;
    public static final int cancel = 0x7f0b015f;
    public static final int bto1 = 0x7f0b015d;
    public static final int bto2 = 0x7f0b015e;
    public static final int pager = 0x7f0b01a0;
    public static final int indicator = 0x7f0b01a1;
    public static final int hinttv = 0x7f0b015c;
    public static final int info = 0x7f0b01a9;
    public static final int num = 0x7f0b01aa;
    public static final int showImageView = 0x7f0b0188;
    public static final int imageGridView = 0x7f0b01bc;
    public static final int rl_common = 0x7f0b00b1;
    public static final int removeBtn = 0x7f0b01e1;
    public static final int imageView2 = 0x7f0b00b2;
    public static final int commonListview = 0x7f0b00b0;
    /**
     * likeCountText (0x018a) and likecountText (0x0145) differ only in letter case. Java names are
     * case-sensitive, so each is its own constant, and the two point at different views.
     */
    public static final int likeCountText = 0x7f0b018a;
    public static final int likecountText = 0x7f0b0145;
    public static final int visitorcountText = 0x7f0b0144;
    public static final int datetimeText = 0x7f0b0138;
	public static final int heightText = 0x7f0b0139;
	public static final int weightText = 0x7f0b013a;
	public static final int contentText = 0x7f0b013b;
	public static final int authCodeEditText = 0x7f0b0128;
	public static final int phoneEditText = 0x7f0b0127;
	public static final int getAuthcodeBtn = 0x7f0b00c1;
	public static final int submitBtn = 0x7f0b0129;
	public static final int bottom_layouts = 0x7f0b005a;
	public static final int review_tips = 0x7f0b005b;
	public static final int praise_tips = 0x7f0b005d;
	public static final int comment_number = 0x7f0b01c2;
	public static final int like_number = 0x7f0b01c3;
	public static final int articleListview = 0x7f0b0061;
	public static final int noScrollgridview = 0x7f0b0060;
	public static final int avatarImageView = 0x7f0b00fd;
	public static final int nameTextView = 0x7f0b00fe;
	public static final int dateTextView = 0x7f0b00ff;
	public static final int contentTextView = 0x7f0b0100;
	public static final int web_agreement = 0x7f0b0132;
	public static final int lv_user_center = 0x7f0b0185;
	public static final int weixin = 0x7f0b01a5;
    public static final int weibo = 0x7f0b022a;
    public static final int weiwinCircle = 0x7f0b022b;
    public static final int loadingLay = 0x7f0b0183;
	public static final int message = 0x7f0b0228;
	public static final int id_clipImageLayout = 0x7f0b00b3;
	public static final int selectImage = 0x7f0b01b2;
	public static final int txt_msg = 0x7f0b01b3;
	public static final int gridImageView = 0x7f0b01f1;
	public static final int thumbImageView = 0x7f0b01b1;
	/**
	 * commenListView (0x00ae) and commonListview (0x00b0) are different ids two entries apart, so
	 * a reference must use the exact spelling.
	 */
	public static final int commenListView = 0x7f0b00ae;
	public static final int rigthText = 0x7f0b0220;
	public static final int leftBtn = 0x7f0b021c;
	public static final int rightBtn = 0x7f0b0221;
	public static final int commDateText = 0x7f0b01cc;
	public static final int comContentText = 0x7f0b01cd;
	public static final int scoreTextView = 0x7f0b01d5;
	public static final int commNameText = 0x7f0b01cb;
	public static final int topSperationLine = 0x7f0b01ce;
	public static final int menuIcomImageView = 0x7f0b01cf;
	public static final int menuNameTextView = 0x7f0b01d0;
	public static final int bottomSperationLine = 0x7f0b01d1;
	public static final int spearteLine = 0x7f0b01c8;
	/**
	 * These menu_ names, together with action_settings and sendItem, are id constants of type
	 * 0x0b, distinct from the 0x0c values in R$menu. In order, menu_share 0x0255, menu_secret
	 * 0x0256, action_settings 0x0257, menu_public 0x0258, menu_delete 0x0259 and sendItem 0x025a
	 * form one consecutive run.
	 */
	public static final int menu_public = 0x7f0b0258;
	public static final int menu_share = 0x7f0b0255;
	public static final int menu_delete = 0x7f0b0259;
	public static final int chatNameText = 0x7f0b01c5;
	public static final int chatTimeText =0x7f0b01c6;
	public static final int iconImageView =0x7f0b01c4;
	public static final int spearteLineShort = 0x7f0b01c7;
	public static final int progress = 0x7f0b0246;
	public static final int statusTextView = 0x7f0b01d3;
	public static final int gv_visitor = 0x7f0b013e;
	public static final int spertLine = 0x7f0b0141;
	public static final int reviewText = 0x7f0b0142;
	public static final int likeText = 0x7f0b0140;
	public static final int main_layout = 0x7f0b004e;
	public static final int root_layout = 0x7f0b00fb;
	/**
	 * botton_layouts (0x00fc) is a different id from bottom_layouts (0x005a) declared above. A
	 * one-letter slip between the two names selects the other view.
	 */
	public static final int botton_layouts = 0x7f0b00fc;
	public static final int progressText = 0x7f0b0247;
	public static final int articleWebview = 0x7f0b005f;
	public static final int rl_visitlast = 0x7f0b013d;
	public static final int progress_frame = 0x7f0b0234;
	public static final int ad_image = 0x7f0b0232;
	public static final int promoter_frame = 0x7f0b0233;
	/**
	 * Names starting umeng_common_ take entries 0x0236 to 0x023d, and those starting umeng_update_
	 * take 0x023e to 0x0245. They are split between this spot and the block at the end of the
	 * class.
	 */
	public static final int umeng_common_notification = 0x7f0b023a;
	public static final int umeng_common_progress_text = 0x7f0b023c;
	public static final int tv_visitor = 0x7f0b013f;
	public static final int ll_head = 0x7f0b0137;
	public static final int divid_image = 0x7f0b005c;
	public static final int menu_secret = 0x7f0b0256;
    public static final int alertTitle = 0x7f0b0225;
    public static final int backTitle = 0x7f0b021d;
    public static final int call_button = 0x7f0b009b;
    public static final int call_mother_button = 0x7f0b009c;
    /**
     * From childLayout at 0x008c through call_mother_button at 0x009c the entries run without
     * repeats. Within that run, each of the child, father and mother layout ids directly precedes
     * its avatar and name ids.
     */
    public static final int childAvatarImageView = 0x7f0b008d;
    public static final int childInfoText = 0x7f0b0143;
    public static final int childLayout = 0x7f0b008c;
    public static final int childNameText = 0x7f0b008e;
    public static final int classAlbumsList = 0x7f0b00ad;
    public static final int commentcountText = 0x7f0b0146;
    public static final int containLayout = 0x7f0b0192;
    public static final int contentPanel = 0x7f0b0227;
    public static final int customPanel = 0x7f0b0229;
    public static final int disableHome = 0x7f0b0012;
    public static final int discoveryListView = 0x7f0b0176;
    public static final int eightImageView = 0x7f0b019c;
    public static final int fatherAvatarImageView = 0x7f0b0090;
    public static final int fatherLayout = 0x7f0b008f;
    public static final int fatherNameText = 0x7f0b0091;
    public static final int firstImageView = 0x7f0b0095;
    /**
     * firstLayout (0x0193), secondLayout (0x0196) and threeLayout (0x019a) are interleaved with
     * oneImageView through nightImageView in the run 0x0194 to 0x019d. The numbers alone therefore
     * do not separate containers from images.
     */
    public static final int firstLayout = 0x7f0b0193;
    public static final int fiveImageView = 0x7f0b0198;
    public static final int fourImageView = 0x7f0b0197;
    public static final int homeAsUp = 0x7f0b0013;
    public static final int imageDGridview = 0x7f0b013c;
    public static final int iv_listview_more = 0x7f0b01e0;
    public static final int loading = 0x7f0b019f;
    public static final int loveLayout = 0x7f0b0189;
    public static final int min_image = 0x7f0b019e;
    public static final int moreImageView = 0x7f0b0098;
    public static final int motherAvatarImageView = 0x7f0b0093;
    public static final int motherLayout = 0x7f0b0092;
    public static final int motherNameText = 0x7f0b0094;
    public static final int nightImageView = 0x7f0b019d;
    public static final int normal = 0x7f0b0010;
    public static final int oneImageView = 0x7f0b0194;
    public static final int onlyOneImageView = 0x7f0b0191;
    public static final int parentPanel = 0x7f0b0222;
    public static final int photoCountText = 0x7f0b01c9;
    public static final int rl_listview_more_item = 0x7f0b01de;
    public static final int secondImageView = 0x7f0b0096;
    public static final int secondLayout = 0x7f0b0196;
    public static final int sendItem = 0x7f0b025a;
    public static final int sendToFatherBtn = 0x7f0b0099;
    public static final int sendToMotherBtn = 0x7f0b009a;
    public static final int servenImageView = 0x7f0b019b;
    public static final int shareClassAlbums = 0x7f0b022c;
    public static final int sixImageView = 0x7f0b0199;
    public static final int sms = 0x7f0b01a6;
    public static final int soicalLayout = 0x7f0b01c1;
    public static final int status_msg = 0x7f0b0235;
    public static final int themeImageView = 0x7f0b012b;
    public static final int threeImageView = 0x7f0b0097;
    public static final int threeLayout = 0x7f0b019a;
    /**
     * parentPanel, topPanel, title_template, alertTitle, titleDivider, contentPanel, message and
     * customPanel form the consecutive run 0x0222 to 0x0229.
     */
    public static final int titleDivider = 0x7f0b0226;
    public static final int topPanel = 0x7f0b0223;
    public static final int tv_listview_more = 0x7f0b01e3;
    public static final int twoImageView = 0x7f0b0195;
    public static final int umeng_common_icon_view = 0x7f0b0236;
    public static final int umeng_common_notification_controller = 0x7f0b0237;
    public static final int umeng_common_progress_bar = 0x7f0b023d;
    public static final int umeng_common_rich_notification_cancel = 0x7f0b0239;
    public static final int umeng_common_rich_notification_continue = 0x7f0b0238;
    public static final int umeng_common_title = 0x7f0b023b;
    public static final int umeng_update_content = 0x7f0b0241;
    public static final int umeng_update_frame = 0x7f0b023e;
    public static final int umeng_update_id_cancel = 0x7f0b0244;
    public static final int umeng_update_id_check = 0x7f0b0242;
    public static final int umeng_update_id_close = 0x7f0b0240;
    public static final int umeng_update_id_ignore = 0x7f0b0245;
    public static final int umeng_update_id_ok = 0x7f0b0243;
    public static final int umeng_update_wifi_indicator = 0x7f0b023f;
    /**
     * A new constant added to this class needs a value not already used here. A repeated value
     * would make two names resolve to the same resource and break any switch that uses both.
     */
    public static final int up = 0x7f0b0033;
    public static final int uploadtaskList = 0x7f0b012a;

}
