/*
 * Drives the parent app end to end under Robolectric, with a real XMPP server and backend behind
 * it. Each test builds its state through AppDriver: register, log in, apply for the class, accept,
 * log in again. It then opens screens and uses extra Smack connections as other chat users who
 * send packets to the app or collect what it sends. The tests share state through fields: uid and
 * main are set by the setup helpers, peers holds every extra connection so tearDown can drop it,
 * and screens keeps the chat windows openChat built. Every wait polls a condition through
 * waitUntil, and results are checked in message JSON, the local database and view state.
 */
package com.brirevan.chat.activity;

import static android.os.Looper.getMainLooper;
import static com.brirevan.AppDriver.chat;
import static com.brirevan.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brirevan.AppDriver;
import com.brirevan.MediaStoreProvider;
import com.brirevan.chat.asmack.extensions.MessageExtension;
import com.brirevan.chat.asmack.extensions.ReplyMessageExtension;
import com.brirevan.chat.entity.ChatEntity;
import com.brirevan.chat.entity.ChatEntity.SEND_STATUS;
import com.brirevan.chat.entity.ChatGroup;
import com.brirevan.chat.entity.MsgEntity;
import com.brirevan.chat.network.utils.ApnsPushManager;
import com.brirevan.chat.network.utils.XMPPAPIManager;
import com.brirevan.chat.utils.MD5;
import com.brirevan.common.view.BadgeView;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.database.DBManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.im.Constant;
import com.brirevan.listener.JSONParserCompleteListener;
import com.brirevan.parent.R;
import com.brirevan.parent.activity.MainActivity;
import com.brirevan.parent.fragment.ClassCircleFragment;
import com.brirevan.parent.service.NetworkStateService;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.management.ManagementFactory;
import java.lang.reflect.Field;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

import standin.backend.Backend;

