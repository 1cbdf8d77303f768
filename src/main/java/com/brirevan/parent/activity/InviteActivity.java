/*
 * Shows the child's avatar and name beside father and mother slots, and lets the logged-in parent
 * invite the other parent by phone number. onCreate reads the optional "family" partner and the
 * "userinfo" flag from the intent, then fills the two parent slots from the login user's type. It
 * also sets inviteRole to the opposite parent's role and hides the invite controls when a partner
 * already exists. invitedBtnClicked sends the phone number, inviteRole, child id and login uid
 * through AccountApiManager.invite, with an InviteParserListener that holds this activity to
 * handle the reply. exitToMain picks the way out from the "userinfo" flag.
 */
package com.brirevan.parent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirevan.api.manager.AccountApiManager;
import com.brirevan.common.Constant;
import com.brirevan.common.activity.BaseActivity;
import com.brirevan.common.utils.ActivityHelper;
import com.brirevan.common.utils.ImageLoadUtils;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.entity.LoginUserEntity;
import com.brirevan.parent.R;

public class InviteActivity extends BaseActivity {
    private ImageView childAvatar;/**< 孩子头像 */
    /**
     * Always holds the father's picture, whichever parent is logged in: a logged-in mother's own
     * avatar goes to otherAvatar and her partner's goes here.
     */
    private ImageView selfAvatar;/**< 父亲头像 */
    private ImageView otherAvatar;/**< 母亲头像 */
    private TextView childNameText;/**< 孩子姓名 */
    private TextView fatherNameText;/**< 父亲姓名 */
    private TextView motherNameText;/**< 母亲姓名 */
    private Button skipButton;
    private Button inviteButton;
    EditText phoneEditText;/**< 被邀请手机号 */
    /**
     * Set in onCreate to the opposite parent's role value; if the login user is neither father nor
     * mother, it keeps the int default of 0.
     */
    private int inviteRole;/**< 邀请角色 */
    private String[] mRoles = { "爸爸", "妈妈" };/**< 角色数组 */
    private LoginUserEntity loginUser;/**< 登录用户 */
    /**
     * Partner already in the family, read from the "family" extra; when non-null it fills the
     * partner slot and the phone field and both buttons are hidden.
     */
    private LoginUserEntity familyUser;/**< 家庭用户 */
    /**
     * Read from the "userinfo" extra, defaulting to false; exitToMain uses it to choose between
     * closing this screen and restarting at MainActivity.
     */
    private boolean fromUserInfo;/**< 信息 */

    Handler handler = new InviteShareHandler(this);

