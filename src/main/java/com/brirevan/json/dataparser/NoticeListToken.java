/*
 * Captures List<Tb_Notice> as a Gson type for reading JSON arrays.
 */
package com.brirevan.json.dataparser;

import com.google.gson.reflect.TypeToken;
import com.brirevan.entity.Tb_Notice;

import java.util.List;

final class NoticeListToken extends TypeToken<List<Tb_Notice>> {
}
