// Stand-in for the app's patched aSmack connection class: a Smack 3.2.1 XMPPConnection that can
// tell whether its socket is gone. It sits in Smack's package to read XMPPConnection.socket.
package org.jivesoftware.smack;

import java.net.Socket;

public class XDXMPPConnection extends XMPPConnection {

	public XDXMPPConnection(ConnectionConfiguration config) {
		super(config);
	}

	/**
	 * True when there is no socket (never connected) or it has been closed.
	 */
	public boolean isSocketClosed() {
		Socket s = socket;
		return s == null || s.isClosed();
	}
}
