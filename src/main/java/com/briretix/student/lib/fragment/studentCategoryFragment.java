/*
 * Lists the user's groups as a checkable list and reports picks to a MyListener. loadData fetches
 * the groups with the user id and token, then on the UI thread fills the adapter, reports the
 * adapter's checked group through onSelected, and passes the whole list to onLoaded. A tap marks
 * that row checked and reports its group. Built with the no-argument constructor, no listener is
 * set, and the list only shows and checks items.
 */
package com.briretix.student.lib.fragment;

import android.annotation.SuppressLint;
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
import com.briretix.student.lib.adapter.classCategoryAdapter;
import com.briretix.thrift.gen.TGroup;

import java.util.List;

public class studentCategoryFragment extends BaseFragment{
	ListView list ;
	classCategoryAdapter adapter;
	MyListener selected;
	
	/**
	 * The empty constructor lets the system recreate the fragment; such an instance has no
	 * listener.
	 */
	public studentCategoryFragment() {
		
	}
	
	@SuppressLint("ValidFragment")
	public studentCategoryFragment(MyListener listener){
		this.selected = listener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated root is itself the ListView and is returned as the fragment's view.
		list = (ListView) inflater.inflate(R.layout.fragment_shop_category, container,false);
		adapter = new classCategoryAdapter(getActivity());
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				adapter.setChecked(position);
				if(selected!=null){
					selected.onSelected(adapter.getCategory(position));
				}
			}
		});
		loadData();
		return list;
	}
	
	/**
	 * After new data the adapter decides which group is checked. If one is and a listener exists,
	 * it is reported through onSelected as if it had been tapped.
	 */
	private void setData(List<TGroup> data) {
		adapter.setData(data);
		TGroup checked = adapter.getChecked();
		if(checked!=null&& selected!=null){
			selected.onSelected(checked);
		}
	}

	private void loadData() {
		String token = app.getToken();
    	ThriftService.getInstance().executor(
    			DynamicClient.createExecutor(DynamicClient.METHOD_GET_GROUP_T, new Object[]{app.getUserId(),token}, new ExecutorCallback() {
				@Override
				public void success(final Object result) {
					if(getActivity()!=null)
						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								setData((List<TGroup>)result);	
								// onLoaded runs after setData, so the listener hears onSelected
								// for the checked group before it receives the full list.
								if(selected!=null){
									selected.onLoaded((List<TGroup>)result);
								}
							}
						});
				}
				
				@Override
				public void error(Exception e) {
					// Errors only show a toast; the list keeps what it showed before.
					if(getActivity()!=null)
						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(getActivity(), R.string.dialog_content_network_err, Toast.LENGTH_LONG).show();
							}
						});
				}
			}));
	}

	public interface MyListener{
		public void onSelected(TGroup group);
		
		public void onLoaded(List<TGroup> data);
	}
}
