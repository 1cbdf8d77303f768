/*
 * Captures List<Tb_Class_student> as a Gson type for reading JSON arrays.
 */
package com.brirevan.json.dataparser;

import com.google.gson.reflect.TypeToken;
import com.brirevan.entity.Tb_Class_student;

import java.util.List;

final class StudentListToken extends TypeToken<List<Tb_Class_student>> {
}
