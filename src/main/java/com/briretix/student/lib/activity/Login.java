/*
 * Sign-in screen that either logs in at once with saved credentials or waits for the user to type
 * them. If the stored password hash or organisation id is empty, onCreate triggers the upgrade
 * check and records that; otherwise it calls login with the saved name and hash. login sends a
 * user-login request through ThriftService with the name, the password's MD5, device info and the
 * organisation id. On success it stores the user data and credentials and opens Main; on error it
 * shows a dialog chosen by error code. A layout listener shifts the form as the soft keyboard
 * opens and closes.
 */
package com.briretix.student.lib.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import com.briretix.client.DynamicClient;
import com.briretix.service.ExecutorCallback;
import com.briretix.service.ThriftService;
import com.briretix.student.lib.App;
import com.briretix.student.lib.R;
import com.briretix.student.lib.view.alertDialog;
import com.briretix.student.lib.view.progressDialog;
import com.briretix.thrift.gen.TDeviceType;
import com.briretix.thrift.gen.TErrorCode;
import com.briretix.thrift.gen.TLoginInfo;
import com.briretix.thrift.gen.TBriretixException;
import com.briretix.thrift.gen.TUserType;
import com.briretix.thrift.gen.TUserTypeReturn;
import com.briretix.util.MD5;
import com.briretix.util.BriretixProp;
import com.briretix.util.Res;
import com.briretix.util.Version;

import org.apache.log4j.Logger;

