// Backend stand-in: one HTTP server on this machine, at the app's thrift_server address, in place
// of the real backend, its file server, its OEM config server and its billing service, for the
// tests and the start command.
package com.briretix.backend;

import com.briretix.mall.thrift.gen.TMallCategoryService;
import com.briretix.mall.thrift.gen.TMallOrderService;
import com.briretix.mall.thrift.gen.TMallProduct;
import com.briretix.mall.thrift.gen.TMallProductService;
import com.briretix.thrift.gen.TAssignmentFileGroupService;
import com.briretix.thrift.gen.TFileService;
import com.briretix.thrift.gen.TGroupServiceM;
import com.briretix.thrift.gen.TMessageService;
import com.briretix.thrift.gen.TOrgFileGroupService;
import com.briretix.thrift.gen.TQAService;
import com.briretix.thrift.gen.TUserServiceM;
import com.briretix.thrift.gen.XFileGroupService;
import com.briretix.util.BriretixProp;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TMemoryBuffer;
import org.apache.thrift.transport.TMemoryInputTransport;
import org.json.JSONArray;
import org.json.JSONObject;

public class Backend {

	/** The address the app is set to call (briretix.properties) */
	public static final String BASE = BriretixProp.getThrift_server();

	public static final int PORT = URI.create(BASE).getPort();

	static final String SEED = "/backend-seed.json";

	static HttpServer server;

	static Store store;

	/**
	 * True when the port was taken by a server of another class loader (tests under another
	 * Robolectric sandbox of the same JVM); the static methods below then reach it through /backend/.
	 */
	static boolean remote;

	/** While set, every Thrift call is answered 503, as by a backend that is down. */
	static volatile boolean down;

