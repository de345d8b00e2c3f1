/*
 * Lists the files of one assignment group and opens a tapped file in the player. onCreateView sets
 * up the adapter and its click handler, then loadData asks the Thrift service for the group's
 * files, using the id from the fragment arguments and the app token. The callbacks switch to the
 * UI thread to fill the adapter or show a network error toast. An arguments bundle must be set,
 * because loadData reads it without a null check.
 */
package com.briretix.student.lib.fragment;

import android.content.Intent;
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
import com.briretix.student.lib.activity.WebWrapper;
import com.briretix.student.lib.adapter.assDetailListAdapter;
import com.briretix.thrift.gen.TAssignmentFile;

import java.util.List;

import org.apache.log4j.Logger;

public class assDetailFragment extends BaseFragment {

    /**
     * Argument key for the assignment group id; the assignment list sends its item id under the
     * same string.
     */
    public static final String EXTRA_ID = "extra_id";
    ListView list;
    Logger logger = Logger.getLogger(assDetailFragment.class);
    assDetailListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_assignment_detail, container, false);

        list = (ListView) view.findViewById(R.id.list);
        adapter = new assDetailListAdapter(getActivity());
        list.setAdapter(adapter);
        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view's tag must hold the row position as an Integer, which is then
                // used to look up the file.
                Integer position = (Integer)v.getTag();
                TAssignmentFile file = (TAssignmentFile)adapter.getItem(position);

                Intent intent = new Intent();
                intent.putExtra("p403title", file.getFileName());
                intent.putExtra("p403url", file.getRemoteName());
                intent.putExtra("tongji", true);
                WebWrapper.startP403Player(getActivity(), intent);
            }
        });

        loadData();

        return view;
    }

    private void loadData(){
        // A missing id argument falls back to -1, which is still sent in the request.
        ThriftService.getInstance().executor(DynamicClient.createExecutor(DynamicClient.METHOD_GET_ASSIGNMENT_FILE_BY_GROUP ,new Object[]{getArguments().getInt(EXTRA_ID, -1), app.getToken()},
                new ExecutorCallback() {
                    @Override
                    public void success(final Object result) {
                        logger.debug(result);
                        // A result may arrive after the fragment has left its activity; in that
                        // case it is dropped.
                        if(getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.setData((List<TAssignmentFile>) result);
                                }
                            });
                        }
                    }

                    @Override
                    public void error(Exception e) {
                        logger.error(e);
                        // On failure, the adapter keeps whatever it held before, and only a toast
                        // is shown.
                        if(getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getActivity(), R.string.dialog_content_network_err, Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }
                })
        );
    }
}
