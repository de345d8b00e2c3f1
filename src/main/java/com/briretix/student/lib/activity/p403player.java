/*
 * Plays a web page in a Crosswalk view. The page URL is the configured play URL plus a path from
 * the intent, and the activity itself is exposed to the page's JavaScript as "p403". When the page
 * finishes loading and the intent carries QA data, reply and quote buttons appear. Reply asks the
 * page for a thumbnail and opens the recorder; quote opens a quote-answer fragment. A screen wake
 * lock is held between onResume and onPause. If the statistics flag is set, the time spent on the
 * screen is reported to Umeng analytics when the activity is destroyed.
 */
package com.briretix.student.lib.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.Button;

import com.briretix.student.lib.R;
import com.briretix.thrift.gen.TStudent;
import com.briretix.util.IOStream;
import com.briretix.util.BriretixProp;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.xwalk.core.JavascriptInterface;
import org.xwalk.core.XWalkUIClient;
import org.xwalk.core.XWalkView;

public class p403player extends BaseXWalkActivity implements View.OnClickListener{
	public static final String P403_URL="p403url";
	public static final String P403_TITLE="p403title";//题目
	public static final String EXTRA_QA ="extra_qa";//qa信息
	
	/**
	 * Boolean extra; when it is true, onDestroy reports the watch time.
	 */
	public static final String P403_TJ = "tongji";
	
	Logger logger = Logger.getLogger(p403player.class);
	boolean web_ready = false;
	boolean played = false;
	boolean destroy = false;
	
	Button reply;
	Button quote;

