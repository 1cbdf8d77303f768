/*
 * Covers profile, child, family invite, logout, child list, version check and main-screen jobs,
 * reusing AccountJobsTest's constants and helpers and clearing ShareSDK's recorded shares before
 * each test. Camera and crop are simulated: photoCroppedAndUploaded writes a JPEG where the screen
 * expects the camera photo, feeds results back with receiveResult and runs CropAvatarActivity,
 * whose upload is checked by fetching the avatar over HTTP. Dialog helpers act on the latest
 * AlertDialog and then idle the main looper. Backend setup such as release, accept or raw API
 * calls happens before the login or screen that should see it.
 */
package com.brirevan.parent.activity;

import static android.os.Looper.getMainLooper;
import static com.brirevan.AppDriver.next;
import static com.brirevan.AppDriver.open;
import static com.brirevan.AppDriver.toast;
import static com.brirevan.AppDriver.waitUntil;
import static com.brirevan.parent.activity.AccountJobsTest.PASSWORD;
import static com.brirevan.parent.activity.AccountJobsTest.PHONE;
import static com.brirevan.parent.activity.AccountJobsTest.click;
import static com.brirevan.parent.activity.AccountJobsTest.clickToast;
import static com.brirevan.parent.activity.AccountJobsTest.nextAfter;
import static com.brirevan.parent.activity.AccountJobsTest.pickDate;
import static com.brirevan.parent.activity.AccountJobsTest.profile;
import static com.brirevan.parent.activity.AccountJobsTest.type;
import static com.brirevan.parent.activity.AccountJobsTest.user;
import static com.brirevan.parent.activity.AccountJobsTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brirevan.AppDriver;
import com.brirevan.chat.entity.ChatEntity;
import com.brirevan.chat.entity.MsgEntity;
import com.brirevan.chat.utils.MsgPresistener;
import com.brirevan.common.activity.CropAvatarActivity;
import com.brirevan.common.utils.DateUtils;
import com.brirevan.common.utils.LocalConfigManager;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.im.Constant.Broadcast;
import com.brirevan.parent.R;

import cn.sharesdk.framework.ShareSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import standin.backend.Backend;

