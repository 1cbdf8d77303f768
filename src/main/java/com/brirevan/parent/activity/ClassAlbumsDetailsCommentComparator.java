/*
 * Orders album comments newest first by createtime.
 */
package com.brirevan.parent.activity;

import com.brirevan.entity.Tb_Albums_Comment;

import java.util.Comparator;

class ClassAlbumsDetailsCommentComparator implements Comparator {

	final ClassAlbumsDetailsCommentsCompleteListener owner;

	ClassAlbumsDetailsCommentComparator(final ClassAlbumsDetailsCommentsCompleteListener owner){
		this.owner = owner;
	}
	
	public int compareCreateTime(Tb_Albums_Comment linkman1, Tb_Albums_Comment linkman2) {
		// Returns 1 when the second comment is newer, which puts the first after it. For
		// createtime 5 vs 9 this gives 1, so the comment at 9 sorts first; equal times give 0.
		return linkman2.getCreatetime() > linkman1.getCreatetime() ? 1 : (linkman2.getCreatetime() < linkman1.getCreatetime() ? -1 : 0);
	}

	@Override
	public int compare(Object first, Object second) {
		Tb_Albums_Comment linkman1 = (Tb_Albums_Comment) first;
        Tb_Albums_Comment linkman2 = (Tb_Albums_Comment) second;
		return compareCreateTime(linkman1, linkman2);
	}

}
