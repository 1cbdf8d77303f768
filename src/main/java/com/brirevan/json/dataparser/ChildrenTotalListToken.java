/*
 * Captures List<Tb_Children_Total> as a Gson type for parsing a JSON array.
 */
package com.brirevan.json.dataparser;

import com.google.gson.reflect.TypeToken;
import com.brirevan.entity.Tb_Children_Total;

import java.util.List;

final class ChildrenTotalListToken extends TypeToken<List<Tb_Children_Total>> {
}
