package com.brirevan.json.dataparser;

import com.google.gson.reflect.TypeToken;
import com.brirevan.entity.Tb_School;

import java.util.List;

/**
 * Third List<Tb_School> holder, interchangeable with the other school tokens.
 */
final class SchoolListToken3 extends TypeToken<List<Tb_School>> {
}
