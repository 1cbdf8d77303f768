/*
 * Roster listener that does nothing when roster entries are added, deleted or updated. On each
 * presence change it only logs the sender's address and the full presence packet.
 */
package com.brirevan.chat.network.utils;

import com.brirevan.common.utils.QQ360Log;

import java.util.Collection;

import org.jivesoftware.smack.RosterListener;
import org.jivesoftware.smack.packet.Presence;

class RosterPresenceListener implements RosterListener {
	final XMPPAPIManager apiManager;

	RosterPresenceListener(XMPPAPIManager xmppAPIManager) {
		this.apiManager = xmppAPIManager;
	}

	@Override
	public void entriesAdded(Collection<String> addresses) {
	}

	@Override
	public void entriesDeleted(Collection<String> addresses) {
	}

	@Override
	public void entriesUpdated(Collection<String> addresses) {
	}

	@Override
	public void presenceChanged(Presence presence) {
		QQ360Log.e(XMPPAPIManager.TAG, "presenceChanged:" + presence.getFrom() + " "
				+ presence.toString());
	}
}
