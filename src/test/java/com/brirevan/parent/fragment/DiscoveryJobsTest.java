package com.brirevan.parent.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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

import java.util.ArrayList;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

/** Jobs D1, D2, D4, D5: the discovery and "more" tabs of the main screen and what their rows open. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryJobsTest {

	static final String PHONE = "13800000001";
	static final String PASSWORD = "secret1";

	MainActivity main;

	@Before
	public void setUp() throws Exception {
		AppDriver.freshStart();
		ShareSDK.reset();
		AppDriver.registerParent(PHONE, PASSWORD, "张爸爸", 1, "小明");
	}

	/** Logs in and opens the main screen as the login screen does, then taps the tab. */
	private ListView openTab(int tabId, Class<? extends Fragment> type) {
		AppDriver.login(PHONE, PASSWORD);
		main = AppDriver.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
		main.findViewById(tabId).performClick();
		AppDriver.settle(300);
		for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(fragment)) {
				return (ListView) fragment.getView().findViewById(R.id.listView);
			}
		}
		throw new AssertionError(type.getSimpleName() + " is not shown");
	}

	private static void clickRow(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** Logs a parent in on the backend (as the app does) and answers the user with its children. */
	private static JSONObject backendLogin(String phone, String password) throws Exception {
		return new JSONObject(AppDriver.call("http://api.campus.example/v1/user/login.do?", "account", phone, "password",
				com.brirevan.common.utils.MD5PasswordEncoder.parseStrToMd5L16(password))).getJSONObject("data");
	}

	/** Posts a public album of the user's first child, marked with the school given ("" for none). */
	private static void postAlbum(JSONObject user, String schoolId, String content) throws Exception {
		AppDriver.call("http://api.campus.example/v1/albums/post.do?", "childid",
				"" + user.getJSONArray("childList").getJSONObject(0).getLong("id"), "uid", "" + user.getLong("uid"),
				"schoolid", schoolId, "content", content, "isopen", "0");
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void d1DiscoveryRowsOpenTheShowAndThePages() throws Exception {
		AppDriver.registerParent("13800000002", "secret2", "李妈妈", 2, "小红");
		JSONObject other = backendLogin("13800000002", "secret2");
		postAlbum(other, "1", "幼儿园的相册");
		postAlbum(other, "2", "小学的相册");
		ListView rows = openTab(R.id.tab_discovery, DiscoveryFragment.class);
		assertEquals("发现", main.titleText.getText().toString());

		// row 0: 亲亲秀 shows the public albums of the child's school type (born 2020, so primary school)
		clickRow(rows, 0);
		QQInShowActivity show = AppDriver.next(main, QQInShowActivity.class);
		final ListAdapter grid = ((PullToRefreshGridView) show.findViewById(R.id.albums_grid)).getRefreshableView().getAdapter();
		AppDriver.waitUntil(() -> grid.getCount() > 0);
		AppDriver.settle(300);
		List<String> contents = new ArrayList<String>();
		for (int i = 0; i < grid.getCount(); i++) {
			contents.add(((Tb_Albums) grid.getItem(i)).getContent());
		}
		assertEquals("[小学的相册]", contents.toString());
		show.onItemClick(null, null, 0, 0);
		Intent detail = shadowOf(show).getNextStartedActivity();
		assertEquals(AlbumsDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("小学的相册", ((Tb_Albums) detail.getSerializableExtra("albums")).getContent());

		// rows 2, 4, 5, 6 open their pages; the spacers 1 and 3 open nothing
		String[] titles = { "家长学校", "", "品格教育", "音乐儿歌", "故事百科" };
		for (int row = 1; row <= 6; row++) {
			clickRow(rows, row);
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
}
