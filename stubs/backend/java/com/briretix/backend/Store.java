// Backend stand-in: the in-memory data of the stand-in server, loaded from backend-seed.json.
// It replaces the real backend's database; Backend.reset() reloads it.
package com.briretix.backend;

import com.briretix.mall.thrift.gen.TMallCategory;
import com.briretix.mall.thrift.gen.TMallProduct;
import com.briretix.thrift.gen.TAssignmentFile;
import com.briretix.thrift.gen.TAssignmentFileGroup;
import com.briretix.thrift.gen.TBriretixException;
import com.briretix.thrift.gen.TErrorCode;
import com.briretix.thrift.gen.TGroup;
import com.briretix.thrift.gen.TMessage;
import com.briretix.thrift.gen.TOrgFile;
import com.briretix.thrift.gen.TOrgFileGroup;
import com.briretix.thrift.gen.TQADetail;
import com.briretix.thrift.gen.TQAThread;
import com.briretix.thrift.gen.TStudent;
import com.briretix.thrift.gen.TTeacher;
import com.briretix.thrift.gen.TVideoFile;
import com.briretix.thrift.gen.TVideoFileGroup;
import com.briretix.thrift.gen.XFile;
import com.briretix.thrift.gen.XFileGroup;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TType;
import org.json.JSONArray;
import org.json.JSONObject;

public class Store {

	/** An order of the mall; owner is the login name of the buyer. */
	public static class Order {
		String oid;
		String owner;
		long prodId;
		int amount;
		boolean free;
		String createAt;
	}

	/** A payment request of the billing stand-in. */
	public static class PayRequest {
		String owner;
		long prodId;
		boolean paid;
	}

	JSONObject orgConfig;
	int orgId;
	String orgName;
	JSONArray payMethods;

	List<TStudent> students = new ArrayList<>();
	List<TTeacher> teachers = new ArrayList<>();
	/** login name -> password MD5, org id, device token; for students and teachers alike */
	Map<String, String> passwords = new HashMap<>();
	Map<String, Integer> orgs = new HashMap<>();
	Map<String, String> devices = new HashMap<>();
	/** access token -> TStudent or TTeacher */
	Map<String, Object> tokens = new HashMap<>();

	List<TGroup> groups = new ArrayList<>();
	Map<Integer, List<Integer>> groupStudents = new HashMap<>();

	List<TQAThread> threads = new ArrayList<>();
	List<TQADetail> details = new ArrayList<>();

	List<TMallCategory> categories = new ArrayList<>();
	Set<Long> topCategories = new HashSet<>();
	List<TMallProduct> products = new ArrayList<>();
	Set<Long> recommended = new HashSet<>();
	List<Order> orders = new ArrayList<>();
	Map<String, PayRequest> payRequests = new HashMap<>();

	List<TMessage> messages = new ArrayList<>();
	Map<Long, String> messageOwner = new HashMap<>();

	List<TOrgFileGroup> orgFileGroups = new ArrayList<>();
	Map<Integer, List<TOrgFile>> orgFiles = new HashMap<>();
	List<TVideoFileGroup> videoGroups = new ArrayList<>();
	Map<Integer, List<TVideoFile>> videos = new HashMap<>();
	List<XFileGroup> xfileGroups = new ArrayList<>();
	Map<String, List<XFile>> xfiles = new HashMap<>();
	List<TAssignmentFileGroup> assignmentGroups = new ArrayList<>();
	Map<Integer, List<TAssignmentFile>> assignmentFiles = new HashMap<>();

	/** file server: path (starting with a slash) -> bytes */
	Map<String, byte[]> files = new HashMap<>();

	int nextId = 1000;

