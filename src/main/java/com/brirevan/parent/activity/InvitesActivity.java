/*
 * Invites a family member in any of eight roles by phone number. Tapping the role label opens
 * DialogFrag, a list of role labels. Picking a row calls the static setData, which turns the row
 * position into a role value, closes the dialog and shows the chosen label. The fields roleText,
 * roleDialog and selectedRole are static so that the dialog and the activity share them. onCreate
 * resets selectedRole to father. The invite button sends the phone number, selectedRole, child id
 * and login uid through AccountApiManager.invite, with an InvitesParserListener that holds this
 * activity.
 */
package com.brirevan.parent.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brirevan.api.manager.AccountApiManager;
import com.brirevan.common.Constant;
import com.brirevan.common.activity.BaseActivity;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.parent.R;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvitesActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Static so that the static setData can reach it; it is assigned in initViews, so setData
     * relies on initViews having run.
     */
    private static TextView roleText;/**< 角色 */
    /**
     * Set when the label is tapped and set again in DialogFrag.onCreateView; setData dismisses it,
     * so it must not be null by then.
     */
    private static InvitesActivity.DialogFrag roleDialog;
    /**
     * Static, so its value outlives any single activity instance; this is why onCreate resets it.
     */
    private static int selectedRole = Constant.QQ360UserRole.QQ360UserRoleFather.value();/**< 选中的角色*/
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
        // The activity listens for both views itself, and onClick sorts the taps by view id.
        roleText.setOnClickListener(this);
        inviteButton.setOnClickListener(this);
    }
    /**
     * The position must follow the label order in DialogFrag: position 3 is "我是奶奶" and maps to the
     * Nainai role value. A position outside 0 to 7 leaves selectedRole as it was but still closes
     * the dialog and shows the label.
     */
    public static void setData(String role,int position)
    {
        switch (position)
        {
            case 0:
                selectedRole = Constant.QQ360UserRole.QQ360UserRoleFather.value();
                break;
            case 1:
                selectedRole = Constant.QQ360UserRole.QQ360UserRoleMother.value();
                break;
            case 2:
                selectedRole = Constant.QQ360UserRole.QQ360UserRoleYeye.value();
                break;
            case 3:
                selectedRole = Constant.QQ360UserRole.QQ360UserRoleNainai.value();
                break;
            case 4:
                selectedRole = Constant.QQ360UserRole.QQ360UserRoleWaigong.value();
                break;
            case 5:
                selectedRole = Constant.QQ360UserRole.QQ360UserRoleWaipo.value();
                break;
            case 6:
                selectedRole = Constant.QQ360UserRole.QQ360UserRoleAyi.value();
                break;
            case 7:
                selectedRole = Constant.QQ360UserRole.QQ360UserRoleShushu.value();
                break;
            default:break;
        }
        // The dialog is closed before the label is updated; both use the static references.
        roleDialog.dismiss();
        roleText.setText(role);
    }
    /**
     * 被邀请人客户端生成
     */
    public void invitedBtnClicked()
    {
        String phoneNumber = phoneEditText.getText().toString();
        // An empty number only shows a prompt; nothing is sent.
        if(StringUtils.isEmpty(phoneNumber))
        {
            AlertPromptManager.getInstance().showAutoDismiss("请填写被邀请家人手机号码");
        }
        else
        {
            QQ360Log.e("InviteActivity",phoneNumber +"邀请家人 invitedBtn**********************"+selectedRole);
            AlertPromptManager.getInstance().showLoadingWithMessage(this,"数据提交中...");
            // Stays -1 when there is no current child.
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
                // Each tap builds a new dialog instance and shows it with an empty tag.
                roleDialog = new InvitesActivity.DialogFrag();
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
        // 新打开的界面显示"我是爸爸"，发送的角色也从爸爸开始
        selectedRole = Constant.QQ360UserRole.QQ360UserRoleFather.value();
    }

	/**
	 * 选择邀请角色的dialog
	 */
	public static class DialogFrag extends DialogFragment {
	    @Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	        // The title feature is removed here, before any content is set on the dialog window.
	        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
	        // Points the shared static reference at the instance that is building its view right
	        // now.
	        roleDialog = this;

	        // The order of this array defines the position-to-role mapping in setData, so it must
	        // stay in step with that switch.
	        final String[] mRoles = { "我是爸爸", "我是妈妈", "我是爷爷", "我是奶奶", "我是外公", "我是外婆", "我是阿姨", "我是叔叔" };

	        View v;
	        v = inflater.inflate(2130903137, container);
	        ListView lv = (ListView) v.findViewById(R.id.lvNumber);

	        // Each row is a map with the single key "name", which the adapter binds to
	        // R.id.tvNumber.
	        List<Map<String, String>> contents = new ArrayList<Map<String,String>>();
	        for (int i = 0; i < mRoles.length; i++) {
	            Map<String, String> content = new HashMap<String, String>();
	            content.put("name", mRoles[i]);
	            contents.add(content);
	        }

	        SimpleAdapter adapter = new SimpleAdapter(getActivity(), contents, 2130903212, new String[] { "name" }, new int[] {R.id.tvNumber });
	        lv.setAdapter(adapter);
	        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	            @Override
	            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	                // Passes both the label, for display, and the index, which picks the role
	                // value.
	                InvitesActivity.setData(mRoles[position], position);
	            }
	        });
	        return v;
	    }
	}
}
