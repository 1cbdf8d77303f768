/*
 * Builds the form for publishing an album post with a title, date, content, extra text, up to nine
 * photos and tags. onCreate wires the views and starts a background task when the launching intent
 * carries a url. It also fills a spinner with fixed tag labels before requesting the server tag
 * list, and calls loadTabs, whose listener supplies the list that addTagButtons turns into radio
 * buttons. The photos list behind ImageGridViewAdapter is shared state: onActivityResult rewrites
 * it from the picker (1001), camera (1004) and image pager (10020), and rebuilds the tag chips
 * from the tag screen (10030). Location updates run only between onResume and onPause.
 */
package com.brirevan.parent.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brirevan.adapter.ImageGridViewAdapter;
import com.brirevan.common.Constant;
import com.brirevan.common.activity.BaseActivity;
import com.brirevan.common.activity.ImagePagerActivity;
import com.brirevan.common.utils.DateUtils;
import com.brirevan.common.utils.LocationUtils;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.view.FlowLayout;
import com.brirevan.common.view.FlowRadioGroup;
import com.brirevan.common.view.NoScrollGridView;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.data.service.AlbumsDataService;
import com.brirevan.entity.PhotoInfo;
import com.brirevan.entity.PhotoSerializable;
import com.brirevan.entity.Tb_Tag;
import com.brirevan.entity.Tb_TagTwo;
import com.brirevan.parent.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布亲亲记
 */
