/*
 * Captures List<Tb_TagTwo> as a Gson type for reading JSON arrays.
 */
package com.brirevan.json.dataparser;

import com.google.gson.reflect.TypeToken;
import com.brirevan.entity.Tb_TagTwo;

import java.util.List;

final class TagTwoListToken extends TypeToken<List<Tb_TagTwo>> {
}
