/*
 * Captures List<ImageUploadResult> as a Gson type for parsing a JSON array.
 */
package com.brirevan.json.dataparser;

import com.google.gson.reflect.TypeToken;
import com.brirevan.entity.ImageUploadResult;

import java.util.List;

final class ImagePathUploadResultListToken extends
	TypeToken<List<ImageUploadResult>> {
}
