package com.brirevan.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.brirevan.chat.entity.ChatEntity;
import com.brirevan.chat.entity.ChatEntity.SEND_STATUS;
import com.brirevan.chat.entity.ChatGroup;
import com.brirevan.chat.entity.Friends;
import com.brirevan.chat.entity.GroupMember;
import com.brirevan.chat.entity.MsgEntity;
import com.brirevan.chat.entity.MsgEntity.MsgType;

import java.util.ArrayList;
import java.util.List;

/**
 *  数据库操作管理类, 包含IM需要操作的数据库API
 *
 */
public class DBManager {
	
	private volatile static DBManager instance;
	private DataBaseHelper dbHelper;
	
	private DBManager(Context context) {
		dbHelper = DataBaseHelper.getInstance(context);
	}
	
	public static DBManager getInstance(Context context) {
		 if (instance == null) { 
			 synchronized (DBManager.class) {
				 if(instance == null){
					 instance = new DBManager(context);
				 }
		 	}
		 }
		 return instance;
	}
	
	public void addFriend(String user, String frienduser, String friendname, int friendcontact) {
		
		//去掉多余域名
		if (user.contains("@")) user = user.substring(0, user.indexOf("@"));
		
		//先判断好友是否存在
		String sql = "select * from friends_table " +
				"where user=?" +" and frienduser=?";
		Cursor c = dbHelper.rawQueryquery(sql, new String[] {user, frienduser});
		
		//不存在
		if(c.getCount() == 0){
									
			String insertSql = "insert into friends_table (user," +
					"frienduser,friendname,friendcontact) values(?, ?, ?, ?)";
			dbHelper.insert(insertSql, new String[]{user, frienduser, friendname, String.valueOf(friendcontact)});		

		} else {
			// 已经存在的情况下更新好友关系
			ContentValues values = new ContentValues();		
			values.put("friendcontact", friendcontact);
			dbHelper.update("friends_table", values, "user=? and frienduser" +
						"=?" , new String[] { user, frienduser });
		}
		c.close();
	}
	

	/**
	 *  计算图标上所要显示的未读消息总数
	 * @param user 用户名
	 * @return 返回计算后的未读消息数
	 */
	public int  chatBadgeTotalCount(String user) {
		
		int totalCount = 0;
		//将所有未读消息数统计起来
		String sql = "select badgecount from lastest_chat_msg where userid=?";
		Cursor c = dbHelper.rawQueryquery(sql, new String[] {user});
		while(c.moveToNext()){
			int count = c.getInt(c.getColumnIndex("badgecount"));
			totalCount += count;
		}
		c.close();
		return totalCount;
	}
	
	
	/**
	 *  清空消息记录中的base64预览数据
	 * @param user 聊天消息用户
	 * @param reciver 消息对方
	 * @param date 消息的日期
	 */
	public void cleanMessageBase64(String user, String reciver, String date) {
		
		if (user.contains("@")) user = user.substring(0, user.indexOf("@"));
		
		String sql = "update chat_msg set preview=''" + " where " 
				+ "user=?" +" and reciver=?" + " and " 
			 	+ "date=?";
		
		//更新数据库
		dbHelper.update(sql, new String[] {user, reciver, date});
	}
	
	/**
	 *  删除所有申请验证的消息
	 * @param user 申请验证消息用户
	 */
	public void deleteAllApplyMsg(String user) {
		if (user.contains("@")) user = user.substring(0, user.indexOf("@"));
		String sql = "delete from chat_msg where user=?" +" and chattype=?"; 
		dbHelper.delete(sql, new String[] {user, "check"});
	}
	 
	/**
	 *  删除当前用户所有聊天消息, 包括群消息
	 *  @param user 待删除消息的用户
	 */
	public void deleteAllChatMsg(String user) {

		if (user.contains("@")) user = user.substring(0, user.indexOf("@"));
		
		//最近的消息记录
		String lastestChatSql =  "delete from lastest_chat_msg where " 
				+ "userid = ?";
		
		//聊天记录
		String chatmsgSql = "delete from chat_msg where " 
				+ "user = ?";
		
		//群成员记录
		String groupMemberSql = "delete from chat_group_member where " 
				+ "user = ?";
				
		dbHelper.delete(lastestChatSql, new String[] {user});
		dbHelper.delete(chatmsgSql, new String[] {user});	
		dbHelper.delete(groupMemberSql, new String[] {user});
	}
	
