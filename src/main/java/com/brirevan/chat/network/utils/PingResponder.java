/*
 * Answers each incoming Ping with a Ping of type RESULT addressed back to the sender and sent on
 * the manager's connection. Other packets are ignored.
 */
package com.brirevan.chat.network.utils;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.IQ.Type;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smackx.ping.packet.Ping;

class PingResponder implements PacketListener {
	final XMPPAPIManager apiManager;

	PingResponder(XMPPAPIManager xmppAPIManager) {
		this.apiManager = xmppAPIManager;
	}

	@Override
	public void processPacket(Packet packet) {
		if (packet instanceof Ping) {
			org.jivesoftware.smackx.ping.packet.Ping pong = new org.jivesoftware.smackx.ping.packet.Ping();
			pong.setTo(packet.getFrom());
			pong.setType(Type.RESULT);
			apiManager.connection.sendPacket(pong);
		}
	}
}
