/*
 * Shows the user's assignment groups in a pull-to-refresh list. loadData asks the Thrift service
 * for the groups with the app token, both when the view is created and on each pull. Its callbacks
 * end the refresh on the UI thread, then either fill the adapter or show a network error toast.
 * Tapping a group shows a dialog with the time it becomes visible if it is not yet visible;
 * otherwise it opens the group's detail screen in fragmentContainer with the group id.
 */
package com.briretix.student.lib.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.briretix.client.DynamicClient;
import com.briretix.service.ExecutorCallback;
import com.briretix.service.ThriftService;
import com.briretix.student.lib.R;
import com.briretix.student.lib.activity.fragmentContainer;
import com.briretix.student.lib.adapter.assignmentListAdapter;
import com.briretix.student.lib.view.alertDialog;
import com.briretix.util.TimeUtil;

import java.util.List;

import org.apache.log4j.Logger;

public class assignmentFragment extends BaseFragment{

    PullToRefreshListView lv_assignment;
    assignmentListAdapter adapter;
    Logger logger = Logger.getLogger(assignmentFragment.class);
    View view;
    Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_assignment, container, false);
        lv_assignment = (PullToRefreshListView)view.findViewById(R.id.lv_assignment);
        adapter = new assignmentListAdapter(getActivity());
        lv_assignment.setAdapter(adapter);

        lv_assignment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows outside the adapter, such as the header, report id -1, so taps on them are
                // ignored.
                if (id != -1) {
                    // the list header shifts positions by one
                    if (!adapter.getVisible(position - 1)) {
                        // For example, a tap at list position 3 reads adapter entry 2 and shows
                        // that entry's visible-at time, formatted by TimeUtil, in a dialog.
                        String visibleAt = adapter.getVisibleAt(position - 1);
                        alertDialog dialog = new alertDialog(getActivity(),
                                getString(R.string.dialog_default_title),
                                getString(R.string.dialog_assignment_visible_at, TimeUtil.formatYMDZhm(visibleAt)),
                                getString(R.string.ok));
                        dialog.show();
                    } else {
                        // The adapter's item id is narrowed to int and sent under the same key
                        // string as assDetailFragment.EXTRA_ID, with fragment_content naming the
                        // assignment detail screen.
                        Intent intent = new Intent(getActivity(), fragmentContainer.class);
                        intent.putExtra("title", adapter.getGroupName(position - 1));
                        intent.putExtra("fragment_content", "assignment_detail");
                        intent.putExtra("extra_id", (int) id);
                        // This goes through BaseFragment, which starts the activity from the host
                        // activity.
                        startActivity(intent);
                    }
                }
            }
        });

        lv_assignment.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>(){

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                logger.debug("refresh...");
                // A pull reloads the whole group list; the spinner stays until either callback
                // calls onRefreshComplete.
                loadData();
            }
        });

        lv_assignment.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
            }
        });

        loadData();

        return view;
    }



    private void loadData(){
        ThriftService.getInstance().executor(DynamicClient.createExecutor(DynamicClient.METHOD_GET_ASSIGNMENT_GROUP,new Object[]{app.getToken()},
                new ExecutorCallback() {
                    @Override
                    public void success(final Object result) {
                        logger.debug(result);

                        // A result arriving after the fragment has left its activity is dropped.
                        if(getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The refresh indicator is ended before the data is applied,
                                    // and the error path ends it too, so a failed pull does not
                                    // leave the spinner running.
                                    lv_assignment.onRefreshComplete();
                                    adapter.setData((List) result);
                                }
                            });
                        }

                    }
                    @Override
                    public void error(Exception e) {
                        logger.error(e);
                        if(getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    lv_assignment.onRefreshComplete();
                                    // Uses the activity context captured in onCreate, not
                                    // getActivity.
                                    Toast.makeText(context, R.string.dialog_content_network_err, Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }
                })
        );
    }
}
