/*
 * Process-wide entry point that passes chat actions on to the XMPPAPIManager singleton: login,
 * logout, reconnection, joining rooms and custom room IQs. Its one piece of state is the logout
 * time, stored as text of epoch milliseconds. joinRooms uses that time as the start of history for
 * every group stored for the user. Login runs on a new thread, and only when the reconnect flag is
 * set and no connection is up; the flag is cleared first, so later calls skip login until the flag
 * is set again.
 */
package com.brirevan.chat.network.utils;

import android.content.Context;

import com.brirevan.chat.asmack.extensions.ConfigureUserMucIQ;
import com.brirevan.chat.asmack.extensions.CustomCreateRoomIQ;
import com.brirevan.chat.asmack.extensions.LeaveRoomIQ;
import com.brirevan.chat.asmack.extensions.RoomMemberManagerIQ;
import com.brirevan.chat.entity.ChatGroup;
import com.brirevan.common.utils.DateUtils;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.database.DBManager;
import com.brirevan.entity.UserEntity;

import java.util.Date;
import java.util.List;

public class XMPPManager {

	private static final String TAG = XMPPManager.class.getName();

	/**
	 * volatile lets the double-checked locking in getInstance safely publish a fully built object.
	 */
	private static volatile XMPPManager instance = null;
	/**
	 * Text of epoch milliseconds. joinRooms parses it with Long.parseLong, so any other format
	 * throws NumberFormatException.
	 */
	private String logoutDate;

	private XMPPManager() {

	}

	/**
	 * The first check avoids locking once the instance exists. The second check, inside the lock,
	 * stops two threads from each creating one.
	 */
	public static XMPPManager getInstance() {
		if (instance == null) {
			synchronized (XMPPManager.class) {
				if (instance == null) {
					instance = new XMPPManager();
				}
			}
		}
		return instance;
	}

	public String getLogoutDate() {
		return logoutDate;
	}

	public void joinRooms(final Context context, String name, boolean onLoad) {
		// With a null name no rooms are joined.
		if (name != null) {
			List<ChatGroup> listGroup = DBManager.getInstance(context).queryGroups(
					name);

			Date nowDate = new Date();
			// With no stored logout time, history starts now. Otherwise the text is trimmed and
			// parsed: " 1000 " becomes 1000 ms after the epoch.
			Date lastDate = nowDate;
			if (logoutDate != null) {
				lastDate = new Date(Long.parseLong(logoutDate.trim()));
			}

			for (ChatGroup data : listGroup) {
				QQ360Log.e("加入群：", data.getGroupName());
				// Every room gets the same start time, formatted by DateUtils, so each one
				// requests history from the last logout.
				XMPPAPIManager.getInstance().joinRoom(data.getGroupID(),
						DateUtils.ofDateToString(lastDate), onLoad);
			}
		}
	}

	public void loginOpenfire(final UserEntity userInfo, final boolean isTourist) {
		// Both conditions must hold: the reconnect flag is set and the connection is down.
		if (XMPPAPIManager.getInstance().isNeedToReconnectOF == true && !XMPPAPIManager.getInstance().isConnect()) {
			// Cleared before the thread starts, so later calls do nothing until the flag is set
			// again elsewhere.
			XMPPAPIManager.getInstance().isNeedToReconnectOF = false;
			QQ360Log.e(TAG, "loginOpenfire --------------------------");
			// LoginTask gets this manager, the user info and the tourist flag, and runs off the
			// caller's thread.
			new Thread(new LoginTask(this,userInfo,isTourist)).start();
		}
	}

	public void logoutIM() {
		XMPPAPIManager.getInstance().logout();
	}

	public void reconnectOpenfire(){
		// Same call as setNetworkAvalible(true).
		XMPPAPIManager.getInstance().connectionConfigureNetwork(true);
	}

	public void sendConfigureMucIQ(ConfigureUserMucIQ packet) {
		XMPPAPIManager.getInstance().sendIQPacket(packet);
	}

	public void sendCreateCustomRoomIQ(String schoolCode, String ownId,
			String ownName, String roomName, String members) {
		CustomCreateRoomIQ createRoomIQ = new CustomCreateRoomIQ();
		createRoomIQ.setSchoolCode(schoolCode);
		createRoomIQ.setAdminid(ownId);
		createRoomIQ.setAdminname(ownName);
		createRoomIQ.setRoomname(roomName);
		createRoomIQ.setMembers(members);
		XMPPAPIManager.getInstance().sendIQPacket(createRoomIQ);
	}

	public void sendLeaveRoomIQ(String schoolCode, String roomID,
			String operatorID, String operatorRole) {
		LeaveRoomIQ leaveRoomIQ = new LeaveRoomIQ();
		leaveRoomIQ.setSchoolCode(schoolCode);
		leaveRoomIQ.setRoomid(roomID);
		leaveRoomIQ.setUserid(operatorID);
		leaveRoomIQ.setRole(operatorRole);
		XMPPAPIManager.getInstance().sendIQPacket(leaveRoomIQ);
	}

	public void sendRoomMemberManagerIQ(String schoolCode, String operatorID,
			String operatorName, String roomID, String mType,
			String memeberList) {
		RoomMemberManagerIQ memberManagerIQ = new RoomMemberManagerIQ();
		memberManagerIQ.setSchoolCode(schoolCode);
		memberManagerIQ.setRoomId(roomID);
		memberManagerIQ.setmType(mType);
		memberManagerIQ.setMemebes(memeberList);
		memberManagerIQ.setUserid(operatorID);
		memberManagerIQ.setUsername(operatorName);
		XMPPAPIManager.getInstance().sendIQPacket(memberManagerIQ);
	}

	/**
	 * Must be epoch milliseconds as text, since joinRooms parses it as a long.
	 */
	public void setLogoutDate(String date) {
		logoutDate = date;
	}

	public void setNetworkAvalible(boolean isAvailable) {
		XMPPAPIManager.getInstance().connectionConfigureNetwork(isAvailable);
	}
}
