// Stand-in for the app's patched aSmack connection class: a Smack 3.2.1 XMPPConnection that can
// tell whether its socket is gone and, as aSmack's, takes a connection listener before connect()
// (the app adds its listener first; 3.2.1 refuses that). It sits in Smack's package to read
// XMPPConnection.socket.
package org.jivesoftware.smack;

import java.net.Socket;

public class XDXMPPConnection extends XMPPConnection {

	public XDXMPPConnection(ConnectionConfiguration config) {
		super(config);
	}

	@Override
	public void addConnectionListener(ConnectionListener connectionListener) {
		if (connectionListener != null && !connectionListeners.contains(connectionListener)) {
			connectionListeners.add(connectionListener);
		}
	}

	/**
	 * True when there is no socket (never connected) or it has been closed.
	 */
	public boolean isSocketClosed() {
		Socket s = socket;
		return s == null || s.isClosed();
	}
}
