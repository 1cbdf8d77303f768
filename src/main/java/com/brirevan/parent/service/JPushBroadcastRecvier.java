/*
 * Routes push notifications by the numeric "type" in the notification's extra JSON. When a
 * notification arrives, a non-chat push becomes an app broadcast whose action depends on that
 * type. When a notification is opened, all notifications are cleared and MainActivity starts,
 * carrying the type and alert text for non-chat pushes. Extras with a "chattype" key are skipped
 * in both paths.
 */
package com.brirevan.parent.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.brirevan.common.utils.LocalConfigManager;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.utils.SystemUtility;
import com.brirevan.parent.activity.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收极光推送通知：收到通知时转发为应用内广播，点击通知时打开主界面
 */
public class JPushBroadcastRecvier extends BroadcastReceiver {
	private static String TAG = "PUSH_MSG_Recvier";
	int pushType;
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equalsIgnoreCase(JPushInterface.ACTION_NOTIFICATION_RECEIVED)) 
		{					
			Bundle bundle = intent.getExtras();
			String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
			String alert = bundle.getString(JPushInterface.EXTRA_ALERT);
			String extraJson = bundle.getString(JPushInterface.EXTRA_EXTRA);
			int  notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			try {
				JSONObject jsonEx = new JSONObject(extraJson);
				
				if (!hasJsonKey(jsonEx,"chattype"))//聊天消息不在此处理
				{
					// getString also converts numbers, so extras {"type":3} yield "3", then 3, and
					// sendActionBroadcast uses action com.brirevan.apply.failed. A missing "type"
					// key throws JSONException, which is caught below, so nothing is broadcast.
					String type = jsonEx.getString("type");		
					pushType = Integer.parseInt(type);
					sendActionBroadcast(pushType, context);
				}
			} catch (JSONException e) {

				e.printStackTrace();
			}		}

		else if (action.equalsIgnoreCase(JPushInterface.ACTION_NOTIFICATION_OPENED))
		{
			JPushInterface.clearAllNotifications(context);
			Bundle bundle1 = intent.getExtras();
			
			String alert = bundle1.getString(JPushInterface.EXTRA_ALERT);
			String extraJson = bundle1.getString(JPushInterface.EXTRA_EXTRA);
			
			// The intent is built before parsing, so MainActivity still opens for chat pushes or
			// bad extras, just without the type and content extras.
			Intent intent1 = new Intent(context,MainActivity.class);
			try {
				JSONObject jsonEx = new JSONObject(extraJson);
				
				if (!hasJsonKey(jsonEx,"chattype"))//聊天消息不在此处理
				{
					String type = jsonEx.getString("type");		
					pushType = Integer.parseInt(type);
					intent1.putExtra("type",pushType);
					intent1.putExtra("content", alert);
				}
			} catch (JSONException e) {

				e.printStackTrace();
			}
			
			// FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an activity.
			intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent1);	
		}
	}
	
	/**
	 * 按推送类型发送对应的应用内广播
	 * @param pushType
	 * @param context 
	 */
	private void sendActionBroadcast(int pushType, Context context) 
	{
		Intent intent = new Intent();
		// The type is stored under "pushType" through LocalConfigManager before the broadcast goes
		// out.
		if(!SystemUtility.isAppRunning(context))//应用未运行时保存推送类型
			LocalConfigManager.saveSecure(context, "pushType", "" + pushType);

		// Types 1, 3 and 4 through 9 each map to one action. Any other value, such as 2, falls to
		// default and leaves the intent without an action.
		switch (pushType)
		{
			case 1:
				QQ360Log.e("", "vvvvvvvvvvvvvvvvvvvvvvvv1running:"+SystemUtility.isAppRunning(context));
				intent.setAction("com.brirevan.apply.join.accept");
				break;
			case 3:
				QQ360Log.e("", "vvvvvvvvvvvvvvvv3running:"+SystemUtility.isAppRunning(context));
				intent.setAction("com.brirevan.apply.failed");
				break;
				
			case 4:
				QQ360Log.e("", "vvvvvvvvvvvvvvvvvvvvvs4running:"+SystemUtility.isAppRunning(context));
				intent.setAction("com.brirevan.remove.class");
				break;
				
			case 5:
				intent.setAction("com.brirevan.publish.album");
				break;
				
			case 6:
				intent.setAction("com.brirevan.publish.notifies");
				break;
				
			case 7:
				intent.setAction("com.brirevan.publish.action");
				break;
				
			case 8:
				intent.setAction("com.brirevan.publish.recepe");
				break;
				
			case 9:
				intent.setAction("com.brirevan.publish.exercise");
				break;
				
			default:
				break;
		}
		context.sendBroadcast(intent);
	}
	
	/**  
     * 判断JSON对象中是否存在某一key值  
     */  
    private boolean hasJsonKey(JSONObject json,String key)   
    {  
        // JSONObject.get throws for a missing key, so any exception here counts as the key being
        // absent.
        boolean flag = false;   
        try  
        {  
            json.get(key);  
            flag = true;   
        }  
        catch (Exception e)  
        {  
           
        }  
          
        return flag;  
    }  
}
