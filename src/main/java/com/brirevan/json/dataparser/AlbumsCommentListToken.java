/*
 * Captures the generic type List<Tb_Albums_Comment> so Gson can deserialize a JSON array.
 */
package com.brirevan.json.dataparser;

import com.google.gson.reflect.TypeToken;
import com.brirevan.entity.Tb_Albums_Comment;

import java.util.List;

final class AlbumsCommentListToken extends TypeToken<List<Tb_Albums_Comment>> {
}