public class PostAlbumsActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	public static final int PHOTOHRAPH = 1;// 拍照
	public static final int PHOTORESOULT = 3;// 结果
	public static final String IMAGE_UNSPECIFIED = "image/*";
	public static Bitmap bimap ;
	ImageView photoView3;
	
	
	/**
	 * 后台加载传入地址的图片
	 */
	private Runnable downloadTask = new DecodePhotoRunnable(this);
	
	/**
	 * Opens a GET with a 10000 ms connect timeout and returns the body stream only for HTTP 200.
	 * For any other status it disconnects and returns null, so callers must check for null and
	 * close the stream they get.
	 */
	protected InputStream getImageStream(String path) throws IOException {
		
		URL url = new URL(path);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setConnectTimeout(10000);
		conn.setRequestMethod("GET");
		
		if (conn.getResponseCode() == 200) {
			return conn.getInputStream();
		}
		conn.disconnect();
		return null;
	}
	
	public static final int PHOTOZOOM = 2; // 缩放
	public static final int NONE = 0;
	long lastTagId = -1;
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent params) {
		
		// Picker result: a non-empty selection replaces photos as a whole, while an empty
		// selection leaves the current photos untouched.
		if(requestCode == 1001 && resultCode == RESULT_OK){
			QQ360Log.e("他妈的这里应该没有被调用把","我在这里会被调用多少次呢");
			PhotoSerializable photoSerializable = (PhotoSerializable) params.getExtras().getSerializable("photoSerializable");
			
			List<PhotoInfo> tempPhotos = photoSerializable.getList();
			if(tempPhotos.size()>0){
				photos.clear();
				photos.addAll(tempPhotos);
				photoAdapter.notifyDataSetChanged();
			}
		}else if(resultCode == RESULT_OK && requestCode == 1004){
			QQ360Log.e("这里是怎么回事","我在这里会被调用多少次呢");
			// The camera file is processed by AddCameraPhotoRunnable 500 ms later, on the handler of the
			// current thread.
			new Handler().postDelayed(new AddCameraPhotoRunnable(this), 500);
			
			
		}else if(resultCode == RESULT_OK && requestCode == 10020){
			// Pager result: an empty list clears all photos. Otherwise only photos whose path_file
			// matches a returned path are kept, in the pager's order, one per path; for example
			// photos [a,b,c] with select [c,a] become [c,a].
			ArrayList<String> imgs = params.getExtras().getStringArrayList("select");
			if(imgs.size()==0){
				photos.clear();
			}else{
				QQ360Log.e("会不会跑到这里来","应该到跑到这里来吧888888888888");
				List<PhotoInfo> tempPhotos = new ArrayList<PhotoInfo>();
				for(String str:imgs){
					for(PhotoInfo pt:photos){
						if(pt.getPath_file().equals(str)){
							
							QQ360Log.e("会不会跑到这里来","应该到跑到这里来吧");
							tempPhotos.add(pt);
							break;
						}
					}
				}
				photos.clear();
				photos.addAll(tempPhotos);
			}
			// The grid is refreshed in both branches because the list was changed in place.
			photoAdapter.notifyDataSetChanged();
		}else if(resultCode == RESULT_OK && requestCode == 10030){
			// The tag screen returns parallel name and id lists. The flow layout is cleared,
			// including its add button, and addTagViews adds one chip per tag and then a new add
			// button.
			tagNames = new ArrayList<String>();
			tagIds = new ArrayList<String>();
			tagFlowLayout.removeAllViews();
			
			tagNames = params.getExtras().getStringArrayList("tags");
			tagIds = params.getExtras().getStringArrayList("ids");
			addTagViews();
		} 
	      
	}

	EditText titleEdit, contentEdit, extraEdit;
	
	
	
	TextView dateText;
	
	
	
	
	/**
	 * 点击拍照摄像事件
	 */
	final void openCamera(){
		// The file name is kept in a field so that the delayed 1004 handling can locate the
		// captured image.
		photoFileName = DateUtils.getDate()+".jpg";
		File file = new File(Constant.System_camera_path+photoFileName);
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		startActivityForResult(intent, 1004);
		
	}
	
	
	/**
	 * 适配选择图片
	 */
	List<PhotoInfo> photos;
	/**
	 * Built in onCreate over the same photos list with a limit of 9; every change to photos must
	 * be followed by notifyDataSetChanged.
	 */
	ImageGridViewAdapter photoAdapter;
	
	private NoScrollGridView photoGrid;
	
	Constant.QQ360SchoolType schoolType;
	
	
	
	RelativeLayout photoContainer;
	ImageView photoView2;
	LinearLayout headerLayout;
	
	
	/**
	 * Created during field initialization, so it binds to the thread that constructs the activity.
	 */
	Handler handler = new PostAlbumsHandler(this);
	
	private Spinner tagSpinner;
	List<String> tagIds;
	List<Tb_TagTwo> secondTags;
	
	/**
	 * Entry i becomes a tag with id i + 1 in initTagSpinner, so the first "not selected" entry
	 * gets id 1.
	 */
	private String[] tagLabels = {
			"未选择",
			"亲子秀",
			"多才多艺",
			"糗大了",
			"爱学习",
			"萌萌达",
			"仁:孝敬感恩",
			"义:勤劳勇敢",
			"礼:礼貌节俭",
			"信:自信包容",
			"智:探索专注"};
			
	List<Tb_Tag> tabList = new ArrayList<Tb_Tag>();
	SimpleAdapter tagAdapter;
	Boolean hasSelection = false;
	/**
	 * This default holds only until initTagSpinner replaces it with the first tag's id, 1.
	 */
	Long selectedTagId = 9999l;
	String selectedTagName = "未选择";
	StringBuffer tagIdBuffer = new StringBuffer();
	Calendar calendar = Calendar.getInstance();
	DatePickerDialog.OnDateSetListener dateSetListener = new AlbumDateSetListener(this);
	
	private void initTagSpinner(){
		List<Map<String, Object>> data  = new ArrayList<Map<String, Object>>();
		for(int index=0;index<tagLabels.length;index++){
			Tb_Tag tag = new Tb_Tag();
			tag.setTagname(tagLabels[index]);
			tag.setId((long)(index + 1));
			tabList.add(tag);
		}
		// Each row map carries "name" and "tagid", but the adapter only displays "name"; the id
		// stays in the map for the selection listener.
		for(int index=0;index<tabList.size();index++){
			Map<String, Object> map = new HashMap<String,Object>(); 
			map.put("name", tabList.get(index).getTagname());
			map.put("tagid", tabList.get(index).getId());
			
			data.add(map);
		}
		
		// After the loops above the list holds the 11 fixed tags, so the default selection is the
		// "not selected" tag with id 1.
		if(tabList!=null && tabList.size()>0){
			selectedTagId = tabList.get(0).getId();
			selectedTagName = tabList.get(0).getTagname();
		}
		
		tagAdapter = new SimpleAdapter(this, data , R.layout.dropdown_item_style7, 
				new String[]{"name"} , new int[]{R.id.textview_title});
		
	    tagSpinner.setAdapter(tagAdapter);
	    tagSpinner.setOnItemSelectedListener(new TagSelectedListener(this));
				
		// The same data list that backs the spinner is passed to TagLoadCompleteListener along
		// with the server request.
		AlbumsDataService.getTagelist(new TagLoadCompleteListener(this, data));
	}
	FlowLayout tagFlowLayout;
	FlowRadioGroup tagRadioGroup;
	/**
	 * One params object is shared by every chip in the flow layout, so the margins set in
	 * addAddTagButton apply to all of them.
	 */
	ViewGroup.MarginLayoutParams tagLayoutParams ;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		backText.setVisibility(View.VISIBLE);
		backText.setText("亲亲记");
		ButterKnife.inject(this);
		setContentView(R.layout.activity_postharvester);
		url = getIntent().getStringExtra("url");
		
		//有图片地址时在后台加载
		if(url != null){
			
			// DecodePhotoRunnable runs on a plain new thread, so its work does not block the UI
			// thread.
			new Thread(downloadTask).start();
		}
		
		
		
		
		schoolType =Constant.QQ360SchoolType.valueOf(AccountDataService.getInstance().getChildSchooolidType_current());

		titleEdit = (EditText)findViewById(R.id.edittext_title);
		dateText = (TextView)findViewById(R.id.textview_date);
		contentEdit = (EditText)findViewById(R.id.edittext_content);
		extraEdit = (EditText)findViewById(R.id.edittext_extra);
		
		headerLayout = (LinearLayout)findViewById(R.id.linear_layout_header);
		
		photoGrid = (NoScrollGridView) findViewById(R.id.gridview_photos);
	
		tagFlowLayout = (FlowLayout) findViewById(R.id.flowlayout_tags);
		tagRadioGroup = (FlowRadioGroup) findViewById(R.id.radiogroup_tags);
		tagLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		 
		// This must follow the creation of tagLayoutParams, because it sets that object's margins
		// and adds the first chip with it.
		addAddTagButton();

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");

		Date date = new Date(System.currentTimeMillis());
		// The date label starts at today's date in year-month-day form; tapping it opens a picker
		// handled through DatePickClickListener.
		dateText.setText(sdf.format(date));
		dateText.setOnClickListener(new DatePickClickListener(this));
		// The list must exist before the adapter is built, and later code clears and refills it
		// instead of reassigning it so the adapter keeps seeing the same list.
		photos = new ArrayList<PhotoInfo>();
		
		
		initTitleBar();
		
		QQ360Log.e("Oncreate","我这里被调用了");
		photoAdapter = new ImageGridViewAdapter(this, photos, 9);
		photoGrid.setAdapter(photoAdapter);
		photoGrid.setOnItemClickListener(this);

		photoContainer = (RelativeLayout) findViewById(R.id.relative_layout_container);
		photoView2 = (ImageView) findViewById(R.id.imageview_photo2);
		photoView3 = (ImageView)findViewById(R.id.image_view_photo3);
		
		// The spinner must be found before initTagSpinner sets its adapter and listener.
		tagSpinner = ((Spinner) findViewById(R.id.edittext_tag));
		
		photoContainer.setOnClickListener(new ToggleVisibilityClickListener(this));
		initTagSpinner();
		
		

	    loadTabs();
	
	    tagRadioGroup.setOnCheckedChangeListener(new TagCheckedListener(this));
	}
	
	
	final void saveBitmapToGallery(Context ctx,Bitmap bmp){
		File appDir = new File(Environment.getExternalStorageDirectory(), "QinQin360");
		if (!appDir.exists()) {
		    appDir.mkdir();
		}
		String fileName = System.currentTimeMillis() + ".jpg";
		File file = new File(appDir, fileName);
		FileOutputStream fos = null;
		try {
		    fos = new FileOutputStream(file);
		    bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
		    fos.flush();
		    fos.close();
		    PhotoInfo photoInfo = new PhotoInfo();
		    photoInfo.setChoose(true);
		    QQ360Log.e("","----------哈哈："+Environment.getExternalStorageDirectory()+"/QinQin360/"+fileName);
		    photoInfo.setPath_absolute(Environment.getExternalStorageDirectory()+"/QinQin360/"+fileName);
		    photoInfo.setImage_id(-1);
		    photoInfo.setPath_file("file://"+Environment.getExternalStorageDirectory()+"/QinQin360/"+fileName);
		    photos.add(photoInfo);
		    photoAdapter.notifyDataSetChanged();
		    
		} catch (FileNotFoundException e) {
		    e.printStackTrace();
		    Toast.makeText(ctx, "保存图片失败", Toast.LENGTH_SHORT).show();
		    return;
		} catch (IOException e) {
		    e.printStackTrace();
		    Toast.makeText(ctx, "保存图片失败", Toast.LENGTH_SHORT).show();
		    return;
		} finally {
		    if (fos != null) {
		        try { fos.close(); } catch (IOException ignored) { }
		    }
		}
		// The media scan request is sent only after the file was written.
		ctx.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
	}
	
	String url;
	Bitmap pendingBitmap;
	String photoFileName;
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position photos.size() is treated as the add cell and offered only while fewer than 9
		// photos exist. For example, with 3 photos, position 3 opens the source dialog and
		// positions 0 to 2 open the pager at that index.
		if(photos.size()!=9 && position==photos.size()){
			new AlertDialog.Builder(this)
			.setItems(
					new String[] { "拍照", "选择本地图片" },
					new PostPhotoSourceDialogListener(PostAlbumsActivity.this))
					.show();
		}else{
			// The pager gets every photo's path_file and filter=true, and returns the paths still
			// selected as result 10020.
			Intent intent = new Intent(PostAlbumsActivity.this,ImagePagerActivity.class);  
			ArrayList<String> imageList = new ArrayList<String>();
			for(PhotoInfo photo:photos){
				imageList.add(photo.getPath_file());
			}
			intent.putExtra("image_urls",  imageList);
			intent.putExtra("image_index", position);
			intent.putExtra("filter", true);
			startActivityForResult(intent, 10020);
		}
		
	}


	private List<String> tagNames;
	/**
	 * Each chip stores the id at the same index in tagIds as its view tag, so tagIds must be at
	 * least as long as tagNames.
	 */
	private void addTagViews(){
		
		for(int i=0;i<tagNames.size();i++){
			TextView text = new TextView(this);
			text.setText(tagNames.get(i));
			text.setTag(tagIds.get(i));
			text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
			text.setTextColor(getResources().getColor(R.color.textcolor_content));
			text.setBackgroundDrawable(getResources().getDrawable(R.drawable.add_tag_selector));
			text.setOnClickListener(new RemoveTagClickListener(this,text));
			tagFlowLayout.addView(text,tagLayoutParams);
		}
		
		// The add button is created again last so it always stays at the end of the flow.
		TextView tvlast = new TextView(this);
		tvlast.setText("添加标签");
		tvlast.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		tvlast.setTextColor(getResources().getColor(R.color.textcolor_content));
		tvlast.setBackgroundDrawable(getResources().getDrawable(R.drawable.add_tag_selector));
		tvlast.setOnClickListener(new OpenTagListButtonListener(this));
		tagFlowLayout.addView(tvlast,tagLayoutParams);
	}
	
	
	/**
	 * Each radio's view id is its index in secondTags, so a checked id from the group is also an
	 * index into secondTags.
	 */
	final void addTagButtons(){
		for(int i=0; i<secondTags.size(); i++)
		{
			RadioButton rb = new RadioButton(this);
			rb.setText(secondTags.get(i).getTagname());
			rb.setId(i);
			// A transparent button drawable hides the radio circle, leaving only the background
			// selector to show the checked state.
			rb.setButtonDrawable(R.color.transparent);
			rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
			rb.setTextColor(getResources().getColor(R.color.textcolor_content));
			rb.setBackgroundResource(R.drawable.rb_gavatar);
			RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,RadioGroup.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(10,10,0,0);
			rb.setLayoutParams(layoutParams);
			rb.setOnClickListener(new RadioClearClickListener(this,rb));
			tagRadioGroup.addView(rb);
		}
	}
	
	/**
	 * These margins are set on the shared params, so they also apply to every chip that
	 * addTagViews adds later.
	 */
	private void addAddTagButton(){
		tagLayoutParams.leftMargin=5;
	    tagLayoutParams.rightMargin=5;
	    tagLayoutParams.topMargin=5;
	    tagLayoutParams.bottomMargin=5;
		TextView tvlast = new TextView(this);
		tvlast.setText("添加标签");
		tvlast.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		tvlast.setTextColor(getResources().getColor(R.color.textcolor_content));
		tvlast.setBackgroundDrawable(getResources().getDrawable(R.drawable.add_tag_selector));
		tvlast.setOnClickListener(new OpenTagListClickListener(this));
		tagFlowLayout.addView(tvlast,tagLayoutParams);
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Stopping here, together with starting in onResume, keeps location updates running only
		// while the screen is in the foreground.
		LocationUtils.shareInstance().stopLocation();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		LocationUtils.shareInstance().startLocation();
	}


	//初始化头部Bar
	private void initTitleBar(){
		// The back text cancels the post through CancelClickListener, and the right text publishes
		// it through PublishClickListener.
		backText.setVisibility(View.VISIBLE);
		rightText.setVisibility(View.VISIBLE);
		backText.setOnClickListener(new CancelClickListener(this));
		rightText.setOnClickListener(new PublishClickListener(this));
	}
	
	private void loadTabs(){
		// The result of this request is handled by TagListParseListener, which receives the
		// activity.
		AlbumsDataService.getTablist("3", Constant.QQ360SchoolType.valueOf(schoolType.value()), new TagListParseListener(this));
				
	}
	
}
