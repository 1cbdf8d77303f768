/*
 * Drives screens of the parent app under Robolectric against the backend reached through
 * AppDriver. It covers the settings screen's cache and links, the web view's agreement and school
 * pages, and the child's home with its family slots. It also checks that a set of plain screens
 * open. Each test starts from what setUp builds, a fresh start with one registered and logged-in
 * father. Screens are opened with AppDriver.open or followed from a click with AppDriver.next, and
 * loaded pages are fetched back with AppDriver.call so their HTML can be checked.
 */
package com.brirevan.parent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.brirevan.AppDriver;
import com.brirevan.chat.utils.VersionUtils;
import com.brirevan.common.activity.WebViewActivity;
import com.brirevan.parent.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Jobs D3, D6, D7, D8: settings, the web view, the child's home and the plain screens. */
@RunWith(RobolectricTestRunner.class)
public class MoreScreensJobsTest {

	/**
	 * Account that setUp registers and logs in; d7 logs in with it again on the backend to read
	 * the father's uid and child id.
	 */
	static final String PHONE = "13800000001";
	static final String PASSWORD = "secret1";

	@Before
	public void setUp() throws Exception {
		AppDriver.freshStart();
		AppDriver.registerParent(PHONE, PASSWORD, "张爸爸", 1, "小明");
		AppDriver.login(PHONE, PASSWORD);
	}

	/**
	 * Starts a screen with a bare explicit intent, so it suits only screens needing no extras;
	 * SchoolActivity needs its schoolid extra and is opened directly instead.
	 */
	private static <T extends Activity> T open(Class<T> type) {
		return AppDriver.open(type, new Intent(RuntimeEnvironment.getApplication(), type));
	}

	/**
	 * Fails with a ClassCastException if the id is not a TextView.
	 */
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The page the web view was asked to load, fetched from its host. */
	private static String page(WebViewActivity web) throws Exception {
		// Robolectric's WebView shadow records the last URL given to loadUrl without rendering it,
		// so the content is checked by fetching that URL through AppDriver.call.
		return AppDriver.call(shadowOf((WebView) web.findViewById(R.id.web_agreement)).getLastLoadedUrl());
	}

	@Test
	public void d3SettingsClearTheCacheAndOpenAboutAndTheGuide() throws Exception {
		// Writes 2048 zero bytes into the image loader's disc cache file for a URL, so the cache
		// size the settings screen reports is known beforehand.
		File cached = ImageLoader.getInstance().getDiscCache().get("http://logo.campus.example/1");
		// The cache directory is created first in case it does not exist yet, since
		// FileOutputStream fails on a missing parent directory.
		cached.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(cached);
		out.write(new byte[2048]);
		out.close();
		FunctionSettingActivity settings = open(FunctionSettingActivity.class);
		assertEquals(VersionUtils.getVersionName(settings), text(settings, R.id.tv_function_setting_version));
		// 2048 bytes is 2.00 KB; the pattern accepts a dot or a comma because the decimal
		// separator can follow the default locale.
		assertTrue(text(settings, R.id.tv_cache_size).matches("2[.,]00KB"));
		settings.findViewById(R.id.rl_clear_cache).performClick();
		// Clearing must both reset the shown size and delete the cached file itself.
		assertEquals("0B", text(settings, R.id.tv_cache_size));
		assertFalse(cached.exists());

		settings.findViewById(R.id.rl_function_setting_about).performClick();
		// AppDriver.next returns the screen the click started, typed as the class asked for.
		AboutWeActivity about = AppDriver.next(settings, AboutWeActivity.class);
		assertEquals("版本号：V" + VersionUtils.getVersionName(about), text(about, R.id.tv_aboutwe_version));
		settings.findViewById(R.id.rl_function_setting_welcome).performClick();
		AppDriver.next(settings, WelcomeActivity.class);
	}

