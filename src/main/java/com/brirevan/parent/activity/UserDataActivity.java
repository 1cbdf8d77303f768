/*
 * Shows the logged-in user's profile and routes each row tap to the screen or dialog that edits
 * it. An avatar change goes through a source dialog, then camera or gallery, then a crop screen,
 * chained by request codes 5001 to 5003. The cropped file is then shown and announced by a
 * broadcast that this activity's receiver also listens for. onCreate fills the text from the
 * cached login entity, registers the receiver and requests family info. onDestroy unregisters the
 * receiver.
 */
package com.brirevan.parent.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirevan.common.activity.BaseActivity;
import com.brirevan.common.activity.CropAvatarActivity;
import com.brirevan.common.utils.ImageLoadUtils;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.common.view.RoundImageView;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.entity.LoginUserEntity;
import com.brirevan.parent.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 用户信息修改
 * 
 */
public class UserDataActivity extends BaseActivity implements View.OnClickListener {

	private RoundImageView avatarImage;

	/**
	 * 头像布局
	 */
	private RelativeLayout avatarLayout;

	private RelativeLayout nameLayout;

	private RelativeLayout roleLayout;

	private RelativeLayout phoneLayout;

	private RelativeLayout passwordLayout;

	private RelativeLayout childLayout;

	private RelativeLayout familyLayout;

	TextView nameText;

	private TextView accountText;

	TextView roleText;

	/**
	 * 拍照产生的图片的存放路径
	 */
	String cameraImagePath;

	/**
	 * 用户信息更新的广播接收者
	 */
	private UsernameChangeReceiver userInfoReceiver;

	// 家庭信息
	LoginUserEntity familyEntity = null;

	/**
	 * 获取家庭信息
	 */
	private void loadFamilyInfo() {
		// Uses the logged-in user's id; the reply arrives through UserDataLoadListener, not as a
		// return value.
		AccountDataService.getFamilyInfo(AccountDataService.getInstance().getLoginUserid(), new UserDataLoadListener(this));
	}

	/**
	 * 设置用户角色
	 * 
	 * @param role
	 */
	final void updateUserField(int role) {
        // A loading prompt opens before the request. Phone and code go as empty strings, so only
        // the role is meant to change.
        AlertPromptManager.getInstance().showLoadingWithMessage(this, "更新数据中...");
		AccountDataService.updateUserInfo(role, "", "",
                new UserRoleUpdateListener(this));
	}

