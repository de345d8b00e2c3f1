/*
 * Home screen shown after login, which registers the device for push messages and installs the
 * bottom navigation. onCreate runs push setup and calls App.checkUpgrade unless Login already did.
 * It then adds navigationT for teachers, or navigation for students after checking for an unread
 * tutor thread and a missing email. Push messages of type 2 or 4 raise news flags in App and post
 * a notification that opens the launch activity. The back key sends the task to the background
 * instead of closing the screen.
 */
package com.briretix.student.lib.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.briretix.client.DynamicClient;
import com.briretix.service.ExecutorCallback;
import com.briretix.service.ThriftService;
import com.briretix.student.lib.App;
import com.briretix.student.lib.R;
import com.briretix.student.lib.fragment.navigation;
import com.briretix.student.lib.fragment.navigationT;
import com.briretix.student.lib.fragment.tutorFragment;
import com.briretix.student.lib.fragment.userFragment;
import com.briretix.thrift.gen.TQAThreadDetail;
import com.briretix.thrift.gen.TStudent;
import com.briretix.util.BriretixProp;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UHandler;
import com.umeng.message.entity.UMessage;

import java.util.List;

import org.apache.log4j.Logger;

public class Main extends BaseActivity {
	Context mContext;

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	Logger logger = Logger.getLogger(Main.class);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		mContext = this;

		umeng_push();
		// Defaults to false, so reaching Main through any other intent still runs the upgrade
		// check.
		boolean checkUpgraded = getIntent().getBooleanExtra("checkUpgraded", false);
		if(!checkUpgraded){
			App.checkUpgrade(true);
		}
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		Fragment fragment;
		if (app.isTeacher()) {
			fragment = new navigationT();
			// The shadow view is hidden only in the teacher layout.
			findViewById(R.id.shadow).setVisibility(View.GONE);
		} else {
			check_lastQaStatus();
			check_userInfo();
			fragment = new navigation();
		}
		// a recreated Main gets its tab bar back from the saved state
		if (savedInstanceState == null) {
			ft.add(R.id.fl_navigation, fragment).commit();
		}
	}

	private void umeng_push() {
		PushAgent mPushAgent = PushAgent.getInstance(mContext);
		// The token is bound both from the registration callback and immediately from the stored
		// registration id. bind_device skips null, so the immediate call does nothing if no id is
		// stored yet.
		mPushAgent.enable(new IUmengRegisterCallback() {
			@Override
			public void onRegistered(String deviceToken) {
				bind_device(deviceToken);
			}
		});
		String device_token = mPushAgent.getRegistrationId();
		bind_device(device_token);
		UHandler messageHandler = new UHandler() {
			@Override
			public void handleMessage(Context context, UMessage umessage) {
				// Tapping the notification opens the launch class as a launcher start, with
				// request code 0 and no flags.
				PendingIntent pintent = PendingIntent.getActivity(
						Main.this,
						0,
						new Intent(Main.this, BriretixProp.getLaunchClass()).setAction(
								Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
				Notification.Builder b = new Notification.Builder(Main.this);
				b.setContentIntent(pintent)
						.setSmallIcon(R.mipmap.ic_launcher)
						.setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher))
						.setWhen(System.currentTimeMillis())
						.setAutoCancel(true)
						.setDefaults(Notification.DEFAULT_ALL)
						.setContentTitle("通知");
				Notification n = null;
				String type = umessage.extra.get("type");
				// Only types 2 and 4 build a notification; any other type leaves n null, so
				// nothing is posted.
				if ("2".equals(type)) {
					// tutor 更新
					sendBroadcast(new Intent("refresh"));
					app.setShowNews("action show news tutor", true);
					b.setContentText("您有一条新消息");
					n = b.getNotification();
				} else if ("4".equals(type)) {
					// user 更新
					app.setShowNews(userFragment.ACTION_SHOW_NEWS_MSG, true);
					app.setShowNews("action show news user", true);
					b.setContentText("您有一条新消息");
					n = b.getNotification();
				}
				if (n != null) {
					NotificationManager mNM = (NotificationManager) Main.this
							.getSystemService(NOTIFICATION_SERVICE);
					// The fixed id makes each new message replace the previous notification
					// instead of stacking.
					mNM.notify(6666666, b.getNotification());
				}
			}
		};
		mPushAgent.setMessageHandler(messageHandler);

	}

	/**
	 * 检测1对1是否未读
	 */
	private void check_lastQaStatus() {
		tutorFragment.getLastQa(app.getToken(), new ExecutorCallback() {
			@Override
			public void success(Object result) {
				@SuppressWarnings("unchecked")
				List<TQAThreadDetail> data = (List<TQAThreadDetail>) result;
				if (data == null || data.size() == 0) {
					return;
				}
				// Only the first thread in the list is checked. For example, status 1 or 3 sets
				// the flag, while 4 or 5 does not.
				int status = data.get(0).getQaThread().getStatus();
				// 第 1 位已置且第 3 位未置
				if ((status & 1) != 0
						&& (status & 4) == 0) {
					app.setShowNews("action show news tutor", true);
				}
			}

			@Override
			public void error(Exception e) {
				logger.error(e);
			}
		});
	}

	private void check_userInfo() {
		// Casts the user info to TStudent, which is why this runs only on the student path of
		// onCreate.
		if (app.isFirstLogin() && TextUtils.isEmpty(((TStudent) app.getUserInfo()).getEmail())) {
			app.setShowNews("action show news user", true);
		}
	}

	private void bind_device(String deviceToken) {
		// A null token is skipped. Failures are only logged at debug level and are not retried.
		if (deviceToken != null) {
			logger.debug("bind device " + deviceToken);
			ThriftService.getInstance().executor(
					DynamicClient.createExecutor(DynamicClient.METHOD_BIND_DEVICE, new Object[] { deviceToken, app.getToken() },
							new ExecutorCallback() {

								@Override
								public void success(Object result) {
									logger.debug("bind device " + result);
								}

								@Override
								public void error(Exception e) {
									logger.debug(e);
								}
							}));
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// Every back key event, down or up, moves the task to the background and is consumed,
			// so Main is kept rather than finished.
			moveTaskToBack(true);
		} else {
			return super.dispatchKeyEvent(event);
		}
		return true;
	}

}
