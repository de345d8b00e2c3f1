package com.briretix.student.lib;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Base64;

import com.github.yoojia.anyversion.AnyVersion;
import com.github.yoojia.anyversion.Version;
import com.briretix.student.lib.activity.UpdateActivity;
import com.briretix.student.lib.activity.removeOJActivity;
import com.briretix.student.lib.service.DataService;
import com.briretix.thrift.gen.TStudent;
import com.briretix.thrift.gen.TTeacher;
import com.briretix.thrift.gen.TUserType;
import com.briretix.thrift.gen.TUserTypeReturn;
import com.briretix.util.BriretixProp;
import com.briretix.util.Http;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.apache.thrift.TBase;
import org.apache.thrift.TDeserializer;
import org.apache.thrift.TSerializer;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

/**
 * The application: the logged-in session, badge flags and the org config, all kept in
 * SharedPreferences so that they outlive a restart.
 */
public class App extends Application {

	/**
	 * Set in onCreate. Static callers such as checkUpgrade and ThriftService read it and need it
	 * set.
	 */
	static App app;
	Logger logger = Logger.getLogger(App.class);
	SharedPreferences sp;
	// the live user object: a TStudent or a TTeacher
	volatile Object userInfo;

	public static App getApplication() {
		return app;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		app = this;
		// BasicConfigurator.configure adds a console appender on each call, so it only runs when
		// the root logger has none.
		if (!Logger.getRootLogger().getAllAppenders().hasMoreElements()) {
			BasicConfigurator.configure();
		}
		sp = getSharedPreferences("briretix", MODE_PRIVATE);
		// Null when nothing was saved or the saved user can't be read.
		userInfo = readUser();
		DataService.getService().init(this);
		AnyVersion.init(this);
		try {
			// getPackageInfo throws NameNotFoundException when the package is missing, so the
			// screen opens only while it is installed. NEW_TASK is needed to start an activity
			// from the application context.
			getPackageManager().getPackageInfo(removeOJActivity.OLD_PACKAGE, 0);
			startActivity(new Intent(this, removeOJActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		} catch (PackageManager.NameNotFoundException e) {
			// the old beta package is not installed
		}
	}

	/**
	 * Reads the org config from the OEM server in the background, stores it, broadcasts
	 * "img_url_update" and, when showUpdate is set and a newer version exists, opens UpdateActivity.
	 */
	public static void checkUpgrade(final boolean showUpdate) {
		// The fetch blocks, so it runs off the main thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				app.readConfig(showUpdate);
			}
		}).start();
	}

	void readConfig(boolean showUpdate) {
		String data = Http.getDataFromUrl(BriretixProp.getOem_server() + "/custom/config/config.json");
		try {
			// Missing or unparseable data throws here and is only logged, and the stored config
			// stays as it was.
			JSONObject c = new JSONObject(data);
			// A key absent from the JSON is stored as "" or false, overwriting the earlier value.
			sp.edit().putString("org_id", c.optString("org_id"))
					.putString("img_url_pre", c.optString("img_url_pre"))
					.putBoolean("show_ss", c.optBoolean("show_ss"))
					.putBoolean("show_assignment", c.optBoolean("show_assignment"))
					.putBoolean("show_phone", c.optBoolean("show_phone"))
					.commit();
			// Sent after commit, so receivers already read the new img_url_pre.
			sendBroadcast(new Intent("img_url_update"));
			JSONObject v = c.optJSONObject("version");
			if (showUpdate && v != null
					&& com.briretix.util.Version.versionCompare(v.optString("name"), BriretixProp.getApp_ver()) > 0) {
				// A missing "code" gives 0.
				Version version = new Version(v.optString("name"), v.optString("note"), v.optString("url"), v.optInt("code"));
				version.minVer = v.optString("min_ver");
				startActivity(new Intent(this, UpdateActivity.class)
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
						.putExtra("version", version));
			}
		} catch (Exception e) {
			logger.error(e);
		}
	}

	// ------------------------------------------------------------ session

	/** Keeps what the login answered: the student or teacher, its token and whether it is its first login. */
	public void setUserInfo(TUserTypeReturn r) {
		// Any user type other than TEACHER is taken as a student.
		Object user = r.getUserType() == TUserType.TEACHER ? r.getTeacher() : r.getStudent();
		String token = user instanceof TTeacher ? ((TTeacher) user).getAccess_token() : ((TStudent) user).getAccess_token();
		// Only a student whose lastLogin is empty counts as a first login; a teacher never does.
		boolean first = user instanceof TStudent && TextUtils.isEmpty(((TStudent) user).getLastLogin());
		DataService.getService().clear();
		// A null token is stored as "", the same value getToken returns when no token was ever
		// saved.
		sp.edit().putString("token", token == null ? "" : token).putBoolean("first_login", first).commit();
		saveUser(user);
	}

	/** Replaces the user object and keeps the saved token. */
	public void setUserInfoWithOutToken(Object user) {
		saveUser(user);
	}

	/** The live user object (a TStudent or a TTeacher); callers edit it and send it back. */
	public Object getUserInfo() {
		return userInfo;
	}

	/**
	 * Synchronized, so overlapping saves can't leave userInfo and the stored copy describing
	 * different users. userInfo changes even when the stored copy can't be written.
	 */
	synchronized void saveUser(Object user) {
		userInfo = user;
		try {
			byte[] b = new TSerializer().serialize((TBase<?, ?>) user);
			// readUser uses the "teacher" flag to pick the class to deserialize into, so it is
			// written together with the user. NO_WRAP must match the decode.
			sp.edit().putBoolean("teacher", user instanceof TTeacher)
					.putString("user", Base64.encodeToString(b, Base64.NO_WRAP)).commit();
		} catch (Exception e) {
			logger.error(e);
		}
	}

	Object readUser() {
		String s = sp.getString("user", "");
		if (s.length() == 0) {
			return null;
		}
		try {
			// A missing flag means a student.
			TBase<?, ?> user = sp.getBoolean("teacher", false) ? new TTeacher() : new TStudent();
			new TDeserializer().deserialize(user, Base64.decode(s, Base64.NO_WRAP));
			return user;
		} catch (Exception e) {
			logger.error(e);
			return null;
		}
	}

	public String getToken() {
		return sp.getString("token", "");
	}

	/**
	 * Reads the live object, not the stored flag. False when no user is loaded.
	 */
	public boolean isTeacher() {
		return userInfo instanceof TTeacher;
	}

	public boolean isFirstLogin() {
		return sp.getBoolean("first_login", false);
	}

	/**
	 * This and the getters below need a loaded user: with userInfo null the student cast gives
	 * null and the call throws NullPointerException.
	 */
	public int getUserId() {
		return isTeacher() ? ((TTeacher) userInfo).getMyid() : ((TStudent) userInfo).getMyid();
	}

	public String getName() {
		return isTeacher() ? ((TTeacher) userInfo).getName() : ((TStudent) userInfo).getName();
	}

	public String getEmail() {
		return isTeacher() ? ((TTeacher) userInfo).getEmail() : ((TStudent) userInfo).getEmail();
	}

	public String getPhone() {
		return isTeacher() ? ((TTeacher) userInfo).getMobile() : ((TStudent) userInfo).getMobile();
	}

	public String getSchool() {
		return isTeacher() ? ((TTeacher) userInfo).getSchool() : ((TStudent) userInfo).getSchool();
	}

	public String getAvatarUrl() {
		return isTeacher() ? ((TTeacher) userInfo).getAvatarUrl() : ((TStudent) userInfo).getAvatarUrl();
	}

	/** The login name of the server's user record. */
	public String getUserLoginName() {
		return isTeacher() ? ((TTeacher) userInfo).getLoginName() : ((TStudent) userInfo).getLoginName();
	}

	/** The name typed at the last login. */
	public String getLoginName() {
		return sp.getString("login_name", "");
	}

	public void setLoginName(String name) {
		sp.edit().putString("login_name", name).commit();
	}

	/** MD5 of the saved password; "" when logged out. */
	public String getPwdMd5() {
		return sp.getString("pwd_md5", "");
	}

	public void setPwdMd5(String md5) {
		sp.edit().putString("pwd_md5", md5).commit();
	}

	// ------------------------------------------------------------ org config

	public String getOrgId() {
		return sp.getString("org_id", "");
	}

	public String getImgUrlPre() {
		return sp.getString("img_url_pre", "");
	}

	public boolean isShowSS() {
		return sp.getBoolean("show_ss", false);
	}

	public boolean isShowAssignment() {
		return sp.getBoolean("show_assignment", false);
	}

	public boolean getShowPhone() {
		return sp.getBoolean("show_phone", false);
	}

	// ------------------------------------------------------------ badges and messages

	/** Stores the badge flag under key; when show is true, broadcasts an Intent whose action is key. */
	public void setShowNews(String key, boolean show) {
		// Committed before the broadcast, so receivers see the new value. Clearing a flag
		// broadcasts nothing.
		sp.edit().putBoolean(key, show).commit();
		if (show) {
			sendBroadcast(new Intent(key));
		}
	}

	public boolean getShowNews(String key) {
		return sp.getBoolean(key, false);
	}

	public long getLastMsgId() {
		return sp.getLong("last_msg_id", 0);
	}

	public void setLastMsgId(long id) {
		sp.edit().putLong("last_msg_id", id).commit();
	}

	// ------------------------------------------------------------ work folders

	/** Folder the recorder page works in, created, with a trailing "/". */
	public String getPathQA() {
		return dir("qa");
	}

	/** Folder for downloaded p403 thumbnails, created, with a trailing "/". */
	public String getPathP403() {
		return dir("p403");
	}

	/** The canonical path of file when it lies in the qa or p403 work folder; else SecurityException. */
	public String workFilePath(String file) throws IOException {
		// The canonical form resolves ".." and symlinks, so "qa/../x" lands outside the folders.
		// The trailing "/" keeps a sibling such as "qa2/a" from matching the "qa" folder and
		// rejects the folder itself.
		String path = new File(file).getCanonicalPath();
		if (!path.startsWith(new File(getPathQA()).getCanonicalPath() + "/") && !path.startsWith(new File(getPathP403()).getCanonicalPath() + "/"))
			throw new SecurityException(file);
		return path;
	}

	String dir(String name) {
		File f = new File(getFilesDir(), name);
		// mkdirs does nothing when the folder already exists.
		f.mkdirs();
		return f.getAbsolutePath() + "/";
	}
}
