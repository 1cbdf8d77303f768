package com.brirevan.json.dataparser;

import com.google.gson.reflect.TypeToken;
import com.brirevan.entity.Tb_School;

import java.util.List;

/**
 * List<Tb_School> holder for the school detail, interchangeable with the other school tokens.
 */
final class SchoolDetailListToken extends TypeToken<List<Tb_School>> {
}
