/*
 * Builds the player screen in onCreate: the layout's PolyvVideoView gets a stock MediaController
 * for play and seek, is handed the id the caller passed, and starts playing at once.
 */
package com.briretix.student.lib.polyv;

import android.os.Bundle;
import android.widget.MediaController;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.briretix.student.lib.R;
import com.briretix.student.lib.activity.BaseActivity;

/**
 * Plays the Polyv video id given in the "vid" extra.
 */
public class polyvActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_polyv);
		PolyvVideoView video = (PolyvVideoView) findViewById(R.id.polyv_video);
		video.setMediaController(new MediaController(this));
		// getStringExtra answers null when the caller did not put the extra.
		video.setVid(getIntent().getStringExtra("vid"));
		video.start();
	}
}
