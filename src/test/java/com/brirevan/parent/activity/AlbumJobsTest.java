package com.brirevan.parent.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcel;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.brirevan.AppDriver;
import com.brirevan.MediaStoreProvider;
import com.brirevan.common.activity.CropAvatarActivity;
import com.brirevan.common.activity.CustomPhotoActivity;
import com.brirevan.common.activity.ImagePagerActivity;
import com.brirevan.common.activity.PhotoPlayWebViewActivity;
import com.brirevan.common.activity.TagListActivity;
import com.brirevan.common.activity.UploadActivity;
import com.brirevan.common.utils.MD5PasswordEncoder;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.data.service.UploadImageManager;
import com.brirevan.data.service.UploadImageService;
import com.brirevan.entity.ForUploadEntity;
import com.brirevan.entity.PhotoInfo;
import com.brirevan.entity.Tb_Albums;
import com.brirevan.parent.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

import standin.backend.Backend;

/** The child's albums (B2 to B15): the timeline, the album detail, posting and the screens around them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class AlbumJobsTest {

	static final String API = "http://api.campus.example/v1/albums/";

	String uid, childId;
	MainActivity main;
	ListView list;

	@Before
	public void setUp() throws Exception {
		AppDriver.freshStart();
		MediaStoreProvider.rows.clear();
		AppDriver.registerParent("13800000001", "secret1", "小明爸爸", 1, "小明");
		AppDriver.login("13800000001", "secret1");
		uid = "" + AccountDataService.getInstance().getLoginUserEntity().getUid();
		childId = "" + AccountDataService.getInstance().getUserChildren().getId();
	}

	static Bitmap bitmap(int color) {
		Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return bitmap;
	}

	/** A picture uploaded to the backend, as the app's upload would leave it; answers its id. */
	static String upload(int color) {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		bitmap(color).compress(Bitmap.CompressFormat.PNG, 100, png);
		return Backend.upload(png.toByteArray(), "image/png");
	}

	/** An album of the child with that many photos, posted on the backend as an earlier upload would have; answers its id. */
	String post(String content, int isopen, int photos) throws Exception {
		return post(uid, childId, content, isopen, photos);
	}

	public static String post(String uid, String childId, String content, int isopen, int photos) throws Exception {
		String pics = upload(Color.RED);
		for (int i = 1; i < photos; i++) {
			pics += "," + upload(Color.rgb(0, 60 * i, 0));
		}
		return new JSONObject(AppDriver.call(API + "post.do?", "childid", childId, "uid", uid, "content", content,
				"isopen", "" + isopen, "picLists", pics)).getJSONObject("data").getString("id");
	}

	String post(String content, int isopen) throws Exception {
		return post(content, isopen, 1);
	}

	/** The child's albums as the backend lists them to its family, newest first. */
	JSONArray backendAlbums() throws Exception {
		return new JSONObject(AppDriver.call(API + "childalbumlist.do?", "childid", childId, "uid", uid, "page", "1"))
				.getJSONArray("data");
	}

	/** The newest album (0), the one before (1), ... as the backend lists them. */
	JSONObject backendAlbum(int index) throws Exception {
		return backendAlbums().getJSONObject(index);
	}

	/** Opens the main screen and waits until its timeline shows that many albums. */
	void openTimeline(int albums) {
		main = AppDriver.open(MainActivity.class, new Intent());
		list = ((PullToRefreshListView) main.findViewById(R.id.pull_refresh_list)).getRefreshableView();
		shown(albums);
	}

	void shown(int albums) {
		AppDriver.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == albums + 3);
		layout();
	}

	public static void layout() {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** The on-screen row of the album at that index of the timeline. */
	View row(int album) {
		list.setSelection(album + 2);
		layout();
		return list.getChildAt(album + 2 - list.getFirstVisiblePosition());
	}

	/** Pulls the list down (refresh) or up (load more) with the finger, as the user does. */
	static void pull(PullToRefreshBase<? extends AbsListView> view, boolean up) {
		for (int i = 0; i < 40; i++) {
			view.getRefreshableView().scrollListBy(up ? 1000 : -1000);
			layout();
		}
		long t = SystemClock.uptimeMillis();
		float from = up ? 900 : 100, to = up ? 100 : 900;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, from, 0));
		for (int i = 1; i <= 50; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 50, from + (to - from) * i / 50, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 51, MotionEvent.ACTION_UP, 50, to, 0));
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	void pull(boolean up) {
		pull((PullToRefreshListView) main.findViewById(R.id.pull_refresh_list), up);
	}

	/** The login reply's data for that parent: uid, childList, ... */
	public static JSONObject account(String phone, String password) throws Exception {
		return new JSONObject(AppDriver.call("http://api.campus.example/v1/user/login.do?", "account", phone, "password",
				MD5PasswordEncoder.parseStrToMd5L16(password))).getJSONObject("data");
	}

	/** Another family: a mother and her child 小红; answers their uid and child id. */
	static String[] otherFamily() throws Exception {
		AppDriver.registerParent("13800000002", "secret2", "小红妈妈", 2, "小红");
		JSONObject mother = account("13800000002", "secret2");
		return new String[] { mother.getString("uid"), mother.getJSONArray("childList").getJSONObject(0).getString("id") };
	}

	/** Waits for that toast, then forgets it. */
	public static void toast(String text) {
		AppDriver.waitUntil(() -> text.equals(AppDriver.toast()));
		ShadowToast.reset();
		layout();
	}

	/** Taps the album on the timeline and opens the detail it starts, its comments and visitors loaded. */
	AlbumsDetailActivity openDetail(int album) {
		list.performItemClick(row(album), album + 2, 0);
		AlbumsDetailActivity detail = AppDriver.next(main, AlbumsDetailActivity.class);
		AppDriver.settle(500);
		layout();
		return detail;
	}

	/** Opens the popup menu of that button and chooses the item. */
	static void menu(View button, int item) {
		button.performClick();
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
	}

	public static void clickItem(AdapterView<?> view, int position) {
		view.performItemClick(view.getChildAt(position - view.getFirstVisiblePosition()), position, view.getItemIdAtPosition(position));
	}

	/** The child joins class 101 (applied, accepted by its teacher) and the parent logs in again. */
	void joinClass() throws Exception {
		AppDriver.call("http://api.campus.example/v1/school/apply.do?", "schoolid", "1", "classid", "101", "childid", childId,
				"reason", "");
		Backend.accept(Long.parseLong(childId));
		AppDriver.login("13800000001", "secret1");
	}

	/** A picture file as a camera or the gallery leaves it. */
	public static File image(File file, int color) throws Exception {
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		bitmap(color).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		return file;
	}

	/** Pictures in the media store: count of them in a folder. */
	public static void gallery(String folder, int count) throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/" + folder);
		for (int i = 0; i < count; i++) {
			String path = image(new File(dir, i + ".jpg"), Color.rgb(20 * i, 100, 200)).getPath();
			MediaStoreProvider.add(path, folder);
		}
	}

	/** Answers the camera the post screen started with a new picture. */
	static File takePhoto(Activity screen, int color) throws Exception {
		Intent camera = shadowOf(screen).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		File photo = image(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), color);
		shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		return photo;
	}

	/** Taps the "+" cell of the post screen's photo grid and chooses the source (0 camera, 1 gallery). */
	static void addPhoto(PostAlbumsActivity post, int source) {
		GridView grid = (GridView) post.findViewById(R.id.gridview_photos);
		layout();
		clickItem(grid, grid.getAdapter().getCount() - 1);
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, source, source);
	}

	/** The intent as another process gets it: its extras written to a parcel and read back. */
	public static Intent parcelled(Intent intent) {
		Parcel parcel = Parcel.obtain();
		intent.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		Intent copy = Intent.CREATOR.createFromParcel(parcel);
		parcel.recycle();
		return copy;
	}

	/** Opens the post screen from the main screen's post button. */
	PostAlbumsActivity openPost() {
		main.findViewById(R.id.btn_post).performClick();
		return AppDriver.next(main, PostAlbumsActivity.class);
	}

	/** Publishes: the post screen queues the upload, starts its service and closes. */
	static void publish(PostAlbumsActivity post) {
		post.rightText.performClick();
		AppDriver.waitUntil(() -> post.isFinishing());
	}

	/** Waits for the picker's folders, taps one; answers the grid of its photos once it shows that many. */
	public static GridView openFolder(CustomPhotoActivity picker, int folder, int photos) {
		GridView folders = (GridView) picker.findViewById(R.id.gridview);
		AppDriver.waitUntil(() -> folders.getAdapter() != null);
		layout();
		clickItem(folders, folder);
		layout();
		List<Fragment> shown = picker.getSupportFragmentManager().getFragments();
		GridView grid = (GridView) shown.get(shown.size() - 1).getView().findViewById(R.id.gridview);
		AppDriver.waitUntil(() -> grid.getAdapter().getCount() == photos);
		layout();
		return grid;
	}

	/** Picks January 15th of that year in the post screen's date dialog. */
	static void date(PostAlbumsActivity post, int year) {
		post.findViewById(R.id.textview_date).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		date.updateDate(year, 0, 15);
		date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		layout();
	}

	/** Runs the upload service the app started, as the system would. */
	static void runUploadService() {
		Intent started;
		do {
			started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		} while (!UploadImageService.class.getName().equals(started.getComponent().getClassName()));
		Robolectric.buildService(UploadImageService.class, started).create().startCommand(0, 1);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static String text(Activity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}

	/** Posts an album with a camera photo from the post screen, with the first second-level tag or none; waits until it shows. */
	void postFromScreen(String content, boolean secondTag, int albums) throws Exception {
		PostAlbumsActivity post = openPost();
		addPhoto(post, 0);
		takePhoto(post, Color.BLUE);
		((EditText) post.findViewById(R.id.edittext_title)).setText(content);
		if (secondTag) {
			ViewGroup tags = (ViewGroup) post.findViewById(R.id.radiogroup_tags);
			AppDriver.waitUntil(() -> tags.getChildCount() > 0);
			tags.getChildAt(0).performClick();
		}
		publish(post);
		runUploadService();
		shown(albums);
	}

	/** B2: the timeline pages, refreshes and loads more, toggles its filter and counts visits, likes and comments. */
	@Test
	public void timelinePagesRefreshesAndCounts() throws Exception {
		String first = post("第0条", 0);
		post("第1条", 0);
		openTimeline(2);
		main.findViewById(R.id.btn_add).performClick();
		assertEquals("综合素养", text(main, R.id.btn_add));
		shown(0);
		assertEquals(View.VISIBLE, main.findViewById(R.id.no_content).getVisibility());
		for (int i = 0; i < list.getChildCount(); i++) {
			assertNull(list.getChildAt(i).findViewById(R.id.contextText));
		}
		main.findViewById(R.id.btn_add).performClick();
		shown(2);
		postFromScreen("学会自己穿衣", true, 3);
		main.findViewById(R.id.btn_add).performClick();
		shown(1);
		assertEquals("学会自己穿衣", text(row(0), R.id.contextText));
		main.findViewById(R.id.btn_add).performClick();
		assertEquals("亲亲记", text(main, R.id.btn_add));
		shown(3);

		for (int i = 2; i < 13; i++) {
			post("第" + i + "条", 0);
		}
		AppDriver.call(API + "like.do?", "albumid", first, "uid", uid, "role", "0");
		AppDriver.call(API + "commentpost.do?", "albumid", first, "content", "真棒", "userid", uid);
		AppDriver.call(API + "childalbumlist.do?", "childid", childId, "uid", otherFamily()[0], "page", "1");

		openTimeline(10);
		assertEquals("第12条", text(row(0), R.id.contextText));
		assertEquals("访客(1)", text(main, R.id.photo_btn));
		assertEquals("喜欢(1)", text(main, R.id.text_process));
		assertEquals("评论(1)", text(main, R.id.camera_btn));

		pull(true);
		shown(14);
		pull(false);
		shown(10);
		pull(true);
		shown(14);
		JSONArray second = new JSONObject(AppDriver.call(API + "childalbumlist.do?", "childid", childId, "uid", uid, "page", "2"))
				.getJSONArray("data");
		assertEquals(second.getJSONObject(3).getString("content"), text(row(13), R.id.contextText));
		post("新的一条", 0);
		pull(false);
		shown(10);
		assertEquals("新的一条", text(row(0), R.id.contextText));
	}

	/** B3: a like on the timeline and one in the detail are counted on the screen and by the backend. */
	@Test
	public void likeOnTimelineAndInDetail() throws Exception {
		post("一", 0);
		post("二", 0);
		openTimeline(2);
		row(0).findViewById(R.id.likeTextView).performClick();
		toast("喜欢成功");
		assertEquals("喜欢(1)", text(row(0), R.id.likeTextView));

		AlbumsDetailActivity detail = openDetail(1);
		detail.findViewById(R.id.btn_like).performClick();
		toast("喜欢成功");
		assertEquals("喜欢(1)", text(detail, R.id.btn_like));
		detail.findViewById(R.id.btn_like).performClick();
		toast("您已经喜欢过了");
		assertEquals(1, backendAlbum(0).getInt("likecount"));
		assertEquals(1, backendAlbum(1).getInt("likecount"));
	}

	/** B4: the detail shows the photos, the visitors and the comments; an empty comment is refused, a comment is posted. */
	@Test
	public void detailShowsVisitorsAndTakesComments() throws Exception {
		String id = post("春游", 0);
		String other = otherFamily()[0];
		AppDriver.call(API + "lastvisitorlist.do?", "albumid", id, "childid", childId, "uid", other, "page", "1");
		AppDriver.call(API + "commentpost.do?", "albumid", id, "content", "好可爱", "userid", other);
		openTimeline(1);
		AlbumsDetailActivity detail = openDetail(0);
		assertEquals("春游", text(detail, R.id.tv_summary));
		assertEquals(1, ((GridView) detail.findViewById(R.id.gridview)).getAdapter().getCount());
		assertEquals(1, ((GridView) detail.findViewById(R.id.gv_visitors)).getAdapter().getCount());
		ListView comments = (ListView) detail.findViewById(R.id.lv_comment);
		assertEquals(2, comments.getAdapter().getCount());

		detail.findViewById(R.id.btn_comment).performClick();
		assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_comment_bar).getVisibility());
		detail.findViewById(R.id.btn_send).performClick();
		toast("请输入评论内容!");
		((EditText) detail.findViewById(R.id.et_comment)).setText("谢谢");
		detail.findViewById(R.id.btn_send).performClick();
		toast("评论成功");
		assertEquals("评论(2)", text(detail, R.id.btn_comment));
		AppDriver.waitUntil(() -> comments.getAdapter().getCount() == 3);
		assertEquals(2, backendAlbum(0).getInt("comcount"));
	}

	/** B5: deleting from the detail's menu closes it, drops the album from the timeline and from the backend. */
	@Test
	public void deleteAlbum() throws Exception {
		String keep = post("留着", 0);
		post("删掉", 0);
		openTimeline(2);
		AlbumsDetailActivity detail = openDetail(0);
		menu(detail.rightButton, R.id.albums_delete);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		toast("相册删除成功。");
		assertTrue(detail.isFinishing());
		assertEquals(1, list.getAdapter().getCount() - 3);
		assertEquals("留着", text(row(0), R.id.contextText));
		assertEquals(1, backendAlbums().length());
		assertEquals(keep, backendAlbum(0).getString("id"));

		// Deleting the last album brings back the empty prompt.
		assertEquals(View.GONE, main.findViewById(R.id.no_content).getVisibility());
		detail = openDetail(0);
		menu(detail.rightButton, R.id.albums_delete);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		toast("相册删除成功。");
		assertEquals(View.VISIBLE, main.findViewById(R.id.no_content).getVisibility());
	}

	/** B6: a public album is made private, then public again with a tag. */
	@Test
	public void privacyPrivateThenPublicWithTag() throws Exception {
		post("公开的", 0);
		openTimeline(1);
		AlbumsDetailActivity detail = openDetail(0);
		menu(detail.rightButton, R.id.albums_privacy);
		toast("设置成功。");
		assertEquals(1, backendAlbum(0).getInt("isopen"));
		assertEquals(Integer.valueOf(1), ((Tb_Albums) list.getAdapter().getItem(2)).getIsopen());

		menu(detail.rightButton, R.id.albums_privacy);
		AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().findViewById(R.id.lv_tag_list) != null);
		ListView tags = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_tag_list);
		layout();
		clickItem(tags, 1);
		toast("设置成功。");
		assertEquals(0, backendAlbum(0).getInt("isopen"));
		assertEquals(2, backendAlbum(0).getInt("tagid"));
		assertEquals(Integer.valueOf(0), ((Tb_Albums) list.getAdapter().getItem(2)).getIsopen());
	}

	/** B7: the share dialog shares to WeChat, Moments and Weibo through the SDK, and into the class album. */
	@Test
	public void shareAlbum() throws Exception {
		joinClass();
		String id = post("运动会", 0);
		ShareSDK.reset();
		openTimeline(1);
		int[] targets = { R.id.weixin, R.id.weiwinCircle, R.id.weibo };
		for (int target : targets) {
			row(0).findViewById(R.id.shareTextView).performClick();
			ShadowDialog.getLatestDialog().findViewById(target).performClick();
			layout();
		}
		List<Platform.ShareParams> shared = ShareSDK.shared();
		assertEquals(3, shared.size());
		assertEquals("Wechat", shared.get(0).getPlatformName());
		assertEquals("小明的小树苗记", shared.get(0).getTitle());
		assertEquals("运动会", shared.get(1).getText());
		assertEquals("WechatMoments", shared.get(1).getPlatformName());
		assertTrue(shared.get(2).getText().endsWith("slider.do?id=" + id));
		// the thumbnail is the first photo at 150x150, as the photo host serves it
		BufferedImage thumbnail = ImageIO.read(new URL(shared.get(0).getImageUrl()));
		assertEquals(150, thumbnail.getWidth());
		assertEquals(150, thumbnail.getHeight());

		AlbumsDetailActivity detail = openDetail(0);
		menu(detail.rightButton, R.id.albums_sharetoschool);
		ShadowDialog.getLatestDialog().findViewById(R.id.shareClassAlbums).performClick();
		toast("已分享到班级相册");
		JSONArray classAlbums = new JSONObject(AppDriver.call(API + "classalbumlist.do?", "classid", "101", "page", "1"))
				.getJSONArray("data");
		assertEquals("运动会", classAlbums.getJSONObject(0).getString("content"));
	}

	/** B8: an album with a gallery and a camera photo, date, height, weight, a tag and public is uploaded and shown. */
	@Test
	public void postAlbum() throws Exception {
		gallery("Camera", 2);
		openTimeline(0);
		PostAlbumsActivity post = openPost();
		post.rightText.performClick();
		toast("您必须选择至少一张照片");

		addPhoto(post, 1);
		Intent toPicker = shadowOf(post).getNextStartedActivity();
		CustomPhotoActivity picker = AppDriver.open(CustomPhotoActivity.class, parcelled(toPicker));
		clickItem(openFolder(picker, 0, 2), 1);
		picker.rightText.performClick();
		shadowOf(post).receiveResult(toPicker, Activity.RESULT_OK, parcelled(shadowOf(picker).getResultIntent()));
		addPhoto(post, 0);
		takePhoto(post, Color.GREEN);
		assertEquals(3, ((GridView) post.findViewById(R.id.gridview_photos)).getAdapter().getCount());

		((EditText) post.findViewById(R.id.edittext_title)).setText("第一次骑车");
		((EditText) post.findViewById(R.id.edittext_content)).setText("105");
		((EditText) post.findViewById(R.id.edittext_extra)).setText("18");
		((ViewGroup) post.findViewById(R.id.flowlayout_tags)).getChildAt(0).performClick();
		Intent toTags = shadowOf(post).peekNextStartedActivity();
		TagListActivity tags = AppDriver.next(post, TagListActivity.class);
		ListView tagList = (ListView) tags.findViewById(R.id.reviewListView);
		AppDriver.waitUntil(() -> tagList.getAdapter() != null);
		layout();
		clickItem(tagList, 0);
		tags.rightText.performClick();
		shadowOf(post).receiveResult(toTags, Activity.RESULT_OK, shadowOf(tags).getResultIntent());
		post.findViewById(R.id.relative_layout_container).performClick();
		date(post, 2099);
		post.rightText.performClick();
		AppDriver.waitUntil(() -> String.valueOf(AppDriver.toast()).startsWith("请输入有效的日期"));
		layout();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		date(post, 2024);
		publish(post);
		runUploadService();
		shown(1);
		assertEquals("第一次骑车", text(row(0), R.id.contextText));
		JSONObject album = backendAlbum(0);
		assertEquals(105, album.getInt("height"));
		assertEquals(18, album.getInt("weight"));
		assertEquals(0, album.getInt("isopen"));
		assertEquals("11,", album.getString("taglist"));
		assertEquals(2, album.getJSONArray("fileList").length());
		assertEquals("2024-01-15", new SimpleDateFormat("yyyy-MM-dd").format(new Date(album.getLong("createtime"))));
	}

	/** B9: the upload queue screen shows a failed upload, starts it again and empties once it is published. */
	@Test
	public void uploadQueueScreen() throws Exception {
		openTimeline(0);
		PostAlbumsActivity post = openPost();
		addPhoto(post, 0);
		File photo = takePhoto(post, Color.BLUE);
		publish(post);
		assertTrue(photo.delete());
		runUploadService();
		AppDriver.waitUntil(() -> UploadImageManager.shartInstance().getUploadStatus() == ForUploadEntity.UploadStatus.UploadStatusFail);
		main.rightButton.performClick();
		UploadActivity queue = AppDriver.next(main, UploadActivity.class);
		ListView tasks = (ListView) queue.findViewById(R.id.uploadtaskList);
		layout();
		assertEquals(1, tasks.getAdapter().getCount());
		assertEquals("共1张照片", text(tasks.getChildAt(0), R.id.photoCountText));
		assertEquals("重新上传", text(tasks.getChildAt(0), R.id.startButton));

		image(photo, Color.BLUE);
		tasks.getChildAt(0).findViewById(R.id.startButton).performClick();
		runUploadService();
		AppDriver.waitUntil(() -> tasks.getAdapter().getCount() == 0);
		shown(1);
		assertEquals(1, backendAlbums().length());
	}

	/** B10: the theme picture is taken with the camera, cropped, uploaded and set as the child's theme. */
	@Test
	public void themePicture() throws Exception {
		openTimeline(0);
		main.findViewById(R.id.image_bg).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
		takePhoto(main, Color.MAGENTA);
		Intent toCrop = shadowOf(main).getNextStartedActivity();
		CropAvatarActivity crop = AppDriver.open(CropAvatarActivity.class, toCrop);
		assertEquals("图片裁剪", crop.backText.getText().toString());
		crop.rightText.performClick();
		AppDriver.waitUntil(() -> crop.isFinishing());
		shadowOf(main).receiveResult(toCrop, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
		String themepic = account("13800000001", "secret1").getJSONArray("childList").getJSONObject(0).getString("themepic");
		assertEquals(themepic, AccountDataService.getInstance().getUserChildren().getThemepic());
		assertTrue(AppDriver.call("http://photo.campus.example/" + themepic).length() > 0);
	}

	/** B11: the timeline's pager opens on the tapped photo of four and saves it; the post screen's pager deletes a pick. */
	@Test
	public void imagePagerViewSaveAndDelete() throws Exception {
		post("四张", 0, 4);
		openTimeline(1);
		GridView photos = (GridView) row(0).findViewById(R.id.imageGridView);
		assertEquals(6, photos.getAdapter().getCount());
		clickItem(photos, 3);
		ImagePagerActivity pager = AppDriver.next(main, ImagePagerActivity.class);
		assertEquals("3/4", pager.titleText.getText().toString());
		pager.rightText.performClick();
		toast("相片已保存到'QinQin360'目录");
		assertEquals(1, new File(Environment.getExternalStorageDirectory(), "QinQin360").list().length);

		PostAlbumsActivity post = openPost();
		addPhoto(post, 0);
		File kept = takePhoto(post, Color.RED);
		addPhoto(post, 0);
		takePhoto(post, Color.GREEN);
		GridView picked = (GridView) post.findViewById(R.id.gridview_photos);
		layout();
		clickItem(picked, 1);
		Intent toPager = shadowOf(post).getNextStartedActivity();
		ImagePagerActivity pick = AppDriver.open(ImagePagerActivity.class, toPager);
		assertEquals("2/2", pick.titleText.getText().toString());
		pick.rightButton.performClick();
		assertEquals("1/1", pick.titleText.getText().toString());
		pick.leftButton.performClick();
		shadowOf(post).receiveResult(toPager, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
		assertEquals(2, picked.getAdapter().getCount());
		assertEquals(kept.getPath(), ((PhotoInfo) picked.getAdapter().getItem(0)).getPath_absolute());
	}

	/** B11: the class album's pager (as its detail opens it) pages, saves the photo and posts it as a new album. */
	@Test
	public void imagePagersViewSaveAndPost() throws Exception {
		ArrayList<String> urls = new ArrayList<String>();
		for (int i = 0; i < 3; i++) {
			urls.add("http://photo.campus.example/" + upload(Color.rgb(80 * i, 0, 200)));
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePagersActivity.class);
		intent.putExtra("image_urls", urls);
		intent.putExtra("image_index", 1);
		ImagePagersActivity pager = AppDriver.open(ImagePagersActivity.class, intent);
		assertEquals("2/3", pager.titleText.getText().toString());
		pager.viewPager.setCurrentItem(2);
		assertEquals("3/3", pager.titleText.getText().toString());

		menu(pager.rightButton, R.id.menu_item_share);
		toast("相片已保存到'QinQin360'目录");
		assertEquals(1, new File(Environment.getExternalStorageDirectory(), "QinQin360").list().length);

		menu(pager.rightButton, R.id.menu_item_post);
		Intent toPost = shadowOf(pager).getNextStartedActivity();
		assertEquals(urls.get(2), toPost.getStringExtra("url"));
		PostAlbumsActivity post = AppDriver.open(PostAlbumsActivity.class, toPost);
		GridView picked = (GridView) post.findViewById(R.id.gridview_photos);
		AppDriver.waitUntil(() -> picked.getAdapter().getCount() == 2);
	}

	/** B12: another child's timeline shows its public albums only, offers no sharing, and the look is a visit. */
	@Test
	public void otherChildTimeline() throws Exception {
		String[] other = otherFamily();
		post(other[0], other[1], "小红的公开", 0, 1);
		post(other[0], other[1], "小红的私密", 1, 1);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumsActivity.class);
		intent.putExtra("childid", other[1]);
		intent.putExtra("childname", "小红");
		AlbumsActivity albums = AppDriver.open(AlbumsActivity.class, intent);
		assertEquals("小红", albums.backText.getText().toString());
		list = ((PullToRefreshListView) albums.findViewById(R.id.pull_refresh_list)).getRefreshableView();
		shown(1);
		assertEquals("小红的公开", text(row(0), R.id.contextText));
		assertEquals(View.GONE, row(0).findViewById(R.id.shareTextView).getVisibility());
		assertEquals(1, new JSONObject(AppDriver.call(API + "statistics.do?", "childid", other[1])).getJSONObject("data")
				.getInt("visitcount"));
	}

	/** B13: another family's visit is listed in the recent visitors, from the timeline and from the album; a tap opens their child. */
	@Test
	public void recentVisitors() throws Exception {
		String id = post("被看的", 0);
		String[] other = otherFamily();
		AppDriver.call(API + "lastvisitorlist.do?", "albumid", id, "childid", childId, "uid", other[0], "vchildid", other[1],
				"page", "1");
		openTimeline(1);
		assertEquals("访客(1)", text(main, R.id.photo_btn));
		main.findViewById(R.id.photo_btn).performClick();
		RecentlyVisitorActivity visitors = visitorsShown(AppDriver.next(main, RecentlyVisitorActivity.class));
		ListView rows = (ListView) visitors.findViewById(R.id.gqrecorlistView);
		assertEquals("小红妈妈", text(rows.getChildAt(0), R.id.tv_visitor_name));
		assertEquals("妈妈", text(rows.getChildAt(0), R.id.tv_visitor_relation));
		clickItem(rows, 0);
		assertEquals(other[1], AppDriver.next(visitors, AlbumsActivity.class).getIntent().getStringExtra("childid"));

		AlbumsDetailActivity detail = openDetail(0);
		detail.findViewById(R.id.rl_visitor).performClick();
		visitorsShown(AppDriver.next(detail, RecentlyVisitorActivity.class));
	}

	static RecentlyVisitorActivity visitorsShown(RecentlyVisitorActivity visitors) {
		ListView rows = (ListView) visitors.findViewById(R.id.gqrecorlistView);
		AppDriver.waitUntil(() -> rows.getAdapter().getCount() == 1);
		layout();
		return visitors;
	}

	/** B14: the public albums page and load more; a tap opens the album's detail. */
	@Test
	public void publicAlbums() throws Exception {
		String[] other = otherFamily();
		for (int i = 0; i < 11; i++) {
			post(other[0], other[1], "公开" + i, 0, 1);
		}
		post("私密的", 1);
		QQInShowActivity show = AppDriver.open(QQInShowActivity.class, new Intent());
		PullToRefreshGridView grid = (PullToRefreshGridView) show.findViewById(R.id.albums_grid);
		GridView albums = grid.getRefreshableView();
		albumsShown(albums, 10);
		pull(grid, true);
		albumsShown(albums, 11);
		albums.setSelection(0);
		layout();
		clickItem(albums, 0);
		AlbumsDetailActivity detail = AppDriver.next(show, AlbumsDetailActivity.class);
		assertEquals("公开10", text(detail, R.id.tv_summary));
		assertEquals("小红", text(detail, R.id.tv_name));
	}

	static void albumsShown(GridView albums, int count) {
		AppDriver.waitUntil(() -> albums.getAdapter().getCount() == count);
		layout();
	}

	/** B15: the album cover opens the slideshow page of the album, which the backend serves with its photos. */
	@Test
	public void slideshow() throws Exception {
		String id = post("幻灯片", 0, 2);
		openTimeline(1);
		row(0).findViewById(R.id.playImageView).performClick();
		PhotoPlayWebViewActivity play = AppDriver.next(main, PhotoPlayWebViewActivity.class);
		String url = shadowOf((WebView) play.findViewById(R.id.webview)).getLastLoadedUrl();
		assertEquals("http://www.photo-host.example/web/albums/slider.do?id=" + id, url);
		InputStream page = new URL(url).openStream();
		String html = new String(page.readAllBytes(), "UTF-8");
		page.close();
		JSONArray files = backendAlbum(0).getJSONArray("fileList");
		assertTrue(html.contains(files.getJSONObject(1).getString("fileUrl")));
	}
}
