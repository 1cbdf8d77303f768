/*
 * Captures List<Tb_Children> as a Gson type for reading JSON arrays.
 */
package com.brirevan.json.dataparser;

import com.google.gson.reflect.TypeToken;
import com.brirevan.entity.Tb_Children;

import java.util.List;

final class ChildrenListToken extends TypeToken<List<Tb_Children>> {
}
