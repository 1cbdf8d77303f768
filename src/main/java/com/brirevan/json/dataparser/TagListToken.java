/*
 * Captures List<Tb_Tag> as a Gson type for reading JSON arrays.
 */
package com.brirevan.json.dataparser;

import com.google.gson.reflect.TypeToken;
import com.brirevan.entity.Tb_Tag;

import java.util.List;

final class TagListToken extends TypeToken<List<Tb_Tag>> {
}
