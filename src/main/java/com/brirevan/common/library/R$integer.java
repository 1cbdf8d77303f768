/*
 * Holds the single integer-resource id: package 0x7f, type 0x09, entry zero.
 */
package com.brirevan.common.library;

public final class R$integer {
    public static final int abc_max_action_buttons = 0x7f090000;
}
