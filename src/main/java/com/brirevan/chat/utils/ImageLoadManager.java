/*
 * Loads bitmaps into ImageViews off the UI thread, with a memory LRU cache in front of a disk
 * cache. displayImage shows memory hits at once and turns misses into LoadRequest objects pushed
 * on a stack. dispatchNext sends one request at a time to a LoaderHandler on a background
 * HandlerThread and records it in activeRequests. The worker decodes or reads the bitmap, fills
 * the memory cache and posts the result to LoadResultHandler on the main thread. That handler
 * pairs the result with the head of activeRequests, shows it if the view still wants that url,
 * then sets workerReady and dispatches the next request.
 */
package com.brirevan.chat.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Stack;

/**
 * 图片加载管理类
 */
@SuppressWarnings("deprecation")
public class ImageLoadManager {

    /**
     * Kept for the process lifetime; urlToFilePath reads its cache directory, so from() must have
     * run before any path is built.
     */
    private static Application appContext;
    private static ImageLoadManager instance;

    // 内存缓存
    public LruCache<String, Bitmap> mMemoryCache;
    // 磁盘缓存
    public DiskLruCache mDiskCache;

    /**
     * Pending requests form a stack, so the most recently queued image is sent to the worker
     * first.
     */
    private Stack<LoadRequest> pendingRequests = new Stack<LoadRequest>();
    /**
     * Requests already sent to the worker, in send order; LoadResultHandler removes the head for
     * each result, so sends and results must stay one-to-one.
     */
    Queue<LoadRequest> activeRequests = new LinkedList<LoadRequest>();
    Handler workerHandler;
    Handler resultHandler;
    /**
     * True while no load is in flight; dispatchNext clears it and LoadResultHandler sets it back,
     * so at most one request is outstanding.
     */
    boolean workerReady = true;
    /**
     * Whether the next shown result fades in; LoaderHandler sets it after making a thumbnail and
     * LoadResultHandler clears it after one fade.
     */
    boolean fadeIn = true;

    /**
     * Returns the single instance, creating it on the first call; it must run on the main thread
     * so that LoadResultHandler, built in the constructor, binds to the main looper.
     */
    public static ImageLoadManager from(Context context) {
	if (Looper.myLooper() != Looper.getMainLooper()) {
	    throw new RuntimeException("Cannot instantiate outside UI thread.");
	}
	// Only the first caller's context is kept; later contexts are ignored.
	if (appContext == null) {
	    appContext = (Application) context.getApplicationContext();
	}
	if (instance == null) {
	    instance = new ImageLoadManager(appContext);
	}
	return instance;
    }

    private ImageLoadManager(Context context) {
	// Created on the calling thread, which from() has checked is the main thread, so results are
	// handled there.
	resultHandler = new LoadResultHandler(this);
	
	// 获取应用程序最大可用内存
	int memoryClass = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
	// 最多按 32MB 计算，取其 1/8 作为内存缓存
	int cacheSize = (memoryClass > 32 ? 32 : memoryClass) * 1024 * 1024 / 8;
	// Capacity is in bytes because sizeOf returns byte counts: memoryClass 64 is capped at 32,
	// giving 32*1024*1024/8 = 4,194,304 bytes; memoryClass 16 gives 2,097,152.
	mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {

	    @Override
	    protected int sizeOf(String key, Bitmap bitmap) {
		// 在每次存入缓存的时候调用
		return bitmap.getByteCount();
	    }
	};
	// Disk limit of 20 MB (20,971,520 bytes), in the "thumbnails" directory that
	// DiskLruCache.getDiskCacheDir resolves.
	long DISK_CACHE_SIZE = 1024 * 1024 * 20;
	String DISK_CACHE_DIR = "thumbnails";
	/* Open the cache */
	mDiskCache = DiskLruCache.openCache(context, DiskLruCache.getDiskCacheDir(context, DISK_CACHE_DIR), DISK_CACHE_SIZE);
    }

