/*
 * Runs a one-to-one or group chat screen: it loads stored messages for the peer from DBManager,
 * shows them through ChatWindowAdapter, and sends new text, voice, image and file messages through
 * XMPPAPIManager or FileServerManager. Each outgoing ChatEntity is added to the shared
 * chatEntities list and saved through MsgPresistener, and the adapter is then refreshed. Voice
 * messages come from a press-and-hold gesture handled in onTouchEvent, which drives SoundMeter, a
 * Timer and the recordState flag. Images come from the camera or gallery, pass through
 * PhotoExcessiveActivity, and come back to onActivityResult under the crop request codes. Five
 * broadcast receivers are registered in onCreate and unregistered in onDestroy, and the proximity
 * sensor listener is registered in onResume and removed in onPause.
 */
package com.brirevan.chat.activity;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.qq360.im.R;
import com.brirevan.chat.adapter.ChatWindowAdapter;
import com.brirevan.chat.adapter.MenuAdapter;
import com.brirevan.chat.entity.ChatEntity;
import com.brirevan.chat.entity.ChatEntity.SEND_STATUS;
import com.brirevan.chat.entity.MsgEntity;
import com.brirevan.chat.entity.MsgEntity.MsgType;
import com.brirevan.chat.network.utils.FileServerManager;
import com.brirevan.chat.network.utils.XMPPAPIManager;
import com.brirevan.common.utils.KeyboardUtils;
import com.brirevan.chat.utils.Base64Utils;
import com.brirevan.chat.utils.ChatEntityComparator;
import com.brirevan.chat.utils.FileExploer;
import com.brirevan.common.utils.FileUtils;
import com.brirevan.chat.utils.MediaManager;
import com.brirevan.chat.utils.MsgPresistener;
import com.brirevan.common.activity.BaseActivity;
import com.brirevan.common.utils.DateUtils;
import com.brirevan.common.utils.NetworkUtils;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.utils.SoundMeter;
import com.brirevan.database.DBManager;
import com.brirevan.im.Constant;
import com.brirevan.im.Constant.IMChatMsgType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONObject;

/**
 * 聊天窗口实现类
 */
