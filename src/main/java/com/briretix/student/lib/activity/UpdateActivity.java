/*
 * Shows an update prompt for the Version passed in the launching intent under "version",
 * displaying its note above two buttons. onCreate compares that version's minVer with the
 * installed app version, and a positive versionCompare makes the update forced: the cancel button
 * and its divider are hidden, and onKeyDown swallows Back. Pressing OK hands the Version to
 * AnyVersion to download, replaces the note with a waiting message, hides the button row and sets
 * force so Back cannot dismiss the prompt. The touch listener only recolours a button while it is
 * pressed.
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

import com.github.yoojia.anyversion.AnyVersion;
import com.github.yoojia.anyversion.Version;
import com.briretix.student.lib.R;
import com.briretix.util.BriretixProp;

public class UpdateActivity extends Activity implements View.OnClickListener, View.OnTouchListener {

    TextView ok, cancel;
    /**
     * Shared with onKeyDown: true when minVer demands the update or once a download has started,
     * and in both cases Back is consumed.
     */
    boolean force = false;
    Version updateResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_update);
        updateResponse = getIntent().getParcelableExtra("version");
        ok = (TextView) findViewById(R.id.u_ok);
        cancel = (TextView) findViewById(R.id.u_cancel);
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);
        ok.setOnTouchListener(this);
        cancel.setOnTouchListener(this);
        // The update counts as mandatory only for a positive result of comparing minVer against
        // BriretixProp.getApp_ver(); zero or a negative result leaves cancel available.
        force = (com.briretix.util.Version.versionCompare(updateResponse.minVer, BriretixProp.getApp_ver()) > 0);
        if (force) {
            findViewById(R.id.u_cancel).setVisibility(View.GONE);
            findViewById(R.id.u_divider_c).setVisibility(View.GONE);
        }
        String content = updateResponse.note;
        TextView tv_content = (TextView) findViewById(R.id.u_content);
        tv_content.setText(content);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, so a forced update cannot be left with the Back key.
        // Otherwise the default key handling runs and Back closes the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && force) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.u_cancel) {
            finish();
        } else if (v.getId() == R.id.u_ok) {
            AnyVersion.getInstance().startDownload(updateResponse);
            TextView content = (TextView) findViewById(R.id.u_content);
            content.setText(R.string.update_wait);
            // Setting force here, after the download starts, makes Back do nothing while it runs,
            // and hiding ll_bt removes both buttons from the dialog.
            force = true;
            findViewById(R.id.ll_bt).setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.u_ok) {
            // Every action except ACTION_UP, including down and move, shows the pressed colours;
            // only ACTION_UP restores the normal ones.
            if (event.getAction() != MotionEvent.ACTION_UP) {
                ok.setBackgroundColor(Color.parseColor("#02c8f2"));
                ok.setTextColor(Color.parseColor("#ffffff"));
            } else {
                ok.setBackgroundColor(Color.parseColor("#ffffff"));
                ok.setTextColor(Color.parseColor("#333333"));
            }
        } else if (v.getId() == R.id.u_cancel) {
            if (event.getAction() != MotionEvent.ACTION_UP) {
                cancel.setBackgroundColor(Color.parseColor("#02c8f2"));
                cancel.setTextColor(Color.parseColor("#ffffff"));
            } else {
                cancel.setBackgroundColor(Color.parseColor("#ffffff"));
                cancel.setTextColor(Color.parseColor("#333333"));
            }
        }
        // Returning false leaves the event unconsumed, so the view still performs its click and
        // onClick runs.
        return false;
    }
}
