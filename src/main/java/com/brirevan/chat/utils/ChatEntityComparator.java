/*
 * Orders chat entries by their date field, read as a number string. Entries with a null or empty
 * date compare equal to each other and sort after all dated entries. Surrounding spaces are
 * trimmed. A date that is not numeric makes compare throw NumberFormatException.
 */
package com.brirevan.chat.utils;

import com.brirevan.chat.entity.ChatEntity;

import java.util.Comparator;

/**
 * 聊天记录按时间先后排序：早的在前，新消息在列表末尾；没有时间的记录排在最后。
 * 时间为毫秒数字符串。
 */
public class ChatEntityComparator implements Comparator<ChatEntity> {

	@Override
	public int compare(ChatEntity lhs, ChatEntity rhs) {
		boolean lhEmpty = lhs.getDate() == null || lhs.getDate().length() == 0;
		boolean rhEmpty = rhs.getDate() == null || rhs.getDate().length() == 0;
		if (lhEmpty || rhEmpty) {
			// For example, a dated entry against an undated one gives -1, so the dated entry comes
			// first.
			return lhEmpty == rhEmpty ? 0 : (lhEmpty ? 1 : -1);
		}
		long lhDate = Long.valueOf(lhs.getDate().trim());
		long rhDate = Long.valueOf(rhs.getDate().trim());
		// Compares instead of subtracting, so a large gap between two long timestamps cannot
		// overflow. For example, "1000" against " 2000 " gives -1.
		return lhDate < rhDate ? -1 : (lhDate == rhDate ? 0 : 1);
	}
}
