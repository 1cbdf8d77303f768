/*
 * Captures List<Tb_Version> as a Gson type for reading JSON arrays.
 */
package com.brirevan.json.dataparser;

import com.google.gson.reflect.TypeToken;
import com.brirevan.entity.Tb_Version;

import java.util.List;

final class VersionListToken extends TypeToken<List<Tb_Version>> {
}
