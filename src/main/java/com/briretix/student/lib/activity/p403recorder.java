/*
 * Hosts a Crosswalk web page that draws on a whiteboard while recording MP3 audio, and submits the
 * result as a new question or as a reply to an existing question thread. The activity registers
 * itself in the page as "p403", so the page's script can call the @JavascriptInterface methods to
 * record audio and to read, write, copy and zip files; in the other direction, Java drives the
 * page through evaluateJavascript. UI work that starts from page calls or network callbacks goes
 * through the Handler's numbered messages. Submitting runs a fixed chain: createQA fills detail,
 * the page reports the recording length, uploadThumbnail uploads the thumbnail, prepareUploadP403
 * asks the page to build the package, readyUploadP403 uploads it, and create_qa sends the record.
 * Shared flags (web_ready, hasContent, getpic, pause) and the fields mRecorder and detail tie
 * these steps together.
 */
package com.briretix.student.lib.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import android.webkit.ValueCallback;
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
import org.xwalk.core.JavascriptInterface;
import org.xwalk.core.XWalkPreferences;
import org.xwalk.core.XWalkUIClient;
import org.xwalk.core.XWalkView;

public class p403recorder extends BaseXWalkActivity implements View.OnClickListener {


    /**
     * Marks the page ready. web_ready becomes true only on a FINISHED load status, and both the
     * toolbar clicks and handler messages 0 and A_PREPAREIMG wait for it.
     */
    class MyUIClient extends XWalkUIClient {

        public MyUIClient(XWalkView view) {
            super(view);
        }

        @Override
        public void onPageLoadStopped(XWalkView view, String url, LoadStatus status) {
            super.onPageLoadStopped(view, url, status);
            if (status == LoadStatus.FINISHED) {
                web_ready = true;
            }
        }

        @Override
        public boolean onConsoleMessage(XWalkView view, String message, int lineNumber, String sourceId, ConsoleMessageType messageType) {
            // Copies the page's console output into the log as "message, line, source".
            logger.debug(String.format("%s, %d, %s", message, lineNumber, sourceId));
            return super.onConsoleMessage(view, message, lineNumber, sourceId, messageType);
        }
    }

    public static final String EXTRA_GROUP = "extra_group";
    public static final String EXTRA_MYID = "extra_myid";
    public static final String EXTRA_TOPIC = "extra_topic";
    public static final String EXTRA_QA = "extra_qa";
    public static final String EXTRA_THUMBNAIL = "extra_thumbnail";
    Logger logger = Logger.getLogger(p403recorder.class);
    boolean web_ready = false;
    /**
     * Set once when beginRecord is sent, so message 0 never starts the page twice.
     */
    boolean begin = false;
    /**
     * Handler message codes. The other codes are bare numbers: 0 starts the page, 1 is the timer
     * tick, 2 is a network error, 3 means recording started, 4 pauses, 5 uploads, 6 reselects the
     * pen.
     */
    static final int A_PREPAREIMG = 100;
    static final int A_RECORD_ERR = 101;
    ImageView record_button;
    Context context;
    /**
     * Receives the camera or gallery result. Only the first picture path is used, because both
     * pickers are limited to one picture.
     */
    OnPicturePickListener mPicturePickListener = new OnPicturePickListener() {
        @Override
        public void onSuccess(List<String> pictures) {
            // Clears getpic so that onPause goes back to pausing the recording when the user
            // leaves the screen.
            getpic = false;
            logger.debug(pictures);
            handler.sendMessage(handler.obtainMessage(A_PREPAREIMG, pictures.get(0)));
        }

        @Override
        public void onError(Exception e) {
            getpic = false;
            e.printStackTrace();
            logger.debug(e);
            // Only a failure to open the camera gets a toast. Other picker errors are logged only.
            if (e instanceof CameraOpenException) {

                // Posted to the UI thread so the toast is shown from there, whatever thread this
                // callback runs on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MyToast.makeText(mContext, R.string.err_open_camera, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    };
    private XWalkView mXWalkView;
    View pSelectPenView;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to PictureProcess so that camera and gallery results reach
        // mPicturePickListener.
        mPictureProcess.onProcessResult(requestCode, resultCode, data);
    }

    PopupWindow pSelectPen;
    MP3Recorder mRecorder;
    PictureProcess mPictureProcess;

    @Override
    public void onXWalkInitCompleted() {
        super.onXWalkInitCompleted();
        // Starts with no content. Only contentChange, called from the page, sets this back to
        // true, and it decides whether submitting asks for confirmation.
        hasContent = false;
        XWalkPreferences.setValue(XWalkPreferences.ALLOW_UNIVERSAL_ACCESS_FROM_FILE, true);
        mXWalkView.setUIClient(new MyUIClient(mXWalkView));
        mXWalkView.load("file:///android_asset/index_r.html", null);
        // After this the page script can call this activity's @JavascriptInterface methods as
        // p403.name(...).
        mXWalkView.addJavascriptInterface(this, "p403");
        // Message 0 polls every 100 ms until web_ready is true and then calls beginRecord.
        handler.sendEmptyMessageDelayed(0, 100);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the recorder so that audio capture does not outlive the activity.
        if (mRecorder != null)
            mRecorder.stop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, which happens in
        // setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        context = this;
        mPictureProcess = new PictureProcess(context);
        setContentView(R.layout.activity_p403recorder);
        mXWalkView = (XWalkView) findViewById(R.id.activity_main);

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
        // Sets the default pen color by role: blue for a teacher, black otherwise. The color
        // pop-up can change it later.
        if (app.isTeacher())
            penColor = "blue";
        else
            penColor = "black";
        initReply();
        // Color pop-up for the pen. Each color button calls this activity's onClick, which sets
        // penColor and dismisses the pop-up.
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
        // A 1 ms slide marks the pen as the selected tool at start and sets checkId, so the first
        // tap on the pen already opens the color pop-up.
        checkAnim(R.id.pen, 1);

    }

    TQAThreadDetail qa;

    /**
     * A non-null qa means the user is replying to an existing thread; null means a new question.
     * thumbnail is later put into the beginRecord script as it is, without quotes.
     */
    private void initReply() {
        qa = (TQAThreadDetail) getIntent().getSerializableExtra(EXTRA_QA);
        thumbnail = getIntent().getStringExtra(EXTRA_THUMBNAIL);
    }

    private void prepareImage(String path) {
        // Asks the page's player to load the picked image, resized to fit. The result is only
        // logged.
        mXWalkView.evaluateJavascript("javascript:player.prepareImage('" + path + "', {autoResize: true});", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                logger.debug(s);
            }
        });
    }

