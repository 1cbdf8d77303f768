/*
 * Captures List<ImageUploadResult> as a Gson type, same as ImagePathUploadResultListToken.
 */
package com.brirevan.json.dataparser;

import com.google.gson.reflect.TypeToken;
import com.brirevan.entity.ImageUploadResult;

import java.util.List;

final class ImageUploadResultListToken extends
		TypeToken<List<ImageUploadResult>> {
}
