/*
 * Lists the user's completed orders. When the view is created, initData attaches a fresh adapter,
 * and loadData requests the orders through ThriftService with the token and the fixed values 0 and
 * 40. A successful result is moved onto the UI thread and handed to setData; a failure shows a
 * network error toast.
 */
package com.briretix.student.lib.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.briretix.client.DynamicClient;
import com.briretix.mall.thrift.gen.TMallOrder;
import com.briretix.service.ExecutorCallback;
import com.briretix.service.ThriftService;
import com.briretix.student.lib.R;
import com.briretix.student.lib.adapter.purchasedlistAdapter;

import java.util.List;

import org.apache.log4j.Logger;

public class purchasedFragment extends BaseFragment {

	View view;
	Context context;
	PullToRefreshListView lv_shop;
	purchasedlistAdapter adapter;

	Logger logger = Logger.getLogger(shopFragment.class);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_purchased, container, false);
		lv_shop = (PullToRefreshListView) v.findViewById(R.id.lv_shop);
		// Runs after lv_shop is found, because initData attaches the adapter to it and starts the
		// first load; each new view triggers a fresh request.
		initData();
		return v;
	}

	private void setData(List<TMallOrder> data) {
		logger.debug(data);
		adapter.setData(data);
		// Ends any pull-to-refresh indicator. No refresh listener is set here, so the list is
		// filled only by the load started on view creation.
		lv_shop.onRefreshComplete();
	}

	private void loadData() {
		String token = app.getToken();
		ThriftService
				.getInstance()
				.executor(
						DynamicClient.createExecutor(
								DynamicClient.METHOD_GET_COMPLETE_ORDER,
								new Object[] { token, 0, 40 },
								new ExecutorCallback() {

									@Override
									public void success(final Object result) {
										// Drops the result once the fragment is detached, as
										// getActivity() is needed to post to the UI thread.
										if (getActivity() == null) {
											return;
										}
										getActivity().runOnUiThread(
												new Runnable() {

													@Override
													public void run() {
														setData((List<TMallOrder>) (result));
													}
												});
									}

									@Override
									public void error(Exception e) {
										logger.error(e);
										if (getActivity() == null) {
											return;
										}
										getActivity().runOnUiThread(
												new Runnable() {

													@Override
													public void run() {
														Toast.makeText(
																context,
																R.string.dialog_content_network_err,
																Toast.LENGTH_LONG)
																.show();
													}
												});
									}
								}));
	}

	private void initData() {
		adapter = new purchasedlistAdapter(context);
		lv_shop.getRefreshableView().setAdapter(adapter);
		loadData();
	}
}