/**
 * E1-E12: the chat jobs against the chat and backend stand-ins. The parent's child is in class 小一班
 * (101 of school 1); second Smack clients play the teacher 王丽 (801, owner of the class room) and others.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

	/**
	 * PHONE and PASSWORD are used for both registering and logging in. NAME is the parent's
	 * display name, and outgoing JSON must carry it as nickname.
	 */
	static final String PHONE = "13800000001", PASSWORD = "abc123", NAME = "张伟";
	/** The class room as the class circle names it (classid@schoolid.127.0.0.1). */
	static final String ROOM = "101@1.127.0.0.1", ROOM_TITLE = "班级群(小一班)", TEACHER = "801@127.0.0.1";

	/**
	 * A screen over 800 px high, where the chat rows decode pictures themselves: on shorter ones they use
	 * ImageView.setImageURI, whose decoder Robolectric runs only with java.io opened to it (JDK 17).
	 */
	static final String TALL = "xhdpi";

	String uid;
	/**
	 * Set by online() or by e1 itself; mainBadge, circleList and the database queries read it, so
	 * it must be set before they run.
	 */
	MainActivity main;
	/**
	 * Filled by peer() before each login attempt, so tearDown still closes a connection whose
	 * login threw.
	 */
	final List<XMPPConnection> peers = new ArrayList<XMPPConnection>();
	/**
	 * Controllers in the order openChat built them; e10 relies on index 0 being its first window.
	 */
	final List<ActivityController<?>> screens = new ArrayList<ActivityController<?>>();

	@Before
	public void setUp() throws Exception {
		// Runs before every test, so each test starts from a fresh app state.
		AppDriver.freshStart();
	}

	@After
	public void tearDown() throws Exception {
		// Each extra client is dropped by closing its socket rather than by disconnect(); leave
		// explains why.
		for (XMPPConnection c : peers) {
			leave(c);
		}
	}

	/** E1: the main screen logs in (account known: 409), gets what came while away, goes online, joins the class room. */
	@Test
	public void e1ChatLoginAfterMainScreen() throws Exception {
		// Sets uid; nothing chat-related has started yet because the main screen is not open.
		parentInClass();
		// Logs in once as the parent with resource "pc" so the server creates the account, then
		// drops it. The app's later login then meets an existing account.
		leave(peer(uid, MD5.getMD5Str(uid.substring(2, 8)), "pc")); // an earlier login made the account
		// Until the server sees the parent offline, the teacher's message could be delivered live
		// instead of being held for later.
		waitUntil(() -> !chat.isOnline(uid));
		XMPPConnection teacher = peer("801", "t801", "Smack");
		// Sent while the parent is offline, so it can only arrive as a held message when the app
		// logs in.
		teacher.sendPacket(text(uid + "@127.0.0.1", Message.Type.chat, "明天记得带水彩笔", "王丽"));
		MultiUserChat room = new MultiUserChat(teacher, ROOM);
		// The teacher joins first, so the app's later join lands in a room that already exists.
		room.join(TEACHER);

		main = AppDriver.open(MainActivity.class, new Intent());
		// Both the parent's presence and room occupancy are needed: presence alone would pass
		// before the room join.
		waitUntil(() -> chat.isAvailable(uid) && occupant(room, uid));
		// Shows that the held message reached the local store during login, not through an open
		// window.
		List<ChatEntity> away = DBManager.getInstance(main).queryMessages(uid, TEACHER, 1);
		assertEquals(1, away.size());
		assertEquals("明天记得带水彩笔", away.get(0).getMessage());
		// The group row comes from the class data, which is why its name is the class name and not
		// the room JID.
		List<ChatGroup> rooms = DBManager.getInstance(main).queryGroups(uid);
		assertEquals(1, rooms.size());
		assertEquals(ROOM, rooms.get(0).getGroupID());
		assertEquals("小一班", rooms.get(0).getGroupName());
	}

	/** E2: new messages raise the class circle row's and the main badge; opening the conversation clears them. */
	@Test
	public void e2ConversationListAndBadges() throws Exception {
		// online() leaves the app logged in with the main screen open and returns the teacher's
		// connection.
		XMPPConnection teacher = online();
		teacher.sendPacket(text(uid + "@127.0.0.1", Message.Type.chat, "下午三点来接孩子", "王丽"));
		teacher.sendPacket(text(uid + "@127.0.0.1", Message.Type.chat, "请带上外套", "王丽"));
		BadgeView badge = mainBadge();
		// Two messages must make the badge show "2", one count per unread message.
		waitUntil(() -> badge.getVisibility() == View.VISIBLE && "2".equals(badge.getText().toString()));

		main.findViewById(R.id.tab_classcircle).performClick();
		ListView list = circleList();
		// The row is looked up by user id; the adapter order is checked separately.
		int row = row(list, TEACHER);
		MsgEntity conversation = (MsgEntity) list.getAdapter().getItem(row);
		assertEquals(2, conversation.getBadgeCount());
		assertEquals("请带上外套", conversation.getContent());
		assertEquals("王丽", conversation.getUserName());
		assertEquals(0, row); // newest first

		// The row view is built by the adapter itself, since the list is never laid out in the
		// test.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		// Both unread messages must be loaded when the window opens.
		ChatWindowActivity window = AppDriver.next(main, ChatWindowActivity.class);
		assertEquals(2, window.chatEntities.size());
		// Clearing the badge runs as posted work, so the looper is given time before the checks.
		AppDriver.settle(200);
		assertEquals(View.GONE, badge.getVisibility());
		assertEquals(0, conversation.getBadgeCount());
		// The stored total must drop too, not just the views.
		assertEquals(0, DBManager.getInstance(main).chatBadgeTotalCount(uid));
	}

	/** E3: the chat window sends a typed text to the teacher and shows her reply. */
	@Test
	public void e3ChatWindowTextAndReply() throws Exception {
		XMPPConnection teacher = online();
		// The collector is created before anything is sent, so no outgoing packet is missed.
		PacketCollector inbox = teacher.createPacketCollector(new MessageTypeFilter(Message.Type.chat));
		ChatWindowActivity window = openChat(TEACHER, "王丽", "chat");
		send(window, "王老师好");
		// Bodyless packets such as receipts are skipped; the body is the app's JSON envelope.
		JSONObject body = new JSONObject(next(inbox, m -> m.getBody() != null).getBody());
		assertEquals("王老师好", body.getString("msg"));
		// msgType "0" marks text, as json() also writes it.
		assertEquals("0", body.getString("msgType"));
		assertEquals(NAME, body.getString("nickname"));
		assertEquals("", window.inputEdit.getText().toString());

		teacher.sendPacket(text(uid + "@127.0.0.1", Message.Type.chat, "你好，有什么事吗？", "王丽"));
		// The reply is appended after the parent's own message, so it sits at index 1.
		waitUntil(() -> window.chatEntities.size() == 2);
		assertEquals("IN", window.chatEntities.get(1).getType());
		// rowText builds the row through the adapter, so the bubble text is checked as it would be
		// drawn.
		assertEquals("你好，有什么事吗？", rowText(window, 1, R.id.msgText));
		assertEquals("王老师好", rowText(window, 0, R.id.msgText));
	}

	/** E4: a photo from the camera, previewed, is uploaded and sent with its address and thumbnail. */
	@Test
	@Config(qualifiers = TALL)
	public void e4SendImage() throws Exception {
		XMPPConnection teacher = online();
		PacketCollector inbox = teacher.createPacketCollector(new MessageTypeFilter(Message.Type.chat));
		// With storage unmounted the camera item might not build its output file, so the test
		// mounts it first.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ChatWindowActivity window = openChat(TEACHER, "王丽", "chat");
		window.findViewById(R.id.moreFounction).performClick();
		GridView menu = (GridView) window.findViewById(R.id.chatMenugridview);
		assertEquals(View.VISIBLE, ((View) menu.getParent()).getVisibility());
		// Index 0 in the menu grid is the camera item.
		menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0); // 拍照
		// The started intent is taken from the shadow, since no camera app runs.
		Intent camera = shadowOf(window).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The photo is written where the app asked the camera to save it, so the app finds a real
		// red JPEG there.
		File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		jpeg(shot, Color.RED);
		// No data intent comes back, as with a camera that wrote to EXTRA_OUTPUT.
		shadowOf(window).receiveResult(camera, Activity.RESULT_OK, null);

		// The window starts the preview for a result; Robolectric does not launch it, so the test
		// opens it from that intent.
		Intent toPreview = shadowOf(window).getNextStartedActivityForResult().intent;
		PhotoExcessiveActivity preview = AppDriver.open(PhotoExcessiveActivity.class, toPreview);
		// The preview loads the image behind a dialog; pressing send before it closes would act on
		// an image not yet loaded.
		waitUntil(() -> !preview.loadingDialog.isShowing());
		preview.findViewById(R.id.sendBto).performClick();
		assertTrue(preview.isFinishing());
		// The preview's result is handed back by hand, which sets off the upload and send.
		shadowOf(window).receiveResult(toPreview, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());

		JSONObject body = new JSONObject(next(inbox, m -> m.getBody() != null).getBody());
		assertEquals("1", body.getString("msgType"));
		assertEquals("[图片]", body.getString("msg"));
		// The inline thumbnail must decode to bytes.
		assertTrue(Base64.decode(body.getString("base64"), Base64.DEFAULT).length > 0);
		// The full image is fetched from the sent address and must still be red, within JPEG loss
		// (see near).
		assertTrue(near(BitmapFactory.decodeStream(new URL(body.getString("url")).openStream()).getPixel(10, 10), Color.RED));
		ChatEntity sent = window.chatEntities.get(0);
		assertEquals(1, sent.getContentType());
		// The status is read straight after the message reaches the teacher, so it already counts
		// as sent at that point.
		assertEquals(SEND_STATUS.sended, sent.getStatus());
	}

	/** SystemClock as on a device, where currentThreadTimeMillis is the thread's CPU time, not the looper's clock. */
	@Implements(value = SystemClock.class, isInAndroidSdk = false)
	public static class DeviceSystemClock extends ShadowPausedSystemClock {
		/**
		 * Replaces the paused clock's thread time only; the other SystemClock methods stay on the
		 * looper's clock.
		 */
		@Implementation
		protected static long currentThreadTimeMillis() {
			// Nanoseconds over 1,000,000 give milliseconds, truncated, so 2,500,000 ns of CPU
			// reads as 2 ms.
			return ManagementFactory.getThreadMXBean().getCurrentThreadCpuTime() / 1000000;
		}
	}

	/** E5: hold to talk records a voice message (the recorder's file is the test's) and sends it inline. */
	@Test
	@Config(shadows = DeviceSystemClock.class)
	public void e5SendVoice() throws Exception {
		XMPPConnection teacher = online();
		PacketCollector inbox = teacher.createPacketCollector(new MessageTypeFilter(Message.Type.chat));
		ChatWindowActivity window = openChat(TEACHER, "王丽", "chat");
		// Switches the input bar to hold-to-talk; the idle lets the posted view changes run.
		window.findViewById(R.id.audioBtn).performClick();
		shadowOf(getMainLooper()).idle();
		// As asserted, the flag is false after this click while the record button shows.
		assertFalse(window.isAudioMode);
		assertEquals(View.VISIBLE, window.recordAudioButton.getVisibility());

		int[] at = new int[2];
		window.recordAudioButton.getLocationInWindow(at);
		// Touches 5 px inside the button's top left in window coordinates, sent through the
		// activity so normal touch routing reaches the button.
		window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
		// The button text changes at once on touch down.
		assertEquals("松开发送", window.recordAudioButton.getText().toString());
		byte[] voice = "#!AMR\n voice of the test".getBytes("UTF-8");
		// audioFileName is private and only set on touch down, so it is read after the touch.
		Field name = ChatWindowActivity.class.getDeclaredField("audioFileName");
		name.setAccessible(true);
		new File(Constant.Audio_Path).mkdirs();
		// Writes known bytes at the path the recorder would fill, so the sent payload can be
		// compared byte for byte.
		Files.write(new File(Constant.Audio_Path + name.get(window)).toPath(), voice);
		AppDriver.waitUntil(() -> window.recordSecondsLeft < 60); // the countdown's first second
		// held for 2 s of the looper's clock, while the main thread does next to no work
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
		// Event time 2000 ms pairs with the 2 s the looper was advanced.
		window.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5, 0));

		JSONObject body = new JSONObject(next(inbox, m -> m.getBody() != null).getBody());
		assertEquals("2", body.getString("msgType"));
		assertEquals("[语音]", body.getString("msg"));
		// The payload must round-trip exactly, not just decode.
		assertTrue(Arrays.equals(voice, Base64.decode(body.getString("base64"), Base64.DEFAULT)));
		// filesize is only checked to be positive, not given an exact value.
		assertTrue(Integer.parseInt(body.getString("filesize")) > 0);
		assertEquals(2, window.chatEntities.get(0).getContentType());
		// The row shows filesize followed by two apostrophes; for filesize "2" that reads 2''.
		assertEquals(body.getString("filesize") + "''", rowText(window, 0, R.id.attText));
	}

	/** E6: the app acknowledges what it receives; its own message shows sending until the receipt comes. */
	@Test
	public void e6ReceiptsAndSendStatus() throws Exception {
		XMPPConnection teacher = online();
		PacketCollector inbox = teacher.createPacketCollector(new MessageTypeFilter(Message.Type.chat));
		// The message keeps the packet id Smack gave it, which the receipt must echo.
		Message hello = text(uid + "@127.0.0.1", Message.Type.chat, "收到请回复", "王丽");
		teacher.sendPacket(hello);
		// The app's receipt carries the fixed packet id "reply", which picks it out from other
		// packets.
		Message ack = next(inbox, m -> "reply".equals(m.getPacketID()));
		// The receipt's extension must name the original message's packet id.
		assertEquals(hello.getPacketID(), ((ReplyMessageExtension) ack.getExtension("reply", "douwong:xmpp:reply")).getId());

		ChatWindowActivity window = openChat(TEACHER, "王丽", "chat");
		send(window, "好的");
		// Index 1 because the teacher's message is already at index 0.
		ChatEntity sent = window.chatEntities.get(1);
		assertEquals(SEND_STATUS.sending, sent.getStatus());
		// The row is rebuilt through the adapter, so the progress bar reflects the entity's
		// current status.
		assertEquals(View.VISIBLE, rowView(window, 1).findViewById(R.id.sendProgressBar).getVisibility());
		Message out = next(inbox, m -> m.getBody() != null);
		// The teacher's client answers with a receipt, which is what moves the message to sent.
		teacher.sendPacket(receipt(out));
		waitUntil(() -> sent.getStatus() == SEND_STATUS.sended);
		// The server stamped a time extension on the message as delivered; the app must take that
		// time as the message date.
		String serverTime = ((MessageExtension) out.getExtension("time", "chat:server:time")).getTime();
		assertEquals(serverTime, sent.getDate());
		assertEquals(View.GONE, rowView(window, 1).findViewById(R.id.sendProgressBar).getVisibility());
		// Index 1 in the stored conversation is the parent's message, and it must be saved as
		// sent.
		assertEquals(SEND_STATUS.sended, DBManager.getInstance(window).queryMessages(uid, TEACHER, 1).get(1).getStatus());

		// to someone away the server answers for the recipient
		ChatWindowActivity other = openChat("802@127.0.0.1", "李娜", "chat");
		send(other, "李老师好");
		// No client logs in as 802, yet the status still turns to sent.
		waitUntil(() -> other.chatEntities.get(0).getStatus() == SEND_STATUS.sended);
	}

	/** E7: the class room from the class circle: the parent's text goes to the room, a member's comes back. */
	@Test
	public void e7GroupChat() throws Exception {
		XMPPConnection teacher = online();
		// The teacher's join also waits until the app is an occupant.
		MultiUserChat room = inRoom(teacher, "801");
		String other = "9" + uid; // its JID ends with the parent's
		// Made a member on the server side before this client joins.
		chat.addMember(ROOM, other);
		MultiUserChat otherRoom = new MultiUserChat(peer(other, "p" + other, "Smack"), ROOM);
		otherRoom.join(other + "@127.0.0.1");

		main.findViewById(R.id.tab_classcircle).performClick();
		ListView list = circleList();
		int row = row(list, ROOM);
		// The circle shows the room under its title, not its JID.
		assertEquals(ROOM_TITLE, ((MsgEntity) list.getAdapter().getItem(row)).getUserName());
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		ChatWindowActivity window = AppDriver.next(main, ChatWindowActivity.class);
		// The right button only shows in a group window.
		assertEquals(View.VISIBLE, window.rightButton.getVisibility());
		send(window, "各位家长好");
		Message[] got = new Message[1];
		// A one-slot array lets the lambda hand the polled message out.
		waitUntil(() -> (got[0] = room.pollMessage()) != null);
		// The room relays with the sender's nick, which is the parent's full JID.
		assertEquals(ROOM + "/" + uid + "@127.0.0.1", got[0].getFrom());
		assertEquals("各位家长好", new JSONObject(got[0].getBody()).getString("msg"));
		waitUntil(() -> window.chatEntities.get(0).getStatus() == SEND_STATUS.sended);

		otherRoom.sendMessage(text(ROOM, Message.Type.groupchat, "我是小红妈妈", "刘芳"));
		// Only the other member's message is appended.
		waitUntil(() -> window.chatEntities.size() == 2);
		ChatEntity in = window.chatEntities.get(1);
		assertEquals("我是小红妈妈", in.getMessage());
		// memberId is the full JID of the sender, taken from the room nick.
		assertEquals(other + "@127.0.0.1", in.getMemberId());
		assertEquals("刘芳", rowText(window, 1, R.id.memberName));
		AppDriver.settle(300);
		assertEquals(2, window.chatEntities.size()); // the room's copy of the parent's own text is not shown
	}

	/** E8: the group details list the room's members and change the reminder setting on the push plugin. */
	@Test
	public void e8GroupDetails() throws Exception {
		XMPPConnection teacher = online();
		inRoom(teacher, "801");
		// The member is added and given a name on the server, so the details list can name them.
		chat.addMember(ROOM, "9" + uid);
		chat.setUserName("9" + uid, "刘芳");
		ChatWindowActivity window = openChat(ROOM, ROOM_TITLE, "groupchat");
		window.rightButton.performClick();
		GroupDetalisActivity details = AppDriver.next(window, GroupDetalisActivity.class);
		// Five entries: four members plus the add tile.
		waitUntil(() -> details.members.size() == 5);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < details.members.size(); i++) {
			names.add(details.members.get(i).getMemberName());
		}
		// Order as listed: owner first, then other members, the add tile last.
		assertEquals(Arrays.asList("王丽", "李娜", NAME, "刘芳", "添加成员"), names);
		// The count in the title is 4 because the add tile is not a member.
		assertEquals(ROOM_TITLE + "(4)", details.groupNameText.getText().toString());
		// the footer, added before the members came, stands under the second row of cells at the grid's full width
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		GridView grid = (GridView) details.findViewById(R.id.memberListview);
		// The footer is the parent of the setting row.
		View footer = (View) details.findViewById(R.id.msg_set_layout).getParent();
		int[] at = new int[2], cell = new int[2];
		footer.getLocationInWindow(at);
		grid.getChildAt(4).getLocationInWindow(cell);
		// The footer's top must be at or below the bottom of cell 4.
		assertTrue(at[1] >= cell[1] + grid.getChildAt(4).getHeight());
		grid.getLocationInWindow(cell);
		// Its left edge aligns with the grid's content area, inside the padding.
		assertEquals(cell[0] + grid.getPaddingLeft(), at[0]);
		assertEquals(grid.getWidth() - grid.getPaddingLeft() - grid.getPaddingRight(), footer.getWidth());
		TextView setting = (TextView) details.findViewById(R.id.group_msg_text);
		assertEquals("接收消息并提醒", setting.getText().toString());
		// a member's cell opens their info; the add tile is no member and opens none
		grid.performItemClick(grid.getChildAt(4), 4, 4);
		assertNull(shadowOf(details).getNextStartedActivity());
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		// The member's full JID goes into the "user" extra.
		assertEquals(TEACHER, shadowOf(details).getNextStartedActivity().getStringExtra("user"));

		details.findViewById(R.id.msg_set_layout).performClick();
		// Item 1 of the setting dialog is the no-reminder choice, as the text waited for next
		// shows.
		shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
		waitUntil(() -> "接收消息但不提醒".equals(setting.getText().toString()));
		String[] stored = new String[1];
		// Reads the setting back from the push service for class 101, to check it was stored there
		// and not only shown.
		ApnsPushManager.getGroupchatSetting(uid, "101", new JSONParserCompleteListener() {
			public void ParserCompleteListener(HttpResponseEntity response, Object value) {
				stored[0] = String.valueOf(value);
			}
		});
		waitUntil(() -> stored[0] != null);
		// "0" is the stored value after choosing item 1.
		assertEquals("0", stored[0]);
	}

	/** E9: a teacher's info from the class member list: call, text message, and chat. */
	@Test
	public void e9UserInfo() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class);
		// These extras are what the class member list passes; note they use different keys from
		// openChat's.
		intent.putExtra("user", TEACHER).putExtra("username", "王丽").putExtra("loginuid", "10000001")
				.putExtra("loginusername", NAME).putExtra("phone", "13900000801");
		UserInfoActivity info = AppDriver.open(UserInfoActivity.class, intent);
		assertEquals("王丽", ((TextView) info.findViewById(R.id.userNameText)).getText().toString());
		info.findViewById(R.id.call_phone).performClick();
		Intent call = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// Both actions use the phone extra as their number.
		assertEquals("tel:13900000801", call.getDataString());
		info.findViewById(R.id.send_msg).performClick();
		Intent sms = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:13900000801", sms.getDataString());
		info.findViewById(R.id.sendMsgBtn).performClick();
		ChatWindowActivity window = AppDriver.next(info, ChatWindowActivity.class);
		// The chat window maps the info screen's user and login uid onto its fields.
		assertEquals(TEACHER, window.peerUser);
		assertEquals("10000001", window.loginUid);
		assertEquals("王丽", window.backText.getText().toString());
	}

	/** E10: removed from the class room, then the room dissolved: each open window says so and closes on OK. */
	@Test
	public void e10RoomRemovedAndDissolved() throws Exception {
		XMPPConnection teacher = online();
		MultiUserChat room = inRoom(teacher, "801");
		ChatWindowActivity window = openChat(ROOM, ROOM_TITLE, "groupchat");
		// Removal happens on the server while the window is open; the app must notice it
		// unprompted.
		chat.removeMember(ROOM, uid);
		okOn("你已被移出本班级");
		assertTrue(window.isFinishing());
		// Destroys the first window so that only the second one is live when the room is
		// dissolved.
		screens.get(0).pause().stop().destroy();

		chat.addMember(ROOM, uid);
		// The app must rejoin on its own once it is a member again, before the next window opens.
		waitUntil(() -> occupant(room, uid));
		ChatWindowActivity again = openChat(ROOM, ROOM_TITLE, "groupchat");
		chat.dissolveRoom(ROOM);
		// The dialog text carries the class name.
		okOn("群组(小一班)被群主删除解散了");
		assertTrue(again.isFinishing());
	}

	/** E11: losing and regaining the network; a second login elsewhere ends the session; logging in again. */
	@Test
	public void e11ConnectionState() throws Exception {
		online();
		// The app started the network service; Robolectric only records the start, so the test
		// creates the service from that intent.
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(NetworkStateService.class.getName(), service.getComponent().getClassName());
		Robolectric.buildService(NetworkStateService.class, service).create();
		// A drop must toast at once.
		network(false);
		assertEquals("设备与网络断开连接了", ShadowToast.getTextOfLatestToast());
		// The count before the network comes back, so no further toast can be detected.
		int toasts = ShadowToast.shownToastCount();
		network(true);
		// Regaining the network is announced by broadcast with network=true and no toast.
		Intent status = lastBroadcast("com.brirevan.update.network.status");
		assertTrue(status.getBooleanExtra("network", false));
		assertEquals(toasts, ShadowToast.shownToastCount());

		// Same account, new resource, so the server ends the app's session.
		XMPPConnection elsewhere = peer(uid, MD5.getMD5Str(uid.substring(2, 8)), "Smack");
		AlertDialog kicked = waitForDialog("您的账号已在其他地方登录，请注意您的账号安全");
		// The app must have dropped both its chat connection and its login before the dialog's
		// button is pressed.
		assertFalse(XMPPAPIManager.getInstance().isConnect());
		assertFalse(AccountDataService.getInstance().isLogined());
		kicked.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // 重新登录
		// The re-login takes the account back, so the other session is ended.
		waitUntil(() -> !elsewhere.isConnected() && chat.isAvailable(uid));
		assertTrue(AccountDataService.getInstance().isLogined());
	}

	/** E12: a received picture opens in ImageShower (preview, then the full image); a picked one previews and is dropped. */
	@Test
	@Config(qualifiers = TALL)
	public void e12ImageViewers() throws Exception {
		XMPPConnection teacher = online();
		// The upload key is appended to the picture address.
		String url = "http://photo.campus.example/" + uploadJpeg(Color.BLUE);
		Message picture = new Message(uid + "@127.0.0.1", Message.Type.chat);
		picture.setBody(json("[图片]", "王丽").put("msgType", "1").put("url", url)
				.put("base64", Base64.encodeToString(jpegBytes(Color.GREEN), Base64.DEFAULT)).toString());
		teacher.sendPacket(picture);
		// Waits for the stored message so the window loads it from the database when it opens.
		waitUntil(() -> DBManager.getInstance(main).queryMessages(uid, TEACHER, 1).size() == 1);
		ChatWindowActivity window = openChat(TEACHER, "王丽", "chat");
		rowView(window, 0).findViewById(R.id.bubbleLayout).performClick();
		ImageShower shower = AppDriver.next(window, ImageShower.class);
		// The thumbnail shows at once.
		assertTrue(near(((BitmapDrawable) shower.smallImageView.getDrawable()).getBitmap().getPixel(5, 5), Color.GREEN));
		// The full image replaces it after download.
		waitUntil(() -> shower.zoomImageView.getDrawable() instanceof BitmapDrawable
				&& near(((BitmapDrawable) shower.zoomImageView.getDrawable()).getBitmap().getPixel(5, 5), Color.BLUE));

		// rows is static and outlives tests, so it is cleared; add then gives this picture id "1".
		MediaStoreProvider.rows.clear();
		MediaStoreProvider.add(jpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg"), Color.YELLOW), "Camera");
		window.findViewById(R.id.moreFounction).performClick();
		GridView menu = (GridView) window.findViewById(R.id.chatMenugridview);
		// Index 1 in the menu grid is the gallery item.
		menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1); // 图片
		Intent pick = shadowOf(window).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// The provider ignores the id and selection and returns every row for an images/media
		// path, so id 7 still yields row 0.
		shadowOf(window).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		Intent toPreview = shadowOf(window).getNextStartedActivityForResult().intent;
		// The path comes from the provider's data column.
		assertEquals(MediaStoreProvider.rows.get(0)[1], toPreview.getStringExtra("filePath"));
		PhotoExcessiveActivity preview = AppDriver.open(PhotoExcessiveActivity.class, toPreview);
		waitUntil(() -> !preview.loadingDialog.isShowing());
		// The preview works on a copy at cachePath.
		File copy = new File(preview.cachePath);
		assertTrue(copy.isFile());
		assertNotNull(preview.zoomImageView.getDrawable());
		preview.findViewById(R.id.cancelBto).performClick();
		assertTrue(preview.isFinishing());
		// Cancelling deletes the copy and reports RESULT_CANCELED.
		assertFalse(copy.exists());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(preview).getResultCode());
	}

	// ------------------------------------------------------------------ helpers

	/** The parent registers, applies for 小一班 with the child, the teacher accepts, the parent logs in again. */
	private void parentInClass() throws Exception {
		// Registers the parent with the child's name.
		AppDriver.registerParent(PHONE, PASSWORD, NAME, 1, "张小明");
		AppDriver.login(PHONE, PASSWORD);
		// The child's id is needed for the class application.
		String child = "" + AccountDataService.getInstance().getUserChildren().getId();
		AppDriver.call("http://api.campus.example/v1/school/apply.do?", "childid", child, "classid", "101", "schoolid", "1");
		// The teacher's acceptance is done straight on the backend.
		Backend.accept(Long.parseLong(child));
		// Logs in again so the account includes the class membership.
		AppDriver.login(PHONE, PASSWORD);
		// uid is read after the second login.
		uid = AccountDataService.getInstance().getLoginUserid();
	}

	/** The main screen started and the app online; returns the teacher's client. */
	private XMPPConnection online() throws Exception {
		parentInClass();
		// The teacher logs in before the main screen opens, so she is online when the app
		// connects.
		XMPPConnection teacher = peer("801", "t801", "Smack");
		main = AppDriver.open(MainActivity.class, new Intent());
		// Returns only once the server sees the parent available.
		waitUntil(() -> chat.isAvailable(uid));
		return teacher;
	}

	/** The client joins the class room; returns once the app is in it too. */
	private MultiUserChat inRoom(XMPPConnection c, String user) throws XMPPException {
		MultiUserChat room = new MultiUserChat(c, ROOM);
		room.join(user + "@127.0.0.1");
		// The app's occupancy is checked through this client's view of the room.
		waitUntil(() -> occupant(room, uid));
		return room;
	}

	/** A second chat client: the account made if new, logged in. */
	private XMPPConnection peer(String user, String password, String resource) throws XMPPException {
		ConnectionConfiguration config = new ConnectionConfiguration("im.chat.example");
		// No SASL and no TLS, so the client logs in plainly.
		config.setSASLAuthenticationEnabled(false);
		config.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
		// Without this, a client dropped by leave could reconnect.
		config.setReconnectionAllowed(false);
		XMPPConnection c = new XMPPConnection(config);
		c.connect();
		// Added before creating the account or logging in, so tearDown drops the connection even
		// if login throws.
		peers.add(c);
		try {
			// Any XMPPException from creating the account is ignored; login decides whether the
			// credentials work.
			c.getAccountManager().createAccount(user, password);
		} catch (XMPPException known) {
			// 409: the account exists
		}
		// The resource tells sessions apart: "pc" in e1, "Smack" elsewhere; e11 logs in as the
		// parent with a new one.
		c.login(user, password, resource);
		return c;
	}

	/**
	 * Ends a second client as a dropped connection. Smack 3.2.1's disconnect() can lose its writer's wake-up (the
	 * writer checks for the end outside the queue's lock), so the stream is never closed and disconnect() waits for
	 * ever on the reader; with its socket closed the reader ends at once.
	 */
	private static void leave(XMPPConnection c) throws Exception {
		// socket is private, so it is read by reflection.
		Field socket = XMPPConnection.class.getDeclaredField("socket");
		socket.setAccessible(true);
		((Socket) socket.get(c)).close();
	}

	/** A text message as the app writes it. */
	private static Message text(String to, Message.Type type, String text, String nickname) throws Exception {
		// Built with no packet id set here, so Smack assigns one.
		Message m = new Message(to, type);
		m.setBody(json(text, nickname).toString());
		return m;
	}

	private static JSONObject json(String text, String nickname) throws Exception {
		// Adds the envelope fields of json(): msgType "0" for text, and room set to NAME.
		return new JSONObject().put("msg", text).put("msgType", "0").put("nickname", nickname).put("room", NAME);
	}

	/** The receipt the app's client sends for a message it got. */
	private static Message receipt(final Message of) {
		// Addressed back to the sender of the message it acknowledges.
		Message r = new Message(of.getFrom(), Message.Type.chat);
		// The fixed id "reply" is what e6 uses to pick out the app's own receipt.
		r.setPacketID("reply");
		r.addExtension(new PacketExtension() {
			public String getElementName() { return "reply"; }
			public String getNamespace() { return "douwong:xmpp:reply"; }
			// The element carries the acknowledged message's id as its id attribute.
			public String toXML() { return "<reply xmlns=\"douwong:xmpp:reply\" id=\"" + of.getPacketID() + "\"/>"; }
		});
		return r;
	}

	private static Message next(PacketCollector in, Predicate<Message> which) {
		// A one-slot array carries the match out of the lambda.
		Message[] got = new Message[1];
		waitUntil(() -> {
			// Drains every waiting packet on each poll; packets that fail the test are consumed
			// and lost to later calls.
			for (Packet p; (p = in.pollResult()) != null;) {
				if (which.test((Message) p)) {
					got[0] = (Message) p;
					return true;
				}
			}
			return false;
		});
		return got[0];
	}

	private static boolean occupant(MultiUserChat room, String user) {
		for (Iterator<String> it = room.getOccupants(); it.hasNext();) {
			// The slash stops "9" + uid from matching uid, since "/9…" does not end with "/" +
			// uid.
			if (it.next().endsWith("/" + user + "@127.0.0.1")) {
				return true;
			}
		}
		return false;
	}

	/** The chat window as the class circle opens it. */
	private ChatWindowActivity openChat(String user, String name, String type) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatWindowActivity.class);
		// Extra keys are capitalised as the class circle passes them.
		intent.putExtra("User", user).putExtra("Username", name).putExtra("chattype", type).putExtra("LoginUid", uid)
				.putExtra("LoginUserName", NAME);
		// setup() runs create, start and resume.
		ActivityController<ChatWindowActivity> screen = Robolectric.buildActivity(ChatWindowActivity.class, intent).setup();
		screens.add(screen);
		// Runs the work the window posted while starting.
		shadowOf(getMainLooper()).idle();
		return screen.get();
	}

	private static void send(ChatWindowActivity window, String text) {
		// Setting the text and clicking send is the same path a user takes.
		window.inputEdit.setText(text);
		window.findViewById(R.id.sendBtn).performClick();
	}

	private static View rowView(ChatWindowActivity window, int position) {
		// A null convertView makes a fresh row from current entity state, without laying out the
		// list.
		return window.chatAdapter.getView(position, null, window.chatListView);
	}

	private static String rowText(ChatWindowActivity window, int position, int id) {
		return ((TextView) rowView(window, position).findViewById(id)).getText().toString();
	}

	private BadgeView mainBadge() {
		// The badge is a sibling of the dot view; the first BadgeView found is returned.
		ViewGroup box = (ViewGroup) main.findViewById(R.id.iv_message_dot).getParent();
		for (int i = 0; i < box.getChildCount(); i++) {
			if (box.getChildAt(i) instanceof BadgeView) {
				return (BadgeView) box.getChildAt(i);
			}
		}
		throw new AssertionError("no badge on the main screen");
	}

	private ListView circleList() {
		// The fragment is found by type, not by tag.
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f instanceof ClassCircleFragment) {
				return (ListView) f.getView().findViewById(R.id.classCircleListView);
			}
		}
		throw new AssertionError("no class circle");
	}

	private static int row(ListView list, String userId) {
		// The first row with a matching user id wins.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (userId.equals(((MsgEntity) list.getAdapter().getItem(i)).getUserID())) {
				return i;
			}
		}
		throw new AssertionError("no conversation with " + userId);
	}

	private static AlertDialog waitForDialog(String message) {
		AlertDialog[] shown = new AlertDialog[1];
		waitUntil(() -> {
			// Only the latest dialog is checked, so an earlier one with the message but covered by
			// a newer one is not found.
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			if (d != null && d.isShowing() && message.equals(shadowOf(d).getMessage().toString())) {
				shown[0] = d;
			}
			return shown[0] != null;
		});
		return shown[0];
	}

	private static void okOn(String message) {
		waitForDialog(message).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the finish work that the OK button posts.
		shadowOf(getMainLooper()).idle();
	}

	private static void network(boolean up) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		// The active network is set before the broadcast, so receivers reading connectivity see
		// the new state.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(up ? NetworkInfo.DetailedState.CONNECTED
				: NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, up));
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// Delivers the broadcast to registered receivers.
		shadowOf(getMainLooper()).idle();
	}

	private static Intent lastBroadcast(String action) {
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// Scans from the end so the newest broadcast with that action is returned.
		for (int i = sent.size() - 1; i >= 0; i--) {
			if (action.equals(sent.get(i).getAction())) {
				return sent.get(i);
			}
		}
		throw new AssertionError("no broadcast " + action);
	}

	private static byte[] jpegBytes(int color) {
		// A 64 by 48 bitmap of one colour.
		Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Quality 90 keeps the colour within near()'s tolerance.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		return out.toByteArray();
	}

	private static String jpeg(File file, int color) throws Exception {
		// Makes the parent directories first, so a fresh path such as the camera's can be written.
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		out.write(jpegBytes(color));
		out.close();
		// Returns the absolute path, which is what MediaStoreProvider.add stores.
		return file.getAbsolutePath();
	}

	/** The same colour but for JPEG's small losses. */
	private static boolean near(int pixel, int color) {
		// Sums the three channel differences and ignores alpha; for example (250, 3, 2) against
		// red is 5 + 3 + 2 = 10, under 40.
		return Math.abs(Color.red(pixel) - Color.red(color)) + Math.abs(Color.green(pixel) - Color.green(color))
				+ Math.abs(Color.blue(pixel) - Color.blue(color)) < 40;
	}

	private static String uploadJpeg(int color) {
		// Returns the backend's key for the upload, which e12 appends to its address.
		return Backend.upload(jpegBytes(color), "image/jpeg");
	}
}
