/*
 * Strips one leading "t" and everything from the first "@", e.g. "t1001@host" gives "1001".
 */
package com.brirevan.chat.utils;

public class StringUtils {
    
    public static  String filterAtChar(String inputChar){
	String result = inputChar;
	if (result.startsWith("t")) {
	    result = result.substring(1);
	}
	if (result.contains("@")) {
	    result = result.substring(0, result.indexOf("@"));
	}
	return result;
    }

}