/** Jobs A9 to A15 and B1: profile, children, family, logout, child list, version check, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountMainJobsTest {

	@Before
	public void setUp() throws Exception {
		AppDriver.freshStart();
		// ShareSDK.reset empties the recorded shares, so the share counts in the invite test start
		// from zero.
		ShareSDK.reset();
	}

	/** The camera answers the screen's request 5001 with a photo at path; the crop screen it opens uploads it. */
	static void photoCroppedAndUploaded(Activity screen, String path) throws Exception {
		// The screen must have started the camera with request 5001; the crop step later uses
		// 5003.
		IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(5001, camera.requestCode);
		Bitmap photo = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.MAGENTA);
		// The screen's photo path may point into a directory that does not exist yet.
		new File(path).getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(path);
		photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		// The result intent is empty, so the screen must take the photo from the path it chose,
		// not from the intent.
		shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
		IntentForResult cropping = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(5003, cropping.requestCode);
		// The crop screen is opened with the exact intent the screen started, as the system would.
		CropAvatarActivity crop = open(CropAvatarActivity.class, cropping.intent);
		crop.rightText.performClick();
		// The upload runs asynchronously, and the crop screen finishes only after it.
		waitUntil(crop::isFinishing);
		assertEquals("头像上传成功。", toast());
		// The crop's result code and intent are handed back, so the screen can show the new
		// avatar.
		shadowOf(screen).receiveResult(cropping.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
	}

	/** Whether the logo host serves an avatar for that user or child id. */
	static boolean hasAvatar(Object id) throws Exception {
		// Status 200 counts as having an avatar; any other status gives false, and a failed
		// connection throws.
		HttpURLConnection connection = (HttpURLConnection) new URL("http://logo.campus.example/" + id).openConnection();
		return connection.getResponseCode() == 200;
	}

	static void chooseItem(int which) {
		// Items are chosen by index on the latest AlertDialog, such as 0 for the camera on the
		// avatar menus.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
		shadowOf(getMainLooper()).idle();
	}

	static void clickDialogButton(int which) {
		// which is a DialogInterface button constant such as BUTTON_POSITIVE.
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		shadowOf(getMainLooper()).idle();
	}

	/** The parent logged in with a second child, added as the app adds one (createchildmore). */
	static void twoChildren() throws Exception {
		AppDriver.registerParent(PHONE, PASSWORD, "老王", 1, "小明");
		AppDriver.login(PHONE, PASSWORD);
		// The second child is added directly with a yyyyMMdd birthday; the second login reloads
		// the account, so the app sees both children.
		AppDriver.call("http://api.campus.example/v1/user/createchildmore.do?", "userid", "" + user().getUid(),
				"familycode", "" + user().getFamilycode(), "childName", "小亮", "childBirthday", "20220301", "childSex", "1");
		AppDriver.login(PHONE, PASSWORD);
	}

	/** Fills the create-child form (name, a birthday from the picker, a boy) and clicks next. */
	static void createChild(CreateChildActivity create, String name) {
		type(create, R.id.et_child_name, name);
		// Month 0, so the birthday is 15 January 2022.
		pickDate(create, R.id.et_birthdaychioce, 2022, 0, 15);
		click(create, R.id.childsexMale);
		click(create, R.id.nextBtn);
		waitToast("创建成功");
	}

	@Test
	public void a9ProfileChangesRoleAndUploadsAvatar() throws Exception {
		UserDataActivity profile = profile();
		// User type 1 from registration shows as the father role; picking item 1 switches to
		// mother, stored on the backend as usertype 2.
		assertEquals("爸爸", profile.roleText.getText().toString());
		click(profile, R.id.role_layout);
		chooseItem(1);
		waitToast("修改成功");
		assertEquals("妈妈", profile.roleText.getText().toString());
		assertTrue(AppDriver.call("http://api.campus.example/v1/user/get_info.do?", "uid", "" + user().getUid())
				.contains("\"usertype\":2"));

		click(profile, R.id.avatar_layout);
		// Item 0 takes a photo with the camera.
		chooseItem(0);
		photoCroppedAndUploaded(profile, profile.cameraImagePath);
		assertTrue(hasAvatar(user().getUid()));
	}

	@Test
	public void a10AddAnotherChildWhileLoggedIn() throws Exception {
		AppDriver.registerParent(PHONE, PASSWORD, "老王", 1, "小明");
		AppDriver.login(PHONE, PASSWORD);
		CreateChildActivity create = open(CreateChildActivity.class, new Intent());
		createChild(create, "小亮");
		// Creating a child while logged in leads to the main screen, and the new child is appended
		// after the first.
		nextAfter(create, MainActivity.class);
		assertEquals(2, user().getChildList().size());
		assertEquals("小亮", user().getChildList().get(1).getChildname());
	}

	@Test
	public void a11EditChildNameBirthdaySexAndAvatar() throws Exception {
		UserDataActivity profile = profile();
		click(profile, R.id.child_layout);
		MyChlidActivity edit = next(profile, MyChlidActivity.class);
		TextView name = (TextView) edit.findViewById(R.id.edittext_name);
		assertEquals("小明", name.getText().toString());
		assertEquals("2020-06-01", edit.birthdayText.getText().toString());
		assertTrue(((RadioButton) edit.findViewById(R.id.childsex_male)).isChecked());

		click(edit, R.id.imageview_header);
		chooseItem(0);
		// The child's id is taken before the upload, since the avatar is looked up by that id.
		Long childId = AccountDataService.getInstance().getUserChildren().getId();
		photoCroppedAndUploaded(edit, edit.imagePath);
		assertTrue(hasAvatar(childId));

		name.setText("");
		// An empty name is rejected before any request.
		clickToast(edit, R.id.saveBtn, "孩子名字不能为空!");
		name.setText("王小明");
		// A future birthday is refused as soon as it is picked, with a toast.
		pickDate(edit, R.id.edittext_birthday, 2099, 0, 1);
		assertEquals("请输入今日之前有效日期", toast());
		// Month 10 is November, which later reads back as 2019-11-20.
		pickDate(edit, R.id.edittext_birthday, 2019, 10, 20);
		// Choosing female is stored on the backend as sex 0, as the final check shows.
		click(edit, R.id.childsex_femal);
		click(edit, R.id.saveBtn);
		waitToast("孩子资料修改成功");
		assertTrue(edit.isFinishing());
		assertEquals("王小明", AccountDataService.getInstance().getUserChildren().getChildname());
		assertEquals("2019-11-20", DateUtils.longTimeToString(AccountDataService.getInstance().getUserChildren().getBirthday(), "yyyy-MM-dd"));
		String child = AppDriver.call("http://api.campus.example/v1/user/get_childinfo.do?", "childid", "" + childId);
		assertTrue(child, child.contains("王小明") && child.contains("\"sex\":0"));
	}

	@Test
	public void a12InviteFamilySendsInviteAndOpensShare() throws Exception {
		UserDataActivity profile = profile();
		click(profile, R.id.family_layout);
		InviteActivity invite = next(profile, InviteActivity.class);
		// The invite screen shows the inviter's name with the role.
		assertEquals("老王(爸爸)", ((TextView) invite.findViewById(R.id.fatherNamestr)).getText().toString());
		clickToast(invite, R.id.family_invited_btn, "请填写被邀请家人手机号码");
		type(invite, R.id.family_invited_phone_edit_text, "13800000005");
		click(invite, R.id.family_invited_btn);
		// The share dialog appears only after the backend answers, so the test waits for its SMS
		// option.
		waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.sms) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.sms).performClick();
		// ShareSDK.shared records every share; the first invite names the mother role.
		waitUntil(() -> ShareSDK.shared().size() == 1);
		assertTrue(ShareSDK.shared().get(0).getText().contains("邀请您作为妈妈加入小明的家庭"));

		InvitesActivity invites = open(InvitesActivity.class, new Intent());
		click(invites, R.id.tvRole);
		ListView roles = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvNumber);
		// Item 2 of the role list is the grandfather role, shown on the screen right away.
		shadowOf(roles).performItemClick(2);
		assertEquals("我是爷爷", ((TextView) invites.findViewById(R.id.tvRole)).getText().toString());
		type(invites, R.id.family_invite_phone_edit_text, "13800000006");
		click(invites, R.id.family_invite_btn);
		waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.sms) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.sms).performClick();
		waitUntil(() -> ShareSDK.shared().size() == 2);
		assertTrue(ShareSDK.shared().get(1).getText().contains("邀请您作为爷爷加入小明的家庭"));

		// a new invite screen sends the role it shows, not the one picked on the last
		InvitesActivity again = open(InvitesActivity.class, new Intent());
		assertEquals("我是爸爸", ((TextView) again.findViewById(R.id.tvRole)).getText().toString());
		type(again, R.id.family_invite_phone_edit_text, "13800000007");
		// The previous screen's dialog is remembered, so the wait below needs a new dialog rather
		// than the old one.
		Dialog last = ShadowDialog.getLatestDialog();
		click(again, R.id.family_invite_btn);
		waitUntil(() -> ShadowDialog.getLatestDialog() != last && ShadowDialog.getLatestDialog().findViewById(R.id.sms) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.sms).performClick();
		waitUntil(() -> ShareSDK.shared().size() == 3);
		// The fresh screen sends the role it shows, the father role.
		assertTrue(ShareSDK.shared().get(2).getText().contains("邀请您作为爸爸加入小明的家庭"));
	}

	@Test
	public void a13LogoutOnlineAndOffline() throws Exception {
		AppDriver.registerParent(PHONE, PASSWORD, "老王", 1, "小明");
		AppDriver.login(PHONE, PASSWORD);
		Context app = RuntimeEnvironment.getApplication();
		FunctionSettingActivity settings = open(FunctionSettingActivity.class, new Intent());
		click(settings, R.id.rl_function_setting_logout);
		// The logout asks for confirmation, which the positive button gives.
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		nextAfter(settings, LoginActivity.class);
		assertTrue(settings.isFinishing());
		assertFalse(AccountDataService.getInstance().isLogined());
		// A logout sets the logout flag in the secure settings.
		assertTrue(LocalConfigManager.readSecureBoolean(app, "key_of_logout_flag", false));

		AppDriver.login(PHONE, PASSWORD);
		// Logging in clears the flag again.
		assertFalse(LocalConfigManager.readSecureBoolean(app, "key_of_logout_flag", false));
		// With no active network the logout does not wait for the backend: login opens at once via
		// next, and the flag is still set.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		settings = open(FunctionSettingActivity.class, new Intent());
		click(settings, R.id.rl_function_setting_logout);
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		next(settings, LoginActivity.class);
		assertTrue(settings.isFinishing());
		assertTrue(LocalConfigManager.readSecureBoolean(app, "key_of_logout_flag", false));
	}

	@Test
	public void a14ChildListSwitchesChildAndAddsOne() throws Exception {
		// After the setup the first child is current, so the timeline shows that child.
		twoChildren();
		MainActivity main = open(MainActivity.class, new Intent());
		TextView timelineChild = (TextView) main.findViewById(R.id.name_age);
		assertTrue(timelineChild.getText().toString().startsWith("我叫小明"));
		ChildListActivity list = open(ChildListActivity.class, new Intent());
		ListView children = (ListView) list.findViewById(R.id.child_listview);
		assertEquals(2, children.getAdapter().getCount());
		// Item 1 picks the second child, starts the main screen and makes that child current.
		shadowOf(children).performItemClick(1);
		next(list, MainActivity.class);
		assertEquals("小亮", AccountDataService.getInstance().getUserChildren().getChildname());
		// the main screen below shows the chosen child's timeline
		assertTrue(timelineChild.getText().toString().startsWith("我叫小亮"));

		click(list, R.id.addChildBtn);
		CreateChildActivity create = next(list, CreateChildActivity.class);
		createChild(create, "小芳");
		// Creating a child from the child list finishes without starting another screen, unlike
		// creating while logged in, which leads to the main screen.
		waitUntil(create::isFinishing);
		assertEquals(null, shadowOf(create).getNextStartedActivity());
		assertEquals(3, user().getChildList().size());
		// The child list already open refreshes to three entries.
		assertEquals(3, children.getAdapter().getCount());
	}

	@Test
	public void a15NewerVersionShowsUpdateDialogAndDownloads() throws Exception {
		// A newer release is published before the app starts, so the main screen's version check
		// finds it.
		Backend.release(0, "2.0", 99, "新增亲亲秀", 0);
		AppDriver.registerParent(PHONE, PASSWORD, "老王", 1, "小明");
		AppDriver.login(PHONE, PASSWORD);
		MainActivity main = open(MainActivity.class, new Intent());
		// The version check answers asynchronously, so the test waits for the dialog.
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本", shadowOf(update).getTitle().toString());
		assertEquals("新增亲亲秀", shadowOf(update).getMessage().toString());
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
		// After the download the app starts the installer with the APK file, which must not be
		// empty, and closes the progress dialog.
		Intent install = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(new File(install.getData().getPath()).length() > 0);
		assertFalse(main.progressDialog.isShowing());
	}

	@Test
	public void b1MainScreenTabsButtonsAndUnreadBadge() throws Exception {
		AppDriver.registerParent(PHONE, PASSWORD, "老王", 1, "小明");
		AppDriver.login(PHONE, PASSWORD);
		Long child = AccountDataService.getInstance().getUserChildren().getId();
		// Applying to a school, having the backend accept and logging in again lets the main
		// screen show the school name.
		AppDriver.call("http://api.campus.example/v1/school/apply.do?", "schoolid", "1", "classid", "101", "childid",
				"" + child);
		Backend.accept(child);
		AppDriver.login(PHONE, PASSWORD);
		MainActivity main = open(MainActivity.class, new Intent());
		ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
		assertEquals(4, pager.getAdapter().getCount());
		assertEquals("阳光幼儿园", main.titleText.getText().toString());
		// Tab i selects page (i + 1) % 4: class circle is page 1, discovery 2, me 3 and albums 0;
		// the clicked tab turns yellow and the title follows.
		int[] tabs = { R.id.tab_classcircle, R.id.tab_discovery, R.id.tab_more, R.id.tab_albums };
		String[] titles = { "班级圈", "发现", "我", "阳光幼儿园" };
		for (int i = 0; i < tabs.length; i++) {
			click(main, tabs[i]);
			assertEquals((i + 1) % 4, pager.getCurrentItem());
			assertEquals(titles[i], main.titleText.getText().toString());
			assertEquals(Color.YELLOW, ((TextView) main.findViewById(tabs[i])).getCurrentTextColor());
		}
		// The right button is hidden on the albums page, where the last click left the pager.
		assertEquals(View.GONE, main.rightButton.getVisibility());
		main.titleText.performClick();
		// A click on the title opens the school screen with the school's id.
		Intent school = shadowOf(main).getNextStartedActivity();
		assertEquals(SchoolActivity.class.getName(), school.getComponent().getClassName());
		assertEquals("1", school.getStringExtra("schoolid"));
		main.leftButton.performClick();
		next(main, ChildListActivity.class);
		click(main, R.id.btn_post);
		next(main, PostAlbumsActivity.class);

		// two messages from the teacher come in, as the chat layer keeps and announces them
		View badge = ((ViewGroup) main.findViewById(R.id.iv_message_dot).getParent()).getChildAt(1);
		assertEquals(View.GONE, badge.getVisibility());
		for (String text : new String[] { "明天春游", "请带水壶" }) {
			ChatEntity in = new ChatEntity("801", "王丽", "801", text, "2024-10-01 10:00:00", "IN");
			in.setMsgType(MsgEntity.MsgType.chat);
			in.setUnReadCount(1);
			// Each message is saved to the database and then broadcast, as the chat layer does,
			// each with an unread count of 1.
			MsgPresistener.savedMessageToDB(main, "" + user().getUid(), in, "1");
			main.sendBroadcast(new Intent(Broadcast.NOTIFY_RECIVER_MESSAGE).putExtra("Msg", in));
		}
		// The broadcast receiver runs on the main looper, so after idling the badge shows the two
		// unread messages.
		shadowOf(getMainLooper()).idle();
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals("2", ((TextView) badge).getText().toString());
	}
}
