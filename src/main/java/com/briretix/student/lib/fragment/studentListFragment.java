/*
 * Shows a grid of students that only broadcasts fill. onCreate registers a receiver for the "group
 * student" action, limited to senders holding DataService.PERMISSION_BROADCAST. Each broadcast
 * replaces the adapter's data with its "data" extra and shows the no-content view when the grid is
 * empty. The receiver is removed in onDestroy.
 */
package com.briretix.student.lib.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.briretix.student.lib.R;
import com.briretix.student.lib.adapter.studentAdapter;
import com.briretix.student.lib.service.DataService;

import java.util.List;

import org.apache.log4j.Logger;

public class studentListFragment extends BaseFragment implements View.OnClickListener{
	View view,no_content;
	GridView gridView;
	BroadcastReceiver recv;
	studentAdapter adapter;
	Context context;
	Logger logger = Logger.getLogger(studentListFragment.class);
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		recv = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// The receiver lives from onCreate to onDestroy, but adapter and no_content are
				// set only in onCreateView, so a broadcast has to arrive while the view exists.
				adapter.setData((List) intent.getSerializableExtra("data"));
				no_content.setVisibility(adapter.getCount()==0?View.VISIBLE:View.GONE);
			}
		};
		IntentFilter filter = new IntentFilter();
		filter.addAction("group student");
		getActivity().registerReceiver(recv,filter,DataService.PERMISSION_BROADCAST,null);
	}
	
	
	@Override
	public void onDestroy() {
		// Paired with the registration in onCreate, on the same activity.
		getActivity().unregisterReceiver(recv);
		super.onDestroy();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_student_content, container, false);					
		gridView = (GridView) view.findViewById(R.id.gv_student);
		no_content = view.findViewById(R.id.tv_no_content);
		// A new adapter is made each time the view is built, so the grid starts empty until the
		// next broadcast.
		adapter = new studentAdapter(context);
		gridView.setAdapter(adapter);
		return view;
	}

	@Override
	public void onClick(View v) {
		
	}
}