	/**
	 *  删除所有群成员
	 * @param user 群成员的所属
	 * @param groupId 待删除群成员的群ID
	 */
	public void deleteAllGroupMember(String user, String groupId) {
		if (user.contains("@")) user = user.substring(0, user.indexOf("@"));
		String sql = "delete from chat_group_member where user=?" +" and groupID=?"; 
		dbHelper.delete(sql, new String[] {user, groupId});
	}
	
	/**
	 *  删除所有群Group
	 * @param user 群的所属用户信息
	 */
	public void deleteAllGroups(String user) {
		if (user.contains("@")) user = user.substring(0, user.indexOf("@"));
		String sql = "delete from chat_group where user=?"; 
		dbHelper.delete(sql, new String[] {user});
	}

	/**
	 *  删除打招呼记录
	 * @param user 待删除聊天记录的用户名
	 * @param memberId 对方的ID
	 */
	public void deleteApplyMsg(String user, String memberId) {
		
		if (user.contains("@")) user = user.substring(0, user.indexOf("@"));
		
		String sql = "select * from chat_msg " +
				"where user=?" +" and reciver=? and chattype=?";
		Cursor c = dbHelper.rawQueryquery(sql, new String[] {user, memberId, String.valueOf(MsgType.check)});		
		if (c.getCount() > 0) {
			try {
				
				String deleteSql = "delete from chat_msg " +
						 "where user=?" +" and reciver=?" +
						 " and chattype=?";
				
				dbHelper.delete(deleteSql, new String[] {user, memberId, String.valueOf(MsgType.check)});
		
			} catch (Exception e) {
				c.close();
			}
		}
		if (!c.isClosed())
		c.close();
	}
	
	/**
	 * 根据用户和好友ID删除好友
	 * @param user
	 * @param frienduser
	 */
	public void deleteFriendByUser(String user, String frienduser) {
		
		//去掉多余域名
		if (user.contains("@")) user = user.substring(0, user.indexOf("@"));
		
		//先判断好友是否存在
		String sql = "select * from friends_table " +
				"where user=?" +" and frienduser=?";
		Cursor c = dbHelper.rawQueryquery(sql, new String[] {user, frienduser});
		
		//存在
		if(c.getCount() > 0){
									
			String deleteSql = "delete from friends_table " +
					 "where user=?" +" and frienduser=?";
			dbHelper.delete(deleteSql, new String[] {user, frienduser});		

		} 
		c.close();
	}
	
	/**
	 * 根据groupID 删除群组信息
	 * @param user
	 * @param groupId
	 */
	public void deleteGroupsByGroupId(String user, String groupId) {
		if (user.contains("@")) user = user.substring(0, user.indexOf("@"));
		String sql = "delete from chat_group where user=?" 
				+" and groupID=?";
		dbHelper.delete(sql, new String[] {user, groupId});
	}
	
	/**
	 *  删除最近聊天中的招呼验证记录
	 * @param userid 待删除最近聊天记录的用户名
	 */
	public void deleteLastestCheckMessage(String userid) {
		
		if (userid.contains("@")) userid = userid.substring(0, userid.indexOf("@"));
		
		String sql = "select * from lastest_chat_msg " +
		  "where userid=?" +" and chattype=?";
		Cursor c = dbHelper.rawQueryquery(sql, new String[] {userid, String.valueOf(MsgType.check)});
		
		if (c.getCount() > 0) {
			String deleteSql = "delete from lastest_chat_msg " +
					 "where userid=?" +" and chattype=?";
		dbHelper.delete(deleteSql, new String[] {userid, String.valueOf(MsgType.check)});
		}
		c.close();
	}

	/**
	 *  删除最近记录
	 * @param userid 待删除的用户名
	 * @param targetUser 被删除的对方用户名
	 */
	public void deleteLastestMessage(String userid, String targetUser) {
		if (userid.contains("@")) userid = userid.substring(0, userid.indexOf("@"));
		
		String sql = "select * from lastest_chat_msg " +
		  "where userid=?" + " and targetID=?";
		Cursor c = dbHelper.rawQueryquery(sql, new String[] {userid, targetUser});
		
		if (c.getCount() > 0) {
			String deleteSql = "delete from lastest_chat_msg " +
					 "where userid=?" +" and targetID=?";
			dbHelper.delete(deleteSql, new String[] {userid, targetUser});
		}
		c.close();
	}
	
