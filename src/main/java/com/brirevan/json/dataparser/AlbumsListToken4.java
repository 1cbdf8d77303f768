package com.brirevan.json.dataparser;

import com.google.gson.reflect.TypeToken;
import com.brirevan.entity.Tb_Albums;

import java.util.List;

/**
 * Fourth List<Tb_Albums> holder; any album token gives the same Type.
 */
final class AlbumsListToken4 extends TypeToken<List<Tb_Albums>> {
}
