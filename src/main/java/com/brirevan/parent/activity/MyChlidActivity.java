/*
 * Lets the user edit the current child's name, birthday and sex, and replace the child's avatar.
 * onCreate reads the child from AccountDataService, fills the form and seeds the birthday picker
 * fields. The radio callbacks write the shared sex field, which saveBtnBtnClicked checks along
 * with the name and birthday before calling update_childinfo behind a loading prompt. Avatar
 * changes go through a source dialog and then onActivityResult, which sends a camera (5001) or
 * gallery (5002) result to CropAvatarActivity and shows its crop result (5003).
 */
package com.brirevan.parent.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.brirevan.api.manager.UserInfoApiManager;
import com.brirevan.common.activity.BaseActivity;
import com.brirevan.common.activity.CropAvatarActivity;
import com.brirevan.common.utils.DateUtils;
import com.brirevan.common.utils.ImageLoadUtils;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.entity.Tb_Children;
import com.brirevan.parent.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

/**
 * The OnClickListener interface serves only the avatar image; the other controls get their
 * listeners from annotations and helper listener classes.
 */
public class MyChlidActivity extends BaseActivity implements
		View.OnClickListener {

	@OnClick(R.id.btn_save)
	public void saveBtnBtnClicked() { 
		// The form text is read again on every save, so the latest edits are validated.
		childName = nameText.getText().toString();
		birthdayValue = birthdayText.getText().toString();
		if(StringUtils.isEmpty(childName)){
			AlertPromptManager.getInstance().showAutoDismiss("孩子名字不能为空!");
		}else if(StringUtils.isEmpty(birthdayValue)){
			AlertPromptManager.getInstance().showAutoDismiss("请填写孩子生日");
		}else{
			
			// A null result means the text could not be parsed and is reported as an invalid
			// birthday.
			Date selectedDate = DateUtils.stringToDate(birthdayValue);
			
			if(selectedDate==null){
				AlertPromptManager.getInstance().showAutoDismiss(
						"请输入有效的孩子出生日期");
				return;
			}
			
			Date nowDate =  new Date();
			
			// A birthday after the current moment is rejected with the same message as unparseable
			// text.
			if(selectedDate.after(nowDate)){
				AlertPromptManager.getInstance().showAutoDismiss(
						"请输入有效的孩子出生日期");
				return;
			}
			// The accepted date is reformatted as year, month and day digits with no separators
			// for the server, while birthdayTime keeps the same instant in milliseconds for the
			// completion listener.
			birthdayValue = DateUtils.dateToString(selectedDate, "yyyyMMdd");
			Long birthdayTime = selectedDate.getTime();
			
			// sex is still -1 only when no radio has been checked and the stored child's sex was
			// also -1.
			if (sex == -1) {
				AlertPromptManager.getInstance().showAutoDismiss("请选择孩子性别.");
				return;
			}
			
			AlertPromptManager.getInstance().showLoadingWithMessage(this, "数据正在保存中...");
			
			// The id and sex are sent as strings; ChildInfoCompleteListener receives the activity
			// and the birthday in milliseconds.
			UserInfoApiManager.update_childinfo(child.getId() + "", birthdayValue,childName, sex + "", 
					new ChildInfoCompleteListener(MyChlidActivity.this, birthdayTime));
			
		}
		
	}

	/**
	 * Only a check event changes sex, so the value follows whichever button was checked last; 0
	 * stands for female, the value onCreate compares against.
	 */
	@OnCheckedChanged(R.id.radio_female)
	public void selectuserSexFemale(boolean ischecked) {
		if (ischecked)
			sex = 0;
	}

	/**
	 * 1 stands for male, matching the check in onCreate.
	 */
	@OnCheckedChanged(R.id.radio_male)
	public void selectuserSexMale(boolean ischecked) {
		if (ischecked)
			sex = 1;
	}

	private RadioButton maleRadio, femaleRadio;
	/**
	 * -1 means no sex chosen yet, and saving is refused while it stays -1.
	 */
	int sex = -1;
    private ImageView avatarImage; 
	String imagePath;

	private TextView nameText;
	
	private String birthdayValue;
	/**
	 * Set in onCreate from the calendar: current year, zero-based month and day of month.
	 */
	private int year;
	private int month;
	private int day;
	Calendar calendar = Calendar.getInstance();
	TextView birthdayText;
	String childName;
	
	DatePickerDialog datePickerDialog;
	long selectedTime;
	long startTime;
	long endTime;
	DatePickerDialog.OnDateSetListener dateSetListener = new BirthdayDateSetListener(this);
	
	/**
	 * Returns null if the file cannot be opened or BitmapFactory cannot decode its contents; the
	 * stream is closed in both the success and failure paths.
	 */
	public static Bitmap getLoacalBitmap(String filePath) {
		Bitmap bm = null;
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(filePath);
			bm = BitmapFactory.decodeStream(fis);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bm;
	}

	/**
	 * 获取资源文件路径
	 */
	public String getPath(Uri paramUri) {
		// Reads the "_data" column, which MediaStore uses for a file path, from the first row of
		// the query. The cursor is closed even if the column lookup throws.
		String[] arrayOfString = { "_data" };
		Cursor localCursor = getContentResolver().query(paramUri,
				arrayOfString, null, null, null);
		try {
			int columnIndex = localCursor.getColumnIndexOrThrow("_data");
			localCursor.moveToFirst();
			return localCursor.getString(columnIndex);
		} finally {
			localCursor.close();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent params) {
		super.onActivityResult(requestCode, resultCode, params);

		// Every result except cancel is handled, so RESULT_OK and custom result codes both pass.
		if (resultCode != RESULT_CANCELED) {
			switch (requestCode) {
			// Camera case: imagePath is handed to the cropper together with the child id, and the
			// crop result comes back as 5003.
			case 5001:
				Intent camerrIntent = new Intent(this, CropAvatarActivity.class);
				camerrIntent.putExtra("path", imagePath);
				camerrIntent.putExtra("userid", "" + child.getId());
				startActivityForResult(camerrIntent, 5003);
				break;
			case 5002:
				if (params != null) {
					if (params.getData() != null) {
						// Gallery case: the picked content Uri is resolved to a file path before
						// cropping; a missing intent or Uri skips cropping.
						String path = getPath(params.getData());

						Intent intent = new Intent(this,
								CropAvatarActivity.class);
						intent.putExtra("path", path);
						intent.putExtra("userid", "" + child.getId());
						startActivityForResult(intent,
								5003);
					}
				}

				break;
			case 5003:

				// The cropper returns the saved avatar's file path in the "path" extra.
				String headerPath = params.getStringExtra("path");

				Bitmap bitmap = getLoacalBitmap(headerPath);
				if (bitmap != null) {
					avatarImage.setImageBitmap(bitmap);
				}
				// 通知更新孩子信息
				Intent intent = new Intent(
						"com.brirevan.update.children.info");
				// Other components listening for this action are told that the child's info
				// changed.
				sendBroadcast(intent);
				break;
			}
		}

	}

	/**
	 * 选择头像事件
	 */
	@Override
	public void onClick(View view) {
		// Only the avatar id is handled; clicks from any other view are ignored.
		switch (view.getId()) {
		case R.id.imageview_header:
			showImagePickDialog();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_mychild);
		ButterKnife.inject(this);
		avatarImage = (ImageView) findViewById(R.id.imageview_header);
		avatarImage.setOnClickListener(this);
		// child is used unchecked from here on, so the account service must already hold a child.
		child = AccountDataService.getInstance().getUserChildren();
		backText.setVisibility(View.VISIBLE);
		backText.setText(child.getChildname());
		maleRadio = (RadioButton) findViewById(R.id.childsex_male);
		femaleRadio = (RadioButton) findViewById(R.id.childsex_femal);
		birthdayText = (TextView) findViewById(R.id.edittext_birthday);
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);
		birthdayText.setOnClickListener(new BirthdayPickerClickListener(this));
		
		nameText = (TextView)findViewById(R.id.edittext_name);
		//设置值
		birthdayText.setText(DateUtils.longTimeToString(child.getBirthday(),"yyyy-MM-dd"));
		nameText.setText(child.getChildname()==null ? "":child.getChildname());
		// The stored sex is copied, so saving without touching the radios keeps the current value.
		sex = child.getSex();
		
		if(child.getSex()==1){
			maleRadio.setChecked(true);
			femaleRadio.setChecked(false);
		}else if(child.getSex()==0){
			maleRadio.setChecked(false);
			femaleRadio.setChecked(true);
		}
		
		// The avatar is loaded by the child's id, the same id passed to the cropper.
		ImageLoadUtils.getInstance().loadAvarar(child.getId()+"",avatarImage);
		

	}

	/**
	 * Offers two sources, taking a photo or picking one from the phone; PhotoSourceDialogListener
	 * acts on the chosen index.
	 */
	public void showImagePickDialog() {

		String[] strgs = new String[] { "拍照", "从手机中选择" };

		new AlertDialog.Builder(this).setItems(strgs,
				new PhotoSourceDialogListener(MyChlidActivity.this)).show();
	}

	private Tb_Children child;

}