	/**
	 *  删除消息
	 * @param userid 待删除消息用户
	 * @param memberId 消息对方ID
	 */
	public void deleteMsgByReciver(String userid, String memberId) {
		if (userid.contains("@")) userid = userid.substring(0, userid.indexOf("@"));
		
		String sql = "select * from chat_msg " +
		  "where user=?" + " and reciver=?";
		Cursor c = dbHelper.rawQueryquery(sql, new String[] {userid, memberId});
		
		if (c.getCount() > 0) {
			String deleteSql = "delete from chat_msg " +
					 "where user=?" +" and reciver=?";
			dbHelper.delete(deleteSql, new String[] {userid, memberId});
		}
		c.close();
	}
	
	/**
	 *  根据日期删除消息
	 * @param user 消息用户
	 * @param reciver 消息对方
	 * @param date 消息日期
	 */
	public void  deleteMsgByReciverAndData(String user, String reciver, String date) {
		if (user.contains("@")) user = user.substring(0, user.indexOf("@"));
		
		String sql = "select * from chat_msg " +
		  "where user=?" + " and reciver=? and date=?";
		Cursor c = dbHelper.rawQueryquery(sql, new String[] {user, reciver, date});
		
		if (c.getCount() > 0) {
			String deleteSql = "delete from chat_msg " +
					 "where user=?" +" and reciver=?" +" and date=?";
			dbHelper.delete(deleteSql, new String[] {user, reciver, date});
		}
		c.close();
	}
	
	
	/**
	 * 从数据库获取用户未读取的消息数, 并将这些消息标记为已读
	 * @param user
	 * @param targetId
	 * @return
	 */
	public int getUnReadCount(String user, String targetId) {
		if (user.contains("@")) user = user.substring(0, user.indexOf("@"));
		int count = 0;
		String sql = "select COUNT(read) from chat_msg where user=?" 
		+" and reciver=? and read=1";
		Cursor c = dbHelper.rawQueryquery(sql, new String[] {user, targetId});
		if(c.moveToFirst()){
			count = c.getInt(0);
		}
		c.close();
		updateMsgReadStatus(user, targetId);
		return count;
	}
	
	
	/**
	 * 将群信息插入到数据库
	 * @param userId 群所属的用户
	 * @param groupId 群ID
	 * @param values 群属性键值对
	 */
	public void insertGroup(String userId, String groupId, ContentValues values) {
		
		if (userId.contains("@")) 
	    	userId = userId.substring(0, userId.indexOf("@"));
		
		String sql = "select * from chat_group " +
				"where user=?" +" and groupID=?";

    	Cursor c = dbHelper.rawQueryquery(sql, new String[] {values.get("user").toString(), values.get("groupID").toString()});
    	
        if(c.getCount() > 0){
        	String updateSql = "update chat_group " +
					"set groupname = ?" +",groupnumber=?"+" ,groupimage=? where "  
        			+ "user=?" + " and groupID=?";    		
        	dbHelper.update(updateSql, new String[] {values.getAsString("gname"),
        											 values.getAsString("gnumber"),
        											 values.getAsString("gimage"),
        											 values.getAsString("user"),
        											 values.getAsString("groupID")});
        }
        else {
        	String insertsql = "insert into chat_group (user," +
					"groupID,groupname,groupnumber,groupimage) values(?, ?, ?, ?, ?)";
        	dbHelper.insert(insertsql, new String[] {values.getAsString("user"),
					 values.getAsString("groupID"),
					 values.getAsString("gname"),
					 values.getAsString("gnumber"),
					 values.getAsString("gimage")});
        }
        c.close();
	}

	/**
	 * 将群成员信息插入到数据库
	 * @param userId 用户Id
	 * @param groupId 群ID
	 * @param memberId 群成员ID
	 * @param values 数据库属性键值对
	 */
	public void insertGroupMember(String userId, String groupId, String memberId, ContentValues values) {

		if (userId.contains("@")) 
	    	userId = userId.substring(0, userId.indexOf("@"));
		
		String sql = "select * from chat_group_member " +
				"where user=?" +" and groupID=? and memberID=?";

    	Cursor c = dbHelper.rawQueryquery(sql, new String[] {userId, values.getAsString("groupID"), values.getAsString("membeID")});
    	
        if(c.getCount() > 0){
        	
        	String updateSql = "update chat_group_member " +
					"set membername = ?" +",memberimage=? where "  
        			+ "user=?" + " and groupID=?" + " and memberID=?" + " and role=?";    		
        	dbHelper.update(updateSql, new String[] {values.getAsString("mname"),
        											 values.getAsString("mimage"),
        											 values.getAsString("user"),
        											 values.getAsString("groupID"),
        											 values.getAsString("membeID"),
        											 values.getAsString("role")});
        }
        else {
        	try{
        		String insertsql = "insert into chat_group_member (user," +
					"groupID,memberID,membername,memberimage,role) values(?, ?, ?, ?, ?, ?)";
				    dbHelper.insert(insertsql, new String[] {userId,
					 values.getAsString("groupID"),
					 values.getAsString("membeID"),
					 values.getAsString("mname"),
					 values.getAsString("mimage"),
					 values.getAsString("role")});
	     	}	
			
	    	catch(Exception e){
			
			}
        }
        c.close();
	}
	
