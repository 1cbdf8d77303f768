/*
 * Captures List<Tb_School> as a Gson type for reading JSON arrays.
 */
package com.brirevan.json.dataparser;

import com.google.gson.reflect.TypeToken;
import com.brirevan.entity.Tb_School;

import java.util.List;

final class SchoolListToken extends TypeToken<List<Tb_School>> {
}