    @JavascriptInterface
    public void prepareRecord(String path) {
        logger.debug("prepare record: " + path);
        // Must run before startRecord. If mRecorder is null there, the exception is caught and
        // becomes A_RECORD_ERR.
        mRecorder = new MP3Recorder(new File(path));
    }

    @JavascriptInterface
    public boolean startRecord() {
        try {
            mRecorder.start();
            // The button change and the timer are handed to the handler (message 3), so they run
            // on the thread that owns the handler.
            handler.sendEmptyMessage(3);
            return true;
        } catch (Exception e) {
            logger.error(e);
            e.printStackTrace();
            handler.sendEmptyMessage(A_RECORD_ERR);
            return false;
        }
    }

    @JavascriptInterface
    public void stopRecord() {
        // Message 4 only pauses the recorder. Only createQA and onDestroy call stop.
        handler.sendEmptyMessage(4);

    }


    /**
     * 写同步文件
     *
     * @param content
     */
    @JavascriptInterface
    public boolean writeFileSync(String path, String content) {
        logger.debug(path);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            // Text is encoded with the platform default charset, and any existing file is
            // overwritten. Every exception returns false to the page.
            out.write(content.getBytes());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            IOStream.closeStream(out);
        }
    }

    @JavascriptInterface
    public boolean zzip(String src, String dst) {
        logger.debug("zzip:" + dst);
        try {
            // Zips the folder src into the file dst. Any failure returns false.
            ZIP.ZipFolder(src, dst);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Base64写文件
     *
     * @param path
     * @param content
     */
    @JavascriptInterface
    public boolean writeFileSyncBase64(String path, String content) {
        logger.debug(path);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            // Decodes with Base64.DEFAULT. Malformed input throws, which is caught and returns
            // false.
            out.write(Base64.decode(content, Base64.DEFAULT));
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
        // Returns -1 when the file is missing or can't be opened.
        int ret = -1;

        File f = new File(Uri.parse(path).getPath());
        if (f.exists()) {
            FileInputStream in = null;
            try {
                in = new FileInputStream(f);
                // On a freshly opened local file, available() gives the number of bytes left from
                // offset 0, which is the file size.
                ret = in.available();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                IOStream.closeStream(in);
            }
        }

        return ret;
    }

    @JavascriptInterface
    public boolean copyFile(String src, String dst) {
        boolean flag = true;
        // Sources starting with "http" are downloaded straight to dst. Any other source is copied
        // as a local file.
        if (src.startsWith("http")) {
            Http.download(src, dst);
        } else {
            FileInputStream in = null;
            FileOutputStream out = null;
            byte[] buffer = new byte[2048];
            int bytesRead = -1;
            try {
                in = new FileInputStream(Uri.parse(src).getPath());
                out = new FileOutputStream(dst);

                // Copies in 2 KB chunks until read returns -1 at end of file.
                while ((bytesRead = in.read(buffer)) != -1) {
                    out.write(buffer, 0, bytesRead);
                }

                out.flush();
            } catch (Exception e) {
                e.printStackTrace();
                flag = false;
            } finally {
                IOStream.closeStream(in);
                IOStream.closeStream(out);
            }
        }

        return flag;
    }

    @JavascriptInterface
    public void checkPen() {
        // Called from the text tool's callback in the page, so that message 6 turns the toolbar
        // back to the pen.
        handler.sendEmptyMessage(6);
    }

    @JavascriptInterface
    public void readyUploadP403(String path) {
        // path is the package the page built. Message 5 passes it to uploadP403, which continues
        // the submit chain.
        handler.sendMessage(handler.obtainMessage(5, path));
    }

    @JavascriptInterface
    public boolean existsSync(String filePath) {
        File file = new File(filePath);
        return file.exists();
    }

    @JavascriptInterface
    public boolean mkdirSync(String filePath) {
        File file = new File(filePath);
        // Returns false if the directory already exists or can't be created.
        return file.mkdirs();
    }

    // Id of the currently selected drawing tool.
    int checkId;

    /**
     * Slides the chosen tool left by its own leftMargin, for example -20 px for a 20 px margin,
     * and fill-after keeps it there. Clearing the animations of the other three tools puts them
     * back in place. Nothing happens when the tool is already selected.
     */
    private void checkAnim(int id, int duration) {
        if (checkId != id) {
            checkId = id;

            findViewById(R.id.pen).clearAnimation();
            findViewById(R.id.eraser).clearAnimation();
            findViewById(R.id.text).clearAnimation();


            ImageView v = (ImageView) findViewById(id);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v.getLayoutParams();
            TranslateAnimation t = new TranslateAnimation(0, -lp.leftMargin, 0, 0);
            t.setDuration(duration);
            t.setFillAfter(true);
            t.setFillEnabled(true);
            v.startAnimation(t);
        }
    }

    /**
     * Resets all five icons to their defaults, then sets the chosen one.
     */
    private void checkItem(int id, int res) {
        ((ImageView) findViewById(R.id.pen)).setImageResource(R.drawable.pen);
        ((ImageView) findViewById(R.id.eraser)).setImageResource(R.drawable.eraser);
        ((ImageView) findViewById(R.id.photo)).setImageResource(R.drawable.photo);
        ((ImageView) findViewById(R.id.pic)).setImageResource(R.drawable.pic);
        ((ImageView) findViewById(R.id.text)).setImageResource(R.drawable.text);

        ((ImageView) findViewById(id)).setImageResource(res);

        if (id == R.id.pen) {
            // checkId still holds the previous tool here, because checkAnim runs after this check.
            // So a second tap on an already selected pen opens the color pop-up, placed 20 dp to
            // the right of the icon.
            if (checkId == id) {
                ImageView v = (ImageView) findViewById(id);
                int[] location = new int[2];
                v.getLocationInWindow(location);
                pSelectPen.showAtLocation(v, Gravity.LEFT | Gravity.TOP, location[0] + v.getWidth() + Res.dp2px(this, 20), location[1]);
            }
        }

        // Photo and picture buttons don't change the selected tool, so they skip the slide.
        if (id == R.id.pen || id == R.id.eraser || id == R.id.text) {
            checkAnim(id, 300);
        }
    }

    /**
     * Message bus for UI work. The no-argument Handler binds to the looper of the thread that
     * builds the activity, and super.dispatchMessage runs before the switch.
     */
    Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 0:
                    // If the page is not ready, the message is reposted every 100 ms until it is.
                    if (web_ready) {
                        if (!begin) {
                            begin = true;
                            // Starts the page with the QA storage path, the pen color and the
                            // thumbnail value. The thumbnail is placed in the script without
                            // quotes, so a null value becomes the script literal null.
                            mXWalkView.evaluateJavascript("javascript:beginRecord(\'" + app.getPathQA() + "\', \'" + penColor + "\', " + thumbnail + ")", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                    logger.debug(s);
                                }
                            });
                        }
                    } else
                        handler.sendEmptyMessageDelayed(0, 100);
                    break;
                case A_PREPAREIMG:
                    if (web_ready) {
                        String path = (String) msg.obj;
                        prepareImage(path);
                    } else
                        handler.sendMessageDelayed(handler.obtainMessage(msg.what, msg.obj), 1000);
                    break;
                case 6:
                    checkItem(R.id.pen, R.drawable.pen);
                    break;
                case 1:
                    // Timer tick: the page returns the time as a quoted JSON string such as
                    // "\"00:12\"", which is shown as 00:12.
                    mXWalkView.evaluateJavascript("javascript:player.getRecordTime()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(final String s) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    TextView tv = (TextView) findViewById(R.id.record_hint);
                                    tv.setText(s.replaceAll("\"", ""));
                                }
                            });

                        }
                    });

                    // The tick keeps rescheduling every second only while the recorder isn't
                    // paused, so message 4 ends the loop.
                    if (!mRecorder.isPausing())
                        handler.sendEmptyMessageDelayed(1, 1000);
                    break;
                case 3:
                    // Sent by startRecord; it shows the stop icon and starts the 1 s timer.
                    record_button.setBackgroundResource(R.drawable.rec_stop);
                    handler.sendEmptyMessageDelayed(1, 1000);
                    break;
                case 4:
                    mRecorder.pause();
                    record_button.setBackgroundResource(R.drawable.rec);
                    break;
                case A_RECORD_ERR:
                    MyToast.makeText(mContext, R.string.err_open_mic, Toast.LENGTH_SHORT).show();
                    break;
                case 5:
                    uploadP403((String) msg.obj);
                    break;
                case 2:
                    // Shared failure path for every step of the submit chain. It closes the
                    // progress dialog if one is showing, then shows an alert.
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                    alertDialog dlg = new alertDialog(p403recorder.this, R.string.dialog_default_title, R.string.dialog_content_network_err, R.string.ok);
                    dlg.show();
                    break;
            }
        }
    };

    View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every toolbar button is ignored until the page has finished loading.
            if (!web_ready)
                return;
            switch (v.getId()) {
                case R.id.pen:
                    checkItem(R.id.pen, R.drawable.pen);
                    mXWalkView.evaluateJavascript("javascript:player.setPen('" + penColor + "');", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            logger.debug(s);
                        }
                    });
                    break;
                case R.id.clear:
                    // This local dialog hides the ProgressDialog field of the same name within
                    // this case.
                    final confirmDialog dialog = new confirmDialog(context,
                            R.string.dialog_default_title,
                            R.string.confirm_clear,
                            R.string.ok,
                            R.string.cancel);
                    dialog.setOnClickListener(new confirmDialog.OnClickListener() {
                        @Override
                        public void onOk() {
                            dialog.dismiss();
                            mXWalkView.evaluateJavascript("javascript:player.clearScreen();", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                    logger.debug(s);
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
                case R.id.eraser:
                    checkItem(R.id.eraser, R.drawable.eraser);
                    mXWalkView.evaluateJavascript("javascript:player.setRube();", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            logger.debug(s);
                        }
                    });
                    break;
                case R.id.photo:
                    // Camera and gallery both crop and allow one picture. getpic is set before
                    // execute so that onPause doesn't stop the recording while the picker is in
                    // front.
                    mPictureProcess.setPictureFrom(PictureFrom.CAMERA);
                    mPictureProcess.setClip(true);
                    mPictureProcess.setMaxPictureCount(1);
                    getpic = true;
                    mPictureProcess.execute(mPicturePickListener);
                    break;
                case R.id.pic:
                    mPictureProcess.setPictureFrom(PictureFrom.GALLERY);
                    mPictureProcess.setClip(true);
                    mPictureProcess.setMaxPictureCount(1);
                    getpic = true;
                    mPictureProcess.execute(mPicturePickListener);
                    break;
                case R.id.text:
                    checkItem(R.id.text, R.drawable.text);
                    // Hands the page a callback that, once text is added, restores the pen color
                    // and calls p403.checkPen back in Java.
                    mXWalkView.evaluateJavascript("javascript:player.setAddText(function(){\n" +
                            "                player.setPen('" + penColor + "');p403.checkPen();\n" +
                            "            });", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            logger.debug(s);
                        }
                    });
                    break;
                case R.id.bt_back:
                    showExitConfirmDialog();
                    break;
                case R.id.bt_record:
                    // Does nothing before prepareRecord. Otherwise the recorder state decides what
                    // to ask the page: start when paused, stop otherwise.
                    if (mRecorder != null) {
                        mXWalkView.evaluateJavascript(mRecorder.isPausing() ? "javascript:player.startRecord();" : "javascript:player.stopRecord();", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                logger.debug(s);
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
    private void showExitConfirmDialog() {
        final confirmDialog dialog = new confirmDialog(context, R.string.dialog_default_title, R.string.dialog_content_not_save, R.string.ok, R.string.cancel);
        dialog.setOnClickListener(new confirmDialog.OnClickListener() {
            @Override
            public void onOk() {
                dialog.dismiss();
                // If the screen was opened with a p403url, the player is reopened with its url,
                // title and qa before this screen closes.
                if (getIntent().getStringExtra("p403url") != null) {
                    Intent intent = new Intent();
                    intent.putExtra("p403url", getIntent().getStringExtra("p403url"));
                    intent.putExtra("p403title", getIntent().getStringExtra("p403title"));
                    intent.putExtra("extra_qa", qa);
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

    private void showCommitConfirmDialog() {
        // With drawn content the commit starts at once. An empty page asks for confirmation first.
        if (hasContent) {
            createQA();
        } else {
            final confirmDialog dialog = new confirmDialog(context, R.string.dialog_default_title, R.string.dialog_content_commit, R.string.ok, R.string.cancel);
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

    boolean pause = false;

    //响应返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // The back key opens the exit confirmation and is consumed. Other keys go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitConfirmDialog();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    String penColor;

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving while recording (and not for the picture picker) stops the recording through the
        // page. pause records that this activity paused it.
        if (mRecorder != null && !mRecorder.isPausing() && getpic == false) {
            pause = true;
            record_button.setBackgroundResource(R.drawable.rec);
            mXWalkView.evaluateJavascript("javascript:player.stopRecord();", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    logger.debug(s);
                }
            });

        }
    }

    boolean getpic = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Clears getpic after returning from the picker. The success and error callbacks also
        // clear it.
        getpic = false;

        // Restarts recording only if onPause stopped it and the recorder is still paused.
        if (mRecorder != null && pause && mRecorder.isPausing()) {
            pause = false;
            record_button.setBackgroundResource(R.drawable.rec_stop);
            mXWalkView.evaluateJavascript("javascript:player.startRecord();", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    logger.debug(s);
                }
            });

        }

    }

    TQAThread thread;
    TQADetail detail;
    String thumbnail;
    ProgressDialog dialog;

    /**
     * Last step of the submit chain. It needs detail already filled with duration, thumbnailUrl
     * and downloadUrl. A reply sends detail alone; a new question wraps thread and detail in a
     * TQAThreadDetail with answerNum 0.
     */
    private void create_qa() {
        logger.debug("create_qa");
        String token = app.getToken();

        Object[] args;
        int method;
        if (qa != null) {
            method = DynamicClient.METHOD_CREATE_DETAIL;
            args = new Object[]{detail, token};
        } else {
            method = DynamicClient.METHOD_CREATE_QA;
            TQAThreadDetail shadow = new TQAThreadDetail();
            shadow.answerNum = 0;
            shadow.qaThread = thread;
            shadow.qaDetail = detail;
            args = new Object[]{shadow, token};
        }
        ThriftService.getInstance().executor(DynamicClient.createExecutor(method, args, new ExecutorCallback() {
            @Override
            public void success(Object res) {
                logger.debug("create qa success");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On success the progress dialog is closed and the screen finishes. On
                        // error the handler shows message 2.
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



    private void prepareUploadP403() {
        logger.debug("prepareUploadP403");
        // The page builds the package. A "false" result fails the commit; any other result leaves
        // the chain to continue through readyUploadP403.
        mXWalkView.evaluateJavascript("javascript:player.createP403();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                if ("false".equals(s))
                    handler.sendEmptyMessage(2);
            }
        });
    }

    /**
     * Reads the whole package into memory and uploads it as ".briretix" into "qaDir". The returned
     * URL becomes detail.downloadUrl before create_qa runs.
     */
    private void uploadP403(String src) {
        logger.debug("uploadP403");
        FileInputStream fis = null;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try {
            fis = new FileInputStream(src);
            byte[] buffer = new byte[2048];
            int bytesRead = -1;
            // Reads in 2 KB chunks into the in-memory buffer.
            while ((bytesRead = fis.read(buffer)) != -1) {
                buf.write(buffer, 0, bytesRead);
            }
            ThriftService.getInstance().executor(DynamicClient.createExecutor(DynamicClient.METHOD_UPLOAD_FILE, new Object[]{".briretix", "qaDir", ByteBuffer.wrap(buf.toByteArray()), app.getToken()}, new ExecutorCallback() {
                @Override
                public void success(Object res) {
                    detail.downloadUrl = (String) res;
                    create_qa();
                }

                @Override
                public void error(Exception e) {
                    logger.error(e);
                    handler.sendEmptyMessage(2);
                }
            }));
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(2);
        } finally {
            IOStream.closeStream(fis);
            IOStream.closeStream(buf);
        }
    }

    boolean hasContent;

    private void uploadThumbnail() {
        logger.debug("uploadThumbnail");
        mXWalkView.evaluateJavascript("javascript:player.getThumbnail();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String content) {
                // evaluateJavascript returns a JSON-quoted string, so the first and last
                // characters are cut off: "\"abc\"" gives abc, and the rest is decoded as a Base64
                // JPEG.
                content = content.substring(1, content.length() - 1);
                ThriftService.getInstance().executor(DynamicClient.createExecutor(DynamicClient.METHOD_UPLOAD_FILE, new Object[]{".jpg", "qaDir", ByteBuffer.wrap(Base64.decode(content, Base64.DEFAULT)), app.getToken()}, new ExecutorCallback() {
                    @Override
                    public void success(Object res) {
                        // Stores the thumbnail URL, then moves to the UI thread before the web
                        // view is used again.
                        detail.thumbnailUrl = (String) res;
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

    private void createQA() {

        // The dialog can't be cancelled, so it stays until success, or until message 2 dismisses
        // it.
        dialog = ProgressDialog.show(context, getString(R.string.dialog_default_title), getString(R.string.pro_dialog_content), true, false);
        dialog.show();

        // Ends the recording before the page packages it.
        if (mRecorder != null) {
            mRecorder.stop();
            mXWalkView.evaluateJavascript("javascript:player.stopRecord();", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    logger.debug(s);
                }
            });
        }

        detail = new TQADetail();
        // Every entry gets attachmentType "1" and active 1.
        detail.attachmentType = "1";
        detail.active = 1;
        // type 1 marks a reply to qa's thread; type 0 marks the first entry of a new thread built
        // from the group extra.
        if (qa != null) {
            detail.type = 1;
            detail.threadId = qa.getQaThread().getMyid();
        } else {
            TGroup group = (TGroup) getIntent().getExtras().get(EXTRA_GROUP);
            thread = new TQAThread();
            // The student id is -1 when EXTRA_MYID is missing.
            thread.studentId = getIntent().getIntExtra(EXTRA_MYID, -1);
            thread.teacherId = group.getTeacherId();
            thread.teacherName = group.getTeacherName();
            thread.topic = getIntent().getStringExtra(EXTRA_TOPIC);
            thread.groupId = group.myid;
            detail.type = 0;
        }
        mXWalkView.evaluateJavascript("javascript:player.getRecordLength();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                // The page returns the length as text, for example "12.7", which intValue
                // truncates to 12.
                Float duration = Float.parseFloat(s);
                detail.duration = duration.intValue();
                uploadThumbnail();
            }
        });


    }

    @JavascriptInterface
    public void contentChange() {
        // Set when the page reports a change. It is never cleared afterwards, only reset in
        // onXWalkInitCompleted.
        hasContent = true;
    }

    /**
     * Handles the color pop-up. Any other id keeps the current color, but the pop-up still closes
     * and the color is sent to the page again.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.black:
                penColor = "black";
                break;
            case R.id.red:
                penColor = "red";
                break;
            case R.id.green:
                penColor = "green";
                break;
            case R.id.blue:
                penColor = "blue";
                break;
        }
        pSelectPen.dismiss();
        mXWalkView.evaluateJavascript("javascript:player.setPen('" + penColor + "');", null);
    }

    @JavascriptInterface
    public boolean fileExist(String path) {
        // Same check as existsSync, under the name the page also calls.
        File file = new File(path);
        return file.exists();
    }

}
