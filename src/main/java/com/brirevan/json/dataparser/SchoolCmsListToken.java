/*
 * Captures List<Tb_School_CMS> as a Gson type for reading JSON arrays.
 */
package com.brirevan.json.dataparser;

import com.google.gson.reflect.TypeToken;
import com.brirevan.entity.Tb_School_CMS;

import java.util.List;

final class SchoolCmsListToken extends TypeToken<List<Tb_School_CMS>> {
}
