/*
 * Shows one class album in detail. A list header holds the poster's name, avatar, time, text,
 * photo grid and like and comment counts, followed by the album's comments and a comment input.
 * onCreate takes the album from the intent, sets up the title bar, builds the header, attaches the
 * comment adapter and requests comment page 1. likeAlbum, loadComments, deleteAlbum and
 * btn_sendBtnClicked each start one service call with a listener built with this activity. The
 * package-visible fields, such as the counts, comments and adapter, are reachable from other
 * classes in this package. Tapping a photo opens a pager at that image.
 */
package com.brirevan.parent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brirevan.parent.adapter.AlbumsCommentAdapter;
import com.brirevan.adapter.CommonImageAdapter;
import com.brirevan.api.manager.AlbumsApiManager;
import com.brirevan.common.activity.BaseActivity;
import com.brirevan.common.utils.DateUtils;
import com.brirevan.common.utils.ImageLoadUtils;
import com.brirevan.common.utils.KeyboardUtils;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.common.view.NoScrollGridView;
import com.brirevan.common.view.RoundImageView;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.data.service.AlbumsDataService;
import com.brirevan.entity.LoginUserEntity;
import com.brirevan.entity.Tb_Albums;
import com.brirevan.entity.Tb_Albums_Comment;
import com.brirevan.entity.Tb_Albums_File;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 班级相册 详情
 * 
 */
public class ClassAlbumsDetialsActivity extends BaseActivity implements AdapterView.OnItemClickListener{

	private View headerView;
	
	/** 点赞  评论  布局*/
	LinearLayout bottomLayout;
	
	/** 发布者头像*/
	private RoundImageView avatarImage;
	
	/** 点赞  评论  布局*/
	private LinearLayout likeLayout;
	
	/** 发布者用户名*/
	private TextView userNameText;
	
	/**创建日期*/
	private TextView createTimeText;
	
	/**创建年底*/
	private TextView headerTextOne;
	
	/**创建时间*/
	private TextView headerTextTwo;
	
	/**相册详情*/
	private TextView contentText;
	
	/** 照片*/
	private NoScrollGridView imageGrid;
	
	/**点赞相册*/
	TextView likeCountText;
	
	/**评论数*/
	TextView commentCountText;
	
	/**相册对象*/
	Tb_Albums albums;
	
	/**相册评论列表*/
	List<Tb_Albums_Comment> comments;
	
	/**相册通用照片适配器*/
	private CommonImageAdapter imageAdapter;
	
	/**相册大图*/
	private ArrayList<String> imageUrls;
	
	/**相册评论*/
	private ListView commentList;
	
	/**评论发送按钮*/
	private Button sendButton;
	
	/**发送输入框*/
	EditText commentInput;
	
	/**相册评论适配器*/
	AlbumsCommentAdapter commentAdapter;

	private String userId;
	
	Handler handler = new ClassAlbumsDetailsMessageHandler(this);

	/**
	 * 初始化工具栏
	 */
	@SuppressWarnings("deprecation")
	private void initToolbar(){
		backText.setVisibility(View.VISIBLE);
        backText.setText("相册详情");
        titleText.setVisibility(View.INVISIBLE);
        backText.setOnClickListener(new ClassAlbumsDetailsBackClickListener(this));
        // Only the album's owner sees the right button. The uids are compared as long values, so
        // two distinct Long objects holding the same number still match.
        if(albums.getUserid().longValue() == AccountDataService.getInstance().getLoginUserEntity().getUid().longValue()){
        	rightButton.setVisibility(View.VISIBLE);
        } else {
        	rightButton.setVisibility(View.GONE);
        }
        rightButton.setImageResource(2130837686);
        // The listener is attached even when the button is hidden; a GONE view receives no clicks.
        rightButton.setOnClickListener(new ClassAlbumsDetailsDeleteClickListener(this));
	}
	
