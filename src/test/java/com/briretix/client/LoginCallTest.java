/*
 * Runs the user-login remote call through Screens.call against a backend started once for the
 * class and reset to its seed data before each test. It checks what reached the callback: a token
 * for a known student, error codes for an unknown user and for a user of another org, and a
 * transport error when the configured server address has no scheme.
 */
package com.briretix.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.briretix.backend.Backend;
import com.briretix.student.lib.Screens;
import com.briretix.thrift.gen.TBriretixException;
import com.briretix.thrift.gen.TDeviceType;
import com.briretix.thrift.gen.TErrorCode;
import com.briretix.thrift.gen.TLoginInfo;
import com.briretix.thrift.gen.TUserType;
import com.briretix.thrift.gen.TUserTypeReturn;
import com.briretix.util.BriretixProp;

import java.lang.reflect.Field;
import java.util.Properties;

import org.apache.thrift.transport.TTransportException;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The login call as Login makes it (DynamicClient.METHOD_USER_LOGIN through ThriftService), against the
 * backend stand-in.
 */
public class LoginCallTest {

	/** MD5 of the seed users' password 123456 */
	static final String PWD_MD5 = "e10adc3949ba59abbe56e057f20f883e";

	@BeforeClass
	public static void startBackend() throws Exception {
		Backend.start();
	}

	@Before
	public void resetBackend() throws Exception {
		Backend.reset();
	}

	/** Runs the login and answers what reached the callback: the result or the exception. */
	static Object login(String user, String pwdMd5, String orgId) {
		// Screens.call rethrows an error the callback got, so catching it here lets each test cast
		// the answer to the type it expects.
		try {
			return Screens.call(DynamicClient.METHOD_USER_LOGIN, user, pwdMd5, TUserType.UNKNOWN,
					new TLoginInfo(BriretixProp.getApp_ver(), "", TDeviceType.ANDROID, "test"), orgId);
		} catch (Exception e) {
			return e;
		}
	}

	@Test
	public void knownStudentLogsInWithAToken() throws Exception {
		TUserTypeReturn r = (TUserTypeReturn) login("student1", PWD_MD5, "1");
		assertEquals(TUserType.STUDENT, r.getUserType());
		assertEquals("student1", r.getStudent().getLoginName());
		assertNotNull(r.getStudent().getAccess_token());
	}

	@Test
	public void unknownUserGetsNoSuchUser() throws Exception {
		TBriretixException e = (TBriretixException) login("nobody", PWD_MD5, "1");
		assertEquals(TErrorCode.TUSERSERVICE_NO_SUCH_USER, e.code);
	}

	@Test
	public void userOfAnotherOrgGetsOrgMismatch() throws Exception {
		TBriretixException e = (TBriretixException) login("otherorg", PWD_MD5, "1");
		assertEquals(TErrorCode.TUSERSERVICE_ORG_MISMATCH, e.code);
	}

	@Test
	public void aMalformedServerAddressReachesTheCallbackAsATransportError() throws Exception {
		// BriretixProp has no setter, so the test reaches its private Properties by reflection;
		// its getters read that object on each call, so the change takes effect at once.
		Field f = BriretixProp.class.getDeclaredField("prop");
		f.setAccessible(true);
		Properties prop = (Properties) f.get(null);
		String server = BriretixProp.getThrift_server();
		prop.setProperty("thrift_server", "no-scheme");
		try {
			assertTrue(login("student1", PWD_MD5, "1") instanceof TTransportException);
		} finally {
			// Restoring the saved address in finally keeps later tests in this JVM on the working
			// server even when the assertion fails.
			prop.setProperty("thrift_server", server);
		}
	}
}
