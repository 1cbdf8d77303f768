/*
 * Holds four menu ids, 2131492864 to 2131492867 (from 0x7f0c0000), one per name.
 */
package com.qq360.im;

public final class R$menu {
	public static final int down_menu = 2131492864;
	public static final int main = 2131492865;
	public static final int popup_menu = 2131492866;
	public static final int public_menu = 2131492867;

}
