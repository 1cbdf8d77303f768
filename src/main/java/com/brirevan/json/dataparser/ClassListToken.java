/*
 * Captures List<Tb_Class> as a Gson type for reading JSON arrays.
 */
package com.brirevan.json.dataparser;

import com.google.gson.reflect.TypeToken;
import com.brirevan.entity.Tb_Class;

import java.util.List;

final class ClassListToken extends TypeToken<List<Tb_Class>> {
}
