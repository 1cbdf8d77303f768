package com.brirevan.parent.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brirevan.api.manager.AccountApiManager;
import com.brirevan.common.Constant$QQ360UserRole;
import com.brirevan.common.activity.BaseActivity;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.parent.R;

public class InvitesActivity extends BaseActivity implements View.OnClickListener{

    private static TextView roleText;/**< 角色 */
    private static InvitesActivity$DialogFrag roleDialog;
    private static int selectedRole = Constant$QQ360UserRole.QQ360UserRoleFather.value();/**< 选中的角色*/
    private Button inviteButton;/**< 邀请按钮 */
    EditText phoneEditText;/**< 手机号码输入 */

    Handler handler = new InvitesShareHandler(this);

    private void initViews()
    {
        titleText.setVisibility(View.VISIBLE);
        titleText.setText("邀请成员");
        backText.setVisibility(View.VISIBLE);
        backText.setText("返回");
        roleText=(TextView)findViewById(R.id.tvRole);
        inviteButton = (Button)findViewById(R.id.family_invite_btn);
        phoneEditText = (EditText)findViewById(R.id.family_invite_phone_edit_text);
        roleText.setOnClickListener(this);
        inviteButton.setOnClickListener(this);
    }
    public static void setData(String role,int position)
    {
        switch (position)
        {
            case 0:
                selectedRole = Constant$QQ360UserRole.QQ360UserRoleFather.value();
                break;
            case 1:
                selectedRole = Constant$QQ360UserRole.QQ360UserRoleMother.value();
                break;
            case 2:
                selectedRole = Constant$QQ360UserRole.QQ360UserRoleYeye.value();
                break;
            case 3:
                selectedRole = Constant$QQ360UserRole.QQ360UserRoleNainai.value();
                break;
            case 4:
                selectedRole = Constant$QQ360UserRole.QQ360UserRoleWaigong.value();
                break;
            case 5:
                selectedRole = Constant$QQ360UserRole.QQ360UserRoleWaipo.value();
                break;
            case 6:
                selectedRole = Constant$QQ360UserRole.QQ360UserRoleAyi.value();
                break;
            case 7:
                selectedRole = Constant$QQ360UserRole.QQ360UserRoleShushu.value();
                break;
            default:break;
        }
        roleDialog.dismiss();
        roleText.setText(role);
    }
    /**
     * 被邀请人客户端生成
     */
    public void invitedBtnClicked()
    {
        String phoneNumber = phoneEditText.getText().toString();
        if(StringUtils.isEmpty(phoneNumber))
        {
            AlertPromptManager.getInstance().showAutoDismiss("请填写被邀请家人手机号码");
        }
        else
        {
            QQ360Log.e("InviteActivity",phoneNumber +"邀请家人 invitedBtn**********************"+selectedRole);
            AlertPromptManager.getInstance().showLoadingWithMessage(this,"数据提交中...");
            Long boy_id = -1L;
            if(AccountDataService.getInstance().getUserChildren() != null)
            {
                boy_id = AccountDataService.getInstance().getUserChildren().getId();
            }
            Long uid = AccountDataService.getInstance().getLoginUserEntity().getUid();
            AccountApiManager.invite(phoneNumber, selectedRole, boy_id, uid, new InvitesParserListener(InvitesActivity.this));
        }

    }
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.tvRole:
                roleDialog = new InvitesActivity$DialogFrag();
                roleDialog.show(getSupportFragmentManager(),"");
                break;
            // 点击邀请事件
            case R.id.family_invite_btn:
                invitedBtnClicked();
                break;
            default:
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903097);
        initViews();
    }

}