    private void setupTitleBar(){
        backText.setVisibility(View.VISIBLE);
        // The title is the current child's name followed by the fixed suffix, read from
        // AccountDataService each time the bar is set up.
        backText.setText(AccountDataService.getInstance().getUserChildren().getChildname() + "之家");

        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitToMain();
            }
        });
    }

    final void exitToMain()
    {
        // When opened from the user-info page, this screen simply closes. Otherwise MainActivity
        // is started first, and then ActivityHelper is asked to finish all activities.
        if(!fromUserInfo) {
            Intent intent = new Intent(InviteActivity.this, MainActivity.class);
            startActivity(intent);
            ActivityHelper.getInstance().finishAllActivity();
        }
        else {
            finish();
        }
    }
    /**
     * 被邀请人客户端生成
     */
    public void invitedBtnClicked()
    {
        String phoneNumber = phoneEditText.getText().toString();
        // An empty number only shows a prompt; nothing is sent, and the only check on the number
        // is emptiness.
        if(StringUtils.isEmpty(phoneNumber))
        {
            AlertPromptManager.getInstance().showAutoDismiss("请填写被邀请家人手机号码");
        }
        else
        {
            QQ360Log.e("InviteActivity",phoneNumber +"邀请家人 invitedBtn**********************"+inviteRole);
            // The loading prompt goes up before the request starts; this method never takes it
            // down.
            AlertPromptManager.getInstance().showLoadingWithMessage(this,"数据提交中...");
            // Stays -1 when there is no current child, so the request is still sent with that
            // value.
            Long boy_id = -1L;
            if(AccountDataService.getInstance().getUserChildren() != null)
            {
                boy_id = AccountDataService.getInstance().getUserChildren().getId();
            }
            Long uid = AccountDataService.getInstance().getLoginUserEntity().getUid();
            // The role sent is whatever onCreate chose, the opposite of the logged-in parent.
            AccountApiManager.invite(phoneNumber, inviteRole, boy_id, uid, new InviteParserListener(this));
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903096);
        ButterKnife.inject(this);
        // Extras are read before the title bar and views are set up, because the branches below
        // depend on them.
        familyUser = (LoginUserEntity)getIntent().getSerializableExtra("family");
        fromUserInfo = getIntent().getBooleanExtra("userinfo",false);
        setupTitleBar();
        phoneEditText = (EditText)findViewById(R.id.family_invited_phone_edit_text);
        childAvatar = (ImageView) findViewById(R.id.userImage);
        selfAvatar = (ImageView) findViewById(R.id.selfAvatar);
        otherAvatar = (ImageView) findViewById(R.id.otherAvatar);
        //TextView名字
        childNameText = (TextView) findViewById(R.id.userName);
        fatherNameText = (TextView) findViewById(R.id.fatherNamestr);
        motherNameText = (TextView) findViewById(R.id.motherNamestr);
        //button 跳过按钮和邀请按钮
        skipButton = (Button) findViewById(R.id.family_invited_cancalBtn);
        inviteButton = (Button) findViewById(R.id.family_invited_btn);
        //子女姓名
        childNameText.setText(AccountDataService.getInstance().getUserChildren().getChildname());
        //登录用户信息
        loginUser = (LoginUserEntity)AccountDataService.getInstance().getLoginUserEntity();
        //如果登录用户是父亲
        if(loginUser.getUserType() == Constant.QQ360UserRole.QQ360UserRoleFather.value())
        {
            //名字 标注父亲
            fatherNameText.setText(loginUser.getUsername() + "(爸爸)");
            //名字 标注 母亲
            motherNameText.setText("妈妈");
            phoneEditText.setHint("妈妈的手机号码");
            inviteRole = Constant.QQ360UserRole.QQ360UserRoleMother.value();

            //加载父亲头像
            ImageLoadUtils.getInstance().loadAvarar("" + loginUser.getUid(), selfAvatar);

            // If a partner exists, the plain "妈妈" label is replaced by her name with the role
            // suffix.
            if(familyUser != null)//如果家庭用户不为空
            {
                motherNameText.setText(familyUser.getUsername() + "(妈妈)");
                ImageLoadUtils.getInstance().loadAvarar("" + familyUser.getUid(), otherAvatar);
            }


        } // 如果登录用户是母亲
        else if(loginUser.getUserType() == Constant.QQ360UserRole.QQ360UserRoleMother.value())
        {
            //名字 标注母亲
            motherNameText.setText(loginUser.getUsername() + "(妈妈)");
            fatherNameText.setText("爸爸");
            //设置 邀请家人手机号输入栏的hint
            phoneEditText.setHint("爸爸的手机号码");
            //邀请家人
            inviteRole = Constant.QQ360UserRole.QQ360UserRoleFather.value();
            //加载母亲头像
            ImageLoadUtils.getInstance().loadAvarar("" + loginUser.getUid(), otherAvatar);
            if(familyUser != null)
            {
                fatherNameText.setText(familyUser.getUsername() + "(爸爸)");
                //加载家庭用户头像
                ImageLoadUtils.getInstance().loadAvarar("" + familyUser.getUid(), selfAvatar);
            }
        }
        //如果家庭用户不为空
        if(familyUser !=null)
        {
            // With a partner present, the screen becomes display-only: the input and both buttons
            // are removed from the layout.
            phoneEditText.setVisibility(View.GONE);
            skipButton.setVisibility(View.GONE);
            inviteButton.setVisibility(View.GONE);
        }
        // The child avatar uses the child's id as its key, in the same way as the parents' uids.
        ImageLoadUtils.getInstance().loadAvarar("" + AccountDataService.getInstance().getUserChildren().getId(), childAvatar);

        inviteButton.setOnClickListener(new InviteButtonClickListener(InviteActivity.this));
        skipButton.setOnClickListener(new InviteRefreshClickListener(InviteActivity.this));
    }
}
