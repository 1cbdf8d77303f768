// Stand-in for the chat (XMPP) server the app talks to: the small XML element tree the server reads
// each stanza into (from the JDK's StAX reader) and writes stanzas from. Unknown children and
// attributes are kept, so a stanza passed on to another client keeps the extensions it carried.
package standin.chat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

final class Node {

	final String name;
	final String ns;
	final Map<String, String> attrs = new LinkedHashMap<>();
	/** Prefixed namespace declarations (xmlns:p) of this element, for prefixed attributes. */
	final Map<String, String> prefixes = new LinkedHashMap<>();
	/** Child elements (Node) and text runs (String), in document order. */
	final List<Object> content = new ArrayList<>();

	Node(String name, String ns) {
		this.name = name;
		this.ns = ns == null ? "" : ns;
	}

	/** Reads the element the reader stands on (START_ELEMENT) up to its end tag. */
	static Node read(XMLStreamReader r) throws XMLStreamException {
		Node n = new Node(r.getLocalName(), r.getNamespaceURI());
		for (int i = 0; i < r.getNamespaceCount(); i++) {
			String p = r.getNamespacePrefix(i);
			if (p != null && !p.isEmpty()) {
				n.prefixes.put(p, r.getNamespaceURI(i));
			}
		}
		for (int i = 0; i < r.getAttributeCount(); i++) {
			String p = r.getAttributePrefix(i);
			String local = r.getAttributeLocalName(i);
			n.attrs.put(p == null || p.isEmpty() ? local : p + ":" + local, r.getAttributeValue(i));
		}
		while (true) {
			int ev = r.next();
			switch (ev) {
			case XMLStreamConstants.START_ELEMENT:
				n.content.add(read(r));
				break;
			case XMLStreamConstants.CHARACTERS:
			case XMLStreamConstants.CDATA:
			case XMLStreamConstants.SPACE:
				n.content.add(r.getText());
				break;
			case XMLStreamConstants.END_ELEMENT:
				return n;
			case XMLStreamConstants.END_DOCUMENT:
				throw new XMLStreamException("stream ended inside <" + n.name + ">");
			default:
				break;
			}
		}
	}

	String attr(String key) {
		return attrs.get(key);
	}

	/** Sets (or with null removes) an attribute; returns this element. */
	Node attr(String key, Object value) {
		if (value == null) {
			attrs.remove(key);
		} else {
			attrs.put(key, String.valueOf(value));
		}
		return this;
	}

	/** Adds a child element; returns this element. */
	Node add(Node child) {
		content.add(child);
		return this;
	}

	/** Adds a child element in this element's namespace and returns the child. */
	Node el(String childName) {
		Node c = new Node(childName, ns);
		content.add(c);
		return c;
	}

	/** Adds a text run; returns this element. */
	Node text(String t) {
		if (t != null) {
			content.add(t);
		}
		return this;
	}

	List<Node> children() {
		List<Node> list = new ArrayList<>();
		for (Object o : content) {
			if (o instanceof Node) {
				list.add((Node) o);
			}
		}
		return list;
	}

	/** First child with that name (and namespace, unless ns is null), or null. */
	Node child(String childName, String childNs) {
		for (Object o : content) {
			if (o instanceof Node) {
				Node c = (Node) o;
				if (c.name.equals(childName) && (childNs == null || c.ns.equals(childNs))) {
					return c;
				}
			}
		}
		return null;
	}

	/** First child element whatever its name, or null. */
	Node firstChild() {
		for (Object o : content) {
			if (o instanceof Node) {
				return (Node) o;
			}
		}
		return null;
	}

	void remove(String childName, String childNs) {
		content.removeIf(o -> o instanceof Node && ((Node) o).name.equals(childName)
				&& (childNs == null || ((Node) o).ns.equals(childNs)));
	}

	/** The text directly inside this element. */
	String text() {
		StringBuilder sb = new StringBuilder();
		for (Object o : content) {
			if (o instanceof String) {
				sb.append((String) o);
			}
		}
		return sb.toString();
	}

	/** Trimmed text of the first child with that name (any namespace), or null if there is none. */
	String childText(String childName) {
		Node c = child(childName, null);
		return c == null ? null : c.text().trim();
	}

	Node copy() {
		Node n = new Node(name, ns);
		n.attrs.putAll(attrs);
		n.prefixes.putAll(prefixes);
		for (Object o : content) {
			n.content.add(o instanceof Node ? ((Node) o).copy() : o);
		}
		return n;
	}

	/** The element as written inside the client stream, whose default namespace is jabber:client. */
	String toXml() {
		StringBuilder sb = new StringBuilder();
		write(sb, ChatServer.CLIENT);
		return sb.toString();
	}

	private void write(StringBuilder sb, String parentNs) {
		sb.append('<').append(name);
		if (!ns.equals(parentNs)) {
			sb.append(" xmlns=\"").append(escape(ns)).append('"');
		}
		for (Map.Entry<String, String> p : prefixes.entrySet()) {
			sb.append(" xmlns:").append(p.getKey()).append("=\"").append(escape(p.getValue())).append('"');
		}
		for (Map.Entry<String, String> a : attrs.entrySet()) {
			sb.append(' ').append(a.getKey()).append("=\"").append(escape(a.getValue())).append('"');
		}
		if (content.isEmpty()) {
			sb.append("/>");
			return;
		}
		sb.append('>');
		for (Object o : content) {
			if (o instanceof Node) {
				((Node) o).write(sb, ns);
			} else {
				sb.append(escape((String) o));
			}
		}
		sb.append("</").append(name).append('>');
	}

	static String escape(String s) {
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&apos;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
