/*
 * Runs a full-screen screen where a local HTML page in a WebView does the drawing and recording
 * logic, while the activity supplies the microphone, file access, pen tools and server upload. The
 * page calls into the activity through the object registered as "p403", and the activity drives
 * the page with evaluateJavascript. A Handler moves work onto the main thread by message code: 0
 * starts recording once the page has loaded, 1 polls the recorded time, 3 and 4 switch the record
 * button, 5 uploads the built file, and 2 reports a network error. Submitting runs a fixed chain:
 * stop recording, read the length, upload the thumbnail, have the page build the file, upload it,
 * then create the thread or reply and finish. The steps share state through fields such as
 * web_ready, detail, thread, qa and dialog.
 */
package com.briretix.student.lib.activity;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.czt.mp3recorder.MP3Recorder;
import com.briretix.client.DynamicClient;
import com.briretix.service.ExecutorCallback;
import com.briretix.service.ThriftService;
import com.briretix.student.lib.R;
import com.briretix.student.lib.view.MyToast;
import com.briretix.student.lib.view.alertDialog;
import com.briretix.student.lib.view.confirmDialog;
import com.briretix.thrift.gen.TGroup;
import com.briretix.thrift.gen.TQADetail;
import com.briretix.thrift.gen.TQAThread;
import com.briretix.thrift.gen.TQAThreadDetail;
import com.briretix.util.Http;
import com.briretix.util.IOStream;
import com.briretix.util.Res;
import com.briretix.util.ZIP;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.List;

import net.soulwolf.image.picturelib.PictureFrom;
import net.soulwolf.image.picturelib.PictureProcess;
import net.soulwolf.image.picturelib.exception.CameraOpenException;
import net.soulwolf.image.picturelib.listener.OnPicturePickListener;

import org.apache.log4j.Logger;