	/**
	 * 将最近聊天记录插入到数据库, 如果当前查询的数据库已经存在这条记录，则更新数据信息
	 * @param cv
	 */
	public void insertLastestChat(ContentValues cv){
		
		cv.remove("type");
		cv.remove("msgtype");
		cv.remove("name");
		cv.remove("size");
		cv.remove("path");
		cv.remove("preview");
		cv.remove("status");
		cv.remove("read");
		cv.remove("memberid");
		
		//根据用户和说话对方,查询表中是否已经存在这条记录,
		String sql = "select * from lastest_chat_msg " +
        "where userid=?" +" and targetID=?";
		Cursor c = dbHelper.rawQueryquery(sql, new String[] {cv.get("userid").toString(), cv.get("targetID").toString()});
       
        if(c.getCount() > 0){
        	dbHelper.update("lastest_chat_msg", cv, "userid=? and " +
        			"targetID=?", new String[] {cv.get("userid").toString(), 
        					cv.get("targetID").toString()});
        }
        else {
        	String insertsql = "insert into lastest_chat_msg (userid,username," +
					"nickname,targetID,content,chattype,date,badgecount) values(?, ?, ?, ?, ?, ?, ?, ?)";
        	dbHelper.insert(insertsql, new String[] {cv.getAsString("userid"),
					 cv.getAsString("username"),
					 cv.getAsString("nickname"),
					 cv.getAsString("targetID"),
					 cv.getAsString("content"),
					 cv.getAsString("chattype"),
					 cv.getAsString("date"),
					 cv.getAsString("badgecount")});
        }
        c.close();
	}

	/**
	 * 将聊天消息插入到数据库
	 * @param cv
	 */
	public void insertMessage(ContentValues cv){
		String sql = "insert into chat_msg (user,username," +
				"nickname,memberid,reciver,content,chattype,date,type,msgtype,filename,filesize,filepath,preview,status,read)"+
				" values(?, ?, ?, ?, ?, ?, ?,?,?,?,?,?,?,?,?,?)";
        dbHelper.insert(sql, new String[] {cv.getAsString("userid"),
				cv.getAsString("username"),
				cv.getAsString("nickname"),
				cv.getAsString("memberid"),
				cv.getAsString("targetID"),
				cv.getAsString("content"),
				cv.getAsString("chattype"),
				cv.getAsString("date"),
				cv.getAsString("type"),
				cv.getAsString("msgtype"),
				cv.getAsString("name"),
				cv.getAsString("size"),
				cv.getAsString("path"),
				cv.getAsString("preview"),
				cv.getAsString("status"),
				cv.getAsString("read")});
	}
	
	/**
	 * 查询该消息是否已经在存在于数据库
	 * @param userId
	 * @param friendId
	 * @param date
	 * @param msg
	 * @return
	 */
	public boolean isMsgAleadlyInDB(String userId, String friendId, String date, String msg){
		boolean isExist = false;
		String sql = "select * from chat_msg where user=? and reciver=? and date=? and content=?" +
				" and chattype=?";
		Cursor c = dbHelper.rawQueryquery(sql, new String[] {userId, friendId, date, msg, "chat"});
		if (c.getCount() > 0 ){
			isExist = true;
		}
		c.close();
		return isExist;
	}
	
	/**
	 * 获取验证请求的未读消息条数
	 * @param user
	 * @return msgcount
	 */
	public int msgApplyUnreadCount(String user) {
		
		int count = 0;
		String sql = "select badgecount from lastest_chat_msg where " 
		+ "userid=?" + " and chattype=?";
		Cursor c = dbHelper.rawQueryquery(sql, new String[] {user, String.valueOf(MsgType.check)});
		if(c.getCount() > 0){
			c.moveToFirst();
			count = c.getInt(c.getColumnIndex("badgecount"));
		}
		c.close();
		
		return count;
	}
	
