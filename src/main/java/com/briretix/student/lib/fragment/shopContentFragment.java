/*
 * Shows a pull-to-refresh list of mall products, either all of them or one category's, and opens a
 * product's detail screen on tap. onCreateView wires the list and calls initData, which creates
 * the adapter before the first loadData. loadData and loadDataByCategory send a remote request
 * through the thrift executor, then return to the UI thread to call setData or show a network
 * error. Both record in cat_id which set is shown, so a pull to refresh repeats the last request.
 * setCategoryName writes to the header view, so it works only after onCreateView has run.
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
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.briretix.client.DynamicClient;
import com.briretix.client.ProductClient;
import com.briretix.mall.thrift.gen.TMallProduct;
import com.briretix.service.ExecutorCallback;
import com.briretix.service.ThriftService;
import com.briretix.student.lib.R;
import com.briretix.student.lib.activity.fragmentContainer;
import com.briretix.student.lib.activity.productDetail;
import com.briretix.student.lib.adapter.shoplistAdapter;

import java.io.Serializable;
import java.util.List;

import org.apache.log4j.Logger;

public class shopContentFragment extends BaseFragment implements View.OnClickListener{
	TextView category_name;
	PullToRefreshListView lv_shop;
	shoplistAdapter adapter;
	View view;
	Context context;
	TextView no_content;
	// the category shown, -1 for all products; a refresh loads it again
	long cat_id = -1;
	Logger logger = Logger.getLogger(shopContentFragment.class);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// context is taken from getActivity here and used later for the adapter, the detail intent
		// and the toasts.
		context= getActivity();
	}
	
	public void setCategoryName(String name){
		category_name.setText(name);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_shop_content, container, false);
		category_name = (TextView) view.findViewById(R.id.tv_sort_name);
		no_content = (TextView) view.findViewById(R.id.tv_no_content);
		lv_shop = (PullToRefreshListView) view.findViewById(R.id.lv_shop);
		lv_shop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The row's tag is taken as the adapter's ViewHolder, and its id is sent as the
				// "id" extra beside the product object.
				shoplistAdapter.ViewHolder holder = (shoplistAdapter.ViewHolder) view.getTag();
				Intent intent = new Intent(context, productDetail.class);
				// the pull-to-refresh list puts a header row before the adapter items
				intent.putExtra("product", (Serializable)adapter.getItem(position-1));
				intent.putExtra("id", holder.getId());
				context.startActivity(intent);
			}
		});
		lv_shop.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// -1 means the last load was loadData, so the refresh reloads all products; any
				// other value repeats the category request.
				if (cat_id == -1) {
					loadData();
				}else{
					loadDataByCategory(cat_id);
				}
			}
		});
		view.findViewById(R.id.search).setOnClickListener(this);
		initData();
		return view;
	}
	
	/**
	 * Runs on the UI thread. A null or empty list shows the no-content label. In every case the
	 * adapter gets the list and the refresh indicator is stopped, so a pull always ends here on
	 * success.
	 */
	private void setData(List<TMallProduct> data) {
		logger.debug(data);
		if (data==null || data.size()==0) {
			no_content.setVisibility(View.VISIBLE);
		}else{
			no_content.setVisibility(View.GONE);
		}
		adapter.setData(data);
		lv_shop.onRefreshComplete();
	}	
	
	public void loadDataByCategory(long cat_id){
		// Stored before the request is sent, so a later pull refreshes this category even if this
		// request fails.
		this.cat_id = cat_id;
		String token = app.getToken();
    	ThriftService.getInstance().executor(
    			DynamicClient.createExecutor(DynamicClient.METHOD_GET_PRODUCT_BY_CATEGORY, new Object[]{token,cat_id,0,999}, new ExecutorCallback() {
				@Override
				public void success(final Object result) {
					// The reply can arrive after the fragment has left its activity; getActivity
					// is then null and the result is dropped.
					if(getActivity()!=null)
						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								setData((List<TMallProduct>)result);
							}
						});
				}
				
				@Override
				public void error(Exception e) {
					if(getActivity()!=null)
						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(context, R.string.dialog_content_network_err, Toast.LENGTH_LONG).show();
								// The error path also ends the refresh; without this the pull
								// indicator would keep spinning.
								lv_shop.onRefreshComplete();
							}
						});
				}
			}));
	}
	
	public void loadData() {
		logger.debug("loaddata");
		// Reset so that the next pull reloads all products rather than the last category.
		cat_id = -1;
		String token = app.getToken();
    	ThriftService.getInstance().executor(
    			ProductClient.createExecutor(ProductClient.METHOD_GET, new Object[]{token,"",0,999}, new ExecutorCallback() {
				@Override
				public void success(final Object result) {
					if(getActivity()!=null)
						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								setData((List<TMallProduct>)result);
							}
						});
				}
				
				@Override
				public void error(Exception e) {
					if(getActivity()!=null)
						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(context, R.string.dialog_content_network_err, Toast.LENGTH_LONG).show();
								lv_shop.onRefreshComplete();
							}
						});
				}
			}));
	}

	private void initData() {
		logger.debug("initData");
		// The adapter must exist before loadData, since setData writes into it when the reply
		// arrives.
		adapter = new shoplistAdapter(context);
		// The adapter goes on the inner ListView wrapped by the pull-to-refresh view, which is why
		// item click positions are offset by one.
		lv_shop.getRefreshableView().setAdapter(adapter);
		loadData();
	}

	
	@Override
	public void onClick(View v) {
		// Only the search view is registered. It opens the container activity, whose
		// "fragment_content" extra names the product search and whose "no_title_bar" flag is set.
		Intent intent = new Intent(getActivity(), fragmentContainer.class);
		switch (v.getId()) {
		case R.id.search:
			intent.putExtra("title", getString(R.string.product_search));
			intent.putExtra("no_title_bar", true);
			intent.putExtra("fragment_content", "product_search");
			startActivity(intent);
			break;

		default:
			break;
		}
	}
	
}
