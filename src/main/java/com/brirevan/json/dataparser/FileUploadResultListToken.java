/*
 * Captures List<FileUploadResult> as a Gson type for parsing a JSON array.
 */
package com.brirevan.json.dataparser;

import com.google.gson.reflect.TypeToken;
import com.brirevan.entity.FileUploadResult;

import java.util.List;

final class FileUploadResultListToken extends TypeToken<List<FileUploadResult>> {}
