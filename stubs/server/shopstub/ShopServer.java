// Stand-in for the shop server http://www.shop.example, which can't be reached from tests: a small
// com.sun.net.httpserver server on port 80 of the address the JVM hosts file gives www.shop.example (127.0.0.1). It answers the
// 48 /mobile/*.ashx paths the app calls (case-insensitive) from the in-memory Store, encrypting the replies the
// app decrypts, serves placeholder PNGs and uploaded avatars under /img/ and small pages under /page/, and offers
// tests a few /stub/ calls: reset, the last code issued to a number, seeding a user or a placed order, reading state, and the
// outside events a test may trigger (payment notice, shipping, the end of an auction lot, a message from the shop, a new
// app version).
package shopstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ShopServer {
	static final String SELF = "http://www.shop.example";
	static final Map<String, Api> ROUTES = new HashMap<>();
	/** Paths whose reply the app decrypts. */
	static final Set<String> ENC = new HashSet<>(Arrays.asList("login", "reg", "getuserinfo", "orderbasicinfolist",
			"addressadd", "addorder", "orderdetail", "updateorder", "bidsecurtydeposit"));
	static Store store;
	private static boolean started;

	interface Api {
		JSONObject call(Req r) throws Exception;
	}

	/** A refusal: answered as {"errno":errno,"msg":msg}. */
	static final class Fail extends RuntimeException {
		final String errno;

		Fail(String errno, String msg) {
			super(msg);
			this.errno = errno;
		}
	}

	// ---- what tests call ----

	/** Starts the server once per JVM; a copy loaded by another class loader that already holds the port counts. */
	public static synchronized void start() {
		if (started) return;
		try {
			HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("www.shop.example"), 80), 50);
			store = new Store(new JSONObject(seed()));
			AccountApi.routes(ROUTES);
			CatalogApi.routes(ROUTES);
			ShopApi.routes(ROUTES);
			AuctionApi.routes(ROUTES);
			server.createContext("/", ShopServer::serve);
			server.setExecutor(Executors.newCachedThreadPool(r -> {
				Thread t = new Thread(r, "shopstub");
				t.setDaemon(true);
				return t;
			}));
			Thread t = new Thread(server::start); // the dispatcher thread inherits daemon, so the JVM can exit
			t.setDaemon(true);
			t.start();
			t.join();
		} catch (BindException e) {
			if (!stub("/stub/ping").optString("shopstub").equals("1"))
				throw new IllegalStateException("port 80 of www.shop.example is held by something else", e);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		started = true;
	}

	/** Back to the seed state: seeded users, catalogue, lots, bids, orders; no codes, no sessions. */
	public static void reset() {
		start();
		stub("/stub/reset");
	}

	/** The last SMS/e-mail code issued to this phone number or e-mail, or null. */
	public static String code(String to) {
		return stub("/stub/code?to=" + enc(to)).optString("code", null);
	}

	/** Creates the user (or sets a new password for it) and logs it in: returns a session key. */
	public static String seedUser(String login, String password) {
		return stub("/stub/user?login=" + enc(login) + "&pw=" + enc(password)).optString("key");
	}

	/** Calls one /stub/ path, e.g. "/stub/state?login=13800138000", "/stub/pay?code=O1001", "/stub/end?lot=L2001[&in=2]". */
	public static JSONObject stub(String pathAndQuery) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(SELF + pathAndQuery).openConnection();
			c.setConnectTimeout(2000);
			c.setReadTimeout(10000);
			try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
				return new JSONObject(new String(readAll(in), "UTF-8"));
			}
		} catch (Exception e) {
			throw new IllegalStateException("shop stand-in: " + pathAndQuery, e);
		}
	}

	// ---- HTTP ----

	static void serve(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath(), low = path.toLowerCase(Locale.ROOT);
		String type = "application/json; charset=utf-8";
		int status = 200;
		byte[] body;
		try {
			Req r = new Req(ex);
			synchronized (store) {
				store.settle();
				if (low.startsWith("/mobile/") && store.garbled.contains(low.substring(8).replace(".ashx", ""))) {
					body = "<html><body>502 Bad Gateway</body></html>".getBytes("UTF-8"); // a gateway's page, with HTTP 200
				} else if (low.startsWith("/mobile/") && low.endsWith(".ashx") && ROUTES.containsKey(low.substring(8, low.length() - 5))) {
					String name = low.substring(8, low.length() - 5);
					if (store.down.contains(name)) throw new IOException("server failure on " + name);
					JSONObject out;
					try {
						out = ROUTES.get(name).call(r);
					} catch (Fail f) {
						out = new JSONObject().put("errno", f.errno).put("msg", f.getMessage());
					}
					String text = out.toString();
					body = (ENC.contains(name) ? Store.aes(text, true) : text).getBytes("UTF-8");
				} else if (low.startsWith("/img/") && low.endsWith(".png")) {
					String name = path.substring(5, path.length() - 4);
					body = store.images.containsKey(name) ? store.images.get(name) : png(name);
					type = "image/png";
				} else if (low.startsWith("/page/") && store.seed.getJSONObject("pages").has(path.substring(6))) {
					body = store.seed.getJSONObject("pages").getString(path.substring(6)).getBytes("UTF-8");
					type = "text/html; charset=utf-8";
				} else if (low.startsWith("/stub/")) {
					body = stubCall(low.substring(6), r).toString().getBytes("UTF-8");
				} else {
					status = 404;
					body = "{\"errno\":\"404\",\"msg\":\"not found\"}".getBytes("UTF-8");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			status = 500;
			body = ("{\"errno\":\"500\",\"msg\":\"" + e + "\"}").getBytes("UTF-8");
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}

	static JSONObject stubCall(String op, Req r) throws Exception {
		Store s = store;
		JSONObject ok = ok();
		switch (op) {
		case "ping":
			return ok.put("shopstub", "1");
		case "reset":
			s.reset();
			return ok;
		case "code":
			return ok.putOpt("code", s.codes.get(URLDecoder.decode(r.get("to"), "UTF-8"))); // code() encodes an e-mail's @
		case "user": { // seedUser() encodes the login and password
			String login = URLDecoder.decode(r.get("login"), "UTF-8"), pw = URLDecoder.decode(r.get("pw"), "UTF-8");
			Store.User u = s.find(login);
			if (u == null) u = s.addUser(login, Store.md5(pw));
			else u.pw = Store.md5(pw);
			return ok.put("key", s.login(u)).put("id", u.id);
		}
		case "state":
			return r.has("lot") ? AuctionApi.dump(s.lots.get(r.get("lot"))) : AccountApi.dump(s.find(r.get("login")));
		case "pay": { // the payment gateway's notice: an order or a deposit is paid
			Store.Deposit d = s.deposits.get(r.get("code"));
			Store.Order o = s.orders.get(r.get("code"));
			if (d != null && "0".equals(d.status)) s.payDeposit(d, Store.now());
			else if (o != null && o.status < 20) {
				o.status = 20;
				o.payTime = Store.now();
				s.bill(o.u, "订单支付", "0", s.payMoney(o), "订单" + o.no);
			} else throw new Fail("1", "nothing to pay: " + r.get("code"));
			return ok;
		}
		case "order": { // a fixed-price order as the order form leaves it: unpaid, first address, D1, K1, works out of stock
			Store.User u = s.find(r.get("login"));
			Store.Order o = s.newOrder(u, "0", Store.now());
			for (String g : r.get("goods").split(",")) {
				s.goods.get(g).put("GoodsNum", 0);
				o.goods.add(g);
				o.money = o.money.add(new java.math.BigDecimal(s.goods.get(g).getString("Price")));
			}
			o.addr = new JSONObject(u.addrs.get(0).toString());
			o.delivery = "D1";
			o.packing = "K1";
			return ok.put("code", o.code).put("no", o.no);
		}
		case "ship": {
			Store.Order o = s.orders.get(r.get("code"));
			if (o == null || o.status != 20) throw new Fail("1", "not a paid order: " + r.get("code"));
			o.status = 30;
			return ok;
		}
		case "down": // the server fails on this path (HTTP 500) until the next reset, e.g. /stub/down?path=index
			s.down.add(r.get("path").toLowerCase(Locale.ROOT));
			return ok;
		case "shelve": { // the shop puts up count more works like this one (codes like-1, like-2, ...)
			for (int i = 1; i <= r.num("count", 1); i++)
				s.goods.put(r.get("like") + "-" + i, new JSONObject(s.goods.get(r.get("like")).toString()).put("GoodsCode", r.get("like") + "-" + i));
			return ok;
		}
		case "lots": { // the shop puts up count more lots like this one (codes like-1, like-2, ...), each with login's deposit paid
			Store.Lot like = s.lots.get(r.get("like"));
			for (int i = 1; i <= r.num("count", 1); i++) {
				Store.Lot l = new Store.Lot();
				l.s = new JSONObject(like.s.toString()).put("GoodsCode", r.get("like") + "-" + i);
				l.start = like.start;
				l.stop = like.stop;
				s.lots.put(l.s.getString("GoodsCode"), l);
				s.payDeposit(s.deposit(s.find(r.get("login")), l), Store.now());
			}
			return ok;
		}
		case "garble": // the answer on this path is lost: a page that is no JSON comes instead until the next reset, e.g. /stub/garble?path=mydeposit
			s.garbled.add(r.get("path").toLowerCase(Locale.ROOT));
			return ok;
		case "ver": // GetVer publishes this app version until the next reset, e.g. /stub/ver?ver=1.1
			s.ver = r.get("ver");
			return ok;
		case "mail": // the shop's back office sends the user a message (title and content URL-decoded, then kept unescaped)
			s.mail(s.find(r.get("login")), URLDecoder.decode(r.get("title"), "UTF-8"), URLDecoder.decode(r.get("content"), "UTF-8"));
			return ok;
		case "end": { // the lot's time runs out now, or in= seconds from now
			Store.Lot l = s.lots.get(r.get("lot"));
			l.stop = Math.min(l.stop, Store.now() + r.num("in", 0) * 1000L);
			l.start = Math.min(l.start, l.stop);
			s.settle();
			return AuctionApi.dump(l);
		}
		default:
			throw new Fail("404", "no stub call " + op);
		}
	}

	// ---- request parameters ----

	/** The parameters of one call: the query as sent (not URL-decoded, except q), plus the url-encoded POST form. */
	static final class Req {
		final Map<String, String> p = new HashMap<>();

		Req(HttpExchange ex) throws IOException {
			parse(ex.getRequestURI().getRawQuery(), false);
			if ("POST".equalsIgnoreCase(ex.getRequestMethod()))
				parse(new String(readAll(ex.getRequestBody()), "ISO-8859-1"), true);
		}

		private void parse(String s, boolean form) throws IOException {
			if (s == null || s.isEmpty()) return;
			for (String kv : s.split("&")) {
				int i = kv.indexOf('=');
				String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? null : kv.substring(i + 1);
				if (form) {
					k = URLDecoder.decode(k, "UTF-8");
					v = v == null ? null : URLDecoder.decode(v, "UTF-8");
				} else if (k.equals("q") && v != null) v = URLDecoder.decode(v, "UTF-8");
				p.put(k, v);
			}
		}

		boolean has(String k) {
			return p.get(k) != null && !p.get(k).isEmpty();
		}

		/** The value, "" when absent. */
		String get(String k) {
			String v = p.get(k);
			return v == null ? "" : v;
		}

		/** An AES-encrypted field, decrypted ("" when empty). */
		String dec(String k) {
			return has(k) ? Store.aes(get(k), false) : "";
		}

		int page() {
			try {
				return Math.max(1, Integer.parseInt(get("page").trim()));
			} catch (NumberFormatException e) {
				return 1;
			}
		}

		int num(String k, int def) {
			try {
				return Math.max(1, Integer.parseInt(get(k).trim()));
			} catch (NumberFormatException e) {
				return def;
			}
		}

		/** Checks m = MD5(values of these keys as sent + K), case-insensitively. */
		void sign(String... keys) {
			StringBuilder sb = new StringBuilder();
			for (String k : keys) sb.append(p.get(k));
			if (!Store.md5(sb + Store.K).equalsIgnoreCase(get("m"))) throw new Fail("9", "签名错误");
		}

		/** The logged-in user of the session key sent under this name. */
		Store.User user(String k) {
			Store.User u = store.keys.get(get(k));
			if (u == null) throw new Fail("2", "请先登录");
			return u;
		}

		Store.User userOrNull(String k) {
			return store.keys.get(get(k));
		}
	}

	// ---- JSON and paging helpers ----

	static JSONObject ok() throws JSONException {
		return new JSONObject().put("errno", "0");
	}

	static <T> java.util.List<T> page(java.util.List<T> all, int page, int num) {
		int from = Math.min(all.size(), (page - 1) * num);
		return all.subList(from, Math.min(all.size(), from + num));
	}

	static JSONArray arr(Iterable<?> items) {
		JSONArray a = new JSONArray();
		for (Object o : items) a.put(o);
		return a;
	}

	static String enc(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;) out.write(buf, 0, n);
		return out.toByteArray();
	}

	static String seed() throws IOException {
		try (InputStream in = ShopServer.class.getResourceAsStream("seed.json")) {
			if (in != null) return new String(readAll(in), "UTF-8");
		}
		return new String(Files.readAllBytes(new File("stubs/server/shopstub/seed.json").toPath()), "UTF-8");
	}

	/** A 120x90 PNG of one colour chosen from the name. */
	static byte[] png(String name) throws IOException {
		int[] palette = { 0xE57373, 0x64B5F6, 0x81C784, 0xFFB74D, 0xBA68C8, 0x4DB6AC, 0xF06292, 0xA1887F, 0x9575CD, 0xDCE775 };
		int w = 120, h = 90, rgb = palette[(name.hashCode() & 0x7fffffff) % palette.length];
		byte[] raw = new byte[h * (1 + w * 3)];
		for (int y = 0, i = 0; y < h; y++) {
			raw[i++] = 0;
			for (int x = 0; x < w; x++) {
				raw[i++] = (byte) (rgb >> 16);
				raw[i++] = (byte) (rgb >> 8);
				raw[i++] = (byte) rgb;
			}
		}
		Deflater d = new Deflater();
		d.setInput(raw);
		d.finish();
		ByteArrayOutputStream z = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		while (!d.finished()) z.write(buf, 0, d.deflate(buf));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10 });
		chunk(out, "IHDR", new byte[] { 0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0 });
		chunk(out, "IDAT", z.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		byte[] t = type.getBytes("ISO-8859-1");
		out.write(new byte[] { (byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length });
		out.write(t);
		out.write(data);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		long c = crc.getValue();
		out.write(new byte[] { (byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c });
	}
}
