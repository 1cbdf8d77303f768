/*
 * Builds request parameters for user and child-profile endpoints and sends them through
 * APPHttpClient. Each endpoint is paired with its own response handler, which holds the caller's
 * listener. Lookups (user info, family, child list, child detail) are sent as GET; updates, child
 * creation and phone validation are sent as POST. None of the methods returns data; results reach
 * the caller only through the listener, by way of that handler.
 */
package com.brirevan.api.manager;

import com.loopj.android.http.RequestParams;
import com.brirevan.httpclient.APPHttpClient;
import com.brirevan.listener.JSONParserCompleteListener;

public class UserInfoApiManager {
	/**
	 * Only the uid is sent; UserInfoHandler turns the reply into the listener callback.
	 */
	public static void get_info(String uid,JSONParserCompleteListener listener) {
		RequestParams params = new RequestParams();
		params.put("uid", uid);
		APPHttpClient.get("/v1/user/get_info.do?", params, new UserInfoHandler(listener));
	}
	
	/**
	 * get_family and get_childlist send the same uid and familycode keys and differ only in path
	 * and handler.
	 */
	public static void get_family(String uid,String familycode, JSONParserCompleteListener listener) {
		RequestParams params = new RequestParams();
		params.put("uid", uid);
		params.put("familycode", familycode);
		APPHttpClient.get("/v1/user/get_family.do?", params, new FamilyHandler(listener));
	}
    public static void get_childlist(String uid,String familycode, JSONParserCompleteListener listener) {
    	RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("familycode", familycode);
        APPHttpClient.get("/v1/user/get_childlist.do?", params, new ChildListHandler(listener));
    }
    
    /**
     * Keyed by childid alone; no uid goes with this lookup.
     */
    public static void get_childinfo(String childid,JSONParserCompleteListener listener) {
    	RequestParams params = new RequestParams();
        params.put("childid", childid);
        APPHttpClient.get("/v1/user/get_childinfo.do?", params, new ChildInfoHandler(listener));
    }
    
    /**
     * All four child fields are sent as strings, so the caller must format the birthday and sex as
     * the server expects.
     */
    public static void update_childinfo(String childid, String childBirthday, String childName, String childSex, JSONParserCompleteListener listener) {
    	RequestParams params = new RequestParams();
        params.put("childid", childid);
        params.put("childBirthday", childBirthday);
        params.put("childName", childName);
        params.put("childSex", childSex);
        APPHttpClient.post("/v1/user/update_childinfo.do?", params, new UpdateChildInfoHandler(listener));
    }
    
    /**
     * Posts the new username against the given uid; UpdateUsernameHandler reports the result.
     */
    public static void update_username(String uid, String username,JSONParserCompleteListener listener) {
    	RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("username", username);
        APPHttpClient.post("/v1/user/update_username.do?", params, new UpdateUsernameHandler(listener));
    }
    
    /**
     * Uses the key userid rather than uid, and takes numeric ids and an int sex, unlike the string
     * fields of update_childinfo.
     */
    public static void createChildMore(Long userid, Long familycode, String childName, String childBirthday, int childSex, JSONParserCompleteListener listener) {
    	RequestParams params = new RequestParams();
        params.put("userid", userid);
        params.put("familycode", familycode);
        params.put("childBirthday", childBirthday);
        params.put("childName", childName);
        params.put("childSex", childSex);
        APPHttpClient.post("/v1/user/createchildmore.do?", params, new UserInfoChildMoreHandler(listener));
    }
    
    /**
     * Posts only the phone number; the validation result comes back through PhoneValidHandler.
     */
    public static void validPhone(String phone , JSONParserCompleteListener listener) {
    	RequestParams params = new RequestParams();
        params.put("phone", phone);
        APPHttpClient.post("/v1/user/validPhone.do?", params, new PhoneValidHandler(listener));
    }
    
}
