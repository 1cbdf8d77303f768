/*
 * Drives the parent app's class circle flows end to end under Robolectric. Each test starts from a
 * freshly registered, logged-in parent, then sets up server state through AppDriver.call and
 * Backend, opens screens and asserts both what they show and what the server holds afterwards. Two
 * fields are shared state between helpers: mainScreen, the single live main screen that
 * classCircleTab replaces, and mother, which classmate() fills and c11 reads. Asynchronous results
 * are polled with waitFor, while later advances the main looper's clock so the app's delayed
 * messages run.
 */
package com.brirevan.parent.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brirevan.AppDriver;
import com.brirevan.chat.activity.ChatWindowActivity;
import com.brirevan.chat.activity.UserInfoActivity;
import com.brirevan.common.Constant;
import com.brirevan.common.utils.MD5PasswordEncoder;
import com.brirevan.common.activity.ArticleDetailActivity;
import com.brirevan.common.activity.CommentsListActivity;
import com.brirevan.common.activity.CreateSchoolActivity;
import com.brirevan.common.activity.CustomPhotoActivity;
import com.brirevan.common.activity.WebViewActivity;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.entity.PhotoInfo;
import com.brirevan.entity.PhotoSerializable;
import com.brirevan.entity.Tb_Notice;
import com.brirevan.entity.Tb_Class_student;
import com.brirevan.entity.Tb_School;
import com.brirevan.parent.R;
import com.brirevan.parent.fragment.ClassCircleFragment;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import standin.backend.Backend;

/** Jobs C1 to C12: the class circle tab, schools, classes, articles, class albums, members and pushes. */
@RunWith(RobolectricTestRunner.class)
public class ClassCircleJobsTest {

	/**
	 * Base prefix of every server request; callers append the endpoint path and a question mark,
	 * with get adding the question mark itself.
	 */
	static final String API = "http://api.campus.example/v1/";
	/**
	 * Id of the logged-in parent's child, read in setUp; apply, Backend.accept, Backend.reject and
	 * the server queries all key on it.
	 */
	long childId;

	/**
	 * Order matters: fresh start, register, login, and only then read the child, because the child
	 * comes from AccountDataService after login.
	 */
	@Before
	public void setUp() throws Exception {
		AppDriver.freshStart();
		AppDriver.registerParent("13800000001", "secret1", "张三", 1, "小明");
		AppDriver.login("13800000001", "secret1");
		childId = AccountDataService.getInstance().getUserChildren().getId();
	}

	/**
	 * Walks the tab through three states: no application (school list), a pending application
	 * (waiting layout with revoke button) and an accepted one (six message rows).
	 */
	@Test
	public void c1ClassCircleTabInItsThreeStates() throws Exception {
		MainActivity main = classCircleTab();
		View tab = circle(main).getView();
		tab.findViewById(R.id.radionbutton1).performClick();
		final ListView schools = list(tab);
		waitFor(() -> count(schools) == 2);
		assertEquals("[阳光幼儿园, 彩虹幼儿园]", shown(schools));

		// The application goes straight to the server, so a new main screen is built to make the
		// tab read the waiting state from scratch.
		apply(101);
		main = classCircleTab();
		tab = circle(main).getView();
		assertEquals(View.VISIBLE, tab.findViewById(R.id.waitingLayout).getVisibility());
		assertEquals("您申请加入阳光幼儿园(小一班)等待审核中...", text(tab, R.id.alertTextView));
		assertEquals(View.VISIBLE, tab.findViewById(R.id.revocateBtn).getVisibility());

		// the teacher accepts while the parent's pushes go to the phone the parent logged in on last
		AppDriver.call(API + "user/login.do?", "account", "13800000001", "password",
				MD5PasswordEncoder.parseStrToMd5L16("secret1"), "token", "another-phone");
		// The acceptance dialog is still expected although the pushes now target another token, so
		// the test relies on the tab switch that follows to bring in the new status.
		Backend.accept(childId);
		main.findViewById(R.id.tab_albums).performClick();
		main.findViewById(R.id.tab_classcircle).performClick();
		waitFor(() -> "恭喜您，您的加入班级请求已经通过".equals(dialogMessage()));
		final ListView messages = list(circle(main).getView());
		// Six rows: the class group chat followed by the five class feature rows asserted on the
		// next line.
		waitFor(() -> count(messages) == 6);
		assertEquals("[班级群(小一班), 通知公告, 班级相册, 活动课表, 每周食谱, 班级成员]", shown(messages, R.id.chatNameText));
	}

