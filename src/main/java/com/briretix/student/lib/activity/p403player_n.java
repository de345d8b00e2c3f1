/*
 * Shows a full-screen WebView that loads a player page built from the play server base URL plus
 * the "p403url" extra, and exposes this activity to the page's scripts under the name "p403" so
 * the page can close it, read user info, copy an audio file and read work files. Once the page
 * finishes loading, the reply and quote buttons are wired up only when a QA extra was passed.
 * Reply asks the page for a thumbnail and hands URL, title, QA and thumbnail to the recording
 * screen, while quote opens a fragment container with the same data. A screen-bright wake lock is
 * held from onResume to onPause, and onDestroy reports the viewing time to analytics when the
 * "tongji" extra is true.
 */
package com.briretix.student.lib.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * evaluateJavascript and WebView.setWebContentsDebuggingEnabled, both used below, exist only from
 * API 19 (KITKAT) on.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class p403player_n extends BaseActivity implements View.OnClickListener {

    /**task url*/
    public static final String P403_URL = "p403url";
    /**task title*/
    public static final String P403_TITLE = "p403title";
    /**数据统计*/
    public static final String P403_TJ = "tongji";
    /**extra qa*/
    public static final String EXTRA_QA = "extra_qa";


    Button reply,quote;
    private WebView webView;
    Logger logger = Logger.getLogger(p403player_n.class);
    /**
     * Holds the start time in milliseconds from onCreate, and is overwritten in onDestroy with the
     * elapsed time, so it only means a duration after teardown.
     */
    long duration = 0;
    boolean destroy = false;
    /**
     * A new wake lock is created and acquired on every onResume and released on the matching
     * onPause.
     */
    private PowerManager.WakeLock mWakeLock;//锁屏
    private PowerManager pManager;


    @Override
    protected void onDestroy() {
        // Navigates the WebView away from the player page before the activity is torn down.
        webView.loadUrl("about:blank");
        if(getIntent().getBooleanExtra(P403_TJ,false)) {
            // Example: started at 10,000 ms and destroyed at 70,000 ms gives 60,000 ms, which is
            // reported both as the event value (cast to int) and as the event duration.
            duration = System.currentTimeMillis() - duration;
            Map<String, String> map = new HashMap<String, String>();
            TStudent studentInfo = (TStudent) app.getUserInfo();
            // Assumes the logged-in user object is a TStudent; the label is the school name
            // followed by "_watch".
            map.put("label", studentInfo.getSchool() + "_watch");//自定义事件标签
            MobclickAgent.onEventValue(this, "assignment_s", map, (int) duration);
            MobclickAgent.onEventDuration(this, "assignment_s", map, duration);
        }
        super.onDestroy();
        destroy = true;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.reply:
                // The callback receives the script result JSON-encoded (a quoted string, or
                // "null"), and that raw text is forwarded unchanged as "extra_thumbnail".
                webView.evaluateJavascript("javascript:player.getPageThumbnail()",new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        logger.debug(value);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent=new Intent();
                                intent.putExtra(p403player_n.P403_URL,getIntent().getStringExtra(p403player_n.P403_URL));
                                intent.putExtra(p403player_n.P403_TITLE,getIntent().getStringExtra(p403player_n.P403_TITLE));
                                intent.putExtra(EXTRA_QA, getIntent().getSerializableExtra(EXTRA_QA));
                                intent.putExtra("extra_thumbnail", value);
                                // The recording screen gets the same URL, title and QA extras this
                                // activity was started with, and the player finishes so it does
                                // not stay on the back stack.
                                WebWrapper.startP403Record(mContext, intent);
                                finish();
                            }
                        });

                    }
                });
                break;
            case R.id.quote:
                Intent intent = new Intent(mContext, fragmentContainer.class);
                intent.putExtra("fragment_content", "quote_answer");
                intent.putExtra("no_title_bar", true);



                intent.putExtra(p403player_n.P403_URL,getIntent().getStringExtra(p403player_n.P403_URL));
                intent.putExtra(p403player_n.P403_TITLE,getIntent().getStringExtra(p403player_n.P403_TITLE));
                intent.putExtra("qa", getIntent().getSerializableExtra(EXTRA_QA));
                // finish() only schedules teardown, so mContext can still start the quote screen
                // on the next line.
                finish();
                mContext.startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Starting point for the viewing time computed in onDestroy.
        duration = System.currentTimeMillis();
        // Window features must be requested before any content is set, which is why this comes
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p403player_n);
        // Remote inspection of web contents is turned on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        reply = (Button)findViewById(R.id.reply);
        quote = (Button)findViewById(R.id.quote);
        webView = (WebView)findViewById(R.id.activity_main);
        webView.getSettings().setJavaScriptEnabled(true);
        // initReply runs after each page load; calling it again just re-sets the same listeners
        // and visibility.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view,url);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initReply();
                    }
                });

            }

        });
        // The extra is appended as-is to the play server base, so it is expected to be a relative
        // path.
        String url = BriretixProp.getPlayUrl()+getIntent().getStringExtra(P403_URL);
        logger.debug(url);
        webView.loadUrl(url);
        webView.addJavascriptInterface(this, "p403");
    }

    private void initReply(){
        // Without a QA extra the listeners are never set and the button bar keeps its layout
        // visibility.
        if(getIntent().getSerializableExtra(EXTRA_QA)!=null){
            //有答题
            reply.setOnClickListener(this);
            quote.setOnClickListener(this);
            findViewById(R.id.ll_bt).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //锁屏
        pManager    = ((PowerManager)this.getSystemService(POWER_SERVICE));
        // ON_AFTER_RELEASE keeps the screen lit for a short time after the lock is released in
        // onPause.
        mWakeLock   = pManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,"briretix");
        mWakeLock.acquire();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //解锁
        if(mWakeLock!=null)
            mWakeLock.release();
    }

    /**
     * Called from page script as p403.close(); interface methods run on a WebView background
     * thread, not the UI thread.
     */
    @JavascriptInterface
    public void close(){
        finish();
    }

    @JavascriptInterface
    public String getInfo(){
        return app.getUserLoginName()+"@"+BriretixProp.getApp_ver()+"/"+ BriretixProp.getOem();
    }

    /**
     * Copies the file at the given path into the app's external music folder as mainAudio.mp3,
     * overwriting any earlier copy, and returns the new path, or null if any step throws; the
     * source file is left in place.
     */
    @JavascriptInterface
    public String renameilbc(String ilbc){

        int byteread = 0; // 读取的字节数

        File musicDir = getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        String fileNew = musicDir.getPath()+"/mainAudio.mp3";

        InputStream inStream = null;
        FileOutputStream fs = null;
        try {
            inStream = new FileInputStream(ilbc); // 读入原文件

            fs = new FileOutputStream(fileNew);
            byte[] buffer = new byte[2048];
            while ((byteread = inStream.read(buffer)) != -1) {
                fs.write(buffer, 0, byteread);
            }
            // Streams are closed here before returning; the finally block closes them again
            // through IOStream.closeStream.
            inStream.close();
            fs.close();
            return fileNew;
        } catch (Exception e) {
            e.printStackTrace();

        }finally {
            IOStream.closeStream(inStream);
            IOStream.closeStream(fs);
        }
        return null;
    }

    @JavascriptInterface
    public String readFile(String xml){
        BufferedReader bufReader = null;
        StringBuffer buffer = new StringBuffer();
        FileReader   reader = null;
        try {
            reader = new FileReader(app.workFilePath(xml));
            bufReader = new BufferedReader(reader);
            String line;
            while((line=bufReader.readLine())!=null)
            buffer.append("\n"+line);
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            IOStream.closeStream(reader);
            IOStream.closeStream(bufReader);
        }
        String r = buffer.toString();
        if(r.length()>0)
            r = r.substring(1);
        return  r;
    }
}
