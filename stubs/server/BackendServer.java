package server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stands in for the app's backend, which can't be had: the api.*, img.* and wap.* hosts named in
 * ServerConfig and in the screens. It listens on 127.0.0.1 and is the app's HTTP proxy (the JVM's
 * http.proxyHost/http.proxyPort), so each request line carries the full URL; it routes by path
 * alone and ignores the host. State is held in memory (Store), seeded from stubs/server/seed.json;
 * the endpoints are in Api. GET, POST and PUT are alike, query and form (or JSON) body are merged,
 * and sign/appkey/timestamp are not checked. Any image path answers the uploaded image or a plain
 * grey placeholder; the print pages are HTML built from the stored orders.
 *
 * Alone: java -cp target/classes:GSON_JAR server.BackendServer [port] [seed file] (README).
 * In tests: BackendServer.startForTests(), BackendServer.reset() and BackendServer.rows(table).
 */
public class BackendServer {

	static final String SEED = "stubs/server/seed.json";

	private static BackendServer forTests;

	private final HttpServer http;
	private final JsonObject seed;
	private Api api;

	public BackendServer(int port, String seedFile) throws IOException {
		InputStream in = new FileInputStream(seedFile);
		try {
			seed = JsonParser.parseReader(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
		} finally {
			in.close();
		}
		api = new Api(new Store(seed));
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** Back to the seed: every change made since is dropped. */
	public synchronized void reseed() {
		api = new Api(new Store(seed));
	}

	/**
	 * Starts the server once per JVM (class loader) on a free port and makes it the JVM's HTTP and
	 * HTTPS proxy, so the app's URLs reach it as they are written. Returns the port.
	 */
	public static synchronized int startForTests() throws IOException {
		if (forTests == null) {
			forTests = new BackendServer(0, SEED);
		}
		String port = String.valueOf(forTests.port());
		for (String scheme : new String[] { "http", "https" }) {
			System.setProperty(scheme + ".proxyHost", "127.0.0.1");
			System.setProperty(scheme + ".proxyPort", port);
		}
		return forTests.port();
	}

	/** Reseeds the server started by startForTests. */
	public static synchronized void reset() {
		if (forTests != null) {
			forTests.reseed();
		}
	}

	/** The rows of a table as the server started by startForTests keeps them (what a screen stored). */
	public static synchronized List<JsonObject> rows(String table) {
		return forTests.api.store.all(table);
	}

	public static void main(String[] args) throws IOException {
		BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8088,
				args.length > 1 ? args[1] : SEED);
		System.out.println("Backend replacement on 127.0.0.1:" + server.port()
				+ " - start the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + server.port());
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			Map<String, String> params = new HashMap<String, String>();
			parse(exchange.getRequestURI().getRawQuery(), params);
			String body = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
			if (body.trim().startsWith("{")) {
				for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
					params.put(entry.getKey(), entry.getValue().isJsonPrimitive()
							? entry.getValue().getAsString() : entry.getValue().toString());
				}
			} else {
				parse(body, params);
			}
			Object answer;
			synchronized (this) {
				answer = path.matches(".*\\.(?i)(jpg|jpeg|png|gif)$") ? api.image(path)
						: api.answer(path, new Api.Params(params));
			}
			if (answer == null) {
				send(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
			} else if (answer instanceof byte[]) {
				send(exchange, 200, path.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg",
						(byte[]) answer);
			} else if (answer instanceof String) {
				send(exchange, 200, "text/html; charset=UTF-8", ((String) answer).getBytes("UTF-8"));
			} else {
				send(exchange, 200, "application/json; charset=UTF-8",
						Store.GSON.toJson((JsonElement) answer).getBytes("UTF-8"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(exchange, 500, "text/plain", String.valueOf(e).getBytes("UTF-8"));
		}
	}

	private static void parse(String encoded, Map<String, String> params) throws IOException {
		if (encoded == null || encoded.isEmpty()) {
			return;
		}
		for (String pair : encoded.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
						URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	/** A plain light-grey 160x120 picture (the app crops 80x60 at 80,60 from line photos). */
	static byte[] placeholder(String format) throws IOException {
		BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 160; x++) {
			for (int y = 0; y < 120; y++) {
				image.setRGB(x, y, 0xD8D8D8);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, format, out);
		return out.toByteArray();
	}
}
