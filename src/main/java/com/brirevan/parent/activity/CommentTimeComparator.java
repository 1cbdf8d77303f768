package com.brirevan.parent.activity;

import com.brirevan.entity.Tb_Albums_Comment;

import java.util.Comparator;

class CommentTimeComparator implements Comparator {
	final AlbumsCommentLoadListener listener;

	CommentTimeComparator(AlbumsCommentLoadListener listener) {
		this.listener = listener;
	}

	// Newest comments first.
	public int compare(Tb_Albums_Comment o1, Tb_Albums_Comment o2) {
		// Example: times 100 and 200 give 1, so the 200 comment sorts first; equal times give 0.
		return o2.getCreatetime() > o1.getCreatetime() ? 1 : (o2.getCreatetime() < o1.getCreatetime() ? -1 : 0);
	}

	/**
	 * Raw Comparator entry point; it casts both arguments, so the sorted list must hold only
	 * Tb_Albums_Comment.
	 */
	@Override
	public int compare(Object o1, Object o2) {
		return compare((Tb_Albums_Comment) o1, (Tb_Albums_Comment) o2);
	}
}