public class ChatWindowActivity extends BaseActivity implements SensorEventListener, OnClickListener,
		OnItemClickListener {
	/**
	 * Registered for IS_SHOW_EDITEVIEW in onCreate and unregistered in onDestroy.
	 */
	private EditViewReceiver editViewReceiver;
	/**
	 * Set from SystemClock.uptimeMillis on ACTION_DOWN; finishRecording subtracts it from
	 * recordEndTime to decide whether the clip is long enough.
	 */
	private long recordStartTime;
	private long recordEndTime;
	ListView chatListView;
	ChatWindowAdapter chatAdapter;
	/**
	 * The same list object is handed to chatAdapter, so adding an entity and calling
	 * notifyDataSetChanged is enough to show it; it starts as the first DB page, sorted by
	 * ChatEntityComparator.
	 */
	List<ChatEntity> chatEntities;
	/** 表情切换按钮 */
	ImageView faceButton;
	/** 更多功能选择 */
	private ImageView moreButton;
	/** 语音切换按钮 */
	ImageView audioButton;
	/** 取消录音时的动画图标 */
	private ImageView scImage;
	/** 录制声音音量指示 */
	private ImageView volumeImage;
	/** 语音录制提示 */
	LinearLayout recordingLayout;
	/** 语音转换中提示 */
	LinearLayout loadingLayout;
	/** 录音过短提示 */
	LinearLayout tooShortLayout;
	/**
	 * Shown while the finger stays on or below the record button, and hidden when it moves above
	 * it so the delete area can take its place.
	 */
	private ImageView micImage;
	/**
	 * Visible only in voice input mode, after the audio button has switched away from the text
	 * field.
	 */
	TextView recordAudioButton;
	/** 删除录音提示layout */
	private LinearLayout deleteLayout;
	/** 文本输入框 */
	EditText inputEdit;
	/** 发送消息按钮 */
	Button sendButton;
	TextView timeAlertText;
	/** 功能菜单按钮布局 */
	LinearLayout menuLayout;
	/** 历史未读消息按钮 */
	LinearLayout unreadLayout;
	/** 模式选择窗口 */
	LinearLayout playModeLayout;
	/** 模式图标 */
	ImageView playModeIcon;
	/** 模式文字提示 */
	TextView playModeText;
	/** 录音弹出提示窗口 */
	View recordPopup;
	/** 距离传感器数值 */
	private float lightLevel;
	/** 距离传感器管理器 */
	private SensorManager sensorManager = null;
	/** 距离传感器 */
	private Sensor proximitySensor = null;
	/** 音频管理器 */
	AudioManager audioManager = null;

	/**
	 * Divisor in milliseconds for the recording length: a 250 ms press gives 2 and is sent, while
	 * a 90 ms press gives 0 and shows the too-short tip.
	 */
	private static final int RECORD_AUDIO_INTERVAL = 100;
	/**
	 * Registered for AUDIO_PLAY_STATUS_CHANGE in onCreate and unregistered in onDestroy.
	 */
	private MediaPlayReceiver receiver;
	/** 聊天对象系统账户 */
	String peerUser;
	/** 聊天对象昵称 */
	String peerName;
	/** 当前登录的用户系统账号 */
	String loginUid;
	/** 拼接昵称之后的用户名称，用于发送消息 */
	String loginUserName;
	/** 聊天消息类型，单聊或者群聊 */
	MsgEntity.MsgType msgType;
	/**
	 * Created with no Looper argument, so it binds to the thread that builds the Activity, which
	 * is the main thread; it runs sampleRunnable, HideTipRunnable and HideViewsRunnable.
	 */
	Handler handler = new Handler();
	/**
	 * Set to true in onCreate and flipped by the audio button; when false the record button is
	 * showing and onTouchEvent handles recording gestures.
	 */
	boolean isAudioMode;
	boolean tooShortShown = false;
	/**
	 * 1 means idle and 2 means recording: ACTION_DOWN starts only from 1 and sets 2, ACTION_UP
	 * acts only at 2, and both cancel and finishRecording reset it to 1.
	 */
	private int recordState = 1;
	/**
	 * The request codes below are matched in onActivityResult; capture and pick results start
	 * PhotoExcessiveActivity again under the two crop codes.
	 */
	private final int captureRequestCode = 1001;
	private final int pickImageRequestCode = 1002;
	private final int pickFileRequestCode = 1004;
	private final int cropImageRequestCode = 1005;
	private final int cropCaptureRequestCode = 1006;
	/**
	 * finishRecording sends 60 minus this value as the voice length and resets it to 60; with 52
	 * left, the message carries "8".
	 */
	int recordSecondsLeft = 60;
	boolean releaseHintShown = false;
	/**
	 * Chosen on ACTION_DOWN; both finishRecording and the cancel path in onTouchEvent use it to
	 * find the file under Constant.Audio_Path.
	 */
	private String audioFileName;
	/***
	 * 录音时振幅处理Handler
	 */
	Handler updateHandler = new CountdownHandler(this);
	/**
	 * Only removed from handler in stopSoundMeter; it is a separate AmplitudeRunnable instance
	 * from sampleRunnable, which is the one playAudio posts.
	 */
	private Runnable amplitudeRunnable = new AmplitudeRunnable(this);

	Runnable sampleRunnable = new AmplitudeRunnable(this);
	/**
	 * Created on ACTION_DOWN only when null, then run with PollTimerTask at once and every 1000
	 * ms; cancelRecordTimer sets it back to null so the next press builds a new Timer.
	 */
	private Timer recordTimer;
	/**
	 * Page number passed to queryMessages; onCreate loads page 1.
	 */
	int queryPage = 1;
	/**
	 * Read from the DB in onCreate; above 20, the hint shows the excess, so 35 unread gives
	 * "还有15条未读消息".
	 */
	int unreadCount = 0;
	SoundMeter soundMeter;
	private SendReceiptReceiver sendStatusReceiver;
	boolean hasPendingAction = false;
	private Handler delayedHandler = new BadgeHandler(this);
	private RoomDestroyReceiver roomDestroyReceiver;
	private GridView menuGrid;
	private MenuAdapter menuAdapter;
	/**
	 * Hidden whenever the audio button is tapped, together with the menu.
	 */
	View faceChooseLayout;
	private TextView hintText;

	/**
	 * 初始化标题栏信息
	 */
	private void initTitleBar() {
		// The back text shows the peer's nickname in place of a title, and tapping it finishes the
		// screen.
		backText.setVisibility(View.VISIBLE);
		backText.setText(peerName);
		titleText.setVisibility(View.INVISIBLE);
		backText.setOnClickListener(new FinishClickListener(this));
		// Only group chats get the right button, which opens the group detail screen.
		if (msgType == MsgType.groupchat) {
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setImageResource(R.drawable.group_member_btn_selector);
			rightButton.setOnClickListener(new OpenGroupDetailListener(this));
		}
	}

	/**
	 * 禁用OverScroll在ListView 滑动到顶部或者底部时显示的边界提示水波
	 */
	@TargetApi(9)
	private void disableEdgeGlow(ListView listView) {
		// 构建ListView 类型
		Class<?> listViewClass;
		// Reads the private edge-effect fields of AbsListView by reflection and replaces their
		// mGlow and mEdge drawables with transparent ones; any missing class or field, or a null
		// edge effect, is swallowed and the list keeps its default glow.
		try {
			listViewClass = Class.forName(AbsListView.class.getName());

			// 获取ListView的 mEdgeGlowTop 和 mEdgeGlowBottom
			Field mEdgeGlowTopField = listViewClass.getDeclaredField("mEdgeGlowTop");
			Field mEdgeGlowBottomField = listViewClass.getDeclaredField("mEdgeGlowBottom");
			mEdgeGlowTopField.setAccessible(true);
			mEdgeGlowBottomField.setAccessible(true);
			// 获取EdgeEffect
			Object mEdgeGlowTop = mEdgeGlowTopField.get(listView);
			Object mEdgeGlowBottom = mEdgeGlowBottomField.get(listView);
			// 获取Edge-Class
			Class<?> edgeEffectClass = Class.forName(mEdgeGlowTop.getClass().getName());
			Field mGlow = edgeEffectClass.getDeclaredField("mGlow");
			mGlow.setAccessible(true);
			// 设置水波图为透明
			mGlow.set(mEdgeGlowTop, new ColorDrawable(Color.TRANSPARENT));
			mGlow.set(mEdgeGlowBottom, new ColorDrawable(Color.TRANSPARENT));

			// 获取水波背景图
			Field mEdge = edgeEffectClass.getDeclaredField("mEdge");
			mEdge.setAccessible(true);
			// 设置背景图为透明
			mEdge.set(mEdgeGlowTop, new ColorDrawable(Color.TRANSPARENT));
			mEdge.set(mEdgeGlowBottom, new ColorDrawable(Color.TRANSPARENT));

		} catch (ClassNotFoundException e1) {
		} catch (IllegalAccessException e) {
		} catch (NoSuchFieldException e) {
		} catch (Exception e) {

		}
	}

	/**
	 * 开始录音
	 * 
	 * @param fileName
	 */
	private void playAudio(String fileName) {
		// Starts recording into Constant.Audio_Path plus fileName and posts the first amplitude
		// sample 300 ms later.
		soundMeter.start(Constant.Audio_Path, fileName);
		handler.postDelayed(sampleRunnable, 300);
	}

	/**
	 * 发送媒体文件消息（圖檔，語音）
	 * 
	 * @param audioPath
	 *            文件地址
	 * @param fileName
	 *            文件名
	 * @param msg
	 *            消息文字
	 * @param contentType
	 *            内容类型，详见ChatEntity
	 * @param type
	 *            消息类型，详见Constant
	 * @param base64
	 *            Base64的字符传
	 */
	private void sendMediaMessage(String audioPath, String fileName, String msg, int contentType, IMChatMsgType type,
			String base64, String fileSize) {
		// When disconnected, only a toast is shown; nothing is saved to the DB or added to the
		// list.
		if (!XMPPAPIManager.getInstance().isConnect()) {
			Toast.makeText(ChatWindowActivity.this, "未连接到服务器，请连接后再试", Toast.LENGTH_LONG).show();
		} else {

			try {
				QQ360Log.e("我到这里没有", "我到拍完相片了");
				final ChatEntity entity = new ChatEntity(peerUser, peerName, loginUid + "@" + "127.0.0.1", msg,
						DateUtils.detaildateToLong(new Date()), "OUT");
				entity.setMsgType(msgType);
				entity.setContentType(contentType);
				entity.setNickname(loginUserName);
				entity.setUserName(peerName);
				entity.setFileName(fileName);
				// 设置发送状态，发送中
				entity.setStatus(SEND_STATUS.sending);
				// Audio and file messages record the given path and size; every other type,
				// meaning images, stores Cache_Path plus imageFileName cut at its first dot, so
				// "abc.jpg" gives Cache_Path + "abc".
				if (type == IMChatMsgType.IMChatMsgTypeAudio) {
					entity.setFilePath(audioPath);
					entity.setFileSize(fileSize);
				} else if (type == IMChatMsgType.IMChatMsgTypeFile) {
					entity.setFilePath(audioPath);
					entity.setFileSize(fileSize);
				} else {
					entity.setFilePath(Constant.Cache_Path + imageFileName.substring(0, imageFileName.indexOf(".")));
				}
				// 保存消息记录到数据库
				MsgPresistener.savedMessageToDB(ChatWindowActivity.this, loginUid, entity, "0");
				chatEntities.add(entity);
				// Content type 2 is voice, as passed by finishRecording; images (1) and files (4)
				// are uploaded first through FileUploadListener, while voice travels inline as
				// base64 inside the JSON body.
				if (contentType != 2) {
					FileServerManager.uploadFile(audioPath, new FileUploadListener(this, entity, type, base64,
							fileName, fileSize));
				} else {
					Map<String, String> map = new HashMap<String, String>();
					map.put("msg", "[语音]");
					map.put("msgType", "2");
					map.put("nickname", loginUserName);
					map.put("room", peerName);
					map.put("base64", base64);
					map.put("filesize", fileSize);

					JSONObject object = new JSONObject(map);
					// A one-to-one chat uses setFileMessage and a group chat uses
					// sendMultiImageChatMessage; any other type sends nothing, but the entity has
					// already been saved and listed.
					if (msgType == MsgType.chat) {
						XMPPAPIManager.getInstance().setFileMessage(peerUser, object.toString(), entity);
					} else if (msgType == MsgType.groupchat) {
						XMPPAPIManager.getInstance().sendMultiImageChatMessage(peerUser, object.toString(), entity);
					}
				}
				// 显示到聊天界面
				chatAdapter.notifyDataSetChanged();
				chatListView.setSelection(chatEntities.size() - 1);

			} catch (Exception e) {
				QQ360Log.e("我到这里没有", e.toString());
				Toast.makeText(ChatWindowActivity.this, "消息发送失败，请重试", Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * 隐藏软键盘
	 */
	final void hideKeyboard() {
		InputMethodManager ims = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		ims.hideSoftInputFromWindow(inputEdit.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
	}

	/**
	 * 取消录音计时器
	 */
	final void cancelRecordTimer() {
		// Called only on ACTION_UP while recordState is 2, which guarantees ACTION_DOWN has
		// created the timer.
		recordTimer.cancel();
		recordTimer = null;
	}

	/**
	 * 更新图标
	 * 
	 * @param mVolume
	 *            输入的音频振幅
	 */
	void updateVolumeIcon(double mVolume) {
		// The amplitude is truncated to int and each pair of values picks one of seven images; 5.9
		// becomes 5 and shows amp3, while 12 or more, and any negative value, fall to amp7.
		switch ((int) mVolume) {
		case 0:
		case 1:
			volumeImage.setImageResource(R.drawable.amp1);
			break;
		case 2:
		case 3:
			volumeImage.setImageResource(R.drawable.amp2);
			break;
		case 4:
		case 5:
			volumeImage.setImageResource(R.drawable.amp3);
			break;
		case 6:
		case 7:
			volumeImage.setImageResource(R.drawable.amp4);
			break;
		case 8:
		case 9:
			volumeImage.setImageResource(R.drawable.amp5);
			break;
		case 10:
		case 11:
			volumeImage.setImageResource(R.drawable.amp6);
			break;
		default:
			volumeImage.setImageResource(R.drawable.amp7);
			break;
		}
	}

	private NewMessageReceiver messageReceiver;

	/**
	 * 录音结束
	 * 
	 * @return
	 */
	final boolean finishRecording() {
		// Hides the recording popup and stops sampling, then either shows the too-short tip or
		// sends the clip; it returns true only when a send was attempted.
		boolean isSend = false;
		recordingLayout.setVisibility(View.GONE);
		stopSoundMeter();

		recordEndTime = SystemClock.uptimeMillis();
		recordState = 1;

		// Whole 100 ms units elapsed; for a 90 ms press this is 0, so the branch below treats the
		// clip as too short and sends nothing.
		int elpaseTime = (int) ((recordEndTime - recordStartTime) / RECORD_AUDIO_INTERVAL);
		if (elpaseTime < 1) {
			tooShortShown = true;
			loadingLayout.setVisibility(View.GONE);
			recordingLayout.setVisibility(View.GONE);
			tooShortLayout.setVisibility(View.VISIBLE);
			// HideTipRunnable hides the too-short tip after 500 ms.
			handler.postDelayed(new HideTipRunnable(this), 500);
		} else {
			// The whole recorded file is read into base64 here because voice is sent inside the
			// message body, not uploaded.
			String base64 = Base64Utils.fileToBase64(Constant.Audio_Path + audioFileName);
			isSend = true;

			String fileSize = (60 - recordSecondsLeft) + "";
			recordSecondsLeft = 60;
			// 发送音频消息
			sendMediaMessage(Constant.Audio_Path + audioFileName, audioFileName, "[语音]", 2,
					Constant.IMChatMsgType.IMChatMsgTypeAudio, base64, fileSize);
			QQ360Log.e("Time", "time:" + (recordEndTime - recordStartTime) / 60);
		}

		return isSend;
	}

	/**
	 * 根据当前时间产生文件名称
	 * 
	 * @return
	 */
	private String generateFileName() {
		// Joins year, month, day, hour, minute and second without zero padding, so hour 1 with
		// minute 23 and hour 12 with minute 3 both yield "123"; the voice path appends
		// recordStartTime to tell names apart.
		java.util.Calendar ca = java.util.Calendar.getInstance();
		String year = String.valueOf(ca.get(java.util.Calendar.YEAR));
		String month = String.valueOf(ca.get(java.util.Calendar.MONTH));
		String date = String.valueOf(ca.get(java.util.Calendar.DATE) + 1);
		String hour = String.valueOf(ca.get(java.util.Calendar.HOUR_OF_DAY));
		String minute = String.valueOf(ca.get(java.util.Calendar.MINUTE));
		String second = String.valueOf(ca.get(java.util.Calendar.SECOND));
		String filename = year + month + date + hour + minute + second;

		StringBuffer sb = new StringBuffer();
		sb.append(filename);

		return sb.toString();
	}

	/**
	 * 停止声音记录
	 */
	final void stopSoundMeter() {
		// Both runnables are removed before the meter stops so no sample is taken after it; the
		// icon is reset to its lowest level for the next recording.
		handler.removeCallbacks(amplitudeRunnable);
		handler.removeCallbacks(sampleRunnable);
		soundMeter.stop();
		volumeImage.setImageResource(R.drawable.amp1);
	}

	/**
	 * 文件选择器，当前不执行任何操作
	 */
	private void openFileSelector() {
	}

	private String imageFileName;

	/**
	 * 从缓存中等到Bitmap
	 * 
	 * @param data
	 *            Byte数据
	 * @param opts
	 *            转换Bitmap的参数类型对象 {@link BitmapFactory.Options}
	 * @return
	 */
	public static Bitmap getPicFromBytes(byte[] data, BitmapFactory.Options opts) {
		// Returns null for null data, and decodes with default options when opts is null.
		if (data != null)
			if (opts != null)
				return BitmapFactory.decodeByteArray(data, 0, data.length, opts);
			else
				return BitmapFactory.decodeByteArray(data, 0, data.length);
		else
			return null;
	}

	/**
	 * 调用系统的相册
	 */
	private void openImagePicker() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		startActivityForResult(intent, pickImageRequestCode);
	}

	/**
	 * 调用系统的照相机，获取图片
	 */
	private void openCamera() {
		imageFileName = generateFileName() + ".jpg";
		FileExploer.createPath(Constant.Image_Path);
		File file = new File(Constant.Image_Path + imageFileName);
		// 调用android的拍照功能，保存拍照结果
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		startActivityForResult(intent, captureRequestCode);
	}

	/**
	 * Copies the stream in 1024-byte chunks until read returns -1, then closes both the output and
	 * the input stream.
	 */
	public static byte[] readStream(InputStream inStream) throws IOException {
		byte[] buffer = new byte[1024];
		int len = -1;
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		while ((len = inStream.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		byte[] data = outStream.toByteArray();
		outStream.close();
		inStream.close();
		return data;
	}

	/**
	 * Queries the MediaStore DATA column for the URI and returns the value from the first row; the
	 * cursor is closed in finally whichever way the method exits.
	 */
	public String getPath(Uri uri) {
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
		try {
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			return cursor.getString(column_index);
		} finally {
			cursor.close();
		}
	}

	/**
	 * 拍照后、选取相册、文件选择器文件成功之后回调函数
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Camera and gallery results go through PhotoExcessiveActivity first; only the crop codes
		// and the file code actually send.
		switch (requestCode) {
		case captureRequestCode:
			if (resultCode == RESULT_OK) {
				Intent intent = new Intent(ChatWindowActivity.this, PhotoExcessiveActivity.class);
				// imageFileName is set in openCamera; if it is null here, a toast is shown and
				// nothing is launched.
				if (imageFileName == null) {
					Toast.makeText(ChatWindowActivity.this, "获取相片错误，请重新拍摄！", Toast.LENGTH_LONG).show();
					break;
				}
				intent.putExtra("imageName", imageFileName);
				intent.putExtra("filePath", "");
				// An empty filePath sends the captured image by name only, while the gallery case
				// below passes the resolved file path.
				startActivityForResult(intent, cropCaptureRequestCode);
			} else {
				Toast.makeText(ChatWindowActivity.this, "获取相片错误，请重新拍摄！", Toast.LENGTH_LONG).show();
			}
			break;
		case pickImageRequestCode:
			if (resultCode == RESULT_OK) {
				try {
					// A fresh jpg name is generated for the picked image, and sendMediaMessage
					// later derives the cache path from that name.
					Uri returnUri = data.getData();
					QQ360Log.e("我到这晨", "文件名为" + getPath(returnUri));
					String imagePath = getPath(returnUri);
					imageFileName = generateFileName() + ".jpg";
					Intent intent = new Intent(ChatWindowActivity.this, PhotoExcessiveActivity.class);
					intent.putExtra("imageName", imageFileName);
					intent.putExtra("filePath", imagePath);
					startActivityForResult(intent, cropImageRequestCode);
				} catch (Exception e) {
					QQ360Log.e("我到这里没有", e.toString());
				}

			} else {
				Toast.makeText(ChatWindowActivity.this, "获取图片错误，请重新选取！", Toast.LENGTH_LONG).show();
			}
			break;
		case pickFileRequestCode:
			if (resultCode == RESULT_OK) {
				// The picker result must carry "Path" and "Name" extras.
				Bundle bundle = data.getExtras();
				String path = bundle.getString("Path");
				String fileName = data.getExtras().getString("Name");
				QQ360Log.e("文件选取：", "Path:" + path + " name:" + fileName);
				String fileSize = FileExploer.getAutoFileOrFilesSize(path);
				try {
					File file = new File(path);
					long size = FileExploer.getFileSize(file);
					// The limit is 10 * 1024 * 1024 = 10485760 bytes; if reading the size throws,
					// the error is logged and the file is still sent.
					if (size > 10 * 1024 * 1024) {
						Toast.makeText(ChatWindowActivity.this, "目前应用只支持发送小于10M文件发送", Toast.LENGTH_LONG).show();
						break;
					}
				} catch (Exception e) {
					QQ360Log.e("获取文件大小出错：", e.toString());
				}
				sendMediaMessage(path, fileName, "[文件]", 4, Constant.IMChatMsgType.IMChatMsgTypeFile, "", fileSize);
			}

			break;
		case cropImageRequestCode:
			if (resultCode == RESULT_OK) {
				// Both crop results read the same "cacehPath" and "base64" extras and send an
				// image with content type 1 under the current imageFileName.
				String filePath = data.getStringExtra("cacehPath");
				String base64 = data.getStringExtra("base64");
				sendMediaMessage(filePath, imageFileName, "[图片]", 1, Constant.IMChatMsgType.IMChatMsgTypeImage, base64,
						"");
			}
			break;
		case cropCaptureRequestCode:
			if (resultCode == RESULT_OK) {
				String filePath = data.getStringExtra("cacehPath");
				String base64 = data.getStringExtra("base64");
				sendMediaMessage(filePath, imageFileName, "[图片]", 1, Constant.IMChatMsgType.IMChatMsgTypeImage, base64,
						"");
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// In text mode a tap hides the keyboard and shows the record button; in voice mode it
		// restores the text field and keyboard, and the mode flag is flipped only after the views
		// change.
		if (v.getId() == R.id.audioBtn) {
			menuLayout.setVisibility(View.GONE);
			faceChooseLayout.setVisibility(View.GONE);
			if (isAudioMode) {
				hideKeyboard();

				inputEdit.setVisibility(View.GONE);
				recordAudioButton.setVisibility(View.VISIBLE);
				audioButton.setImageResource(R.drawable.keybroad_message_selector);
				moreButton.setImageResource(R.drawable.file_message_selector);

			} else {
				inputEdit.setFocusable(true);
				KeyboardUtils.showSoftInput(ChatWindowActivity.this, inputEdit);
				inputEdit.setVisibility(View.VISIBLE);
				recordAudioButton.setVisibility(View.GONE);
				audioButton.setImageResource(R.drawable.audio_message_selector);
				faceButton.setEnabled(true);

			}
			isAudioMode = !isAudioMode;
		} else if (v.getId() == R.id.sendBtn) {
			menuLayout.setVisibility(View.GONE);
			sendBtnClicked();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Clears the notification with id 10234 when the chat opens.
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(10234);

		// The launching intent must supply User, Username, chattype, LoginUid and LoginUserName;
		// chattype has to match a MsgType constant exactly or Enum.valueOf throws.
		Bundle bundle = getIntent().getExtras();
		peerUser = bundle.getString("User");
		peerName = bundle.getString("Username");
		msgType = MsgEntity.MsgType.valueOf(bundle.getString("chattype"));
		loginUid = bundle.getString("LoginUid");
		loginUserName = bundle.getString("LoginUserName");
		setContentView(R.layout.activity_chat_window);

		// A reconnect broadcast is sent only when the network is up and XMPP is not connected.
		if (NetworkUtils.isNetworkAvailable(ChatWindowActivity.this)) {
			// 网络可用
			if (XMPPAPIManager.getInstance().isConnect() == false) {
				Intent it = new Intent(Constant.Broadcast.NOTIFY_RECONNECT_OPENFIRE);
				sendBroadcast(it);
			}
		}
		chatEntities = DBManager.getInstance(ChatWindowActivity.this).queryMessages(loginUid, peerUser, queryPage);
		Collections.sort(chatEntities, new ChatEntityComparator());

		unreadCount = unReadCount();
		chatListView = (ListView) findViewById(R.id.chatListview);
		disableEdgeGlow(chatListView);
		chatAdapter = new ChatWindowAdapter(ChatWindowActivity.this, chatEntities, loginUid, loginUserName);
		chatListView.setAdapter(chatAdapter);
		// Scrolls to the newest message, which is last after sorting.
		chatListView.setSelection(chatEntities.size() - 1);
		chatListView.setOnTouchListener(new TouchHideListener(this));
		chatListView.setOnScrollListener(new HistoryScrollListener(this));

		moreButton = (ImageView) findViewById(R.id.moreFounction);
		audioButton = (ImageView) findViewById(R.id.audioBtn);
		faceButton = (ImageView) findViewById(R.id.btn_face);
		inputEdit = (EditText) findViewById(R.id.enterEditText);
		sendButton = (Button) findViewById(R.id.sendBtn);
		recordAudioButton = (TextView) findViewById(R.id.recordAudioBtn);
		deleteLayout = (LinearLayout) findViewById(R.id.del_re);

		recordPopup = findViewById(R.id.rcChat_popup);

		volumeImage = (ImageView) findViewById(R.id.volume);
		micImage = (ImageView) findViewById(R.id.img1);
		scImage = (ImageView) findViewById(R.id.sc_img1);

		recordingLayout = (LinearLayout) findViewById(R.id.voice_rcd_hint_rcding);
		loadingLayout = (LinearLayout) findViewById(R.id.voice_rcd_hint_loading);
		tooShortLayout = (LinearLayout) findViewById(R.id.voice_rcd_hint_tooshort);
		timeAlertText = (TextView) findViewById(R.id.timeAlertText);
		menuLayout = (LinearLayout) findViewById(R.id.meunLayout);
		unreadLayout = (LinearLayout) findViewById(R.id.linearlayout);
		hintText = (TextView) findViewById(R.id.hint_textview);
		// 显示更多菜单
		menuGrid = (GridView) findViewById(R.id.chatMenugridview);
		menuAdapter = new MenuAdapter(ChatWindowActivity.this);
		menuGrid.setAdapter(menuAdapter);
		menuGrid.setOnItemClickListener(this);

		audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);// 管理声音
		audioManager.setMode(AudioManager.MODE_NORMAL);
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);// 传感器管理
		proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);// 距离传感器（接近传感器）
		playModeLayout = (LinearLayout) findViewById(R.id.playModeLayout);
		playModeIcon = (ImageView) findViewById(R.id.playModeIcon);
		playModeText = (TextView) findViewById(R.id.playModeText);
		faceChooseLayout = findViewById(R.id.ll_facechoose);

		// 初始化标题栏布局
		initTitleBar();

		// 声音模式切换
		playModeLayout.setOnClickListener(new SpeakerToggleListener(this));
		soundMeter = new SoundMeter();
		recordAudioButton.setOnTouchListener(new NoOpTouchListener(this));
		sendButton.setOnClickListener(this);
		inputEdit.setOnFocusChangeListener(new EmojiFocusListener(this));

		inputEdit.addTextChangedListener(new InputTextWatcher(this));
		// Starts in text mode, so the first audio-button tap switches to voice recording.
		isAudioMode = true;

		// Only the excess beyond 20 is counted in the hint.
		if (unreadCount > 20) {
			unreadLayout.setVisibility(View.VISIBLE);
			hintText.setText("还有" + (unreadCount - 20) + "条未读消息，下拉查看");
		}
		// Each receiver registered below is unregistered in onDestroy; adding one here needs a
		// matching unregister there.
		IntentFilter filter = new IntentFilter();
		filter.addAction(Constant.Broadcast.NOTIFY_RECIVER_MESSAGE);
		messageReceiver = new NewMessageReceiver(this);
		registerReceiver(messageReceiver, filter);

		sendStatusReceiver = new SendReceiptReceiver(this);
		IntentFilter filter3 = new IntentFilter(Constant.Broadcast.MSG_SEND_STATUS);
		registerReceiver(sendStatusReceiver, filter3);

		receiver = new MediaPlayReceiver(this);
		IntentFilter filter2 = new IntentFilter(Constant.Broadcast.AUDIO_PLAY_STATUS_CHANGE);
		registerReceiver(receiver, filter2);

		editViewReceiver = new EditViewReceiver(this);
		IntentFilter filter4 = new IntentFilter(Constant.Broadcast.IS_SHOW_EDITEVIEW);
		registerReceiver(editViewReceiver, filter4);

		roomDestroyReceiver = new RoomDestroyReceiver(this);
		IntentFilter filter5 = new IntentFilter(Constant.Broadcast.ROOM_DESTORY_OR_DELETED);
		filter5.addAction(Constant.Broadcast.LEAVE_ROOM_HANDLER_DONE);
		registerReceiver(roomDestroyReceiver, filter5);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(messageReceiver);
		unregisterReceiver(sendStatusReceiver);
		unregisterReceiver(receiver);
		unregisterReceiver(editViewReceiver);
		unregisterReceiver(roomDestroyReceiver);
		// Updates message status in the DB for the current XMPP user and this peer as the screen
		// closes.
		DBManager.getInstance(this).upateMessageStatus(XMPPAPIManager.getInstance().getUser(), peerUser);
	}

	/**
	 * 未读消息数
	 * 
	 * @return
	 */
	public int unReadCount() {
		return DBManager.getInstance(this).getUnReadCount(loginUid, peerUser);
	}

	/**
	 * 拍摄，相册，文件选择选中回调函数
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int item, long id) {
		// Positions 0, 1 and 2 are camera, gallery and file picker; camera and file picker require
		// external storage, while the gallery does not.
		moreButton.setImageResource(R.drawable.file_message_selector);
		menuLayout.setVisibility(View.GONE);
		if (!XMPPAPIManager.getInstance().isConnect()) {
			Toast.makeText(ChatWindowActivity.this, "未连接到服务器，请连接后再试", Toast.LENGTH_LONG).show();
		} else {
			switch (item) {
			case 0:
				if (FileExploer.isExistExstorage()) {
					openCamera();
				} else {
					Toast.makeText(ChatWindowActivity.this, "无SD卡，请插入SD卡后再试！", Toast.LENGTH_LONG).show();
				}
				break;
			case 1:
				openImagePicker();
				break;
			case 2:
				if (FileExploer.isExistExstorage()) {
					openFileSelector();
				} else {
					Toast.makeText(ChatWindowActivity.this, "无SD卡，请插入SD卡后\t再试！", Toast.LENGTH_LONG).show();
				}
				break;
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		QQ360Log.e("ChatWindowActivity", "onPause()");
		// The sensor listener is paired with the registration in onResume; the badge count is
		// refreshed and broadcast, and any playing audio is stopped.
		sensorManager.unregisterListener(this);// 解除绑定
		DBManager.getInstance(ChatWindowActivity.this).updateBadgeCount(loginUid, peerUser);
		Intent intent = new Intent(Constant.Broadcast.NOTIFY_UPDATE_BADGE_VIEW);
		sendBroadcast(intent);

		MediaManager.getInstance().stopPlay();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-registers the proximity listener and refreshes the badge each time the screen returns
		// to the foreground.
		sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
		DBManager.getInstance(ChatWindowActivity.this).updateBadgeCount(loginUid, peerUser);
		Intent intent = new Intent(Constant.Broadcast.NOTIFY_UPDATE_BADGE_VIEW);
		sendBroadcast(intent);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// A reading equal to the sensor's maximum range counts as far and routes audio to the
		// speaker; any smaller reading switches to in-call mode with the speaker off.
		lightLevel = event.values[0];
		if (lightLevel == proximitySensor.getMaximumRange()) {
			audioManager.setMode(AudioManager.MODE_NORMAL);
			audioManager.setSpeakerphoneOn(true);

		} else {
			audioManager.setMode(AudioManager.MODE_IN_CALL);
			audioManager.setSpeakerphoneOn(false);
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The keyboard is hidden for every touch; when disconnected the method returns false
		// without passing the event to super.
		hideKeyboard();
		boolean isTouched = false;

		if (!XMPPAPIManager.getInstance().isConnect()) {
			Toast.makeText(ChatWindowActivity.this, "未连接到服务器，请连接后再试", Toast.LENGTH_LONG).show();
			return isTouched;
		} else {
			QQ360Log.e("OnTouchEvent", "开始录音");
			// Gestures are handled only when the record button is showing.
			if (!isAudioMode) {
				if (!releaseHintShown) {
					releaseHintShown = false;
					recordAudioButton.setText("松开发送");
				}

				// Window coordinates of the record button and delete area are compared with the
				// event position.
				int[] locations = new int[2];
				recordAudioButton.getLocationInWindow(locations);
				int opMessageFatherY = locations[1];
				int opMessageFatherX = locations[0];

				int[] deleteLocations = new int[2];
				deleteLayout.getLocationInWindow(deleteLocations);
				int delY = deleteLocations[1];
				int delX = deleteLocations[0];

				// Recording starts only from the idle state and only when the press lands below
				// and to the right of the button's top-left corner.
				if (event.getAction() == MotionEvent.ACTION_DOWN && recordState == 1) {
					if (!Environment.getExternalStorageDirectory().exists()) {
						Toast.makeText(ChatWindowActivity.this, "No SDCard", Toast.LENGTH_LONG).show();
						return false;
					} else {
						System.out.println("2");
						if (event.getY() > opMessageFatherY && event.getX() > opMessageFatherX) {
							System.out.println("3");
							recordAudioButton.setBackgroundResource(R.drawable.press_speak_perssed);
							recordPopup.setVisibility(View.VISIBLE);
							loadingLayout.setVisibility(View.VISIBLE);
							recordingLayout.setVisibility(View.GONE);
							tooShortLayout.setVisibility(View.GONE);
							// HideViewsRunnable runs 300 ms after the press while the loading tip
							// is up.
							handler.postDelayed(new HideViewsRunnable(this), 300);
							micImage.setVisibility(View.VISIBLE);
							deleteLayout.setVisibility(View.GONE);
							// 开始录音
							recordStartTime = SystemClock.uptimeMillis();
							// Appending the uptime makes the name differ even when
							// generateFileName repeats within a second.
							audioFileName = generateFileName() + recordStartTime + ".amr";
							playAudio(audioFileName);
							if (recordTimer == null) {
								recordTimer = new Timer();
								recordTimer.schedule(new PollTimerTask(this), 0, 1000);
							}
							recordState = 2;

						}

					}

				} else if (event.getAction() == MotionEvent.ACTION_UP && recordState == 2) {
					System.out.println("4");
					recordAudioButton.setText("按住说话");
					recordAudioButton.setBackgroundResource(R.drawable.press_speak_nomal);
					cancelRecordTimer();
					// Releasing inside the delete area discards the clip and deletes its file;
					// releasing anywhere else sends it through finishRecording.
					if (event.getY() >= delY && event.getY() <= delY + deleteLayout.getHeight()
							&& event.getX() >= delX && event.getX() <= delX + deleteLayout.getWidth()) {
						// 录音取消
						recordPopup.setVisibility(View.GONE);
						micImage.setVisibility(View.VISIBLE);
						deleteLayout.setVisibility(View.GONE);
						stopSoundMeter();
						recordState = 1;
						// 删除录音文件
						FileUtils.deleteCacheFile(Constant.Audio_Path + audioFileName, "");
					} else {
						// finishRecording's result is returned directly, so the release never
						// reaches super.onTouchEvent.
						return finishRecording();
					}
				}

				// Any event above the button's top, including moves, shows the delete area; a
				// finger inside it gets the focused background and cancel animations.
				if (event.getY() < opMessageFatherY) {

					System.out.println("5");
					Animation mLitteAnimation = AnimationUtils.loadAnimation(ChatWindowActivity.this, R.anim.cancel_rc);

					Animation mLitteAnimation2 = AnimationUtils.loadAnimation(ChatWindowActivity.this, R.anim.cancel_rc2);

					micImage.setVisibility(View.GONE);
					deleteLayout.setVisibility(View.VISIBLE);
					deleteLayout.setBackgroundResource(R.drawable.voice_rcd_cancel_bg);
					if (event.getY() >= delY && event.getY() <= delY + deleteLayout.getHeight()
							&& event.getX() >= delX && event.getX() <= delX + deleteLayout.getWidth()) {
						deleteLayout.setBackgroundResource(R.drawable.voice_rcd_cancel_bg_focused);
						scImage.startAnimation(mLitteAnimation);
						scImage.startAnimation(mLitteAnimation2);

					}
				} else {

					// Back over the button, the microphone returns and the delete area is hidden
					// and cleared.
					micImage.setVisibility(View.VISIBLE);
					deleteLayout.setVisibility(View.GONE);
					deleteLayout.setBackgroundResource(0);
				}

			}

		}
		return super.onTouchEvent(event);
	}

	/**
	 * 发送文本消息
	 */
	public void sendBtnClicked() {
		// Both branches build the same JSON with msgType "0"; group chats use sendMultiChatMessage
		// and all other types use sendMessage.
		if (!XMPPAPIManager.getInstance().isConnect()) {
			Toast.makeText(ChatWindowActivity.this, "未连接到服务器，请连接后再试", Toast.LENGTH_LONG).show();
		} else {
			String text = inputEdit.getText().toString();
			final ChatEntity entity = new ChatEntity(peerUser, peerName, loginUid + "@" + "127.0.0.1", text,
					DateUtils.detaildateToLong(new Date()), "OUT");
			entity.setMsgType(msgType);
			entity.setNickname(loginUserName);
			entity.setUserName(peerName);
			entity.setContentType(0);
			// 设置发送状态，发送中
			entity.setStatus(SEND_STATUS.sending);

			if (msgType == MsgType.groupchat) {
				Map<String, String> map = new HashMap<String, String>();
				map.put("msg", text);
				map.put("msgType", "0");
				map.put("nickname", loginUserName);
				map.put("room", peerName);

				JSONObject object = new JSONObject(map);
				XMPPAPIManager.getInstance().sendMultiChatMessage(peerUser, object.toString(), entity);
			} else {
				Map<String, String> map = new HashMap<String, String>();
				map.put("msg", text);
				map.put("msgType", "0");
				map.put("nickname", loginUserName);
				map.put("room", peerName);

				JSONObject object = new JSONObject(map);
				XMPPAPIManager.getInstance().sendMessage(peerUser, object.toString(), entity);
			}
			// 缓存到DB
			MsgPresistener.savedMessageToDB(ChatWindowActivity.this, loginUid, entity, "0");
			chatEntities.add(entity);

			chatAdapter.notifyDataSetChanged();
			chatListView.setSelection(chatEntities.size() - 1);
			// The input is cleared only after the entity has been listed and the list has scrolled
			// to it.
			inputEdit.setText("");

		}
	}

}
