package com.briretix.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain blocking HTTP GET helpers; callers run them off the UI thread.
 */
public class Http {

	/** GET the url and answer the body as UTF-8 text, or "" on failure. */
	public static String getDataFromUrl(String url) {
		return getDataFromUrl(url, 15000);
	}

	/** Same, with connect and read timeouts in milliseconds. */
	public static String getDataFromUrl(String url, int timeout) {
		HttpURLConnection conn = null;
		InputStream in = null;
		try {
			// Any failure, including a malformed URL or an error status (getInputStream throws on
			// those), ends in the catch.
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(timeout);
			conn.setReadTimeout(timeout);
			in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			// Surrounding whitespace is dropped, so a body of only blanks comes back as "", the
			// same as a failure.
			return new String(out.toByteArray(), "UTF-8").trim();
		} catch (Exception e) {
			return "";
		} finally {
			// Runs on every path. in is still null when the connection failed before the stream
			// was opened.
			IOStream.closeStream(in);
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/** Stream the url into the file, creating its folder; true when it worked. */
	public static boolean download(String url, String dest) {
		HttpURLConnection conn = null;
		InputStream in = null;
		OutputStream out = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			// Connecting gives up after 15 s, while each read may wait up to 60 s between chunks.
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(60000);
			in = conn.getInputStream();
			File file = new File(dest);
			// A bare file name has no parent folder to create.
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			out = new FileOutputStream(file);
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			return true;
		} catch (Exception e) {
			// Bytes already written stay in dest when the copy stops midway.
			return false;
		} finally {
			IOStream.closeStream(in);
			IOStream.closeStream(out);
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
