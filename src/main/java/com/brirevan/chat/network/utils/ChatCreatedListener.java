/*
 * Attaches the manager's shared message listener to every new chat, whether it was opened locally
 * or by the remote side, so all chats pass messages through the same path.
 */
package com.brirevan.chat.network.utils;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.ChatManagerListener;

class ChatCreatedListener implements ChatManagerListener {
	final XMPPAPIManager apiManager;

	ChatCreatedListener(XMPPAPIManager xmppAPIManager) {
		this.apiManager = xmppAPIManager;
	}

	@Override
	public void chatCreated(Chat chat, boolean createdLocally) {
		chat.addMessageListener(apiManager.messageListener);

	}
}