	/**
	 * Holds the start time from onCreate until onDestroy replaces it with the elapsed
	 * milliseconds.
	 */
	long duration = 0;
	@Override
	protected void onDestroy() {
		// Loading a blank page stops the playing content before the activity is torn down.
		mXWalkView.load("about:blank", null);
		if(getIntent().getBooleanExtra(P403_TJ,false)){//统计
			// For example, a start at 1000 ms and a destroy at 61000 ms gives 60000 ms. That value
			// is sent both as an int event value and as an event duration, labelled with the
			// student's school.
			duration = System.currentTimeMillis() - duration;
			Map<String,String> m = new HashMap<String,String>();
			m.put("label",((TStudent)app.getUserInfo()).getSchool()+"_watch");
			MobclickAgent.onEventValue(this, "assignment_s", m, (int)duration);
			MobclickAgent.onEventDuration(this, "assignment_s", m, duration);
		}
		super.onDestroy();
		destroy = true;
	}
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reply:
			// The page's JavaScript returns the thumbnail as the callback value. The recorder is
			// started only once that value arrives, and it is passed along as "extra_thumbnail".
			mXWalkView.evaluateJavascript("javascript:player.getPageThumbnail()", new ValueCallback<String>() {
				@Override
				public void onReceiveValue(String value) {
					logger.debug(value);
					runOnUiThread(new Runnable(){
						@Override
						public void run() {
							Intent intent = new Intent();
							intent.putExtra(P403_URL, getIntent().getStringExtra(P403_URL));
							intent.putExtra(P403_TITLE, getIntent().getStringExtra(P403_TITLE));
							intent.putExtra(EXTRA_QA, getIntent().getSerializableExtra(EXTRA_QA));
							intent.putExtra("extra_thumbnail", value);
							WebWrapper.startP403Record(mContext, intent);
							finish();
						}
					});
					
				}
			});
			break;
		case R.id.quote:
			// Forwards the URL and title and opens the quote_answer fragment without a title bar.
			Intent intent = new Intent(mContext, fragmentContainer.class);
			intent.putExtra("fragment_content", "quote_answer");
			intent.putExtra("no_title_bar", true);
			intent.putExtra(P403_URL, getIntent().getStringExtra(P403_URL));
			intent.putExtra(P403_TITLE, getIntent().getStringExtra(P403_TITLE));
			// Here the QA object goes under the key "qa", not EXTRA_QA.
			intent.putExtra("qa", getIntent().getSerializableExtra(EXTRA_QA));
			finish();
			mContext.startActivity(intent);
			break;
		default:
			break;
		}
		
	}
	class MyUIClient extends XWalkUIClient {
		public MyUIClient(XWalkView xwalkView) {
			super(xwalkView);
		}
		@Override
		public boolean onConsoleMessage(XWalkView view, String message, int lineNumber, String sourceId, ConsoleMessageType messageType) {
			logger.debug(String.format("%s, %d, %s", message, lineNumber,sourceId));

			return super.onConsoleMessage(view, message, lineNumber, sourceId,
					messageType);
		
		}

		@Override
		public void onPageLoadStopped(XWalkView view, String url,
				LoadStatus status) {
			super.onPageLoadStopped(view, url, status);
			// Only a FINISHED load shows the buttons; any other status leaves them hidden.
			if(status ==  LoadStatus.FINISHED){
				web_ready = true;
				runOnUiThread(new Runnable(){
					@Override
					public void run() {
						initReply();
					}
				});
			}
		}	
	}
	@Override
	public void onXWalkInitCompleted() {
		super.onXWalkInitCompleted();
		mXWalkView.setUIClient(new MyUIClient(mXWalkView));
		// The intent's URL extra is a path appended to the configured play URL.
		String url = BriretixProp.getPlayUrl()+getIntent().getStringExtra(P403_URL);
		logger.debug(url);
		mXWalkView.load(url, null);
		// The page reaches close, getInfo, renameilbc and readFile through this name.
		mXWalkView.addJavascriptInterface(this, "p403");
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Records the start time before the view exists, so the measured time includes page setup.
		duration = System.currentTimeMillis();
		requestWindowFeature(Window.FEATURE_NO_TITLE);//设置无标题  
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,     
				        WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_p403player);
		 reply = (Button) findViewById(R.id.reply);
		 quote = (Button) findViewById(R.id.quote);
		 mXWalkView = (XWalkView) findViewById(R.id.activity_main);
		 
	}
	
	private void initReply(){
		// Without QA data the button bar stays hidden and the buttons get no listeners.
		if(getIntent().getSerializableExtra(EXTRA_QA)==null)
			return;
		reply.setOnClickListener(this);
		quote.setOnClickListener(this);
		findViewById(R.id.ll_bt).setVisibility(View.VISIBLE);
	}

	private XWalkView mXWalkView;
	private PowerManager pManager;   
	private PowerManager.WakeLock mWakeLock;
	
	@Override
	protected void onResume() {
		super.onResume();
		
		pManager = (PowerManager)getSystemService(Context.POWER_SERVICE);    
	    // A new wake lock is made and acquired on every resume, keeping the screen bright while
	    // playing. It is released in onPause.
	    mWakeLock = pManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK|PowerManager.ON_AFTER_RELEASE, "briretix");   
	    mWakeLock.acquire();
	}
	@Override
	protected void onPause() {
		super.onPause();
		if(mWakeLock!=null)
			mWakeLock.release();
	}

	@JavascriptInterface
	public void close(){
		finish();
	}
	@JavascriptInterface
	public String getInfo(){
		// Returns a string of the form login@appversion/oem.
		return app.getUserLoginName()+"@"+BriretixProp.getApp_ver()+"/"+BriretixProp.getOem();
	}
	@JavascriptInterface
	public String renameilbc(String file){
		FileInputStream inStream = null;
		FileOutputStream fs = null;
		String mp3file = null;
		File musicDir = getExternalFilesDir(Environment.DIRECTORY_MUSIC);
		mp3file = musicDir.getPath()+"/mainAudio.mp3";
		
		try {
			inStream = new FileInputStream(file); //读入原文件
			fs = new FileOutputStream(mp3file);
			byte[] buffer = new byte[2048];
			int byteread = 0;
			while ((byteread = inStream.read(buffer)) != -1) {
				fs.write(buffer, 0, byteread);
			}
			inStream.close();
			fs.close();
		} catch (Exception e) {
			e.printStackTrace();
			mp3file = null;
		}finally{
			IOStream.closeStream(inStream);
			IOStream.closeStream(fs);
		}
		return mp3file;
	}
	@JavascriptInterface
	public String readFile(String file){
		FileReader freader = null;
		BufferedReader bufferReader = null;
		StringBuffer buffer = new StringBuffer();
		try{
			freader = new FileReader(app.workFilePath(file));
			bufferReader = new BufferedReader(freader);
			
			String line = null;
			while((line = bufferReader.readLine())!=null){
				buffer.append("\n");
				buffer.append(line);
			}
		}catch (Exception e) {
			// On a read error, whatever was read before the failure is still returned, possibly an
			// empty string.
			e.printStackTrace();
		}finally{
			IOStream.closeStream(freader);
			IOStream.closeStream(bufferReader);
		}
		String r = buffer.toString();
		// Drops the single leading newline, turning "\na\nb" into "a\nb". An empty or unreadable
		// file returns "".
		if(r.length()>0){
			r=r.substring(1);
		}
		return r;
	}
}
