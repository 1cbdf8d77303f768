/*
 * Runs the parent app's main screen: a four-page ViewPager with a tab bar, a title bar and an
 * upload-status button. onCreate first shows any stored join-class push result, then starts the
 * network-state service, asks the server for a newer app version, builds the unread badge and the
 * pages, registers one broadcast receiver and checks the login. Once logged in, the activity
 * either registers for push and logs in to the chat server, or clears the user's class data when
 * the child has no class. Helper listener, receiver, runnable and handler objects are built around
 * this activity. State shared across calls includes versionInfo, the static apkPath and the
 * download dialog views, which the download response handler works with.
 */
package com.brirevan.parent.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.loopj.android.http.AsyncHttpClient;
import com.brirevan.adapter.FragAdapter;
import com.brirevan.api.manager.AppApiManager;
import com.brirevan.chat.asmack.extensions.ConfigureUserMucIQ;
import com.brirevan.chat.network.utils.ApnsPushManager;
import com.brirevan.chat.network.utils.XMPPManager;
import com.brirevan.chat.utils.JudgeServiceisRun;
import com.brirevan.common.Constant.QQ360JoinApplyStatus;
import com.brirevan.common.activity.BaseActivity;
import com.brirevan.common.utils.ActivityHelper;
import com.brirevan.common.utils.IMEIUtils;
import com.brirevan.common.utils.LocalConfigManager;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.chat.utils.VersionUtils;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.common.view.BadgeView;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.data.service.UploadImageManager;
import com.brirevan.database.DBManager;
import com.brirevan.entity.ForUploadEntity;
import com.brirevan.entity.LoginUserEntity;
import com.brirevan.entity.Tb_Children;
import com.brirevan.entity.Tb_Class_student;
import com.brirevan.entity.Tb_Version;
import com.brirevan.im.Constant.Broadcast;
import com.brirevan.parent.R;
import com.brirevan.parent.fragment.ChildAlbumsFragment;
import com.brirevan.parent.fragment.ClassCircleFragment;
import com.brirevan.parent.fragment.DiscoveryFragment;
import com.brirevan.parent.fragment.MoreFragment;
import com.brirevan.parent.service.NetworkStateService;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Tab indexes 0 to 3 map to albums, class circle, discovery and "me". onClick, setupViewPager and
 * updateTabSelection all rely on this same order.
 */
@SuppressLint("NewApi")
public class MainActivity extends BaseActivity implements View.OnClickListener {
	private ViewPager viewPager; // 用于页面切换
	private TextView tabAlbums, tabClassCircle, tabDiscovery, tabMore; // 四个Tab
	private ImageButton postButton;
	private ImageView messageIcon;
	private FragAdapter fragAdapter; // 用于填充ViewPager

	private MainBroadcastReceiver connectionReceiver;
	private BadgeView badgeView;
	private Intent serviceIntent; // 网络状态服务
	
	/**
	 * Starting at 0 means the first back press always falls in the "more than 2 seconds" branch of
	 * exit(), so it only shows the toast.
	 */
	private long lastBackPressTime = 0; // 最后一次按下返回键时的时间 用于判断推出程序时的双击事件

