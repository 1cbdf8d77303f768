/*
 * Posts and cancels the app's chat notification, always under id 10234, so each new one replaces
 * the last. The message type picks the text and whether tapping opens ChatWindowActivity. The body
 * is a custom layout with sender name, text and formatted date, and sound plays only when
 * JudgeServiceisRun reports the app in the background.
 */
package com.brirevan.chat.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.qq360.im.R;
import com.brirevan.chat.activity.ChatWindowActivity;
import com.brirevan.chat.entity.ChatEntity;
import com.brirevan.chat.entity.MsgEntity;
import com.brirevan.common.utils.DateUtils;

public class NotiManager {

    /**
     * Removes whatever notification showDefaultNotification last posted.
     */
    public static void cleanNotification(Context context) {
	NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	notificationManager.cancel(10234);
    }

    public static void showDefaultNotification(int appicon, Context context, ChatEntity notifyEntity) {

	PendingIntent contentIntent = null;
	String contentText;
	Intent notifyIntent = null;


	// Chat shows the message, and group chat prefixes the nickname, e.g. "nick:hi". Both open
	// ChatWindowActivity with user id, chat type and user name as extras.
	if (notifyEntity.getMsgType() == MsgEntity.MsgType.chat) {
	    contentText = notifyEntity.getMessage();
	    notifyIntent = new Intent(context, ChatWindowActivity.class);
	    // SINGLE_TOP reuses a chat window already on top instead of stacking another.
	    notifyIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	    notifyIntent.putExtra("User", notifyEntity.getUser());
	    notifyIntent.putExtra("chattype", String.valueOf(notifyEntity.getMsgType()));
	    notifyIntent.putExtra("Username", notifyEntity.getUserName());

	} else if (notifyEntity.getMsgType() == MsgEntity.MsgType.groupchat) {
	    contentText = notifyEntity.getNickname() + ":" + notifyEntity.getMessage();
	    notifyIntent = new Intent(context, ChatWindowActivity.class);
	    notifyIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	    notifyIntent.putExtra("User", notifyEntity.getUser());
	    notifyIntent.putExtra("chattype", String.valueOf(notifyEntity.getMsgType()));
	    notifyIntent.putExtra("Username", notifyEntity.getUserName());

	} else if (notifyEntity.getMsgType() == MsgEntity.MsgType.check) {
	    // Friend verification and other types set no intent, so contentIntent stays null and
	    // tapping opens nothing.
	    contentText = "好友验证";
	} else {
	    contentText = "";
	}

	if (notifyIntent != null) {
	    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so its extras become
	    // the newest message's.
	    contentIntent = PendingIntent.getActivity(context, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	}
	Notification mNotification = new NotificationCompat.Builder(context).setSmallIcon(appicon).setTicker(contentText)
		.setContentIntent(contentIntent).build();
	
	
	mNotification.flags = Notification.FLAG_ONGOING_EVENT;

	RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notification_custom_view);
	contentView.setImageViewResource(R.id.imageview, R.drawable.ic_launcher);
	contentView.setTextViewText(R.id.notiText1, notifyEntity.getUserName());
	contentView.setTextViewText(R.id.notiText2, contentText);
	contentView.setTextViewText(R.id.notiDate, DateUtils.formatDate(DateUtils.longTimeToString(notifyEntity.getDate())));

	// 指定个性化视图
	mNotification.contentView = contentView;


	// when is the posting time, while the layout's date text comes from the message itself.
	mNotification.when = System.currentTimeMillis();// 设置时间发生时间
	// 声音提示
	if (JudgeServiceisRun.isBackground(context)) { // 如果APP处于离线(后台)状态
	    mNotification.defaults |= Notification.DEFAULT_SOUND;// 设置为默认的声音
	}

	// Plain assignment replaces FLAG_ONGOING_EVENT set above, so the notification can be swiped
	// away and clears when tapped.
	mNotification.flags = Notification.FLAG_AUTO_CANCEL;

	// 取得NotificationManager对象
	NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

	// 向系统发送通知
	mNotificationManager.notify(10234, mNotification);

    }
}