	/**
	 * 获取最近联系人的未读取的消息条数
	 * @param userId
	 * @param targetId
	 * @return msgcount
	 */
	public int msgUnreadCount(String userId, String targetId) {
		if (userId.contains("@")) userId = userId.substring(0, userId.indexOf("@"));
		int count = 0;
		String sql = "select badgecount from lastest_chat_msg where " 
		+ "userid=?" + " and targetID=?";
		Cursor c = dbHelper.rawQueryquery(sql, new String[] {userId, targetId});
		if(c.getCount() > 0){
			c.moveToNext();
			 count = c.getInt(c.getColumnIndex("badgecount"));
		}
		c.close();
		
		return count;
	}
	
	/**
	 *  查询打招呼消息
	 * @param user
	 * @return List<MsgEntity>
	 */
	public List<MsgEntity> queryApplyMessage(String user) {	
		
		if (user.contains("@")) user = user.substring(0, user.indexOf("@"));
		
		List<MsgEntity> list = new ArrayList<MsgEntity>();
		String sql = "select * from chat_msg " +
			            "where user=?" +" and chattype=?";
		Cursor c = dbHelper.rawQueryquery(sql, new String[] {user, String.valueOf(MsgType.check)});
		while(c.moveToNext()){
			String name = c.getString(c.getColumnIndex("reciver"));
			String date = c.getString(c.getColumnIndex("date"));
			String username = c.getString(c.getColumnIndex("username"));
			
			MsgEntity msg = new MsgEntity();
			msg.setDate(date);
			msg.setUserName(username);
			msg.setUserID(name);
			list.add(msg);
		}
		c.close();
		return list;
	}
	
	/**
	 *  查询是否已经存在申请验证
	 *  @param user
	 *  @param targetId
	 *  @return Boolean 
	 */
	public boolean queryApplyMsg(String user, String targetId) {

		if (user.contains("@")) user = user.substring(0, user.indexOf("@"));
		
		boolean isExist = false;
		String sql = "select * from chat_msg " +
				"where user=?" +" and reciver=? and chattype=?";
		Cursor c = dbHelper.rawQueryquery(sql, new String[] {user, targetId, String.valueOf(MsgType.check)});		
		if (c.getCount() > 0) {
			isExist = true;
		}
		c.close();
		return isExist;
	}
	
	/**
	 * 根据用户查询校验请求消息数量
	 * @param user
	 * @param dstUserId 
	 * @return count
	 */
	public int queryCheckMsgByUser(String user, String dstUserId) {
		
		if (user.contains("@")) user = user.substring(0, user.indexOf("@"));
		
		int count = 0;
		String sql = "select * from chat_msg " +
				"where user=?" + " and reciver=? and chattype=?";
		Cursor c = dbHelper.rawQueryquery(sql, new String[] {user, dstUserId, String.valueOf(MsgType.check)});		
		count = c.getCount();
		
		c.close();
		return count;
	}
	
	/**
	 *  根据用户名查询规定用户的所有好友
	 * @param user 用户名
	 * @return 对应的所有好友
	 */
	public List<Friends> queryFriendByUser(String user) {
		
		if (user.contains("@")) user = user.substring(0, user.indexOf("@"));
		
		List<Friends> friendsList = new ArrayList<Friends>();
		String sql = "select * from friends_table " +
				"where user=?";
		Cursor c = dbHelper.rawQueryquery(sql, new String[] {user});		
		if (c.getCount() != 0) {
			c.moveToFirst();
			for (int i = 0; i < c.getCount(); i++) {
				String muser = c.getString(c.getColumnIndex("frienduser"));
				String friendname = c.getString(c.getColumnIndex("friendname"));
				int friendcontact = c.getInt(c.getColumnIndex("friendcontact"));
				Friends friends = new Friends(friendname, friendcontact, muser);
				friendsList.add(friends);
				c.moveToNext();
			}
		}
		c.close();
		return friendsList;
	}
	
	/**
	 * 根据用户和朋友ID查询friendContact状态
	 * @param user
	 * @param frienduser
	 */
	public int queryFriendContact(String user, String frienduser) {
	
		if (user.contains("@")) user = user.substring(0, user.indexOf("@"));
		int contact = 2;
		String sql = "select * from friends_table " +
				"where user=?" +" and frienduser=?";
		Cursor c = dbHelper.rawQueryquery(sql, new String[] {user, frienduser});		
		if (c.getCount() > 0) {
			c.moveToFirst();
			contact = c.getInt(c.getColumnIndex("friendcontact"));
		}
		c.close();
		return contact;
	}

