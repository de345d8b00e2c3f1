/*
 * Lets a student type a question topic and choose one of their classes before recording a
 * question. onCreate requests the class list from the server through ThriftService, and setData
 * fills the adapter. The Next button becomes clickable only when the topic is non-empty and at
 * least one class has arrived, and this check runs again after each text edit. On Next, the
 * checked class's total and daily question quotas are tested; if neither is used up, the recorder
 * starts through WebWrapper with the class, user id and topic. Touches outside a focused EditText
 * hide the soft keyboard.
 */
package com.briretix.student.lib.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.briretix.client.DynamicClient;
import com.briretix.service.ExecutorCallback;
import com.briretix.service.ThriftService;
import com.briretix.student.lib.R;
import com.briretix.student.lib.adapter.askClassAdapter;
import com.briretix.student.lib.view.alertDialog;
import com.briretix.thrift.gen.TGroup;

import java.util.List;

import org.apache.log4j.Logger;

public class ask extends BaseActivity implements View.OnClickListener {

    Button next;
    EditText title;
    Logger logger = Logger.getLogger(ask.class);
    ListView lv_class;
    /**
     * Null until the class request succeeds; the text watcher and setData read it to decide
     * whether Next is enabled.
     */
    List<TGroup> data;
    Context context;
    askClassAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask);
        context = this;
        next = (Button) findViewById(R.id.next);
        next.setOnClickListener(this);
        // Next starts disabled because neither a topic nor the class list exists yet.
        next.setClickable(false);
        title = (EditText) findViewById(R.id.et_title);
        title.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the check in setData, because either the text edit or the server reply
                // may come last. Example: a reply with 3 classes while the topic is empty keeps
                // Next disabled, and typing the first character then enables it.
                if (TextUtils.isEmpty(title.getText()) || data == null || data.size() == 0) {
                    next.setClickable(false);
                    next.setBackgroundResource(R.color.ask_button_disable);
                } else {
                    next.setClickable(true);
                    next.setBackgroundResource(R.color.ask_button);
                }
            }
        });
        findViewById(R.id.bt_back).setOnClickListener(this);
        lv_class = (ListView) findViewById(R.id.lv_class);
        adapter = new askClassAdapter(context);
        lv_class.setAdapter(adapter);
        lv_class.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The adapter keeps the checked row, and onClick reads it back with getChecked.
                adapter.setChecked(position);
            }
        });
        // Loads the user's classes with request METHOD_GET_GROUP. Both callbacks run on a worker thread, so UI
        // changes are posted to the main thread.
        ThriftService.getInstance().executor(DynamicClient.createExecutor(
                DynamicClient.METHOD_GET_GROUP, new Object[]{app.getUserId(), app.getToken()},
                new ExecutorCallback() {
                    @Override
                    public void success(final Object result) {
                        logger.debug(result);
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // setData expects the reply as a list of TGroup, and it runs here
                                // on the main thread because it changes views.
                                setData((List<TGroup>) result);
                            }
                        });
                    }

                    @Override
                    public void error(Exception ex) {
                        logger.error(ex);
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(context,
                                        R.string.dialog_content_network_err, Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }));
    }

    /**
     * Stores the list, hands it to the adapter and checks Next again with the same rule as the
     * text watcher; a null or empty list keeps Next disabled.
     */
    private void setData(List<TGroup> data) {
        this.data = data;
        adapter.setData(data);
        if (TextUtils.isEmpty(title.getText()) || data == null || data.size() == 0) {
            next.setClickable(false);
            next.setBackgroundResource(R.color.ask_button_disable);
        } else {
            next.setClickable(true);
            next.setBackgroundResource(R.color.ask_button);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.next:
                TGroup group = adapter.getChecked();
                // The total quota is tested before the daily one, so at most one dialog appears.
                // Example: with 10 of 10 total questions used, the total-quota dialog shows even
                // if today's count is 0 of 3.
                if (group.getQuestionAskedTotal() >= group.getQuestionTotal()) {
                    alertDialog dialog = new alertDialog(context, R.string.dialog_default_title,
                            R.string.dialog_content_exceed_quota_class, R.string.ok);
                    dialog.show();
                } else if (group.getQuestionAskedToday() >= group.getQuestionPerDay()) {
                    alertDialog dialog = new alertDialog(context, R.string.dialog_default_title,
                            R.string.dialog_content_exceed_quota_today, R.string.ok);
                    dialog.show();
                } else {
                    // The recorder activity receives these three extras. finish() removes this
                    // screen, so Back from the recorder does not return here.
                    Intent intent = new Intent();
                    intent.putExtra("extra_group", group);
                    intent.putExtra("extra_myid", app.getUserId());
                    intent.putExtra("extra_topic", title.getText().toString());
                    WebWrapper.startP403Record(context, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * On ACTION_DOWN the keyboard is hidden first when isShouldHideInput reports a touch outside
     * the focused EditText, and then normal dispatch runs. Other actions go straight to the window
     * and fall back to onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its
     * rectangle in window coordinates; null or non-EditText focus returns false. The comparisons
     * are strict, so the edges count as outside. Example: an EditText at (20,100) sized 200x50
     * spans x 20–220 and y 100–150, so a touch at (230,120) returns true.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            //点击的是输入框区域，保留点击EditText的事件
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

}
