/*
 * Dispatches broadcasts for MainActivity by action string. The actions cover chat connection and
 * group room progress, class membership changes, upload status and network status. Most actions
 * only log. A few call back into the activity to refresh the badge, configure group chat after
 * connecting, join rooms once room info loads, show membership dialogs, refresh upload state or
 * schedule delayed init. The checks run as one equals chain, so the first match wins and unmatched
 * actions do nothing.
 */
package com.brirevan.parent.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brirevan.chat.network.utils.XMPPManager;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.im.Constant;

class MainBroadcastReceiver extends BroadcastReceiver {

    final  MainActivity activity;
    MainBroadcastReceiver(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The chain calls equals on this value, so every intent delivered here must carry an
        // action.
        String action = intent.getAction();
        if (action.equals(Constant.Broadcast.NOTIFY_CONNECT_OPENFIRE_START)) {
            QQ360Log.e("IM Parent Thread:", "开始连接IM服器...");

        } else if (action.equals(Constant.Broadcast.NOTIFY_RECIVER_MESSAGE)
                || action
                .equals(Constant.Broadcast.NOTIFY_UPDATE_BADGE_VIEW)) {
            QQ360Log.e("IM Parent Thread:", "接收到新消息...----------------------------"
                    + action);
            // New messages and explicit badge updates both lead to the same badge refresh.
            activity.refreshBadge();

        } else if (action
                .equals(Constant.Broadcast.NOTIFY_CONNECTION_SUCCESS)) {
            QQ360Log.e("IM Parent Thread:", "连接成功...----------------------------");
            // Group chat configuration is requested only after a successful connection is
            // reported.
            activity.sendConfigureMucIQ2();
        } else if (action.equals(Constant.Broadcast.NOTIFY_CONNECTION_FAIL)) {
            QQ360Log.e("IM Parent Thread:", "连接失败...----------------------------");
        } else if (action.equals(Constant.Broadcast.NOTIFY_RECONNECT_OPENFIRE)) {
            QQ360Log.e("IM Parent Thread:", "马上重连...----------------------------");
        } else if (action.equals(Constant.Broadcast.NOTIFY_AUTO_RECONNECTING)) {
            QQ360Log.e("IM Parent Thread:", "重连中.....----------------------------");
        } else if (action.equals(Constant.Broadcast.NOTIFY_DIS_CONNECTION)) {
            QQ360Log.e("IM Parent Thread:", "连接断开了.....----------------------------");
        } else if (action.equals(Constant.Broadcast.NOTIFY_CRUSH_DOWN_LINE)) {
            QQ360Log.e("IM Parent Thread:", "被挤下线了.....----------------------------");
            // Of the connection events, this is the one surfaced to the user through the activity;
            // the others only log, or configure group chat on success.
            activity.showLoggedOutElsewhere();
        } else if (action.equals(Constant.Broadcast.NOTIFY_MUC_WAITING_CREATE_ROOM)) {
            // 等待群信息
            QQ360Log.e("IM Parent Thread:", "服务器在处理群信息.....----------------------------");

        } else if (action.equals(Constant.Broadcast.NOTIFY_MUC_CREATE_ROOM_DONE)) {
            // 服务器处理群信息完成
            QQ360Log.e("IM Parent Thread:", "服务器处理群信息完成.....----------------------------");
        } else if (action.equals(Constant.Broadcast.NOTIFY_MUC_NONE_ROOM)) {
            // 没有群信息
            QQ360Log.e("IM Parent Thread:", "用户没有群信息.....----------------------------");
        } else if(action.equals(Constant.Broadcast.NOTIFY_LOAD_USER_ROOM_INFO_DONE)){
            // 群信息加载完成
            QQ360Log.e("IM Parent Thread:", "服务器返回群信息了.....----------------------------");
            // Rooms are joined only after the server reports that the user's room info has loaded.
            activity.joinChatRooms();
        } else if(action.equals("com.brirevan.apply.join.accept")) {
            QQ360Log.e("IM Parent Thread:", "加入班级成功.....----------------------------" + action);
            // justAccepted defaults to false when the extra is absent. After the dialog is shown,
            // the activity logs in to the chat server.
            activity.showAcceptedDialog(intent.getBooleanExtra("justAccepted", false));
            activity.loginChatServer();
        } else if(action.equals("com.brirevan.remove.class")){
            QQ360Log.e("IM Parent Thread:", "被移出班级.....----------------------------" + action);
            // Removal is reported through the activity; no chat logout happens here.
            activity.showRemovedFromClass();
        } else if(action.equals("com.brirevan.exit.class.success")){
            // 退出班级成功时不做处理
        } else if(action.equals("com.brirevan.apply.failed")){
            QQ360Log.e("IM Parent Thread:", "审核拒绝---------------------------" + action);
            activity.showRejectedDialog();
        } else if(action.equals("com.brirevan.publish.album")){
            // The album, notice, activity, recipe and exercise publish actions are only logged in
            // this receiver.
            QQ360Log.e("IM Parent Thread:", "班级相册--------------------------" + action);
        } else if(action.equals("com.brirevan.publish.notifies")){
            QQ360Log.e("IM Parent Thread:", "通知公告--------------------------" + action);
        } else if(action.equals("com.brirevan.publish.action")){
            QQ360Log.e("IM Parent Thread:", "周活动表--------------------------" + action);
        } else if(action.equals("com.brirevan.publish.recepe")){
            QQ360Log.e("IM Parent Thread:", "营养食谱--------------------------" + action);
        } else if (action.equals("com.brirevan.publish.exercise")) {
            QQ360Log.e("IM Parent Thread:", "作业练习--------------------------" + action);
        } else if(action.equals("com.brirevan.upload.upload.statuschange")){
            QQ360Log.e("这里的广播","我能收到广播啦-------------------------------");

            // Upload state is refreshed on every status change, before the extras are read. A
            // success message is always shown. A failure message is shown only when uploading has
            // stopped and the message is non-empty, so success=false with uploading=true stays
            // silent.
            activity.refreshUploadStatus();
            boolean success = intent.getBooleanExtra("success", false);
            boolean running = intent.getBooleanExtra("uploading", false);
            String msg = intent.getStringExtra("msg");
            if (success) {
                AlertPromptManager.getInstance().showAutoDismiss(msg);
            } else if (!running && msg != null && msg.length() > 0) {
                AlertPromptManager.getInstance().showAutoDismiss(msg);
            }
        } else if(action.equals("com.brirevan.update.network.status")) {
            // Delayed init is scheduled on every network change. Only a connected state marks
            // XMPPManager's network available; a disconnect shows a prompt and leaves that flag
            // unchanged here.
            activity.scheduleDelayedInit();
            boolean connected = intent.getBooleanExtra("network",false);
            if(connected) {
                XMPPManager.getInstance().setNetworkAvalible(true);
            } else {
                AlertPromptManager.getInstance().showAutoDismiss("设备与网络断开连接了");
            }
        }
    }



}
