/*
 * Holds named integer ids as public static final int fields set from literals. Being compile-time
 * constants, they are copied into every class compiled against them, so a changed value here
 * reaches other code only once that code is recompiled. Only the numbers matter, so declaration
 * order and blank-line blocks carry no meaning: ad_image, the first field, is 2131427890, while
 * ll_head right after it is 2131427639. Related names are easiest to spot by reading the ids in
 * value order.
 */
package com.qq360.im;

/**
 * Final with static fields only, so it cannot be subclassed and is read statically. All values lie
 * between 2131427328 (action_bar_activity_content) and 2131427930 (sendItem), which is 0x7f0b0000
 * to 0x7f0b025a, so every id here shares the upper half 0x7f0b and they differ only in the lower
 * 16 bits.
 */
public final class R$id {

        /**
         * ad_image (2131427890) is numerically next to promoter_frame (2131427891) and
         * progress_frame (2131427892), which are declared far below, so ids that are neighbours by
         * value can sit far apart in the listing.
         */
        public static final int ad_image = 2131427890;
        public static final int ll_head = 2131427639;
        /**
         * voice_rcd_hint_rcding (2131427917) starts a run through 2131427924 that is spread over
         * several blocks: volume 918, timeAlertText 919, img1 920, del_re 921, sc_img1 922,
         * voice_rcd_hint_loading 923 and voice_rcd_hint_tooshort 924.
         */
        public static final int voice_rcd_hint_rcding = 2131427917;
        public static final int userNameText = 2131427629;
        public static final int back_et = 2131427515;
        public static final int listview = 2131427682;
        public static final int timeAlertText = 2131427919;
        public static final int fatherAvatarImageView = 2131427472;
        /**
         * commNameText (2131427787), commDateText (2131427788) and comContentText (2131427789) are
         * consecutive, followed by topSperationLine, menuIcomImageView, menuNameTextView and
         * bottomSperationLine at 2131427790 to 2131427793.
         */
        public static final int commNameText = 2131427787;
        /**
         * The child, father and mother names follow one pattern: childLayout 2131427468,
         * childAvatarImageView 469 and childNameText 470, then fatherLayout 471 to fatherNameText
         * 473 and motherLayout 474 to motherNameText 476, so each layout is one below its avatar
         * and two below its name.
         */
        public static final int motherLayout = 2131427474;
        /**
         * action_bar (2131427374) is inside the unbroken run from dialog (2131427370) to
         * search_voice_btn (2131427405), which runs through dropdown, the action_bar_ and
         * activity_chooser names, list_item, icon, title, checkbox, radio and edit_query before
         * the search_ entries.
         */
        public static final int action_bar = 2131427374;
        /**
         * normal (2131427344) belongs to the unbroken run from webview (2131427342) to withText
         * (2131427360), which also holds listMode, tabMode, the show and home names, beginning,
         * middle, end, none, always, never and ifRoom.
         */
        public static final int normal = 2131427344;
        public static final int menuIcomImageView = 2131427791;
        /**
         * search_src_text (2131427401) and submit_area (2131427403) fall inside the search_ run
         * from 2131427395 to 2131427405, whose other members are declared near the end of the
         * class.
         */
        public static final int search_src_text = 2131427401;
        public static final int leftBtn = 2131427868;
        /**
         * audioBtn (2131427457) is in the unbroken run from linearlayout (2131427447) to
         * call_mother_button (2131427484), covering the chat list, input and face-picker names,
         * then the play-mode, child, father and mother entries and the two call buttons.
         */
        public static final int audioBtn = 2131427457;
        public static final int submit_area = 2131427403;
        public static final int item_iv_face = 2131427751;
        public static final int action_bar_container = 2131427373;
        public static final int sendMsgBtn = 2131427630;
        public static final int alertTitle = 2131427877;
        /**
         * title_template (2131427876) is one of eight consecutive values from parentPanel
         * (2131427874) to customPanel (2131427881); topPanel, alertTitle, titleDivider,
         * contentPanel and message fill the rest.
         */
        public static final int title_template = 2131427876;
        public static final int split_action_bar = 2131427376;
        public static final int dropdown = 2131427371;
        public static final int disableHome = 2131427346;
        public static final int comContentText = 2131427789;
        public static final int cancelBto = 2131427828;
        public static final int msg_set_layout = 2131427727;
        public static final int dateTextView = 2131427583;
        public static final int bottom_layouts = 2131427418;
        public static final int rcChat_popup = 2131427464;
        public static final int et_comment = 2131427414;
        public static final int main_layout = 2131427406;
        public static final int btn_send = 2131427415;
        public static final int reviewText = 2131427650;
        public static final int shortcut = 2131427392;
        public static final int listMode = 2131427343;
        public static final int visitorcountText = 2131427652;
        public static final int bottomLayout = 2131427450;
        public static final int scoreTextView = 2131427797;
        public static final int sendProgressBar = 2131427675;
        public static final int topPanel = 2131427875;
        public static final int loadingLay = 2131427715;
        public static final int playModeIcon = 2131427466;
        public static final int title = 2131427389;
        public static final int webview = 2131427342;
        public static final int txt_msg = 2131427763;
        public static final int btn_face = 2131427453;
        public static final int progress_frame = 2131427892;
        public static final int pager = 2131427744;
        public static final int min_image = 2131427742;
        public static final int id_clipImageLayout = 2131427507;
        public static final int actionBarTitle = 2131427871;
        public static final int root_layout = 2131427579;
        public static final int end = 2131427353;
        public static final int homeAsUp = 2131427347;
        public static final int ll_comment = 2131427413;
        public static final int edit_query = 2131427394;
        public static final int showCustom = 2131427348;
        public static final int comment_number = 2131427778;
        public static final int hinttv = 2131427676;
        public static final int avatarImage = 2131427725;
        public static final int message = 2131427880;
        public static final int nameTextView = 2131427582;
        public static final int preLayout = 2131427665;
        public static final int rigthText = 2131427872;
        public static final int sms = 2131427750;
        public static final int datetimeText = 2131427640;
        public static final int reviewListView = 2131427412;
        public static final int statusTextView = 2131427795;
        public static final int showTitle = 2131427350;
        public static final int expand_activities_button = 2131427384;
        public static final int classAlbumsList = 2131427501;
        public static final int imageGridView = 2131427772;
        public static final int noScrollgridview = 2131427424;
        public static final int albumsGridview = 2131427586;
        public static final int moreImageView = 2131427480;
        public static final int enterEditText = 2131427456;
        public static final int image = 2131427385;
        public static final int status_msg = 2131427893;
        public static final int list_item = 2131427387;
        public static final int photoCountText = 2131427785;
        public static final int home = 2131427332;
        public static final int shareClassAlbums = 2131427884;
        public static final int smoll_imger = 2131427748;
        public static final int ll_facechoose = 2131427459;
        public static final int send_msg = 2131427633;
        public static final int LoginTitle = 2131427870;
        public static final int cancel = 2131427679;
        public static final int chatHeadImage = 2131427660;
        public static final int body = 2131427613;
        public static final int bubbleLayout = 2131427662;
        /**
         * eightImageView (2131427740) lies in the slots 2131427729 to 2131427741, taken in value
         * order by onlyOneImageView, containLayout, firstLayout, oneImageView, twoImageView,
         * secondLayout, fourImageView, fiveImageView, sixImageView, threeLayout, servenImageView,
         * eightImageView and nightImageView, so the number in a name does not track its value.
         */
        public static final int eightImageView = 2131427740;
        public static final int avatarImageView = 2131427581;
        public static final int notiDate = 2131427823;
        public static final int chatTimeText = 2131427782;
        public static final int never = 2131427359;
        public static final int head_img = 2131427680;
        public static final int checkbox = 2131427391;
        public static final int vSpearteLine = 2131427632;
        public static final int dialog = 2131427370;
        public static final int msgTime = 2131427659;
        public static final int img1 = 2131427920;
        public static final int iv_listview_more = 2131427808;
        public static final int progress_circular = 2131427333;
        public static final int topSperationLine = 2131427790;
        public static final int selectImage = 2131427762;
        public static final int chatListview = 2131427449;
        public static final int chat_msg_imger = 2131427747;
        public static final int commDateText = 2131427788;
        public static final int sectionNameText = 2131427810;
        public static final int info = 2131427753;
        public static final int soicalLayout = 2131427777;
        public static final int useLogo = 2131427351;
        public static final int lv_user_center = 2131427717;
        public static final int fatherNameText = 2131427473;
        /**
         * menu_secret (2131427926) is among the six highest values, 2131427925 to 2131427930,
         * alongside menu_share, action_settings, menu_public, menu_delete and sendItem.
         */
        public static final int menu_secret = 2131427926;
        public static final int teacherNameText = 2131427798;
        public static final int action_context_bar = 2131427375;
        public static final int bottomSperationLine = 2131427793;
        /**
         * weibo (2131427882), weiwinCircle (2131427883) and shareClassAlbums (2131427884) take
         * three consecutive values just above customPanel (2131427881).
         */
        public static final int weibo = 2131427882;
        public static final int sendToMotherBtn = 2131427482;
        public static final int loading = 2131427743;
        public static final int progress = 2131427910;
        public static final int progress_horizontal = 2131427334;
        public static final int imageDGridview = 2131427644;
        public static final int uploadtaskList = 2131427626;
        public static final int fatherLayout = 2131427471;
        public static final int num = 2131427754;
        public static final int tv_visitor = 2131427647;
        public static final int groupname_text = 2131427726;
        public static final int menuName = 2131427820;
        public static final int progressBar1 = 2131427684;
        public static final int motherNameText = 2131427476;
        public static final int rightBtn = 2131427873;
        public static final int chatNameText = 2131427781;
        public static final int like_number = 2131427779;
        /**
         * rl_visitlast (2131427645) is in the unbroken run from ll_head (2131427639) to
         * commentcountText (2131427654), which also holds datetimeText, heightText, weightText,
         * contentText, the visitor grid and text, likeText, reviewText and the count texts.
         */
        public static final int rl_visitlast = 2131427645;
        public static final int contentText = 2131427643;
        public static final int name_text = 2131427681;
        public static final int ifRoom = 2131427358;
        public static final int thumbImageView = 2131427761;
        public static final int contentTextView = 2131427584;
        public static final int groupname_layout = 2131427628;
        public static final int sendBto = 2131427829;
        public static final int gridview = 2131427331;
        public static final int playModeText = 2131427467;
        public static final int menu_share = 2131427925;
        public static final int fileLayout = 2131427668;
        public static final int likeCountText = 2131427722;
        public static final int indicator = 2131427745;
        public static final int spearteLine = 2131427784;
        public static final int gv_visitor = 2131427646;
        public static final int rl_listview_more_item = 2131427806;
        public static final int removeBtn = 2131427809;
        /**
         * phoneEditText (2131427623) opens a run of twelve consecutive values ending at
         * web_agreement (2131427634), taking in authCodeEditText, submitBtn, uploadtaskList,
         * groupname_layout, userNameText, sendMsgBtn, call_phone and send_msg.
         */
        public static final int phoneEditText = 2131427623;
        public static final int meunLayout = 2131427462;
        public static final int tagNameText = 2131427723;
        public static final int loveLayout = 2131427721;
        public static final int collapseActionView = 2131427357;

