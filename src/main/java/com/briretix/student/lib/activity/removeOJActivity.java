/*
 * Full-screen prompt that asks the user to remove the package named OLD_PACKAGE. While force is
 * true the back key is swallowed, so tapping the remove view is the way out. That tap calls
 * Version.removePackage and then finishes the activity. force starts as true and nothing here
 * changes it.
 */
package com.briretix.student.lib.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.briretix.student.lib.R;
import com.briretix.util.Version;

public class removeOJActivity extends Activity implements View.OnClickListener,View.OnTouchListener {
    
	public static final String OLD_PACKAGE = "com.briretix.studentClientBeta";
	TextView remove;
	boolean force=true;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_remove_oj);
		
		remove = (TextView) findViewById(R.id.remove);
		remove.setOnClickListener(this);
		remove.setOnTouchListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_DOWN)
		{
			// Returning true consumes the back press so the activity stays open.
			return force;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {	
		Version.removePackage(this, OLD_PACKAGE);
		finish();
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(v.getId()==R.id.remove){
			// Every action except ACTION_UP, including the first down, gets the pressed colours,
			// and the release restores the normal ones.
			if(event.getAction()!=MotionEvent.ACTION_UP){
				remove.setBackgroundColor(Color.parseColor("#02c8f2"));
				remove.setTextColor(Color.parseColor("#ffffff"));
			}else{
				remove.setBackgroundColor(Color.parseColor("#ffffff"));
				remove.setTextColor(Color.parseColor("#333333"));
			}
		}
		// Returning false leaves the event unconsumed, so onClick still fires on release.
		return false;
	}
}