	/**
	 * Covers an empty keyword (toast, no results), a second search that must replace the first
	 * results rather than add to them, and a search with no match.
	 */
	@Test
	public void c2SearchSchools() {
		SeekSchoolActivity seek = AppDriver.open(SeekSchoolActivity.class, new Intent());
		// tap is used here because the toast is read right after the click.
		tap(seek.findViewById(R.id.searchBtn));
		assertEquals("请输入关键词", AppDriver.toast());
		type(seek, R.id.search_keyword, "幼儿园");
		seek.findViewById(R.id.searchBtn).performClick();
		final ListView results = (ListView) seek.findViewById(R.id.academics_list);
		// Any result is enough to proceed; the exact list is asserted next.
		waitFor(() -> count(results) > 0);
		assertEquals("[阳光幼儿园, 彩虹幼儿园]", shown(results));

		// a second search lists only its own matches
		type(seek, R.id.search_keyword, "彩虹");
		seek.findViewById(R.id.searchBtn).performClick();
		waitFor(() -> count(results) == 1);
		assertEquals("[彩虹幼儿园]", shown(results));
		click(results, 0);
		SchoolActivity school = AppDriver.next(seek, SchoolActivity.class);
		assertEquals("彩虹幼儿园", school.backText.getText().toString());

		type(seek, R.id.search_keyword, "月亮");
		seek.findViewById(R.id.searchBtn).performClick();
		// On a search with no match, the list footer carries the empty-state message while the
		// list stays at zero rows.
		final TextView footer = (TextView) seek.findViewById(R.id.load_more_prompt_text);
		waitFor(() -> footer.getVisibility() == View.VISIBLE);
		assertEquals("搜索不到学校，请检查您搜索的关键词，或者联系我们开通该校。", footer.getText().toString());
		assertEquals(0, count(results));
	}

