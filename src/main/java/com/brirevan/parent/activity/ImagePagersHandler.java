package com.brirevan.parent.activity;

import android.os.Handler;
import android.os.Message;

import com.brirevan.common.view.AlertPromptManager;

/**
 * 保存成功之后的处理
 */
class ImagePagersHandler extends Handler {

	final ImagePagersActivity activity;
	
	ImagePagersHandler(ImagePagersActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// what 1 shows the saved prompt and then saves the activity's bitmap when it is set; other
		// values do nothing.
		case 1:
			if (activity.bitmap == null) {
				break;
			}
			AlertPromptManager.getInstance().showAutoDismiss("相片已保存到'QinQin360'目录");
			ImagePagersActivity.saveImageToGallery(activity,activity.bitmap);
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}

}
