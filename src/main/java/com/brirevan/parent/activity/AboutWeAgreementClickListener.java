package com.brirevan.parent.activity;

import android.content.Intent;
import android.view.View;

import com.brirevan.common.activity.WebViewActivity;

class AboutWeAgreementClickListener implements View.OnClickListener {
    final AboutWeActivity activity;

    AboutWeAgreementClickListener(AboutWeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Opens the license agreement page in WebViewActivity, which reads the "title" and "url"
        // extras; the same page as the link on the register screen.
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("title", "软件许可及服务协议");
        intent.putExtra("url", "http://www.parentapp.example/static/agreement.html");
        activity.startActivity(intent);
    }
}
