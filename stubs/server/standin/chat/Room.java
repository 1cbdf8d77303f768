// Stand-in for the chat (XMPP) server the app talks to: one group room (a kindergarten class), i.e.
// the members-only XEP-0045 room the app joins: its name, owner, members, the connections that
// joined it under which nickname, and its message history.
package standin.chat;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Room {

	static final int HISTORY_KEPT = 200;

	/** One group message as the room sent it (from room/nick, no to) and its server time. */
	static final class Entry {
		final Node message;
		final long time;

		Entry(Node message, long time) {
			this.message = message;
			this.time = time;
		}
	}

	final String id;
	String name;
	/** The room's domain (ChatServer.MUC_DOMAIN unless it was made with a JID of another). */
	String service = ChatServer.MUC_DOMAIN;
	/** User id of the owner (role 2 in the member list), or null. */
	String owner;
	/** User id to the server time it became a member, in the order they were added. */
	final Map<String, Long> members = new LinkedHashMap<>();
	/** Joined connections to their nickname. */
	final Map<Session, String> occupants = new LinkedHashMap<>();
	final Deque<Entry> history = new ArrayDeque<>();

	Room(String id, String name) {
		this.id = id;
		this.name = name;
	}

	String jid() {
		return id + "@" + service;
	}

	boolean isMember(String user) {
		return user.equals(owner) || members.containsKey(user);
	}

	/** Owner first, then the members. */
	List<String> everyone() {
		List<String> list = new ArrayList<>();
		if (owner != null) {
			list.add(owner);
		}
		for (String m : members.keySet()) {
			if (!m.equals(owner)) {
				list.add(m);
			}
		}
		return list;
	}

	/** The user id holding a nickname, or null when nobody has joined under it. */
	String nickHolder(String nick) {
		for (Map.Entry<Session, String> e : occupants.entrySet()) {
			if (e.getValue().equals(nick)) {
				return e.getKey().user;
			}
		}
		return null;
	}

	/** The nickname a user joined under (through any of its connections), or null. */
	String nickOf(String user) {
		for (Map.Entry<Session, String> e : occupants.entrySet()) {
			if (e.getKey().user.equals(user)) {
				return e.getValue();
			}
		}
		return null;
	}

	void remember(Node message, long time) {
		history.addLast(new Entry(message, time));
		while (history.size() > HISTORY_KEPT) {
			history.removeFirst();
		}
	}
}
