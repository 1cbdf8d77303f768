/*
 * Drives two album screens through Robolectric, each test starting from a fresh app with one
 * registered, logged-in parent and an emptied media store. The picker test fills the media store
 * through AlbumJobsTest.gallery and opens CustomPhotoActivity with an intent that carries an empty
 * PhotoSerializable and a maximum. It then reads the selection counter in backText and the list in
 * the result intent. The comments test posts an album and two comments through AppDriver.call,
 * reads the album back from the list endpoint and hands it to AlbumsCommentActivity. The last test
 * sorts comments with CommentTimeComparator directly.
 */
package com.brirevan.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.brirevan.AppDriver;
import com.brirevan.MediaStoreProvider;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.entity.PhotoInfo;
import com.brirevan.entity.PhotoSerializable;
import com.brirevan.entity.Tb_Albums;
import com.brirevan.entity.Tb_Albums_Comment;
import com.brirevan.parent.R;
import com.brirevan.parent.activity.AlbumJobsTest;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The photo picker (F1) and the album comments list (B16), as their callers open them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class AlbumPhotoJobsTest {

	@Before
	public void setUp() throws Exception {
		AppDriver.freshStart();
		// MediaStoreProvider.rows is static and outlives a test, so without this clear earlier
		// photos would add to the folder and photo counts asserted below.
		MediaStoreProvider.rows.clear();
		// The account must exist on the backend before login can succeed, so registration comes
		// first.
		AppDriver.registerParent("13800000001", "secret1", "小明爸爸", 1, "小明");
		AppDriver.login("13800000001", "secret1");
	}

	/** F1: the picker lists the media store's folders and photos, stops at its maximum and returns the chosen ones. */
	@Test
	public void photoPickerFoldersPhotosAndMaximum() throws Exception {
		// Ten Camera photos exceed the maximum of 9 passed below, so clicking all of them reaches
		// the limit; Screenshots gets a single photo for the second folder.
		AlbumJobsTest.gallery("Camera", 10);
		AlbumJobsTest.gallery("Screenshots", 1);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomPhotoActivity.class);
		Bundle bundle = new Bundle();
		PhotoSerializable chosen = new PhotoSerializable();
		chosen.setList(new ArrayList<PhotoInfo>());
		bundle.putSerializable("photoSerializable", chosen);
		intent.putExtras(bundle);
		intent.putExtra("max", 9);
		// The intent goes through AlbumJobsTest.parcelled before the screen opens, as the result
		// intent does later.
		CustomPhotoActivity picker = AppDriver.open(CustomPhotoActivity.class, AlbumJobsTest.parcelled(intent));
		// The counter reads chosen/maximum and starts at 0 because the list passed in the bundle
		// is empty.
		assertEquals("已选择0/9张", picker.backText.getText().toString());
		// Folder 0 is the Camera folder, whose ten photos the returned grid holds.
		GridView photos = AlbumJobsTest.openFolder(picker, 0, 10);
		// The folder grid has one entry per folder, so two for Camera and Screenshots.
		assertEquals(2, ((GridView) picker.folderFragment.getView().findViewById(R.id.gridview)).getCount());
		// The first nine clicks select photos; the tenth is refused because 9 are already chosen.
		for (int i = 0; i < 10; i++) {
			AlbumJobsTest.clickItem(photos, i);
		}
		AlbumJobsTest.toast("您最多只能选择9张图片！");
		assertEquals("已选择9/9张", picker.backText.getText().toString());
		// Clicking a chosen photo deselects it, so the count drops from 9 to 8 and frees one slot.
		AlbumJobsTest.clickItem(photos, 0);
		assertEquals("已选择8/9张", picker.backText.getText().toString());

		// Going back to the folder list keeps the selection: the count goes on from 8 to 9 when a
		// photo in the other folder is picked.
		picker.backText.performClick();
		AlbumJobsTest.layout();
		photos = AlbumJobsTest.openFolder(picker, 1, 1);
		AlbumJobsTest.clickItem(photos, 0);
		assertEquals("已选择9/9张", picker.backText.getText().toString());
		picker.rightText.performClick();
		// rightText confirms the choice; the result intent is parcelled the same way before its
		// list is read.
		Intent result = AlbumJobsTest.parcelled(shadowOf(picker).getResultIntent());
		List<PhotoInfo> list = ((PhotoSerializable) result.getSerializableExtra("photoSerializable")).getList();
		assertEquals(9, list.size());
		// The screenshot was the only photo chosen from that folder and the last one chosen, so it
		// sits at index 8, after the eight Camera photos.
		assertTrue(list.get(8).getPath_absolute().contains("/Screenshots/"));
	}

	/** B16: the comments list of an album given as its "albums" extra shows its comments, newest first. */
	@Test
	public void albumCommentsList() throws Exception {
		// Prefixing with an empty string turns the numeric uid into the text the API call takes.
		String uid = "" + AccountDataService.getInstance().getLoginUserEntity().getUid();
		String childId = "" + AccountDataService.getInstance().getUserChildren().getId();
		String id = AlbumJobsTest.post(uid, childId, "评论多的", 0, 1);
		for (String content : new String[] { "第一条", "第二条" }) {
			// The short pause keeps the two comments from sharing a creation time, so the
			// newest-first order asserted below is decided by time alone.
			Thread.sleep(5);
			AppDriver.call("http://api.campus.example/v1/albums/commentpost.do?", "albumid", id, "content", content, "userid", uid);
		}
		// The album is read back from the list endpoint, so the extra carries it in the shape the
		// app itself receives; the first entry of the data array is the album posted above.
		JSONObject json = new JSONObject(AppDriver.call("http://api.campus.example/v1/albums/childalbumlist.do?", "childid",
				childId, "uid", uid, "page", "1")).getJSONArray("data").getJSONObject(0);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumsCommentActivity.class);
		// Gson maps the JSON onto Tb_Albums, and that object is the "albums" extra the comments
		// screen reads.
		intent.putExtra("albums", new Gson().fromJson(json.toString(), Tb_Albums.class));
		AlbumsCommentActivity comments = AppDriver.open(AlbumsCommentActivity.class, AlbumJobsTest.parcelled(intent));
		ListView rows = (ListView) comments.findViewById(R.id.reviewListView);
		// The comments arrive asynchronously, so the test waits until the adapter holds both
		// before looking at rows.
		AppDriver.waitUntil(() -> rows.getAdapter().getCount() == 2);
		// The ListView creates its row views only on layout; without it getChildAt would find no
		// rows.
		AlbumJobsTest.layout();
		// Row 0 holds the second comment, which was posted later, so the newest comes first.
		assertEquals("第二条", ((TextView) rows.getChildAt(0).findViewById(R.id.comContentText)).getText().toString());
		// Row 1 shows the commenter's name, the one registered in setUp.
		assertEquals("小明爸爸", ((TextView) rows.getChildAt(1).findViewById(R.id.commNameText)).getText().toString());
	}

	/** The comments list's order holds for comments months apart. */
	@Test
	public void commentsMonthsApartSortNewestFirst() {
		// The L suffix makes the product a long; 80 days is 6,912,000,000 ms, more than an int can
		// hold (2,147,483,647).
		long day = 24L * 3600 * 1000;
		List<Tb_Albums_Comment> list = new ArrayList<Tb_Albums_Comment>();
		// Gaps of 40 days keep the times more than a month apart; each value serves as both the id
		// and the createtime.
		for (long time : new long[] { 0, 40 * day, 80 * day }) {
			list.add(new Gson().fromJson("{\"id\":" + time + ",\"createtime\":" + time + "}", Tb_Albums_Comment.class));
		}
		// The comparator is built with null and still has to order by createtime alone, largest
		// first.
		Collections.sort(list, new CommentTimeComparator(null));
		assertEquals(Arrays.asList(80 * day, 40 * day, 0L),
				Arrays.asList(list.get(0).getCreatetime(), list.get(1).getCreatetime(), list.get(2).getCreatetime()));
	}
}
