/*
 * Hosts the shop screen: a left drawer with the category list, and a main area with
 * shopContentFragment, both held as child fragments. Picking a category closes the drawer and
 * tells the content fragment to load either that category or all products, then sets its header
 * text. A broadcast with ACTION_NEWS shows a badge view, which the purchased button hides again as
 * it opens the completed-order screen. The receiver is registered in onCreate and removed in
 * onDetach.
 */
package com.briretix.student.lib.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.briretix.mall.thrift.gen.TMallCategory;
import com.briretix.student.lib.R;
import com.briretix.student.lib.activity.fragmentContainer;

import org.apache.log4j.Logger;

public class shopFragment extends BaseFragment implements View.OnClickListener{
	static final String TAG_CATEGORY = "category";
	static final String TAG_CONTENT = "content";
	/**
	 * Action of the broadcast that flags new purchases; recv compares the incoming action to it
	 * with equals.
	 */
	public static final String ACTION_NEWS = "new purchased";
	shopContentFragment contentFragment;
	View view;
	Context context;
	DrawerLayout drawer;
	ImageView news;
	Logger logger = Logger.getLogger(shopFragment.class);
	// also taken by a category fragment restored without it
	shopCategoryFragment.onCategorySelected selected = new shopCategoryFragment.onCategorySelected() {
		@Override
		public void onSelected(TMallCategory category) {
			// Each pick closes the drawer and starts the load before changing the header text, so
			// the text changes at once while the list updates only when the reply arrives.
			drawer.closeDrawer(Gravity.LEFT);
			// a category id of -1 stands for "all products"
			if (-1 == category.getCat_id()) {
				contentFragment.loadData();
				contentFragment.setCategoryName(getString(R.string.shop_sort_all));
			}else{
				contentFragment.loadDataByCategory(category.getCat_id());
				contentFragment.setCategoryName(category.getName());
			}
		}
	};
	/**
	 * Only an intent whose action equals ACTION_NEWS turns the badge on; nothing in this receiver
	 * turns it off.
	 */
	BroadcastReceiver recv = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if(ACTION_NEWS.equals(action)){
				news.setVisibility(View.VISIBLE);
			}
		}
	};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		logger.debug("onCreate");
		super.onCreate(savedInstanceState);
		// Set here from getActivity and again in onAttach from the context passed there.
		context = getActivity();
		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION_NEWS);
		// Registered on the activity for as long as the fragment is attached; onDetach unregisters
		// this same receiver, so the two calls must stay paired.
		getActivity().registerReceiver(recv, filter);
	}
	
	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		logger.debug(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		logger.debug("onCreateView");
		view = inflater.inflate(R.layout.fragment_shop, container, false);
		news = (ImageView) view.findViewById(R.id.news);
		view.findViewById(R.id.bt_purchased).setOnClickListener(this);
		view.findViewById(R.id.tv_sort).setOnClickListener(this);
		drawer = (DrawerLayout) view.findViewById(R.id.drawer);
		// the children live in this fragment's own manager: ones restored with it are not added again
		contentFragment = (shopContentFragment) getChildFragmentManager().findFragmentByTag(TAG_CONTENT);
		// When the content child is found, the method returns early and the category child is not
		// added either; it is expected to have been restored with it.
		if (contentFragment != null) {
			return view;
		}
		contentFragment = new shopContentFragment();
		getChildFragmentManager().beginTransaction().add(R.id.container, contentFragment, TAG_CONTENT).commit();
		getChildFragmentManager().beginTransaction().add(R.id.container_left, new shopCategoryFragment(selected), TAG_CATEGORY).commit();
		return view;
	}
	
	@Override
	public void onAttach(Context context) {
		logger.debug("shop fragment attach");
		super.onAttach(context);
		// Replaces the context taken in onCreate with the one given on attach.
		this.context = context;
	}
	
	@Override
	public void onDetach() {
		logger.debug("shop fragment detach");
		getActivity().unregisterReceiver(recv);
		super.onDetach();
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(getActivity(), fragmentContainer.class);
		switch (v.getId()) {
		case R.id.tv_sort:
			// The sort view toggles the left drawer, opening it when closed and closing it when
			// open.
			if (drawer.isDrawerOpen(Gravity.LEFT)) {
				drawer.closeDrawer(Gravity.LEFT);
			}else{
				drawer.openDrawer(Gravity.LEFT);
			}
			break;
		case R.id.bt_purchased:
			// Opening the completed orders hides the new-purchase badge before starting the
			// container activity with the "complete_order" content key.
			news.setVisibility(View.GONE);
			intent.putExtra("title", getString(R.string.complete_order));
			intent.putExtra("fragment_content","complete_order");
			startActivity(intent);
			break;
		default:
			break;
		}
	}
}
