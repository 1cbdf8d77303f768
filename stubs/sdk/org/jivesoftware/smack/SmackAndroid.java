// Stand-in for aSmack's SmackAndroid, which readies Smack on Android. With Smack 3.2.1 on the JVM
// the library configures itself (providers from its jars' META-INF/smack.providers), so init only
// adds what the app needs beyond 3.2.1 (the ping provider) and returns one kept instance.
package org.jivesoftware.smack;

import android.content.Context;

import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smackx.ping.packet.Ping;

public final class SmackAndroid {

	private static SmackAndroid instance;

	private SmackAndroid() {
	}

	public static synchronized SmackAndroid init(Context context) {
		if (instance == null) {
			ProviderManager.getInstance().addIQProvider(Ping.ELEMENT, Ping.NAMESPACE, new Ping.Provider());
			instance = new SmackAndroid();
		}
		return instance;
	}
}
