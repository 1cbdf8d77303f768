/*
 * Shows a web page and, for article views, a bottom bar with like and comment controls. The
 * integer "types" extra selects the source: 0 and 20 load the "url" extra, and 20 also adds a
 * feedback button. Any other value reads a Tb_Notice from the "article" extra and loads its view
 * URL. Types 0, 1, 3 and 20 hide the bottom bar; all other types build it, using the notice's like
 * and comment counts.
 */
package com.brirevan.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirevan.api.manager.AlbumsApiManager;
import com.brirevan.common.library.R;
import com.brirevan.common.utils.KeyboardUtils;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.data.service.AlbumsDataService;
import com.brirevan.entity.Tb_Notice;

/**
 * 启动webView
 */
public class WebViewActivity extends BaseActivity {

    /** 类型 **/
    int types;

    private String url;

    private WebView webView;

    /** 教师评论 **/
    EditText commentEdit;

    /* 底边栏 */
    private RelativeLayout bottomLayout;

    /* 输入框 */
    LinearLayout commentLayout;

    /* 点击输入框*/
    private EditText inputEdit;

    private Button sendButton;

    /**
     * For types other than 0 and 20 this is replaced by the "article" extra; for those two it
     * stays an empty Tb_Notice.
     */
    Tb_Notice notice = new Tb_Notice();

    /**
     * Set only when the comment bar is built.
     */
    Long uid;

    /**
     * A value of 1 from the "isTeacher" extra puts a "删除" button in the rightText slot.
     */
    int isTeacher;

    TextView reviewTips;

    TextView praiseTips;

    /** 查看意见反馈 **/
    private void initFeedbackButton() {
        rightText.setText("意见反馈");
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(new WebViewFeedbackClickListener(WebViewActivity.this));
    }

    /* 提交评论 */
    final void submitReview(String sid, String content) {
        // The text sent is read from commentEdit, while sid and content are passed to sendReview
        // unchanged; an empty box only shows a prompt.
        String review = commentEdit.getText().toString();
        if (StringUtils.isEmpty(review)) {
            AlertPromptManager.getInstance().showAutoDismiss("请输入评论内容!");
        } else {
            // The keyboard is hidden and a loading prompt is shown before the request;
            // WebViewCommentParserListener receives the reply.
            KeyboardUtils.dissJianPan(WebViewActivity.this, commentEdit);
            AlertPromptManager.getInstance().showLoadingWithMessage(WebViewActivity.this,"数据正在提交...");
            AlbumsApiManager.sendReview(sid, content, review, "",
                    new WebViewCommentParserListener(WebViewActivity.this));
        }
    }

    /** 删除 **/
    private void initDeleteButton() {
        rightText.setText("删除");
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(new WebViewNoopClickListener(WebViewActivity.this));
    }

    /* 发送喜欢 */
    final void sendLike(String sid, String content) {
        AlbumsDataService.filelike(sid, content, new WebViewLikeParserListener(WebViewActivity.this));
    }

    /**
     * 初始化底边栏
     */
    private void initCommentBar() {
        bottomLayout.setVisibility(View.VISIBLE);
        // Requires a logged-in user entity, since getUid() is called on it directly.
        uid = AccountDataService.getInstance().getLoginUserEntity().getUid();

        commentEdit = (EditText) findViewById(R.id.et_comment);

        commentLayout = (LinearLayout) findViewById(R.id.ll_comment);

        sendButton = (Button) findViewById(R.id.btn_send);

        inputEdit = (EditText) findViewById(R.id.input_et);

        reviewTips = (TextView) findViewById(R.id.review_tips);

        praiseTips = (TextView) findViewById(R.id.praise_tips);

        // A count of 0 leaves the layout's own label text instead of showing "喜欢(0)".
        if(notice.getLikecount() != 0) {
            praiseTips.setText("喜欢(" + notice.getLikecount() + ")");
        }

        if(notice.getComcount() != 0) {
            reviewTips.setText("评论(" + notice.getComcount() + ")");
        }

        praiseTips.setOnClickListener(new WebViewActionClickListener(WebViewActivity.this));
        inputEdit.setOnClickListener(new WebViewCommentInputClickListener(WebViewActivity.this));
        reviewTips.setOnClickListener(new WebViewCommentsListClickListener(WebViewActivity.this));
        sendButton.setOnClickListener(new WebViewLikeClickListener(WebViewActivity.this));
    }

    final void closeWebView() {
        // Loading about:blank before finishing replaces the current page, so it stops running
        // before the activity closes.
        webView.loadUrl("about:blank");
        WebViewActivity.this.finish();
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);

        // 取得webview访问类型
        Intent intent = getIntent();
        types = intent.getIntExtra("types", 0);
        isTeacher = intent.getIntExtra("isTeacher", 0);
        // Types 0 and 20 take the address from "url". Every other type needs an "article" extra,
        // because getViewUrl() is called on it with no null check.
        if(types == 0) {
            url = intent.getStringExtra("url");
        }else if(types == 20) {
            url = intent.getStringExtra("url");
            initFeedbackButton();
        } else {
            notice = (Tb_Notice) intent.getSerializableExtra("article");
            url = notice.getViewUrl();
        }

        // This runs after the type branch, so for type 20 with isTeacher 1 the "删除" text and
        // listener replace the feedback ones, since both use rightText.
        if(isTeacher == 1) {
            initDeleteButton();
        }

        bottomLayout = (RelativeLayout) findViewById(R.id.bottom_layouts);

		String title = intent.getStringExtra("title");
        backText.setVisibility(View.VISIBLE);
		backText.setText(title);
		backText.setOnClickListener(new WebViewReloadClickListener(WebViewActivity.this));

        // Types 1 and 3 load an article but still hide the bar; a type such as 2 builds it through
        // initCommentBar.
        if(types == 1 || types == 0 || types == 3 || types == 20) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            initCommentBar();
        }
		webView = (WebView) findViewById(R.id.web_agreement);
		WebSettings webSettings = webView.getSettings();
		// JavaScript is on, and the page's own viewport width is honoured instead of the screen
		// width.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		webView.loadUrl(url);
		webView.setWebViewClient(new WebViewClient());
	}

    /**
     * 监听后退事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always goes through closeWebView, and the method then returns consume,
        // which stays false; other keys get the default handling.
        boolean consume = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                closeWebView();
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return consume;
    }
}
