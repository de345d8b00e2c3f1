/*
 * Shows the entries of one question thread, which arrives as an intent extra, and opens a player
 * when a row is tapped. onCreate reads the thread, sets the title and wires the list and back
 * button. It then asks the service for the thread's entries. On success setData runs on the UI
 * thread, keeps the list in data for the click handler and hands it, with the thread, to the
 * adapter. updateStatus is fired right after the request is issued and does not wait for it.
 */
package com.briretix.student.lib.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.briretix.client.DynamicClient;
import com.briretix.service.ExecutorCallback;
import com.briretix.service.ThriftService;
import com.briretix.student.lib.R;
import com.briretix.student.lib.adapter.qadetaillistAdapter;
import com.briretix.thrift.gen.TQADetail;
import com.briretix.thrift.gen.TQAThreadDetail;

import java.util.List;

import org.apache.log4j.Logger;

public class qaDetail extends BaseActivity implements View.OnClickListener{

	PullToRefreshListView detaillist;
	qadetaillistAdapter adapter;
	
	TextView title;
	TQAThreadDetail threadDetail;
	
	Logger logger = Logger.getLogger(qaDetail.class);
	public static final String EXTRA_THREADDETAIL="threaddetail";
	Context context;
	List<TQADetail> data;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qa_detail);
		context = this;
		
		// The caller must put a TQAThreadDetail under EXTRA_THREADDETAIL. The title, both service
		// calls and the click handler all read this object.
		threadDetail = (TQAThreadDetail)getIntent().getExtras().get(EXTRA_THREADDETAIL);
		
		title = (TextView) findViewById(R.id.title);
		title.setText(threadDetail.getQaThread().getTopic());
		
		detaillist = (PullToRefreshListView) findViewById(R.id.lv_qa_detail);
		detaillist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// the pull-to-refresh header occupies position 0
				String url = data.get(position - 1).getDownloadUrl();

				Intent it = new Intent();
				it.putExtra("p403url", url);
				it.putExtra("p403title",threadDetail.getQaThread().getTopic());
				// The tapped entry's download URL and the thread topic travel to the player as the
				// p403url and p403title extras.
				WebWrapper.startP403Player(mContext,it);
			}
		});
		
		adapter = new qadetaillistAdapter(context);
		detaillist.getRefreshableView().setAdapter(adapter);
		findViewById(R.id.bt_back).setOnClickListener(this);
		// The same token is sent with the detail request, and updateStatus fetches it again for
		// its own call.
		String token = app.getToken();
		
		// METHOD_GET_QADETAIL takes the thread id and the token; its result is cast to a List of TQADetail,
		// so the service must return that type.
		ThriftService.getInstance().executor(DynamicClient.createExecutor(DynamicClient.METHOD_GET_QADETAIL,
				new Object[]{threadDetail.getQaThread().getMyid(), token}, new ExecutorCallback() {

					@Override
					public void success(final Object result) {
						logger.debug(result.toString());
						// Posting to the UI thread keeps the adapter update on the main thread,
						// whatever thread the executor calls back on.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								setData((List<TQADetail>) result);
							}
						});
					}
					

					// 错误回调函数
					@Override
					public void error(Exception e) {
						logger.error(e);
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								// 出错啦
								Toast.makeText(context, R.string.dialog_content_network_err, Toast.LENGTH_LONG).show();
							}
						});
					}
				}));
		// Runs while the detail request may still be pending; the two calls are independent.
		updateStatus();
	}

	//修改状态
	private void updateStatus() {
		// Sends METHOD_UPDATE_QA with the value 5 only when the mine bit (0x01) is set and the selected
		// bit (0x04) is clear. For example, status 0x01 sends it, while 0x05 and 0x04 do not. The
		// result and any error are ignored.
		int status = threadDetail.getQaThread().getStatus();
		final int STATE_MINE      = 0x01;//0001
		final int STATE_SELECTED  = 0x04;//0100
		if((status&STATE_MINE)!=0&&(status&STATE_SELECTED)==0)
		{
			ThriftService.getInstance().executor(DynamicClient.createExecutor(DynamicClient.METHOD_UPDATE_QA,
					new Object[]{threadDetail.getQaThread().getMyid(),5,app.getToken()}, new ExecutorCallback() {

						@Override
						public void success(final Object result) {
						}
						
						// 错误回调函数
						@Override
						public void error(Exception e) {
						}
					}));
		}
		


	}

	/**
	 * data keeps the list for the click handler's position lookup, and the adapter also gets the
	 * thread so it can render with it.
	 */
	private void setData(List<TQADetail> detaillist) {
		data = detaillist;
		adapter.setData(detaillist,threadDetail.getQaThread());
	}

	@Override
	public void onClick(View v) {
		// Only the back button is registered with this listener, so any other id does nothing.
		switch(v.getId())
		{		
		case R.id.bt_back:
			finish();
			break;
		}
	}
}
