/*
 * Screen shown when the session token fails. Its only button clears the stored password hash,
 * opens Login and finishes, so Login starts without automatic sign-in. The button swaps to pressed
 * colours on touch and restores them on release.
 */
package com.briretix.student.lib.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.briretix.student.lib.App;
import com.briretix.student.lib.R;

public class TokenErrorActivity extends Activity implements View.OnClickListener,
		View.OnTouchListener {
	App app;
	TextView ok;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_token_err);
		app = App.getApplication();
		ok = (TextView) findViewById(R.id.u_ok);
		ok.setOnClickListener(this);
		ok.setOnTouchListener(this);
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// With the hash empty, Login's onCreate takes the manual path instead of logging in again.
		app.setPwdMd5("");
		startActivity(new Intent(this, Login.class));
		finish();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (v.getId() == R.id.u_ok) {
			// Any action other than ACTION_UP shows the pressed colours.
			if (event.getAction() == MotionEvent.ACTION_UP) {
				ok.setBackgroundColor(Color.parseColor("#ffffff"));
				ok.setTextColor(Color.parseColor("#333333"));
			} else {
				ok.setBackgroundColor(Color.parseColor("#02c8f2"));
				ok.setTextColor(Color.parseColor("#ffffff"));
			}
		}
		// Returning false lets the click listener still receive the tap.
		return false;
	}

}
