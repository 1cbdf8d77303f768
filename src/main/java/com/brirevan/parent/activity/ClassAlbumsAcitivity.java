/*
 * Shows the class albums of the logged-in account's child as a paged pull-to-refresh list.
 * loadAlbums takes the class and school from the child's class record and requests a page. Results
 * come back through a listener that is given the page number. A broadcast receiver registered in
 * onCreate for an album-deletion action stays registered until onDestroy. Tapping a row opens that
 * album's detail screen.
 */
package com.brirevan.parent.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brirevan.adapter.FixColumnClassAlbumsAdapter;
import com.brirevan.common.activity.BaseActivity;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.data.service.ClassCircleDataService;
import com.brirevan.entity.Tb_Albums;
import com.brirevan.entity.Tb_Children;
import com.brirevan.entity.Tb_Class_student;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 班级相册
 * 
 */
public class ClassAlbumsAcitivity extends BaseActivity implements AdapterView.OnItemClickListener{

	ListView listView;
	PullToRefreshListView refreshListView;
	View footerView;
	
	String classId;
	List<Tb_Albums> albumList;
	FixColumnClassAlbumsAdapter adapter;
	
	private ClassAlbumsDeleteReceiver deleteReceiver;
	
	int pageIndex = 1;
	
	//handler处理接口
	Handler handler = new ClassAlbumsMessageHandler(this);
		
	/**
	 * 加载班级相册信息
	 */
	final void loadAlbums(int page){
		Tb_Children child = AccountDataService.getInstance().getUserChildren();
		List<Tb_Class_student> classStudentList = child.getClassStudentList();
		String schoolId = "";
		// Only the first class record is used, since the loop breaks after one pass. With an empty
		// list, classId keeps its previous value (null on the first call) and schoolId stays
		// empty.
		for (Tb_Class_student tb_Class_student : classStudentList) {
			classId = "" + tb_Class_student.getClassid();
			schoolId = "" + tb_Class_student.getSchoolid();
			break;
		}
		
		String userId = AccountDataService.getInstance().getLoginUserid();
		ClassCircleDataService.getChildClassAlbums(classId, schoolId, userId, page, new ClassAlbumsLoadCompleteListener(this,page));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903079);
		backText.setVisibility(View.VISIBLE);
        backText.setText("班级相册");
        titleText.setVisibility(View.INVISIBLE);
		// ButterKnife.inject must follow setContentView, because it binds views from the content
		// that call installs.
		ButterKnife.inject(this);
		albumList = new ArrayList<Tb_Albums>();
		
		footerView = getLayoutInflater().inflate(2130903223, null);
		footerView.setOnClickListener(new ClassAlbumsEmptyClickListener(this));
		
		refreshListView = (PullToRefreshListView) findViewById(2131427501);
		refreshListView.setMode(Mode.BOTH);
		refreshListView.setOnRefreshListener(new ClassAlbumsRefreshListener(this));
		
		adapter = new FixColumnClassAlbumsAdapter(albumList, this);
		
		listView = refreshListView.getRefreshableView();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		loadAlbums(1);
		
		deleteReceiver = new ClassAlbumsDeleteReceiver(this);
		
		IntentFilter filter = new IntentFilter("com.brirevan.del.albums.success");
		// Registered here and unregistered in onDestroy, so the receiver's lifetime matches the
		// activity's.
		this.registerReceiver(deleteReceiver, filter);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (deleteReceiver != null) {
			this.unregisterReceiver(deleteReceiver);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent i = new Intent(this, ClassAlbumsDetialsActivity.class);
		// Rows are one ahead of albumList indexes, so position 1 opens albumList.get(0). The album
		// travels as a Serializable extra under "albums", which the detail screen reads back.
		i.putExtra("albums", albumList.get(position - 1));
		startActivity(i);
		overridePendingTransition(2130968593, 2130968594);
	}

}
