/*
 * Shows one child's album timeline in a pull-to-refresh list whose header holds the child's name
 * and age, avatar and theme image. onCreate reads the arguments to decide whether this is the
 * logged-in user's own child (no "childid" argument) or another child, then registers with
 * EventBus. onActivityCreated inflates the header and footer, wires the views, loads the child and
 * registers five broadcast receivers, which onDestroyView unregisters. For the own child,
 * bindAlbums creates the data service and adapter and then requests page 1 and the statistics. For
 * another child, a lookup by id starts and its reply goes to ChildInfoParseListener. The theme
 * image is replaced through CropAvatarActivity using request codes 5001, 5002 and 5003.
 */
package com.brirevan.parent.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brirevan.parent.R;
import com.brirevan.common.ConstantURL;
import com.brirevan.common.activity.CropAvatarActivity;
import com.brirevan.common.utils.DateUtils;
import com.brirevan.common.utils.FileUtils;
import com.brirevan.common.utils.ImageLoadUtils;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.common.view.DrawableTextView;
import com.brirevan.common.view.RoundImageView;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.data.service.AlbumsDataService;
import com.brirevan.entity.LoginUserEntity;
import com.brirevan.entity.Tb_Albums;
import com.brirevan.entity.Tb_Children;
import com.brirevan.entity.Tb_Children_Total;
import com.brirevan.fragment.BaseFragment;
import com.brirevan.parent.activity.CreateChildActivity;
import com.brirevan.parent.adapter.AlbumsAdapter;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ChildAlbumsFragment extends BaseFragment {
	
	private View rootView;
	
	/**
	 * Receivers are kept in fields so onDestroyView can unregister the same instances that
	 * onActivityCreated registered; a null field is skipped there.
	 */
	private UploadStatusReceiver uploadReceiver;
	
	private AlbumsDeleteReceiver deleteReceiver;
	
	private AlbumsOpenStatusReceiver changeOpenReceiver;
	
	private ChildAlbumsReloadReceiver childUpdateReceiver;
	
	private ChildAlbumsDetailReceiver loginReceiver;
	
	private View footerView; 
	private View headerView; 
	
	PullToRefreshListView pullList; 
	private ListView listView; 
	AlbumsAdapter albumsAdapter; 
	private RoundImageView avatarView; 
	private ImageView themeImage;
	private TextView nameText;
	
	DrawableTextView photoButton;
	
	DrawableTextView videoButton;
	DrawableTextView cameraButton;
	
	RelativeLayout emptyLayout;
	
	Button addButton;
	
	/**
	 * Path handed to the crop screen for request 5001; onActivityResult reads it as it is, so it
	 * must be set before that result arrives.
	 */
	String picturePath;
	
	Tb_Children_Total childrenTotal = new Tb_Children_Total();
	
	/**
	 * True when the arguments carry no non-empty "childid"; it chooses between the own-child path
	 * and the remote lookup.
	 */
	boolean isSelf ;
	
	List<Tb_Albums> albumList; 
	
	/**
	 * Only the own-child branches of readArguments assign this; loadAlbums and bindChildInfo
	 * dereference it, so it must be set before they run.
	 */
	Tb_Children currentChild = null;
	
	/**
	 * Stays "-1" when the user has no child; it is also sent to the crop screen as "userid".
	 */
	String childId = "-1";
	
	/**
	 * Created anew by bindAlbums for each bound child; loadAlbums and loadStatistics need it to be
	 * non-null.
	 */
	AlbumsDataService albumsDataService;
	
	int pageIndex = 1;
	
	/**
	 * Passed to every album request; its initial -1 is what page-1 requests send unless other code
	 * changes it.
	 */
	int lastId  = -1;
	
	Handler refreshHandler =  new ChildAlbumsHandler(this);
	
	/**
	 * For the own child, reads the child list from the login entity and either opens the
	 * create-child screen or binds the albums. For another child, it starts an asynchronous
	 * request instead.
	 */
	private void loadChildren(){
		//是否是本人
		if(isSelf){
			LoginUserEntity entity = (LoginUserEntity)AccountDataService.getInstance().getLoginUserEntity();
			List<Tb_Children> cs = entity.getChildList();
			
			// A null list and an empty list both open CreateChildActivity, and nothing is bound in
			// that case.
			if(null==cs||cs.size()<1){
				startActivity(new Intent(getActivity(),CreateChildActivity.class));
			}else{
				// bindAlbums runs first, and then loadChildViews looks up the header views that
				// bindChildInfo writes to.
				bindAlbums(currentChild);
				loadChildViews(currentChild);
			}
			
		}else{
			//请求用户
			AccountDataService.getChildrenByChilid(childId,
					new ChildInfoParseListener(this));
		}
	}
	
    void loadAlbums(int page){
		
		// Only a request for page 1 resets pageIndex; other pages leave it as the caller set it.
		if(page==1) pageIndex = 1;
		Long id = currentChild.getId();
		String name = currentChild.getChildname();
		Long uid = AccountDataService.getInstance().getLoginUserEntity().getUid();
		Tb_Children userChild = AccountDataService.getInstance().getUserChildren();
		// Null-safe: with no own child, null is sent as that id.
		Long childId  = null==userChild ? null : userChild.getId();
		boolean isme = isSelf;
		// The child id goes out as a string (12 becomes "12"), with the name, page, isSelf, login
		// uid, own child id and lastId; the reply goes to ChildAlbumsParseListener.
		albumsDataService.getChildrenAlbums(id + "", name,page,isme,uid,childId,lastId, new ChildAlbumsParseListener(ChildAlbumsFragment.this));

	}

	private void readArguments(Bundle bundle){
		
		if(null!=bundle){
			
			String id = bundle.getString("childid");
			
			// A non-empty id marks another user's child; currentChild is then left untouched until
			// the remote lookup fills it.
			if(!StringUtils.isEmpty(id)){
				isSelf = false;
				childId = id;
				
				QQ360Log.e("ChildAlbumsFragment ....", id+" bundle  childid不为空 .."+AccountDataService.getInstance().getLoginUserEntity().getAccount());

			}else{
				isSelf = true;
				currentChild = AccountDataService.getInstance().getUserChildren();
				// Without an own child, childId keeps its previous value, which is "-1" at first.
				if(null!=currentChild)
				  childId = currentChild.getId() + "";
				
				QQ360Log.e("ChildAlbumsFragment ....", " bundle  childid为空 .."+AccountDataService.getInstance().getLoginUserEntity().getAccount());

			}
		}else{
			// With no arguments at all, the fragment behaves as the own-child album.
			isSelf = true;
			currentChild = AccountDataService.getInstance().getUserChildren();
			if(null!=currentChild)
			 childId = currentChild.getId() + "";
			
			QQ360Log.e("ChildAlbumsFragment ....", " bundle  为空 .."+AccountDataService.getInstance().getLoginUserEntity().getAccount());
		}
		
	}
	
	public static ChildAlbumsFragment newInstance(String childId) {

		ChildAlbumsFragment fragment = new ChildAlbumsFragment();

		Bundle bundle = new Bundle();

		// readArguments reads the same "childid" key back, so the two keys must match.
		bundle.putString("childid", childId);

		fragment.setArguments(bundle);

		return fragment;

	}
    
	//绑定相册
	void bindAlbums(Tb_Children child) {

		// A null child only shows a prompt; the list keeps whatever adapter it had.
		if (null == child)
			AlertPromptManager.getInstance().showAutoDismiss("获取孩子资料出错，请联系我们获得解决");
		else {
		
			//重新加载主题图片
			loadThemeImage2();
			
			// Each bind builds a fresh data service and adapter for the given child, so switching
			// children starts from an empty album list.
			albumsDataService = new AlbumsDataService(child);
			
			albumsAdapter = new AlbumsAdapter(getActivity(),
					albumsDataService.getAlbumsArrays(),child.getBirthday(),isSelf);
			// setAdapter runs after initViews has added the header, because loadChildren runs
			// after initViews in onActivityCreated.
			listView.setAdapter(albumsAdapter);
			
			//请求相册
			loadAlbums(1);
			
			loadStatistics(child.getId());
		}
	}
	
	private void loadStatistics(Long childId){
		
		// The id is sent as a string; the totals arrive in ChildAlbumsTotalParseListener.
		albumsDataService.getStatistics(childId + "", new ChildAlbumsTotalParseListener(this));
	}

	/**
	 * Needs headerView and rootView to be inflated already, so it may only run from
	 * onActivityCreated, after onCreateView.
	 */
	private void initViews() {
	
		photoButton = (DrawableTextView)headerView.findViewById(R.id.photo_btn);
		videoButton = (DrawableTextView)headerView.findViewById(R.id.text_process);
		
		themeImage = (ImageView)headerView.findViewById(R.id.image_bg);
		
		cameraButton = (DrawableTextView)headerView.findViewById(R.id.camera_btn);
		emptyLayout = (RelativeLayout)headerView.findViewById(R.id.no_content);
		// The empty-content panel starts hidden.
		emptyLayout.setVisibility(View.GONE);
		
		addButton = (Button) rootView.findViewById(R.id.btn_add);
		addButton.setOnClickListener(new ChildAlbumsSortClickListener(this));
		
		pullList = (PullToRefreshListView) rootView
				.findViewById(R.id.pull_refresh_list);

		// BOTH enables pull-down and pull-up gestures; both report to ChildAlbumsRefreshListener.
		pullList.setMode(PullToRefreshBase.Mode.BOTH);
		pullList.setOnRefreshListener(new ChildAlbumsRefreshListener(this));

		listView = pullList.getRefreshableView();

		// The header is not selectable, but it takes list position 0, so item-click positions
		// include it.
		listView.addHeaderView(headerView, null, false);
		
		themeImage.setOnClickListener(new ChildAlbumsPickImageClickListener(
				this));
		
		emptyLayout.setOnClickListener(new ChildAlbumsPostClickListener(this));
		
		//相册点击事件
		listView.setOnItemClickListener(new ChildAlbumsItemClickListener(this));
		
		photoButton.setOnClickListener(new RecentlyVisitorClickListener(this));
	}
	
	//加载孩子的头像
	final void loadChildViews(Tb_Children child) {
		
		// These views are found here rather than in initViews, so bindChildInfo only works after
		// this call; the binding reads currentChild.
		nameText = (TextView) headerView.findViewById(R.id.name_age);
		avatarView = (RoundImageView) headerView.findViewById(R.id.text_time);
		
		//绑定孩子详情
		bindChildInfo();
	}

	//绑定孩子详情
	final void bindChildInfo() {
		
		// With a birthday (in milliseconds), DateUtils builds an age text from the birthday and
		// the current time; without one, only the name is shown.
		if(null!=currentChild.getBirthday()){
			long today = System.currentTimeMillis();
			long birthday = currentChild.getBirthday();
			String ageyear = DateUtils.getOldYear(birthday, today);
			nameText.setText("我叫" + currentChild.getChildname()+"  我"+ageyear+"啦");
		}else{
		   nameText.setText("我叫" + currentChild.getChildname());
		}
		
		// The avatar is loaded by the child id as a string.
		ImageLoadUtils.getInstance().loadAvarar(currentChild.getId() + "",avatarView);
	}

	//加载主题图片
	final void loadThemeImage2() {
		String themepic = "";
		// The own child's theme comes from AccountDataService; another child's theme comes from
		// currentChild.
		if(isSelf){
			Tb_Children child = AccountDataService.getInstance()
					.getUserChildren();
			themepic = child.getThemepic();
		}else{
			themepic = currentChild.getThemepic();
		}
        
		// The URL is ALBUMS_load_PATH, a slash, then the picture name; for example "a.jpg" gives
		// ALBUMS_load_PATH + "/a.jpg".
		ImageLoadUtils.getInstance().loadThemeImage(ConstantURL.ALBUMS_load_PATH+"/"+themepic, themeImage);
	}
    
	/**
	 * Decodes the file at imagePath and returns null when the file is missing or cannot be
	 * decoded.
	 */
	public static Bitmap getLoacalBitmap(String imagePath) {
		Bitmap bitmap = null;
		FileInputStream fileInputStream = null;
		try {
			fileInputStream = new FileInputStream(imagePath);
			bitmap = BitmapFactory.decodeStream(fileInputStream);
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			// The stream is closed in finally on every path; a failed close is only printed.
			if (fileInputStream != null) {
				try {
					fileInputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return bitmap;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// The footer gets its click listener here; the header is inflated without a parent, so
		// initViews can add it to the list.
		footerView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_view, null);
		footerView.setOnClickListener(new FooterClickListener(this));
		
		headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_albums_header, null, false);
		
		initViews();

		// Loading runs after initViews, because binding needs listView and the header views.
		loadChildren();
		
		// Each receiver listens for its own action and is registered on the activity; they stay
		// active until onDestroyView.
		uploadReceiver = new UploadStatusReceiver(this);
		
		IntentFilter ui = new IntentFilter("com.brirevan.upload.upload.statuschange");
		getActivity().registerReceiver(uploadReceiver, ui);
		
		deleteReceiver = new AlbumsDeleteReceiver(this);
		
		IntentFilter ii = new IntentFilter("com.brirevan.del.albums.success");
		
		getActivity().registerReceiver(deleteReceiver, ii);
		
		changeOpenReceiver = new AlbumsOpenStatusReceiver(this);
		IntentFilter oi = new IntentFilter("com.brirevan.changeisopen.albums.success");
		getActivity().registerReceiver(changeOpenReceiver, oi);
		
		
		childUpdateReceiver = new ChildAlbumsReloadReceiver(this);
		
		IntentFilter uci = new IntentFilter("com.brirevan.update.children.info");
		getActivity().registerReceiver(childUpdateReceiver, uci);
		
		loginReceiver = new ChildAlbumsDetailReceiver(this);
		
		IntentFilter iui = new IntentFilter("com.brirevan.login.success.main");
		
		getActivity().registerReceiver(loginReceiver, iui);
		
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled result ends handling for every request code.
		if (resultCode == Activity.RESULT_CANCELED) {
			return;
		}

		Intent intent = null;
		Uri uri = null;
		String path = null;
		switch (requestCode) {
		// Gallery result: the Uri is turned into a file path and sent to the crop screen, which
		// reports back as 5003.
		case 5002:
			if (data != null && data.getData() != null) {
				uri = data.getData();
				path = FileUtils.getPath(getActivity(), uri);

				intent = new Intent(getActivity(),
						CropAvatarActivity.class);
				
				intent.putExtra("path", path);
				intent.putExtra("userid", childId);
				// The crop screen gets the theme image's current pixel size, so the crop matches
				// the header image.
				intent.putExtra("height", themeImage.getHeight());
				intent.putExtra("width", themeImage.getWidth());
				startActivityForResult(intent, 5003);
			}
			break;
		// Same crop step as 5002, but it uses picturePath instead of a returned Uri.
		case 5001:
			intent = new Intent(getActivity(),
					CropAvatarActivity.class);
			intent.putExtra("path", picturePath);
			intent.putExtra("userid", childId);
			intent.putExtra("height", themeImage.getHeight());
			intent.putExtra("width", themeImage.getWidth());
			startActivityForResult(intent, 5003);
			break;
		// Shows the cropped file; if decoding gives null, the old image stays.
		case 5003:
			String str = data.getStringExtra("path");
			Bitmap bitmap = getLoacalBitmap(str);
			if (bitmap != null)
				themeImage.setImageBitmap(bitmap);
			break;
		
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Arguments are read before EventBus registration and before onActivityCreated, so isSelf
		// and currentChild are ready for loadChildren.
		readArguments(this.getArguments());
		
		EventBus.getDefault().register(this);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The view is inflated without attaching it to the container; the fragment manager
		// attaches it.
		rootView = inflater.inflate(R.layout.layout_child_albums, container,
				false);

		return rootView;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		
		// Unregistering uses getActivity(), so the fragment must still be attached at this point.
		if(uploadReceiver!=null){
		  getActivity().unregisterReceiver(uploadReceiver);
		}
		if(deleteReceiver!=null){
			getActivity().unregisterReceiver(deleteReceiver);
		}
		
		if(changeOpenReceiver!=null){
			getActivity().unregisterReceiver(changeOpenReceiver);
		}
		
		if(childUpdateReceiver!=null){
			getActivity().unregisterReceiver(childUpdateReceiver);
		}
		
		if(loginReceiver!=null){
			getActivity().unregisterReceiver(loginReceiver);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the EventBus registration in onCreate, so a destroyed fragment gets no more
		// "refresh" events.
		EventBus.getDefault().unregister(this);
	}
	
	/** 切换孩子后重新加载当前孩子的相册 */
	@Subscriber(tag = "refresh")
	void refreshChild(String event){
		// Re-reading the same arguments lets an own-child fragment pick up the child that is now
		// current, and the reload then runs with it.
		readArguments(getArguments());
		loadChildren();
	}

	/**
	 * 显示选择照片列表
	 */
	public void showImagePickDialog() {
		// Two choices, at indices 0 and 1, are passed to ImagePickListener.
		String[] strings = new String[] { "拍照", "从手机中选择" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
		builder.setItems(strings, new ImagePickListener(this));
		builder.show();
	}
}
