/*
 * Turns a stored JSON array of objects into full picture URLs by prefixing each non-empty url
 * field with ConstantURL.ALBUMS_load_PATH and a slash.
 */
package com.brirevan.adapter;

import com.brirevan.common.ConstantURL;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 读取通知和评论附带的图片：服务器保存的是上传时提交的JSON数组 [{"url":"图片id"},...]，
 * 图片从相册图片服务器按id显示。
 */
class FileUrlListReader {

	static List<String> read(String fileurlList) {
		List<String> urls = new ArrayList<String>();
		// Empty input returns the empty list without parsing.
		if (StringUtils.isEmpty(fileurlList)) {
			return urls;
		}
		try {
			JSONArray array = new JSONArray(fileurlList);
			for (int i = 0; i < array.length(); i++) {
				// optString gives an empty string when url is absent, and such entries are
				// skipped.
				String fileId = array.getJSONObject(i).optString("url");
				if (!StringUtils.isEmpty(fileId)) {
					urls.add(ConstantURL.ALBUMS_load_PATH + "/" + fileId);
				}
			}
		} catch (JSONException e) {
			// A parse failure keeps the URLs collected before it, so a partial list can be
			// returned.
			QQ360Log.e("图片列表格式错误", fileurlList);
		}
		return urls;
	}
}
