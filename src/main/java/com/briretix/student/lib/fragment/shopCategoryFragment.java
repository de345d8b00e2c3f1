/*
 * Shows the top-level shop categories in a list and reports a tapped category to an
 * onCategorySelected listener. The inflated layout itself is the list view. Its adapter is filled
 * from a METHOD_GET_CATEGORY_TOP request each time the view is created, with the result moved onto
 * the UI thread.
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
import com.briretix.mall.thrift.gen.TMallCategory;
import com.briretix.service.ExecutorCallback;
import com.briretix.service.ThriftService;
import com.briretix.student.lib.R;
import com.briretix.student.lib.adapter.categoryAdapter;

import java.util.List;

public class shopCategoryFragment extends BaseFragment {

	ListView list;
	onCategorySelected selected;
	categoryAdapter adapter;

	public interface onCategorySelected {
		void onSelected(TMallCategory category);
	}

	/**
	 * The framework uses this constructor to recreate the fragment; that leaves selected null,
	 * which the click handler covers by asking the parent.
	 */
	public shopCategoryFragment() {
	}

	/**
	 * The framework does not keep a listener passed here across recreation, which is what the
	 * suppressed lint check warns about.
	 */
	@SuppressLint("ValidFragment")
	public shopCategoryFragment(onCategorySelected selected) {
		this.selected = selected;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		list = (ListView) inflater.inflate(R.layout.fragment_shop_category,
				container, false);
		adapter = new categoryAdapter(getActivity());
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {
				adapter.setChecked(position);
				// Without a listener, one is taken from a parent shopFragment and kept for later
				// taps; if it is still null, the tap only marks the row.
				if (selected == null && getParentFragment() instanceof shopFragment) {
					selected = ((shopFragment) getParentFragment()).selected;
				}
				if (selected != null) {
					selected.onSelected(adapter.getCategory(position));
				}
			}
		});
		loadData();
		return list;
	}

	private void setData(List<TMallCategory> data) {
		adapter.setData(data);
	}

	private void loadData() {
		String token = app.getToken();
		ThriftService
				.getInstance()
				.executor(
						DynamicClient.createExecutor(
								DynamicClient.METHOD_GET_CATEGORY_TOP,
								new Object[] { token }, new ExecutorCallback() {

									@Override
									public void success(final Object result) {
										if (getActivity() == null) {
											return;
										}
										getActivity().runOnUiThread(
												new Runnable() {

													@Override
													public void run() {
														setData((List<TMallCategory>) result);
													}
												});
									}

									@Override
									public void error(Exception e) {
										// A detached fragment drops the error; otherwise a toast
										// is shown and the list keeps its old contents.
										if (getActivity() == null) {
											return;
										}
										getActivity().runOnUiThread(
												new Runnable() {

													@Override
													public void run() {
														Toast.makeText(
																getActivity(),
																R.string.dialog_content_network_err,
																Toast.LENGTH_LONG)
																.show();
													}
												});
									}
								}));
	}
}