	/**
	 * 根据用户和群Id查询群成员信息
	 * @param user
	 * @param groupId
	 * @return 群成员列表
	 */
	 public List<GroupMember> queryGroupMembers(String user, String groupId) {
		 if (user.contains("@")) user = user.substring(0, user.indexOf("@"));
		 
		 List<GroupMember> gmList = new ArrayList<GroupMember>();
		 String sql = "select * from chat_group_member " +
					"where user=?" +" and groupID=?";
			Cursor c = dbHelper.rawQueryquery(sql, new String[] {user, groupId});		
			if (c.getCount() != 0) {
				c.moveToFirst();
				for (int i = 0; i < c.getCount(); i++) {
					String checkGroupId	= c.getString(c.getColumnIndex("groupID"));
					String memberId       = c.getString(c.getColumnIndex("memberID"));
					String memberName	= c.getString(c.getColumnIndex("membername"));
					String memberImage	= c.getString(c.getColumnIndex("memberimage"));
					int role 			= c.getInt(c.getColumnIndex("role"));
					GroupMember groupMember = new GroupMember();
					groupMember.setGroupID(checkGroupId);
					groupMember.setMemberID(memberId);
					groupMember.setMemberName(memberName);
					groupMember.setMemberImage(memberImage);
					groupMember.setRole(role);
					gmList.add(groupMember);
					c.moveToNext();
				}
			}
			c.close();
			return gmList;
	}

	 /**
	  * 根据用户Id查询群列表
	  * @param user
	  * @return 群列表
	  */
	public List<ChatGroup> queryGroups(String user) {
		if (user.contains("@")) user = user.substring(0, user.indexOf("@"));
		
		List<ChatGroup> groupList = new ArrayList<ChatGroup>();
		String sql = "select * from chat_group " +
				"where user=?";
		Cursor c = dbHelper.rawQueryquery(sql, new String[] {user});		
		if (c.getCount() != 0) {
			c.moveToFirst();
			for (int i = 0; i < c.getCount(); i++) {
				String groupId	= c.getString(c.getColumnIndex("groupID"));
				String groupName       = c.getString(c.getColumnIndex("groupname"));
				String groupImage	= c.getString(c.getColumnIndex("groupimage"));
				int groupNumber 			= c.getInt(c.getColumnIndex("groupnumber"));
				ChatGroup group = new ChatGroup();
				group.setGroupID(groupId);
				group.setGroupName(groupName);
				group.setGroupImage(groupImage);
				group.setGroupNumber(groupNumber);
				groupList.add(group);
				c.moveToNext();
			}
		}
		c.close();
		return groupList;
	}
	
	/**
	 * 查询最近联系人列表是否包含验证请求
	 * @param userid
	 * @param targetUser
	 * @return Boolean
	 */
	public boolean queryLastApplyMsg(String userid, String targetUser) {
		
		if (userid.contains("@")) userid = userid.substring(0, userid.indexOf("@"));
		boolean isExist = false;
		
		String sql = "select * from lastest_chat_msg " +
				"where userid=?" + " and targetID=? and chattype=?";
		Cursor c = dbHelper.rawQueryquery(sql, new String[] {userid, targetUser, String.valueOf(MsgType.check)});		
		if (c.getCount() > 0) {
			isExist = true;
		}
		c.close();
		return isExist;
	}

    /**
     *  根据用户Id查询最近消息List
     * @param userId 聊天用户
     * @return List<MsgEntity> 最近联系人的消息列表
     *
     */	 
	public List<MsgEntity> queryLastestMessage(String userId) {
		
		if (userId.contains("@")) userId = userId.substring(0, userId.indexOf("@"));
		
		List<MsgEntity> list = new ArrayList<MsgEntity>();
		String sql = "select * from lastest_chat_msg where userid=?";
		Cursor c = dbHelper.rawQueryquery(sql, new String[] {userId});
		while(c.moveToNext()){
			String targetID = c.getString(c.getColumnIndex("targetID"));
			String content = c.getString(c.getColumnIndex("content"));
			String date = c.getString(c.getColumnIndex("date"));
			String chatType = c.getString(c.getColumnIndex("chattype"));
			String userName = c.getString(c.getColumnIndex("username"));
			String nickName = c.getString(c.getColumnIndex("nickname"));
			int badgeCount = c.getInt(c.getColumnIndex("badgecount"));
			MsgEntity msg = new MsgEntity();
			msg.setDate(date);
			msg.setNickname(nickName);
			msg.setUserName(userName);
			msg.setContent(content);
			msg.setMsgType(MsgType.valueOf(chatType));
			msg.setBadgeCount(badgeCount);
			msg.setUserID(targetID);
			list.add(msg);
		}
		c.close();
		return list;
	}

