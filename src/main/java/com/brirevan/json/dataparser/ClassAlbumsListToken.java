package com.brirevan.json.dataparser;

import com.google.gson.reflect.TypeToken;
import com.brirevan.entity.Tb_Albums;

import java.util.List;

/**
 * List<Tb_Albums> holder for class albums; any album token gives the same Type.
 */
final class ClassAlbumsListToken extends TypeToken<List<Tb_Albums>> {
}
