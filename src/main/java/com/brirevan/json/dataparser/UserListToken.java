/*
 * Captures List<Tb_User> as a Gson type, same as UserInfoListToken.
 */
package com.brirevan.json.dataparser;

import com.google.gson.reflect.TypeToken;
import com.brirevan.entity.Tb_User;

import java.util.List;

final class UserListToken extends TypeToken<List<Tb_User>> {
}
