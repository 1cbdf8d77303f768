// Stand-in for the JPush Android SDK: the callback that receives the result of setting an alias.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

	/**
	 * Called on the main thread. A code of 0 means the alias (and tags, if any) were set.
	 */
	void gotResult(int code, String alias, Set<String> tags);
}