	/**
	 * 根据文件路径加载本地图片
	 */
	public static Bitmap getLoacalBitmap(String url) {
		// Returns null if the file is missing or unreadable, or if BitmapFactory cannot decode it.
		// The stream is closed in finally even when decoding throws.
		Bitmap bitmap = null;
		try {
			FileInputStream fis = new FileInputStream(url);
			try {
				bitmap = BitmapFactory.decodeStream(fis);
			} finally {
				fis.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * 根据uri返回文件路径
	 */
	public String getPath(Uri uri) {
		// Queries the media store for the DATA column of the row behind the uri and returns that
		// file path. The cursor is closed in finally.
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
	 * 处理拍照、选图和裁剪的结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled camera, gallery or crop result stops here, so the chain below never
		// continues after the user backs out.
		if (resultCode == Activity.RESULT_CANCELED) {
			return;
		}
		
		// The request codes form a chain. 5001 from the camera and 5002 from the gallery both open
		// the crop screen for 5003, and 5003 displays the crop.
		switch (requestCode) {
		case 5001:
			// 拍照来源
			Intent captureCropIntent = new Intent(this, CropAvatarActivity.class);
			captureCropIntent.putExtra("path", cameraImagePath);
			startActivityForResult(captureCropIntent, 5003);
			break;
		case 5002:
			// 从手机中选择来源
			if (data != null && data.getData() != null) {
				String realImagePath = getPath(data.getData());
				Intent pickCropIntent = new Intent(this, CropAvatarActivity.class);
				pickCropIntent.putExtra("path", realImagePath);
				startActivityForResult(pickCropIntent, 5003);
			}
			break;
		case 5003:
			// The crop screen returns the cropped file's path in the path extra.
			String path = data.getStringExtra("path");
			Bitmap bm2 = getLoacalBitmap(path);
			if (bm2 != null) {
				avatarImage.setImageBitmap(bm2);
			}
			// The broadcast goes out even when decoding failed. This activity's own receiver
			// matches the same action.
			sendBroadcast(new Intent("com.brirevan.update.user.info"));
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// Ids not matched below do nothing.
		switch (v.getId()) {
		// 头像
		case R.id.avatar_layout:
			showImagePickDialog();
			break;
		// 昵称
		case R.id.name_layout:
			Intent intent = new Intent(UserDataActivity.this,
					AlterNameActivity.class);
			intent.putExtra(
					"uid",
					AccountDataService.getInstance().getLoginUserEntity()
							.getUid().toString());
			this.startActivity(intent);
			break;
		case R.id.role_layout:
			// The dialog passes the tapped index to UserRoleClickListener: 0 for 我是爸爸 and 1 for
			// 我是妈妈.
			String[] items = { "我是爸爸", "我是妈妈" };
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setItems(items, new UserRoleClickListener(this));
			builder.show();
			break;
		case R.id.phone_layout:
			startActivity(new Intent(UserDataActivity.this, UpdateLoginPhoneActivity.class));
			this.overridePendingTransition(R.anim.in_from_right,
					R.anim.out_to_left);
			break;
		case R.id.pwd_layout:
			Intent intent2 = new Intent(UserDataActivity.this,
					AlterPassWordActivity.class);
			intent2.putExtra(
					"uid",
					AccountDataService.getInstance().getLoginUserEntity()
							.getUid().toString());
			this.startActivity(intent2);
			break;
		case R.id.child_layout:
			// 孩子
			startActivity(new Intent(UserDataActivity.this, MyChlidActivity.class));
			break;
		case R.id.family_layout:
			// 加入家庭
			Intent glistIntent = new Intent(this, InviteActivity.class);
			// family is sent only once the family reply has arrived; userinfo true is always sent.
			if (familyEntity != null) {
				glistIntent.putExtra("family", familyEntity);
			}
			glistIntent.putExtra("userinfo", true);
			startActivity(glistIntent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_data);

		backText.setVisibility(View.VISIBLE);
		backText.setText("个人资料");
		avatarImage = (RoundImageView) findViewById(R.id.useravatar);
		avatarLayout = (RelativeLayout) findViewById(R.id.avatar_layout);
		nameLayout = (RelativeLayout) findViewById(R.id.name_layout);
		passwordLayout = (RelativeLayout) findViewById(R.id.pwd_layout);
		roleLayout = (RelativeLayout) findViewById(R.id.role_layout);
		phoneLayout = (RelativeLayout) findViewById(R.id.phone_layout);
		childLayout = (RelativeLayout) findViewById(R.id.child_layout);
		familyLayout = (RelativeLayout) findViewById(R.id.family_layout);
		nameText = (TextView) findViewById(R.id.realname);
		accountText = (TextView) findViewById(R.id.telname);
		roleText = (TextView) findViewById(R.id.user_role);
		avatarLayout.setOnClickListener(this);
		nameLayout.setOnClickListener(this);
		passwordLayout.setOnClickListener(this);
		childLayout.setOnClickListener(this);
		familyLayout.setOnClickListener(this);
		phoneLayout.setOnClickListener(this);
		roleLayout.setOnClickListener(this);

        familyLayout.setVisibility(View.VISIBLE);
		
		// The avatar is loaded by uid string. The text fields below are read once from the account
		// service's login entity.
		ImageLoadUtils.getInstance().loadAvarar(
				 AccountDataService.getInstance().getLoginUserEntity().getUid()
						+ "", avatarImage);

		nameText.setText(AccountDataService.getInstance().getLoginUserEntity()
				.getUsername());
		accountText.setText(AccountDataService.getInstance()
				.getLoginUserEntity().getAccount());
		roleText.setText(AccountDataService.getInstance().getLoginUserEntity()
				.getUserRole());

		userInfoReceiver = new UsernameChangeReceiver(this);
		IntentFilter filter = new IntentFilter("com.brirevan.update.user.info");
		// Registered here and unregistered in onDestroy; the null check there covers a destroy
		// that happens before this line ran.
		this.registerReceiver(userInfoReceiver, filter);

		loadFamilyInfo();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (userInfoReceiver != null) {
			this.unregisterReceiver(userInfoReceiver);
		}
	}

	/**
	 * 显示获取照片对话框
	 */
	public void showImagePickDialog() {
		// The listener gets the chosen index: 0 for 拍照 and 1 for 从手机中选择.
		String[] chooseItems = { "拍照", "从手机中选择" };
		AlertDialog.Builder chooseDialogBuilder = new AlertDialog.Builder(this);
		chooseDialogBuilder.setItems(chooseItems, new AvatarSourceClickListener(this));
		chooseDialogBuilder.show();
	}
}