	/**
	 * Built with this activity when the instance is created, so it exists before onCreate runs.
	 */
	Handler handler = new MainUpdateHandler(this);
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * 显示或刷新 右上角上传status
	 */
	final void refreshUploadStatus() {
		// The queue status is read fresh on each call; onResume calls this so the button matches
		// the queue whenever the screen returns.
		ForUploadEntity.UploadStatus status = UploadImageManager
				.shartInstance().getUploadStatus();
		QQ360Log.e("上传队列的状态：", "上传队列状态：" + status);
		// The cast assumes upload_progress is an animation drawable. start() is needed because the
		// frames do not run on their own.
		if (status == ForUploadEntity.UploadStatus.UploadStatusUploading) {
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setImageResource(R.drawable.upload_progress);
			AnimationDrawable drawable = (AnimationDrawable) rightButton
					.getDrawable();
			drawable.start();
		} else if (status == ForUploadEntity.UploadStatus.UploadStatusFail) {
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setImageResource(R.drawable.failuer_status);
		} else {
			// Any status other than uploading or failed hides the button and drops its image.
			rightButton.setVisibility(View.GONE);
			rightButton.setImageBitmap(null);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tab_albums:
			leftButton.setVisibility(View.VISIBLE);
			viewPager.setCurrentItem(0);
			titleText.setVisibility(View.VISIBLE);
			updateTitle();
			// A new MainChildSchoolListener is set on each albums tap, replacing the
			// MainSchoolSelectListener that onCreate installed on the title.
			titleText.setOnClickListener(new MainChildSchoolListener(this));

			QQ360Log.e("MainActivity", "pid=" + android.os.Process.myPid() + v.getId());
			break;
		case R.id.tab_classcircle:
			backText.setVisibility(View.GONE);
			viewPager.setCurrentItem(1);
			titleText.setVisibility(View.VISIBLE);
			titleText.setText("班级圈");
			// Tells other components the class circle page was entered; a receiver must use this
			// exact action string.
			sendBroadcast(new Intent("com.qqi360.parent.enter.classcirle"));
			QQ360Log.e("MainActivity", "pid=" + android.os.Process.myPid() + v.getId());
			break;
		case R.id.tab_discovery:
			backText.setVisibility(View.GONE);
			viewPager.setCurrentItem(2);
			titleText.setVisibility(View.VISIBLE);
			titleText.setText("发现");
			QQ360Log.e("MainActivity", "pid=" + android.os.Process.myPid() + v.getId());
			break;
		case R.id.tab_more:
			backText.setVisibility(View.GONE);
			titleText.setVisibility(View.VISIBLE);
			titleText.setText("我");
			viewPager.setCurrentItem(3);
			QQ360Log.e("MainActivity", "pid=" + android.os.Process.myPid() + v.getId());
			break;
		case R.id.btn_post:
            Intent postIntent = new Intent(this, PostAlbumsActivity.class); // 用户发表
            startActivity(postIntent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_main);

		// Extras come from a notification launch. A type of -1 means the screen was not opened
		// from a push.
		Intent msgIntent = getIntent(); // 通知启动时带入的数据
		int type = msgIntent.getIntExtra("type", -1);
		String alter = msgIntent.getStringExtra("content");
		if (type != -1 && alter != null) {
			// The stored pushType is read and reset to "-1" before any dialog, so each result is
			// shown once. 1 means accepted, 3 rejected and 4 removed; any other value shows
			// nothing. parseInt throws if the stored text is not a number.
			int pushType = Integer.parseInt(LocalConfigManager.readSecureString(MainActivity.this, "pushType", "-1"));
			LocalConfigManager.saveSecure(MainActivity.this, "pushType", "-1"); // 重置状态 避免弹窗提示多次出现
			if (pushType == 1) { // 系统验证通过
				AlertPromptManager.getInstance().showAlertDialogNoCallback(MainActivity.this, "提示", "恭喜您，您的加入班级请求已经通过");
			} else if (pushType == 3) {
				AlertPromptManager.getInstance().showAlertDialogNoCallback(MainActivity.this, "提示", "很遗憾，您的入班申请没有审核通过,如有疑问请联系班级老师");
			} else if (pushType == 4) {
				AlertPromptManager.getInstance().showAlertDialogNoCallback(MainActivity.this, "提示", "您已被移出了班级,如有疑问请联系班级老师");
			}
			LocalConfigManager.saveSecure(MainActivity.this, "pushType", "-1");
		} else if (type != -1) {
			int pushType = Integer.parseInt(LocalConfigManager.readSecureString(MainActivity.this, "pushType", "-1"));
			LocalConfigManager.saveSecure(MainActivity.this, "pushType", "-1"); // 重置状态 避免弹窗提示多次出现
			if (pushType == 1) { // 系统验证通过
				AlertPromptManager.getInstance().showAlertDialogNoCallback(MainActivity.this, "提示", "恭喜您，您的加入班级请求已经通过");
			} else if (pushType == 3) {
				AlertPromptManager.getInstance().showAlertDialogNoCallback(MainActivity.this, "提示", "很遗憾，您的入班申请没有审核通过,如有疑问请联系班级老师");
			} else if (pushType == 4) {
				AlertPromptManager.getInstance().showAlertDialogNoCallback(MainActivity.this, "提示", "您已被移出了班级,如有疑问请联系班级老师");
			}
		}

		// UMeng
		UmengUpdateAgent.setUpdateCheckConfig(false);
		UmengUpdateAgent.update(this);

		// Started on every onCreate. It is stopped only in the double-back exit path.
		serviceIntent = new Intent(MainActivity.this, NetworkStateService.class); // 网络状态监听服务
		startService(serviceIntent);

		titleText.setVisibility(View.VISIBLE);
		updateTitle(); // 设置title
		titleText.setOnClickListener(new MainSchoolSelectListener(this));
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(new MainChildListClickListener(this));

		rightButton.setOnClickListener(new MainUploadClickListener(this));
		// Runs after setContentView, so the views injected by ButterKnife already exist.
		ButterKnife.inject(MainActivity.this); // ButterKnife依赖注入

		viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabAlbums = (TextView) findViewById(R.id.tab_albums);
        tabClassCircle = (TextView) findViewById(R.id.tab_classcircle);
        tabDiscovery = (TextView) findViewById(R.id.tab_discovery);
        tabMore = (TextView) findViewById(R.id.tab_more);
		postButton = (ImageButton) findViewById(R.id.btn_post);
		messageIcon = (ImageView) findViewById(R.id.iv_message_dot);

		tabAlbums.setOnClickListener(this);
		tabClassCircle.setOnClickListener(this);
		tabDiscovery.setOnClickListener(this);
		tabMore.setOnClickListener(this);
		postButton.setOnClickListener(this);

        // Order matters here. initBadge needs messageIcon, and setupViewPager needs the tab views
        // found above. checkLogin comes last because its no-class path calls refreshBadgeCount,
        // which needs badgeView.
        checkVersion();
        initBadge();
		setupViewPager();
		registerReceivers();

		checkLogin();
		
		// 友盟统计
		MobclickAgent.openActivityDurationTrack(false);
		MobclickAgent.updateOnlineConfig(this); //在线参数配置
	}

	Dialog progressDialog;
	ProgressBar progressBar;
	TextView progressText;
	int downloadProgress;

	/**
	 * Read by showUpdateDialog and downloadApk, so it must be set before either runs; no method of
	 * this class assigns it.
	 */
	Tb_Version versionInfo;
    private void checkVersion() {
		// Sends the uid as a string and the current version code to the version API, and the
		// parser listener handles the reply. This runs before checkLogin, so getLoginUserEntity()
		// must already return a user here.
		AppApiManager.version("" + AccountDataService.getInstance()
						.getLoginUserEntity().getUid(),
                VersionUtils.getVersionCode(this),
				0, new MainVersionParserListener(this));
	}
	
	//提示更新
	final void showUpdateDialog() {
		// The "later" and "update now" choices are handled by MainDownloadDialogListener.
		AlertPromptManager.getInstance().showAlertDialogWithText(this, "发现新版本",
				versionInfo.getUpdateDesc(), "以后再说", "立即更新",
                new MainDownloadDialogListener(this));
	}

	// 显示下载进度对话框并开始下载
	final void showDownloadDialog() {
		File file = new File(apkPath);
		// The dialog cannot be cancelled, so it stays up during the download. progressBar and
		// progressText are kept in fields for updates outside this method.
		progressDialog = new Dialog(this, R.style.iOSDialog);
		LayoutInflater inflater = this.getLayoutInflater();
		View view = inflater.inflate(R.layout.dialog_download, null);
		progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
		progressText = (TextView) view.findViewById(R.id.download_progress);
		progressDialog.addContentView(view, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		progressDialog.setCancelable(false);
		progressDialog.show();
		downloadApk();
	}

	/**
	 * Static, so every instance shares one target path. downloadApk and installApk both build
	 * their File from it.
	 */
	static String apkPath = "";

	/**
	 * apk下载
	 */
	private void downloadApk() {
		File apkfile = new File(apkPath);
		// A new client is made per download; the response handler gets the destination file and
		// this activity.
		new AsyncHttpClient().get(versionInfo.getDownloadurl(), new MainDownloadResponseHandler(this, apkfile));
	}

	/**
	 * 安装apk
	 */
	final void installApk() { // 安装apk
		File apkfile = new File(apkPath);
		// Returns silently if the APK was never written.
		if (!apkfile.exists()) {
			return;
		}
		// 通过Intent安装APK文件
		Intent i = new Intent();
		// ACTION_VIEW with the package-archive MIME type hands the file to the system installer.
		// NEW_TASK lets it start as its own task.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.setAction(Intent.ACTION_VIEW);
		i.setDataAndType(Uri.fromFile(apkfile),
				"application/vnd.android.package-archive");
		startActivity(i);
	}
	
	// 认证失败
	final void showAuthFailedDialog() {
		// The OK press is handled by MainUpdateDialogListener.
		AlertPromptManager.getInstance().showAlertOKDialog(this, "提示",
				"身体验证失败，请重新登录", new MainUpdateDialogListener(this));
	}

	/**
	 * 用户登陆
	 */
	final void gotoLogin() {
		Intent loginIntent = new Intent(MainActivity.this, LoginActivity.class);
		startActivity(loginIntent);
		// finish() keeps the main screen out of the back stack behind the login screen.
		finish();
	}

    /**
     *  用户登录后登录相关服务器
     */
    final void loadDataAfterLogin() {
        // Chat login runs at once; the delayed task follows about one second later.
        loginChatServer();
		scheduleDelayedInit();
    }

    final void scheduleDelayedInit() {
		// A Handler made here binds to the calling thread's looper, so this must be called from a
		// looper thread such as the main thread. The runnable is posted once, after 1000 ms.
		new Handler().postDelayed(new MainWifiUploadRunnable(this), 1000);
    }
	
	/**
	 * 登陆ChatServer
	 */
	final void loginChatServer() { // 注册推送token并登录聊天服务器
		// Only a child in at least one class gets a push token (user id, device UUID, version
		// name) and an Openfire login. getUserChildren() must not be null here, unlike in
		// updateTitle.
		if (AccountDataService.getInstance().getUserChildren().getClassStudentList() != null && AccountDataService.getInstance().getUserChildren().getClassStudentList().size() > 0) {
			ApnsPushManager.token(AccountDataService.getInstance().getLoginUserid(), IMEIUtils.getDeviceUUID(), VersionUtils.getVersionName(MainActivity.this));
			XMPPManager.getInstance().loginOpenfire(AccountDataService.getInstance().getLoginUserEntity(), false);
		} else { // 清除班级相关信息
			// With no class, the apply status is reset and the user's chat messages are deleted.
			// The badge count then falls to zero and the badge hides.
			AccountDataService.getInstance().setApplyStatus(QQ360JoinApplyStatus.QQ360JoinApplyStatusUnknown);
			DBManager.getInstance(MainActivity.this).deleteAllChatMsg(AccountDataService.getInstance().getLoginUserid());
			refreshBadgeCount();
		}
	}

	/**
	 * 初始化badge
	 */
	private void initBadge() {
		badgeView = new BadgeView(this, messageIcon);
		// Position 2 with a 10-pixel margin relative to messageIcon.
		badgeView.setBadgePosition(2);
		badgeView.setBadgeMargin(10); // 像素
		refreshBadgeCount();
    }

	// 查询所有未读消息 设置badge的显示
	private void refreshBadgeCount() {
		// This is the total unread count for the logged-in user. For example, 5 shows "5", while 0
		// or less hides the badge.
		int unreadTipCount = DBManager.getInstance(MainActivity.this).chatBadgeTotalCount(AccountDataService.getInstance().getLoginUserid());
		if (unreadTipCount > 0) { // 有未读消息
			badgeView.setText(unreadTipCount + "");
			badgeView.show();
		} else {
			badgeView.hide();
		}
	}

	/**
	 * 注册广播接收器
	 */
	private void registerReceivers() {
		// One receiver handles chat connection events, class join and exit results, publish
		// events, upload status and network status. onDestroy unregisters it.
		connectionReceiver = new MainBroadcastReceiver(this);
		// 连接状态
		IntentFilter itFilter = new IntentFilter();
		itFilter.addAction(Broadcast.NOTIFY_CONNECT_OPENFIRE_START);
		itFilter.addAction(Broadcast.NOTIFY_CONNECTION_SUCCESS);
		itFilter.addAction(Broadcast.NOTIFY_CONNECTION_FAIL);
		itFilter.addAction(Broadcast.NOTIFY_RECONNECT_OPENFIRE);
		itFilter.addAction(Broadcast.NOTIFY_AUTO_RECONNECTING);
		itFilter.addAction(Broadcast.NOTIFY_DIS_CONNECTION);
		itFilter.addAction(Broadcast.NOTIFY_CRUSH_DOWN_LINE);
		itFilter.addAction(Broadcast.NOTIFY_MUC_WAITING_CREATE_ROOM);
		itFilter.addAction(Broadcast.NOTIFY_MUC_CREATE_ROOM_DONE);
		itFilter.addAction(Broadcast.NOTIFY_MUC_NONE_ROOM);
		itFilter.addAction(Broadcast.NOTIFY_LOAD_USER_ROOM_INFO_DONE);
		itFilter.addAction(Broadcast.NOTIFY_RECIVER_MESSAGE);
		itFilter.addAction(Broadcast.NOTIFY_UPDATE_BADGE_VIEW);
		// 退班等操作
		itFilter.addAction("com.brirevan.remove.class");
		itFilter.addAction("com.brirevan.exit.class.success");
		itFilter.addAction("com.brirevan.apply.join.accept");
		itFilter.addAction("com.brirevan.apply.failed");
		itFilter.addAction("com.brirevan.publish.album");
		itFilter.addAction("com.brirevan.publish.notifies");
		itFilter.addAction("com.brirevan.publish.action");
		itFilter.addAction("com.brirevan.publish.recepe");
		itFilter.addAction("com.brirevan.publish.exercise");
		itFilter.addAction("com.brirevan.upload.upload.statuschange");
		itFilter.addAction("com.brirevan.update.network.status");
		registerReceiver(connectionReceiver, itFilter);
	}

	/**
	 * 展示被拒绝消息
	 */
	// 被拒绝加入班级提示
	final void showRejectedDialog() {
		AlertPromptManager.getInstance().showAlertDialogNoCallback(MainActivity.this, "提示", "很遗憾，您的入班申请没有审核通过,如有疑问请联系班级老师");
	}

	/**
	 * 展示通过消息
	 */
	final void showAcceptedDialog(boolean justAccepted) {
		// Shown when the accept just arrived, or when the stored status is not already Accept. A
		// repeated, non-fresh accept while the status is Accept stays silent.
		if(justAccepted || AccountDataService.getInstance().getApplyStatus() != QQ360JoinApplyStatus.QQ360JoinApplyStatusAccept){
			AlertPromptManager.getInstance().showAlertDialogNoCallback(MainActivity.this, "提示", "恭喜您，您的加入班级请求已经通过");
		}
	}

	final void showRemovedFromClass() {
		// Order: notify the user, reset the apply status, delete chat messages, refresh the badge
		// (now hidden), log out of chat, then clear the cached class info.
		QQ360Log.e("", "调用这里了吗  我艹啊");
		AlertPromptManager.getInstance().showAlertDialogNoCallback(MainActivity.this, "提示", "您已被移出了班级,如有疑问请联系班级老师");
		AccountDataService.getInstance().setApplyStatus(QQ360JoinApplyStatus.QQ360JoinApplyStatusUnknown);
		DBManager.getInstance(MainActivity.this).deleteAllChatMsg(AccountDataService.getInstance().getLoginUserid());
		refreshBadgeCount();
		XMPPManager.getInstance().logoutIM();
		// 清除本地缓存的班级信息
		AccountDataService.getInstance().exitFromClass();
	}

	/**
	 * 通知服务器配置userid
	 */
	final void sendConfigureMucIQ2() {
		ConfigureUserMucIQ configureUserMucIQ = new ConfigureUserMucIQ();
		LoginUserEntity loginUser = (LoginUserEntity) AccountDataService.getInstance().getLoginUserEntity();
		String userid = "" + loginUser.getUid();
		String username = loginUser.getUsername();
		// The list must not be null, because iterator() is called on it.
		List<Tb_Class_student> data = AccountDataService.getInstance().getUserChildren().getClassStudentList();
		List<JSONObject> array = new ArrayList<JSONObject>();
		String schollid = "";
		String schollname = "";
		Iterator<Tb_Class_student> iterator = data.iterator();
		// 只取第一个班级
		if (iterator.hasNext()) {
			Tb_Class_student student = iterator.next();
			HashMap<String, String> hashMap = new HashMap<String, String>();
			hashMap.put("cid", student.getClassid() + "");
			hashMap.put("name", student.getClassname());
			schollid = "" + student.getSchoolid();
			// The string concatenation turns a null school name into "null".
			schollname = "" + student.getSchoolname();
			array.add(new JSONObject(hashMap));
		}
		JSONArray jsonArray = new JSONArray(array);
		configureUserMucIQ.setUserid(userid);
		configureUserMucIQ.setUsername(username);
		configureUserMucIQ.setSchoolid(schollid);
		configureUserMucIQ.setSchoolName(schollname);
		configureUserMucIQ.setClassInfo(jsonArray.toString());
		configureUserMucIQ.setTeacher(false); // 非老师
		// 发送给服务器后台
		XMPPManager.getInstance().sendConfigureMucIQ(configureUserMucIQ);
	}

	final void refreshBadge() {
		refreshBadgeCount();
	}

	final void joinChatRooms() {
		// Rooms are joined only when a user id is known.
		if (AccountDataService.getInstance().getLoginUserid() != null) {
			XMPPManager.getInstance().joinRooms(MainActivity.this,AccountDataService.getInstance().getLoginUserid(), false);
		}
	}

	/**
	 * 已经在其他地方登陆，重新登陆
	 */
	final void showLoggedOutElsewhere() {
		// The user is marked logged out before the dialog. The exit and re-login choices are
		// handled by MainLoginDialogListener.
		AccountDataService.getInstance().setLogined(false);
		AlertPromptManager.getInstance().showAlertDialogWithText(this, "提示",
				"您的账号已在其他地方登录，请注意您的账号安全", "退出", "重新登录",new MainLoginDialogListener(this));
	}

	/**
	 * 程序退出（按两次退出）
	 */
	public void exit() {
		// A press more than 2000 ms after the last one only shows the toast and records the time.
		// Presses at 10000 and 11500 ms differ by 1500, so the second one exits. A gap of exactly
		// 2000 ms also exits.
		if ((System.currentTimeMillis() - lastBackPressTime) > 2 * 1000) {
			Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_LONG).show();
			lastBackPressTime = System.currentTimeMillis();
		} else {
			XMPPManager.getInstance().logoutIM();
			// The service is stopped only if it is running. serviceIntent was set in onCreate.
			if (JudgeServiceisRun.isRun(MainActivity.this, NetworkStateService.class.getName())) {
				stopService(serviceIntent);
			}
			ActivityHelper.getInstance().finishAllActivity(); // 清除所有堆栈Activity
			// After logging out of chat and finishing all tracked activities, the process is
			// ended.
			System.exit(0);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		QQ360Log.e("程序退出来了", "哈哈 Ondestory 被调用了");
		// The null check covers an onCreate that never reached registerReceivers.
		if (connectionReceiver != null) {
			unregisterReceiver(connectionReceiver);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exit();
			// super is not called for the back key, so the default back handling is skipped and
			// exit() alone decides.
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each return to this screen clears the app's push notifications and redraws the upload
		// button.
		JPushInterface.clearAllNotifications(this);
		refreshUploadStatus();
	}

	/**
	 * 更新标题
	 */
	final void updateTitle() {
		// The default title is used when there are no children or the current school name is null
		// or blank. For example, "  " trims to "" and falls back.
		String title = "亲亲记";
		Tb_Children children = AccountDataService.getInstance().getUserChildren();
		if (children == null) {
			title = "亲亲记";
		} else {
			children.getClassStudentList();
			title = AccountDataService.getInstance().getSchoolnameCurrent();
			if (title == null || title.trim().equals("")) {
				title = "亲亲记";
			}
		}
		titleText.setText(title);
	}

	/**
	 * 检查登录状态
	 */
	final void checkLogin() {
		// A logged-in user goes straight to the post-login setup. Otherwise the last user is
		// logged in again, and the result goes to MainLoginResultListener.
		if (AccountDataService.getInstance().isLogined()) {
			loadDataAfterLogin(); //登录
		} else {
			AccountDataService.loginLastLoginuser(false, new MainLoginResultListener(this));
		}
	}

	/**
	 * 提供左右tab切换实体  
	 */
	private void setupViewPager() {
		List<Fragment> madapter_list = new ArrayList<Fragment>();
		// The page order must match the tab indexes used in onClick and updateTabSelection.
		madapter_list.add(new ChildAlbumsFragment());
		madapter_list.add(new ClassCircleFragment());
		madapter_list.add(new DiscoveryFragment());
		madapter_list.add(new MoreFragment());
        // A limit of 4 covers the three pages next to any page, so all four fragments stay alive
        // once created.
        viewPager.setOffscreenPageLimit(4);
		fragAdapter = new FragAdapter(getSupportFragmentManager(), madapter_list);
		viewPager.setAdapter(fragAdapter);
		viewPager.setCurrentItem(0);
		// Called directly because the page listener is attached only afterwards, so the first
		// page's highlight would not be set by it.
		updateTabSelection(0);
		viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
	}

	/**
	 * 更换tab的时候切换图片
	 * 更新tab的状态
	 */
	final void updateTabSelection(int index) {
		// The tab at the index is selected and turned yellow, and the rest turn white. For index
		// 2, only discovery is highlighted; an index outside 0 to 3 highlights none.
		tabAlbums.setSelected(index == 0);
        tabClassCircle.setSelected(index == 1);
		tabDiscovery.setSelected(index == 2);
		tabMore.setSelected(index == 3);
		tabAlbums.setTextColor(index == 0 ? Color.YELLOW : Color.WHITE);
        tabClassCircle.setTextColor((index == 1 ? Color.YELLOW : Color.WHITE));
		tabDiscovery.setTextColor((index == 2 ? Color.YELLOW : Color.WHITE));
		tabMore.setTextColor((index == 3 ? Color.YELLOW : Color.WHITE));
	}
}
