/*
 * Student part of the user screen: a set of rows that each open fragmentContainer with a title and
 * a fragment_content key naming the page to show. It also shows a remind badge on the messages
 * row. The badge is set from a stored flag when the view is built, and by an ACTION_SHOW_NEWS_MSG
 * broadcast while the fragment exists; opening messages clears both the badge and the flag. The
 * user-info row gets the same badge on every resume while no email is stored.
 */
package com.briretix.student.lib.fragment;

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
import android.widget.ImageView;
import android.widget.TextView;

import com.briretix.student.lib.R;
import com.briretix.student.lib.activity.fragmentContainer;

import org.apache.log4j.Logger;

public class userFragmentS extends BaseFragment implements
		View.OnClickListener {
	Logger logger = Logger.getLogger(userFragmentS.class);
	public static String ACTION_SHOW_NEWS_MSG="action_show_news_msg";
	View view;
	ImageView news_userinfo,news_msg;
	TextView tv_msg,tv_userinfo;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION_SHOW_NEWS_MSG);
		// Registered in onCreate and unregistered in onDestroy, so the receiver lasts as long as
		// the fragment, not just its view.
		getActivity().registerReceiver(recv, filter);
	}

	@Override
	public void onDestroy() {
		getActivity().unregisterReceiver(recv);
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (TextUtils.isEmpty(app.getEmail())) {
			news_userinfo.setImageResource(R.drawable.remind);
		} else {
			// Resource id 0 clears the image, so the badge disappears once an email has been
			// stored.
			news_userinfo.setImageResource(0);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_user_s, container, false);
		news_msg = (ImageView) view.findViewById(R.id.news_msg);
		news_userinfo = (ImageView) view.findViewById(R.id.news_userinfo);
		tv_msg=(TextView) view.findViewById(R.id.tv_msg);
		tv_userinfo=(TextView) view.findViewById(R.id.tv_userinfo);
		
		// Only sets the badge; when the flag is false the view keeps the layout's image until a
		// broadcast or a click changes it.
		if (app.getShowNews(ACTION_SHOW_NEWS_MSG)) {
			news_msg.setImageResource(R.drawable.remind);
		}
		 
		view.findViewById(R.id.ll_user_privacy).setOnClickListener(this);
		view.findViewById(R.id.ll_user_about).setOnClickListener(this);
		view.findViewById(R.id.ll_user_info).setOnClickListener(this);
		view.findViewById(R.id.ll_class).setOnClickListener(this);
		view.findViewById(R.id.ll_msg).setOnClickListener(this);
		return view;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(getActivity(), fragmentContainer.class);
		switch (v.getId()) {
		case R.id.ll_msg:
			// Clears the badge and the stored flag before opening messages, so the next view
			// creation shows no badge.
			news_msg.setImageResource(0);
			app.setShowNews(ACTION_SHOW_NEWS_MSG, false);
			intent.putExtra("title", getString(R.string.message));
			intent.putExtra("fragment_content", "msg");
			startActivity(intent);
			break;
		case R.id.ll_user_about:
			intent.putExtra("title", getString(R.string.about));
			intent.putExtra("fragment_content", "about");
			startActivity(intent);
			break;
		case R.id.ll_user_privacy:
			intent.putExtra("title", getString(R.string.privacy));
			intent.putExtra("fragment_content", "privacy");
			startActivity(intent);
			break;
		case R.id.ll_class:
			intent.putExtra("title", getString(R.string.my_class));
			intent.putExtra("fragment_content", "class_info");
			startActivity(intent);
			break;
		case R.id.ll_user_info:
			intent.putExtra("title", getString(R.string.user_info));
			intent.putExtra("fragment_content", "user_info");
			startActivity(intent);
			break;
		}
	}

	BroadcastReceiver recv = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (ACTION_SHOW_NEWS_MSG.equals(action)) {
				// Badge updates go through the handler; message 0 is the only value it acts on.
				handler.sendEmptyMessage(0);
			}
		}
	};

	/**
	 * Overrides dispatchMessage instead of handleMessage. After the normal dispatch, what == 0
	 * sets the messages badge and any other value is ignored.
	 */
	Handler handler = new Handler() {
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			switch (msg.what) {
			case 0:
				news_msg.setImageResource(R.drawable.remind);
				break;
			}
		}
	};
}