	static Store load(String resource) throws Exception {
		InputStream in = Store.class.getResourceAsStream(resource);
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[8192];
		int n;
		while ((n = in.read(b)) > 0) {
			buf.write(b, 0, n);
		}
		in.close();
		JSONObject seed = new JSONObject(new String(buf.toByteArray(), "UTF-8"));
		Store s = new Store();

		s.orgConfig = seed.getJSONObject("org_config");
		s.orgId = Integer.parseInt(s.orgConfig.getString("org_id"));
		s.orgName = seed.getString("org_name");
		s.payMethods = seed.getJSONArray("pay_methods");

		JSONArray a = seed.getJSONArray("students");
		for (int i = 0; i < a.length(); i++) {
			JSONObject o = a.getJSONObject(i);
			TStudent st = fill(new TStudent(), o);
			st.setPassword(null);
			s.students.add(st);
			s.user(o);
		}
		a = seed.getJSONArray("teachers");
		for (int i = 0; i < a.length(); i++) {
			JSONObject o = a.getJSONObject(i);
			s.teachers.add(fill(new TTeacher(), o));
			s.user(o);
		}
		a = seed.getJSONArray("groups");
		for (int i = 0; i < a.length(); i++) {
			JSONObject o = a.getJSONObject(i);
			TGroup g = fill(new TGroup(), o);
			s.groups.add(g);
			s.groupStudents.put(g.getMyid(), ints(o.getJSONArray("students")));
		}
		a = seed.getJSONArray("qa_threads");
		for (int i = 0; i < a.length(); i++) {
			JSONObject o = a.getJSONObject(i);
			TQAThread t = fill(new TQAThread(), o);
			s.threads.add(t);
			JSONArray d = o.getJSONArray("details");
			for (int j = 0; j < d.length(); j++) {
				TQADetail detail = fill(new TQADetail(), d.getJSONObject(j));
				detail.setThreadId(t.getMyid());
				s.details.add(detail);
			}
		}
		a = seed.getJSONArray("categories");
		for (int i = 0; i < a.length(); i++) {
			JSONObject o = a.getJSONObject(i);
			TMallCategory c = fill(new TMallCategory(), o);
			s.categories.add(c);
			if (o.optLong("parent") == 0) {
				s.topCategories.add(c.getCat_id());
			}
		}
		a = seed.getJSONArray("products");
		for (int i = 0; i < a.length(); i++) {
			JSONObject o = a.getJSONObject(i);
			TMallProduct p = fill(new TMallProduct(), o);
			s.products.add(p);
			if (o.optBoolean("recommend")) {
				s.recommended.add(p.getProd_id());
			}
		}
		a = seed.getJSONArray("orders");
		for (int i = 0; i < a.length(); i++) {
			JSONObject o = a.getJSONObject(i);
			Order order = new Order();
			order.oid = o.getString("oid");
			order.owner = o.getString("owner");
			order.prodId = o.getLong("prod_id");
			order.amount = o.getInt("amount");
			order.free = o.optBoolean("free");
			order.createAt = o.getString("createAt");
			s.orders.add(order);
		}
		a = seed.getJSONArray("messages");
		for (int i = 0; i < a.length(); i++) {
			JSONObject o = a.getJSONObject(i);
			TMessage m = fill(new TMessage(), o);
			s.messages.add(m);
			s.messageOwner.put(m.getMyid(), o.getString("to"));
		}
		a = seed.getJSONArray("org_file_groups");
		for (int i = 0; i < a.length(); i++) {
			JSONObject o = a.getJSONObject(i);
			TOrgFileGroup g = fill(new TOrgFileGroup(), o);
			List<TOrgFile> list = new ArrayList<>();
			JSONArray f = o.getJSONArray("files");
			for (int j = 0; j < f.length(); j++) {
				list.add(fill(new TOrgFile(), f.getJSONObject(j)));
			}
			g.setFileCount(list.size());
			s.orgFileGroups.add(g);
			s.orgFiles.put(g.getMyid(), list);
		}
		a = seed.getJSONArray("video_groups");
		for (int i = 0; i < a.length(); i++) {
			JSONObject o = a.getJSONObject(i);
			TVideoFileGroup g = fill(new TVideoFileGroup(), o);
			List<TVideoFile> list = new ArrayList<>();
			JSONArray f = o.getJSONArray("videos");
			for (int j = 0; j < f.length(); j++) {
				list.add(fill(new TVideoFile(), f.getJSONObject(j)));
			}
			g.setFileCount(list.size());
			s.videoGroups.add(g);
			s.videos.put(g.getMyid(), list);
		}
		a = seed.getJSONArray("xfile_groups");
		for (int i = 0; i < a.length(); i++) {
			JSONObject o = a.getJSONObject(i);
			XFileGroup g = fill(new XFileGroup(), o);
			List<XFile> list = new ArrayList<>();
			JSONArray f = o.getJSONArray("files");
			for (int j = 0; j < f.length(); j++) {
				list.add(fill(new XFile(), f.getJSONObject(j)));
			}
			g.setFileCount(list.size());
			s.xfileGroups.add(g);
			s.xfiles.put(g.getMyid(), list);
		}
		a = seed.getJSONArray("assignment_groups");
		for (int i = 0; i < a.length(); i++) {
			JSONObject o = a.getJSONObject(i);
			TAssignmentFileGroup g = fill(new TAssignmentFileGroup(), o);
			List<TAssignmentFile> list = new ArrayList<>();
			JSONArray f = o.getJSONArray("files");
			for (int j = 0; j < f.length(); j++) {
				list.add(fill(new TAssignmentFile(), f.getJSONObject(j)));
			}
			g.setFileCount(list.size());
			s.assignmentGroups.add(g);
			s.assignmentFiles.put(g.getMyid(), list);
		}
		JSONObject f = seed.getJSONObject("files");
		Iterator<String> keys = f.keys();
		while (keys.hasNext()) {
			String path = keys.next();
			String v = f.getString(path);
			s.files.put(path, v.startsWith("base64:") ? Base64.getDecoder().decode(v.substring(7)) : v.getBytes("UTF-8"));
		}
		return s;
	}

