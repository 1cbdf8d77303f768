/*
 * Four menu-resource ids share type 0x0c, numbered entries 0 to 3 in declaration order.
 */
package com.brirevan.common.library;

public final class R$menu {
    public static final int down_menu = 0x7f0c0000;
    public static final int main = 0x7f0c0001;
    public static final int popup_menu = 0x7f0c0002;
    public static final int public_menu = 0x7f0c0003;
}
