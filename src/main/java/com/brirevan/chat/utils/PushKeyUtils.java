/*
 * Derives a push key from a string: four characters are taken from fixed positions counted from
 * its end, "xd" is appended, and the MD5.getMD5Str result is lowercased.
 */
package com.brirevan.chat.utils;

public class PushKeyUtils {

    /**
     * 将字符串按照 指定转换方式
     */

    private static String permute(String inputString) {
	// Eight leading zeros let inputs shorter than five characters still be indexed. E.g.
	// "12345678" pads to 16 chars; offsets 2, 4, 5, 1 from the end pick '7', '5', '4', '8', giving
	// "7548".
	String paddedStr = "00000000" + inputString;
	String ret = "";
	int[] ints = toDigitArray("2451");
	for (int i = 0; i < ints.length; i++) {
	    ret += paddedStr.charAt(paddedStr.length() - ints[i]);
	}
	return ret;
    }

    /**
     * 采用特定的转换方式 将字符串转换为数组
     */

    private static int[] toDigitArray(String str) {

	int[] digits = new int[str.length()];

	for (int i = 0; i < str.length(); i++) {
	    digits[i] = Integer.valueOf(String.valueOf(str.charAt(i)));
	}
	return digits;
    }

    /**
     * 根据输入的字符串返回 pushKey
     */
    public static String getPushKey(String inputString) {
	String keyString = permute(inputString);
	String PushkeyMD5 = MD5.getMD5Str(keyString + "xd");
	PushkeyMD5 = PushkeyMD5.toLowerCase();
	return PushkeyMD5;
    }

}
