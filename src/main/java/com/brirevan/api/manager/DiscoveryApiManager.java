/*
 * Requests one page of plaza albums for a school type. It sends page and schooltype as ints to the
 * plaza_albums path, with a PlazaAlbumListHandler wrapping the caller's listener.
 */
package com.brirevan.api.manager;

import com.loopj.android.http.RequestParams;
import com.brirevan.httpclient.APPHttpClient;
import com.brirevan.listener.JSONParserCompleteListener;

public class DiscoveryApiManager {
	
	/**plaza_albums
	 * 广场相册列表
	 * int page
	 * int schooltype
	 * */
	public static void plazaAlbumsList(int page, int schooltype, JSONParserCompleteListener jsonParserCompleteListener) {
		RequestParams params = new RequestParams();
		params.put("page", page);
		params.put("schooltype", schooltype);
		APPHttpClient.get(ConstantApiURL.plaza_albums, params,new PlazaAlbumListHandler(jsonParserCompleteListener));
	}

	
		
}
