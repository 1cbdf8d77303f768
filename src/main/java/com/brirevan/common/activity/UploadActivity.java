/*
 * Shows the list of upload tasks. onCreate copies UploadImageManager's current upload list into a
 * list owned by this screen and binds it to the adapter. While the screen is in the foreground, an
 * UploadRefreshReceiver that holds this activity receives the
 * "com.brirevan.upload.upload.statuschange" broadcast. The receiver is created and registered in
 * onResume and unregistered in onPause, so each registration is matched by one removal.
 */
package com.brirevan.common.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.brirevan.adapter.AlbumsUpLoadManagerListAdatper;
import com.brirevan.common.library.R;
import com.brirevan.data.service.UploadImageManager;
import com.brirevan.entity.ForUploadEntity;

import java.util.ArrayList;
import java.util.List;

public class UploadActivity extends BaseActivity {

	private ListView listView;

    /**接收状态改变广播 */
    private UploadRefreshReceiver statusReceiver;

	List<ForUploadEntity> uploadList;
	AlbumsUpLoadManagerListAdatper adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_upload);
		backText.setVisibility(View.VISIBLE);
		backText.setText("上传任务");
		listView = (ListView) findViewById(R.id.uploadtaskList);
		uploadList = new ArrayList<ForUploadEntity>();
		// Items are added to a new list, so later additions to the manager's list do not appear
		// here unless uploadList is changed.
		uploadList.addAll(UploadImageManager.shartInstance().getUploadList());
		adapter = new AlbumsUpLoadManagerListAdatper(uploadList,UploadActivity.this);
		listView.setAdapter(adapter);
	}

	@Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(statusReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 注册广播接收者
        statusReceiver = new UploadRefreshReceiver(UploadActivity.this);
        IntentFilter intentFilter = new IntentFilter("com.brirevan.upload.upload.statuschange");
        registerReceiver(statusReceiver, intentFilter);
    }
}
