/*
 * Shows the groups the current user belongs to. onCreateView attaches an empty adapter and, at
 * once, requests the groups for the user id and token through ThriftService. The callbacks fill
 * the adapter or show a network error on the UI thread. A destroy flag set in onDestroy stops a
 * late callback from touching the activity.
 */
package com.briretix.student.lib.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.briretix.client.DynamicClient;
import com.briretix.service.ExecutorCallback;
import com.briretix.service.ThriftService;
import com.briretix.student.lib.R;
import com.briretix.student.lib.adapter.myClassAdapter;

import java.util.List;

public class myClassFragment extends BaseFragment {
    myClassAdapter adapter;
    /**
     * Set only in onDestroy and read by both callbacks. Once the fragment is destroyed, any reply
     * that arrives later is ignored.
     */
    boolean destroy = false;

    @Override
    public void onDestroy() {
        destroy = true;
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_class, container, false);

        ListView list = (ListView) view.findViewById(R.id.list);
        adapter = new myClassAdapter(getActivity());
        list.setAdapter(adapter);

        int myid = app.getUserId();
        String token = app.getToken();
        // The request is sent on every onCreateView, so recreating the view fetches the groups
        // again into a new adapter.
        ThriftService.getInstance().executor(DynamicClient.createExecutor(DynamicClient.METHOD_GET_GROUP, new Object[]{myid, token}, new ExecutorCallback() {
            @Override
            public void success(final Object result) {
                // This guard relies on the destroy flag rather than on getActivity(). A reply that
                // arrives after the fragment is detached but before onDestroy still calls
                // getActivity().
                if (!destroy) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The result is passed to the adapter as a raw List, with no check for
                            // null or for the element type.
                            adapter.setData((List) result);
                        }
                    });
                }
            }

            @Override
            public void error(Exception e) {
                if (!destroy) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getActivity(), R.string.dialog_content_network_err, Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }));

        return view;
    }
}
