/*
 * Sets up app-wide services once when the process starts. onCreate first runs the push setup,
 * which configures logging, starts JPush and registers the device UUID as its alias. It then
 * initialises ActivityHelper and registers custom Smack IQ and extension providers for chat
 * packets. Next it creates the image, audio, file and cache directories. Last, it builds and
 * installs the global Universal Image Loader configuration, whose decoder is kept in a public
 * field.
 */
package com.brirevan.parent;

import cn.jpush.android.api.JPushInterface;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.L;
import com.brirevan.chat.asmack.extensions.CreateRoomIQProvider;
import com.brirevan.chat.asmack.extensions.CustomCreateRoomIQProvider;
import com.brirevan.chat.asmack.extensions.LeaveRoomIQProvider;
import com.brirevan.chat.asmack.extensions.LoadRoomMemberIQProvider;
import com.brirevan.chat.asmack.extensions.MUCPacketExtensionProvider;
import com.brirevan.chat.asmack.extensions.MessageExtensionProvider;
import com.brirevan.chat.asmack.extensions.ReplyMessageExtensionProvider;
import com.brirevan.chat.asmack.extensions.RoomDestoryOrDeletedIQProvider;
import com.brirevan.chat.asmack.extensions.RoomMemberManagerIQProvider;
import com.brirevan.chat.asmack.extensions.SubPresenceRecProvider;
import com.brirevan.common.GlobalContext;
import com.brirevan.common.Log4jConfigure;
import com.brirevan.common.utils.ActivityHelper;
import com.brirevan.chat.utils.FileExploer;
import com.brirevan.common.utils.IMEIUtils;
import com.brirevan.common.utils.ImageDecoder;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.im.Constant;

import org.jivesoftware.smack.provider.ProviderManager;

/**
 * 父兄端Application
 * 
 */
public class SEApplication extends GlobalContext {
	/**
	 * Set in onCreate and passed to the loader configuration, so this field holds the same decoder
	 * the image loader uses; it is null until onCreate runs.
	 */
	public ImageDecoder decoder;
	
	@Override
	public void onCreate() {
		// super runs first so GlobalContext's setup precedes everything below; Smack keys
		// providers by element name plus namespace, so the three "manager" providers coexist
		// because their namespaces differ.
		super.onCreate();
		
		//初始化极光推送功能
		initJPush();
		
		// 初始化界面辅助类
		ActivityHelper.initInstance(this);
		
		// 初始化检索信息扩展包
		ProviderManager.getInstance().addIQProvider("query",
				"jxb:muc:info",
				new MUCPacketExtensionProvider(this));

		// 创建房间
		ProviderManager.getInstance().addIQProvider("manager",
				"muc:manager:process",
				new CreateRoomIQProvider(this));

		// 载入房间成员
		ProviderManager.getInstance()
				.addIQProvider("load",
						"com:douwong:load:room:member",
						new LoadRoomMemberIQProvider(this));

		// 自定义创建房间
		ProviderManager.getInstance().addIQProvider("status",
				"custom:create:proccess",
				new CustomCreateRoomIQProvider(this));

		// 管理房间成员
		ProviderManager.getInstance()
				.addIQProvider("manager",
						"room:member:manager",
						new RoomMemberManagerIQProvider(this));

		// 离开房间信息处理
		ProviderManager.getInstance()
				.addIQProvider("manager",
						"custom:room:manager",
						new LeaveRoomIQProvider(this));

		// 房间解散信息处理
		ProviderManager.getInstance().addIQProvider(
				"notice",
				"delete:room:info",
				new RoomDestoryOrDeletedIQProvider(this));

		// 自定义昵称
		ProviderManager.getInstance().addExtensionProvider("name",
				"user:nickname:name", new SubPresenceRecProvider());

		// 服务端时间
		ProviderManager.getInstance().addExtensionProvider("time",
				"chat:server:time", new MessageExtensionProvider());

		// 回复消息
		ProviderManager.getInstance().addExtensionProvider("reply",
				"douwong:xmpp:reply", new ReplyMessageExtensionProvider());

		// 初始化文件扩展目录
		FileExploer.createPath(Constant.Image_Path);
		// Each storage directory is created before the image loader is configured, so later file
		// writes find their folders.
		FileExploer.createPath(Constant.Audio_Path);
		FileExploer.createPath(Constant.File_Path);
		FileExploer.createPath(Constant.Cache_Path);

		// 图片加载配置
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true) // 启用 memory 缓存
				.cacheOnDisc(true) // 启用 sd 卡缓存
				.build();
		// Kept in a field rather than a local so other code can reach the decoder instance the
		// loader is built with.
		decoder = new ImageDecoder(false);

		// Priority is NORM_PRIORITY - 2 = 5 - 2 = 3, below normal threads; LIFO loads the most
		// recently requested image first; disc cache files are named by MD5 hash of the image URI.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getApplicationContext())
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.imageDecoder(decoder)
				.defaultDisplayImageOptions(options).build();
		// Turns off Universal Image Loader's internal log output before initialisation.
		L.disableLogging();
		// Must run before any ImageLoader.getInstance() display call, since the library rejects
		// use before init.
		ImageLoader.getInstance().init(config);
	}

	/**
	 * 初始化极光推送模块
	 */
	private void initJPush(){
		// Logging is configured here, inside the first step of onCreate, so it is ready before
		// JPush and the rest of setup run.
		Log4jConfigure.configure();
		JPushInterface.setDebugMode(false);
		// JPush must be initialised before setAlias below can register anything.
		JPushInterface.init(this);
		// The alias is the device UUID, letting pushes be addressed to this one device.
		String uuid = IMEIUtils.getDeviceUUID();
		QQ360Log.e("设备唯一标识:", "UUID1:"+uuid);
		// The result arrives asynchronously in JPushAliasCallback, which logs the alias it
		// receives.
		JPushInterface.setAlias(this,uuid,new JPushAliasCallback(this));
	}
	
	/**
	 * Adds nothing beyond the superclass behaviour; on real devices Android does not call
	 * onTerminate.
	 */
	@Override
	public void onTerminate() {
		super.onTerminate();
	}
	
}
