/*
 * Shows the user's question-and-answer threads in a pull-to-refresh list that is filled by
 * broadcasts rather than by return values. Resuming, pulling down, reaching the last row and a
 * "refresh" broadcast each call DataService.getQA, and the receiver takes the list from a "thread
 * and detail" broadcast and hands it to setData. The receiver lives from onCreate to onDestroy,
 * while setData needs the views built in onCreateView. Tapping a row opens its detail screen, and
 * the ask button opens the screen for a new question.
 */
package com.briretix.student.lib.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.briretix.client.DynamicClient;
import com.briretix.service.ExecutorCallback;
import com.briretix.service.ThriftService;
import com.briretix.student.lib.R;
import com.briretix.student.lib.activity.ask;
import com.briretix.student.lib.activity.qaDetail;
import com.briretix.student.lib.adapter.qalistAdapter;
import com.briretix.student.lib.service.DataService;
import com.briretix.thrift.gen.TQAThreadDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class tutorFragment extends BaseFragment implements View.OnClickListener{
	public final static String ACTION_REFRESH="refresh";
    /**
     * Passed as the first argument of the thread-detail request in getLastQa, with -1 and the
     * token after it.
     */
    static final String DEFAULT_DATE = "2100-01-01 00:00:00 +0800";
    TextView no_content;
    BroadcastReceiver recv;
    qalistAdapter adapter;
    /**
     * Starts empty so click and last-item checks work before any data arrives; setData replaces
     * the reference, and the adapter gets the same list object.
     */
    List<TQAThreadDetail> data;
    Context context;
    Logger logger=Logger.getLogger(tutorFragment.class);
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=getActivity();
        data = new ArrayList<TQAThreadDetail>();

        recv = new BroadcastReceiver() {
            @SuppressWarnings("unchecked")
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (ACTION_REFRESH.equals(action)) {
                    // Only triggers a fetch; the list itself is expected back through the "thread
                    // and detail" action.
                    DataService.getService().getQA(app.getToken(), false);
                }
                else if ("thread and detail".equals(action)) {
                    // A broadcast without a "data" extra is ignored, which leaves the old rows and
                    // any running refresh indicator as they are.
                    Serializable extra = intent.getSerializableExtra("data");
                    if (extra != null) {
                        setData((List<TQAThreadDetail>)extra);
                    }

                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_REFRESH);
        filter.addAction("thread and detail");
        // Only senders holding DataService.PERMISSION_BROADCAST reach this receiver; it is
        // registered on the activity context, so onDestroy must unregister through that same
        // context.
        context.registerReceiver(recv, filter, DataService.PERMISSION_BROADCAST, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches every time the fragment comes back to the foreground, not only on first
        // display.
        DataService.getService().getQA(app.getToken(), false);
    }

    @Override
    public void onDestroy() {
        context.unregisterReceiver(recv);
        super.onDestroy();
    }

    /**
     * Needs adapter, lv_qa and no_content from onCreateView, so a broadcast must not be handled
     * before the view exists.
     */
    private void setData(List<TQAThreadDetail> data) {
        this.data = data;
        adapter.setData(this.data);
        // Ends the pull indicator on every delivery, whether or not the user pulled.
        lv_qa.onRefreshComplete();
        if (this.data.size() == 0) {
            no_content.setVisibility(View.VISIBLE);
        }
        else {
            no_content.setVisibility(View.GONE);
        }
    }

    PullToRefreshListView lv_qa;

    View view;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tutor, container, false);
        no_content = (TextView) view.findViewById(R.id.tv_no_content);
        view.findViewById(R.id.tv_ask).setOnClickListener(this);
        lv_qa = (PullToRefreshListView) view.findViewById(R.id.lv_qa);
        adapter = new qalistAdapter(context);
        lv_qa.getRefreshableView().setAdapter(adapter);
        lv_qa.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the pull-to-refresh header occupies the first list position
                TQAThreadDetail threadDetail = data.get(position-1);
                // For example, tapping the first thread reports position 1 and reads data.get(0).
                Intent intent=new Intent(context,qaDetail.class);
                intent.putExtra("threaddetail",threadDetail);
                startActivity(intent);

            }
        });
        lv_qa.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                logger.debug("refresh...");
                DataService.getService().getQA(app.getToken(), false);
            }
        });
        lv_qa.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Skips the request while no threads are shown; it makes the same getQA call as a
                // pull refresh.
                if (data != null && data.size() > 0) {
                    DataService.getService().getQA(app.getToken(), false);
                }
            }
        });

        return view;
    }


    /**
     * Static and independent of fragment state: the result goes only to the given callback, not
     * through the broadcast path.
     */
    public static void  getLastQa(String token,ExecutorCallback callback) {
        ThriftService.getInstance().executor(DynamicClient.createExecutor(DynamicClient.METHOD_GET_THREADDETAIL,
                new Object[]{DEFAULT_DATE, -1, token}, callback));
    }

    @Override
    public void onClick(View v) {
        // Only the ask button is handled; other ids fall through without effect.
        switch(v.getId()){
            case R.id.tv_ask:{
                Intent intent=new Intent(context,ask.class);
                startActivity(intent);
            }
            break;
        }

    }


    
}
