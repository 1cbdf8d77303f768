/*
 * Captures List<Tb_Class_Teacher> as a Gson type for reading JSON arrays.
 */
package com.brirevan.json.dataparser;

import com.google.gson.reflect.TypeToken;
import com.brirevan.entity.Tb_Class_Teacher;

import java.util.List;

final class ClassTeacherListToken extends TypeToken<List<Tb_Class_Teacher>> {
}
