/*
 * Merges one page of notices from the server into the activity's shared list, skipping any already
 * present by equals, and re-sorts the whole list. It then posts to the activity's handler: 100
 * when the page is short, so paging stops, or 1 to redraw. Page one redraws at once and later
 * pages after a second. A failed request still posts 1, so the spinner closes.
 */
package com.brirevan.parent.activity;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.ArticleComparator;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.entity.Tb_Notice;
import com.brirevan.listener.JSONParserCompleteListener;

import java.util.Collections;
import java.util.List;

/**
 * 通知资讯
 */
class ArticleLoadListener implements JSONParserCompleteListener {
	final ArticleListActivity activity;
	final int pageIndex;
	
	ArticleLoadListener(ArticleListActivity activity, int pageIndex) {
		this.activity = activity;
		this.pageIndex = pageIndex;
	}
	
	@Override
	public void ParserCompleteListener(HttpResponseEntity result, Object object) {
		if (result.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
			@SuppressWarnings("unchecked")
			List<Tb_Notice> articleList = (List<Tb_Notice>) object;

			// Checking contains before adding keeps a re-fetched page, such as page one on
			// pull-down, from duplicating rows.
			for (Tb_Notice t : articleList) {
				if (!activity.articles.contains(t)) {
					activity.articles.add(t);
				}
			}
			
			// 排序
			Collections.sort(activity.articles, new ArticleComparator());
			
			// 此用户没有了更多通知
			if (articleList.size() < 10) {
				activity.handler.sendEmptyMessageDelayed(100, 1000);
			} else {
				// 第一页立即刷新,其余页延迟刷新
				if (pageIndex == 1) {
					activity.handler.sendEmptyMessage(1);
				} else {
					activity.handler.sendEmptyMessageDelayed(1, 1000);
				}
			}
		} else {
			if (result.getErrorMsg() != null) {
				AlertPromptManager.getInstance().showAutoDismiss(result.getErrorMsg());
			}
			activity.handler.sendEmptyMessage(1);
		}
	}
}
