/*
 * Shows one album passed in as a serialized Tb_Albums extra. A header holds the child's name,
 * date, height, weight, text, avatar, image grid, like and comment counts, and recent visitors; it
 * sits above the comment list, with a bottom bar for posting comments. Network calls go through
 * AlbumsDataService and AlbumsApiManager, and each gets a listener object built with this
 * activity, so results arrive through those listeners. Package-visible methods such as
 * updateOpenState, showTagDialog, setAlbumsOpen and deleteAlbum are not called inside this class.
 * onCreate must inject views and create the visitor list before initViews runs, and it starts the
 * first comment and visitor loads.
 */
package com.brirevan.parent.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.brirevan.adapter.CommonImageAdapter;
import com.brirevan.api.manager.AlbumsApiManager;
import com.brirevan.common.utils.KeyboardUtils;
import com.brirevan.common.activity.BaseActivity;
import com.brirevan.common.activity.ImagePagerActivity;
import com.brirevan.common.utils.DateUtils;
import com.brirevan.common.utils.ImageLoadUtils;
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
import com.brirevan.entity.Tb_Children;
import com.brirevan.entity.Tb_Children_Visitor;
import com.brirevan.entity.Tb_Tag;
import com.brirevan.parent.R;
import com.brirevan.parent.adapter.AlbumsCommentAdapter;
import com.brirevan.parent.adapter.TagAdapter;
import com.brirevan.parent.adapter.VisitorAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级相册详情
 * 
 */
