/*
 * Holds server host names, API and file-service base URLs, and web page addresses as static
 * strings.
 */
package com.brirevan.common;

public class ConstantURL {
	
	public final static String IM_SERVER_PATH = "im.campus.example";
	/**
	 * Like the other non-final fields here, it can be reassigned at runtime and readers see the
	 * new value, whereas the final strings are copied into using classes at compile time.
	 */
	public  static String BASE_API_PATH = "http://api.campus.example";
	public final static String IM_PLUGINS_PATH = "http://im.campus.example:9090/plugins/qq360";
	
	public static String SMS_API_PATH = "http://sms.campus.example";
    public static String photofile_upload_domain = "http://fupload.campus.example";
    public static String ALBUMS_load_PATH= "http://photo.campus.example";
    public static String file_load_PATH= "http://photo.campus.example";
	public static String AVATAR_load_PATH= "http://logo.campus.example";

	
	public  final static String school_cms_newslist = "http://www.campus.example/web/school/newslist.do";
	public  final static String helpAndfeedback_url = "http://www.campus.example/web/app/help/index.do";;
	public final static String agreement_url = "http://www.campus.example/static/agreement.html";
	public final static String app_download_url = "http://www.campus.example/app";

}
