/*
 * Captures List<Tb_Feedback> as a Gson type for reading JSON arrays.
 */
package com.brirevan.json.dataparser;

import com.google.gson.reflect.TypeToken;
import com.brirevan.entity.Tb_Feedback;

import java.util.List;

final class FeedbackListToken extends TypeToken<List<Tb_Feedback>> {
}
