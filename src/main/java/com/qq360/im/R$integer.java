/*
 * Holds abc_max_action_buttons as a single compile-time constant, 2131296256 (0x7f090000).
 */
package com.qq360.im;

public final class R$integer {
	   public static final int abc_max_action_buttons = 2131296256;
}