	/**
	 *  分页查询聊天消息, 每页20条, 不包含验证消息
	 * @param user 消息所属用户
	 * @param reciver 消息对方
	 * @param page 页码, 从1开始
	 * @return 聊天消息列表
	 */
	public List<ChatEntity> queryMessages(String user, String reciver, int page) {
    	
    	if (user.contains("@")) user = user.substring(0, user.indexOf("@"));
    	
		List<ChatEntity> list = new ArrayList<ChatEntity>();
		String sql = "select * from chat_msg" +
				" where user=? and reciver=? order by date desc limit 20 offset ?";
		
		Cursor c = dbHelper.rawQueryquery(sql, new String[] {user, reciver, "" + ((page - 1) * 20)});
		
		while(c.moveToNext()){
			int msgId = c.getInt(c.getColumnIndex("_id"));
			String reciver_name = c.getString(c.getColumnIndex("reciver"));
			String userName = c.getString(c.getColumnIndex("username"));
			String memberID = c.getString(c.getColumnIndex("memberid"));
			String content = c.getString(c.getColumnIndex("content"));
			String date = c.getString(c.getColumnIndex("date"));
			String type = c.getString(c.getColumnIndex("type"));
			String name = c.getString(c.getColumnIndex("nickname"));
			//新的消息类型
			int contentType = c.getInt(c.getColumnIndex("msgtype"));
			String msgType = c.getString(c.getColumnIndex("chattype"));
			
			//相关文件消息内容
			String fileName = c.getString(c.getColumnIndex("filename"));
			String fileSize = c.getString(c.getColumnIndex("filesize"));
			String filePath = c.getString(c.getColumnIndex("filepath"));
			String preview = c.getString(c.getColumnIndex("preview"));
			String status = c.getString(c.getColumnIndex("status"));
			ChatEntity msg = new ChatEntity(reciver_name, userName, memberID, content, date, type);
			msg.setMsgID(msgId);
			msg.setContentType(contentType);
			msg.setNickname(name);
			if (MsgType.valueOf(msgType) == MsgType.check) {
				continue;
			} else {
			msg.setMsgType(MsgType.valueOf(msgType));
			msg.setFileName(fileName);
			msg.setFileSize(fileSize);
			msg.setFilePath(filePath);
			msg.setPreview(preview);
			msg.setStatus(SEND_STATUS.valueOf(status));
			list.add(msg);
			}
		}
		c.close();
		return list;
	}
    
    /**
     *  将发送中的message的发送状态更新为已发送
     * @param user         消息对应的用户
     * @param reciver 消息对应的对方
     */
	public void upateMessageStatus(String user, String reciver) {
		
		if (user.contains("@")) user = user.substring(0, user.indexOf("@"));
		
		String sql ="update chat_msg set status=?"+" where " 
    					+ "user=?"+" and reciver=?" +" and status=?";
		
    	dbHelper.update(sql, new String[] {String.valueOf(SEND_STATUS.sended), user, reciver, String.valueOf(SEND_STATUS.sending)});		
		
	}
	
	/**
	 *  更新消息的发送状态
	 * @param user 消息对应的用户
	 * @param reciver 消息对应的对方
	 * @param date 消息对应的日期
	 * @param status 发送状态
	 */
	public void upateMessageStatus(String user, String reciver, String date, String status) {

		if (user.contains("@")) user = user.substring(0, user.indexOf("@"));
		
		String sql ="update chat_msg set status=?"+" where " 
    					+ "user=?"+" and reciver=?" +" and "
    					+ "date=?";

		dbHelper.update(sql, new String[] {status, user, reciver, date});		
	}
	
	
	/**
	 * 更新好友关系
	 * @param user
	 * @param frienduser
	 * @param friendcontact
	 */
	public void updataFriendContact(String user , String frienduser  , int friendcontact) {
		
		//去掉多余域名
		if (user.contains("@")) user = user.substring(0, user.indexOf("@"));
		
		//先判断好友是否存在
		String sql = "select * from friends_table " +
				"where user=?" +" and frienduser=?";
		Cursor c = dbHelper.rawQueryquery(sql, new String[] {user, frienduser});
		ContentValues values = new ContentValues();	
        values.put("friendcontact", friendcontact);
		//存在
		if(c.getCount() > 0){
									
			dbHelper.update("friends_table", values, "user=? and frienduser" +
		                                                                "=?" , new String[] { user, frienduser });		

		} 
		c.close();
	}
	