	/**
	 * This block mixes values from distant ranges, for example vp_contains at 2131427460 inside
	 * the chat run and voice_rcd_hint_loading at 2131427923 near the top of the range.
	 */
	public static final int vp_contains = 2131427460;
	public static final int oneImageView = 2131427732;
	public static final int twoImageView = 2131427733;
	public static final int threeLayout = 2131427738;
	public static final int fourImageView = 2131427735;
	public static final int fiveImageView = 2131427736;
	public static final int sixImageView = 2131427737;
	public static final int servenImageView = 2131427739;
	public static final int nightImageView = 2131427741;
	public static final int firstImageView = 2131427477;
	public static final int secondImageView = 2131427478;
	public static final int excessive_imager = 2131427826;
	public static final int excessive_layout = 2131427827;
	public static final int voice_rcd_hint_loading = 2131427923;
	public static final int chatMenugridview = 2131427463;

	public static final int delete_textview = 2131427683;
	public static final int hint_textview = 2131427448;
	/**
	 * imageview (2131427821) and imageView (2131427752) differ only in letter case yet are
	 * separate constants, as are likecountText (2131427653) and likeCountText (2131427722); Java
	 * names are case-sensitive, so a reference with the wrong case silently reads the other id.
	 */
	public static final int imageview = 2131427821;
	public static final int name_et = 2131427516;
	public static final int phone_et = 2131427517;
	public static final int getAuthcodeBtn = 2131427521;
	public static final int authCodeEditText = 2131427624;
	public static final int submitBtn = 2131427625;
	public static final int call_phone = 2131427631;
	public static final int memberName = 2131427661;
	/**
	 * msgText (2131427664) is in the unbroken run from msgTime (2131427659) to titleText
	 * (2131427685), which covers the chat head, bubble, message, attached-file and send-progress
	 * names before bto1, bto2, cancel, head_img, name_text, listview and progressBar1.
	 */
	public static final int msgText = 2131427664;
	public static final int fileRreview = 2131427669;
	public static final int fileAtt = 2131427670;
	public static final int filenameText = 2131427671;
	public static final int filesizeText = 2131427672;
	public static final int loadprogress = 2131427674;
	public static final int del_re = 2131427921;

