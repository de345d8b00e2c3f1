/*
 * Lists the organisation's learning material in one ListView whose adapter merges four server
 * lists: org file groups, videos, video groups and file groups. loadData fetches them in a chain:
 * each success starts the next request and posts its own list to the adapter on the main thread. A
 * failure or a detached fragment ends the chain at that step, with at most a toast. The chain runs
 * on each onCreateView and whenever an ACTION_REFRESH broadcast reaches the receiver registered
 * for the fragment's lifetime; tapping an item opens lessDetail with that item.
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.briretix.client.DynamicClient;
import com.briretix.service.ExecutorCallback;
import com.briretix.service.ThriftService;
import com.briretix.student.lib.R;
import com.briretix.student.lib.activity.lessDetail;
import com.briretix.student.lib.adapter.lesslistAdapter;
import com.briretix.thrift.gen.TOrgFileGroup;
import com.briretix.thrift.gen.TVideoFile;
import com.briretix.thrift.gen.TVideoFileGroup;
import com.briretix.thrift.gen.TVideoFileResult;
import com.briretix.thrift.gen.VideofileGroupTotalAndList;
import com.briretix.thrift.gen.XFileGroup;
import com.briretix.thrift.gen.XFileGroupTotalAndList;

import java.io.Serializable;
import java.util.List;

import org.apache.log4j.Logger;

public class lessFragment extends BaseFragment {
    Logger logger = Logger.getLogger(lessFragment.class);

    /**
     * Broadcast action that triggers a full reload; any sender must use this exact string.
     */
    public static final String ACTION_REFRESH = "refresh less";
    View view;
    ListView lv_less;
    lesslistAdapter adapter;
    Context context;
    TextView no_content;
    /**
     * Calls loadData only for ACTION_REFRESH, the single action in its filter.
     */
    BroadcastReceiver recv = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_REFRESH.equals(action)) {
                loadData();
            }
        }
    };
    /**
     * Last result of each request, kept alongside the adapter, which is handed the same lists.
     */
    List<TOrgFileGroup> data_c;
    List<TVideoFileGroup> data_h;
    List<TVideoFile> data_v;
    List<XFileGroup> data_x;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_REFRESH);
        // Registered with the activity here and unregistered in onDestroy, so the two stay paired
        // over the fragment's life; unregistering a receiver that was never registered would throw
        // IllegalArgumentException.
        getActivity().registerReceiver(recv, filter);
        logger.debug("onCreate");
    }

    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(recv);
        super.onDestroy();
        logger.debug("onDestroy");
    }

    private void setData_c(List<TOrgFileGroup> data){
        data_c = data;
        // Org file groups leave the no_content state alone; only setData_h and setData_x change
        // it.
        adapter.setData_c(data_c);
    }

    private void setData_h(VideofileGroupTotalAndList data){
        data_h = data.getVideofilegroupList();
        adapter.setData_h(data_h);
        // The empty-state check uses the adapter's getRealCount after the new list has been set.
        if (adapter.getRealCount() == 0) {
            no_content.setVisibility(View.VISIBLE);
        }else{
            no_content.setVisibility(View.GONE);
        }
    }

    /**
     * Last step of the chain, so after a full load no_content reflects this call's count check.
     */
    private void setData_x(XFileGroupTotalAndList data){
        data_x = data.getFilegroupList();
        adapter.setData_x(data_x);
        if (adapter.getRealCount() == 0) {
            no_content.setVisibility(View.VISIBLE);
        }else{
            no_content.setVisibility(View.GONE);
        }
    }

    /**
     * Videos, like org file groups, leave no_content as it is.
     */
    private void setData_v(List<TVideoFile> data){
        data_v = data;
        adapter.setData_v(data_v);
    }

    @Override
    public void onResume() {
        super.onResume();
        logger.debug("onResume");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        logger.debug("onDestroyView");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        logger.debug("onCreateView");
        view = inflater.inflate(R.layout.fragment_less, container, false);
        no_content = (TextView)view.findViewById(R.id.tv_no_content);
        lv_less = (ListView)view.findViewById(R.id.lv_less);
        // Built before loadData runs, so the callbacks' setters always have an adapter.
        adapter = new lesslistAdapter(context);
        lv_less.setAdapter(adapter);
        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter must tag each clickable row view with its Integer position; the item
                // at that position is passed to lessDetail under "less" and must be Serializable
                // for the cast.
                Integer position = (Integer)v.getTag();
                Intent intent = new Intent(context, lessDetail.class);
                intent.putExtra("less", (Serializable) adapter.getItem(position.intValue()));
                context.startActivity(intent);
            }
        });

        // Runs on every view creation, so returning to this fragment reloads all four lists.
        loadData();
        return view;
    }

    // chained loads: subjects, then videos, then video groups, then file groups
    private void loadData(){
        // Every request in the chain reads the session token from app at the time it is sent.
        String token = app.getToken();
        ThriftService.getInstance()
                .executor(DynamicClient.createExecutor(
                        DynamicClient.METHOD_GET_ORGFILEGROUP,
                        new Object[]{token},
                        new ExecutorCallback() {
                            @Override
                            public void success(final Object result) {
                                if(getActivity() != null){
                                    logger.debug(result.toString());
                                    // Starts the next request before posting this result, so the
                                    // video fetch runs while the org file groups are set on the
                                    // main thread.
                                    getVideos();
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The result is cast to List<TOrgFileGroup>; an
                                            // unexpected type would throw ClassCastException on
                                            // the main thread.
                                            setData_c((List<TOrgFileGroup>)result);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void error(Exception e) {
                                logger.error(e);
                                if(getActivity() != null){
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(context,R.string.dialog_content_network_err,Toast.LENGTH_LONG).show();
                                        }
                                    });

                                }
                            }
                        }
                ));
    }

    private void getVideoGroup(){
        String token = app.getToken();
        ThriftService.getInstance()
                .executor(DynamicClient.createExecutor(
                        DynamicClient.METHOD_GET_VIDEO_GROUP,
                        new Object[]{token,"",0,999},
                        new ExecutorCallback() {
                            @Override
                            public void success(final Object result) {
                                if(getActivity() != null){
                                    logger.debug(result.toString());
                                    // Third link; its success starts the file group fetch, the
                                    // last request.
                                    getXFileGroup();
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // setData_h unwraps the VideofileGroupTotalAndList and
                                            // also updates no_content.
                                            setData_h((VideofileGroupTotalAndList)result);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void error(Exception e) {
                                logger.error(e);
                                if(getActivity() != null){
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(context,R.string.dialog_content_network_err,Toast.LENGTH_LONG).show();
                                        }
                                    });

                                }
                            }
                        }
                ));
    }


    private void getXFileGroup(){
        String token = app.getToken();
        ThriftService.getInstance()
                .executor(DynamicClient.createExecutor(
                        DynamicClient.METHOD_GET_XFILEGROUP,
                        new Object[]{token,"",0,999},
                        new ExecutorCallback() {
                            @Override
                            public void success(final Object result) {
                                // No further request follows this one.
                                if(getActivity() != null){
                                    logger.debug(result.toString());
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            setData_x((XFileGroupTotalAndList)result);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void error(Exception e) {
                                logger.error(e);
                                if(getActivity() != null){
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(context,R.string.dialog_content_network_err,Toast.LENGTH_LONG).show();
                                        }
                                    });

                                }
                            }
                        }
                ));
    }


    private void getVideos(){
        String token = app.getToken();
        ThriftService.getInstance()
                .executor(DynamicClient.createExecutor(
                        DynamicClient.METHOD_GET_VIDEO,
                        new Object[]{token,"","",1, 1000},
                        new ExecutorCallback() {
                            @Override
                            public void success(final Object result) {
                                // If the fragment is detached here, getVideoGroup is never called
                                // and the chain stops.
                                if(getActivity() != null){
                                    logger.debug(result.toString());
                                    getVideoGroup();
                                    // The video list is cast here on the callback's thread and
                                    // held in a final local so the Runnable can read it.
                                    final TVideoFileResult videoresult = (TVideoFileResult)result;
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            setData_v(videoresult.getVideo_list());
                                        }
                                    });
                                }
                            }

                            @Override
                            public void error(Exception e) {
                                // Example: if this fails after the org file groups succeeded,
                                // data_c is set, data_v, data_h and data_x keep their earlier
                                // values, and one toast is shown.
                                logger.error(e);
                                if(getActivity() != null){
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(context,R.string.dialog_content_network_err,Toast.LENGTH_LONG).show();
                                        }
                                    });

                                }
                            }
                        }
                ));
    }
}
