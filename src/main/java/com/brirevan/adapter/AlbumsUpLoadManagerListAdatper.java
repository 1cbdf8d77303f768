/*
 * Binds each upload task to a reusable row. The album text, photo count and creation time come
 * from the task's Tb_Albums and file list, and the single button shows the task's upload status.
 * Rows are inflated once, and their child views are cached in a MemberViewHolder stored as the
 * view tag, so recycled rows skip the lookups. The adapter keeps the caller's list reference
 * rather than a copy, so callers change that list and then notify the adapter.
 */
package com.brirevan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.brirevan.common.library.R;
import com.brirevan.common.utils.DateUtils;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.entity.ForUploadEntity;
import com.brirevan.entity.Tb_Albums;

import java.util.List;

/**
 * 上传任务列表：亲亲记内容、照片张数、时间和上传状态；失败的任务可以点按钮重新上传。
 */
public class AlbumsUpLoadManagerListAdatper extends BaseAdapter {

	Context context;
	private List<ForUploadEntity> uploadList;

	public AlbumsUpLoadManagerListAdatper(List<ForUploadEntity> uploadList, Context context) {
		this.uploadList = uploadList;
		this.context = context;
	}

	@Override
	public int getCount() {
		return uploadList.size();
	}

	@Override
	public Object getItem(int position) {
		return uploadList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow list order rather than the task.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MemberViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_uploadtask, parent, false);
			holder = new MemberViewHolder();
			holder.nameText = (TextView) convertView.findViewById(R.id.nameTextView);
			holder.countText = (TextView) convertView.findViewById(R.id.photoCountText);
			holder.timeText = (TextView) convertView.findViewById(R.id.timetext);
			// The startButton view is cached in the holder's deleteButton slot; it is the status
			// and retry button set below.
			holder.deleteButton = (Button) convertView.findViewById(R.id.startButton);
			convertView.setTag(holder);
		} else {
			holder = (MemberViewHolder) convertView.getTag();
		}

		ForUploadEntity entity = uploadList.get(position);
		Tb_Albums albums = entity.getAlbums();
		// Empty content falls back to the fixed label, so a row never shows a blank name.
		holder.nameText.setText(StringUtils.isEmpty(albums.getContent()) ? "亲亲记" : albums.getContent());
		// A task with 3 files reads 共3张照片; getFileList is dereferenced with no null check, so
		// every task needs a file list.
		holder.countText.setText("共" + entity.getFileList().size() + "张照片");
		holder.timeText.setText(DateUtils.longTimeToString(albums.getCreatetime(), "yyyy-MM-dd HH:mm"));

		// Only a failed task can be started again; the button shows the state otherwise.
		if (entity.getStatus() == ForUploadEntity.UploadStatus.UploadStatusFail) {
			holder.deleteButton.setText("重新上传");
			holder.deleteButton.setEnabled(true);
		} else if (entity.getStatus() == ForUploadEntity.UploadStatus.UploadStatusSuccess) {
			holder.deleteButton.setText("已完成");
			holder.deleteButton.setEnabled(false);
		} else {
			holder.deleteButton.setText("上传中...");
			holder.deleteButton.setEnabled(false);
		}
		// A fresh listener is attached on every bind so a recycled row never points at the
		// previous task; disabled buttons do not fire clicks, so taps reach it only for a failed
		// task.
		holder.deleteButton.setOnClickListener(new UploadClickListener(this, entity));
		return convertView;
	}
}
