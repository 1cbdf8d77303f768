// Stand-in for the XMPP ping packet (XEP-0199) of later Smack/aSmack builds; Smack 3.2.1 has none.
// An IQ, type GET unless set otherwise. Its Provider, registered by SmackAndroid.init, makes
// incoming pings arrive as Ping packets instead of being answered "feature-not-implemented".
package org.jivesoftware.smackx.ping.packet;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

public class Ping extends IQ {

	public static final String ELEMENT = "ping";
	public static final String NAMESPACE = "urn:xmpp:ping";

	public Ping() {
		setType(IQ.Type.GET);
	}

	@Override
	public String getChildElementXML() {
		return "<" + ELEMENT + " xmlns='" + NAMESPACE + "'/>";
	}

	/**
	 * Parses the ping child element (it has no content) into a Ping.
	 */
	public static class Provider implements IQProvider {

		@Override
		public IQ parseIQ(XmlPullParser parser) throws Exception {
			int depth = parser.getDepth();
			int event = parser.getEventType();
			while (!(event == XmlPullParser.END_TAG && parser.getDepth() == depth)
					&& event != XmlPullParser.END_DOCUMENT) {
				event = parser.next();
			}
			return new Ping();
		}
	}
}
