// Stand-in for the chat (XMPP) server the app talks to: a small XMPP server on 127.0.0.1:5222 (plain
// TCP, never STARTTLS, host name im.chat.example in stubs/hosts) serving the domain 127.0.0.1 the
// app's JIDs use, with what reference/chat.md section 2 lists: in-band registration (code 409 for a
// known user), non-SASL login (XEP-0078), roster and presence subscriptions (the user:nickname:name
// extension passed on), one-to-one routing with the chat:server:time stamp and the douwong:xmpp:reply
// receipts, offline storage with XEP-0013 fetch/purge, the app's custom IQs (jxb:muc:info room list,
// room members, create, member manager, leave, delete:room:info notices) and members-only group
// rooms (XEP-0045 subset: join with history, self-presence, groupchat broadcast, leave). All state is
// in memory; every reply is computed from it. The rooms are the kindergarten classes: the backend
// stand-in and tests create them through the public control calls below.
package standin.chat;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ChatServer {

	/** The XMPP domain of the app's JIDs (<id>@127.0.0.1) and the stream's from. */
	public static final String DOMAIN = "127.0.0.1";
	/** The default domain of the group rooms: <roomId>@conference.127.0.0.1. A room made with a JID
	 *  keeps its own domain, any subdomain of 127.0.0.1 (the app's class rooms are
	 *  <classid>@<schoolid>.127.0.0.1, as its class circle list names them). */
	public static final String MUC_DOMAIN = "conference." + DOMAIN;
	public static final int PORT = 5222;

	static final String CLIENT = "jabber:client";
	static final String STANZAS = "urn:ietf:params:xml:ns:xmpp-stanzas";
	static final String MUC = "http://jabber.org/protocol/muc";
	static final String MUC_USER = MUC + "#user";
	static final String OFFLINE = "http://jabber.org/protocol/offline";
	static final String DISCO_INFO = "http://jabber.org/protocol/disco#info";
	static final String DISCO_ITEMS = "http://jabber.org/protocol/disco#items";
	static final String ROSTER = "jabber:iq:roster";
	static final String TIME = "chat:server:time";
	static final String REPLY = "douwong:xmpp:reply";
	static final String NICKNAME = "user:nickname:name";

	/** History is sent this long after the join's self-presence: the app adds its room message
	 *  listener only once Smack's join() has returned, and Smack drops what arrives before. */
	static final long HISTORY_DELAY_MS = 300;
	/** Messages of history sent on a join that names no limit. */
	static final int HISTORY_DEFAULT = 20;

	private static final DateTimeFormatter XEP82 =
			DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
	private static final DateTimeFormatter LEGACY =
			DateTimeFormatter.ofPattern("yyyyMMdd'T'HH:mm:ss").withZone(ZoneOffset.UTC);
	private static final Map<String, Integer> CODES = Map.ofEntries(
			Map.entry("bad-request", 400), Map.entry("jid-malformed", 400),
			Map.entry("not-authorized", 401), Map.entry("forbidden", 403),
			Map.entry("item-not-found", 404), Map.entry("not-allowed", 405),
			Map.entry("not-acceptable", 406), Map.entry("registration-required", 407),
			Map.entry("conflict", 409), Map.entry("internal-server-error", 500),
			Map.entry("feature-not-implemented", 501), Map.entry("service-unavailable", 503));
	private static final Pattern CID = Pattern.compile("\"cid\"\\s*:\\s*\"?([^\",}\\s]+)");

	private static final class RosterItem {
		String name;
		List<String> groups = new ArrayList<>();
		/** The owner sees the contact's presence / the contact sees the owner's / request pending. */
		boolean to, from, ask;

		String subscription() {
			return to && from ? "both" : to ? "to" : from ? "from" : "none";
		}
	}

	/** A one-to-one message kept for a user who was not connected, with its server time. */
	private static final class Stored {
		final Node message;
		final long time;

		Stored(Node message, long time) {
			this.message = message;
			this.time = time;
		}
	}

	private final int port;
	private ServerSocket serverSocket;
	private ScheduledExecutorService scheduler;

	private final Set<Session> connections = new HashSet<>();
	/** User id to its authenticated connections. */
	private final Map<String, List<Session>> online = new HashMap<>();
	/** User id to password. */
	private final Map<String, String> accounts = new HashMap<>();
	/** User id to display name (registration name, the app's class IQ, or setUserName). */
	private final Map<String, String> names = new HashMap<>();
	private final Map<String, Map<String, RosterItem>> rosters = new HashMap<>();
	/** User id to the subscribe presences waiting for its answer, by requester bare JID. */
	private final Map<String, Map<String, Node>> pendingSubscribes = new HashMap<>();
	private final Map<String, List<Stored>> offline = new HashMap<>();
	/** "senderBareJid id" to the time stamped on a delivered message, reused on its receipt. */
	private final Map<String, Long> stamped = new HashMap<>();
	/** User id to the server time its last connection ended. */
	private final Map<String, Long> lastOffline = new HashMap<>();
	private final Map<String, Room> rooms = new LinkedHashMap<>();
	private long lastTime;
	private long seq;

	public ChatServer() {
		this(PORT);
	}

	public ChatServer(int port) {
		this.port = port;
	}

	// ------------------------------------------------------------------ control calls

	/** Listens on 127.0.0.1 at the port. After stop() it can start again with the state it kept. */
	public synchronized void start() throws IOException {
		if (serverSocket != null) {
			return;
		}
		ServerSocket ss = new ServerSocket();
		ss.setReuseAddress(true);
		ss.bind(new InetSocketAddress(InetAddress.getByName(DOMAIN), port));
		serverSocket = ss;
		scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
			Thread t = new Thread(r, "chat-standin-history");
			t.setDaemon(true);
			return t;
		});
		Thread acceptor = new Thread(() -> acceptLoop(ss), "chat-standin-accept");
		acceptor.setDaemon(true);
		acceptor.start();
	}

	/** Closes the server socket and every client socket (clients see a dropped connection). */
	public void stop() {
		List<Session> all;
		synchronized (this) {
			if (serverSocket != null) {
				try {
					serverSocket.close();
				} catch (IOException e) {
					// closing anyway
				}
				serverSocket = null;
				scheduler.shutdownNow();
			}
			all = new ArrayList<>(connections);
		}
		for (Session s : all) {
			s.close();
			sessionClosed(s);
		}
	}

	/** Whether the user has a connection that sent its available presence. */
	public synchronized boolean isAvailable(String user) {
		for (Session s : sessionsOf(userId(user))) {
			if (s.available) {
				return true;
			}
		}
		return false;
	}

	/** Whether the user (id, bare or full JID) has a logged-in connection. */
	public synchronized boolean isOnline(String user) {
		List<Session> list = online.get(userId(user));
		return list != null && !list.isEmpty();
	}

	/** The JID of the room with that id: <roomId>@conference.127.0.0.1. */
	public static String roomJid(String roomId) {
		return roomNode(roomId) + "@" + MUC_DOMAIN;
	}

	/** See {@link #addRoom(String, String, String, Collection)}, without an owner. */
	public void addRoom(String roomId, String name, Collection<String> memberUserIds) {
		addRoom(roomId, name, null, memberUserIds);
	}

	/**
	 * Creates the room of a class (roomId: the class id, as the app's class IQ names it in "cid"),
	 * or renames an existing one and adds members. ownerUserId (may be null) is listed with role 2.
	 * Members that are connected get the updated room list (jxb:muc:info) so the app joins.
	 */
	public synchronized void addRoom(String roomId, String name, String ownerUserId,
			Collection<String> memberUserIds) {
		String id = roomNode(roomId);
		Room room = rooms.get(id);
		if (room == null) {
			room = new Room(id, name == null ? id : name);
			if (roomId.indexOf('@') > 0) {
				room.service = domain(roomId);
			}
			rooms.put(id, room);
		} else if (name != null) {
			room.name = name;
		}
		Set<String> added = new LinkedHashSet<>();
		if (ownerUserId != null) {
			String owner = userId(ownerUserId);
			if (!room.isMember(owner)) {
				added.add(owner);
			}
			room.owner = owner;
			room.members.putIfAbsent(owner, nextTime());
		}
		if (memberUserIds != null) {
			for (String m : memberUserIds) {
				String u = userId(m);
				if (!room.isMember(u)) {
					added.add(u);
					room.members.put(u, nextTime());
				}
			}
		}
		for (String u : added) {
			pushRoomList(u);
		}
	}

	/** Adds one member to a room (no effect if the room does not exist). */
	public synchronized void addMember(String roomId, String userId) {
		Room room = rooms.get(roomNode(roomId));
		String u = userId(userId);
		if (room != null && !room.isMember(u)) {
			room.members.put(u, nextTime());
			pushRoomList(u);
		}
	}

	/**
	 * Removes a member: its connections leave the room (status 321), it gets the delete:room:info
	 * notice with type "deleted" (the app: "你已被移出本班级") and its updated room list.
	 */
	public synchronized void removeMember(String roomId, String userId) {
		Room room = rooms.get(roomNode(roomId));
		String u = userId(userId);
		if (room != null && room.isMember(u)) {
			dropMember(room, u, true);
		}
	}

	/**
	 * Dissolves a room: occupants get the XEP-0045 destroy presence, every member the
	 * delete:room:info notice with type "destory" (as the app spells it) and its updated room list.
	 */
	public synchronized void dissolveRoom(String roomId) {
		Room room = rooms.get(roomNode(roomId));
		if (room != null) {
			dissolve(room, null);
		}
	}

	/** The name the room member list (com:douwong:load:room:member) shows for a user. */
	public synchronized void setUserName(String userId, String name) {
		names.put(userId(userId), name);
	}

	// ------------------------------------------------------------------ connections

	private void acceptLoop(ServerSocket ss) {
		while (!ss.isClosed()) {
			try {
				Socket socket = ss.accept();
				socket.setTcpNoDelay(true);
				Session s;
				synchronized (this) {
					if (serverSocket != ss) {
						socket.close();
						return;
					}
					s = new Session(this, socket, UUID.randomUUID().toString().replace("-", "").substring(0, 16));
					connections.add(s);
				}
				s.start();
			} catch (IOException e) {
				// closed by stop(), or one failed accept
			}
		}
	}

	/** A connection ended: it leaves its rooms, its contacts see it unavailable. */
	synchronized void sessionClosed(Session s) {
		if (!connections.remove(s) || !s.authenticated) {
			return;
		}
		List<Session> list = online.get(s.user);
		if (list != null) {
			list.remove(s);
			if (list.isEmpty()) {
				online.remove(s.user);
			}
		}
		goUnavailable(s, new Node("presence", CLIENT).attr("type", "unavailable"));
		lastOffline.put(s.user, nextTime());
	}

	/** One stanza from a connection (called by its reader thread). */
	synchronized void handle(Session s, Node stanza) {
		if (!connections.contains(s)) {
			return;
		}
		switch (stanza.name) {
		case "iq":
			iq(s, stanza);
			break;
		case "message":
			if (s.authenticated) {
				message(s, stanza);
			}
			break;
		case "presence":
			if (s.authenticated) {
				presence(s, stanza);
			}
			break;
		default:
			break;
		}
	}

	// ------------------------------------------------------------------ IQ

	private void iq(Session s, Node iq) {
		String type = iq.attr("type");
		Node q = iq.firstChild();
		if ("result".equals(type) || "error".equals(type)) {
			if (s.authenticated) {
				routeIq(s, iq);
			}
			return;
		}
		if (!"get".equals(type) && !"set".equals(type)) {
			s.send(errorReply(s, iq, "modify", "bad-request"));
			return;
		}
		String qns = q == null ? "" : q.ns;
		if (!s.authenticated) {
			if ("jabber:iq:register".equals(qns)) {
				register(s, iq, q);
			} else if ("jabber:iq:auth".equals(qns)) {
				auth(s, iq, q);
			} else {
				s.send(errorReply(s, iq, "auth", "not-authorized"));
			}
			return;
		}
		String to = iq.attr("to");
		if (to != null && !isServer(s, to)) {
			routeIq(s, iq);
			return;
		}
		switch (qns) {
		case "jabber:iq:register":
			register(s, iq, q);
			break;
		case ROSTER:
			roster(s, iq, q);
			break;
		case OFFLINE:
			offlineIq(s, iq, q);
			break;
		case DISCO_INFO:
			discoInfo(s, iq, q);
			break;
		case DISCO_ITEMS:
			discoItems(s, iq, q);
			break;
		case "urn:xmpp:ping":
			s.send(result(s, iq));
			break;
		case "student:muc:manager":
		case "teacher:muc:manager":
			configureUserMuc(s, iq, q);
			break;
		case "jxb:load:user:muc":
			s.send(result(s, iq).add(roomList(s.user, sinceFor(s.user))));
			break;
		case "com:douwong:load:room:member":
			loadRoomMembers(s, iq, q);
			break;
		case "user:custom:create:room":
			customCreateRoom(s, iq, q);
			break;
		case "room:member:manager":
			roomMemberManager(s, iq, q);
			break;
		case "custom:room:manager":
			leaveRoomIq(s, iq, q);
			break;
		case "com:douwong:create:room":
			createClassRoom(s, iq, q);
			break;
		case "remove:member:room":
			removeFromClassRoom(s, iq, q);
			break;
		default:
			s.send(errorReply(s, iq, "cancel", "service-unavailable"));
		}
	}

	/** IQs between two clients go to the addressed connection; anything else has no one to answer. */
	private void routeIq(Session s, Node iq) {
		String to = iq.attr("to");
		String user = localUser(to);
		String res = to == null ? null : resource(to);
		if (user != null && res != null) {
			for (Session t : sessionsOf(user)) {
				if (t.resource.equals(res)) {
					t.send(iq.copy().attr("from", s.jid()));
					return;
				}
			}
		}
		String type = iq.attr("type");
		if ("get".equals(type) || "set".equals(type)) {
			s.send(errorReply(s, iq, "cancel", "service-unavailable"));
		}
	}

	/** XEP-0077: the fields, or an account; code 409 when the user exists. */
	private void register(Session s, Node iq, Node q) {
		if ("get".equals(iq.attr("type"))) {
			Node query = new Node("query", "jabber:iq:register");
			if (s.authenticated) {
				query.el("registered");
				query.el("username").text(s.user);
			} else {
				query.el("instructions").text("Choose a username and password.");
				query.el("username");
				query.el("password");
				query.el("name");
			}
			s.send(result(s, iq).add(query));
			return;
		}
		String user = q.childText("username");
		Node pw = q.child("password", null);
		if (q.child("remove", null) != null) {
			s.send(errorReply(s, iq, "cancel", "not-allowed"));
			return;
		}
		if (user == null || user.isEmpty() || pw == null || pw.text().isEmpty()) {
			s.send(errorReply(s, iq, "modify", "not-acceptable"));
			return;
		}
		user = user.toLowerCase();
		if (user.indexOf('@') >= 0 || user.indexOf('/') >= 0 || user.matches(".*\\s.*")) {
			s.send(errorReply(s, iq, "modify", "jid-malformed"));
			return;
		}
		if (accounts.containsKey(user)) {
			if (s.authenticated && s.user.equals(user)) {
				accounts.put(user, pw.text());
				s.send(result(s, iq));
			} else {
				s.send(errorReply(s, iq, "cancel", "conflict"));
			}
			return;
		}
		accounts.put(user, pw.text());
		String name = q.childText("name");
		if (name != null && !name.isEmpty()) {
			names.putIfAbsent(user, name);
		}
		s.send(result(s, iq));
	}

	/** XEP-0078: plain password or SHA1(stream id + password); a second login on the same
	 *  resource closes the older connection with a conflict stream error. */
	private void auth(Session s, Node iq, Node q) {
		if (s.authenticated) {
			s.send(errorReply(s, iq, "cancel", "not-allowed"));
			return;
		}
		if ("get".equals(iq.attr("type"))) {
			Node query = new Node("query", "jabber:iq:auth");
			query.el("username").text(q == null ? null : q.childText("username"));
			query.el("password");
			query.el("digest");
			query.el("resource");
			s.send(result(s, iq).add(query));
			return;
		}
		String user = q.childText("username");
		String resource = q.childText("resource");
		if (user == null || user.isEmpty() || resource == null || resource.isEmpty()) {
			s.send(errorReply(s, iq, "modify", "not-acceptable"));
			return;
		}
		user = user.toLowerCase();
		String stored = accounts.get(user);
		Node pw = q.child("password", null);
		String digest = q.childText("digest");
		boolean ok = stored != null && (pw != null ? pw.text().equals(stored)
				: digest != null && digest.equalsIgnoreCase(sha1(s.streamId + stored)));
		if (!ok) {
			s.send(errorReply(s, iq, "auth", "not-authorized"));
			return;
		}
		for (Session old : new ArrayList<>(sessionsOf(user))) {
			if (old.resource.equals(resource)) {
				old.send("<stream:error><conflict xmlns='urn:ietf:params:xml:ns:xmpp-streams'/></stream:error>"
						+ "</stream:stream>");
				old.closeAfterFlush();
				sessionClosed(old);
			}
		}
		s.user = user;
		s.resource = resource;
		s.authenticated = true;
		online.computeIfAbsent(user, k -> new ArrayList<>()).add(s);
		s.send(result(s, iq));
	}

	// ------------------------------------------------------------------ roster and presence

	private void roster(Session s, Node iq, Node q) {
		if ("get".equals(iq.attr("type"))) {
			Node query = new Node("query", ROSTER);
			for (Map.Entry<String, RosterItem> e : rosterOf(s.user).entrySet()) {
				query.add(itemNode(e.getKey(), e.getValue()));
			}
			s.send(result(s, iq).add(query));
			return;
		}
		List<Node> items = q.children();
		String jid = items.size() == 1 ? items.get(0).attr("jid") : null;
		if (jid == null) {
			s.send(errorReply(s, iq, "modify", "bad-request"));
			return;
		}
		jid = bare(jid);
		Node it = items.get(0);
		if ("remove".equals(it.attr("subscription"))) {
			if (removeRosterItem(s.user, jid)) {
				s.send(result(s, iq));
			} else {
				s.send(errorReply(s, iq, "cancel", "item-not-found"));
			}
			return;
		}
		RosterItem ri = rosterOf(s.user).computeIfAbsent(jid, k -> new RosterItem());
		ri.name = it.attr("name");
		ri.groups = new ArrayList<>();
		for (Node g : it.children()) {
			if ("group".equals(g.name) && !g.text().trim().isEmpty()) {
				ri.groups.add(g.text().trim());
			}
		}
		s.send(result(s, iq));
		push(s.user, jid, ri);
	}

	/** Removes a contact; the subscriptions both ways end (RFC 6121 2.5). */
	private boolean removeRosterItem(String user, String jid) {
		RosterItem ri = rosterOf(user).remove(jid);
		if (ri == null) {
			return false;
		}
		push(user, jid, null);
		Map<String, Node> pending = pendingSubscribes.get(user);
		if (pending != null) {
			pending.remove(jid);
		}
		String contact = localUser(jid);
		if (contact != null) {
			if (ri.to || ri.ask) {
				unsubscribe(user, contact, null);
			}
			if (ri.from) {
				unsubscribed(user, contact, null);
			}
		}
		return true;
	}

	private void presence(Session s, Node p) {
		String type = p.attr("type");
		String to = p.attr("to");
		if (to != null && isRoomService(domain(to))) {
			roomPresence(s, p);
			return;
		}
		if ("subscribe".equals(type) || "subscribed".equals(type) || "unsubscribe".equals(type)
				|| "unsubscribed".equals(type)) {
			String contact = localUser(to);
			if (contact == null || contact.equals(s.user)) {
				return;
			}
			switch (type) {
			case "subscribe":
				subscribe(s.user, contact, p);
				break;
			case "subscribed":
				subscribed(s.user, contact, p);
				break;
			case "unsubscribe":
				unsubscribe(s.user, contact, p);
				break;
			default:
				unsubscribed(s.user, contact, p);
			}
			return;
		}
		if (type != null && !"unavailable".equals(type)) {
			return; // probe, error
		}
		if (to == null || isServer(s, to)) {
			if (type == null) {
				goAvailable(s, p);
			} else {
				goUnavailable(s, p);
			}
			return;
		}
		// directed presence to one user
		String user = localUser(to);
		if (user != null) {
			deliver(user, resource(to), p.copy().attr("from", s.jid()));
		}
	}

	private void goAvailable(Session s, Node p) {
		boolean initial = !s.available;
		Node out = p.copy().attr("from", s.jid()).attr("to", null);
		s.available = true;
		s.presence = out;
		for (Session t : presenceAudience(s)) {
			t.send(out.copy().attr("to", t.jid()));
		}
		if (!initial) {
			return;
		}
		// the contacts' presence, the subscription requests waiting, the stored messages
		for (Map.Entry<String, RosterItem> e : rosterOf(s.user).entrySet()) {
			String contact = localUser(e.getKey());
			if (e.getValue().to && contact != null) {
				for (Session c : sessionsOf(contact)) {
					if (c.available) {
						s.send(c.presence.copy().attr("to", s.jid()));
					}
				}
			}
		}
		Map<String, Node> pending = pendingSubscribes.get(s.user);
		if (pending != null) {
			for (Node sub : pending.values()) {
				s.send(sub.copy().attr("to", s.jid()));
			}
		}
		if (!s.flexibleOffline) {
			List<Stored> stored = offline.remove(s.user);
			if (stored != null) {
				for (Stored st : stored) {
					s.send(offlineCopy(st, s, false));
				}
			}
		}
	}

	private void goUnavailable(Session s, Node p) {
		for (Room room : rooms.values()) {
			if (room.occupants.containsKey(s)) {
				leaveRoom(room, s, false);
			}
		}
		if (!s.available) {
			return;
		}
		s.available = false;
		s.presence = null;
		Node out = p.copy().attr("from", s.jid()).attr("to", null);
		for (Session t : presenceAudience(s)) {
			t.send(out.copy().attr("to", t.jid()));
		}
	}

	/** Who sees a connection's presence: its user's other connections and the subscribed contacts. */
	private List<Session> presenceAudience(Session s) {
		List<Session> list = new ArrayList<>();
		for (Session t : sessionsOf(s.user)) {
			if (t != s && t.available) {
				list.add(t);
			}
		}
		for (Map.Entry<String, RosterItem> e : rosterOf(s.user).entrySet()) {
			String contact = localUser(e.getKey());
			if (e.getValue().from && contact != null) {
				for (Session t : sessionsOf(contact)) {
					if (t.available) {
						list.add(t);
					}
				}
			}
		}
		return list;
	}

	/** user asks to see contact's presence. */
	private void subscribe(String user, String contact, Node p) {
		String contactJid = bareOf(contact);
		String userJid = bareOf(user);
		RosterItem mine = rosterOf(user).computeIfAbsent(contactJid, k -> new RosterItem());
		RosterItem theirs = rosterOf(contact).get(userJid);
		if (theirs != null && theirs.from) {
			// already approved: the server answers for the contact
			mine.to = true;
			mine.ask = false;
			push(user, contactJid, mine);
			sendToAvailable(user, new Node("presence", CLIENT).attr("type", "subscribed").attr("from", contactJid));
			sendPresences(contact, user);
			return;
		}
		if (!mine.ask) {
			mine.ask = true;
			push(user, contactJid, mine);
		}
		Node out = p == null ? new Node("presence", CLIENT).attr("type", "subscribe") : p.copy();
		out.attr("from", userJid).attr("to", contactJid);
		if (out.child("name", NICKNAME) == null) {
			// the app reads the asker's nickname from this extension: add the registered one
			out.add(new Node("name", NICKNAME).attr("value", displayName(user)));
		}
		pendingSubscribes.computeIfAbsent(contact, k -> new LinkedHashMap<>()).put(userJid, out);
		sendToAvailable(contact, out);
	}

	/** contact lets user see its presence. */
	private void subscribed(String contact, String user, Node p) {
		String contactJid = bareOf(contact);
		String userJid = bareOf(user);
		Map<String, Node> pending = pendingSubscribes.get(contact);
		if (pending != null) {
			pending.remove(userJid);
		}
		RosterItem theirs = rosterOf(contact).computeIfAbsent(userJid, k -> new RosterItem());
		if (!theirs.from) {
			theirs.from = true;
			push(contact, userJid, theirs);
		}
		RosterItem mine = rosterOf(user).computeIfAbsent(contactJid, k -> new RosterItem());
		mine.to = true;
		mine.ask = false;
		push(user, contactJid, mine);
		Node out = p == null ? new Node("presence", CLIENT).attr("type", "subscribed") : p.copy();
		sendToAvailable(user, out.attr("from", contactJid).attr("to", userJid));
		sendPresences(contact, user);
	}

	/** user no longer wants to see contact's presence. */
	private void unsubscribe(String user, String contact, Node p) {
		String contactJid = bareOf(contact);
		String userJid = bareOf(user);
		RosterItem mine = rosterOf(user).get(contactJid);
		if (mine != null && (mine.to || mine.ask)) {
			mine.to = false;
			mine.ask = false;
			push(user, contactJid, mine);
		}
		Map<String, Node> pending = pendingSubscribes.get(contact);
		if (pending != null) {
			pending.remove(userJid);
		}
		RosterItem theirs = rosterOf(contact).get(userJid);
		if (theirs != null && theirs.from) {
			theirs.from = false;
			push(contact, userJid, theirs);
		}
		Node out = p == null ? new Node("presence", CLIENT).attr("type", "unsubscribe") : p.copy();
		sendToAvailable(contact, out.attr("from", userJid).attr("to", contactJid));
		sendUnavailable(contact, user);
	}

	/** contact refuses (or takes back) user's subscription to it. */
	private void unsubscribed(String contact, String user, Node p) {
		String contactJid = bareOf(contact);
		String userJid = bareOf(user);
		Map<String, Node> pending = pendingSubscribes.get(contact);
		if (pending != null) {
			pending.remove(userJid);
		}
		RosterItem theirs = rosterOf(contact).get(userJid);
		if (theirs != null && theirs.from) {
			theirs.from = false;
			push(contact, userJid, theirs);
		}
		RosterItem mine = rosterOf(user).get(contactJid);
		if (mine != null && (mine.to || mine.ask)) {
			mine.to = false;
			mine.ask = false;
			push(user, contactJid, mine);
		}
		Node out = p == null ? new Node("presence", CLIENT).attr("type", "unsubscribed") : p.copy();
		sendToAvailable(user, out.attr("from", contactJid).attr("to", userJid));
		sendUnavailable(contact, user);
	}

	/** The presence of each available connection of from, to each available connection of to. */
	private void sendPresences(String from, String to) {
		for (Session c : sessionsOf(from)) {
			if (c.available) {
				sendToAvailable(to, c.presence.copy());
			}
		}
	}

	private void sendUnavailable(String from, String to) {
		for (Session c : sessionsOf(from)) {
			if (c.available) {
				sendToAvailable(to, new Node("presence", CLIENT).attr("type", "unavailable").attr("from", c.jid()));
			}
		}
	}

	private void sendToAvailable(String user, Node stanza) {
		for (Session t : sessionsOf(user)) {
			if (t.available) {
				t.send(stanza.copy().attr("to", t.jid()));
			}
		}
	}

	/** A roster push (item null: removed) to every connection of the user. */
	private void push(String user, String jid, RosterItem item) {
		for (Session t : sessionsOf(user)) {
			Node query = new Node("query", ROSTER);
			if (item == null) {
				query.add(new Node("item", ROSTER).attr("jid", jid).attr("subscription", "remove"));
			} else {
				query.add(itemNode(jid, item));
			}
			t.send(new Node("iq", CLIENT).attr("type", "set").attr("id", nextId()).attr("to", t.jid()).add(query));
		}
	}

	private static Node itemNode(String jid, RosterItem ri) {
		Node item = new Node("item", ROSTER).attr("jid", jid).attr("name", ri.name)
				.attr("subscription", ri.subscription()).attr("ask", ri.ask ? "subscribe" : null);
		for (String g : ri.groups) {
			item.el("group").text(g);
		}
		return item;
	}

	// ------------------------------------------------------------------ one-to-one messages

	private void message(Session s, Node m) {
		String type = m.attr("type");
		String to = m.attr("to");
		if (to == null || "error".equals(type)) {
			return;
		}
		if (isRoomService(domain(to))) {
			roomMessage(s, m);
			return;
		}
		String user = localUser(to);
		if (user == null) {
			return; // to the server itself or another domain: nothing served there
		}
		if ("groupchat".equals(type)) {
			s.send(errorReply(s, m, "modify", "not-acceptable"));
			return;
		}
		Node out = m.copy().attr("from", s.jid());
		if (out.attr("id") == null) {
			out.attr("id", nextId());
		}
		String id = out.attr("id");
		Node reply = out.child("reply", REPLY);
		long time;
		if (reply != null) {
			// a receipt carries the time of the message it acknowledges
			Long t = stamped.remove(bare(to) + " " + reply.attr("id"));
			time = t != null ? t : nextTime();
		} else {
			time = nextTime();
		}
		stamp(out, time);
		if (deliver(user, resource(to), out)) {
			if (reply == null) {
				if (stamped.size() > 10000) {
					stamped.clear();
				}
				stamped.put(s.bare() + " " + id, time);
			}
		} else {
			offline.computeIfAbsent(user, k -> new ArrayList<>()).add(new Stored(out, time));
			if (reply == null) {
				// the recipient's client will not acknowledge a delayed message: the server does
				s.send(receipt(DOMAIN, "chat", s, id, time));
			}
		}
	}

	/** To the addressed connection if it exists, else to all of the user's connections. */
	private boolean deliver(String user, String resource, Node stanza) {
		List<Session> list = sessionsOf(user);
		if (list.isEmpty()) {
			return false;
		}
		if (resource != null) {
			for (Session t : list) {
				if (t.resource.equals(resource)) {
					t.send(stanza);
					return true;
				}
			}
		}
		for (Session t : list) {
			t.send(stanza);
		}
		return true;
	}

	private static Node receipt(String from, String type, Session to, String id, long time) {
		Node m = new Node("message", CLIENT).attr("id", "reply").attr("type", type).attr("from", from)
				.attr("to", to.jid());
		m.add(new Node("reply", REPLY).attr("id", id));
		stamp(m, time);
		return m;
	}

	private static void stamp(Node m, long time) {
		m.remove("time", TIME);
		m.add(new Node("time", TIME).attr("value", time));
	}

	private static void addDelay(Node m, long time, String from) {
		Instant at = Instant.ofEpochMilli(time);
		m.add(new Node("delay", "urn:xmpp:delay").attr("from", from).attr("stamp", XEP82.format(at)));
		m.add(new Node("x", "jabber:x:delay").attr("from", from).attr("stamp", LEGACY.format(at)));
	}

	private Node offlineCopy(Stored st, Session s, boolean flexible) {
		Node m = st.message.copy().attr("to", s.jid());
		addDelay(m, st.time, DOMAIN);
		if (flexible) {
			m.add(new Node("offline", OFFLINE).add(new Node("item", OFFLINE).attr("node", st.time)));
		}
		return m;
	}

	// ------------------------------------------------------------------ XEP-0013 and disco

	private void offlineIq(Session s, Node iq, Node q) {
		s.flexibleOffline = true;
		if (q.child("fetch", null) != null) {
			for (Stored st : offline.getOrDefault(s.user, Collections.emptyList())) {
				s.send(offlineCopy(st, s, true));
			}
		}
		if (q.child("purge", null) != null) {
			offline.remove(s.user);
		}
		s.send(result(s, iq));
	}

	private void discoInfo(Session s, Node iq, Node q) {
		String node = q.attr("node");
		Node query = new Node("query", DISCO_INFO).attr("node", node);
		if (node == null) {
			query.el("identity").attr("category", "server").attr("type", "im").attr("name", "chat stand-in");
			for (String f : new String[] {DISCO_INFO, DISCO_ITEMS, "jabber:iq:auth", "jabber:iq:register",
					ROSTER, OFFLINE, "msgoffline", "urn:xmpp:ping"}) {
				query.el("feature").attr("var", f);
			}
		} else if (OFFLINE.equals(node)) {
			s.flexibleOffline = true;
			query.el("identity").attr("category", "automation").attr("type", "message-list");
			query.el("feature").attr("var", OFFLINE);
			Node form = new Node("x", "jabber:x:data").attr("type", "result");
			form.el("field").attr("var", "FORM_TYPE").attr("type", "hidden").el("value").text(OFFLINE);
			form.el("field").attr("var", "number_of_messages").el("value")
					.text(String.valueOf(offline.getOrDefault(s.user, Collections.emptyList()).size()));
			query.add(form);
		} else {
			s.send(errorReply(s, iq, "cancel", "item-not-found"));
			return;
		}
		s.send(result(s, iq).add(query));
	}

	private void discoItems(Session s, Node iq, Node q) {
		String node = q.attr("node");
		Node query = new Node("query", DISCO_ITEMS).attr("node", node);
		if (node == null) {
			query.el("item").attr("jid", MUC_DOMAIN);
		} else if (OFFLINE.equals(node)) {
			s.flexibleOffline = true;
			for (Stored st : offline.getOrDefault(s.user, Collections.emptyList())) {
				query.el("item").attr("jid", s.bare()).attr("node", st.time).attr("name", st.message.attr("from"));
			}
		} else {
			s.send(errorReply(s, iq, "cancel", "item-not-found"));
			return;
		}
		s.send(result(s, iq).add(query));
	}

	// ------------------------------------------------------------------ the app's room IQs

	/** ConfigureUserMucIQ: the user joins the rooms of the classes it names (room id = "cid"),
	 *  then gets the process result (the IQ's answer) and its room list. */
	private void configureUserMuc(Session s, Node iq, Node q) {
		String name = q.childText("name");
		if (name != null && !name.isEmpty() && !"null".equals(name)) {
			names.put(s.user, name);
		}
		String classInfo = q.childText("classInfo");
		if (classInfo != null) {
			Matcher m = CID.matcher(classInfo);
			while (m.find()) {
				Room room = rooms.get(roomNode(m.group(1)));
				if (room != null && !room.isMember(s.user)) {
					room.members.put(s.user, nextTime());
				}
			}
		}
		boolean any = rooms.values().stream().anyMatch(r -> r.isMember(s.user));
		s.send(result(s, iq).add(managerResult("muc:manager:process", any ? "success" : "fail")));
		s.send(serverIq(s, roomList(s.user, sinceFor(s.user))));
	}

	/** LoadRoomMemberIQ: owner (role 2) and members (role 1) of a room the user belongs to. */
	private void loadRoomMembers(Session s, Node iq, Node q) {
		Room room = roomFor(q.childText("room"));
		Node load = new Node("load", "com:douwong:load:room:member");
		if (room != null && room.isMember(s.user)) {
			for (String u : room.everyone()) {
				load.el("jid").attr("name", displayName(u)).attr("role", u.equals(room.owner) ? 2 : 1)
						.text(bareOf(u));
			}
		}
		s.send(result(s, iq).add(load));
	}

	/** CustomCreateRoomIQ: a new room owned by the sender with the listed members. */
	private void customCreateRoom(Session s, Node iq, Node q) {
		String roomName = q.childText("roomname");
		String admin = q.childText("adminid");
		boolean ok = roomName != null && !roomName.isEmpty()
				&& (admin == null || admin.isEmpty() || "null".equals(admin) || userId(admin).equals(s.user));
		if (ok) {
			String id;
			do {
				id = "g" + (++seq);
			} while (rooms.containsKey(id));
			Room room = new Room(id, roomName);
			rooms.put(id, room);
			room.owner = s.user;
			room.members.put(s.user, nextTime());
			for (String u : userIds(q.childText("members"))) {
				room.members.putIfAbsent(u, nextTime());
			}
			String adminName = q.childText("adminname");
			if (adminName != null && !adminName.isEmpty() && !"null".equals(adminName)) {
				names.put(s.user, adminName);
			}
			s.send(result(s, iq).add(statusResult("done")));
			for (String u : room.everyone()) {
				pushRoomList(u);
			}
		} else {
			s.send(result(s, iq).add(statusResult("error")));
		}
	}

	/** RoomMemberManagerIQ: the owner adds (type add or 1) or removes (remove, delete or 2) members. */
	private void roomMemberManager(Session s, Node iq, Node q) {
		Room room = roomFor(q.childText("roomid"));
		String type = String.valueOf(q.childText("type")).toLowerCase();
		boolean add = type.equals("add") || type.equals("1");
		boolean remove = type.equals("remove") || type.equals("delete") || type.equals("2");
		boolean ok = room != null && canManage(room, s.user) && (add || remove);
		if (ok) {
			for (String u : userIds(q.childText("members"))) {
				if (add && !room.isMember(u)) {
					room.members.put(u, nextTime());
					pushRoomList(u);
				} else if (remove && room.isMember(u)) {
					dropMember(room, u, !u.equals(s.user));
				}
			}
		}
		s.send(result(s, iq).add(managerResult("room:member:manager", ok ? "success" : "fail")));
	}

	/** LeaveRoomIQ: userid leaves roomid (itself, or removed by the owner); the owner leaving
	 *  dissolves the room. */
	private void leaveRoomIq(Session s, Node iq, Node q) {
		Room room = roomFor(q.childText("roomid"));
		String u = userIdOr(q.childText("userid"), s.user);
		boolean ok = room != null && room.isMember(u) && (u.equals(s.user) || canManage(room, s.user));
		s.send(result(s, iq).add(managerResult("custom:room:manager", ok ? "success" : "fail")));
		if (ok) {
			if (u.equals(room.owner)) {
				dissolve(room, s.user);
			} else {
				dropMember(room, u, !u.equals(s.user));
			}
		}
	}

	/** CreateRoomIQ: the room of a class (id = classid); the creator owns a new one, or joins it. */
	private void createClassRoom(Session s, Node iq, Node q) {
		String classId = q.childText("classid");
		boolean ok = classId != null && !classId.isEmpty() && !"null".equals(classId);
		if (ok) {
			String id = roomNode(classId);
			Room room = rooms.get(id);
			if (room == null) {
				String name = q.childText("name");
				room = new Room(id, name == null || name.isEmpty() ? id : name);
				room.owner = s.user;
				rooms.put(id, room);
			}
			if (!room.members.containsKey(s.user)) {
				room.members.put(s.user, nextTime());
				pushRoomList(s.user);
			}
		}
		s.send(result(s, iq).add(managerResult("muc:manager:process", ok ? "success" : "fail")));
	}

	/** LeaveClassRoomIQ: user leaves the class room classid (itself, or removed by the owner). */
	private void removeFromClassRoom(Session s, Node iq, Node q) {
		Room room = roomFor(q.childText("classid"));
		String u = userIdOr(q.childText("user"), s.user);
		if (room == null || !room.isMember(u)) {
			s.send(errorReply(s, iq, "cancel", "item-not-found"));
		} else if (!u.equals(s.user) && !canManage(room, s.user)) {
			s.send(errorReply(s, iq, "auth", "forbidden"));
		} else {
			s.send(result(s, iq));
			dropMember(room, u, !u.equals(s.user));
		}
	}

	private static Node managerResult(String ns, String value) {
		Node manager = new Node("manager", ns);
		manager.el("result").text(value);
		return manager;
	}

	private static Node statusResult(String value) {
		Node status = new Node("status", "custom:create:proccess");
		status.el("result").text(value);
		return status;
	}

	/** <query xmlns="jxb:muc:info"><room account roomname>room JID</room>...<time>ms</time></query> */
	private Node roomList(String user, long time) {
		Node query = new Node("query", "jxb:muc:info");
		for (Room room : rooms.values()) {
			if (room.isMember(user)) {
				query.el("room").attr("account", user).attr("roomname", room.name).text(room.jid());
			}
		}
		query.el("time").text(String.valueOf(time));
		return query;
	}

	/** The room list to every connection of the user, with the time now (no history replayed). */
	private void pushRoomList(String user) {
		for (Session t : sessionsOf(user)) {
			t.send(serverIq(t, roomList(user, nextTime())));
		}
	}

	/** A server-sent IQ carrying a payload the app's providers read: type result, as they expect. */
	private Node serverIq(Session to, Node payload) {
		return new Node("iq", CLIENT).attr("type", "result").attr("id", nextId()).attr("from", DOMAIN)
				.attr("to", to.jid()).add(payload);
	}

	/** The time the app's room joins ask history from: the end of the user's last connection, or
	 *  for a first login the time it became a member. */
	private long sinceFor(String user) {
		Long t = lastOffline.get(user);
		if (t != null) {
			return t;
		}
		long since = Long.MAX_VALUE;
		for (Room room : rooms.values()) {
			Long added = room.members.get(user);
			if (added != null) {
				since = Math.min(since, added);
			}
		}
		return since == Long.MAX_VALUE ? nextTime() : since;
	}

	private static boolean canManage(Room room, String user) {
		return user.equals(room.owner) || (room.owner == null && room.isMember(user));
	}

	private void dropMember(Room room, String user, boolean notice) {
		room.members.remove(user);
		if (user.equals(room.owner)) {
			room.owner = null;
		}
		for (Session t : new ArrayList<>(room.occupants.keySet())) {
			if (t.user.equals(user)) {
				leaveRoom(room, t, true);
			}
		}
		if (notice) {
			sendNotice(user, room, "deleted");
		}
		pushRoomList(user);
	}

	private void dissolve(Room room, String except) {
		rooms.remove(room.id);
		for (Map.Entry<Session, String> e : room.occupants.entrySet()) {
			Node pr = new Node("presence", CLIENT).attr("type", "unavailable")
					.attr("from", room.jid() + "/" + e.getValue()).attr("to", e.getKey().jid());
			Node x = new Node("x", MUC_USER);
			x.el("item").attr("affiliation", "none").attr("role", "none");
			x.el("destroy").attr("jid", room.jid());
			e.getKey().send(pr.add(x));
		}
		room.occupants.clear();
		for (String u : room.everyone()) {
			if (!u.equals(except)) {
				sendNotice(u, room, "destory");
			}
			pushRoomList(u);
		}
	}

	/** <notice xmlns="delete:room:info"><room name roomid type/></notice> to the user's connections. */
	private void sendNotice(String user, Room room, String type) {
		for (Session t : sessionsOf(user)) {
			Node notice = new Node("notice", "delete:room:info");
			notice.el("room").attr("name", room.name).attr("roomid", room.jid()).attr("type", type);
			t.send(serverIq(t, notice));
		}
	}

	// ------------------------------------------------------------------ group rooms (XEP-0045)

	private void roomPresence(Session s, Node p) {
		String to = p.attr("to");
		Room room = rooms.get(node(to) == null ? "" : node(to));
		String nick = resource(to);
		String type = p.attr("type");
		boolean leaving = "unavailable".equals(type);
		if (type != null && !leaving) {
			return;
		}
		if (room == null) {
			if (!leaving) {
				s.send(roomPresenceError(s, p, "cancel", "item-not-found"));
			}
			return;
		}
		String current = room.occupants.get(s);
		if (leaving) {
			if (current != null) {
				leaveRoom(room, s, false);
			}
			return;
		}
		if (nick == null) {
			s.send(roomPresenceError(s, p, "modify", "jid-malformed"));
			return;
		}
		if (current != null) {
			if (!current.equals(nick)) {
				s.send(roomPresenceError(s, p, "cancel", "not-acceptable")); // nickname changes are not served
				return;
			}
			for (Session t : room.occupants.keySet()) {
				t.send(occupantPresence(room, s, nick, t, null, false));
			}
			return;
		}
		if (!room.isMember(s.user)) {
			s.send(roomPresenceError(s, p, "auth", "registration-required"));
			return;
		}
		String holder = room.nickHolder(nick);
		if (holder != null && !holder.equals(s.user)) {
			s.send(roomPresenceError(s, p, "cancel", "conflict"));
			return;
		}
		Set<String> told = new HashSet<>();
		for (Map.Entry<Session, String> e : room.occupants.entrySet()) {
			if (told.add(e.getValue())) {
				s.send(occupantPresence(room, e.getKey(), e.getValue(), s, null, false));
			}
		}
		room.occupants.put(s, nick);
		for (Session t : room.occupants.keySet()) {
			if (t != s) {
				t.send(occupantPresence(room, s, nick, t, null, false));
			}
		}
		s.send(occupantPresence(room, s, nick, s, null, false, "110"));
		Node x = p.child("x", MUC);
		List<Node> replay = history(room, s, x == null ? null : x.child("history", null));
		if (!replay.isEmpty()) {
			try {
				scheduler.schedule(() -> {
					synchronized (ChatServer.this) {
						if (room.occupants.containsKey(s)) {
							for (Node m : replay) {
								s.send(m);
							}
						}
					}
				}, HISTORY_DELAY_MS, TimeUnit.MILLISECONDS);
			} catch (RejectedExecutionException e) {
				// stopping
			}
		}
	}

	/** History for a join: the last maxstanzas (default 20) entries, since / seconds honoured. */
	private List<Node> history(Room room, Session s, Node h) {
		int max = HISTORY_DEFAULT;
		long since = Long.MIN_VALUE;
		if (h != null) {
			max = intAttr(h, "maxstanzas", max);
			if ("0".equals(h.attr("maxchars"))) {
				max = 0;
			}
			int seconds = intAttr(h, "seconds", -1);
			if (seconds >= 0) {
				since = System.currentTimeMillis() - seconds * 1000L;
			}
			if (h.attr("since") != null) {
				since = Math.max(since, parseStamp(h.attr("since")));
			}
		}
		List<Node> picked = new ArrayList<>();
		for (Room.Entry e : room.history) {
			if (e.time >= since) {
				Node m = e.message.copy().attr("to", s.jid());
				addDelay(m, e.time, room.jid());
				picked.add(m);
			}
		}
		return picked.subList(Math.max(0, picked.size() - Math.max(0, max)), picked.size());
	}

	private void leaveRoom(Room room, Session s, boolean removed) {
		String nick = room.occupants.remove(s);
		if (nick == null) {
			return;
		}
		if (removed) {
			s.send(occupantPresence(room, s, nick, s, "unavailable", true, "110", "321"));
		} else {
			s.send(occupantPresence(room, s, nick, s, "unavailable", false, "110"));
		}
		if (!room.occupants.containsValue(nick)) {
			for (Session t : room.occupants.keySet()) {
				t.send(removed ? occupantPresence(room, s, nick, t, "unavailable", true, "321")
						: occupantPresence(room, s, nick, t, "unavailable", false));
			}
		}
	}

	private Node occupantPresence(Room room, Session occupant, String nick, Session to, String type,
			boolean removed, String... codes) {
		boolean owner = occupant.user.equals(room.owner);
		boolean gone = "unavailable".equals(type);
		Node p = new Node("presence", CLIENT).attr("from", room.jid() + "/" + nick).attr("to", to.jid())
				.attr("type", type);
		Node x = new Node("x", MUC_USER);
		x.el("item").attr("affiliation", removed ? "none" : owner ? "owner" : "member")
				.attr("role", gone ? "none" : owner ? "moderator" : "participant").attr("jid", occupant.jid());
		for (String c : codes) {
			x.el("status").attr("code", c);
		}
		return p.add(x);
	}

	private Node roomPresenceError(Session s, Node p, String type, String condition) {
		Node e = new Node("presence", CLIENT).attr("type", "error").attr("from", p.attr("to"))
				.attr("to", s.jid());
		e.add(new Node("x", MUC));
		return e.add(errorElement(type, condition));
	}

	/** A groupchat message from an occupant (or a member) goes, stamped, to every occupant; the
	 *  sender also gets a receipt from the room JID, since no client acknowledges group messages. */
	private void roomMessage(Session s, Node m) {
		String to = m.attr("to");
		Room room = rooms.get(node(to) == null ? "" : node(to));
		if (room == null) {
			s.send(errorReply(s, m, "cancel", "item-not-found"));
			return;
		}
		if (!"groupchat".equals(m.attr("type")) || resource(to) != null) {
			s.send(errorReply(s, m, "modify", "not-acceptable")); // private messages are not served
			return;
		}
		String nick = room.occupants.get(s);
		if (nick == null) {
			if (!room.isMember(s.user)) {
				s.send(errorReply(s, m, "modify", "not-acceptable"));
				return;
			}
			nick = room.nickOf(s.user) != null ? room.nickOf(s.user) : s.bare();
		}
		Node out = m.copy().attr("from", room.jid() + "/" + nick).attr("to", null);
		if (out.attr("id") == null) {
			out.attr("id", nextId());
		}
		long time = nextTime();
		stamp(out, time);
		room.remember(out, time);
		for (Session t : room.occupants.keySet()) {
			t.send(out.copy().attr("to", t.jid()));
		}
		// type chat: Smack's room listener drops body-less messages, the chat listener takes it
		s.send(receipt(room.jid(), "chat", s, out.attr("id"), time));
	}

	// ------------------------------------------------------------------ helpers

	private Node result(Session s, Node iq) {
		Node r = new Node("iq", CLIENT).attr("type", "result").attr("id", iq.attr("id"))
				.attr("from", iq.attr("to"));
		if (s.authenticated) {
			r.attr("to", s.jid());
		}
		return r;
	}

	private Node errorReply(Session s, Node stanza, String type, String condition) {
		Node e = new Node(stanza.name, CLIENT).attr("type", "error").attr("id", stanza.attr("id"))
				.attr("from", stanza.attr("to"));
		if (s.authenticated) {
			e.attr("to", s.jid());
		}
		return e.add(errorElement(type, condition));
	}

	/** <error code type><condition/></error>: Smack 3.2.1 reads the legacy code (409 for the app). */
	private static Node errorElement(String type, String condition) {
		Node error = new Node("error", CLIENT).attr("code", CODES.get(condition)).attr("type", type);
		return error.add(new Node(condition, STANZAS));
	}

	private boolean isServer(Session s, String to) {
		return to.equalsIgnoreCase(DOMAIN) || to.equalsIgnoreCase(s.streamTo)
				|| (resource(to) == null && bare(to).equals(s.bare()));
	}

	/** The room domains: conference.127.0.0.1 and the other subdomains of 127.0.0.1. */
	private static boolean isRoomService(String domain) {
		return domain.equals(MUC_DOMAIN) || domain.endsWith("." + DOMAIN);
	}

	private List<Session> sessionsOf(String user) {
		List<Session> list = online.get(user);
		return list == null ? Collections.emptyList() : list;
	}

	private Map<String, RosterItem> rosterOf(String user) {
		return rosters.computeIfAbsent(user, k -> new LinkedHashMap<>());
	}

	private Room roomFor(String jidOrId) {
		return jidOrId == null || jidOrId.isEmpty() ? null : rooms.get(roomNode(jidOrId));
	}

	private String displayName(String user) {
		return names.getOrDefault(user, user);
	}

	/** A strictly increasing server clock (epoch milliseconds), so no two stamps are equal. */
	private long nextTime() {
		long t = System.currentTimeMillis();
		if (t <= lastTime) {
			t = lastTime + 1;
		}
		lastTime = t;
		return t;
	}

	private String nextId() {
		return "cs" + (++seq);
	}

	private static String bareOf(String user) {
		return user + "@" + DOMAIN;
	}

	static String bare(String jid) {
		int i = jid.indexOf('/');
		return (i < 0 ? jid : jid.substring(0, i)).toLowerCase();
	}

	static String resource(String jid) {
		int i = jid.indexOf('/');
		return i < 0 || i == jid.length() - 1 ? null : jid.substring(i + 1);
	}

	static String domain(String jid) {
		String b = bare(jid);
		return b.substring(b.indexOf('@') + 1);
	}

	static String node(String jid) {
		String b = bare(jid);
		int i = b.indexOf('@');
		return i < 0 ? null : b.substring(0, i);
	}

	/** The user id a JID at the domain names, or null (no JID, another domain, the server). */
	private static String localUser(String jid) {
		if (jid == null || !DOMAIN.equals(domain(jid))) {
			return null;
		}
		String n = node(jid);
		return n == null || n.isEmpty() ? null : n;
	}

	/** "123", "123@127.0.0.1" and "123@127.0.0.1/Smack" all name user 123. */
	private static String userId(String user) {
		String b = bare(user.trim());
		int i = b.indexOf('@');
		return i < 0 ? b : b.substring(0, i);
	}

	private static String userIdOr(String value, String fallback) {
		return value == null || value.isEmpty() || "null".equals(value) ? fallback : userId(value);
	}

	private static String roomNode(String roomIdOrJid) {
		return userId(roomIdOrJid);
	}

	/** Member lists in the room IQs: user ids or JIDs separated by commas, semicolons or spaces. */
	private static List<String> userIds(String list) {
		List<String> ids = new ArrayList<>();
		if (list != null) {
			for (String part : list.replaceAll("[\\[\\]\"']", " ").split("[,;\\s]+")) {
				if (!part.isEmpty() && !"null".equals(part)) {
					ids.add(userId(part));
				}
			}
		}
		return ids;
	}

	private static int intAttr(Node n, String name, int dflt) {
		try {
			return Integer.parseInt(n.attr(name).trim());
		} catch (RuntimeException e) {
			return dflt;
		}
	}

	/** XEP-0082 date-time (Smack writes yyyy-MM-dd'T'HH:mm:ss.SSS'Z'), or the legacy format. */
	private static long parseStamp(String s) {
		try {
			return OffsetDateTime.parse(s.trim()).toInstant().toEpochMilli();
		} catch (RuntimeException e) {
			// next format
		}
		try {
			return LocalDateTime.parse(s.trim(), DateTimeFormatter.ofPattern("yyyyMMdd'T'HH:mm:ss"))
					.toInstant(ZoneOffset.UTC).toEpochMilli();
		} catch (RuntimeException e) {
			return Long.MIN_VALUE; // unreadable: no limit
		}
	}

	private static String sha1(String s) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8))) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
