/*
 * A process-wide singleton that collects upload entities in a list. startCompress launches a
 * background thread running QueueDrainRunnable with this manager. While the compressing flag is
 * set, startCompress launches no further thread.
 */
package com.brirevan.data.service;

import android.os.Handler;

import com.brirevan.entity.ForUploadEntity;

import java.util.ArrayList;
import java.util.List;

public class ImageCompressManager {
	
	
	/**
	 * Being volatile, together with the second null check inside the lock, makes concurrent first
	 * callers share one instance.
	 */
	private static volatile ImageCompressManager instance = null;
	boolean compressing = false;
	List<ForUploadEntity> uploadList = null;
	private Handler handler = new UploadHandler(this);
	
	
	private ImageCompressManager(){
		uploadList = new ArrayList<ForUploadEntity>();
	}
	
	public static ImageCompressManager shareInstance() {
       if(instance==null){
    	   synchronized (ImageCompressManager.class) {
    		   if(instance==null){
    			   instance = new ImageCompressManager();
    		   }
		}
       }
       return instance;
	}
	
	public void addUploadInfo(ForUploadEntity entity){
		uploadList.add(entity);
	}
	
	
	public void startCompress(){
		if(compressing==false){
			compressing = true;
			//开始压缩
			Thread thread = new Thread(new QueueDrainRunnable(this));
			thread.start();
		}
	}
}
