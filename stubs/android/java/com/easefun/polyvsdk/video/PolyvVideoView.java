// Stand-in for the Polyv SDK's video view: a VideoView that plays a Polyv video id's stream from the
// app's file server, at polyv/<id>.mp4.
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.briretix.util.BriretixProp;

public class PolyvVideoView extends VideoView {

	public PolyvVideoView(Context context) {
		super(context);
	}

	public PolyvVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setVid(String vid) {
		setVideoURI(Uri.parse(BriretixProp.getFile_server() + "/polyv/" + vid + ".mp4"));
	}
}
