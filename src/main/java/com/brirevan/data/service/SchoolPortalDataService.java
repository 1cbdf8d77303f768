/*
 * Passes the request for a school's latest news straight to the API manager with the caller's
 * listener.
 */
package com.brirevan.data.service;

import com.brirevan.api.manager.SchoolPortalApiManger;
import com.brirevan.listener.JSONParserCompleteListener;

/**
 * 学校官网数据处理
 */
public class SchoolPortalDataService {
	
	public static void loadNewsLastOne(Long schoolId,JSONParserCompleteListener listener){
		SchoolPortalApiManger.loadNewsLastOne(schoolId,listener);
	}

}