	/**
	 * 更新好友名称
	 * @param user
	 * @param frienduser
	 * @param friendname
	 */
	public void updataFriendName(String user , String frienduser  , String friendname) {
		
		//去掉多余域名
		if (user.contains("@")) user = user.substring(0, user.indexOf("@"));
		
		//先判断好友是否存在
		String sql = "select * from friends_table " +
				"where user=?" +" and frienduser=?";
		Cursor c = dbHelper.rawQueryquery(sql, new String[] {user, frienduser});
		ContentValues values = new ContentValues();	
        values.put("friendname", friendname);
		//存在
		if(c.getCount() > 0){
									
			dbHelper.update("friends_table", values, "user=? and frienduser" +
		                                                                "=?" , new String[] { user, frienduser });		

		} 
		c.close();
	
	}

	/**
	 * 根据消息发送者和消息对象以及发送时间找到对应的消息对象, 并更新其图片缩略图的存储名
	 * @param user 消息发送者
	 * @param date 消息时间
	 * @param reciver 消息对象
	 * @param imageName 缩略图的名称
	 */
	public void updataMessageImagerName(String user , String date, String reciver , String imageName) {

		if (user == null) return;
		//去掉多余域名
		if (user.contains("@")) user = user.substring(0, user.indexOf("@"));
		
		//先判断消息是否存在
		String sql =  "select * from chat_msg "
				+"where user=?" + " and reciver=? and date=?";
		Cursor c = dbHelper.rawQueryquery(sql, new String[] {user, reciver, date});
		ContentValues values = new ContentValues();	
		values.put("filepath", imageName);	
		
		//存在
		if(c.getCount() > 0){							
			dbHelper.update("chat_msg", values, "user=?"+" and reciver=?"+" and "
					+ "date=?", new String[] { user, reciver, date });		
		} 
		c.close();
	}
	
	/**
	 * 将对应最近联系人的未读取消息条数重置为0
	 * @param userId
	 * @param targetId
	 */
	public void updateBadgeCount(String userId, String targetId){
		if(userId != null){
			if (userId.contains("@")) userId = userId.substring(0, userId.indexOf("@"));
			String sql = "update lastest_chat_msg " +
					"set " +" badgecount=0 where userid=? and targetID=?";
			dbHelper.update(sql, new String[] {userId, targetId});		

		}
	}
	
	
	/**
	 * 将对应最近联系人的未读取消息条数设置为指定值
	 * @param userId
	 * @param targetId
	 * @param badgeCount
	 */
	public void updateBadgeCount(String userId, String targetId, String badgeCount){
		if(userId != null){
			if (userId.contains("@")) userId = userId.substring(0, userId.indexOf("@"));
			String sql = "update lastest_chat_msg " +
					"set " +" badgecount=? where userid=? and targetID=?";
			dbHelper.update(sql, new String[] {badgeCount, userId, targetId});		
		}
	}
	
	/**
	 *  更新文件消息的文件路径
	 * @param user 消息所属用户
	 * @param reciver 消息对方名称
	 * @param date 消息发送日期
	 * @param filePath 更新后的文件路径
	 */
	public void updateFilePath(String user, String reciver, String date, String filePath) {		
		//去掉多余域名
		if (user.contains("@")) 
	    	user = user.substring(0, user.indexOf("@"));
		
		//更新FilePath
		String updateSql = "update chat_msg " +
				"set filepath=?" +" where user" 
				+"=?" + " and reciver=?" + " and date=?";   		
    	dbHelper.update(updateSql, new String[] {filePath, user, reciver, date});	
	}
	
	/**
	 * 将消息的新消息状态重置为已读
	 * @param user
	 * @param reciver
	 */
	public void updateMsgReadStatus(String user, String reciver){
		if (user.contains("@")) 
	    	user = user.substring(0, user.indexOf("@"));
		
		String sql = "update chat_msg " +
				"set read=0" +" where user=?" + " and reciver" 
				+ "=?" + " and read=1";   
		dbHelper.update(sql, new String[] {user, reciver});	
	}
	
	
	/**
	 * 根据消息日期更新消息的状态和新的消息日期
	 * @param user  消息所属用户
	 * @param reciver  消息对方
	 * @param status  更新后的消息的状态
	 * @param date   需要更新的新的日期
	 * @param oldDate   需要更新的老的日期
	 */
	public void updateMsgStatusAndDate(String user, String reciver, String status, String date, String oldDate){
		if (user.contains("@")) 
	    	user = user.substring(0, user.indexOf("@"));
		
		String sql = "update chat_msg " +
				"set status=?"+" ,date=?"+" where user=?" + " and reciver"
				+ "=?" + " and date=?";   
		dbHelper.update(sql, new String[] {status, date, user, reciver, oldDate});	
	
	}
}
