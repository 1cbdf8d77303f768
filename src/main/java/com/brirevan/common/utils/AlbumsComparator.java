/*
 * Orders Tb_Albums newest first by createtime, treating a null time as 0 so undated albums sort
 * after all dated ones.
 */
package com.brirevan.common.utils;

import com.brirevan.entity.Tb_Albums;

import java.util.Comparator;

/**
 * 亲亲记排序：发布时间新的在前
 */
public class AlbumsComparator implements Comparator<Tb_Albums> {

	@Override
	public int compare(Tb_Albums lhs, Tb_Albums rhs) {
		long l = lhs.getCreatetime() == null ? 0 : lhs.getCreatetime().longValue();
		long r = rhs.getCreatetime() == null ? 0 : rhs.getCreatetime().longValue();
		// Reversed order: the larger time returns -1 and comes first, e.g. 200 vs 100 gives -1.
		// Comparing avoids the overflow that subtracting longs into an int could cause.
		return l < r ? 1 : (l == r ? 0 : -1);
	}
}