    /**
     * Returns at once if the view is null or already tagged with this url, so binding the same url
     * again does nothing. A non-negative stub_id sets a placeholder background only when none
     * exists and clears the current image. The tag holds the wanted url and is what
     * LoadResultHandler checks before showing a late result; a null or empty url clears the tag so
     * no pending result lands here.
     */
    public void displayImage(ImageView imageView, String url, int stub_id) {
	if (imageView == null || (null != imageView.getTag() && imageView.getTag().toString().equals(url)))
		return;
	if (stub_id >= 0) {
		if (imageView.getBackground() == null) {
			imageView.setBackgroundResource(stub_id);
		}
		imageView.setImageDrawable(null);
	}
	if (url != null && !url.equals("")) {
	    imageView.setTag(url);
	    // Memory hit: shown directly without fading.
	    Bitmap bitmap = mMemoryCache.get(url);
	    if (bitmap != null) {
		showBitmap(imageView, bitmap, false);
	    } else {
		// 判断sd卡上是否有图片缓存
		String filePath = urlToFilePath(url);
		// Miss: a background load is queued for this view and url.
		if (filePath != null)
		    queueImage(new LoadRequest(this, imageView, url, filePath, stub_id));
	    }
	} else {
	    imageView.setTag(null);
	}
    }
    
    /**
     * Thumbnail variant: there is no early return for a matching tag, and the memory key appends
     * the size, e.g. "x/a.jpg" at 100 by 80 uses "x/a.jpg10080", the same key LoaderHandler stores
     * under.
     */
    public void displayImage(ImageView imageView, String url, int stub_id, int width, int height) {
	if (imageView == null)
		return;
	if (stub_id >= 0) {
		if (imageView.getBackground() == null) {
			imageView.setBackgroundResource(stub_id);
		}
		imageView.setImageDrawable(null);
	}
	if (url != null && !url.equals("")) {
	    imageView.setTag(url);
	    Bitmap bitmap = mMemoryCache.get(url + width + height);
	    if (bitmap != null) {
		showBitmap(imageView, bitmap, false);
	    } else {
		// 判断sd卡上是否有图片缓存
		String filePath = urlToFilePath(url);
		if (filePath != null)
		    queueImage(new LoadRequest(this, imageView, url, filePath, stub_id, width, height));
	    }
	} else {
	    imageView.setTag(null);
	}
    }

    /**
     * Drops any pending request for the same ImageView (compared by reference), so a reused view
     * loads only its latest url. It then pushes the new request and tries to dispatch; requests
     * already with the worker are unaffected.
     */
    public void queueImage(LoadRequest request) {
	// 同一个 ImageView 只保留最新的请求
	for (Iterator<LoadRequest> i = pendingRequests.iterator(); i.hasNext();) {
	    if (i.next().view == request.view)
		i.remove();
	}
	pendingRequests.push(request);
	dispatchNext();
    }

    /**
     * Discards pending requests only; a request already sent to the worker still finishes and is
     * delivered.
     */
    public void stop() {
	pendingRequests.clear();
    }

    /**
     * Builds cacheDir + "/" + MD5.Md5(url) + the last segment including its slash, e.g.
     * ".../p/a.jpg" gives cacheDir/<hash>/a.jpg. The url must contain '/', or substring(-1)
     * throws.
     */
    public String urlToFilePath(String url) {
	StringBuilder sb = new StringBuilder();
	sb.append(appContext.getCacheDir().toString());
	sb.append('/');	
	sb.append(MD5.Md5(url));
	sb.append(url.substring( url.lastIndexOf("/")) );
	return sb.toString();
    }
    
     /**
      * Starts the worker thread lazily on first use, then sends the top pending request if the
      * worker is idle; it runs after each enqueue and after each result.
      */
     final void dispatchNext() {
	if (workerHandler == null) {
	    HandlerThread workerThread = new HandlerThread("image_loader");
	    workerThread.start();
	    workerHandler = new LoaderHandler(this, workerThread.getLooper());
	}
	if (workerReady && pendingRequests.size() > 0) {
	    LoadRequest request = pendingRequests.pop();
	    // What 1 is the load message that LoaderHandler handles.
	    Message msg = workerHandler.obtainMessage(1, request);
	    workerHandler.sendMessage(msg);
	    workerReady = false;
	    // Recorded in send order, which LoadResultHandler relies on to match results.
	    activeRequests.add(request);
	}
    }
     
     /**
      * With fadeIn, cross-fades from transparent to the bitmap over 300 ms; otherwise sets the
      * bitmap directly.
      */
     final void showBitmap(final ImageView target, Bitmap bitmap, boolean fadeIn) {
	 if (fadeIn) {
	     TransitionDrawable td = new TransitionDrawable(new Drawable[] {
		     new ColorDrawable(Color.TRANSPARENT), new BitmapDrawable(bitmap) });
	     td.setCrossFadeEnabled(true);
	     target.setImageDrawable(td);
	     td.startTransition(300);
	 } else {
	     target.setImageBitmap(bitmap);
	 }
     }
    
}
