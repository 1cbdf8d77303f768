/*
 * Captures List<Tb_Notice_Comment> as a Gson type for parsing a JSON array.
 */
package com.brirevan.json.dataparser;

import com.google.gson.reflect.TypeToken;
import com.brirevan.entity.Tb_Notice_Comment;

import java.util.List;

final class NoticeCommentListToken extends TypeToken<List<Tb_Notice_Comment>> {
}
