/*
 * Maps string-resource names to int ids, each a compile-time constant with package byte 0x7f and
 * type byte 0x05. javac inlines the values into callers, so changing a value needs the callers
 * rebuilt. The fields fall into a group of mixed names, followed after a blank line by a block of
 * UM and umeng_common_ names whose entries are consecutive.
 */
package com.brirevan.common.library;

public final class R$string {
	public static final int abc_action_bar_home_description = 0x7f050000;
	public static final int abc_action_bar_up_description = 0x7f050001;
	public static final int abc_action_menu_overflow_description = 0x7f050002;
	public static final int abc_action_mode_done = 0x7f050003;
	public static final int abc_activity_chooser_view_see_all = 0x7f050004;
	public static final int abc_activitychooserview_choose_application = 0x7f050005;
	public static final int abc_searchview_description_clear = 0x7f050006;
	public static final int abc_searchview_description_query = 0x7f050007;
	public static final int abc_searchview_description_search = 0x7f050008;
	public static final int abc_searchview_description_submit = 0x7f050009;
	public static final int abc_searchview_description_voice = 0x7f05000a;
	public static final int abc_shareactionprovider_share_with = 0x7f05000b;
	public static final int abc_shareactionprovider_share_with_application = 0x7f05000c;
	/**
	 * Same simple name as R$id.action_settings but a different value, 0x7f050080 against
	 * 0x7f0b0257; the class qualifier decides which one is meant.
	 */
	public static final int action_settings = 0x7f050080;
	public static final int alert_image_content_description = 0x7f050082;
	public static final int app_name = 0x7f050083;
	/**
	 * Entry 0x00ad is declared among much lower entries; declaration order has no bearing on the
	 * values.
	 */
	public static final int tb_munion_tip_download_prefix = 0x7f0500ad;
	public static final int hello_world = 0x7f05008d;
	public static final int hint_name = 0x7f050094;
	public static final int hint_new_password = 0x7f050095;
	public static final int hint_new_password_too = 0x7f050096;
	public static final int hint_now_password = 0x7f050097;
	public static final int hint_password = 0x7f050098;
	public static final int hint_password_write = 0x7f050099;
	public static final int hint_phone_num = 0x7f05009a;
	public static final int hint_verification_code = 0x7f05009b;
    /**
     * string_review (0x00ac) is declared before string_praise (0x00ab), even though its entry is
     * one higher.
     */
    public static final int string_review = 0x7f0500ac;
    public static final int string_praise = 0x7f0500ab;
    public static final int viewpager_indicator = 0x7f0500e8;
    /**
     * umgprscondition (0x00e6) and UMGprsCondition (0x0068) differ only in case, so they are two
     * constants naming two different strings.
     */
    public static final int umgprscondition = 0x7f0500e6;

    /**
     * From UMAppUpdate at 0x0065 to umeng_common_start_patch_notification at 0x007f, the entries
     * run one apart in declaration order: 27 values with no repeats.
     */
    public static final int UMAppUpdate = 0x7f050065;
    public static final int UMBreak_Network = 0x7f050066;
    public static final int UMDialog_InstallAPK = 0x7f050067;
    public static final int UMGprsCondition = 0x7f050068;
    public static final int UMIgnore = 0x7f050069;
    public static final int UMNewVersion = 0x7f05006a;
    public static final int UMNotNow = 0x7f05006b;
    public static final int UMTargetSize = 0x7f05006c;
    public static final int UMToast_IsUpdating = 0x7f05006d;
    public static final int UMUpdateContent = 0x7f05006e;
    public static final int UMUpdateNow = 0x7f05006f;
    public static final int UMUpdateSize = 0x7f050070;
    public static final int UMUpdateTitle = 0x7f050071;
    public static final int umeng_common_action_cancel = 0x7f050072;
    public static final int umeng_common_action_continue = 0x7f050073;
    public static final int umeng_common_action_info_exist = 0x7f050074;
    public static final int umeng_common_action_pause = 0x7f050075;
    public static final int umeng_common_download_failed = 0x7f050076;
    public static final int umeng_common_download_finish = 0x7f050077;
    public static final int umeng_common_download_notification_prefix = 0x7f050078;
    public static final int umeng_common_info_interrupt = 0x7f050079;
    public static final int umeng_common_network_break_alert = 0x7f05007a;
    public static final int umeng_common_patch_finish = 0x7f05007b;
    public static final int umeng_common_pause_notification_prefix = 0x7f05007c;
    public static final int umeng_common_silent_download_finish = 0x7f05007d;
    public static final int umeng_common_start_download_notification = 0x7f05007e;
    /**
     * Highest entry of the consecutive block; action_settings at 0x0080 above is the next value
     * up.
     */
    public static final int umeng_common_start_patch_notification = 0x7f05007f;
}
