/*
 * Loads briretix.properties from the class path into one shared Properties when the class first
 * initialises, and answers each setting through a static getter that reads its key; a key that is
 * absent gives null.
 */
package com.briretix.util;

import java.io.InputStream;
import java.util.Properties;

/**
 * The build's settings, read once from briretix.properties on the class path.
 */
public class BriretixProp {

	private static final Properties prop = new Properties();

	static {
		try (InputStream in = BriretixProp.class.getResourceAsStream("/briretix.properties")) {
			// A missing resource leaves in null, so load throws and lands in the catch, which
			// fails class initialisation just as any read error does.
			prop.load(in);
		} catch (Exception e) {
			throw new IllegalStateException("briretix.properties", e);
		}
	}

	public static String getThrift_server() {
		return prop.getProperty("thrift_server");
	}

	public static String getFile_server() {
		return prop.getProperty("file_server");
	}

	public static String getOem_server() {
		return prop.getProperty("oem_server");
	}

	public static String getPlayUrl() {
		return prop.getProperty("play_url");
	}

	public static String getApp_ver() {
		return prop.getProperty("app_ver");
	}

	public static String getOem() {
		return prop.getProperty("oem");
	}

	public static Class<?> getLaunchClass() {
		try {
			return Class.forName(prop.getProperty("launch_class"));
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
