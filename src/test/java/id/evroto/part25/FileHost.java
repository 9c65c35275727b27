/*
 * Serves canned files over HTTP on localhost port 8000 for the download tests. A test builds it in
 * try-with-resources, registers bytes per URL with serve, and lets the screen fetch them. Each
 * request's path is recorded in requested, and any unregistered path gets a 404. close stops the
 * server, and the fixed port means only one instance can be open at a time.
 */
package id.evroto.part25;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The file host on localhost:8000 for the tests: serves what it is given, 404 for the rest. */
final class FileHost implements AutoCloseable {
	/**
	 * The handler runs on the server's threads while the test thread reads this list, hence the
	 * synchronized wrapper.
	 */
	final List<String> requested = Collections.synchronizedList(new ArrayList<>());
	private final Map<String, byte[]> files = new ConcurrentHashMap<>();
	private final HttpServer server;
	
	FileHost() throws IOException {
		// A backlog of 0 means the system default; the bind fails if the port is still held by
		// another open FileHost.
		server = HttpServer.create(new InetSocketAddress("localhost", 8000), 0);
		server.createContext("/", exchange -> {
			requested.add(exchange.getRequestURI().getPath());
			byte[] body = files.get(exchange.getRequestURI().getPath());
			// Closing each connection stops a client from reusing a socket across requests.
			exchange.getResponseHeaders().set("Connection", "close");
			// Length -1 sends a 404 with no body; a 200 declares the exact byte count.
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null) {
				exchange.getResponseBody().write(body);
			}
			exchange.close();
		});
		server.start();
	}
	
	void serve(String url, byte[] body) {
		// Only the path is kept as key, so host, port and query are ignored, and serving the same
		// path again replaces its body.
		files.put(URI.create(url).getPath(), body);
	}
	
	/** A zip of name, content pairs, in that order; a name ending in "/" is a folder entry. */
	static byte[] zip(String... entries) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			// The arguments are read in pairs. For example, zip("a/", "", "a/b.txt", "B") makes
			// two entries, and an odd count throws on the missing content.
			for (int i = 0; i < entries.length; i += 2) {
				zip.putNextEntry(new ZipEntry(entries[i]));
				zip.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
			}
		}
		return bytes.toByteArray();
	}
	
	@Override
	public void close() {
		server.stop(0);
	}
}
