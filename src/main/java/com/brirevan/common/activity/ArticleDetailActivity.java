/*
 * Displays a page in a WebView and, for some article types, a bottom bar for liking and commenting
 * with an attached photo. The "types" extra chooses the mode. Type 0 loads a plain "url" extra,
 * and any other type loads the view url of a Tb_Notice passed as "article". Types 0, 1 and 3 hide
 * the bottom bar, and the rest call initViews. A comment goes through sendComment: with a photo
 * chosen it uploads the first one through ArticleImageUploadListener, otherwise it calls
 * submitReview directly. Photos come from a picker result (request 1001, processed on a new
 * thread) or from the camera (request 1004). Listener classes get this activity and use its
 * package-visible fields and methods.
 */
package com.brirevan.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brirevan.adapter.ImageGridViewAdapter;
import com.brirevan.api.manager.AlbumsApiManager;
import com.brirevan.api.manager.PhotoFileApiManager;
import com.brirevan.common.Constant;
import com.brirevan.common.library.R;
import com.brirevan.common.utils.CompressImgerUtils;
import com.brirevan.common.utils.DateUtils;
import com.brirevan.common.utils.ImageTools;
import com.brirevan.common.utils.KeyboardUtils;
import com.brirevan.common.utils.LocationUtils;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.common.view.NoScrollGridView;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.data.service.AlbumsDataService;
import com.brirevan.data.service.ClassCircleDataService;
import com.brirevan.entity.PhotoInfo;
import com.brirevan.entity.PhotoSerializable;
import com.brirevan.entity.Tb_Notice;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleDetailActivity extends BaseActivity{
	TextView praiseTips, reviewTips;
	LinearLayout commentLayout;
	private String url;
	private Button sendButton;
	EditText commentEdit;
	private RelativeLayout bottomLayout;
	private EditText inputEdit;
	/**
	 * sendComment stores the text here before clearing the edit box, so submitReview, which may
	 * run later, still sends the typed words.
	 */
	private String commentText = "";
	Long userUid;
	/**
	 * Stays null in type 0, so any code that reads it must first rule that case out.
	 */
	Tb_Notice article = null;
	private WebView webView;
	int type, teacherFlag;
	private NoScrollGridView imageGridView;
	ImageGridViewAdapter imageAdapter;
	List<PhotoInfo> photos;
	/**
	 * Kept between openCamera and the 1004 result, so both the camera file path and the compressed
	 * copy's path can be rebuilt from the same name.
	 */
	private String cameraFileName;
	/**
	 * Turned into a JSON list of {"url": ...} objects by submitReview.
	 */
	List<String> imagePaths;

	/**
	 * onCreate calls this only for a teacher who is viewing an article they posted themselves.
	 */
	private void showDeleteButton() {
		rightButton.setImageResource(R.drawable.delete_btn_selector);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(new ArticleDeleteClickListener(this));
	}

	final void uploadImage(String url) {
		PhotoFileApiManager.imageuploadWithImagePath(
				url, new ArticleImageUploadListener(this));
	}

	final void sendComment(String userid, String articleId) {
		// The text is captured before the box is cleared below. An empty entry only shows a prompt
		// and sends nothing.
		commentText = commentEdit.getText().toString();
		if (StringUtils.isEmpty(commentText)) {
			AlertPromptManager.getInstance().showAutoDismiss("请输入评论内容!");
			return;
		} else {
			commentEdit.setText("");
			KeyboardUtils.dissJianPan(ArticleDetailActivity.this,
					commentEdit);
			AlertPromptManager.getInstance().showLoadingWithMessage(
					ArticleDetailActivity.this, "数据正在提交...");
			// Only the first photo is uploaded. photos is created in onCreate, so this must not
			// run before onCreate has finished.
			if (photos.size() > 0) {
				uploadImage(photos.get(0).getPath_absolute());
			} else {
				submitReview();
			}
		}
	}

	final void deleteArticle() {
		AlertPromptManager.getInstance().showLoadingWithMessage(
				ArticleDetailActivity.this, "删除中...");
		// article is non-null here, because the delete button is shown only when an article was
		// passed.
		ClassCircleDataService.deleteArticle("" + article.getId(),
				AccountDataService.getInstance().getLoginUserid(),
				new ArticleDeleteParserListener(this));
	}

	final void likeFile(String articleId, String userId) {
		AlbumsDataService.filelike(articleId, userId,
				new ArticleLikeParserListener(this));
	}

	/**
	 * Needs bottomLayout, which onCreate looks up before calling this, and a non-null article,
	 * which holds because this runs only for types other than 0.
	 */
	private void initViews() {
		bottomLayout.setVisibility(View.VISIBLE);
		userUid = AccountDataService.getInstance().getLoginUserEntity().getUid();
		commentEdit = (EditText) findViewById(R.id.et_comment);
		commentLayout = (LinearLayout) findViewById(R.id.ll_comment);
		sendButton = (Button) findViewById(R.id.btn_send);
		inputEdit = (EditText) findViewById(R.id.input_et);
		reviewTips = (TextView) findViewById(R.id.review_tips);
		praiseTips = (TextView) findViewById(R.id.praise_tips);

		// A count of zero leaves the layout's own label. A like count of 3 shows "喜欢(3)".
		if (article.getLikecount() != 0) {
			praiseTips.setText("喜欢(" + article.getLikecount() + ")");
		}
		if (article.getComcount() != 0) {
			reviewTips.setText("评论(" + article.getComcount() + ")");
		}
		praiseTips.setOnClickListener(new ArticleActionClickListener(this));
		inputEdit.setOnClickListener(new ArticleCommentInputClickListener(this));
		reviewTips
				.setOnClickListener(new ArticleCommentsListClickListener(this));
		sendButton.setOnClickListener(new ArticleLikeClickListener(this));
	}

	/**
	 * 提交评论到服务器
	 */
	final void submitReview() {
		String imagePath = "";
		// For paths ["a.jpg","b.jpg"] this sends [{"url":"a.jpg"},{"url":"b.jpg"}]. With no paths,
		// imagePath stays an empty string.
		if (imagePaths.size() > 0) {
			List<Map<String, String>> images = new ArrayList<Map<String, String>>();
			for (String url : imagePaths) {
				Map<String, String> image = new HashMap<String, String>();
				image.put("url", url);
				images.add(image);
			}
			imagePath = new Gson().toJson(images);
		}
		QQ360Log.e("上传的图片 信息：",imagePath);
		AlbumsApiManager.sendReview("" + userUid, "" + article.getId(),
				commentText, imagePath, new ArticleReviewParserListener(this));
	}

	final void openCamera() {
		// The camera writes its full-size image to System_camera_path under this name, and request
		// code 1004 routes the result back to onActivityResult.
		cameraFileName = DateUtils.getDate() + ".jpg";
		File file = new File(Constant.System_camera_path + cameraFileName);
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		startActivityForResult(intent, 1004);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1001:
			if (resultCode == Activity.RESULT_OK) {
				Bundle bundle = data.getExtras();
				PhotoSerializable sel = (PhotoSerializable) bundle
						.getSerializable("photoSerializable");
				List<PhotoInfo> photoInfos = sel.getList();
				// An empty selection leaves the current photos in place. Otherwise the old photos
				// are dropped and ArticleImageProcessTask handles the new ones off the UI thread,
				// with the loading prompt showing meanwhile.
				if (photoInfos.size() > 0) {
					photos.clear();
					AlertPromptManager.getInstance().showLoadingWithMessage(
							ArticleDetailActivity.this,
							"相片处理中...");
					new Thread(new ArticleImageProcessTask(this,
							photoInfos)).start();
				}
			}
			break;
		case 1004:
			if (resultCode == Activity.RESULT_OK) {
				AlertPromptManager.getInstance().showLoadingWithMessage(
						ArticleDetailActivity.this, "相片处理中...");
				PhotoInfo info = new PhotoInfo();
				String targetPath, filePath;
				// The camera file is compressed into a copy under Image_Path with the same name,
				// and that copy's path is what gets stored and later uploaded.
				filePath = Constant.System_camera_path + cameraFileName;
				targetPath = Constant.Image_Path + cameraFileName;

				CompressImgerUtils.compressImageBySizeAndSaveToFile(filePath,
						targetPath);
				info.setChoose(true);
				info.setPath_absolute(targetPath);
				info.setImage_id(-1);
				info.setPath_file("file://" + targetPath);

				ImageTools.loc2Exif(
						targetPath,
						LocationUtils.shareInstance().getCurrentLoc());
				AlertPromptManager.getInstance().hide();
				// photos is the list the grid adapter was built with, so adding here and then
				// notifying the adapter shows the new photo.
				photos.add(info);
				imageAdapter.notifyDataSetChanged();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_article_detial);
		Intent intent = getIntent();
		// A missing "types" extra counts as 0, the plain url mode.
		type = intent.getIntExtra("types", 0);
		teacherFlag = intent.getIntExtra("isTeacher", 0);
		if (type == 0) {
			url = intent.getStringExtra("url");
		} else {
			article = (Tb_Notice) intent.getSerializableExtra("article");
			url = article.getViewUrl();
		}
		/** 判断是否是老师并且是自己所发的 */
		if (teacherFlag == 1 && article != null
				&& article.getUserid().longValue() == AccountDataService.getInstance()
						.getLoginUserEntity().getUid().longValue()) {
			// The delete button needs all three: the isTeacher flag set to 1, an article passed
			// in, and its userid equal to the logged-in uid. longValue() compares the numbers
			// rather than the Long objects.
			showDeleteButton();
		}

		Log.e("", "-------url-------" + url);

		imageGridView = (NoScrollGridView) findViewById(R.id.noScrollgridview);
		// This must be looked up here, before the type check, because initViews uses it.
		bottomLayout = (RelativeLayout) findViewById(R.id.bottom_layouts);

		String title = intent.getStringExtra("title");
		backText.setVisibility(View.VISIBLE);
		backText.setText(title);

		titleText.setVisibility(View.INVISIBLE);
		/**
		 * 文章界面无点赞评论
		 */
		if (type == 1 || type == 0 || type == 3) {
			// For example, type 2 gets the like and comment bar, while types 0, 1 and 3 get only
			// the page.
			bottomLayout.setVisibility(View.GONE);
		} else {
			initViews();
		}

		webView = (WebView) findViewById(R.id.articleWebview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLayoutAlgorithm(LayoutAlgorithm.NORMAL);
		webView.loadUrl(url);
		// A default WebViewClient keeps links that are followed inside this WebView instead of
		// handing them to a browser.
		webView.setWebViewClient(new WebViewClient());
		/** 评论教师发布的通知图片 */
		imagePaths = new ArrayList<String>();
		photos = new ArrayList<PhotoInfo>();
		// The adapter is built on the same photos list that onActivityResult adds to.
		imageAdapter = new ImageGridViewAdapter(this, photos, 5);
		imageGridView.setAdapter(imageAdapter);
		imageGridView
				.setOnItemClickListener(new ArticleImageItemClickListener(this));
	}
}
