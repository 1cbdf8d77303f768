/*
 * Captures List<Tb_Albums> as a Gson type for reading JSON arrays.
 */
package com.brirevan.json.dataparser;

import com.google.gson.reflect.TypeToken;
import com.brirevan.entity.Tb_Albums;

import java.util.List;

final class AlbumsListToken extends TypeToken<List<Tb_Albums>> {
}
