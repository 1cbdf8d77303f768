/*
 * Exercises the discovery and more tabs of the main screen under Robolectric. It checks the album
 * show and web pages the discovery rows open, the more tab's score and row targets, and the help
 * page's feedback form, whose submission is read back from the backend. It also covers sharing the
 * app through ShareSDK. setUp resets the app and the share recorder and registers one father; each
 * test then opens the main screen through openTab, which logs in and finds the tab's list. Backend
 * data such as albums is posted with AppDriver.call before openTab, so the screen's first load
 * already sees it.
 */
package com.brirevan.parent.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brirevan.AppDriver;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.brirevan.api.manager.AppApiManager;
import com.brirevan.common.activity.FeedbackActivity;
import com.brirevan.common.activity.WebViewActivity;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.entity.Tb_Albums;
import com.brirevan.entity.Tb_Feedback;
import com.brirevan.listener.JSONParserCompleteListener;
import com.brirevan.parent.R;
import com.brirevan.parent.activity.AlbumsDetailActivity;
import com.brirevan.parent.activity.FunctionSettingActivity;
import com.brirevan.parent.activity.MainActivity;
import com.brirevan.parent.activity.QQInShowActivity;
import com.brirevan.parent.activity.UserDataActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

/** Jobs D1, D2, D4, D5: the discovery and "more" tabs of the main screen and what their rows open. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryJobsTest {

	static final String PHONE = "13800000001";
	static final String PASSWORD = "secret1";

	/**
	 * Set by openTab; tests read intents started from it with shadowOf(main), so openTab must run
	 * first.
	 */
	MainActivity main;

	@Before
	public void setUp() throws Exception {
		AppDriver.freshStart();
		// Resets ShareSDK before each test, so d5 can expect exactly one recorded share after its
		// single successful share.
		ShareSDK.reset();
		AppDriver.registerParent(PHONE, PASSWORD, "张爸爸", 1, "小明");
	}

	/** Logs in and opens the main screen as the login screen does, then taps the tab. */
	private ListView openTab(int tabId, Class<? extends Fragment> type) {
		AppDriver.login(PHONE, PASSWORD);
		main = AppDriver.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
		main.findViewById(tabId).performClick();
		// Gives the fragment change started by the tab click time to run, so the fragment and its
		// view exist before the search below.
		AppDriver.settle(300);
		// Several fragments can be attached at once; the first one of the asked type is taken, and
		// its list must carry the id listView.
		for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(fragment)) {
				return (ListView) fragment.getView().findViewById(R.id.listView);
			}
		}
		throw new AssertionError(type.getSimpleName() + " is not shown");
	}

	private static void clickRow(ListView list, int position) {
		// The row view comes from the adapter rather than from the laid-out list, so any row can
		// be clicked; position is also passed as the id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** Logs a parent in on the backend (as the app does) and answers the user with its children. */
	private static JSONObject backendLogin(String phone, String password) throws Exception {
		return new JSONObject(AppDriver.call("http://api.campus.example/v1/user/login.do?", "account", phone, "password",
				com.brirevan.common.utils.MD5PasswordEncoder.parseStrToMd5L16(password))).getJSONObject("data");
	}

	/** Posts a public album of the user's first child, marked with the school given ("" for none). */
	private static void postAlbum(JSONObject user, String schoolId, String content) throws Exception {
		// The album goes to the first child in the user's childList; schoolId is sent unchanged,
		// with an empty string meaning no school.
		AppDriver.call("http://api.campus.example/v1/albums/post.do?", "childid",
				"" + user.getJSONArray("childList").getJSONObject(0).getLong("id"), "uid", "" + user.getLong("uid"),
				"schoolid", schoolId, "content", content, "isopen", "0");
	}

	@Test
	public void d1DiscoveryRowsOpenTheShowAndThePages() throws Exception {
		AppDriver.registerParent("13800000002", "secret2", "李妈妈", 2, "小红");
		JSONObject other = backendLogin("13800000002", "secret2");
		// Albums under two different schools let the show prove that it filters: only the one
		// under school 2 is expected.
		postAlbum(other, "1", "幼儿园的相册");
		postAlbum(other, "2", "小学的相册");
		ListView rows = openTab(R.id.tab_discovery, DiscoveryFragment.class);
		assertEquals("发现", main.titleText.getText().toString());

		// row 0: 亲亲秀 shows the public albums of the child's school type (born 2020, so primary school)
		clickRow(rows, 0);
		QQInShowActivity show = AppDriver.next(main, QQInShowActivity.class);
		final ListAdapter grid = ((PullToRefreshGridView) show.findViewById(R.id.albums_grid)).getRefreshableView().getAdapter();
		// After the first album appears, settle gives the rest of the load time, so a wrongly
		// included album would also reach the list.
		AppDriver.waitUntil(() -> grid.getCount() > 0);
		AppDriver.settle(300);
		List<String> contents = new ArrayList<String>();
		for (int i = 0; i < grid.getCount(); i++) {
			contents.add(((Tb_Albums) grid.getItem(i)).getContent());
		}
		assertEquals("[小学的相册]", contents.toString());
		// onItemClick is called directly for position 0, and the detail intent must carry the
		// album shown there.
		show.onItemClick(null, null, 0, 0);
		Intent detail = shadowOf(show).getNextStartedActivity();
		assertEquals(AlbumsDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("小学的相册", ((Tb_Albums) detail.getSerializableExtra("albums")).getContent());

		// rows 2, 4, 5, 6 open their pages; the spacers 1 and 3 open nothing
		String[] titles = { "家长学校", "", "品格教育", "音乐儿歌", "故事百科" };
		for (int row = 1; row <= 6; row++) {
			clickRow(rows, row);
			// getNextStartedActivity removes the intent it returns, so each row's click is checked
			// on its own and a spacer row gives null.
			Intent intent = shadowOf(main).getNextStartedActivity();
			if (row == 1 || row == 3) {
				assertEquals(null, intent);
				continue;
			}
			WebViewActivity page = AppDriver.open(WebViewActivity.class, intent);
			assertEquals(titles[row - 2], page.backText.getText().toString());
			String url = shadowOf((WebView) page.findViewById(R.id.web_agreement)).getLastLoadedUrl();
			assertTrue(AppDriver.call(url).contains("<h1>" + titles[row - 2] + "</h1>"));
		}
	}

	@Test
	public void d2MoreTabShowsTheScoreAndOpensItsRows() throws Exception {
		AppDriver.login(PHONE, PASSWORD);
		// The father posts one album before the tab opens; the score row is then expected to read
		// 10.
		postAlbum(backendLogin(PHONE, PASSWORD), "", "第一次上台表演");
		ListView rows = openTab(R.id.tab_more, MoreFragment.class);
		// The score arrives asynchronously, so row 0 is rebuilt and polled until it shows the
		// expected text.
		AppDriver.waitUntil(() -> "积分：10".equals(((TextView) rows.getAdapter().getView(0, null, rows)
				.findViewById(R.id.scoreTextView)).getText().toString()));
		assertEquals("张爸爸", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.username)).getText().toString());

		clickRow(rows, 0);
		AppDriver.next(main, UserDataActivity.class);
		// This row needs a school; the father has joined none, so it answers with a toast and
		// starts no screen.
		clickRow(rows, 2);
		assertEquals("您还没有加入学校", AppDriver.toast());
		assertEquals(null, shadowOf(main).getNextStartedActivity());
		clickRow(rows, 4);
		AppDriver.next(main, FunctionSettingActivity.class);
		clickRow(rows, 5);
		WebViewActivity help = AppDriver.next(main, WebViewActivity.class);
		assertEquals("帮助与反馈", help.backText.getText().toString());
		// The help page sets a right-hand action text besides the back title.
		assertEquals("意见反馈", help.rightText.getText().toString());
	}

	@Test
	public void d4HelpPageOpensFeedbackWhichIsSent() throws Exception {
		ListView rows = openTab(R.id.tab_more, MoreFragment.class);
		clickRow(rows, 5);
		WebViewActivity help = AppDriver.next(main, WebViewActivity.class);
		String url = shadowOf((WebView) help.findViewById(R.id.web_agreement)).getLastLoadedUrl();
		assertTrue(AppDriver.call(url).contains("<h1>帮助与反馈</h1>"));
		// 意见反馈 stands at the bar's right, clear of the back title
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		int[] back = new int[2], right = new int[2];
		help.backText.getLocationInWindow(back);
		help.rightText.getLocationInWindow(right);
		// The right text must start at or after the back title's right edge, so the two do not
		// overlap.
		assertTrue(right[0] >= back[0] + help.backText.getWidth());
		// Its right end must fall in the last quarter of the window; on a 320-pixel window, for
		// example, it must end past 240.
		assertTrue(right[0] + help.rightText.getWidth() > help.getWindow().getDecorView().getWidth() * 3 / 4);

		help.rightText.performClick();
		FeedbackActivity feedback = AppDriver.next(help, FeedbackActivity.class);
		// Submitting with nothing typed must be refused with a prompt.
		feedback.findViewById(R.id.submitBtn).performClick();
		assertEquals("请输入反馈的内容", AppDriver.toast());
		((EditText) feedback.findViewById(R.id.back_et)).setText("相册能不能按月份查看？");
		((EditText) feedback.findViewById(R.id.name_et)).setText("张爸爸");
		((EditText) feedback.findViewById(R.id.phone_et)).setText(PHONE);
		feedback.findViewById(R.id.submitBtn).performClick();
		// Waits until the submission completes and the screen finishes; the thanks toast must
		// follow that.
		AppDriver.waitUntil(() -> feedback.isFinishing());
		assertEquals("感谢您的反馈，我们会尽快处理", AppDriver.toast());

		final List<Tb_Feedback> listed = new ArrayList<Tb_Feedback>();
		// Reads the feedback list through the app's API manager; the listener receives the parsed
		// list as data, which is cast to Tb_Feedback.
		AppApiManager.feedbacklist(new JSONParserCompleteListener() {
			@SuppressWarnings("unchecked")
			public void ParserCompleteListener(HttpResponseEntity response, Object data) {
				listed.addAll((List<Tb_Feedback>) data);
			}
		});
		AppDriver.waitUntil(() -> !listed.isEmpty());
		Tb_Feedback sent = listed.get(0);
		assertEquals("相册能不能按月份查看？ 张爸爸 " + PHONE, sent.getContent() + " " + sent.getUsername() + " " + sent.getPhone());
		// getLoginUserid gives a String, so the stored uid is turned into one for the comparison.
		assertEquals(AccountDataService.getInstance().getLoginUserid(), "" + sent.getUid());
	}

	@Test
	public void d5ShareTheAppFromTheMoreTab() throws Exception {
		ListView rows = openTab(R.id.tab_more, MoreFragment.class);
		// Row 7 shows the share dialog rather than a screen; getLatestDialog returns the dialog
		// just shown.
		clickRow(rows, 7);
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.getWindow().findViewById(R.id.weixin).performClick();
		// Gives the share and the closing of the dialog time to happen before they are checked.
		AppDriver.settle(200);
		assertFalse(dialog.isShowing());
		// shared() lists the shares made in order, so the first entry is the WeChat share just
		// done.
		Platform.ShareParams shared = ShareSDK.shared().get(0);
		assertEquals("Wechat 推荐示例应用 http://www.parentapp.example/app", shared.getPlatformName() + " "
				+ shared.getTitle() + " " + shared.getUrl());
		assertTrue(shared.getText().endsWith("免费下载地址：http://www.parentapp.example/app"));
		// A non-zero length proves the shared image file exists and is not empty.
		assertTrue(new java.io.File(shared.getImagePath()).length() > 0);
		assertTrue(AppDriver.call(shared.getUrl()).contains("<h1>下载家长端</h1>"));

		// without WeChat on the phone the share answers with its prompt
		ShareSDK.setClientInstalled("Wechat", false);
		// With the client reported as missing, the same tap must give only a prompt, and the list
		// keeps its single earlier share.
		clickRow(rows, 7);
		ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.weixin).performClick();
		AppDriver.settle(200);
		assertEquals("您未安装微信，需要安装微信才能分享", AppDriver.toast());
		assertEquals(1, ShareSDK.shared().size());
	}
}