@SuppressLint("NewApi")
public class AlbumsDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	
	private ListView commentListView;
	
	/**发表评论的输入框*/
	@InjectView(R.id.et_sendmessage) EditText commentEditText;
	
	/**发表评论的发送按钮*/
	@InjectView(R.id.btn_send) Button btn_send;


	private CommonImageAdapter imageAdapter;
	
	/**相册详情内容头部View*/
	private View headerView;
	
	/**孩子姓名*/
	private TextView nameText;
	
	/**创建相册时间*/
	private TextView dateText;
	
	/**孩子身高*/
	private TextView heightText;

	/**孩子体重*/
	private TextView weightText;

	/**相册描述*/
	private TextView contentText;
	
	/**孩子头像*/
	private RoundImageView avatarImage;

	/**相册的图片展示*/
	private NoScrollGridView imageGrid;

	/**喜欢按钮*/
	TextView likeText;

	/**评论按钮*/
	TextView commentCountText;

	/**相册对象*/
	Tb_Albums albums;

	/**评论列表*/
	List<Tb_Albums_Comment> comments;
	
	/**相册图片链接路径集合*/
    private ArrayList<String> imageUrls;
    
    AlbumsCommentAdapter commentAdapter;
    
    /**底部评论bar*/
	LinearLayout commentLayout;
	
	/**最近访客展示容器*/
	private LinearLayout visitorLayout;
	
	/**访客适配器对象*/
	VisitorAdapter visitorAdapter;
	
	/**显示访客头像的网格布局*/
	GridView visitorGrid;
	
	/**访客对象集合*/
	List<Tb_Children_Visitor> visitors;

	/**最近访客容器*/
	private RelativeLayout visitorContainer;
	
	private ListView tagListView;
	
	/**还没有访客*/
	TextView emptyVisitorText;
	
	/**更多菜单控件*/
	PopupMenu moreMenu;

	/**是否是私密相册*/
	Boolean isPrivate = false;

	/**登录用户id*/
	private String loginUserId;

	/**标签数据集合*/
	List<Tb_Tag> tags = new ArrayList<Tb_Tag>();

	/**
	 * Handler built with this activity at field initialization, so it exists before onCreate runs.
	 */
	Handler handler= new AlbumsDetailHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_albums_detail);
		// The intent must carry a Tb_Albums under "albums"; nearly every later step dereferences
		// it.
		albums = (Tb_Albums) getIntent().getSerializableExtra("albums");
		loginUserId = AccountDataService.getInstance().getLoginUserid();
		// isopen 0 means public and any other value private; updateOpenState's menu titles and
		// setAlbumsOpen (true maps to 0) use the same encoding.
		if(albums.getIsopen() != 0){
			isPrivate = true;
		}else{
			isPrivate = false;
		}
		QQ360Log.e("AlbumsDetailActivity.java", " 当前相册状态***************: " + albums.getIsopen());
		// Runs before injection and initViews because it touches only the base class's backText,
		// titleText and rightButton plus albums, which is already set.
		initBackButton();
		// Must follow setContentView so commentEditText and btn_send are found, and must precede
		// any use of them.
		ButterKnife.inject(this);
		commentListView = (ListView) findViewById(R.id.lv_comment);
		tagListView = (ListView) findViewById(R.id.lv_tag);
		// Created before initViews, which wraps it in the VisitorAdapter and tests it for
		// emptiness.
		visitors = new ArrayList<Tb_Children_Visitor>();
		initViews();
		comments = new ArrayList<Tb_Albums_Comment>();
		commentAdapter = new AlbumsCommentAdapter(this,comments);
		commentListView.setAdapter(commentAdapter);
		// Loads comment page 1; the Long id becomes a string, e.g. 42 gives "42".
		loadComments(albums.getId() + "", 1);
		// A user without a child passes null as vchildId, which loadLastVisitors turns into the
		// string "null" by concatenation.
		Tb_Children userChild = AccountDataService.getInstance().getUserChildren();
		loadLastVisitors(albums.getId(), albums.getChildid(), AccountDataService.getInstance().getLoginUserEntity().getUid(),
				null == userChild ? null : userChild.getId(), 1);
	}

	private void initBackButton() {
		backText.setVisibility(View.VISIBLE);
		backText.setText("亲亲记");
		titleText.setVisibility(View.INVISIBLE);
		backText.setOnClickListener(new AlbumsDetailBackClickListener(this));

		/**
		 * 如果登录用户的孩子编号 和 相册的孩子编号 相同,说明显示的是登录用户的相册，显示“更多”按钮
		 * 否则，显示的是朋友孩子的相册，隐藏“更多”按钮。
		 * 
		 * */
		if(AccountDataService.getInstance().getUserChildren() != null && albums.getChildid().longValue() == AccountDataService.getInstance().getUserChildren().getId().longValue()){
			rightButton.setVisibility(View.VISIBLE);
		}else{
			rightButton.setVisibility(View.GONE);
		}
		// Icon and listener are set whether or not the button is visible.
		rightButton.setImageResource(R.drawable.actionbar_more);
		rightButton.setOnClickListener(new AlbumMoreMenuClickListener(this));
	}

	final void goToChildAlbums() {
		openChildAlbums(albums.getChildid() + "", albums.getChildname());
	}

	/**
	 * 设置相册私密完成回调
	 * 
	 * @param isOpen
	 */
	void updateOpenState(int isOpen) {
		// Runs once a privacy change succeeds: it records the new state on albums, relabels the
		// menu item, and tells other components by broadcast. moreMenu must already hold a menu
		// containing menu_ishide.
		AlertPromptManager.getInstance().showAutoDismiss("设置成功。");
		albums.setIsopen(isOpen);
		MenuItem isPrivateItem = moreMenu.getMenu().findItem(R.id.menu_ishide);
		// With 0 (public) the item offers switching to private; any other value offers switching
		// back to public.
		if (isOpen == 0) {
			isPrivateItem.setTitle("设为私密");
		} else {
			isPrivateItem.setTitle("设为公开");
		}
		QQ360Log.e("AlbumsDetailActivity.java", " 相册状态设置成功，广播 ....: ");
		// Both extras are strings, e.g. album 42 made private sends "42" and "1".
		Intent intent = new Intent("com.brirevan.changeisopen.albums.success");
		intent.putExtra("albumsid", albums.getId() + "");
		intent.putExtra("isopen", isOpen+"");
		app.sendBroadcast(intent);
	}

	/**
	 * 喜欢相册
	 * 
	 * @param album
	 * @param uid
	 */
	void likeAlbum(Tb_Albums album, String uid) {
		Long familycode = ((LoginUserEntity) AccountDataService.getInstance().getLoginUserEntity()).getFamilycode();
		// Ids are sent as strings; familycode comes from casting the login entity to
		// LoginUserEntity.
		AlbumsDataService.like(album.getId() + "", uid, familycode + "", 0, new AlbumsDetailLikeListener(this));
	}

	/**
	 * 加载最近访客数据
	 */
	private void loadLastVisitors(Long albumsId, Long childId, Long visitorId, Long vchildId, int index) {
		QQ360Log.e("最新访客数据", "加载最近访客  00000000000000000000000 ");
		// Every id is joined to an empty string, so a null id arrives as "null".
		AlbumsDataService.lastvisitorlist(albumsId + "", childId + "", visitorId + "", vchildId + "", index, new AlbumsListLoadListener(this));
	}

	/**
	 * 分享当前相册到班级圈
	 * 
	 * @param id
	 *            当前相册ID
	 */
	void shareToClassAlbums(final String id) {
		// The value sent as the school id is the login user's familycode.
		String schoolId = ((LoginUserEntity) AccountDataService.getInstance().getLoginUserEntity()).getFamilycode() + "";
		AlertPromptManager.getInstance().showLoadingWithMessage(this, "分享中...");
		AlbumsDataService.shareToClassAlbums(id, AccountDataService.getInstance().getChildCurrentClassId(), schoolId, new AlbumShareListener(this));
	}



	/**
	 * 加载评论列表
	 * 
	 * @param aid
	 *            相册ID
	 * @param pageIndex
	 *            当前页码
	 */
	void loadComments(final String aid, final int pageIndex) {
		// Page numbering starts at 1, as the call in onCreate shows.
		AlbumsDataService.getAlbumCommentlist(aid, pageIndex, new AlbumsCommentLoadListener(this));
	}


	/**
	 * 打开孩子相册列表
	 * 
	 * @param childid
	 *            孩子ID
	 * @param childName
	 *            孩子姓名
	 */
	private void openChildAlbums(String childid, String childName) {
		Intent intent = new Intent(this, AlbumsActivity.class);
		intent.putExtra("childid", childid);
		intent.putExtra("childname", childName);
		startActivity(intent);
		// The custom transition must be applied right after startActivity for it to affect this
		// launch.
		overridePendingTransition(R.anim.slide_main_in, R.anim.slide_left_out);
	}

	/**
	 * 显示标签列表对话框
	 */
	void showTagDialog(List<Tb_Tag> tags) {
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		// The dialog is shown before its window content is replaced, because AlertDialog installs
		// its own content when first shown and would overwrite an earlier setContentView.
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.dialog_foor_tag_list);
		ListView tagListView = (ListView) window.findViewById(R.id.lv_tag_list);
		tagListView.setAdapter(new TagAdapter(tags, this));
		// The listener gets the same tag list and the dialog, so a click maps its position into
		// tags and can close the dialog.
		tagListView.setOnItemClickListener(new AlbumTagItemClickListener(this, tags, dialog));
	}

	void setAlbumsOpen(boolean isOpen,Long childId) {
		AlertPromptManager.getInstance().showLoadingWithMessage(this, "正在提交数据...");
		// Inverts the flag into the isopen encoding: true (public) sends 0, false sends 1, and the
		// listener gets the same value.
		int param = isOpen ? 0 : 1;
		AlbumsApiManager.setalbumsopen(albums.getId() + "", param,childId, new AlbumPrivacySetListener(this, param));
	}

	/**
	 * 加载相册标签
	 */
	final void loadTags() {
		AlbumsDataService.getTagelist(new AlbumsTagResponseListener(this));
	}

	/**
	 * 删除相册
	 */
	final void deleteAlbum() {
		AlertPromptManager.getInstance().showLoadingWithMessage(this, "正在删除相册...");
		// Deletes with the login user id captured in onCreate.
		AlbumsApiManager.delete(albums.getId() + "", loginUserId, new AlbumDeleteListener(this));
	}

	/**
	 * 初始化相册详情内容views方法
	 */
	private void initViews() {
		headerView = LayoutInflater.from(this).inflate(R.layout.headerview_albums_detail, null, false);
		// Added as a non-selectable header, so the album details scroll together with the
		// comments.
		commentListView.addHeaderView(headerView, null, false);
		imageGrid = (NoScrollGridView) headerView.findViewById(R.id.gridview);
		nameText = (TextView) headerView.findViewById(R.id.tv_name);
		contentText = (TextView) headerView.findViewById(R.id.tv_summary);
		dateText = (TextView) headerView.findViewById(R.id.tv_date);
		heightText = (TextView) headerView.findViewById(R.id.tv_height);
		weightText = (TextView) headerView.findViewById(R.id.tv_weight);
		avatarImage = (RoundImageView) headerView.findViewById(R.id.iv_avatar);
		likeText = (TextView) headerView.findViewById(R.id.btn_like);
		commentCountText = (TextView) headerView.findViewById(R.id.btn_comment);
		// The comment bar comes from the activity layout, not the header.
		commentLayout = (LinearLayout) findViewById(R.id.ll_comment_bar);
		visitorLayout = (LinearLayout) headerView.findViewById(R.id.ll_visitor);
		visitorContainer = (RelativeLayout) headerView.findViewById(R.id.rl_visitor);
		visitorGrid = (GridView) headerView.findViewById(R.id.gv_visitors);
		emptyVisitorText = (TextView) headerView.findViewById(R.id.tv_nodata);
		visitorAdapter = new VisitorAdapter(getApplicationContext(), visitors);
		// visitors was just created empty in onCreate, so on first layout this branch always hides
		// the grid and shows the prompt; visitors loaded later stay hidden until the grid is made
		// visible again.
		if (visitors == null || visitors.size() < 1) {
			emptyVisitorText.setText("您是第一访客，给个赞吧~！");
			visitorGrid.setVisibility(View.GONE);
		}
		// Adapter and click listener are set even while the grid is hidden.
		visitorGrid.setAdapter(visitorAdapter);
		visitorGrid.setOnItemClickListener(this);
		bindData();
		imageUrls = new ArrayList<String>();
		// getFileList() must not be null; URLs keep file order, so a grid position is also an
		// index into imageUrls, which onItemClick relies on.
		for (Tb_Albums_File file : albums.getFileList()) {
			imageUrls.add(file.getFileUrl());
		}
		imageAdapter = new CommonImageAdapter(this, imageUrls);
		imageGrid.setAdapter(imageAdapter);
		// Both grids share this activity's onItemClick, which tells them apart by the parent
		// view's id.
		imageGrid.setOnItemClickListener(this);
		visitorContainer.setOnClickListener(new RecentVisitorClickListener(this));
		visitorLayout.setOnClickListener(new CommentBarCloseClickListener(this));
		likeText.setOnClickListener(new AlbumLikeClickListener(this));
		commentCountText.setOnClickListener(new AlbumCommentClickListener(this));
		avatarImage.setOnClickListener(new AlbumReloadClickListener(this));
	}

	/**
	 * 绑定数据
	 */
	private void bindData() {
		// Falls back to "无名" when either the album or its child name is null.
		nameText.setText(albums == null ? "无名" : albums.getChildname() == null ? "无名" : albums.getChildname());
		dateText.setText(albums == null ? "" : DateUtils.longTimeToString(albums.getCreatetime(), "yyyy-MM-dd HH:mm:ss"));
		// A height whose intValue is 0 leaves the text empty; 120, for example, shows "身高 :120cm".
		// Weight works the same way.
		heightText.setText(albums == null ? "" : albums.getHeight().intValue()==0 ? "" : "身高 :" + albums.getHeight() + "cm");
		weightText.setText(albums == null ? "" : albums.getWeight().intValue()==0 ? "" : "体重: " + albums.getWeight() + "kg");
		if (albums != null || albums.getChildid() != null) {
			ImageLoadUtils.getInstance().loadAvarar(albums.getChildid() + "", avatarImage);
		}
		contentText.setText(albums == null ? "" : albums.getContent() == null ? "" : albums.getContent());;
		// Text made only of whitespace also hides the summary view.
		if(contentText.getText().toString().trim().equals("")){
			contentText.setVisibility(View.GONE);
		}
		
		// A null count shows as 0, e.g. "喜欢(0)".
		likeText.setText(albums == null ? "喜欢(0)" : "喜欢(" + (albums.getLikecount() == null ? "0" : albums.getLikecount()) + ")");
		commentCountText.setText(albums == null ? "评论(0)" : "评论(" + (albums.getComcount() == null ? "0" : albums.getComcount()) + ")");
	}
	
	@OnClick(R.id.btn_send)
	public void btn_sendBtnClicked() {
		String message = commentEditText.getText().toString();

		if (StringUtils.isEmpty(message)) {
			AlertPromptManager.getInstance().showAutoDismiss("请输入评论内容!");
		} else {
			/**
			 *重置键盘 
			 * */
			KeyboardUtils.dissJianPan(this, commentEditText);
			AlertPromptManager.getInstance().showLoadingWithMessage(this, "数据正在提交...");
			Long albumsid = albums.getId();
			Long familycode = ((LoginUserEntity) AccountDataService.getInstance().getLoginUserEntity()).getFamilycode();
			Long userid = AccountDataService.getInstance().getLoginUserEntity().getUid();
			String name = AccountDataService.getInstance().getLoginUserEntity().getUsername();
			// Sends the album id, the text, two null arguments, the user's id, name and type, the
			// album's school id and the familycode; CommentCompleteListener handles the reply.
			AlbumsApiManager.commentpost(albumsid, message,null,null,userid,name,
					AccountDataService.getInstance().getLoginUserEntity().getUserType(), albums.getSchoolid(), familycode, new CommentCompleteListener(this));
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only the visitor grid is matched by id; any other adapter view, here the image grid,
		// opens the image pager.
		if (parent.getId() == R.id.gv_visitors) {
			QQ360Log.e("AlbumsDetailActivity.java", " 您点击了来访者的头像8*************** ");
			// position indexes visitors directly; the child name is passed empty.
			openChildAlbums(visitors.get(position).getVchildid() + "", "");
		} else {
			Intent intent = new Intent(this, ImagePagerActivity.class);
			// The whole URL list plus the tapped position lets the pager open on that image.
			intent.putExtra("image_urls", imageUrls);
			intent.putExtra("image_index", position);
			startActivity(intent);
		}
	}
}
