package com.brirevan.parent;

public final class Manifest$permission {
	/**
	 * Full permission name, prefixed with this app's package com.brirevan.parent.
	 */
	public static final String JPUSH_MESSAGE = "com.brirevan.parent.permission.JPUSH_MESSAGE";
}
