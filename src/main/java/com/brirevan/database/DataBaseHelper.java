/*
 * A single SQLiteOpenHelper built on the application context, which creates the five IM tables the
 * first time the database opens. insert, update and delete all pass the caller's SQL and ?
 * arguments to execSQL on the writable database, so the method name does not limit which statement
 * runs. rawQueryquery runs a query on the readable database. onUpgrade only reruns the
 * create-if-not-exists statements, so existing tables keep their columns and rows; a changed
 * column list here reaches only databases created fresh.
 */
package com.brirevan.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * IM本地数据库：聊天记录、最近会话、好友、群组和群成员五张表。
 * DBManager的SQL直接在这些表上执行，表名和列名(包括lastest、reciver和targetID/groupID/memberID的写法)
 * 必须和DBManager中的完全一致。数据库一直打开，DBManager返回的Cursor由调用者关闭。
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "qq360_im.db";

	private static final int DATABASE_VERSION = 1;

	/**
	 * volatile lets the double-checked locking in getInstance publish only a fully built helper.
	 */
	private static volatile DataBaseHelper instance;

	// 每条聊天消息一行(user为本地登录的用户)
	private static final String CREATE_CHAT_MSG = "create table if not exists chat_msg ("
			+ "_id integer primary key autoincrement, "
			+ "user text, "
			+ "username text, "
			+ "nickname text, "
			+ "memberid text, "
			+ "reciver text, "		// 聊天对方的id
			+ "content text, "
			+ "chattype text, "		// MsgType: chat, groupchat, check, reserver
			+ "date text, "
			+ "type text, "			// IN 收到, OUT 发出
			+ "msgtype integer, "	// IMChatMsgType
			+ "filename text, "
			+ "filesize text, "
			+ "filepath text, "
			+ "preview text, "
			+ "status text, "		// SEND_STATUS
			+ "read integer)";		// 1 未读, 0 已读

	// 最近会话列表和未读数
	private static final String CREATE_LASTEST_CHAT_MSG = "create table if not exists lastest_chat_msg ("
			+ "_id integer primary key autoincrement, "
			+ "userid text, "
			+ "username text, "
			+ "nickname text, "
			+ "targetID text, "
			+ "content text, "
			+ "chattype text, "
			+ "date text, "
			+ "badgecount integer)";

	private static final String CREATE_FRIENDS_TABLE = "create table if not exists friends_table ("
			+ "_id integer primary key autoincrement, "
			+ "user text, "
			+ "frienduser text, "
			+ "friendname text, "
			+ "friendcontact integer)";

	private static final String CREATE_CHAT_GROUP = "create table if not exists chat_group ("
			+ "_id integer primary key autoincrement, "
			+ "user text, "
			+ "groupID text, "
			+ "groupname text, "
			+ "groupnumber integer, "
			+ "groupimage text)";

	private static final String CREATE_CHAT_GROUP_MEMBER = "create table if not exists chat_group_member ("
			+ "_id integer primary key autoincrement, "
			+ "user text, "
			+ "groupID text, "
			+ "memberID text, "
			+ "membername text, "
			+ "memberimage text, "
			+ "role integer)";

	private DataBaseHelper(Context context) {
		// No CursorFactory is given, so the default cursors are used; onUpgrade runs only when
		// DATABASE_VERSION is raised above the stored version.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	public static DataBaseHelper getInstance(Context context) {
		if (instance == null) {
			synchronized (DataBaseHelper.class) {
				if (instance == null) {
					// The application context is kept instead of the caller's context, so the
					// long-lived singleton does not hold on to an Activity.
					instance = new DataBaseHelper(context.getApplicationContext());
				}
			}
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Every statement uses "if not exists", so onUpgrade can run the same statements on a
		// database that already has the tables.
		db.execSQL(CREATE_CHAT_MSG);
		db.execSQL(CREATE_LASTEST_CHAT_MSG);
		db.execSQL(CREATE_FRIENDS_TABLE);
		db.execSQL(CREATE_CHAT_GROUP);
		db.execSQL(CREATE_CHAT_GROUP_MEMBER);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// No table is dropped or altered, so existing rows survive an upgrade.
		onCreate(db);
	}

	/**
	 * 查询
	 */
	public Cursor rawQueryquery(String sql, String[] selectionArgs) {
		return getReadableDatabase().rawQuery(sql, selectionArgs);
	}

	/**
	 * 执行insert语句，参数按顺序绑定到?
	 */
	public void insert(String sql, String[] bindArgs) {
		// execSQL returns nothing, so callers cannot get the new row's _id from this method.
		getWritableDatabase().execSQL(sql, bindArgs);
	}

	/**
	 * 执行update语句，参数按顺序绑定到?
	 */
	public void update(String sql, String[] bindArgs) {
		getWritableDatabase().execSQL(sql, bindArgs);
	}

	/**
	 * 按条件更新一张表
	 */
	public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
		// Unlike the SQL-string overload, this returns the number of rows changed, 0 when nothing
		// matched.
		return getWritableDatabase().update(table, values, whereClause, whereArgs);
	}

	/**
	 * 执行delete语句，参数按顺序绑定到?
	 */
	public void delete(String sql, String[] bindArgs) {
		getWritableDatabase().execSQL(sql, bindArgs);
	}
}