/**
 * The KitKat target matches evaluateJavascript and WebView.setWebContentsDebuggingEnabled, which
 * are used throughout and need API 19.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class p403recorder_n extends BaseActivity implements View.OnClickListener {
    /**
     * Set true by onPageFinished in initWebView. Button clicks and the deferred handler cases wait
     * on it, because every one of them calls into the page.
     */
    private WebView webView;
    Logger logger = Logger.getLogger(p403recorder_n.class);
    boolean web_ready = false;
    /**
     * Guards beginRecord so it is sent to the page only once, even if more than one message 0 is
     * delivered.
     */
    boolean begin = false;
    /**
     * 100 and 101 keep these codes apart from the plain 0 to 6 codes the Handler also switches on.
     */
    final static int A_PREPAREIMG = 100;
    final static int A_RECORD_ERR = 101;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPictureProcess.onProcessResult(requestCode, resultCode, data);  //把拍照/相册的返回结果交给 mPictureProcess
    }

    /**
     * Created in onCreate. The photo and pic buttons reconfigure it before each execute, and
     * onActivityResult routes results back to it.
     */
    PictureProcess mPictureProcess;
    /**
     * 拍照或者从相册取回来的路径
     */
    OnPicturePickListener mPicturePickListener = new OnPicturePickListener() {                                          //设置拍照/相册选择图片成功回调函数的监听
        @Override
        public void onSuccess(List<String> pictures) {
            // Clearing getpic here means a later onPause is treated as an ordinary pause again, so
            // it stops a running recording.
            getpic = false;
            logger.debug(pictures);
            // Only the first path is used, which fits setMaxPictureCount(1). Going through the
            // Handler lets A_PREPAREIMG wait until the page has loaded.
            handler.sendMessage(handler.obtainMessage(A_PREPAREIMG, pictures.get(0)));    //图片路径取回，加入网页
        }

        @Override
        public void onError(Exception e) {                               //拍照和相册错误或者异常
            // The error path also clears getpic, so a failed pick does not leave recording immune
            // to onPause.
            getpic = false;
            e.printStackTrace();
            logger.debug(e);
            if (e instanceof CameraOpenException) {
                // runOnUiThread posts the toast to the main thread, whatever thread the library
                // calls onError on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MyToast.makeText(mContext, R.string.err_open_camera, Toast.LENGTH_SHORT).show();  //打开摄像头失败
                    }
                });
            }
        }
    };

    /**
     * Built without a Looper argument, so it binds to the thread that constructs the activity, the
     * main thread. Every case can touch views and the WebView, and the bridge methods post here
     * for that reason.
     */
    Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case A_PREPAREIMG:
                    if (!web_ready) {
                        // The page is not ready, so the image is retried every second. A new
                        // message is obtained because the delivered one is recycled after
                        // dispatch, and its obj would be lost.
                        handler.sendMessageDelayed(handler.obtainMessage(msg.what, msg.obj), 1000);
                    } else {
                        prepareImage((String) msg.obj);
                    }
                    break;
                // Posted every 100 ms from initWebView until the page is ready. It then starts the
                // page's recording session once.
                case 0:
                    if (!web_ready) {
                        handler.sendEmptyMessageDelayed(0, 100);
                    } else {
                        if (!begin) {
                            begin = true;
                            // thumbnail is joined in without quotes, so the page receives it as an
                            // expression. A null extra becomes the literal text null.
                            webView.evaluateJavascript("javascript:beginRecord('" + app.getPathQA() + "', '" + penColor + "', " + thumbnail + ")", null);
                        }
                    }
                    break;
                // Case 1 is a once-per-second timer. The time comes back as a JSON-encoded string,
                // so its quotes are stripped: a result written "\"12\"" shows as 12.
                case 1:
                    webView.evaluateJavascript("javascript:player.getRecordTime()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(final String value) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ((TextView) findViewById(R.id.record_hint)).setText(value.replaceAll("\"", ""));
                                }
                            });
                        }
                    });
                    // The loop ends by itself once the recorder is paused. Case 3 restarts it when
                    // recording resumes.
                    if (!mRecorder.isPausing()) {
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }
                    break;
                // Case 2 is the shared failure path for every upload step. The dialog checked here
                // is the ProgressDialog field, because the local alertDialog below is only in
                // scope from its declaration onward.
                case 2:
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    alertDialog dialog = new alertDialog(p403recorder_n.this, R.string.dialog_default_title, R.string.dialog_content_network_err, R.string.ok);
                    dialog.show();
                    break;
                // Posted by startRecord after the recorder has started: it shows the stop icon and
                // starts the time polling of case 1.
                case 3:
                    record_button.setBackgroundResource(R.drawable.rec_stop);
                    handler.sendEmptyMessageDelayed(1, 1000);
                    break;
                // Posted by the stopRecord bridge method, so the recorder is paused and the icon
                // is changed on the main thread.
                case 4:
                    mRecorder.pause();
                    record_button.setBackgroundResource(R.drawable.rec);
                    break;
                // Posted by readyUploadP403 with the path of the file the page built. It continues
                // the submit chain.
                case 5:
                    uploadP403((String) msg.obj);
                    break;
                // Posted by checkPen after the page finishes placing text. It returns the toolbar
                // to the pen.
                case 6:
                    checkItem(R.id.pen, R.drawable.pen);
                    break;
                case A_RECORD_ERR:
                    MyToast.makeText(mContext, R.string.err_open_mic, Toast.LENGTH_SHORT).show();  //打开麦克风失败
                    break;
            }
        }
    };
    /**
     * Intent keys. initReply reads EXTRA_QA and EXTRA_THUMBNAIL, and createQA reads the group, id
     * and topic keys when a new question is asked.
     */
    public static final String EXTRA_GROUP = "extra_group";
    public static final String EXTRA_MYID = "extra_myid";
    public static final String EXTRA_TOPIC = "extra_topic";
    public static final String EXTRA_QA = "extra_qa";
    public static final String EXTRA_THUMBNAIL = "extra_thumbnail";
    /**
     * Built in createQA only when no qa was passed, and then wrapped by create_qa into a new
     * thread.
     */
    TQAThread thread;
    /**
     * Created fresh by each createQA. The upload callbacks fill in thumbnailUrl and downloadUrl
     * before create_qa sends it.
     */
    TQADetail detail;
    Context context;
    /**
     * Progress dialog shown while submitting. It is dismissed on success in create_qa or by
     * Handler case 2 on failure.
     */
    ProgressDialog dialog;
    ImageView record_button;

    /**
     * Hands the picked picture path to the page and lets it resize the image to fit.
     */
    private void prepareImage(String pic) {
        webView.evaluateJavascript("javascript:player.prepareImage('" + pic + "', {autoResize: true});", null);
    }

    /**
     * Both the back key and bt_back come here. If the activity was opened with a p403url extra, OK
     * reopens the player with the same url, title and qa before finishing.
     */
    private void showExitConfirmDialog() {
        confirmDialog dialog = new confirmDialog(context, R.string.dialog_default_title, R.string.dialog_content_not_save, R.string.ok, R.string.cancel);
        dialog.setOnClickListener(new confirmDialog.OnClickListener() {
            @Override
            public void onOk() {
                dialog.dismiss();
                if (getIntent().getStringExtra("p403url") != null) {
                    Intent intent = new Intent();
                    intent.putExtra("p403url", getIntent().getStringExtra("p403url"));
                    intent.putExtra("p403title", getIntent().getStringExtra("p403title"));
                    intent.putExtra(EXTRA_QA, qa);
                    WebWrapper.startP403Player(mContext, intent);
                }
                finish();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Set by the page through contentChange and reset in initWebView. It decides whether
     * submitting needs a confirmation.
     */
    boolean hasContent;

    /**
     * With drawn content the submission starts at once. Without it, the user must confirm before
     * an empty recording is sent.
     */
    private void showCommitConfirmDialog() {
        if (hasContent) {
            createQA();
        } else {
            confirmDialog dialog = new confirmDialog(context, R.string.dialog_default_title, R.string.dialog_content_commit, R.string.ok, R.string.cancel);
            dialog.setOnClickListener(new confirmDialog.OnClickListener() {
                @Override
                public void onOk() {
                    dialog.dismiss();
                    createQA();
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Toolbar listener. It ignores every tap until web_ready, because each branch either talks to
     * the page or starts a step that later needs it.
     */
    View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!web_ready) return;
            switch (v.getId()) {
                case R.id.bt_back:
                    showExitConfirmDialog();
                    break;
                case R.id.pen: {
                    checkItem(R.id.pen, R.drawable.pen);
                    // The pen color is sent again because the eraser or text tool may have
                    // replaced the page's current tool.
                    webView.evaluateJavascript("javascript:player.setPen('" + penColor + "');", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            logger.debug(value);
                        }
                    });
                    break;
                }
                case R.id.eraser: {
                    checkItem(R.id.eraser, R.drawable.eraser);
                    webView.evaluateJavascript("javascript:player.setRube();", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            logger.debug(value);
                        }
                    });
                    break;
                }
                case R.id.clear:
                    confirmDialog dialog = new confirmDialog(context, R.string.dialog_default_title, R.string.confirm_clear, R.string.ok, R.string.cancel);
                    dialog.setOnClickListener(new confirmDialog.OnClickListener() {
                        @Override
                        public void onOk() {
                            dialog.dismiss();
                            webView.evaluateJavascript("javascript:player.clearScreen();", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    logger.debug(value);
                                }
                            });
                        }

                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                    break;
                // getpic is set before execute so that the onPause caused by the camera or gallery
                // screen does not stop the recording.
                case R.id.photo:
                    mPictureProcess.setPictureFrom(PictureFrom.CAMERA);   //启动拍照
                    mPictureProcess.setClip(true);                        //true：裁剪 false:不裁剪
                    mPictureProcess.setMaxPictureCount(1);                //设置取回最大的图片张数
                    getpic = true;
                    mPictureProcess.execute(mPicturePickListener);        //开始执行
                    break;
                case R.id.pic:
                    mPictureProcess.setPictureFrom(PictureFrom.GALLERY);   //启动相册
                    mPictureProcess.setClip(true);                        //true：裁剪 false:不裁剪
                    mPictureProcess.setMaxPictureCount(1);                //设置取回最大的图片张数
                    getpic = true;
                    mPictureProcess.execute(mPicturePickListener);        //开始执行
                    break;
                // The function passed to setAddText runs in the page once text is placed. It
                // restores the pen and calls p403.checkPen, which posts message 6 to reselect the
                // pen icon.
                case R.id.text:
                    checkItem(R.id.text, R.drawable.text);
                    webView.evaluateJavascript("javascript:player.setAddText(function(){\n" +
                            "                player.setPen('" + penColor + "');p403.checkPen();\n" +
                            "            });", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            logger.debug(value);
                        }
                    });
                    break;
                // isPausing picks the direction: a paused recorder gets player.startRecord, a
                // running one player.stopRecord. The recorder itself is not touched here.
                case R.id.bt_record:
                    if (mRecorder != null) {
                        webView.evaluateJavascript(mRecorder.isPausing() ? "javascript:player.startRecord();" : "javascript:player.stopRecord();", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                logger.debug(value);
                            }
                        });
                    }
                    break;
                case R.id.bt_ask:
                    showCommitConfirmDialog();
                    break;
            }
        }
    };

    /**
     * Returning true consumes the back key, so the activity closes only through the confirm
     * dialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //按返回键处理
            showExitConfirmDialog();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Id of the tool shown as selected. It starts at 0 and only checkAnim changes it.
     */
    int checkId;

    /**
     * Slides the chosen tool left by its own leftMargin and keeps it there with fillAfter. The
     * other tools' animations are cleared so they snap back. For example, a leftMargin of 20 px
     * moves the icon -20 px over delay ms. Nothing happens if the tool is already selected.
     */
    private void checkAnim(int id, int delay) {
        if (checkId != id) {
            checkId = id;
            findViewById(R.id.pen).clearAnimation();
            findViewById(R.id.eraser).clearAnimation();
            findViewById(R.id.text).clearAnimation();
            ImageView v = (ImageView) findViewById(id);
            TranslateAnimation t = new TranslateAnimation(0f, -(((LinearLayout.LayoutParams) v.getLayoutParams()).leftMargin), 0f, 0f);
            t.setDuration(delay);
            t.setFillAfter(true);
            t.setFillEnabled(true);
            v.startAnimation(t);
        }
    }

    /**
     * Resets all five toolbar icons to their default drawables, then sets the chosen one to res.
     * The callers pass that tool's default drawable, so the visible change is the slide from
     * checkAnim.
     */
    private void checkItem(int id, int res) {
        ((ImageView) findViewById(R.id.pen)).setImageResource(R.drawable.pen);
        ((ImageView) findViewById(R.id.eraser)).setImageResource(R.drawable.eraser);
        ((ImageView) findViewById(R.id.photo)).setImageResource(R.drawable.photo);
        ((ImageView) findViewById(R.id.pic)).setImageResource(R.drawable.pic);
        ((ImageView) findViewById(R.id.text)).setImageResource(R.drawable.text);
        ((ImageView) findViewById(id)).setImageResource(res);
        // This test runs before checkAnim updates checkId, so the color popup opens only on a
        // second tap of an already selected pen. It is placed 20 dp to the right of the icon,
        // level with its top.
        if (id == R.id.pen && checkId == id) {//选中以后再选中，显示选择颜色框
            ImageView v = (ImageView) findViewById(id);
            int[] position = new int[2];
            v.getLocationInWindow(position);
            pSelectPen.showAtLocation(v, Gravity.LEFT | Gravity.TOP, position[0] + v.getWidth() + Res.dp2px(this, 20), position[1]);
        }
        // Only the three drawing tools move. Photo and pic never change checkId.
        if (id == R.id.pen || id == R.id.eraser || id == R.id.text) {
            checkAnim(id, 300);
        }
    }

    /**
     * Listener for the color buttons in the popup. An unknown id keeps the old color but still
     * closes the popup and sends the color to the page.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.black: {
                penColor = "black";
                break;
            }
            case R.id.red: {
                penColor = "red";
                break;
            }
            case R.id.green: {
                penColor = "green";
                break;
            }
            case R.id.blue: {
                penColor = "blue";
                break;
            }
        }
        pSelectPen.dismiss();
        webView.evaluateJavascript("javascript:player.setPen('" + penColor + "');", null);
    }

    /**
     * True only when onPause stopped a running recording, so onResume restarts only what it
     * stopped itself.
     */
    boolean pause = false;
    boolean getpic = false;

    @Override
    protected void onPause() {
        super.onPause();
        // Skipped while a picture is being picked, since leaving for the camera or gallery is part
        // of the same session.
        if (mRecorder != null && !mRecorder.isPausing() && !getpic) {
            pause = true;
            record_button.setBackgroundResource(R.drawable.rec);
            webView.evaluateJavascript("javascript:player.stopRecord();", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    logger.debug(value);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Leaving the picker in any way ends the pick, so getpic is cleared before deciding
        // whether to resume.
        getpic = false;
        if (mRecorder != null && pause && mRecorder.isPausing()) {
            pause = false;
            record_button.setBackgroundResource(R.drawable.rec_stop);
            webView.evaluateJavascript("javascript:player.startRecord();", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    logger.debug(value);
                }
            });
        }
    }

    /**
     * JavascriptInterface methods are called on a WebView background thread. Methods that change
     * views therefore post to the Handler instead of acting directly.
     */
    @JavascriptInterface
    public boolean fileExist(String uri) {
        File file = new File(uri);
        return file.exists();
    }

    /**
     * Null until the page calls prepareRecord. The record button, lifecycle and submit paths check
     * for null before using it.
     */
    MP3Recorder mRecorder;

    /**
     * Creates the recorder for the MP3 file path the page chooses. Nothing is captured until
     * startRecord.
     */
    @JavascriptInterface
    public void prepareRecord(String path) {
        logger.debug("prepare record: " + path);
        mRecorder = new MP3Recorder(new File(path));
    }

    /**
     * Runs on the bridge thread and reports to the page by its return value. False means start
     * threw, for example when the microphone can't be opened, and the toast is posted through
     * A_RECORD_ERR.
     */
    @JavascriptInterface
    public boolean startRecord() {
        try {
            mRecorder.start();
            handler.sendEmptyMessage(3);
            return true;
        } catch (Exception ex) {
            logger.error(ex);
            ex.printStackTrace();
            handler.sendEmptyMessage(A_RECORD_ERR);
            return false;
        }
    }

    /**
     * The pause itself happens in Handler case 4 so that it runs on the main thread together with
     * the icon change.
     */
    @JavascriptInterface
    public void stopRecord() {
        handler.sendEmptyMessage(4);
    }

    /**
     * Replaces any existing file at path. getBytes() uses the platform default charset, and any
     * exception gives false. The stream is closed in finally on both outcomes.
     */
    @JavascriptInterface
    public boolean writeFileSync(String path, String content) {
        logger.debug(path);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            out.write(content.getBytes());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            IOStream.closeStream(out);
        }
    }

    /**
     * Returns true unless ZIP.ZipFolder throws for src or dst.
     */
    @JavascriptInterface
    public boolean zzip(String src, String dst) {
        logger.debug("zzip:" + dst);
        try {
            ZIP.ZipFolder(src, dst);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Base64.decode throws IllegalArgumentException on bad input, which is caught and returned as
     * false.
     */
    @JavascriptInterface
    public boolean writeFileSyncBase64(String path, String b64) {
        logger.debug(path);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            out.write(Base64.decode(b64, Base64.DEFAULT));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            IOStream.closeStream(out);
        }
    }

    @JavascriptInterface
    public int getSize(String path) {
        int ret = -1;
        path = Uri.parse(path).getPath();
        File file = new File(path);
        if (file.exists()) {
            FileInputStream in = null;
            try {
                in = new FileInputStream(file);
                ret = in.available();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                IOStream.closeStream(in);
            }
        }
        return ret;
    }

    /**
     * Sources starting with http, https included, are downloaded by Http.download. Other sources
     * may be file URIs or plain paths and are copied in 2048-byte chunks, and only this local copy
     * can return false.
     */
    @JavascriptInterface
    public boolean copyFile(String src, String targetPath) {
        if (src.startsWith("http")) {
            Http.download(src, targetPath);
        } else {
            FileInputStream in = null;
            FileOutputStream out = null;
            try {
                in = new FileInputStream(Uri.parse(src).getPath());
                out = new FileOutputStream(targetPath);
                byte[] buffer = new byte[2048];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                out.flush();
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            } finally {
                IOStream.closeStream(in);
                IOStream.closeStream(out);
            }
        }
        return true;
    }

    /**
     * A bridge-thread hop: message 6 reselects the pen icon on the main thread.
     */
    @JavascriptInterface
    public void checkPen() {
        handler.sendEmptyMessage(6);
    }

    /**
     * The page calls this when the built file at path is ready. uploadP403 then runs on the main
     * thread through message 5.
     */
    @JavascriptInterface
    public void readyUploadP403(String path) {
        handler.sendMessage(handler.obtainMessage(5, path));
    }

    @JavascriptInterface
    public boolean existsSync(String path) {
        File file = new File(path);
        return file.exists();
    }

    /**
     * File.mkdirs returns false when the directory already exists, as well as when creation fails.
     */
    @JavascriptInterface
    public boolean mkdirSync(String path) {
        File file = new File(path);
        return file.mkdirs();
    }

    /**
     * The page calls this when something is drawn, so showCommitConfirmDialog can skip its
     * empty-content question.
     */
    @JavascriptInterface
    public void contentChange() {
        hasContent = true;
    }

    /**
     * The interface is added before loadUrl so the page's scripts can reach p403 from the start.
     * The delayed message 0 then waits for onPageFinished before starting the recording.
     */
    private void initWebView() {
        hasContent = false;
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                web_ready = true;
            }
        });

        webView.addJavascriptInterface(this, "p403");
        webView.loadUrl("file:///android_asset/index_r.html", null);
        handler.sendEmptyMessageDelayed(0, 100);
    }

    /**
     * Only a recorder the page actually prepared is stopped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRecorder != null) {
            mRecorder.stop();
        }
    }

    /**
     * requestWindowFeature and the fullscreen flag come before super.onCreate and setContentView,
     * because window features must be requested before content is added. Web debugging is on only
     * in debuggable builds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        context = this;
        mPictureProcess = new PictureProcess(context);
        setContentView(R.layout.activity_p403recorder_n);
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webView = (WebView) findViewById(R.id.activity_main);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        findViewById(R.id.pen).setOnClickListener(mClickListener);
        findViewById(R.id.clear).setOnClickListener(mClickListener);
        findViewById(R.id.eraser).setOnClickListener(mClickListener);
        findViewById(R.id.photo).setOnClickListener(mClickListener);
        findViewById(R.id.pic).setOnClickListener(mClickListener);
        findViewById(R.id.text).setOnClickListener(mClickListener);
        findViewById(R.id.bt_back).setOnClickListener(mClickListener);
        findViewById(R.id.bt_record).setOnClickListener(mClickListener);

        findViewById(R.id.bt_ask).setOnClickListener(mClickListener);
        record_button = (ImageView) findViewById(R.id.bt_record);
        // Teachers start with a blue pen and students with black. penColor and thumbnail are both
        // set before initWebView, whose poll reads them when it calls beginRecord.
        if (app.isTeacher()) {
            penColor = "blue";
        } else {
            penColor = "black";
        }
        initReply();
        initWebView();

        // Focusable and outside-touchable, so a tap outside the color popup dismisses it.
        pSelectPen = new PopupWindow();
        pSelectPenView = LinearLayout.inflate(this, R.layout.pop_pen_select, null);
        pSelectPen.setContentView(pSelectPenView);
        pSelectPen.setFocusable(true);
        pSelectPen.setOutsideTouchable(true);
        pSelectPen.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        pSelectPen.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pSelectPen.setAnimationStyle(R.style.popwindow_select_pen_style);
        pSelectPenView.findViewById(R.id.black).setOnClickListener(this);
        pSelectPenView.findViewById(R.id.red).setOnClickListener(this);
        pSelectPenView.findViewById(R.id.blue).setOnClickListener(this);
        pSelectPenView.findViewById(R.id.green).setOnClickListener(this);
        // A 1 ms animation puts the pen in its selected position at once and sets checkId to the
        // pen. Because of this, the first pen tap already opens the color popup.
        checkAnim(R.id.pen, 1);
    }

    PopupWindow pSelectPen;
    View pSelectPenView;
    String penColor;

    TQAThreadDetail qa;
    String thumbnail;

    /**
     * A qa extra means this is a reply to an existing thread. Without it, createQA builds a new
     * thread.
     */
    private void initReply() {
        qa = (TQAThreadDetail) (getIntent().getSerializableExtra(EXTRA_QA));
        thumbnail = getIntent().getStringExtra(EXTRA_THUMBNAIL);
    }

    /**
     * Replies send detail alone through METHOD_CREATE_DETAIL. A new question wraps thread and
     * detail in a TQAThreadDetail with answerNum 0 and uses METHOD_CREATE_QA. Success closes the
     * progress dialog and the activity on the main thread, and failure goes to Handler case 2.
     */
    private void create_qa() {
        logger.debug("create_qa");
        int actionId = DynamicClient.METHOD_CREATE_QA;
        String token = app.getToken();
        Object[] args = new Object[]{detail, token};
        if (qa != null) {
            actionId = DynamicClient.METHOD_CREATE_DETAIL;
        } else {//创建提问
            TQAThreadDetail threadDetail = new TQAThreadDetail();
            threadDetail.answerNum = 0;
            threadDetail.qaThread = thread;
            threadDetail.qaDetail = detail;
            args = new Object[]{threadDetail, token};
        }
        ThriftService.getInstance().executor(DynamicClient.createExecutor(actionId, args, new ExecutorCallback() {
            @Override
            public void success(Object result) {
                logger.debug("create qa success");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        finish();
                    }
                });
            }

            @Override
            public void error(Exception e) {
                logger.error(e);
                handler.sendEmptyMessage(2);
            }
        }));
    }

    /**
     * Asks the page to build the file. A literal false result fails through case 2. Otherwise the
     * chain continues only when the page calls readyUploadP403.
     */
    private void prepareUploadP403() {
        logger.debug("prepareUploadP403");
        webView.evaluateJavascript("javascript:player.createP403();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                if ("false".equals(value)) {
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * Reads the whole file into memory and uploads it with the ".briretix" extension into "qaDir".
     * On success the returned URL becomes detail.downloadUrl and the thread or reply is created.
     * Closing the streams right after submitting does no harm, because toByteArray has already
     * copied the bytes.
     */
    private void uploadP403(String p403) {
        logger.debug("uploadP403");
        FileInputStream in = null;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try {
            in = new FileInputStream(p403);
            byte[] buffer = new byte[2048];
            int read;
            while ((read = in.read(buffer)) != -1) {
                buf.write(buffer, 0, read);
            }
            ThriftService.getInstance().executor(DynamicClient.createExecutor(DynamicClient.METHOD_UPLOAD_FILE, new Object[]{".briretix", "qaDir", ByteBuffer.wrap(buf.toByteArray()), app.getToken()}, new ExecutorCallback() {
                @Override
                public void success(Object result) {
                    detail.downloadUrl = (String) result;
                    create_qa();
                }

                @Override
                public void error(Exception e) {
                    logger.error(e);
                    handler.sendEmptyMessage(2);
                }
            }));
        } catch (Exception ex) {
            ex.printStackTrace();
            handler.sendEmptyMessage(2);
        } finally {
            IOStream.closeStream(in);
            IOStream.closeStream(buf);
        }
    }

    /**
     * Uploads the page's thumbnail as ".jpg" into "qaDir". The stored URL goes into
     * detail.thumbnailUrl, then the next step runs through runOnUiThread, because the WebView must
     * be called on the main thread.
     */
    private void uploadThumbnail() {
        logger.debug("uploadThumbnail");
        webView.evaluateJavascript("javascript:player.getThumbnail();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String b64) {
                // evaluateJavascript returns the string JSON-quoted, so the first and last
                // characters are dropped before Base64 decoding.
                b64 = b64.substring(1, b64.length() - 1);
                ThriftService.getInstance().executor(DynamicClient.createExecutor(DynamicClient.METHOD_UPLOAD_FILE, new Object[]{".jpg", "qaDir", ByteBuffer.wrap(Base64.decode(b64, Base64.DEFAULT)), app.getToken()}, new ExecutorCallback() {
                    @Override
                    public void success(Object result) {
                        detail.thumbnailUrl = (String) result;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                prepareUploadP403();
                            }
                        });
                    }

                    @Override
                    public void error(Exception e) {
                        logger.error(e);
                        handler.sendEmptyMessage(2);
                    }
                }));
            }
        });
    }

    /**
     * Starts the submit chain behind a progress dialog that can't be cancelled. Recording is
     * stopped on both the recorder and the page so the length and file that follow are final.
     */
    private void createQA() {
        dialog = ProgressDialog.show(context, getString(R.string.dialog_default_title), getString(R.string.pro_dialog_content), true, false);
        dialog.show();
        if (mRecorder != null) {
            mRecorder.stop();
            webView.evaluateJavascript("javascript:player.stopRecord();", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    logger.debug(value);
                }
            });
        }
        detail = new TQADetail();
        detail.attachmentType = "1";
        detail.active = 1;
        // A reply gets type 1 and the existing thread's id. A new question gets type 0 and a
        // thread filled from the group extra, with studentId defaulting to -1 when EXTRA_MYID is
        // absent.
        if (qa != null) {//回复者
            detail.type = 1;
            detail.threadId = qa.getQaThread().getMyid();
        } else {//创建者
            TGroup group = (TGroup) (getIntent().getExtras().get(EXTRA_GROUP));
            thread = new TQAThread();
            thread.studentId = getIntent().getIntExtra(EXTRA_MYID, -1);
            thread.teacherId = group.getTeacherId();
            thread.teacherName = group.getTeacherName();
            thread.topic = getIntent().getStringExtra(EXTRA_TOPIC);
            thread.groupId = group.myid;
            detail.type = 0;

        }
        webView.evaluateJavascript("javascript:player.getRecordLength();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                // The length is parsed as a float and truncated toward zero, so 12.7 becomes a
                // duration of 12. Only then does the thumbnail upload begin.
                Float f = Float.parseFloat(value);
                detail.duration = f.intValue();
                uploadThumbnail();
            }
        });

    }

}
