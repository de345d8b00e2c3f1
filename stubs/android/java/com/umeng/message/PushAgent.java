// Stand-in for the Umeng push SDK's PushAgent: a push service that registers the device under a made-up id
// and hands the messages delivered to it to the app's handler.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

import java.util.UUID;

public class PushAgent {
	private static PushAgent instance;

	private final Context context;
	private String registrationId = "";
	private UHandler handler;

	private PushAgent(Context context) {
		this.context = context;
	}

	public static synchronized PushAgent getInstance(Context context) {
		if (instance == null) {
			instance = new PushAgent(context.getApplicationContext());
		}
		return instance;
	}

	public void enable(IUmengRegisterCallback callback) {
		if (registrationId.length() == 0) {
			registrationId = UUID.randomUUID().toString();
		}
		callback.onRegistered(registrationId);
	}

	public String getRegistrationId() {
		return registrationId;
	}

	public void setMessageHandler(UHandler handler) {
		this.handler = handler;
	}

	/** Called by whoever delivers push messages (the push service): hands the message to the app's handler. */
	public void deliver(UMessage message) {
		if (handler != null) {
			handler.handleMessage(context, message);
		}
	}
}
