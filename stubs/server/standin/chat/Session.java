// Stand-in for the chat (XMPP) server the app talks to: one client connection. It answers the stream
// header (from="127.0.0.1", features offering only non-SASL auth and in-band registration, never
// STARTTLS), reads each stanza into a Node and hands it to the ChatServer, and writes what the server
// queues for it on its own writer thread so no client can block another.
package standin.chat;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamReader;

final class Session {

	private static final String CLOSE = new String("close");

	final ChatServer server;
	final Socket socket;
	final String streamId;
	private final LinkedBlockingQueue<String> out = new LinkedBlockingQueue<>();
	private volatile boolean closed;

	// The fields below are read and written under the ChatServer lock.
	/** The host the client named in its stream header (the app: im.chat.example). */
	String streamTo;
	String user;
	String resource;
	boolean authenticated;
	/** Has sent its initial (available) presence and not gone unavailable since. */
	boolean available;
	/** Its last broadcast presence, as received. */
	Node presence;
	/** Has used XEP-0013 (fetch or the offline node), so stored messages are not flooded at presence. */
	boolean flexibleOffline;

	Session(ChatServer server, Socket socket, String streamId) {
		this.server = server;
		this.socket = socket;
		this.streamId = streamId;
	}

	void start() {
		Thread reader = new Thread(this::readLoop, "chat-standin-read-" + streamId);
		Thread writer = new Thread(this::writeLoop, "chat-standin-write-" + streamId);
		reader.setDaemon(true);
		writer.setDaemon(true);
		writer.start();
		reader.start();
	}

	String bare() {
		return user + "@" + ChatServer.DOMAIN;
	}

	String jid() {
		return bare() + "/" + resource;
	}

	void send(Node stanza) {
		send(stanza.toXml());
	}

	void send(String xml) {
		if (!closed) {
			out.add(xml);
		}
	}

	/** Writes what is queued, then closes the socket (used after a stream error). */
	void closeAfterFlush() {
		out.add(CLOSE);
	}

	/** Closes the socket at once (server stop). */
	void close() {
		closed = true;
		out.add(CLOSE);
		try {
			socket.close();
		} catch (IOException e) {
			// already gone
		}
	}

	private void readLoop() {
		try {
			XMLInputFactory f = XMLInputFactory.newInstance();
			f.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			f.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			f.setProperty(XMLInputFactory.IS_NAMESPACE_AWARE, true);
			XMLStreamReader r = f.createXMLStreamReader(
					new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
			boolean open = false;
			while (r.hasNext()) {
				int ev = r.next();
				if (ev == XMLStreamConstants.START_ELEMENT) {
					if (!open) {
						if (!"stream".equals(r.getLocalName())) {
							break;
						}
						open = true;
						openStream(r.getAttributeValue(null, "to"), r.getAttributeValue(null, "version"));
					} else {
						Node stanza = Node.read(r);
						if (ChatServer.CLIENT.equals(stanza.ns)) {
							server.handle(this, stanza);
						}
					}
				} else if (ev == XMLStreamConstants.END_ELEMENT) {
					// only the stream's own end tag gets here: Node.read consumes each stanza
					send("</stream:stream>");
					closeAfterFlush();
					break;
				}
			}
		} catch (Exception e) {
			// connection dropped or unreadable XML: the session ends
		} finally {
			server.sessionClosed(this);
			if (!closed) {
				closeAfterFlush();
			}
		}
	}

	private void openStream(String to, String version) {
		synchronized (server) {
			streamTo = to;
		}
		StringBuilder sb = new StringBuilder();
		sb.append("<?xml version='1.0' encoding='UTF-8'?>");
		sb.append("<stream:stream xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams'");
		sb.append(" from='").append(ChatServer.DOMAIN).append("' id='").append(streamId).append("'");
		if (version != null) {
			sb.append(" version='1.0'");
		}
		sb.append(" xml:lang='en'>");
		if (version != null) {
			// No STARTTLS, no SASL mechanisms: Smack falls back to jabber:iq:auth (XEP-0078).
			sb.append("<stream:features>");
			sb.append("<auth xmlns='http://jabber.org/features/iq-auth'/>");
			sb.append("<register xmlns='http://jabber.org/features/iq-register'/>");
			sb.append("</stream:features>");
		}
		send(sb.toString());
	}

	private void writeLoop() {
		try (Writer w = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8)) {
			while (true) {
				String s = out.take();
				if (s == CLOSE) {
					break;
				}
				w.write(s);
				if (out.isEmpty()) {
					w.flush();
				}
			}
			w.flush();
		} catch (Exception e) {
			// socket closed
		} finally {
			closed = true;
			try {
				socket.close();
			} catch (IOException e) {
				// already gone
			}
		}
	}
}
