/*
 * Binds a timeline of albums to list rows. Each row shows a day header, the child's age at
 * posting, a time, optional height and weight, a description, the poster, the like count and a
 * photo grid, and it gets click handlers for liking, sharing, the open toggle, the slideshow and
 * photo taps. A cache from each day to the id of that day's first album decides which rows show
 * the header. notifyDataSetChanged clears this cache so it is rebuilt from the current list.
 * likeAlbum and shareToClass send the like and class-share requests with the logged-in user's
 * family code.
 */
package com.brirevan.parent.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirevan.adapter.CommonImageAdapter;
import com.brirevan.common.Constant;
import com.brirevan.common.utils.DateUtils;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.common.view.DrawableTextView;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.data.service.AlbumsDataService;
import com.brirevan.entity.LoginUserEntity;
import com.brirevan.entity.Tb_Albums;
import com.brirevan.entity.Tb_Albums_File;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlbumsAdapter extends BaseAdapter {
	Context context;
	/**
	 * Keyed by the day string from DateUtils.longToYYYY_MM_DD; the value is the id, as a string,
	 * of the first album of that day in list order.
	 */
	private Map<String, String> dateFirstIds = null;
	/**
	 * Must be non-null, because getView unboxes it to compute the age label.
	 */
	private Long birthday;
	/**
	 * When false, the share control on each row is hidden.
	 */
	boolean editable;;
	private List<Tb_Albums> albums;

	public AlbumsAdapter(Context context, List<Tb_Albums> albums,
			Long peopleBirthday, boolean editable) {
		this.context = context;
		this.albums = albums;
		this.dateFirstIds = new HashMap<String, String>();
		this.birthday = peopleBirthday;
		this.editable = editable;
	}

	/**
	 * Sends the album id and the family code as strings; AlbumLikeListener gets both the adapter
	 * and the album to handle the reply.
	 */
	final void likeAlbum(Tb_Albums album, final String uid) {
		Long familycode = ((LoginUserEntity) AccountDataService.getInstance()
				.getLoginUserEntity()).getFamilycode();
		AlbumsDataService.like("" + album.getId(), uid, ""
				+ familycode, 0, new AlbumLikeListener(this, album));
	}

	/**
	 * The context is cast to Activity for the loading prompt, so the adapter must be built with an
	 * Activity. The prompt is shown before the request, which targets the child's current class.
	 */
	final void shareToClass(String albumid) {
		AlertPromptManager.getInstance().showLoadingWithMessage(
				(Activity) this.context, "分享中...");

		Long parentCode = ((LoginUserEntity) AccountDataService.getInstance()
				.getLoginUserEntity()).getFamilycode();
		AlbumsDataService.shareToClassAlbums(albumid,
				AccountDataService.getInstance().getChildCurrentClassId(), ""
						+ parentCode, new ShareResponseListener(this));
	}

	@Override
	public int getCount() {
		return this.albums.size();
	}

	@Override
	public Object getItem(int position) {
		return this.albums.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Linear scan in list order; it returns "" only when no album falls on that day.
	 */
	private String firstIdOfDay(String day) {
		for (Tb_Albums a : this.albums) {
			if (day.equals(DateUtils.longToYYYY_MM_DD(a.getCreatetime())))
				return "" + a.getId();
		}
		return "";
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AlbumViewHolder holder = null;
		if (convertView == null) {
			holder = new AlbumViewHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(
					2130903171, parent, false);
			holder.rootLayout = ((RelativeLayout) convertView
					.findViewById(2131427764));
			holder.titleText = ((TextView) convertView
					.findViewById(2131427583));
			holder.timeText = ((TextView) convertView
					.findViewById(2131427766));
			holder.likeText = ((TextView) convertView
					.findViewById(2131427767));
			holder.commentText = ((TextView) convertView
					.findViewById(2131427768));
			holder.shareText = ((TextView) convertView
					.findViewById(2131427769));
			holder.coverImage = ((ImageView) convertView
					.findViewById(2131427770));
			holder.descText = ((TextView) convertView
					.findViewById(2131427771));
			holder.photoGrid = ((GridView) convertView
					.findViewById(2131427772));
			holder.avatarImage = ((ImageView) convertView
					.findViewById(2131427773));
			holder.nameText = ((TextView) convertView
					.findViewById(2131427774));
			holder.countText = ((TextView) convertView
					.findViewById(2131427775));
			holder.likeButton = ((DrawableTextView) convertView
					.findViewById(2131427776));
			convertView.setTag(holder);
		} else {
			holder = (AlbumViewHolder) convertView.getTag();
		}

		Tb_Albums album = this.albums.get(position);

		QQ360Log.e("照片分享地址 ....", " albums_current  .." + album.getShareURL());

		String curTime = DateUtils.longToYYYY_MM_DD(album.getCreatetime());
		// The first album of a day in list order claims the header and shows it on every bind.
		// Other albums of that day hide it.
		String lastedId = this.dateFirstIds.get(curTime);

		// On a cache miss the day's first id is computed and stored. Example: albums 7 and 9 share
		// a day and 7 comes first; binding 9 first caches "7" and hides 9's header, and binding 7
		// later shows it.
		if (StringUtils.isEmpty(lastedId)) {
			lastedId = firstIdOfDay(curTime);
			this.dateFirstIds.put(curTime, lastedId);
			holder.rootLayout.setVisibility(lastedId.equals("" + album.getId())
					? View.VISIBLE : View.GONE);
		} else if (lastedId.equals("" + album.getId()))
			holder.rootLayout.setVisibility(View.VISIBLE);
		else {
			holder.rootLayout.setVisibility(View.GONE);
		}

		holder.coverImage.setVisibility(View.VISIBLE);

		holder.titleText.setText(curTime);
		// Age label worked out from the birthday and the album's creation time.
		holder.timeText.setText(DateUtils.getOldYear(
				this.birthday.longValue(), album.getCreatetime().longValue()));
		holder.likeText.setText(DateUtils
				.longToHHSS(album.getCreatetime()));

		if (StringUtils.isEmpty(album.getContent()))
			holder.descText.setVisibility(View.GONE);
		else {
			holder.descText.setVisibility(View.VISIBLE);
			holder.descText
					.setText(album.getContent() == null ? "" : album
							.getContent());
		}
		// A zero height or weight leaves its text empty; otherwise the value is shown with its
		// unit.
		holder.commentText
				.setText(album.getHeight().intValue() == 0 ? ""
						: "身高:" + album.getHeight() + "(cm)");
		holder.shareText.setText(album.getWeight().intValue() == 0 ? ""
				: "体重:" + album.getWeight() + "(kg)");
		QQ360Log.e("孩子相册  ....", " 体重.. .." + album.getWeight());
		// A null isopen counts as not open and gets the same image as any other non-open value.
		if ((album.getIsopen() == null)
				|| (album.getIsopen().intValue() != Constant.QQ360AblumsProperty.QQ360AblumsPropertyOpen
						.value()))
			holder.avatarImage.setImageResource(2130837885);
		else {
			holder.avatarImage.setImageResource(2130837887);
		}
		holder.nameText.setText("发自 " + album.getUsername());
		holder.likeButton.setText(album.getLikecount() == null ? "喜欢(0)"
				: "喜欢(" + album.getLikecount() + ")");
		List<Tb_Albums_File> albumFileList = album.getFileList();
		List<String> list = new ArrayList<String>();

		for (Tb_Albums_File f : albumFileList) {
			list.add(f.getFileUrl());
		}
		// With four photos, blanks go in at index 2 and at the end: [a,b,c,d] becomes
		// [a,b,"",c,d,""], which fills two rows of two in the three-column grid.
		if (albumFileList.size() == 4) {
			list.add(2, "");
			list.add("");
		}
		holder.photoGrid.setNumColumns(3);
		CommonImageAdapter imageAdapter = new CommonImageAdapter(this.context,
				list);
		holder.photoGrid.setAdapter(imageAdapter);
		holder.photoGrid
				.setOnItemClickListener(new ImageItemClickListener(this, list));
		// The album rides in the view's tag because the shared click listener gets only the
		// adapter.
		holder.likeButton.setTag(album);
		holder.likeButton
				.setOnClickListener(new LikeClickListener(this));
		if (this.editable)
			holder.countText.setVisibility(View.VISIBLE);
		else {
			holder.countText.setVisibility(View.GONE);
		}
		holder.countText.setTag(album);
		holder.countText.setOnClickListener(new ShareClickListener(this));
		// Disabled, so the open-toggle listener set below does not receive clicks.
		holder.avatarImage.setEnabled(false);
		holder.avatarImage.setOnClickListener(new OpenToggleClickListener(this,
				album));

		holder.coverImage.setOnClickListener(new SlideShowClickListener(this,
				album));

		return convertView;
	}

	@Override
	public void notifyDataSetChanged() {
		// Clearing first makes the next binds work out the day headers again from the changed
		// list.
		this.dateFirstIds.clear();
		super.notifyDataSetChanged();
	}

}
