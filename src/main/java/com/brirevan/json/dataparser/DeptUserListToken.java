/*
 * Captures List<Tb_Dept_User> as a Gson type for reading JSON arrays.
 */
package com.brirevan.json.dataparser;

import com.google.gson.reflect.TypeToken;
import com.brirevan.entity.Tb_Dept_User;

import java.util.List;

final class DeptUserListToken extends TypeToken<List<Tb_Dept_User>> {
}
