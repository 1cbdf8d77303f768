/*
 * Captures List<AvatarUploadResult> as a Gson type for parsing a JSON array.
 */
package com.brirevan.json.dataparser;

import com.google.gson.reflect.TypeToken;
import com.brirevan.entity.AvatarUploadResult;

import java.util.List;

final class AvatarUploadResultListToken extends TypeToken<List<AvatarUploadResult>> {}