	/**
	 * First the page of a school the child is not bound to, then the same screen opened from the
	 * main title once the child is in a class, where the button turns into unbinding.
	 */
	@Test
	public void c3SchoolPageAndUnbinding() throws Exception {
		SchoolActivity school = openSchool(1);
		assertEquals("010-62000001", text(school, R.id.phone_edittext));
		assertEquals("北京市海淀区阳光路1号", text(school, R.id.address_textview));
		// The school's latest notice loads after the screen opens, so its title is polled before
		// the notice fields are read.
		waitFor(() -> text(school, R.id.title_textview).equals("2025年春季招生开始"));
		assertEquals("    招收3至4岁幼儿，欢迎预约参观。", text(school, R.id.content_textview));
		assertEquals("2024-10-08", text(school, R.id.createtime_textview));
		school.findViewById(R.id.introduce_imageview).performClick();
		Intent link = shadowOf(school).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), link.getComponent().getClassName());
		assertEquals("学校简介", link.getStringExtra("title"));

		apply(101);
		Backend.accept(childId);
		// Logs in again after the acceptance so the account state is fetched with the class
		// already assigned.
		AppDriver.login("13800000001", "secret1");
		MainActivity main = AppDriver.open(MainActivity.class, new Intent());
		main.titleText.performClick();
		SchoolActivity bound = AppDriver.next(main, SchoolActivity.class);
		waitFor(() -> "阳光幼儿园".equals(bound.backText.getText().toString()));
		assertEquals("解除绑定", text(bound, R.id.apply_bind_button));
		bound.findViewById(R.id.apply_bind_button).performClick();
		ok();
		waitFor(() -> "解除成功".equals(AppDriver.toast()));
		// After unbinding, the server's class list for the child must be an empty JSON array.
		assertEquals("[]", get("school/childclasslist.do", "childid", "" + childId).getJSONArray("data").toString());
	}

	/**
	 * Applies through the screens: school page, class list, confirmation dialog, then checks local
	 * status, server status and the waiting layout.
	 */
	@Test
	public void c4ApplyToJoinAClass() throws Exception {
		SchoolActivity school = openSchool(1);
		school.findViewById(R.id.apply_bind_button).performClick();
		SchoolClassListActivity classes = AppDriver.next(school, SchoolClassListActivity.class);
		final ListView list = classes.listview;
		waitFor(() -> count(list) == 2);
		click(list, 0);
		assertEquals("您确定申请绑定阳光幼儿园(小一班)?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		ok();
		waitFor(() -> "申请成功，等待老师审核".equals(AppDriver.toast()));
		assertEquals(Constant.QQ360JoinApplyStatus.QQ360JoinApplyStatusWating, AccountDataService.getInstance().getApplyStatus());
		// Server status 0 with class 101 is the pending application that matches
		// QQ360JoinApplyStatusWating locally.
		JSONObject apply = get("school/applystatus.do", "childid", "" + childId).getJSONObject("data");
		assertEquals(0, apply.getInt("status"));
		assertEquals(101, apply.getInt("classid"));
		// The class list starts MainActivity only from a delayed message, so the clock is advanced
		// 1000 ms before looking for it.
		later(1000);
		MainActivity main = AppDriver.next(classes, MainActivity.class);
		main.findViewById(R.id.tab_classcircle).performClick();
		assertEquals(View.VISIBLE, circle(main).getView().findViewById(R.id.waitingLayout).getVisibility());
	}

	/**
	 * Revoking hides the waiting layout, brings the school list back and leaves the server's apply
	 * status as an empty object.
	 */
	@Test
	public void c5RevokeTheApplication() throws Exception {
		apply(102);
		MainActivity main = classCircleTab();
		View tab = circle(main).getView();
		tab.findViewById(R.id.revocateBtn).performClick();
		ok();
		waitFor(() -> "撤销申请成功".equals(AppDriver.toast()));
		assertEquals(View.GONE, tab.findViewById(R.id.waitingLayout).getVisibility());
		waitFor(() -> count(list(tab)) > 0);
		assertEquals("{}", get("school/applystatus.do", "childid", "" + childId).getJSONObject("data").toString());
	}

	/**
	 * With a school name but no contact phone, the request is refused with a toast; once name and
	 * phone are filled it is accepted and the screen finishes.
	 */
	@Test
	public void c6SchoolOpeningRequest() {
		SeekSchoolActivity seek = AppDriver.open(SeekSchoolActivity.class, new Intent());
		seek.rightText.performClick();
		CreateSchoolActivity create = AppDriver.next(seek, CreateSchoolActivity.class);
		type(create, R.id.et_school_name, "月亮湾幼儿园");
		create.findViewById(R.id.applyBtn).performClick();
		assertEquals("请输入联系电话", AppDriver.toast());
		type(create, R.id.name_et, "张三");
		type(create, R.id.phone_et, "13800000001");
		create.findViewById(R.id.applyBtn).performClick();
		waitFor(() -> "申请已提交，我们会尽快与您联系".equals(AppDriver.toast()));
		assertTrue(create.isFinishing());
	}

	/**
	 * Reads two article lists of the joined class, then likes, comments and attaches a picked
	 * photo on one timetable article.
	 */
	@Test
	public void c7ArticleListsAndDetailWithLikeCommentAndPhoto() throws Exception {
		MainActivity main = joinedClassCircle();
		ArticleListActivity notices = openRow(main, "通知公告", ArticleListActivity.class);
		later(1000);
		assertEquals("国庆放假通知", notices.articles.get(0).getTitle());
		assertEquals(1, notices.articles.size());
		ArticleListActivity timetables = openRow(main, "活动课表", ArticleListActivity.class);
		later(1000);
		assertEquals("第五周课程表", timetables.articles.get(0).getTitle());
		// The list click passes the same number as position and id.
		timetables.listView.performItemClick(null, 1, 1);
		ArticleDetailActivity detail = AppDriver.next(timetables, ArticleDetailActivity.class);
		assertEquals("活动课表", detail.backText.getText().toString());

		tap(detail.findViewById(R.id.praise_tips));
		waitFor(() -> "喜欢(1)".equals(text(detail, R.id.praise_tips)));
		assertEquals("喜欢成功", AppDriver.toast());

		tap(detail.findViewById(R.id.input_et));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_comment).getVisibility());
		GridView photos = (GridView) detail.findViewById(R.id.noScrollgridview);
		// The first grid cell opens an item dialog; item 1 starts the photo picker for a result,
		// which is answered with one chosen photo.
		photos.performItemClick(null, 0, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent picker = shadowOf(detail).getNextStartedActivityForResult().intent;
		assertEquals(CustomPhotoActivity.class.getName(), picker.getComponent().getClassName());
		shadowOf(detail).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtras(chosen(photo())));
		// The grid grows from one cell to two once the picked photo is added.
		waitFor(() -> count(photos) == 2);
		type(detail, R.id.et_comment, "收到，谢谢老师");
		tap(detail.findViewById(R.id.btn_send));
		waitFor(() -> "评论(1)".equals(text(detail, R.id.review_tips)));
		assertEquals("评论成功", AppDriver.toast());
		// The comment is read back from the server under notice 604, the article opened above.
		JSONObject comment = get("school/noticecommentlist.do", "noticeid", "604").getJSONArray("data").getJSONObject(0);
		assertEquals("收到，谢谢老师", comment.getString("content"));
		// fileurlList arrives as a JSON array inside a string, so it is parsed a second time to
		// count the one uploaded photo.
		assertEquals(1, new JSONArray(comment.getString("fileurlList")).length());
	}

	@Test
	public void c8CommentsList() throws Exception {
		joinedClassCircle();
		AppDriver.call(API + "school/noticecommentpost.do?", "userid", AccountDataService.getInstance().getLoginUserid(),
				"noticeid", "605", "content", "食谱很丰富");
		JSONObject recipe = get("school/noticeliststudent.do", "childid", "" + childId, "type", "6", "page", "1")
				.getJSONArray("data").getJSONObject(0);
		Tb_Notice article = new Gson().fromJson(recipe.toString(), Tb_Notice.class);
		ArticleDetailActivity detail = AppDriver.open(ArticleDetailActivity.class,
				new Intent().putExtra("article", article).putExtra("title", "每周食谱").putExtra("types", 6));
		assertEquals("评论(1)", text(detail, R.id.review_tips));
		tap(detail.findViewById(R.id.review_tips));
		CommentsListActivity comments = AppDriver.next(detail, CommentsListActivity.class);
		final ListView list = (ListView) comments.findViewById(R.id.reviewListView);
		waitFor(() -> count(list) == 1);
		assertEquals("[食谱很丰富]", shown(list, R.id.contentTextView));
		assertEquals("[张三]", shown(list, R.id.nameTextView));
	}

	/**
	 * The class album list holds the teacher's album and the parent's own in an order the test
	 * does not fix.
	 */
	@Test
	public void c9ClassAlbumsDetailLikeCommentDeleteOwnAndPager() throws Exception {
		MainActivity main = joinedClassCircle();
		AppDriver.call(API + "albums/postclass.do?", "classid", "101", "uid", AccountDataService.getInstance().getLoginUserid(),
				"content", "我家宝贝的手工", "schoolid", "1");
		ClassAlbumsAcitivity albums = openRow(main, "班级相册", ClassAlbumsAcitivity.class);
		later(1000);
		assertEquals(2, albums.albumList.size());
		// List positions run one ahead of albumList indexes: if the teacher's album is at index 0
		// it is clicked at position 1, and the parent's own at 2 - 0 = 2; if at index 1, the
		// clicks are 2 and 2 - 1 = 1.
		int teachers = albums.albumList.get(0).getContent().equals("秋游：植物园") ? 0 : 1;
		albums.listView.performItemClick(null, teachers + 1, 0);
		ClassAlbumsDetialsActivity trip = AppDriver.next(albums, ClassAlbumsDetialsActivity.class);
		// The right button is hidden on another user's album and visible on the parent's own,
		// where it deletes.
		assertEquals(View.GONE, trip.rightButton.getVisibility());
		tap(trip.likeCountText);
		waitFor(() -> "喜欢(1)".equals(trip.likeCountText.getText().toString()));
		tap(trip.commentCountText);
		trip.commentInput.setText("玩得真开心");
		tap(trip.findViewById(R.id.btn_send));
		waitFor(() -> trip.comments.size() == 1);
		assertEquals("评论(1)", trip.commentCountText.getText().toString());
		assertEquals("玩得真开心", trip.comments.get(0).getContent());
		GridView photos = (GridView) trip.findViewById(R.id.imageDGridview);
		assertEquals(3, photos.getAdapter().getCount());
		// Tapping the third of three photos opens the pager on index 2, titled as photo 3 of 3.
		photos.performItemClick(null, 2, 2);
		ImagePagersActivity pager = AppDriver.next(trip, ImagePagersActivity.class);
		assertEquals(2, pager.viewPager.getCurrentItem());
		assertEquals("3/3", pager.titleText.getText().toString());

		albums.listView.performItemClick(null, 2 - teachers, 0);
		ClassAlbumsDetialsActivity own = AppDriver.next(albums, ClassAlbumsDetialsActivity.class);
		assertEquals(View.VISIBLE, own.rightButton.getVisibility());
		tap(own.rightButton);
		ok();
		waitFor(() -> "相册删除成功。".equals(AppDriver.toast()));
		// Deletion is checked both in the screen's list and in the server's album list for the
		// class.
		assertEquals(1, albums.albumList.size());
		assertEquals(1, get("albums/classalbumlist.do", "classid", "101", "page", "1",
				"uid", AccountDataService.getInstance().getLoginUserid()).getJSONArray("data").length());

		// Four photos lie as [a, b, gap, c, d, gap]: a tap on c opens the pager at c.
		String[] four = new String[4];
		for (int i = 0; i < four.length; i++) {
			four[i] = Backend.upload(png(), "image/png");
		}
		Backend.publishAlbum(101, "四张照片", four);
		ClassAlbumsAcitivity again = openRow(main, "班级相册", ClassAlbumsAcitivity.class);
		later(1000);
		// Which row holds the new four-photo album depends on the list order, so it is found by
		// its content.
		int row = again.albumList.get(0).getContent().equals("四张照片") ? 0 : 1;
		// The row view is built from the adapter to reach its inner grid; grid position 3 skips
		// the gap after the second photo, so image_index is 2.
		GridView grid = (GridView) again.adapter.getView(row, null, again.listView).findViewById(R.id.imageDGridview);
		grid.performItemClick(null, 3, 3);
		assertEquals(2, shadowOf(again).getNextStartedActivity().getIntExtra("image_index", -1));
	}

	/**
	 * Two teachers and two students: the other family's child joins through classmate().
	 */
	@Test
	public void c10ClassMembers() throws Exception {
		MainActivity main = joinedClassCircle();
		long classmate = classmate();
		ClassMemberActivity members = openRow(main, "班级成员", ClassMemberActivity.class);
		waitFor(() -> members.teachers.size() == 2 && members.students.size() == 2);
		assertEquals("王丽", members.teachers.get(0).getUsername());
		ListView rows = (ListView) members.findViewById(R.id.classMembersList);
		// Position 1 is the first teacher; students start at teachers.size() + 2, so with two
		// teachers the classmate's row is 4 or 5 depending on its index.
		rows.performItemClick(null, 1, 0);
		UserInfoActivity teacher = AppDriver.next(members, UserInfoActivity.class);
		assertEquals("王丽", teacher.getIntent().getStringExtra("username"));
		assertEquals("801@127.0.0.1", teacher.getIntent().getStringExtra("user"));
		int other = members.students.get(0).getChildid() == classmate ? 0 : 1;
		rows.performItemClick(null, members.teachers.size() + 2 + other, 0);
		ChildFamilyActivity family = AppDriver.next(members, ChildFamilyActivity.class);
		assertEquals("小红之家", family.backText.getText().toString());
	}

	/**
	 * Opens the other child's family screen from a student row fetched from the server, checks the
	 * parents' buttons and the chat and album links.
	 */
	@Test
	public void c11ChildFamily() throws Exception {
		joinedClassCircle();
		long classmate = classmate();
		// Index 1 of the server's class student list is the student whose family the assertions
		// below expect.
		JSONObject student = get("school/classstudentlist.do", "classid", "101").getJSONArray("data").getJSONObject(1);
		Tb_Class_student entity = new Gson().fromJson(student.toString(), Tb_Class_student.class);
		ChildFamilyActivity family = AppDriver.open(ChildFamilyActivity.class, new Intent().putExtra("student", entity));
		assertEquals("李四(妈妈)", text(family, R.id.motherNameText));
		assertEquals(false, family.findViewById(R.id.sendToFatherBtn).isEnabled());
		final ImageView first = (ImageView) family.findViewById(R.id.firstImageView);
		// The first album image loads after opening; the tap on it further down needs it shown.
		waitFor(() -> first.getDrawable() != null);
		tap(family.findViewById(R.id.sendToMotherBtn));
		Intent chat = shadowOf(family).getNextStartedActivity();
		assertEquals(ChatWindowActivity.class.getName(), chat.getComponent().getClassName());
		// The chat target is built from the second family's uid that classmate() stored in mother.
		assertEquals(mother + "@127.0.0.1", chat.getStringExtra("User"));
		assertEquals("李四", chat.getStringExtra("Username"));
		tap(first);
		AlbumsActivity albums = AppDriver.next(family, AlbumsActivity.class);
		assertEquals("" + classmate, albums.getIntent().getStringExtra("childid"));
	}

	/**
	 * Server pushes for rejection, acceptance, a new recipe and removal from the class each
	 * produce a dialog or a broadcast in the running app.
	 */
	@Test
	public void c12PushesBecomeBroadcastsAndDialogs() throws Exception {
		apply(101);
		MainActivity main = classCircleTab();
		Backend.reject(childId);
		waitFor(() -> "很遗憾，您的入班申请没有审核通过,如有疑问请联系班级老师".equals(dialogMessage()));
		ShadowAlertDialog.getLatestAlertDialog().dismiss();

		apply(102);
		main.findViewById(R.id.tab_albums).performClick();
		main.findViewById(R.id.tab_classcircle).performClick();
		// Lets the refresh started by the tab switch run before the acceptance is sent.
		AppDriver.settle(300);
		Backend.accept(childId);
		waitFor(() -> "恭喜您，您的加入班级请求已经通过".equals(dialogMessage()));
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		View tab = circle(main).getView();
		waitFor(() -> count(list(tab)) == 6);

		// Publishing type 6 to class 102 is expected to surface as the recipe broadcast.
		Backend.publish(6, 102, "下周食谱", "周一 馄饨");
		waitFor(() -> broadcast("com.brirevan.publish.recepe"));
		Backend.removeFromClass(childId);
		waitFor(() -> "您已被移出了班级,如有疑问请联系班级老师".equals(dialogMessage()));
		// After removal the local apply status falls back to unknown and the tab shows its top
		// layout again.
		assertEquals(Constant.QQ360JoinApplyStatus.QQ360JoinApplyStatusUnknown, AccountDataService.getInstance().getApplyStatus());
		waitFor(() -> tab.findViewById(R.id.topLayout).getVisibility() == View.VISIBLE);
	}

	// ------------------------------------------------------------------ helpers

	private static String dialogMessage() {
		// Returns null when there is no dialog or it is no longer showing, so the equals checks in
		// waitFor stay false instead of matching an old dismissed dialog.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null || !dialog.isShowing() ? null : shadowOf(dialog).getMessage().toString();
	}

	/**
	 * True if any broadcast the application has sent during the test carries that action,
	 * including earlier ones.
	 */
	private static boolean broadcast(String action) {
		for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			if (action.equals(sent.getAction())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * uid of the second family's parent, set by classmate(); it stays 0 until that runs.
	 */
	long mother;

	/**
	 * A second family (李四, mother of 小红) whose child a teacher takes into 小一班 too, with a public album
	 * of two photos; the child's id.
	 */
	private long classmate() throws Exception {
		AppDriver.registerParent("13800000002", "secret2", "李四", 2, "小红");
		// Logs in with a raw API call, not AppDriver.login, to learn the uid and child id.
		JSONObject user = new JSONObject(AppDriver.call(API + "user/login.do?", "account", "13800000002", "password",
				MD5PasswordEncoder.parseStrToMd5L16("secret2"))).getJSONObject("data");
		mother = user.getLong("uid");
		long child = user.getJSONArray("childList").getJSONObject(0).getLong("id");
		AppDriver.call(API + "school/apply.do?", "classid", "101", "reason", "", "childid", "" + child);
		Backend.accept(child);
		String png = Backend.upload(png(), "image/png");
		// Two uploads are joined with a comma into picLists, giving the album its two photos.
		AppDriver.call(API + "albums/post.do?", "childid", "" + child, "uid", "" + mother, "content", "小红画画",
				"isopen", "0", "picLists", png + "," + Backend.upload(png(), "image/png"));
		return child;
	}

	/**
	 * Bytes of a small solid-colour PNG, used as upload payload.
	 */
	private static byte[] png() {
		Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLUE);
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	/** The class circle tab of a parent whose child a teacher has taken into 小一班 of 阳光幼儿园. */
	private MainActivity joinedClassCircle() throws Exception {
		apply(101);
		Backend.accept(childId);
		AppDriver.login("13800000001", "secret1");
		return classCircleTab();
	}

	/** Taps the row of the class circle's message list with that name; the screen it opens. */
	private <T extends Activity> T openRow(MainActivity main, String name, Class<T> screen) {
		// Each row view is built from the adapter to read its name; the match is clicked with its
		// own view and position, and an AssertionError is thrown if none matches.
		ListView rows = list(circle(main).getView());
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			View row = rows.getAdapter().getView(i, null, rows);
			if (name.equals(((TextView) row.findViewById(R.id.chatNameText)).getText().toString())) {
				rows.performItemClick(row, i, i);
				return AppDriver.next(main, screen);
			}
		}
		throw new AssertionError("no row " + name);
	}

	/** A photo on the device, as the picker hands it back. */
	private static PhotoInfo photo() throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
		Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.RED);
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		PhotoInfo info = new PhotoInfo();
		info.setChoose(true);
		info.setPath_absolute(file.getAbsolutePath());
		info.setPath_file("file://" + file.getAbsolutePath());
		return info;
	}

	/**
	 * Wraps the photos under the photoSerializable key in the result bundle handed back to the
	 * detail screen in c7.
	 */
	private static Bundle chosen(PhotoInfo... photos) {
		PhotoSerializable list = new PhotoSerializable();
		list.setList(new ArrayList<PhotoInfo>(Arrays.asList(photos)));
		Bundle bundle = new Bundle();
		bundle.putSerializable("photoSerializable", list);
		return bundle;
	}

	/** Runs the main looper's clock on by that much (the app's delayed messages). */
	private static void later(long millis) {
		// Then settles so the work those messages post also runs.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
		AppDriver.settle(50);
	}

	/**
	 * Kept so the next classCircleTab call can pause, stop and destroy the previous screen first.
	 */
	private ActivityController<MainActivity> mainScreen;

	/** A new main screen (the one before it closed) on its class circle tab. */
	private MainActivity classCircleTab() {
		if (mainScreen != null) {
			mainScreen.pause().stop().destroy();
		}
		mainScreen = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
		MainActivity main = mainScreen.get();
		main.findViewById(R.id.tab_classcircle).performClick();
		AppDriver.settle(300);
		return main;
	}

	/**
	 * Finds the tab by fragment type among the main screen's support fragments and fails with an
	 * AssertionError if it is absent.
	 */
	private static ClassCircleFragment circle(MainActivity main) {
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f instanceof ClassCircleFragment) {
				return (ClassCircleFragment) f;
			}
		}
		throw new AssertionError("no class circle tab");
	}

	private static ListView list(View tab) {
		return (ListView) tab.findViewById(R.id.classCircleListView);
	}

	/**
	 * Fetches the school from the server and passes it to the screen as the school extra, as a
	 * list tap would.
	 */
	private SchoolActivity openSchool(long id) throws Exception {
		JSONObject detail = get("school/schooldetail.do", "schoolid", "" + id).getJSONObject("data");
		Tb_School school = new Gson().fromJson(detail.toString(), Tb_School.class);
		return AppDriver.open(SchoolActivity.class, new Intent().putExtra("school", school));
	}

	/**
	 * Submits a join application with an empty reason straight to the server, skipping the
	 * screens.
	 */
	private void apply(long classId) throws Exception {
		AppDriver.call(API + "school/apply.do?", "classid", "" + classId, "reason", "", "childid", "" + childId);
	}

	/**
	 * params are given as name, value pairs, as every call in this class shows.
	 */
	private static JSONObject get(String path, String... params) throws Exception {
		return new JSONObject(AppDriver.call(API + path + "?", params));
	}

	/**
	 * Defaults to the school name field of each row.
	 */
	private static String shown(ListView list) {
		return shown(list, R.id.schoolNameTextView);
	}

	/**
	 * Builds each row view from the adapter and joins the field's text, giving "[a, b]"; an empty
	 * list gives "[]".
	 */
	private static String shown(ListView list, int id) {
		StringBuilder names = new StringBuilder("[");
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			TextView name = (TextView) row.findViewById(id);
			names.append(i == 0 ? "" : ", ").append(name.getText());
		}
		return names.append("]").toString();
	}

	/** A click, then the looper runs (the injected click listeners take one click until it has run). */
	private static void tap(View view) {
		view.performClick();
		AppDriver.settle(50);
	}

	/** The rows a list shows (0 while it has no adapter). */
	private static int count(AdapterView<?> list) {
		// An adapter-less list counts as empty, so waitFor conditions can be checked before
		// loading finishes.
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
	}

	private static void click(ListView list, int position) {
		// Passes the real row view, unlike the null views used with performItemClick elsewhere.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/**
	 * Accepts an Activity or a View; anything else fails the cast.
	 */
	private static String text(Object in, int id) {
		View view = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
		return ((TextView) view).getText().toString();
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static void ok() {
		// Clicks the positive button of the most recent dialog; it needs one to exist.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	private static void waitFor(Callable<Boolean> condition) {
		// Hands the condition to AppDriver.waitUntil.
		AppDriver.waitUntil(condition);
	}
}
