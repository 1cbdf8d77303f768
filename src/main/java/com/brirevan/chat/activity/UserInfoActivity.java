/*
 * Profile screen for another user, opened with the user ID, display name, login uid, login name
 * and an optional phone. It shows the name and an avatar loaded by the user ID passed through
 * StringUtils.filterAtChar. The chat button works through OpenChatListener, and the call and SMS
 * buttons are handled here using the phone number.
 */
package com.brirevan.chat.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.qq360.im.R;
import com.brirevan.chat.utils.StringUtils;
import com.brirevan.common.activity.BaseActivity;
import com.brirevan.common.utils.ImageLoadUtils;
import com.brirevan.common.view.RoundImageView;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Package-visible so OpenChatListener can pass them on to the chat window.
     */
    String user;
    String username;
    String loginUid;
    String loginUserName;
    private Button sendMsgButton;
    private Button callButton;
    private Button smsButton;
    private TextView userNameText;
    private RoundImageView avatarView;
    private String phone;

    private void initBackText(){
        backText.setVisibility(View.VISIBLE);
        backText.setText("个人信息");
        backText.setOnClickListener(new UserInfoBackListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        initBackText();
        user = getIntent().getStringExtra("user");
        username = getIntent().getStringExtra("username");
        loginUid = getIntent().getStringExtra("loginuid");
        loginUserName = getIntent().getStringExtra("loginusername");
        // Callers that omit the phone extra, such as GroupDetalisActivity, leave this null; the
        // call and SMS URIs then contain the text "null".
        phone = getIntent().getStringExtra("phone");
        Log.e("","-------电话号码"+phone);
        avatarView = (RoundImageView) findViewById(R.id.avatarImageView);
        userNameText = (TextView) findViewById(R.id.userNameText);
        callButton = (Button) findViewById(R.id.call_phone);
        smsButton = (Button) findViewById(R.id.send_msg);
        sendMsgButton= (Button) findViewById(R.id.sendMsgBtn);
        userNameText.setText(username);
        ImageLoadUtils.getInstance().loadAvarar(StringUtils.filterAtChar(user), avatarView);
        callButton.setOnClickListener(this);
        smsButton.setOnClickListener(this);
        sendMsgButton.setOnClickListener(new OpenChatListener(this));



    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.call_phone){
            // 创建Intent对象
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            startActivity(intent);
        }else if(v.getId() == R.id.send_msg){

            //创建短信的URI
            Uri uri = Uri.parse("smsto:"+phone);
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            //添加短信内容
            intent.putExtra("sms_body", "");
            //跳转到编辑短信页面
            startActivity(intent);



        }
    }
}