	/**
	 * 点赞相册
	 * @param albums 点赞的相册对象
	 * @param userId  用户ID
	 */
	void likeAlbum(Tb_Albums albums,String userId){
		
		LoginUserEntity loginUser = (LoginUserEntity) AccountDataService.getInstance().getLoginUserEntity();
		Long familyCode = loginUser.getFamilycode();
		// Sends the album id, the given user id and the login entity's family code, each converted
		// to a string.
		AlbumsDataService.like(albums.getId()+"", userId, familyCode+"", 0, new ClassAlbumsDetailsLikeCompleteListener(this));

	} 
	
	
	/**
	 *  加载评论
	 * @param albumsId 相册ID
	 * @param pageIndex   分页 页码索引
	 */
	void loadComments(String albumsId,int pageIndex){
		AlbumsDataService.getAlbumCommentlist(albumsId, pageIndex,new ClassAlbumsDetailsCommentsCompleteListener(this));
	}
	
	
	/**
	 * 初始化相册列表上面布局View
	 */
	private void initHeader() {
		// Inflated without a parent, then added as a non-selectable header, so it scrolls with the
		// comments and shifts list positions by one.
		headerView = LayoutInflater.from(this).inflate(2130903194, null, false);
		// The header is added before onCreate gives commentList its adapter; on older Android
		// versions, addHeaderView after setAdapter throws.
		commentList.addHeaderView(headerView, null, false);

		imageGrid = (NoScrollGridView) headerView.findViewById(2131427644);
		userNameText = (TextView) headerView.findViewById(2131427470);
		contentText = (TextView) headerView.findViewById(2131427643);
		createTimeText = (TextView) headerView.findViewById(2131427640);
		headerTextOne = (TextView) headerView.findViewById(2131427641);
		headerTextTwo = (TextView) headerView.findViewById(2131427642);
		avatarImage = (RoundImageView) headerView.findViewById(2131427581);
		likeCountText = (TextView) headerView.findViewById(2131427648);
		commentCountText = (TextView) headerView.findViewById(2131427650);
		// This view is looked up in the activity layout, not in the header.
		bottomLayout = (LinearLayout) findViewById(2131427413);
		
		likeLayout = (LinearLayout) headerView.findViewById(2131427639);
		// fillHeader must run after the lookups above, since it writes into those views.
		fillHeader();
		imageUrls = new ArrayList<String>();
		List<Tb_Albums_File> albumsFiles = albums.getFileList();
		// Photo URLs keep the file list order, so a grid position is also the index into imageUrls
		// handed to the pager.
		for (Tb_Albums_File tb_Albums_File : albumsFiles) {
			imageUrls.add(tb_Albums_File.getFileUrl());
		}
		
		
		imageAdapter = new CommonImageAdapter(this, imageUrls);
		imageGrid.setAdapter(imageAdapter);
		imageGrid.setOnItemClickListener(this);
		
		likeLayout.setOnClickListener(new ClassAlbumsDetailsHideCommentListener(this));
		likeCountText.setOnClickListener(new ClassAlbumsDetailsLikeClickListener(this));
		commentCountText.setOnClickListener(new ClassAlbumsDetailsCommentClickListener(this));
		avatarImage.setOnClickListener(new ClassAlbumsDetailsEmptyClickListener(this));
	}
	