public class Login extends BaseActivity implements View.OnClickListener,
		View.OnFocusChangeListener {
	TextView tv_version;
	EditText et_username, et_pwd;
	ImageView iv_logo;
	View main_view;
	View contentView;
	Context context;
	Logger logger = Logger.getLogger(Login.class);
	/**
	 * Set only when this screen has already triggered App.checkUpgrade, so Main can skip a second
	 * check.
	 */
	boolean checkUpgraded = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("img_url_update");
		// Lets the logo reload whenever an img_url_update broadcast arrives; onDestroy unregisters
		// it.
		registerReceiver(recv, intentFilter);
		setContentView(R.layout.activity_login);
		init();
		if (TextUtils.isEmpty(app.getPwdMd5()) || TextUtils.isEmpty(app.getOrgId())) {
			checkUpgraded = true;
			App.checkUpgrade(true);
		}else{
			login(app.getLoginName(), app.getPwdMd5());
		}

		contentView = this.findViewById(android.R.id.content);
		// offset starts as 80 dp and is converted to pixels once here. After the keyboard first
		// opens, it holds the pixel shift last applied.
		offset = Res.dp2px(this, offset);
		contentView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						Rect r = new Rect();
						contentView.getWindowVisibleDisplayFrame(r);
						int visibleHeight = r.bottom - r.top;
						// Gap between the login button's bottom and the last recorded visible
						// height. The form is only pushed up by the part of the keyboard's height
						// that this gap cannot absorb.
						int belowButton= height - findViewById(R.id.bt_login).getBottom();
						if (height == 0) {// 存在高度的变化的情况下，上一次记住的height
											// 不再是准确的height
							height = visibleHeight;
						}

						// Adds back the current offset, undoing the shift applied when the
						// keyboard opened.
						if (height < visibleHeight) {// 输入法收起
							// 变化样式
							main_view.setPadding(main_view.getPaddingLeft(),
									main_view.getPaddingTop() + offset,
									main_view.getPaddingRight(),
									main_view.getPaddingBottom());
						} else if (height > visibleHeight) {// 输入法弹出
							// 变化样式
							offset = height - visibleHeight -belowButton;
							main_view.setPadding(main_view.getPaddingLeft(),
									main_view.getPaddingTop() - offset,
									main_view.getPaddingRight(),
									main_view.getPaddingBottom());

						}
						// Recording the new height makes the next pass compare against this one,
						// so each change is applied once rather than on every layout pass.
						height = visibleHeight;
					}
				});
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(recv);
		super.onDestroy();
	}

	int height = 0;
	int offset = 80;

	BroadcastReceiver recv = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// The receiver is registered before init looks up the logo view, so a broadcast can
			// arrive while it is still null.
			if (iv_logo == null) {
				return;
			}
			String action = intent.getAction();
			if ("img_url_update".equals(action)) {
				UrlImageViewHelper.setUrlDrawable(iv_logo, app.getImgUrlPre()
						+ "/login_logo.png");
			}
		}
	};

	private void init() {
		context = this;
		et_username = (EditText) findViewById(R.id.et_username);
		tv_version = (TextView) findViewById(R.id.tv_info_version);
		et_pwd = (EditText) findViewById(R.id.et_pwd);
		iv_logo = (ImageView) findViewById(R.id.logo);
		main_view = findViewById(R.id.main);

		et_username.setOnFocusChangeListener(this);
		et_pwd.setOnFocusChangeListener(this);
		findViewById(R.id.bt_login).setOnClickListener(this);
		findViewById(R.id.forget).setOnClickListener(this);
		findViewById(R.id.bt_regist).setOnClickListener(this);
		et_username.setText(app.getLoginName());
		if (!TextUtils.isEmpty(app.getImgUrlPre())) {
			UrlImageViewHelper.setUrlDrawable(iv_logo, app.getImgUrlPre()
					+ "/login_logo.png");
		}

		et_username.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Any edit to the user name clears the password, so a typed password is not kept
				// for a different name.
				et_pwd.setText("");
			}
		});

		et_pwd.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_ENTER
						&& event.getAction() == KeyEvent.ACTION_DOWN) {
					// The name is normalised before sending: ASCII and full-width hyphens and
					// full-width underscores become underscores, and spaces are removed, so "ab-
					// c" becomes "ab_c". The password is sent only as its MD5 hash.
					login(
							et_username.getText().toString().replaceAll("-",	"_").replaceAll(" ", "").replaceAll("－", "_").replaceAll("＿","_"), 
							MD5.getMD5(et_pwd.getText().toString()));
				}
				// Returning false leaves the key event to the EditText's normal handling.
				return false;
			}
		});
		tv_version.setText(tv_version.getText().toString()
				+ Version.getVersion(this));
	}

	@Override
	public void onClick(View v) {

		// One intent serves both the forgot-password and register cases; each case fills in its
		// own title and fragment_content extras.
		Intent intent = new Intent(context, fragmentContainer.class);
		switch (v.getId()) {
		case R.id.bt_login:
			login(
                    et_username.getText().toString().replaceAll("-",	"_").replaceAll(" ", "").replaceAll("－", "_").replaceAll("＿","_"),
                    MD5.getMD5(et_pwd.getText().toString()));
			break;
		case R.id.forget:
			intent.putExtra("title", getString(R.string.forget_pwd));
			intent.putExtra("fragment_content", "forget");
			intent.putExtra("username", et_username.getText().toString());
			startActivity(intent);
			break;
		case R.id.bt_regist:
			intent.putExtra("title", getString(R.string.regist));
			intent.putExtra("fragment_content", "reg");
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	private void login(final String username, final String pwdmd5) {
		// Dismissed in both callbacks, so the dialog stays up for the whole request.
		final ProgressDialog dialog = progressDialog.show(this,
				getString(R.string.pro_dialog_title),
				getString(R.string.pro_dialog_content));
		ThriftService.getInstance().executor(
				DynamicClient.createExecutor(
						DynamicClient.METHOD_USER_LOGIN,
						new Object[] { username, pwdmd5, TUserType.UNKNOWN,
								new TLoginInfo(BriretixProp.getApp_ver(), "",
                                        TDeviceType.ANDROID, Build.MODEL), app.getOrgId() },
						new ExecutorCallback() {

							@Override
							public void success(Object result) {
								logger.debug(result);
								// The name and hash are saved only after a successful login. These
								// saved values are what let the next onCreate log in without
								// input.
								app.setUserInfo((TUserTypeReturn) result);
								app.setLoginName(username);
								app.setPwdMd5(pwdmd5);
								Intent intent = new Intent(Login.this,Main.class);
								intent.putExtra("checkUpgraded", checkUpgraded);
								dialog.dismiss();
								finish();
								// Login finishes so it is not left beneath Main.
								startActivity(intent);
							}

							@Override
							public void error(final Exception e) {
								dialog.dismiss();
								logger.error(e);
								// The alert is built inside runOnUiThread so it is created on the
								// main thread, whichever thread reports the error.
								Login.this.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										// Every failure defaults to the network message. Only the
										// no-such-user and organisation-mismatch codes of
										// TBriretixException get their own text.
										int err = R.string.dialog_content_network_err;
										if (e instanceof TBriretixException) {
											TBriretixException te = (TBriretixException) e;
											if (te.code == TErrorCode.TUSERSERVICE_NO_SUCH_USER) {
												err = R.string.dialog_content_no_user;
											} else if (te.code == TErrorCode.TUSERSERVICE_ORG_MISMATCH) {
												err = R.string.dialog_content_org_mismatch;
											}
										}
										alertDialog dialog = new alertDialog(
												Login.this,
												R.string.dialog_default_title,
												err, R.string.ok);
										dialog.show();
									}
								});
							}
						}));
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		switch (v.getId()) {
		case R.id.et_username:
			// The underline below the focused field turns black, and returns to translucent grey
			// when focus leaves.
			findViewById(R.id.line_usernmae).setBackgroundColor(Color.parseColor(hasFocus?"#000000":"#6b6b6b6b"));
			break;
		case R.id.et_pwd:
			findViewById(R.id.line_pwd).setBackgroundColor(Color.parseColor(hasFocus?"#000000":"#6b6b6b6b"));
			break;

		default:
			break;
		}
	}

}
