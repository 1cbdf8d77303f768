/*
 * Shows a group's members in a grid, with a footer holding the group name and the message-alert
 * setting. onCreate fills the list from the local database and registers MemberReceiver; onResume
 * asks the XMPP server for the room's members, and when LOAD_MEMBER_DONE arrives the receiver
 * replaces the list and calls addControlMembers to append add and remove tiles. Tapping a member
 * opens UserInfoActivity, and the footer row opens a dialog whose choice is posted through
 * ApnsPushManager.
 */
package com.brirevan.chat.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qq360.im.R;
import com.brirevan.chat.adapter.GroupMemberAdapter;
import com.brirevan.chat.entity.GroupMember;
import com.brirevan.chat.network.utils.ApnsPushManager;
import com.brirevan.chat.network.utils.XMPPAPIManager;
import com.brirevan.chat.utils.StringUtils;
import com.brirevan.common.activity.BaseActivity;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.common.view.GridViewWithHeaderAndFooter;
import com.brirevan.database.DBManager;
import com.brirevan.im.Constant;

import java.util.ArrayList;
import java.util.List;

public class GroupDetalisActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{
    private GridViewWithHeaderAndFooter gridView;
    /**
     * Shared with MemberReceiver, which clears and refills it; the adapter reads this same list,
     * so changes appear after notifyDataSetChanged.
     */
    List<GroupMember> members;
    private GroupMemberAdapter adapter;
    String room;
    String groupName;
    String uid;
    TextView groupNameText;
    private MemberReceiver receiver;
    private View footerView;
    private LinearLayout msgSetLayout;
    private TextView groupMsgText;
    /**
     * "1" is shown as receive and alert; any other value, including the initial empty string, is
     * shown as receive without alert.
     */
    String groupMsgSetting = "";

    /**
     * Sentinel member IDs that mark the add and remove tiles, so clicks on them can be told apart
     * from real members.
     */
    public static final String ADD_ID = "1111111";
    public static final String MINUS = "2222222";
    /**
     * Cleared in onPause and never set back, so only the first onResume after creation shows the
     * loading prompt.
     */
    private boolean active = true;

    private String userName;

    private void initBackText(){
        backText.setText(groupName);
        backText.setVisibility(View.VISIBLE);
        backText.setOnClickListener(new GroupDetailCloseListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member);

        // getExtras returns null when the intent carries no extras, so this screen must be started
        // with room, groupName, uid and name.
        Bundle bundle = getIntent().getExtras();
        room = bundle.getString("room");
        groupName = bundle.getString("groupName");
        uid = bundle.getString("uid");
        userName = bundle.getString("name");
        initBackText();
        members = new ArrayList<>();

        // Shows cached members at once, before the server reply arrives.
        List<GroupMember> s = DBManager.getInstance(this).queryGroupMembers(uid,room);
        members.addAll(s);
        footerView = LayoutInflater.from(this).inflate(R.layout.group_member_footer_layout, null);
        gridView = (GridViewWithHeaderAndFooter) findViewById(R.id.memberListview);
        gridView.addFooterView(footerView);
        groupNameText = (TextView) footerView.findViewById(R.id.groupname_text);
        groupMsgText = (TextView) footerView.findViewById(R.id.group_msg_text);
        msgSetLayout = (LinearLayout) footerView.findViewById(R.id.msg_set_layout);
        groupNameText.setText(groupName);
        adapter = new GroupMemberAdapter(GroupDetalisActivity.this,members);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        // Registered here and unregistered in onDestroy, so member broadcasts are handled for the
        // whole life of the activity.
        receiver = new MemberReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Constant.Broadcast.LOAD_MEMBER_DONE);
        registerReceiver(receiver,filter);

