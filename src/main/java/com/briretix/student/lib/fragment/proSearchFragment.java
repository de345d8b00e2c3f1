/*
 * Product search screen: a key typed into the ShopSearch view is sent to the server, and the
 * matching products fill a pull-to-refresh list. The search button or the keyboard action stores
 * the key, and loadData always sends the stored key, so a pull to refresh repeats the last search.
 * loadData runs the request through ThriftService, moves its result onto the UI thread and hands
 * it to setData, which updates the adapter and the empty-state label. Tapping a row opens
 * productDetail with that product.
 */
package com.briretix.student.lib.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.briretix.client.DynamicClient;
import com.briretix.mall.thrift.gen.TMallProduct;
import com.briretix.service.ExecutorCallback;
import com.briretix.service.ThriftService;
import com.briretix.student.lib.R;
import com.briretix.student.lib.activity.productDetail;
import com.briretix.student.lib.adapter.shoplistAdapter;
import com.briretix.student.lib.view.ShopSearch;

import java.io.Serializable;
import java.util.List;

import org.apache.log4j.Logger;

public class proSearchFragment extends BaseFragment implements
		View.OnClickListener, TextView.OnEditorActionListener {

	View view;
	Context context;
	PullToRefreshListView lv_shop;
	shoplistAdapter adapter;
	TextView no_content;

	Logger logger = Logger.getLogger(shopFragment.class);
	/**
	 * Last search key. It stays null until the first search, so a refresh before any search sends
	 * null.
	 */
	String key;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.fragment_pro_search, container, false);
		no_content = (TextView) view.findViewById(R.id.tv_no_content);
		lv_shop = (PullToRefreshListView) view.findViewById(R.id.lv_shop);
		lv_shop.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {
				shoplistAdapter.ViewHolder holder = (shoplistAdapter.ViewHolder) itemView
						.getTag();
				Intent intent = new Intent(context, productDetail.class);
				// position is offset by one for the pull-to-refresh header
				intent.putExtra("product", (Serializable) adapter.getItem(position - 1));
				intent.putExtra("id", holder.getId());
				context.startActivity(intent);
			}
		});
		lv_shop.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				logger.debug("refresh...");
				loadData();
			}
		});
		view.findViewById(R.id.search).setOnClickListener(this);
		view.findViewById(R.id.bt_search).setOnClickListener(this);
		view.findViewById(R.id.bt_back).setOnClickListener(this);
		((ShopSearch) view.findViewById(R.id.search))
				.setOnEditorActionListener(this);
		((ShopSearch) view.findViewById(R.id.search)).showSearchEditText();
		// Only builds the adapter; nothing is fetched until the user searches or pulls to refresh.
		initData();
		return view;
	}

	private void setData(List<TMallProduct> data) {
		// A null or empty result shows the no-content label. The list is passed to the adapter
		// either way, and the refresh indicator is stopped.
		if (data == null || data.size() == 0) {
			no_content.setVisibility(View.VISIBLE);
		} else {
			no_content.setVisibility(View.GONE);
		}
		logger.debug(data);
		adapter.setData(data);
		lv_shop.onRefreshComplete();
	}

	private void loadData() {
		((ShopSearch) view.findViewById(R.id.search)).hideKeyBoard();
		String token = app.getToken();
		ThriftService
				.getInstance()
				.executor(
						DynamicClient.createExecutor(
								DynamicClient.METHOD_SEARCH_PRODUCT,
								new Object[] { token, key, 0, 40 },
								new ExecutorCallback() {

									@Override
									public void success(final Object result) {
										// The callback can arrive after the fragment is detached;
										// the result is then dropped, since getActivity() is
										// needed to reach the UI thread.
										if (getActivity() == null) {
											return;
										}
										logger.debug(result.toString());
										getActivity().runOnUiThread(
												new Runnable() {

													@Override
													public void run() {
														setData((List<TMallProduct>) (result));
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
														// Stops the refresh indicator, which setData would
														// otherwise have stopped.
														lv_shop.onRefreshComplete();
													}
												});
									}
								}));
	}

	private void initData() {
		adapter = new shoplistAdapter(context);
		lv_shop.getRefreshableView().setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_back:
			getActivity().finish();
			return;
		case R.id.bt_search:
			key = ((ShopSearch) view.findViewById(R.id.search)).getSearchKey();
			loadData();
			return;
		case R.id.search:
			((ShopSearch) view.findViewById(R.id.search)).showSearchEditText();
			return;
		default:
			return;
		}
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Every editor action, whatever its id, stores the text as the key, runs the search and is
		// reported as handled.
		key = v.getText().toString();
		loadData();
		return true;
	}
}
