/*
 * Shows the student screen: a header naming the selected class and a bottom popup listing the
 * user's groups. loadData fetches the groups, and setData fills the popup's adapter and shows a
 * no-content view when the list is empty. When the adapter has a checked group, setData asks
 * DataService for that group's students and shows the group name; tapping a popup row does the
 * same for the picked group. The student list itself is a separate fragment found in the layout by
 * id; this class holds it only to remove it when its own view is destroyed.
 */
package com.briretix.student.lib.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.briretix.client.DynamicClient;
import com.briretix.service.ExecutorCallback;
import com.briretix.service.ThriftService;
import com.briretix.student.lib.R;
import com.briretix.student.lib.adapter.classCategoryAdapter;
import com.briretix.student.lib.service.DataService;
import com.briretix.thrift.gen.TGroup;
import com.briretix.util.Res;

import java.util.List;

import org.apache.log4j.Logger;

public class studentFragment extends BaseFragment implements View.OnClickListener{
	static final String TAG_CATEGORY = "category";
	static final String TAG_CONTENT = "content";
	public static final String ACTION_NEWS = "new purchased";
	Fragment listFragment;
	/**
	 * _class opens the popup; class_name shows the chosen group's name.
	 */
	TextView _class,class_name;
	View view,popView,no_content;
	Context context;
	ListView popListView;
	DrawerLayout drawer;
	PopupWindow pop;
	classCategoryAdapter adapter;

	Logger logger = Logger.getLogger(studentFragment.class);
	@Override
	public void onCreate(Bundle savedInstanceState) {
		logger.debug("onCreate");
		super.onCreate(savedInstanceState);
		context = getActivity();
	}
	
	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		logger.debug(savedInstanceState);
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// listFragment was found in onCreateView. It is removed with commitAllowingStateLoss,
		// which does not throw if state has already been saved, and the manager and transaction
		// are null-checked first.
		if (listFragment != null) {
			FragmentManager manager = getFragmentManager();
			if(manager!=null){
				FragmentTransaction ft = manager.beginTransaction();
				if(ft!=null){
					ft.remove(listFragment).commitAllowingStateLoss();
				}
			}
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		logger.debug("onCreateView");
		view = inflater.inflate(R.layout.fragment_student, container, false);
		_class = (TextView) view.findViewById(R.id.tv_class);
		class_name = (TextView) view.findViewById(R.id.class_name);
		no_content = view.findViewById(R.id.tv_no_content_s);
		// Looked up by id in the fragment manager, so it is the list fragment declared in the
		// inflated layout.
		listFragment = getFragmentManager().findFragmentById(R.id.listFragment);
		view.findViewById(R.id.tv_class).setOnClickListener(this);
		drawer = (DrawerLayout) view.findViewById(R.id.drawer);
		pop = new PopupWindow();
		// The popup content is inflated with no parent and kept in popView for as long as this
		// view lives.
		popView = ListView.inflate(context, R.layout.list_class, null);
		popListView = (ListView) popView.findViewById(R.id.list);
		popView.findViewById(R.id.cancel).setOnClickListener(this);
		popView.findViewById(R.id.ok).setOnClickListener(this);
		adapter = new classCategoryAdapter(getActivity());
		popListView.setAdapter(adapter);
		popListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				adapter.setChecked(position);
				// Starts the student request for the picked group; no result comes back here.
				DataService.getService().getStudentByGroup(app.getToken(), adapter.getChecked().getMyid());
				class_name.setText(adapter.getChecked().getGroupName());
				class_name.setFocusable(true);
				class_name.setSelected(true);
			}
		});
		pop.setContentView(popView);
		pop.setFocusable(true);
		pop.setOutsideTouchable(true);
		pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		pop.setHeight(Res.dp2px(context, 250.0F));
		pop.setAnimationStyle(R.style.popwindow_anim_style);
		loadData();
		return view;
	}
	
	
	private void setData(List<TGroup> data) {
		// A null or empty list shows the no-content view; the adapter still receives the list.
		no_content.setVisibility(data==null || data.size()==0 ? View.VISIBLE : View.GONE);
		adapter.setData(data);
		TGroup checked = adapter.getChecked();
		// The adapter chooses the checked group. If there is none, no student request is made and
		// the header name is left as it was.
		if(checked!=null){
			DataService.getService().getStudentByGroup(app.getToken(), adapter.getChecked().getMyid());	
			class_name.setText(adapter.getChecked().getGroupName());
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
							}
						});
				}
				
				@Override
				public void error(Exception e) {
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
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ok:
		// OK and Cancel both only dismiss the popup; the group was already applied when its row
		// was tapped.
		case R.id.cancel:
			pop.dismiss();
			break;
		case R.id.tv_class:
			// The popup is shown at the bottom centre of this fragment's root view.
			pop.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		default:
			break;
		}
	}
}
