/*
 * Full-screen page that loads the slideshow URL from the intent extra into a WebView and closes on
 * the back key.
 */
package com.brirevan.common.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brirevan.common.library.R;

/**
 * 全屏播放相册幻灯片的网页，地址由"url"传入。
 */
public class PhotoPlayWebViewActivity extends Activity {

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 全屏，无标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// setContentView comes after the window feature and flags, since requesting a window
		// feature after the content is set throws.
		setContentView(R.layout.activity_play_photo_webview);

		String url = getIntent().getStringExtra("url");
		webView = (WebView) findViewById(R.id.webview);
		WebSettings webSettings = webView.getSettings();
		// The slideshow page runs on JavaScript.
		webSettings.setJavaScriptEnabled(true);
		// With a wide viewport and overview mode, the page is laid out at its own width and zoomed
		// out to fit the screen.
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		// Links stay inside this WebView.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(url);
	}

	/**
	 * 返回键关闭页面，先载入空白页停止播放。
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			webView.loadUrl("about:blank");
			finish();
			// true marks the back key as handled, so the default back handling does not also run;
			// other keys go to the superclass.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