	private void user(JSONObject o) throws Exception {
		passwords.put(o.getString("loginName"), o.getString("password"));
		orgs.put(o.getString("loginName"), o.getInt("org_id"));
	}

	private static List<Integer> ints(JSONArray a) throws Exception {
		List<Integer> list = new ArrayList<>();
		for (int i = 0; i < a.length(); i++) {
			list.add(a.getInt(i));
		}
		return list;
	}

	/** Sets the fields of a Thrift struct from the JSON members of the same names; other members are skipped. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	static <T extends TBase> T fill(T struct, JSONObject o) throws Exception {
		Map<? extends TFieldIdEnum, FieldMetaData> meta = FieldMetaData.getStructMetaDataMap(struct.getClass());
		for (Map.Entry<? extends TFieldIdEnum, FieldMetaData> e : meta.entrySet()) {
			String name = e.getKey().getFieldName();
			if (o.has(name)) {
				struct.setFieldValue(e.getKey(), value(e.getValue().valueMetaData, o.get(name)));
			}
		}
		return struct;
	}

	/** Sets the field of that name when the struct declares it. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	static void set(TBase struct, String name, Object value) {
		Map<? extends TFieldIdEnum, FieldMetaData> meta = FieldMetaData.getStructMetaDataMap(struct.getClass());
		for (TFieldIdEnum f : meta.keySet()) {
			if (f.getFieldName().equals(name)) {
				struct.setFieldValue(f, value);
			}
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Object value(FieldValueMetaData meta, Object v) throws Exception {
		switch (meta.type) {
		case TType.BOOL:
			return (Boolean) v;
		case TType.BYTE:
			return (byte) ((Number) v).intValue();
		case TType.I16:
			return (short) ((Number) v).intValue();
		case TType.I32:
			return ((Number) v).intValue();
		case TType.I64:
			return ((Number) v).longValue();
		case TType.DOUBLE:
			return ((Number) v).doubleValue();
		case TType.STRING:
			return v.toString();
		case TType.ENUM:
			return Enum.valueOf((Class) ((EnumMetaData) meta).enumClass, (String) v);
		case TType.STRUCT:
			return fill(((StructMetaData) meta).structClass.getDeclaredConstructor().newInstance(), (JSONObject) v);
		case TType.LIST:
			List<Object> list = new ArrayList<>();
			JSONArray a = (JSONArray) v;
			for (int i = 0; i < a.length(); i++) {
				list.add(value(((ListMetaData) meta).elemMetaData, a.get(i)));
			}
			return list;
		}
		throw new IllegalArgumentException("field type " + meta.type);
	}

	// ------------------------------------------------------------ helpers for the services

	/** The user a login handed this token out to, or TBriretixException(ACCESS_TOKEN_INVALID). */
	Object user(String token) throws TBriretixException {
		Object u = token == null ? null : tokens.get(token);
		if (u == null) {
			throw new TBriretixException(TErrorCode.ACCESS_TOKEN_INVALID);
		}
		return u;
	}

	static String loginName(Object user) {
		return user instanceof TStudent ? ((TStudent) user).getLoginName() : ((TTeacher) user).getLoginName();
	}

	TStudent student(int id) {
		for (TStudent s : students) {
			if (s.getMyid() == id) {
				return s;
			}
		}
		return null;
	}

	TTeacher teacher(int id) {
		for (TTeacher t : teachers) {
			if (t.getMyid() == id) {
				return t;
			}
		}
		return null;
	}

	TGroup group(int id) {
		for (TGroup g : groups) {
			if (g.getMyid() == id) {
				return g;
			}
		}
		return null;
	}

	TMallProduct product(long id) {
		for (TMallProduct p : products) {
			if (p.getProd_id() == id) {
				return p;
			}
		}
		return null;
	}

	int newId() {
		return nextId++;
	}

	static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss Z";

	/** Server dates are strings like 2026-12-01 10:00:00 +0800. */
	static String now() {
		SimpleDateFormat f = new SimpleDateFormat(DATE_FORMAT, Locale.US);
		f.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
		return f.format(new Date());
	}

	static long time(String date) {
		try {
			return new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(date).getTime();
		} catch (Exception e) {
			return 0;
		}
	}
}
