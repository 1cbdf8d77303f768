/*
 * Holds integer identifiers for view elements as public static final int fields of one final class
 * with no methods, so other code can name an element by symbol instead of by number. Each field is
 * a compile-time constant, and javac copies its value into every class that reads it. Such a class
 * keeps the old number until it is recompiled, even if a value here changes. The fields share no
 * mutable state and need no call order. Their order in the source has no bearing on their values:
 * names run roughly alphabetically, while the numbers follow a separate order.
 */
package com.brirevan.parent;

/**
 * Because '$' is a legal identifier character, this is a top-level class whose simple name is
 * R$id, and source reaches its fields as R$id.name. Writing R.id.name would instead refer to a
 * member type id of some class R, which is a different declaration. Marking the class final blocks
 * subclassing. No constructor is written, so the compiler still supplies a public no-argument one,
 * and an instance could be created even though it would hold no instance state.
 */
public final class R$id {
	/**
	 * LoginTitle and FaceRelativeLayout sit above the alphabetical run that starts with
	 * actionBarTitle. Lookups go by name, so moving these lines changes nothing. In value order,
	 * LoginTitle's 2131427870 falls between backTitle (2131427869) and actionBarTitle
	 * (2131427871). Those neighbours, together with leftBtn, rigthText and rightBtn, fill every
	 * number from 2131427868 to 2131427873.
	 */
	public static final int LoginTitle=2131427870;
	/**
	 * The value 2131427451 falls between bottomLayout (2131427450) and rl_input (2131427452). The
	 * leading capital is only a naming difference and has no effect on how the constant is used.
	 */
	public static final int FaceRelativeLayout=2131427451;
    /**
     * actionBarTitle (2131427871) and action_bar_title (2131427380) are two separate constants
     * whose names differ only in case and underscores. Code that picks the wrong one still
     * compiles, because both are plain ints, but it names a different element.
     */
    public static final int actionBarTitle=2131427871;
    /**
     * Eleven constants occupy every value from 2131427372 to 2131427382: action_bar_root,
     * action_bar_container, action_bar, action_context_bar, split_action_bar,
     * action_bar_overlay_layout, top_action_bar, up, action_bar_title, action_bar_subtitle and
     * action_mode_close_button. Their alphabetical placement scatters them, but the numbers form
     * one unbroken block.
     */
    public static final int action_bar=2131427374;
    /**
     * Each of these fields is a constant variable, so it can serve as a case label in a switch on
     * an int. If two labels in one switch held the same number, compilation would fail. A switch
     * that lists several of these ids therefore also confirms at compile time that those
     * particular values differ.
     */
    public static final int action_bar_activity_content=2131427328;
    public static final int action_bar_container=2131427373;
    public static final int action_bar_overlay_layout=2131427377;
    public static final int action_bar_root=2131427372;
    public static final int action_bar_subtitle=2131427381;
    public static final int action_bar_title=2131427380;
    public static final int action_context_bar=2131427375;
    /**
     * action_menu_divider (2131427329) and action_menu_presenter (2131427330) come right after
     * action_bar_activity_content (2131427328). gridview (2131427331) and home (2131427332)
     * continue the same run of adjacent numbers.
     */
    public static final int action_menu_divider=2131427329;
    public static final int action_menu_presenter=2131427330;
    public static final int action_mode_close_button=2131427382;
    /**
     * action_settings holds 2131427927. It sits among menu_share (2131427925), menu_secret
     * (2131427926), menu_public (2131427928), menu_delete (2131427929) and sendItem (2131427930),
     * which together cover 2131427925 to 2131427930.
     */
    public static final int action_settings=2131427927;
    public static final int activity_chooser_view_content=2131427383;
    public static final int ad_image=2131427890;
    public static final int addByInviteCodeBtn=2131427500;
    public static final int addChildBtn=2131427499;
    public static final int add_father=2131427494;
    public static final int add_mather=2131427497;
    public static final int add_tips=2131427818;
    public static final int address=2131427602;
    public static final int albumsGridview=2131427586;
    public static final int alertTextView=2131427700;
    public static final int alertTitle=2131427877;
    /**
     * always is one of a run of short lowercase names holding every value from 2131427343
     * (listMode) to 2131427371 (dropdown). The run includes beginning, end, middle, none, always,
     * never, ifRoom, withText, both, disabled, manualOnly, flip, rotate and dialog. Any of them
     * can be confused with a word used elsewhere in the code, so reference them by the exact
     * field.
     */
    public static final int always=2131427356;
    public static final int applyBtn=2131427597;
    public static final int applyvisite=2131427596;
    public static final int articleListview=2131427425;
    public static final int articleWebview=2131427423;
    public static final int attText=2131427667;
    public static final int audioBtn=2131427457;
    public static final int authCode=2131427520;
    public static final int authCodeEditText=2131427624;
    public static final int avatarImage=2131427725;
    public static final int avatarImageView=2131427581;
    public static final int avator_layout=2131427816;
    public static final int back=2131427831;
    public static final int backTitle=2131427869;
    public static final int back_et=2131427515;
    public static final int beginning=2131427352;
    public static final int birthday_tips=2131427488;
    public static final int body=2131427613;
    public static final int both=2131427361;
    public static final int bottomImageView=2131427554;
    public static final int bottomLayout=2131427450;
    public static final int bottomSperationLine=2131427793;
    public static final int bottom_layout=2131427832;
    public static final int bottom_layouts=2131427418;
    public static final int botton_layouts=2131427580;
    public static final int btn_face=2131427453;
    public static final int btn_login=2131427637;
    public static final int btn_register=2131427638;
    public static final int btn_send=2131427415;
    /**
     * bto1 (2131427677) and bto2 (2131427678) are followed directly by cancel (2131427679). That
     * cancel is distinct from cancelBto (2131427828) and showallphoto_cancel (2131427857), so each
     * cancel id refers to its own element.
     */
    public static final int bto1=2131427677;
    public static final int bto2=2131427678;
    public static final int bubbleLayout=2131427662;
    public static final int cacheLayout=2131427525;
    public static final int cacheSizeText=2131427526;
    public static final int call_button=2131427483;
    public static final int call_mother_button=2131427484;
    public static final int call_phone=2131427631;
    public static final int cancel=2131427679;
    public static final int cancelBto=2131427828;
    public static final int changepasswordBtn=2131427446;
    public static final int chatHeadImage=2131427660;
    public static final int chatListview=2131427449;
    public static final int chatMenugridview=2131427463;
    public static final int chatNameText=2131427781;
    public static final int chatTimeText=2131427782;
    public static final int chat_msg_imger=2131427747;
    public static final int checkbox=2131427391;
    public static final int childAvatarImageView=2131427469;
    public static final int childInfoText=2131427651;
    public static final int childLayout=2131427468;
    public static final int childNameText=2131427470;
    public static final int child_avator=2131427485;
    public static final int child_birthday=2131427489;
    public static final int child_listview=2131427498;
    public static final int child_name=2131427487;
    public static final int child_sex=2131427491;
    public static final int childbirthdate=2131427567;
    public static final int childname=2131427533;
    /**
     * Two sets of similar names exist here. The first is childsex (2131427510), childsexMale
     * (2131427511) and childsexrFemale (2131427512). The second, further on, is radioGroup1
     * (2131427569), childsex_male (2131427570) and childsex_femal (2131427571). The names differ
     * only in case, underscores and a letter, so choosing between them requires checking the
     * spelling against the layout actually in use.
     */
    public static final int childsex=2131427510;
    public static final int childsexMale=2131427511;
    public static final int childsex_femal=2131427571;
    public static final int childsex_male=2131427570;
    public static final int childsexrFemale=2131427512;
    public static final int choose_back=2131427847;
    public static final int choosedbt=2131427853;
    public static final int classAlbumsList=2131427501;
    public static final int classCicleImageView=2131427559;
    public static final int classCircleListView=2131427698;
    public static final int classListview=2131427591;
    public static final int classMemberListview=2131427503;
    public static final int classNameText=2131427786;
    public static final int clockImageView=2131427765;
    public static final int collapseActionView=2131427357;
    public static final int comContentText=2131427789;
    public static final int commDateText=2131427788;
    public static final int commNameText=2131427787;
    public static final int commenListView=2131427502;
    public static final int comment_number=2131427778;
    public static final int commentcountText=2131427654;
    public static final int commonListview=2131427504;
    public static final int containLayout=2131427730;
    public static final int content=2131427427;
    public static final int contentPanel=2131427879;
    public static final int contentText=2131427643;
    public static final int contentTextView=2131427584;
    public static final int content_list=2131427889;
    public static final int contextText=2131427771;
    public static final int createtime=2131427600;
    public static final int customPanel=2131427881;
    public static final int dateTextView=2131427583;
    public static final int datetimeText=2131427640;
    public static final int default_activity_button=2131427386;
    public static final int del_re=2131427921;
    public static final int delete_textview=2131427683;
    public static final int dialog=2131427370;
    public static final int disableHome=2131427346;
    public static final int disabled=2131427362;
    public static final int discoveryListView=2131427702;
    public static final int divid_image=2131427420;
    public static final int dropdown=2131427371;
    public static final int edit_query=2131427394;
    public static final int eightImageView=2131427740;
    public static final int emptyImageView=2131427657;
    public static final int empty_View=2131427656;
    public static final int end=2131427353;
    public static final int enterEditText=2131427456;
    public static final int et_child_name=2131427508;
    public static final int et_comment=2131427414;
    public static final int excessive_imager=2131427826;
    public static final int excessive_layout=2131427827;
    public static final int expand_activities_button=2131427384;
    public static final int expanded_menu=2131427390;
    /**
     * fatherAvatarImageView is part of a nine-value block, 2131427468 to 2131427476. It runs
     * childLayout, childAvatarImageView, childNameText, fatherLayout, fatherAvatarImageView,
     * fatherNameText, motherLayout, motherAvatarImageView and motherNameText, one layout then its
     * image and name for each person. Separate ids such as father_image (2131427493) and
     * mother_image (2131427496) are not part of that block.
     */
    public static final int fatherAvatarImageView=2131427472;
    public static final int fatherLayout=2131427471;
    public static final int fatherNameText=2131427473;
    public static final int father_image=2131427493;
    public static final int father_layout=2131427492;
    public static final int file=2131427844;
    public static final int fileAtt=2131427670;
    public static final int fileGridView=2131427842;
    public static final int fileLayout=2131427668;
    public static final int fileRreview=2131427669;
    public static final int fileStatusText=2131427673;
    public static final int file_back=2131427845;
    public static final int file_image=2131427846;
    public static final int filenameText=2131427671;
    public static final int filenum=2131427848;
    public static final int filesizeText=2131427672;
    public static final int firstImageView=2131427477;
    public static final int firstLayout=2131427731;
    public static final int fiveImageView=2131427736;
    public static final int fl_inner=2131427863;
    public static final int flip=2131427368;
    public static final int flow_attainment=2131427429;
    public static final int flow_layout=2131427428;
    public static final int forgetPWDBtn=2131427552;
    public static final int fourImageView=2131427735;
    public static final int gallery01=2131427840;
    public static final int gallery_back=2131427837;
    public static final int gallery_del=2131427838;
    public static final int getAuthcodeBtn=2131427521;
    public static final int gridImageView=2131427825;
    /**
     * gridview holds 2131427331. It is unrelated to fileGridView, imageGridView, myGrid and the
     * other grid-named fields, each of which carries its own number.
     */
    public static final int gridview=2131427331;
    public static final int group_msg_text=2131427728;
    public static final int groupname_layout=2131427628;
    public static final int groupname_text=2131427726;
    public static final int gv_babyshow_click=2131427688;
    public static final int gv_babyshow_start=2131427689;
    public static final int gv_grow_click=2131427535;
    public static final int gv_visitor=2131427646;
    public static final int head_img=2131427680;
    public static final int headerTitle=2131427841;
    public static final int headview=2131427830;
    public static final int height=2131427430;
    public static final int heightText=2131427641;
    public static final int heightTextView=2131427768;
    public static final int hint_textview=2131427448;
    public static final int hinttv=2131427676;
    public static final int home=2131427332;
    public static final int homeAsUp=2131427347;
    public static final int icon=2131427388;
    public static final int iconImageView=2131427780;
    public static final int id_clipImageLayout=2131427507;
    public static final int ifRoom=2131427358;
    /**
     * image (2131427385), imageView (2131427752), imageview (2131427821) and image_view
     * (2131427850) are four distinct ids. Their names differ only in case and separators, so a
     * lookup that uses the wrong one still compiles.
     */
    public static final int image=2131427385;
    public static final int imageDGridview=2131427644;
    public static final int imageGridView=2131427772;
    public static final int imageView=2131427752;
    /**
     * The numbered image fields are not consecutive in value. imageView1 is 2131427407, imageView2
     * is 2131427506, imageView5 is 2131427536, imageView7 is 2131427539 and imageView8 is
     * 2131427541. Their numeric suffixes therefore say nothing about their ids.
     */
    public static final int imageView1=2131427407;
    public static final int imageView2=2131427506;
    public static final int imageView5=2131427536;
    public static final int imageView7=2131427539;
    public static final int imageView8=2131427541;
    public static final int image_view=2131427850;
    public static final int imageview=2131427821;
    public static final int img1=2131427920;
    public static final int indicator=2131427745;
    public static final int info=2131427753;
    public static final int input_et=2131427422;
    public static final int introduce=2131427592;
    public static final int invite_button=2131427548;
    public static final int invitedBtn=2131427544;
    public static final int invitedPhone=2131427543;
    public static final int itemBackground=2131427724;
    public static final int itemText=2131427687;
    public static final int item_grida_image=2131427760;
    public static final int item_iv_face=2131427751;
    public static final int item_popupwindows_Photo=2131427758;
    public static final int item_popupwindows_camera=2131427757;
    public static final int item_popupwindows_cancel=2131427759;
    public static final int iv=2131427576;
    public static final int iv_babyshow_item=2131427718;
    public static final int iv_child_head=2131427563;
    public static final int iv_fragment_main_headportrait=2131427706;
    public static final int iv_fragment_main_like=2131427708;
    public static final int iv_fragment_main_title=2131427703;
    public static final int iv_fragment_subject=2131427716;
    public static final int iv_grid_item=2131427746;
    public static final int iv_head_photo=2131427615;
    public static final int iv_image=2131427461;
    public static final int iv_listview_class_circle=2131427800;
    public static final int iv_listview_find=2131427804;
    public static final int iv_listview_more=2131427808;
    public static final int iv_public_close=2131427434;
    public static final int iv_public_open=2131427435;
    public static final int iv_spacing=2131427714;
    public static final int iv_visitor_head=2131427812;
    public static final int key=2131427607;
    public static final int leftBtn=2131427868;
    public static final int likeCountText=2131427722;
    public static final int likeText=2131427648;
    public static final int likeTextView=2131427776;
    public static final int like_number=2131427779;
    public static final int likecountText=2131427653;
    public static final int linearLayout1=2131427719;
    public static final int linearlayout=2131427447;
    public static final int listMode=2131427343;
    /**
     * listView (2131427693), listview (2131427682) and list_view (2131427686) are three separate
     * constants. list_item (2131427387) is a fourth. Each names a different element.
     */
    public static final int listView=2131427693;
    public static final int list_item=2131427387;
    public static final int list_view=2131427686;
    public static final int listview=2131427682;
    /**
     * ll1 (2131427439), ll3 (2131427442) and ll4 (2131427444) are close together, between rl1
     * (2131427438) and changepasswordBtn (2131427446). ll2 (2131427519), however, lies far away,
     * beside authCode (2131427520).
     */
    public static final int ll1=2131427439;
    public static final int ll2=2131427519;
    public static final int ll3=2131427442;
    public static final int ll4=2131427444;
    public static final int ll_address=2131427601;
    public static final int ll_botton=2131427556;
    public static final int ll_camera_public=2131427436;
    public static final int ll_comment=2131427413;
    public static final int ll_facechoose=2131427459;
    public static final int ll_guide=2131427636;
    public static final int ll_head=2131427639;
    public static final int ll_name=2131427565;
    public static final int ll_notice=2131427575;
    public static final int ll_phone=2131427603;
    public static final int ll_popup=2131427756;
    public static final int ll_time=2131427566;
    public static final int ll_title=2131427408;
    public static final int ll_website=2131427605;
    public static final int lldvice=2131427441;
    public static final int loading=2131427743;
    public static final int loadingLay=2131427715;
    public static final int loadprogress=2131427674;
    public static final int loginBtn=2131427551;
    public static final int loveLayout=2131427721;
    public static final int lv_babyshow_subject=2131427690;
    public static final int lv_lcass_circle=2131427799;
    public static final int lv_user_center=2131427717;
    public static final int lv_visitor=2131427587;
    public static final int mRadioGroup=2131427695;
    public static final int main_layout=2131427406;
    public static final int manualOnly=2131427363;
    public static final int mather_layout=2131427495;
    public static final int memberListview=2131427532;
    public static final int memberName=2131427661;
    public static final int member_avator=2131427817;
    public static final int menuIcon=2131427819;
    public static final int menuIcomImageView=2131427791;
    public static final int menuName=2131427820;
    public static final int menuNameTextView=2131427792;
    /**
     * menu_delete (2131427929) belongs to the block of adjacent values from 2131427925 to
     * 2131427930, along with menu_share, menu_secret, action_settings, menu_public and sendItem.
     */
    public static final int menu_delete=2131427929;
    public static final int menu_public=2131427928;
    public static final int menu_secret=2131427926;
    public static final int menu_share=2131427925;
    public static final int message=2131427880;
    public static final int messageList=2131427691;
    public static final int meunLayout=2131427462;
    public static final int middle=2131427354;
    public static final int min_image=2131427742;
    public static final int min_school=2131427697;
    public static final int moreBtn=2131427599;
    public static final int moreFounction=2131427454;
    public static final int moreImageView=2131427480;
    public static final int motherAvatarImageView=2131427475;
    public static final int motherLayout=2131427474;
    public static final int motherNameText=2131427476;
    public static final int mother_image=2131427496;
    /**
     * msg1 (2131427609) and msg2 (2131427610) are adjacent. Neither is related to msgText,
     * msgLayout or msgImageview, which lie in the 2131427663 to 2131427666 range.
     */
    public static final int msg1=2131427609;
    public static final int msg2=2131427610;
    public static final int msgImageview=2131427666;
    public static final int msgLayout=2131427663;
    public static final int msgText=2131427664;
    public static final int msgTime=2131427659;
    public static final int msg_set_layout=2131427727;
    public static final int myGrid=2131427835;
    public static final int myText=2131427836;
    public static final int name=2131427849;
    public static final int nameTextView=2131427582;
    public static final int name_et=2131427516;
    public static final int name_text=2131427681;
    public static final int name_tips=2131427486;
    public static final int never=2131427359;
    /**
     * The password ids interleave with the ll fields. In order they are oldpassword 2131427440,
     * lldvice 2131427441, ll3 2131427442, newpassword 2131427443, ll4 2131427444, newpassword2
     * 2131427445 and changepasswordBtn 2131427446.
     */
    public static final int newpassword=2131427443;
    public static final int newpassword2=2131427445;
    public static final int nextBtn=2131427514;
    public static final int nightImageView=2131427741;
    public static final int noScrollgridview=2131427424;
    public static final int no_picture_confirm=2131427843;
    public static final int none=2131427355;
    public static final int normal=2131427344;
    public static final int notiDate=2131427823;
    public static final int notiText1=2131427822;
    public static final int notiText2=2131427824;
    public static final int noticeEmptyText=2131427692;
    public static final int num=2131427754;
    public static final int ok_button=2131427834;
    public static final int oldpassword=2131427440;
    public static final int oldyearTextView=2131427766;
    /**
     * oneImageView (2131427732) sits in the block from onlyOneImageView (2131427729) to
     * nightImageView (2131427741). That block also holds containLayout, firstLayout, secondLayout
     * and threeLayout mixed in with the numbered image ids.
     */
    public static final int oneImageView=2131427732;
    public static final int onlyOneImageView=2131427729;
    public static final int openImageView=2131427773;
    public static final int openLayout=2131427433;
    public static final int pager=2131427744;
    public static final int parent=2131427755;
    public static final int parentPanel=2131427874;
    public static final int password=2131427522;
    public static final int passwordEditText=2131427550;
    public static final int phone=2131427518;
    public static final int phoneEditText=2131427623;
    public static final int phoneLayout=2131427619;
    public static final int phone_et=2131427517;
    public static final int phone_input=2131427546;
    public static final int photoCountText=2131427785;
    public static final int playImageView=2131427770;
    public static final int playModeIcon=2131427466;
    public static final int playModeLayout=2131427465;
    public static final int playModeText=2131427467;
    public static final int postpasswordBtn=2131427523;
    public static final int praise_tips=2131427421;
    public static final int preLayout=2131427665;
    public static final int preview=2131427833;
    public static final int progress=2131427910;
    public static final int progressBar1=2131427684;
    public static final int progressText=2131427911;
    public static final int progress_circular=2131427333;
    public static final int progress_frame=2131427892;
    public static final int progress_horizontal=2131427334;
    public static final int promoter_frame=2131427891;
    public static final int pubFromTextView=2131427774;
    public static final int pubTimeTextView=2131427767;
    /**
     * pullDownFromTop, pullFromEnd, pullFromStart and pullUpFromBottom take 2131427364 to
     * 2131427367. The pull_to_refresh_ ids are a separate group: image, progress, text and
     * sub_text take 2131427864 to 2131427867, directly after fl_inner (2131427863).
     */
    public static final int pullDownFromTop=2131427364;
    public static final int pullFromEnd=2131427365;
    public static final int pullFromStart=2131427366;
    public static final int pullUpFromBottom=2131427367;
    public static final int pull_to_refresh_image=2131427864;
    public static final int pull_to_refresh_progress=2131427865;
    public static final int pull_to_refresh_sub_text=2131427867;
    public static final int pull_to_refresh_text=2131427866;
    public static final int quickCameraBtn=2131427560;
    /**
     * radio (2131427393) lies in the run from activity_chooser_view_content (2131427383) to
     * edit_query (2131427394). That run includes image, icon, title, checkbox and shortcut, and
     * each of those short names is unrelated to the longer, similarly named fields.
     */
    public static final int radio=2131427393;
    public static final int radioGroup1=2131427569;
    public static final int rcChat_popup=2131427464;
    public static final int recordAudioBtn=2131427455;
    public static final int record_tips=2131427915;
    public static final int registerBtn=2131427588;
    public static final int relation_text=2131427547;
    public static final int relativeLayout1=2131427411;
    public static final int removeBtn=2131427809;
    public static final int resigterBtn=2131427553;
    public static final int reviewListView=2131427412;
    public static final int reviewText=2131427650;
    public static final int review_tips=2131427419;
    public static final int revocateBtn=2131427701;
    public static final int rightBtn=2131427873;
    public static final int rigthText=2131427872;
    public static final int rl1=2131427438;
    public static final int rl_about_we=2131427528;
    public static final int rl_alter_name=2131427616;
    public static final int rl_alter_password=2131427620;
    public static final int rl_common=2131427505;
    public static final int rl_fragment_main_like=2131427707;
    public static final int rl_fragment_main_name=2131427704;
    public static final int rl_growcamera_back=2131427574;
    public static final int rl_growcamera_title=2131427573;
    public static final int rl_head_photo=2131427614;
    public static final int rl_input=2131427452;
    public static final int rl_listview_find_item=2131427803;
    public static final int rl_listview_more_item=2131427806;
    public static final int rl_mychild=2131427621;
    public static final int rl_myfamily=2131427622;
    public static final int rl_quit=2131427531;
    public static final int rl_seek_more=2131427598;
    public static final int rl_share=2131427529;
    public static final int rl_visitlast=2131427645;
    public static final int roleLayout=2131427617;
    public static final int root_layout=2131427579;
    public static final int rotate=2131427369;
    public static final int saveBtn=2131427572;
    public static final int sc_img1=2131427922;
    public static final int schoolListView=2131427611;
    public static final int schoolNameTextView=2131427794;
    public static final int scoreTextView=2131427797;
    public static final int scrollview=2131427335;
    public static final int searchBtn=2131427608;
    /**
     * The eleven ids from search_bar (2131427395) to search_voice_btn (2131427405) form one
     * unbroken block. submit_area (2131427403) is part of it even though its name lacks the
     * search_ prefix. searchBtn (2131427608) is outside it.
     */
    public static final int search_badge=2131427396;
    public static final int search_bar=2131427395;
    public static final int search_button=2131427397;
    public static final int search_close_btn=2131427402;
    public static final int search_edit_frame=2131427398;
    public static final int search_go_btn=2131427404;
    public static final int search_mag_icon=2131427399;
    public static final int search_plate=2131427400;
    public static final int search_src_text=2131427401;
    public static final int search_voice_btn=2131427405;
    public static final int secondImageView=2131427478;
    public static final int secondLayout=2131427734;
    public static final int sectionNameText=2131427810;
    public static final int selectImage=2131427762;
    public static final int sendBtn=2131427458;
    public static final int sendBto=2131427829;
    public static final int sendItem=2131427930;
    public static final int sendMsgBtn=2131427630;
    public static final int sendProgressBar=2131427675;
    public static final int sendToFatherBtn=2131427481;
    public static final int sendToMotherBtn=2131427482;
    public static final int send_button=2131427839;
    public static final int send_msg=2131427633;
    public static final int servenImageView=2131427739;
    public static final int sex_tips=2131427490;
    public static final int shareClassAlbums=2131427884;
    public static final int shareTextView=2131427775;
    public static final int shortcut=2131427392;
    public static final int showCustom=2131427348;
    public static final int showHome=2131427349;
    public static final int showImageView=2131427720;
    public static final int showTitle=2131427350;
    /**
     * The nine showallphoto_ ids cover every value from 2131427854 to 2131427862. In value order
     * they are headview, back, headtitle, cancel, bottom_layout, preview, ok_button, myGrid and
     * progressbar, which differs from their alphabetical order here.
     */
    public static final int showallphoto_back=2131427855;
    public static final int showallphoto_bottom_layout=2131427858;
    public static final int showallphoto_cancel=2131427857;
    public static final int showallphoto_headtitle=2131427856;
    public static final int showallphoto_headview=2131427854;
    public static final int showallphoto_myGrid=2131427861;
    public static final int showallphoto_ok_button=2131427860;
    public static final int showallphoto_preview=2131427859;
    public static final int showallphoto_progressbar=2131427862;
    public static final int sixImageView=2131427737;
    public static final int skipBtn=2131427545;
    public static final int smoll_imger=2131427748;
    public static final int sms=2131427750;
    public static final int soicalLayout=2131427777;
    public static final int sp_camera_public=2131427437;
    public static final int sp_create_id=2131427513;
    public static final int spearteLine=2131427784;
    public static final int spearteLineShort=2131427783;
    public static final int spertLine=2131427649;
    public static final int split_action_bar=2131427376;
    public static final int startButton=2131427796;
    public static final int statusTextView=2131427795;
    public static final int status_msg=2131427893;
    public static final int submitBtn=2131427625;
    public static final int submit_area=2131427403;
    public static final int suspend_button=2131427694;
    /**
     * tabClassCircle (2131427558) is one of the tab ids running from tabGrowingUp (2131427557) to
     * tabUserCenter (2131427562). classCicleImageView (2131427559) and quickCameraBtn (2131427560)
     * sit between the tabs in value.
     */
    public static final int tabClassCircle=2131427558;
    public static final int tabDiscovery=2131427561;
    public static final int tabGrowingUp=2131427557;
    public static final int tabMode=2131427345;
    public static final int tabUserCenter=2131427562;
    public static final int tagNameText=2131427723;
    public static final int tag_check=2131427887;
    public static final int tag_name=2131427888;
    public static final int tagid=2131427886;
    public static final int teacher=2131427593;
    public static final int teacherNameText=2131427798;
    public static final int tese=2131427594;
    /**
     * textView1 is 2131427542, textView2 is 2131427409, textView3 is 2131427410, textView4 is
     * 2131427534 and textView5 is 2131427537. Only 2 and 3 are adjacent, so the suffix does not
     * follow the value order.
     */
    public static final int textView1=2131427542;
    public static final int textView2=2131427409;
    public static final int textView3=2131427410;
    public static final int textView4=2131427534;
    public static final int textView5=2131427537;
    public static final int text_dvider=2131427655;
    public static final int themeImageView=2131427627;
    public static final int threeImageView=2131427479;
    public static final int threeLayout=2131427738;
    public static final int thumbImageView=2131427761;
    public static final int timeAlertText=2131427919;
    public static final int timeLayout=2131427764;
    public static final int timetext=2131427658;
    public static final int title=2131427389;
    public static final int titleDivider=2131427878;
    public static final int titleText=2131427685;
    public static final int title_template=2131427876;
    public static final int toggle=2131427851;
    public static final int toggle_button=2131427852;
    public static final int topLayout=2131427612;
    public static final int topPanel=2131427875;
    public static final int topSperationLine=2131427790;
    public static final int top_action_bar=2131427378;
    public static final int tv=2131427577;
    public static final int tv_agree=2131427589;
    public static final int tv_agreement=2131427590;
    public static final int tv_all_parther=2131427578;
    public static final int tv_child_birthday=2131427509;
    public static final int tv_child_head=2131427564;
    public static final int tv_comment=2131427538;
    /**
     * tv_fragment_main_comment (2131427711) lies in the range 2131427703 to 2131427713. That range
     * holds the iv_, rl_ and tv_fragment_main_ ids, for example tv_fragment_main_like 2131427709,
     * tv_fragment_main_likecount 2131427710 and tv_fragment_main_visitorcount 2131427713.
     */
    public static final int tv_fragment_main_comment=2131427711;
    public static final int tv_fragment_main_like=2131427709;
    public static final int tv_fragment_main_likecount=2131427710;
    public static final int tv_fragment_main_name=2131427705;
    public static final int tv_fragment_main_visitor=2131427712;
    public static final int tv_fragment_main_visitorcount=2131427713;
    public static final int tv_fragment_text=2131427336;
    public static final int tv_grow_date=2131427432;
    public static final int tv_like=2131427540;
    public static final int tv_listview_class_circle_state=2131427802;
    public static final int tv_listview_class_cirlce_title=2131427801;
    public static final int tv_listview_find=2131427805;
    public static final int tv_listview_more=2131427811;
    /**
     * tv_no1 through tv_no5 hold 2131427337 to 2131427341, each one above the previous. They sit
     * between tv_fragment_text (2131427336) and webview (2131427342).
     */
    public static final int tv_no1=2131427337;
    public static final int tv_no2=2131427338;
    public static final int tv_no3=2131427339;
    public static final int tv_no4=2131427340;
    public static final int tv_no5=2131427341;
    public static final int tv_phone=2131427604;
    public static final int tv_sex=2131427568;
    public static final int tv_share=2131427530;
    public static final int tv_sp_text=2131427885;
    public static final int tv_visitor=2131427647;
    public static final int tv_visitor_name=2131427813;
    public static final int tv_visitor_relation=2131427815;
    public static final int tv_visitor_time=2131427814;
    public static final int twoImageView=2131427733;
    public static final int txt_msg=2131427763;
    /**
     * The sixteen constants sharing this prefix take every value from 2131427894 to 2131427909.
     * umeng_common_icon_view is first and umeng_update_id_ignore is last, and their alphabetical
     * order here does not match their value order.
     */
    public static final int umeng_common_icon_view=2131427894;
    public static final int umeng_common_notification=2131427898;
    public static final int umeng_common_notification_controller=2131427895;
    public static final int umeng_common_progress_bar=2131427901;
    public static final int umeng_common_progress_text=2131427900;
    public static final int umeng_common_rich_notification_cancel=2131427897;
    public static final int umeng_common_rich_notification_continue=2131427896;
    public static final int umeng_common_title=2131427899;
    public static final int umeng_update_content=2131427905;
    public static final int umeng_update_frame=2131427902;
    public static final int umeng_update_id_cancel=2131427908;
    public static final int umeng_update_id_check=2131427906;
    public static final int umeng_update_id_close=2131427904;
    public static final int umeng_update_id_ignore=2131427909;
    public static final int umeng_update_id_ok=2131427907;
    public static final int umeng_update_wifi_indicator=2131427903;
    public static final int up=2131427379;
    public static final int uploadInwifiSwitch=2131427527;
    public static final int uploadtaskList=2131427626;
    public static final int useLogo=2131427351;
    public static final int userNameEditText=2131427549;
    public static final int userNameText=2131427629;
    public static final int userRole=2131427618;
    public static final int user_age=2131427914;
    public static final int user_avator=2131427912;
    public static final int user_name=2131427913;
    public static final int user_relation=2131427916;
    public static final int userlogo=2131427807;
    public static final int username=2131427416;
    public static final int usernameEditBtn=2131427417;
    public static final int vSpearteLine=2131427632;
    public static final int verionsText=2131427524;
    public static final int visitorcountText=2131427652;
    /**
     * voice_rcd_hint_loading (2131427923) and voice_rcd_hint_tooshort (2131427924) are adjacent.
     * voice_rcd_hint_rcding (2131427917) sits apart, next to record_tips (2131427915), volume
     * (2131427918) and timeAlertText (2131427919).
     */
    public static final int voice_rcd_hint_loading=2131427923;
    public static final int voice_rcd_hint_rcding=2131427917;
    public static final int voice_rcd_hint_tooshort=2131427924;
    public static final int volume=2131427918;
    public static final int vp_contains=2131427460;
    public static final int vp_fragment_babyshow=2131427426;
    public static final int vp_main=2131427555;
    public static final int vp_welcome=2131427635;
    public static final int waitingLayout=2131427699;
    public static final int web_agreement=2131427634;
    public static final int web_view=2131427585;
    public static final int website=2131427606;
    /**
     * webview (2131427342), web_view (2131427585), web_agreement (2131427634) and articleWebview
     * (2131427423) are four separate ids. webview and web_view differ only by an underscore.
     */
    public static final int webview=2131427342;
    public static final int weibo=2131427882;
    public static final int weight=2131427431;
    public static final int weightText=2131427642;
    public static final int weightTextView=2131427769;
    public static final int weiwinCircle=2131427883;
    public static final int weixin=2131427749;
    /**
     * withText holds 2131427360, inside the run of short lowercase names between listMode
     * (2131427343) and dropdown (2131427371).
     */
    public static final int withText=2131427360;
    public static final int younger_school=2131427696;
    /**
     * zhaosheng is the last field alphabetically but not the largest value. Its 2131427595 sits
     * between tese (2131427594) and applyvisite (2131427596), while sendItem holds 2131427930.
     */
    public static final int zhaosheng=2131427595;
}