	/**
	 * 填充相册数据到ListView头部
	 */
	private void fillHeader(){
		userNameText.setText(albums.getUsername());
		// The "HH" pattern gives the hour on a 24-hour clock.
		createTimeText.setText(albums == null ? "" : DateUtils.longTimeToString(albums.getCreatetime(), "yyyy-MM-dd HH:mm:ss"));
        
		// The avatar is loaded by child id and skipped when that id is null.
		if(albums !=null && albums.getChildid() != null){
			ImageLoadUtils.getInstance().loadAvarar("" +albums.getChildid(), avatarImage);
		}
		contentText.setText(albums == null ? "" : albums.getContent() == null ? "" : albums.getContent());
		
		// Text that is empty or only whitespace hides the content view.
		if(contentText.getText().toString().trim().equals("")){
			contentText.setVisibility(View.GONE);
		}
		
		// With likecount 5 the label reads 喜欢(5). A null count gives 喜欢(0), because the "0)"
		// branch supplies its own closing bracket.
		likeCountText.setText(albums == null ? "喜欢(0)" : "喜欢(" + (albums.getLikecount() == null ? "0)" : albums.getLikecount()+")"));
		commentCountText.setText(albums == null ? "评论(0)" : "评论(" + (albums.getComcount() == null ? "0)" : albums.getComcount()+")"));
		
	}
	
	/**
	 *  删除我的相册接口
	 */
	final void deleteAlbum(){
    	// Shows a loading prompt, then asks to delete by album id and the user id read in
    	// onCreate.
    	AlertPromptManager.getInstance().showLoadingWithMessage(this, "正在删除相册...");
    	AlbumsApiManager.delete(albums.getId()+"", userId, new ClassAlbumsDetailsDeleteCompleteListener(this));
	}
	
	/**发送评论**/
	public void btn_sendBtnClicked() {
		String comment = commentInput.getText().toString();
		// When StringUtils.isEmpty is true for the text, only a prompt is shown and nothing is
		// sent.
		if (StringUtils.isEmpty(comment)) {
			AlertPromptManager.getInstance().showAutoDismiss("请输入评论内容!");
		} else {
			KeyboardUtils.dissJianPan(this, commentInput);
			AlertPromptManager.getInstance().showLoadingWithMessage(this, "数据正在提交...");
			Long albumid = albums.getId();
			Long familycode = ((LoginUserEntity) AccountDataService.getInstance().getLoginUserEntity()).getFamilycode();
			// The post carries the album id, the text, the login user's uid, name and type, the
			// album's school id and the family code. The two arguments after the text are null.
			AlbumsApiManager.commentpost(albumid, comment, null, null, AccountDataService.getInstance().getLoginUserEntity().getUid(),AccountDataService.getInstance().getLoginUserEntity().getUsername(), AccountDataService.getInstance().getLoginUserEntity().getUserType(), albums.getSchoolid(), familycode, new ClassAlbumsDetailsCommentCompleteListener(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903080);
        // The intent must carry the album under "albums"; the log line and initToolbar read it
        // right away.
        albums = (Tb_Albums) getIntent().getSerializableExtra("albums");
        userId = AccountDataService.getInstance().getLoginUserid();
		QQ360Log.e("AlbumsDetailActivity.java", " 当前相册状态***************: "+ albums.getIsopen().intValue());
		initToolbar();
		// commentList must be found before initHeader, which adds the header to it.
		commentList = (ListView) findViewById(2131427502);
		sendButton = (Button) findViewById(2131427415);
		commentInput = (EditText) findViewById(2131427414);
		
		sendButton.setOnClickListener(new ClassAlbumsDetailsSendClickListener(this));
		
		initHeader();
		// comments starts empty and is shown through the adapter; page 1 is requested only after
		// the adapter is in place.
		comments = new ArrayList<Tb_Albums_Comment>();
		commentAdapter = new AlbumsCommentAdapter(this, comments);
		commentList.setAdapter(commentAdapter);
		
		loadComments(albums.getId()+"", 1);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Clicks from a view with this id only write a log line. All other sources, including the
		// photo grid, open the pager. The grid has no header, so its position is used as the image
		// index directly.
		if (parent.getId() == 2131427646) {
			QQ360Log.e("AlbumsDetailActivity.java"," 您点击了来访者的头像8*************** ");
		} else {
			Intent i = new Intent(this, ImagePagersActivity.class);
			i.putExtra("image_urls", imageUrls);
			i.putExtra("image_index", position);
			startActivity(i);
		}
	}

}
