/*
 * Shows the user's message list and lets them delete a message with a long press. onCreateView
 * sets up the adapter with the app's last-seen message id, then calls loadData. loadData fetches
 * the messages through ThriftService, reverses them, hands them to the adapter and records the id
 * of the first one as the app's last message id. A successful delete calls loadData again, so the
 * list is always rebuilt from the server rather than edited locally.
 */
package com.briretix.student.lib.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.briretix.client.DynamicClient;
import com.briretix.service.ExecutorCallback;
import com.briretix.service.ThriftService;
import com.briretix.student.lib.R;
import com.briretix.student.lib.adapter.msgAdapter;
import com.briretix.thrift.gen.TMessage;

import java.util.Collections;
import java.util.List;

public class msgFragment extends BaseFragment {
    /**
     * Created in onCreateView and filled by loadData. Both the initial load and the reload after a
     * delete write into this same instance.
     */
    msgAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg, container, false);

        ListView list = (ListView) view.findViewById(R.id.list);
        adapter = new msgAdapter(getActivity());
        // The adapter gets the previously stored last id before any data arrives. loadData may
        // overwrite the app's value later, but this copy is set only here.
        adapter.setLastId(app.getLastMsgId());
        list.setAdapter(adapter);
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, final long id) {
                // Rows whose adapter id is -1 open no menu. The method still returns true, so the
                // long press counts as handled either way.
                if (id != -1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setItems(getResources().getStringArray(R.array.msg_menu), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Only the first entry of the msg_menu array sends the delete request
                            // with the row id and token. Every choice, including that one, closes
                            // the dialog straight away without waiting for the server.
                            if (which == 0) {
                                ThriftService.getInstance().executor(DynamicClient.createExecutor(DynamicClient.METHOD_DEL_MSG, new Object[]{
                                        id,
                                        app.getToken()
                                }, new ExecutorCallback() {
                                    @Override
                                    public void success(Object result) {
                                        if (getActivity() != null) {
                                            // After a delete the whole list is fetched again.
                                            // loadData does its own switch to the UI thread, so
                                            // none is needed here.
                                            loadData();
                                        }
                                    }

                                    @Override
                                    public void error(Exception e) {
                                        if (getActivity() != null) {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Toast.makeText(getActivity(), R.string.dialog_content_network_err, Toast.LENGTH_LONG).show();
                                                }
                                            });
                                        }
                                    }
                                }));
                            }
                            dialog.dismiss();
                        }
                    });

                    builder.show();
                }
                return true;
            }
        });

        loadData();

        return view;
    }

    private void loadData() {
        // The request always passes the fixed values 0 and 999 before the token, so every load
        // asks with the same arguments.
        ThriftService.getInstance().executor(DynamicClient.createExecutor(DynamicClient.METHOD_GET_MSG, new Object[]{
                0,
                999,
                app.getToken()
        }, new ExecutorCallback() {
            @Override
            public void success(final Object result) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            List<TMessage> messages = (List<TMessage>) result;
                            // A null result leaves the current list on screen. An empty list
                            // clears the adapter but leaves the stored last id unchanged.
                            if (messages != null) {
                                // The list is reversed in place before display, so element 0 is
                                // the one the server sent last. For example, a server order of [a,
                                // b, c] is shown as c, b, a, and c's id is saved.
                                Collections.reverse(messages);
                                adapter.setData(messages);
                                if (messages.size() > 0) {
                                    app.setLastMsgId(messages.get(0).getMyid());
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void error(Exception e) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getActivity(), R.string.dialog_content_network_err, Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }));
    }
}
