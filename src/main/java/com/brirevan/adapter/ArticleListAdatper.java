/*
 * Binds notice-style articles to rows showing the poster's avatar, title, time, optional body and
 * a photo grid, plus a like and comment bar for some article types. The articleType given to the
 * constructor applies to every row. Each bind builds a new URL list from the comma-separated image
 * ids and pads the four-photo case. It then hands that one list both to a CommonImageAdapter for
 * the nested three-column grid and to an ArticleItemClickListener, so a tap indexes the same
 * padded list that is shown. Child views are cached in an ArticleViewHolder tag for recycled rows.
 */
package com.brirevan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirevan.common.ConstantURL;
import com.brirevan.common.library.R;
import com.brirevan.common.utils.DateUtils;
import com.brirevan.common.utils.ImageLoadUtils;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.common.view.NoScrollGridView;
import com.brirevan.common.view.RoundImageView;
import com.brirevan.entity.Tb_Notice;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知、课表、食谱、作业列表：发布老师的头像和名字、时间、标题、内容、图片，
 * 以及喜欢和评论数（通知类没有喜欢和评论）。
 */
public class ArticleListAdatper extends BaseAdapter {

	Context context;
	private List<Tb_Notice> articles;
	/** 文章类型，见Constant.QQ360ArticleType */
	private int articleType;

	public ArticleListAdatper(List<Tb_Notice> articles, Context context, int articleType) {
		this.articles = articles;
		this.context = context;
		this.articleType = articleType;
	}

	@Override
	public int getCount() {
		return articles.size();
	}

	@Override
	public Object getItem(int position) {
		return articles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ArticleViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_article, parent, false);
			holder = new ArticleViewHolder();
			holder.avatarView = (RoundImageView) convertView.findViewById(R.id.avatarImageView);
			holder.titleText = (TextView) convertView.findViewById(R.id.titleText);
			holder.dateText = (TextView) convertView.findViewById(R.id.dateTextView);
			holder.contentText = (TextView) convertView.findViewById(R.id.contentText);
			holder.countText = (TextView) convertView.findViewById(R.id.likeCountText);
			holder.commentText = (TextView) convertView.findViewById(R.id.commentcountText);
			holder.layout = (RelativeLayout) convertView.findViewById(R.id.bottomLayout);
			holder.gridView = (NoScrollGridView) convertView.findViewById(R.id.imageDGridview);
			convertView.setTag(holder);
		} else {
			holder = (ArticleViewHolder) convertView.getTag();
		}

		Tb_Notice article = articles.get(position);
		// The avatar loader takes the user id as a string key; the empty-string concatenation
		// makes that conversion.
		ImageLoadUtils.getInstance().loadAvarar("" + article.getUserid(), holder.avatarView);
		holder.titleText.setText(article.getTitle());
		holder.dateText.setText(DateUtils.longTimeToString(article.getCreatetime(), "yyyy-MM-dd HH:mm"));
		// Empty content hides the text view instead of leaving a gap; the other branch must set
		// VISIBLE because a recycled row may arrive hidden.
		if (StringUtils.isEmpty(article.getContent())) {
			holder.contentText.setVisibility(View.GONE);
		} else {
			holder.contentText.setVisibility(View.VISIBLE);
			holder.contentText.setText(article.getContent());
		}

		// The same types as the detail screen go without like and comment.
		if (articleType == 0 || articleType == 1 || articleType == 3) {
			holder.layout.setVisibility(View.GONE);
		} else {
			holder.layout.setVisibility(View.VISIBLE);
			holder.countText.setText("喜欢(" + article.getLikecount() + ")");
			holder.commentText.setText("评论(" + article.getComcount() + ")");
		}

		// The pictures are upload ids joined with commas, shown from the photo host.
		List<String> list = new ArrayList<String>();
		if (!StringUtils.isEmpty(article.getImageurls())) {
			// Splitting keeps blank pieces between doubled commas, and the trim check drops them:
			// "12, ,34" yields two URLs ending in /12 and /34.
			for (String fileId : article.getImageurls().split(",")) {
				if (fileId.trim().length() > 0) {
					list.add(ConstantURL.ALBUMS_load_PATH + "/" + fileId.trim());
				}
			}
		}
		// With four photos in three columns, blanks keep two per row: [a,b,c,d] becomes
		// [a,b,"",c,d,""].
		if (list.size() == 4) {
			list.add(2, "");
			list.add("");
		}
		// The VISIBLE case has to be set explicitly because a recycled row may have had its grid
		// hidden.
		holder.gridView.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
		holder.gridView.setNumColumns(3);
		holder.gridView.setAdapter(new CommonImageAdapter(context, list));
		// The listener receives the padded list, so tapped positions line up with grid cells,
		// blanks included.
		holder.gridView.setOnItemClickListener(new ArticleItemClickListener(this, list));
		return convertView;
	}
}
