// Stand-in for the backend's HTTP layer: one request to the backend stand-in as loopj (android-async-http
// 1.4.6) sends it (the query after "?&", a url-encoded form or a multipart body with the uploaded file),
// and the replies: the JSON envelope {"ret":int,"msg":String,"data":...} that the app's parsers read, always
// with status 200 (some handlers drop any other status), and plain bytes (images, pages, the app package).
package standin.backend;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class Request {

	/** A file part of a multipart body. */
	static final class Part {
		String filename;
		String contentType;
		byte[] bytes;
	}

	final HttpExchange exchange;
	final String method;
	/** The Host header's name, lower case, without the port. */
	final String host;
	final String path;
	final Map<String, String> params = new LinkedHashMap<String, String>();
	final Map<String, Part> files = new LinkedHashMap<String, Part>();

	Request(HttpExchange exchange) throws IOException {
		this.exchange = exchange;
		this.method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
		String h = exchange.getRequestHeaders().getFirst("Host");
		if (h == null) {
			h = "";
		}
		int colon = h.indexOf(':');
		this.host = (colon >= 0 ? h.substring(0, colon) : h).toLowerCase(Locale.ROOT);
		this.path = exchange.getRequestURI().getRawPath();
		form(exchange.getRequestURI().getRawQuery());
		byte[] body = readAll(exchange.getRequestBody());
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (body.length > 0 && type != null) {
			String lower = type.toLowerCase(Locale.ROOT);
			if (lower.startsWith("multipart/form-data")) {
				multipart(body, boundary(type));
			} else if (lower.startsWith("application/x-www-form-urlencoded")) {
				form(new String(body, StandardCharsets.ISO_8859_1));
			}
		}
	}

	// ------------------------------------------------------------------ parameters

	/** The parameter, or null when absent; blank and the text "null" count as absent. */
	String p(String name) {
		String v = params.get(name);
		if (v == null) {
			return null;
		}
		String t = v.trim();
		return t.isEmpty() || t.equals("null") ? null : v;
	}

	/** The parameter as it came (null only when absent). */
	String raw(String name) {
		return params.get(name);
	}

	Long l(String name) {
		String v = p(name);
		if (v == null) {
			return null;
		}
		try {
			return Long.valueOf(v.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	Integer i(String name) {
		Long v = l(name);
		return v == null ? null : (int) v.longValue();
	}

	int i(String name, int otherwise) {
		Integer v = i(name);
		return v == null ? otherwise : v;
	}

	/** The page number (from 1). */
	int page() {
		return Math.max(1, i("page", 1));
	}

	private void form(String text) throws UnsupportedEncodingException {
		if (text == null) {
			return;
		}
		for (String pair : text.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String k = URLDecoder.decode(eq >= 0 ? pair.substring(0, eq) : pair, "UTF-8");
			String v = eq >= 0 ? URLDecoder.decode(pair.substring(eq + 1), "UTF-8") : "";
			params.put(k, v);
		}
	}

	private static String boundary(String contentType) {
		for (String piece : contentType.split(";")) {
			String t = piece.trim();
			if (t.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
				String b = t.substring("boundary=".length());
				return b.startsWith("\"") && b.endsWith("\"") ? b.substring(1, b.length() - 1) : b;
			}
		}
		return null;
	}

	/** Splits a multipart/form-data body: text parts go to params, file parts (with a filename) to files. */
	private void multipart(byte[] body, String boundary) {
		if (boundary == null) {
			return;
		}
		byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delimiter, 0);
		while (pos >= 0) {
			int start = pos + delimiter.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
				break; // closing delimiter
			}
			start = skipLineEnd(body, start);
			int next = indexOf(body, delimiter, start);
			if (next < 0) {
				break;
			}
			int end = next;
			if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
				end -= 2;
			} else if (end >= 1 && body[end - 1] == '\n') {
				end -= 1;
			}
			part(body, start, end);
			pos = next;
		}
	}

	private void part(byte[] body, int start, int end) {
		int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
		int contentStart;
		if (headersEnd >= 0 && headersEnd < end) {
			contentStart = headersEnd + 4;
		} else {
			headersEnd = indexOf(body, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start);
			if (headersEnd < 0 || headersEnd >= end) {
				return;
			}
			contentStart = headersEnd + 2;
		}
		String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
		String name = null, filename = null, contentType = null;
		for (String line : headers.split("\r?\n")) {
			String lower = line.toLowerCase(Locale.ROOT);
			if (lower.startsWith("content-disposition:")) {
				name = attribute(line, "name");
				filename = attribute(line, "filename");
			} else if (lower.startsWith("content-type:")) {
				contentType = line.substring("content-type:".length()).trim();
			}
		}
		if (name == null) {
			return;
		}
		byte[] content = new byte[Math.max(0, end - contentStart)];
		System.arraycopy(body, contentStart, content, 0, content.length);
		if (filename != null) {
			Part p = new Part();
			p.filename = filename;
			p.contentType = contentType;
			p.bytes = content;
			files.put(name, p);
		} else {
			params.put(name, new String(content, StandardCharsets.UTF_8));
		}
	}

	private static String attribute(String header, String key) {
		for (String piece : header.split(";")) {
			String t = piece.trim();
			int eq = t.indexOf('=');
			if (eq > 0 && t.substring(0, eq).trim().equalsIgnoreCase(key)) {
				String v = t.substring(eq + 1).trim();
				return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
			}
		}
		return null;
	}

	private static int skipLineEnd(byte[] b, int i) {
		if (i < b.length && b[i] == '\r') {
			i++;
		}
		if (i < b.length && b[i] == '\n') {
			i++;
		}
		return i;
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer:
		for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	// ------------------------------------------------------------------ replies

	/** ret 0 with the message and the data (null: no data key). */
	static JSONObject ok(String msg, Object data) {
		return envelope(0, msg, data);
	}

	/** A failure: ret (not 0) and the message the app shows. */
	static JSONObject fail(int ret, String msg) {
		return envelope(ret, msg, null);
	}

	static JSONObject envelope(int ret, String msg, Object data) {
		try {
			JSONObject o = new JSONObject();
			o.put("ret", ret);
			o.put("msg", msg);
			if (data != null) {
				o.put("data", data);
			}
			return o;
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	void json(JSONObject reply) throws IOException {
		send(200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
	}

	void html(String page) throws IOException {
		send(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
	}

	void send(int status, String contentType, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", contentType);
		boolean head = method.equals("HEAD");
		exchange.sendResponseHeaders(status, head ? -1 : body.length == 0 ? -1 : body.length);
		if (!head && body.length > 0) {
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		}
		exchange.close();
	}

	void notFound() throws IOException {
		send(404, "text/plain; charset=utf-8", ("没有这个地址：" + host + path).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public String toString() {
		return method + " " + host + path + " " + params + (files.isEmpty() ? "" : " files " + files.keySet());
	}
}
