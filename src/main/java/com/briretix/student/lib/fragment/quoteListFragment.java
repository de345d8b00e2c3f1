/*
 * Lets the user pick one of their question threads and quote its first answer into the thread
 * passed as EXTRA_QA, then closes the host activity with the outcome as its result. Pressing
 * select opens a progress dialog and asks DataService for the chosen thread's details. These
 * arrive as a "detail" broadcast; the receiver takes the first one, and quote sends it through
 * ThriftService. Both callbacks post to handler, which dismisses the dialog, sets the activity
 * result to the message code and finishes. Without a quote, onDestroy can reopen the player
 * described in the arguments.
 */
package com.briretix.student.lib.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.briretix.client.DynamicClient;
import com.briretix.service.ExecutorCallback;
import com.briretix.service.ThriftService;
import com.briretix.student.lib.R;
import com.briretix.student.lib.activity.WebWrapper;
import com.briretix.student.lib.adapter.answerAdapter;
import com.briretix.student.lib.service.DataService;
import com.briretix.thrift.gen.TQADetail;
import com.briretix.thrift.gen.TQAThreadDetail;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.log4j.Logger;

public class quoteListFragment extends BaseFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Result code for a failed quote; 2 differs from Activity.RESULT_OK (-1) and RESULT_CANCELED
	 * (0).
	 */
	public static final int RESULT_ERR = 2;
	public static final String EXTRA_QA = "qa";
	Logger logger = Logger.getLogger(quoteListFragment.class);
	View view;
	Context context;
	ListView list;
	TextView title;
	TextView select;
	answerAdapter adapter;
	ArrayList<TQAThreadDetail> data;
	ArrayList<TQADetail> details;
	TQAThreadDetail qa;
	BroadcastReceiver recv;
	ProgressDialog dialog;
	/**
	 * Set only after a successful create, before the message that finishes the activity, so
	 * onDestroy sees it and skips reopening the player.
	 */
	boolean quote = false;
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (getActivity() != null) {
				dialog.dismiss();
				getActivity().setResult(msg.what);
				getActivity().finish();
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		data = new ArrayList<TQAThreadDetail>();
		adapter = new answerAdapter(context);
		adapter.setCheckMode(true);
		qa = (TQAThreadDetail) getArguments().getSerializable(EXTRA_QA);

		recv = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				if ("detail".equals(action)) {
					if (adapter.getChecked() != null) {

						// The extra is keyed by the checked thread's id, so thread id 42 reads
						// "data42". A reply for another thread leaves extra null and is ignored.
						Serializable extra = intent
								.getSerializableExtra("data"
										+ adapter.getChecked().getQaThread()
												.getMyid());
						if (extra != null) {
							details = (ArrayList<TQADetail>) extra;
							quote(details.get(0));
						}
					}
				}
			}
		};
		IntentFilter filter = new IntentFilter();
		filter.addAction("detail");
		context.registerReceiver(recv, filter, DataService.PERMISSION_BROADCAST, null);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDetach() {
		if (recv != null) {
			context.unregisterReceiver(recv);
		}
		super.onDetach();
	}

	@Override
	public void onDestroy() {
		// The player is reopened only when the arguments carry p403url, nothing was quoted and the
		// stored password hash is not empty.
		if (getArguments().getString("p403url") != null && !quote
				&& !TextUtils.isEmpty(app.getPwdMd5())) {
			Intent intent = new Intent();
			intent.putExtra("p403url", getArguments().getString("p403url"));
			intent.putExtra("p403title", getArguments().getString("p403title"));
			intent.putExtra("extra_qa", qa);
			WebWrapper.startP403Player(getActivity(), intent);
		}

		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.fragment_answer_list, container, false);
		list = (ListView) view.findViewById(R.id.list);
		title = (TextView) view.findViewById(R.id.title);
		select = (TextView) view.findViewById(R.id.select);
		select.setVisibility(View.VISIBLE);
		list.setAdapter(adapter);
		select.setOnClickListener(this);
		list.setOnItemClickListener(this);

		// The list is whatever DataService.getDataA() returns when the view is built; no broadcast
		// here refreshes it.
		data = DataService.getService().getDataA();
		adapter.setData(data);

		return view;
	}

	private void quote(TQADetail detail) {
		String token = app.getToken();
		// The reused answer is relabelled before sending: attachment type "1", active and type 1,
		// and the id of the thread from the arguments, so it is created under that thread.
		detail.attachmentType = "1";
		detail.active = 1;
		detail.type = 1;
		detail.threadId = qa.getQaThread().getMyid();
		ThriftService.getInstance().executor(
				DynamicClient.createExecutor(
						DynamicClient.METHOD_CREATE_DETAIL, new Object[] { detail,
								token }, new ExecutorCallback() {

							@Override
							public void success(Object result) {
								logger.debug("create qa success");
								quote = true;
								handler.sendEmptyMessage(Activity.RESULT_OK);
							}

							@Override
							public void error(Exception e) {
								logger.error(e);
								handler.sendEmptyMessage(RESULT_ERR);
							}
						}));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.select:
			// Nothing happens until a row is checked. The dialog is cancelable, and the detail
			// request answers through the "detail" receiver.
			if (adapter.getChecked() != null) {
				dialog = ProgressDialog.show(context,
						context.getString(R.string.dialog_default_title),
						context.getString(R.string.pro_dialog_content),
						true, true);
				dialog.show();
				String token = app.getToken();
				DataService.getService().getQADetail(token,
						adapter.getChecked().getQaThread().getMyid());
			}
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
		adapter.setChecked(position);
	}
}