	/** Starts the server once per JVM, with the seed data; later calls do nothing. */
	public static synchronized void start() throws Exception {
		if (server != null || remote) {
			return;
		}
		try {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
		} catch (BindException e) {
			remote = true;
			return;
		}
		store = Store.load(SEED);
		thrift("/briretix/thrift/user", new TUserServiceM.Processor<>(new UserService()));
		thrift("/briretix/thrift/qa", new TQAService.Processor<>(new QAService()));
		thrift("/briretix/thrift/group", new TGroupServiceM.Processor<>(new GroupService()));
		thrift("/briretix/thrift/message", new TMessageService.Processor<>(new MessageService()));
		thrift("/briretix/thrift/file", new TFileService.Processor<>(new FileService()));
		LessonService lessons = new LessonService();
		thrift("/briretix/thrift/orgfilegroup", new TOrgFileGroupService.Processor<>(lessons));
		thrift("/briretix/thrift/xfilegroup", new XFileGroupService.Processor<>(lessons));
		thrift("/briretix/thrift/assignmentfilegroup", new TAssignmentFileGroupService.Processor<>(lessons));
		MallService mall = new MallService();
		thrift("/briretix_mall/thrift/bin/product.thrift", new TMallProductService.Processor<>(mall));
		thrift("/briretix_mall/thrift/bin/order.thrift", new TMallOrderService.Processor<>(mall));
		thrift("/briretix_mall/thrift/bin/category.thrift", new TMallCategoryService.Processor<>(mall));
		server.createContext("/file/", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) {
				fileServer(ex);
			}
		});
		server.createContext("/oem/", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) {
				oemServer(ex);
			}
		});
		server.createContext("/briretix_mall/", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) {
				payServer(ex);
			}
		});
		server.createContext("/smalltool/susuan/index.html", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) {
				answer(ex, 200, "text/html; charset=utf-8", "<html><body>susuan</body></html>");
			}
		});
		server.createContext("/backend/", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) {
				control(ex);
			}
		});
		// a request each on a pool, so that a held checkpay.do answer stalls no other call
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
	}

	/** Runs the stand-in on its own until the process is stopped. */
	public static void main(String[] args) throws Exception {
		start();
		System.out.println("backend stand-in on " + BASE);
	}

	/** Puts the seed data back, as at start; access tokens handed out before are forgotten. */
	public static synchronized void reset() throws Exception {
		if (remote) {
			remote("reset");
			return;
		}
		store = Store.load(SEED);
		down = false;
	}

	/** Makes the Thrift services fail (503) until set back or reset, e.g. to test an app's network-error path. */
	public static synchronized void setDown(boolean isDown) throws Exception {
		if (remote) {
			remote("setDown?down=" + isDown);
			return;
		}
		down = isDown;
	}

	/** Changes one member of the org config that the OEM server answers (config.json). */
	public static synchronized void setOrgConfig(String name, Object value) throws Exception {
		if (remote) {
			remote("setOrgConfig?name=" + enc(name) + "&value=" + enc(new JSONArray().put(value).toString()));
			return;
		}
		store.orgConfig.put(name, value);
	}

	/** Changes the app version of the org config, e.g. to make the app offer an update. */
	public static synchronized void setVersion(String name, String minVer, int code) throws Exception {
		if (remote) {
			remote("setVersion?name=" + enc(name) + "&min_ver=" + enc(minVer) + "&code=" + code);
			return;
		}
		JSONObject v = store.orgConfig.getJSONObject("version");
		v.put("name", name);
		v.put("min_ver", minVer);
		v.put("code", code);
	}

	/** What the real payment provider would do: marks a payment request paid and records its order. */
	public static synchronized void markPaid(String requestId) throws Exception {
		if (remote) {
			remote("markPaid?requestid=" + enc(requestId));
			return;
		}
		Store.PayRequest r = store.payRequests.get(requestId);
		if (r != null && !r.paid) {
			r.paid = true;
			MallService.order(store, r.owner, r.prodId, 1, false);
			Backend.class.notifyAll();
		}
	}

	/** The push device token bind_device last stored for the user; "" when none. */
	public static synchronized String device(String loginName) throws Exception {
		if (remote) {
			return remote("device?name=" + enc(loginName));
		}
		String d = store.devices.get(loginName);
		return d == null ? "" : d;
	}

	static void control(HttpExchange ex) {
		String op = ex.getRequestURI().getPath().substring("/backend/".length());
		Map<String, String> q = query(ex);
		String out = "ok";
		try {
			if (op.equals("reset")) {
				reset();
			} else if (op.equals("setOrgConfig")) {
				setOrgConfig(q.get("name"), new JSONArray(q.get("value")).get(0));
			} else if (op.equals("setVersion")) {
				setVersion(q.get("name"), q.get("min_ver"), Integer.parseInt(q.get("code")));
			} else if (op.equals("markPaid")) {
				markPaid(q.get("requestid"));
			} else if (op.equals("setDown")) {
				setDown(Boolean.parseBoolean(q.get("down")));
			} else if (op.equals("device")) {
				out = device(q.get("name"));
			}
			answer(ex, 200, "text/plain", out);
		} catch (Exception e) {
			answer(ex, 500, "text/plain", String.valueOf(e));
		}
	}

	private static String remote(String op) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(BASE + "/backend/" + op).openConnection();
		if (c.getResponseCode() != 200) {
			throw new IllegalStateException("backend " + op + ": " + c.getResponseCode());
		}
		try (InputStream in = c.getInputStream()) {
			return new String(read(in), "UTF-8");
		}
	}

	private static String enc(String s) throws Exception {
		return URLEncoder.encode(s, "UTF-8");
	}

	private static void thrift(String path, final TProcessor processor) {
		server.createContext(path, new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) {
				try {
					byte[] body = read(ex.getRequestBody());
					if (down) {
						answer(ex, 503, "text/plain", "down");
						return;
					}
					TMemoryBuffer out = new TMemoryBuffer(1024);
					synchronized (Backend.class) {
						processor.process(new TBinaryProtocol(new TMemoryInputTransport(body)), new TBinaryProtocol(out));
					}
					answer(ex, 200, "application/x-thrift", Arrays.copyOf(out.getArray(), out.length()));
				} catch (Exception e) {
					e.printStackTrace();
					answer(ex, 500, "text/plain", String.valueOf(e));
				}
			}
		});
	}

	// ------------------------------------------------------------ file server

	static synchronized void fileServer(HttpExchange ex) {
		String path = ex.getRequestURI().getPath().substring("/file".length());
		if (path.equals("/getFile.php")) {
			// The web copy of a recording: a folder with info.plist and Resources/.
			String request = query(ex).get("request");
			if (!request.startsWith("/")) {
				request = "/" + request;
			}
			answer(ex, 200, "text/plain", BASE + "/file/web" + request);
			return;
		}
		byte[] data = store.files.get(path);
		if (data == null) {
			answer(ex, 404, "text/plain", "not found");
		} else {
			answer(ex, 200, contentType(path), data);
		}
	}

	static String contentType(String path) {
		if (path.endsWith(".png")) {
			return "image/png";
		}
		if (path.endsWith(".jpg")) {
			return "image/jpeg";
		}
		if (path.endsWith(".plist") || path.endsWith(".json")) {
			return "application/json";
		}
		return "application/octet-stream";
	}

	// ------------------------------------------------------------ OEM config server

	static synchronized void oemServer(HttpExchange ex) {
		String path = ex.getRequestURI().getPath().substring("/oem".length());
		if (path.equals("/custom/config/config.json")) {
			answer(ex, 200, "application/json", store.orgConfig.toString());
		} else if (path.equals("/custom/config/pay.json")) {
			answer(ex, 200, "application/json", store.payMethods.toString());
		} else {
			byte[] data = store.files.get(path);
			if (data == null) {
				answer(ex, 404, "text/plain", "not found");
			} else {
				answer(ex, 200, contentType(path), data);
			}
		}
	}

	// ------------------------------------------------------------ billing stand-in

	/** How long checkpay.do holds its answer while a request is unpaid, in ms. */
	static final long PAY_WAIT = 1000;

	/**
	 * alipayapijson.jsp opens a payment request: {"result":0,"action":payment page,"requestid":id},
	 * or result 1 when the caller already bought the product, 2 when it is sold out, 3 otherwise.
	 * checkpay.do answers {"code":0,"status":1} while unpaid (after PAY_WAIT), {"code":0,"status":3} once paid and
	 * {"code":2} for an unknown request. Nothing here pays: only markPaid does.
	 */
	static synchronized void payServer(HttpExchange ex) {
		try {
			pay(ex);
		} catch (Exception e) {
			answer(ex, 500, "text/plain", String.valueOf(e));
		}
	}

	static void pay(HttpExchange ex) throws Exception {
		String path = ex.getRequestURI().getPath();
		Map<String, String> q = query(ex);
		JSONObject json = new JSONObject();
		if (path.equals("/briretix_mall/alipayapijson.jsp")) {
			Object user = store.tokens.get(q.get("access_token"));
			TMallProduct p = store.product(Long.parseLong(q.get("product_id")));
			if (user == null || p == null) {
				json.put("result", 3);
			} else if (MallService.bought(store, Store.loginName(user), p.getProd_id())) {
				json.put("result", 1);
			} else if (!MallService.inStock(p, 1)) {
				json.put("result", 2);
			} else {
				Store.PayRequest r = new Store.PayRequest();
				r.owner = Store.loginName(user);
				r.prodId = p.getProd_id();
				String id = "PAY" + store.newId();
				store.payRequests.put(id, r);
				json.put("result", 0);
				json.put("action", BASE + "/briretix_mall/pay/page.jsp?requestid=" + id + "&type=" + q.get("type"));
				json.put("requestid", id);
			}
		} else if (path.equals("/briretix_mall/pay/checkpay.do")) {
			Store.PayRequest r = store.payRequests.get(q.get("requestid"));
			if (r == null) {
				json.put("code", 2);
			} else {
				// while unpaid the answer waits a while, with the lock released, as the app leaves the wait to the server
				long end = System.currentTimeMillis() + PAY_WAIT;
				while (!r.paid && System.currentTimeMillis() < end) {
					Backend.class.wait(Math.max(1, end - System.currentTimeMillis()));
				}
				json.put("code", 0);
				json.put("status", r.paid ? 3 : 1);
			}
		} else if (path.equals("/briretix_mall/pay/page.jsp")) {
			// The payment page hands over to the payment app through a non-web link.
			answer(ex, 200, "text/html; charset=utf-8", "<html><body><a id=\"pay\" href=\"briretixpay://pay?requestid="
					+ q.get("requestid") + "\">Pay</a></body></html>");
			return;
		} else {
			answer(ex, 404, "text/plain", "not found");
			return;
		}
		answer(ex, 200, "application/json", json.toString());
	}

	// ------------------------------------------------------------ HTTP helpers

	static Map<String, String> query(HttpExchange ex) {
		Map<String, String> map = new HashMap<>();
		String q = ex.getRequestURI().getRawQuery();
		if (q != null) {
			for (String pair : q.split("&")) {
				int i = pair.indexOf('=');
				try {
					map.put(i < 0 ? pair : pair.substring(0, i), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
				} catch (Exception e) {
					throw new IllegalArgumentException(e);
				}
			}
		}
		return map;
	}

	static byte[] read(InputStream in) throws Exception {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[8192];
		int n;
		while ((n = in.read(b)) > 0) {
			buf.write(b, 0, n);
		}
		return buf.toByteArray();
	}

	static void answer(HttpExchange ex, int status, String type, String body) {
		try {
			answer(ex, status, type, body.getBytes("UTF-8"));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static void answer(HttpExchange ex, int status, String type, byte[] body) {
		try {
			ex.getResponseHeaders().set("Content-Type", type);
			ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
			OutputStream out = ex.getResponseBody();
			out.write(body);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ex.close();
		}
	}
}