	@Test
	public void d6WebViewShowsTheAgreementAndTheSchoolPages() throws Exception {
		AboutWeActivity about = open(AboutWeActivity.class);
		about.findViewById(R.id.rl_aboutwe_agreement).performClick();
		WebViewActivity agreement = AppDriver.next(about, WebViewActivity.class);
		assertEquals("软件许可及服务协议", agreement.backText.getText().toString());
		assertTrue(page(agreement).contains("<h1>用户协议</h1>"));
		// A back key press on the agreement page must finish the web view screen.
		agreement.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(agreement.isFinishing());

		// the school portal as the main screen's title opens it: by the child's school id
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolActivity.class).putExtra("schoolid", "1");
		SchoolActivity school = AppDriver.open(SchoolActivity.class, intent);
		// The school loads asynchronously and the introduce page shows its name, so the test waits
		// until the school field is set before clicking.
		AppDriver.waitUntil(() -> school.school != null);
		school.findViewById(R.id.introduce_imageview).performClick();
		WebViewActivity introduce = AppDriver.next(school, WebViewActivity.class);
		assertEquals("学校简介", introduce.backText.getText().toString());
		assertTrue(page(introduce).contains("<h1>阳光幼儿园</h1><h2>学校介绍</h2>"));
		school.findViewById(R.id.more_text).performClick();
		// The news link is clicked on the same school screen, so next returns a second web view
		// separate from the introduce one.
		WebViewActivity news = AppDriver.next(school, WebViewActivity.class);
		assertEquals("阳光幼儿园新闻动态", news.backText.getText().toString());
		assertTrue(page(news).contains("<h1>阳光幼儿园资讯</h1>"));
	}

	@Test
	public void d7ChildHomeShowsTheFamilyAndInvitesToEmptySlots() throws Exception {
		// The father logs in on the backend directly to read his uid and his first child's id,
		// which the invitation needs; the password is hashed with
		// MD5PasswordEncoder.parseStrToMd5L16 before it is sent.
		JSONObject father = new JSONObject(AppDriver.call("http://api.campus.example/v1/user/login.do?", "account", PHONE,
				"password", com.brirevan.common.utils.MD5PasswordEncoder.parseStrToMd5L16(PASSWORD))).getJSONObject("data");
		// The father invites a second number for his child, and that number then registers, so the
		// family gains one member besides the father.
		AppDriver.call("http://api.campus.example/v1/user/invite_post.do?", "account", "13800000003", "userType", "5",
				"childid", "" + father.getJSONArray("childList").getJSONObject(0).getLong("id"), "userid",
				"" + father.getLong("uid"));
		AppDriver.registerParent("13800000003", "secret3", "王奶奶", 5, "");

		ChildHomeActivity home = open(ChildHomeActivity.class);
		// Members arrive asynchronously; memberAdapter is set once they have, and the slot checks
		// below depend on it.
		AppDriver.waitUntil(() -> home.memberAdapter != null);
		assertEquals("小明的家", home.titleText.getText().toString());
		// The father's slot is filled, so its add button is hidden, while the mother's stays
		// visible because nobody fills it.
		assertEquals(View.GONE, home.findViewById(R.id.add_father).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.add_mather).getVisibility());
		GridView grid = (GridView) home.findViewById(R.id.noScrollgridview);
		List<String> cells = new ArrayList<String>();
		// Each cell is built from the adapter rather than read from the laid-out grid, so cells
		// beyond the visible ones are counted too.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			cells.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.relation_text)).getText().toString());
		}
		assertEquals("[奶奶, 爷爷, 外公, 外婆, 阿姨, 叔叔, 更多]", cells.toString());

		// Cell 0, the slot taken by the invited member, starts nothing; cell 1 is empty and opens
		// the invitation screen.
		grid.performItemClick(null, 0, 0);
		assertNull(shadowOf(home).getNextStartedActivity());
		grid.performItemClick(null, 1, 1);
		AppDriver.next(home, InvitesActivity.class);
		// The fixed slots follow the same rule: the filled father slot starts nothing, and the
		// empty mother slot opens invitations.
		home.findViewById(R.id.father_layout).performClick();
		assertNull(shadowOf(home).getNextStartedActivity());
		home.findViewById(R.id.mather_layout).performClick();
		AppDriver.next(home, InvitesActivity.class);
	}

	@Test
	public void d8PlainScreensOpen() {
		NoticeActivity notices = open(NoticeActivity.class);
		assertEquals("园区公告", notices.backText.getText().toString());
		notices.findViewById(R.id.linearlayout_notice_item_layout).performClick();
		NoticeDetailActivity detail = AppDriver.next(notices, NoticeDetailActivity.class);
		assertEquals("公告详情", detail.backText.getText().toString());
		// These screens are only checked to open: none may finish itself while being created, and
		// its window must be shown.
		for (Class<? extends Activity> type : List.of(MycolletActivity.class, MyTopicActivity.class,
				RecoveryPasswodActivity.class, TeacherContactsActivity.class)) {
			Activity screen = open(type);
			assertFalse(type.getSimpleName(), screen.isFinishing());
			assertTrue(type.getSimpleName(), screen.getWindow().getDecorView().isShown());
		}
	}
}