        msgSetLayout.setOnClickListener(this);
        loadGroupSetting();
    }

    /**
     * Finds the first member with role 2; if none exists, no tiles are added. Otherwise an add
     * tile is appended, plus a remove tile when the owner's ID before '@' equals the login uid.
     * Example: owner "u1@host" with uid "u1" gets both tiles, and any other uid gets only the add
     * tile.
     */
    final void addControlMembers(){
        GroupMember add = null;
        for (int i = 0; i < members.size(); i++) {
            if (members.get(i).getRole() == 2) {
                //如果是群主
                add = members.get(i);
                break;
            }
        }
        if (add != null) {
            String longName = add.getMemberID();
            // Member IDs must contain '@'; the part before it is compared with the login uid.
            String uid = longName.substring(0, longName.indexOf("@"));
            // With 10 or more entries, the last slot is overwritten by the owner before the tiles
            // are appended.
            if (members.size() >= 10) {

                members.set(members.size() - 1, add);
            }

            if (uid.equals(this.uid)) {
                add = new GroupMember();
                add.setMemberName("添加成员");
                add.setMemberID(ADD_ID);
                GroupMember minus = new GroupMember();
                minus.setMemberName("删除成员");
                minus.setMemberID(MINUS);
                members.add(add);
                members.add(minus);
            }else{
                GroupMember adds = new GroupMember();
                adds.setMemberName("添加成员");
                adds.setMemberID(ADD_ID);
                members.add(adds);
            }

        }

        // Runs even when no owner was found, so the grid still reflects the refilled list.
        adapter.notifyDataSetChanged();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions at or past members.size() are footer cells, and the add and remove tiles are
        // no members; both are ignored.
        if(position < members.size() && !ADD_ID.equals(members.get(position).getMemberID())
                && !MINUS.equals(members.get(position).getMemberID())){
            GroupMember member = members.get(position);
                //个人信息
                Intent detalis = new Intent(this,UserInfoActivity.class);
                // Keys match what UserInfoActivity reads; no "phone" extra is passed, so that
                // screen's phone stays null.
                detalis.putExtra("user",member.getMemberID());
                detalis.putExtra("username",member.getMemberName());
                detalis.putExtra("loginuid", uid);
                detalis.putExtra("loginusername", userName);
                startActivity(detalis);
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        active = false;
    }


    /**
     * Reloads members from the server on each resume while connected; the reply arrives as the
     * LOAD_MEMBER_DONE broadcast, and MemberReceiver hides the loading prompt.
     */
    @Override
    public void onResume() {
        super.onResume();
        // When offline, only a toast is shown and the cached list stays on screen.
        if(!XMPPAPIManager.getInstance().isConnect()){
            Toast.makeText(this,"未连接到服务器，请连接后再试",Toast.LENGTH_LONG).show();
        }
        else{
            if(active)
                AlertPromptManager.getInstance().showLoadingWithMessage(this, "加载群成员中...");

            XMPPAPIManager.getInstance().getRoomMember(room);
        }

    }

    public void setGroupMsgText() {

        if (groupMsgSetting.equals("1")) {
            groupMsgText.setText("接收消息并提醒");
        } else {

            groupMsgText.setText("接收消息但不提醒");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.msg_set_layout) {
            // The index chosen from the two items goes to GroupMsgDialogListener; the item order
            // is index 0 receive-and-alert, index 1 receive-without-alert.
            new AlertDialog.Builder(this).setTitle("群消息提醒设置").setItems(new String[]{"接收消息并提醒", "接收消息但不提醒"},new GroupMsgDialogListener(this)).show();

        }
    }

    /**
     * Shows a loading prompt, then posts the setting for the login uid and the room passed through
     * StringUtils.filterAtChar; GroupMsgSetResultListener gets the reply.
     */
    final void sendGroupMsgSetting(String setting){

        AlertPromptManager.getInstance().showLoadingWithMessage(this, "提交数据中...");
        ApnsPushManager.postGroupchatSetting(uid, setting, StringUtils.filterAtChar(room), new GroupMsgSetResultListener(this));


    }

    /**
     * Called at the end of onCreate, after groupMsgText is bound from the footer.
     */
    private void loadGroupSetting() {

        ApnsPushManager.getGroupchatSetting(uid, StringUtils.filterAtChar(room), new GroupMsgResultListener(this));
    }
}
