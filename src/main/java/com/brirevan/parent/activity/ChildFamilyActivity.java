/*
 * Shows one class student's family page: the child's name and avatar, each parent's name and
 * avatar, a chat button per parent, and photos from the child's latest album. onCreate reads the
 * student from the intent, finds every view and sorts the student's parents into father and
 * mother. It then enables or dims each chat button depending on whether that parent was found, and
 * requests the latest album. showAlbumImages is package-visible and puts up to three album photos
 * into the slots. A click on any photo slot opens the child's album list.
 */
package com.brirevan.parent.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirevan.common.Constant;
import com.brirevan.common.activity.BaseActivity;
import com.brirevan.common.utils.ImageLoadUtils;
import com.brirevan.common.view.DrawableTextView;
import com.brirevan.data.service.AlbumsDataService;
import com.brirevan.entity.ParentVo;
import com.brirevan.entity.Tb_Albums;
import com.brirevan.entity.Tb_Albums_File;
import com.brirevan.entity.Tb_Class_student;

import java.util.List;

public class ChildFamilyActivity extends BaseActivity implements View.OnClickListener {

	/**当前学生对象*/
	private Tb_Class_student student;
	
	/**父亲对象*/
	ParentVo father = null;
	/**母亲对象*/
	ParentVo mother = null;
	
	/**孩子头像*/
	private ImageView childAvatar;
	
	/**父亲头像*/
	private ImageView fatherAvatar;
	
	/**母亲头像*/
	private ImageView motherAvatar;
    /**照片墙1*/
	private ImageView albumImage1;
	/**照片墙2*/
	private ImageView albumImage2;
	/**照片墙3*/
	private ImageView albumImage3;
	/**照片墙4*/
	private ImageView albumImage4;
	
	/**孩子姓名*/
	private TextView childNameText;
	/**爸爸姓名*/
	private TextView fatherNameText;
	/**妈妈姓名*/
	private TextView motherNameText;
	/**给爸爸留言*/
	private DrawableTextView fatherButton;
	/**给妈妈留言*/
	private DrawableTextView motherButton;
	
	
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903076);
		// The intent must carry a Tb_Class_student under "student"; every later step reads it,
		// starting with initTitle.
		this.student = (Tb_Class_student) getIntent().getSerializableExtra("student");
		
		initTitle();
		
		childAvatar = (ImageView) findViewById(2131427469);
		fatherAvatar = (ImageView) findViewById(2131427472);
		motherAvatar = (ImageView) findViewById(2131427475);
		albumImage1 = (ImageView) findViewById(2131427477);
		albumImage2 = (ImageView) findViewById(2131427478);
		albumImage3 = (ImageView) findViewById(2131427479);
		albumImage4 = (ImageView) findViewById(2131427480);
		childNameText = (TextView) findViewById(2131427470);
		fatherNameText = (TextView) findViewById(2131427473);
		motherNameText = (TextView) findViewById(2131427476);
		fatherButton = (DrawableTextView) findViewById(2131427481);
		motherButton = (DrawableTextView) findViewById(2131427482);
		
		// A parent whose usertype equals the mother role value becomes mother, and every other
		// parent becomes father. When several parents match, the last one in the list wins.
		List<ParentVo> parents = student.getParentist();
		for (ParentVo parent : parents) {
			if(parent.getUsertype().intValue() == Constant.QQ360UserRole.QQ360UserRoleMother.value()){
				mother = parent;
			} else {
				father = parent;
			}
		}
		// 显示孩子基本信息
		childNameText.setText(student.getChildname());
		ImageLoadUtils.getInstance().loadAvarar(student.getChildid()+"", childAvatar);
		
		if(father == null){
			fatherButton.setEnabled(false);
			// View.setAlpha needs API level 11, so on older devices the disabled button keeps full
			// opacity.
			if(Build.VERSION.SDK_INT > 10){
				fatherButton.setAlpha(0.8f);
			}
		}else {
			// The suffix (爸爸) is appended to the username; the mother branch below appends (妈妈).
			fatherNameText.setText(father.getUsername()+"(爸爸)");
			ImageLoadUtils.getInstance().loadAvarar(father.getId()+"", fatherAvatar);
			fatherButton.setEnabled(true);
			fatherButton.setOnClickListener(new ChildChatClickListener(this));
		}
		
		if(mother == null){
			motherButton.setEnabled(false);
			if(Build.VERSION.SDK_INT > 10){
				motherButton.setAlpha(0.8f);
			}
		}else {
			motherNameText.setText(mother.getUsername()+"(妈妈)");
			ImageLoadUtils.getInstance().loadAvarar(mother.getId()+"", motherAvatar);
			motherButton.setEnabled(true);
			motherButton.setOnClickListener(new ChildFamilyOpenChatListener(this));
		}
		// All four photo slots open the same album screen, so onClick ignores which view was
		// clicked.
		albumImage1.setOnClickListener(this);
		albumImage2.setOnClickListener(this);
		albumImage3.setOnClickListener(this);
		albumImage4.setOnClickListener(this);
		loadLatestAlbums();
	}
	
	
	/**
	 *  获取家庭相册信息回调处理
	 * */
	Handler handler = new ChildFamilyAlbumsHandler(this);
	
	/**
	 * 初始标题栏
	 */
	private void initTitle() {
		backText.setVisibility(View.VISIBLE);
		backText.setText(student.getChildname()+"之家");
		backText.setOnClickListener(new ChildFamilyCloseListener(this));
	}
	
	
	/**
	 * 在ImageView中显示前三张照片
	 * @param albums
	 */
	final void showAlbumImages(Tb_Albums albums){
		// Fills one slot per file, in list order, up to three. With two files only slots 1 and 2
		// load; with none, nothing changes and the slots keep what they showed.
		List<Tb_Albums_File> fileList = albums.getFileList();
		if(fileList.size() > 0){
			ImageLoadUtils.getInstance().loadMiddleImage(fileList.get(0).getFileUrl(), albumImage1);
		}
		if(fileList.size() > 1){
			ImageLoadUtils.getInstance().loadMiddleImage(fileList.get(1).getFileUrl(), albumImage2);
		}
		if(fileList.size() > 2){
			ImageLoadUtils.getInstance().loadMiddleImage(fileList.get(2).getFileUrl(), albumImage3);
		} 
	}
	
	/**
	 *  得到最新相册
	 */
	private void loadLatestAlbums(){
		// Asks for the child's latest album using the child id from the student; the result
		// arrives through the listener built with this activity.
		AlbumsDataService.getChildrenLastestAlbums(student.getChildid()+"", new ChildFamilyFirstItemListener(this));
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this, AlbumsActivity.class);
		// The album screen gets the child id as a string and the child name, both taken from the
		// student.
		intent.putExtra("childid", student.getChildid()+"");
		intent.putExtra("childname", student.getChildname());
		startActivity(intent);
		overridePendingTransition(2130968593, 2130968594);
	}

}