	public static final int sc_img1 = 2131427922;

	public static final int menuIcon = 2131427819;
	/**
	 * notiText1 (2131427822) is in the run from menuIcon (2131427819) to sendBto (2131427829),
	 * between notiDate, notiText2, gridImageView, the two excessive_ ids and cancelBto.
	 */
	public static final int notiText1 = 2131427822;

	public static final int commenListView = 2131427502;
	public static final int commentcountText = 2131427654;
	public static final int likecountText = 2131427653;
	public static final int spertLine = 2131427649;
	public static final int icon = 2131427388;

	/**
	 * itemBackground (2131427724) is in the unbroken run from showImageView (2131427720) up to
	 * nightImageView (2131427741), between loveLayout, likeCountText and tagNameText below and
	 * avatarImage, groupname_text, msg_set_layout and group_msg_text above.
	 */
	public static final int itemBackground = 2131427724;

	/**
	 * From here to withText the fields are listed in character-code order of their names, which is
	 * why the capitalised FaceRelativeLayout comes first; their values follow no such order.
	 */
	public static final int FaceRelativeLayout = 2131427451;
	public static final int action_bar_activity_content = 2131427328;
	public static final int action_bar_overlay_layout = 2131427377;
	public static final int action_bar_root = 2131427372;
	public static final int action_bar_subtitle = 2131427381;
	public static final int action_bar_title = 2131427380;
	public static final int action_menu_divider = 2131427329;
	public static final int action_menu_presenter = 2131427330;
	public static final int action_mode_close_button = 2131427382;
	public static final int action_settings = 2131427927;
	public static final int activity_chooser_view_content = 2131427383;
	public static final int always = 2131427356;
	public static final int articleListview = 2131427425;
	public static final int articleWebview = 2131427423;
	public static final int attText = 2131427667;
	public static final int backTitle = 2131427869;
	public static final int beginning = 2131427352;
	public static final int botton_layouts = 2131427580;
	public static final int bto1 = 2131427677;
	public static final int bto2 = 2131427678;
	public static final int call_button = 2131427483;
	public static final int call_mother_button = 2131427484;
	public static final int childAvatarImageView = 2131427469;
	public static final int childInfoText = 2131427651;
	public static final int childLayout = 2131427468;
	public static final int childNameText = 2131427470;
	public static final int commonListview = 2131427504;
	public static final int containLayout = 2131427730;
	public static final int contentPanel = 2131427879;
	public static final int customPanel = 2131427881;
	public static final int default_activity_button = 2131427386;
	public static final int discoveryListView = 2131427702;
	public static final int divid_image = 2131427420;
	public static final int expanded_menu = 2131427390;
	public static final int fileStatusText = 2131427673;
	public static final int firstLayout = 2131427731;
	public static final int gridImageView = 2131427825;
	public static final int group_msg_text = 2131427728;
	public static final int heightText = 2131427641;
	public static final int iconImageView = 2131427780;
	public static final int imageView = 2131427752;
	public static final int imageView1 = 2131427407;
	public static final int imageView2 = 2131427506;
	public static final int input_et = 2131427422;
	public static final int itemText = 2131427687;
	public static final int iv_image = 2131427461;
	public static final int likeText = 2131427648;
	public static final int linearlayout = 2131427447;
	public static final int memberListview = 2131427532;
	public static final int menuNameTextView = 2131427792;
	public static final int menu_delete = 2131427929;
	public static final int menu_public = 2131427928;
	public static final int messageList = 2131427691;
	public static final int middle = 2131427354;
	public static final int moreFounction = 2131427454;
	public static final int motherAvatarImageView = 2131427475;
	public static final int msgImageview = 2131427666;
	public static final int msgLayout = 2131427663;
	public static final int none = 2131427355;
	public static final int notiText2 = 2131427824;
	public static final int noticeEmptyText = 2131427692;
	public static final int onlyOneImageView = 2131427729;
	public static final int parentPanel = 2131427874;
	public static final int playModeLayout = 2131427465;
	public static final int praise_tips = 2131427421;
	public static final int progressText = 2131427911;
	public static final int promoter_frame = 2131427891;
	public static final int radio = 2131427393;
	public static final int recordAudioBtn = 2131427455;
	public static final int review_tips = 2131427419;
	public static final int rl_common = 2131427505;
	public static final int rl_input = 2131427452;
	public static final int search_badge = 2131427396;
	public static final int search_bar = 2131427395;
	public static final int search_button = 2131427397;
	public static final int search_close_btn = 2131427402;
	public static final int search_edit_frame = 2131427398;
	public static final int search_go_btn = 2131427404;
	public static final int search_mag_icon = 2131427399;
	public static final int search_plate = 2131427400;
	public static final int search_voice_btn = 2131427405;
	public static final int secondLayout = 2131427734;
	public static final int sendBtn = 2131427458;
	public static final int sendItem = 2131427930;
	public static final int sendToFatherBtn = 2131427481;
	public static final int showHome = 2131427349;
	public static final int showImageView = 2131427720;
	public static final int spearteLineShort = 2131427783;
	public static final int startButton = 2131427796;
	public static final int tabMode = 2131427345;
	public static final int tag_check = 2131427887;
	public static final int tag_name = 2131427888;
	public static final int themeImageView = 2131427627;
	public static final int threeImageView = 2131427479;
	public static final int titleDivider = 2131427878;
	public static final int titleText = 2131427685;
	public static final int top_action_bar = 2131427378;
	public static final int tv_listview_more = 2131427811;
	/**
	 * The umeng_ names take every value from 2131427894 to 2131427909, sixteen in all, yet their
	 * name order differs from their numeric order: umeng_common_notification is 2131427898 while
	 * umeng_common_notification_controller is 2131427895.
	 */
	public static final int umeng_common_icon_view = 2131427894;
	public static final int umeng_common_notification = 2131427898;
	public static final int umeng_common_notification_controller = 2131427895;
	public static final int umeng_common_progress_bar = 2131427901;
	public static final int umeng_common_progress_text = 2131427900;
	public static final int umeng_common_rich_notification_cancel = 2131427897;
	public static final int umeng_common_rich_notification_continue = 2131427896;
	public static final int umeng_common_title = 2131427899;
	public static final int umeng_update_content = 2131427905;
	public static final int umeng_update_frame = 2131427902;
	public static final int umeng_update_id_cancel = 2131427908;
	public static final int umeng_update_id_check = 2131427906;
	public static final int umeng_update_id_close = 2131427904;
	public static final int umeng_update_id_ignore = 2131427909;
	public static final int umeng_update_id_ok = 2131427907;
	public static final int umeng_update_wifi_indicator = 2131427903;
	public static final int up = 2131427379;
	public static final int voice_rcd_hint_tooshort = 2131427924;
	public static final int volume = 2131427918;
	public static final int web_agreement = 2131427634;
	public static final int web_view = 2131427585;
	public static final int weightText = 2131427642;
	public static final int weiwinCircle = 2131427883;
	public static final int weixin = 2131427749;
	/**
	 * withText ends the listing but not the range: at 2131427360 it sits near the bottom, and the
	 * highest id is sendItem at 2131427930.
	 */
	public static final int withText = 2131427360;
}
