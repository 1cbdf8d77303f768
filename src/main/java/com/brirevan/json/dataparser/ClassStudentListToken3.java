/*
 * Captures List<Tb_Class_student> as a Gson type, same as ClassStudentListToken.
 */
package com.brirevan.json.dataparser;

import com.google.gson.reflect.TypeToken;
import com.brirevan.entity.Tb_Class_student;

import java.util.List;

final class ClassStudentListToken3 extends TypeToken<List<Tb_Class_student>> {
}
