/*
 * Shows the user's question threads as a deck of cards and opens the player for a tapped card.
 * onResume asks DataService for the threads, and the reply comes back as a broadcast. The receiver
 * registered in onCreate then replaces the data list, refreshes the deck and switches between the
 * deck and the no-content view. The deck reads its items through deckViewCb, whose getData returns
 * the current data field.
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

import com.appeaser.deckview.views.DeckChildView;
import com.appeaser.deckview.views.DeckView;
import com.briretix.student.lib.R;
import com.briretix.student.lib.activity.WebWrapper;
import com.briretix.student.lib.activity.p403player_n;
import com.briretix.student.lib.service.DataService;
import com.briretix.thrift.gen.TQAThreadDetail;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.apache.log4j.Logger;

public class questionFragment extends BaseFragment implements View.OnClickListener {

	View view;
	Context context;
	Logger logger = Logger.getLogger(questionFragment.class);

	DeckView<TQAThreadDetail> deckView;
	View no_content;
	ArrayList<TQAThreadDetail> data;
	BroadcastReceiver recv;
	DeckView.Callback<TQAThreadDetail> deckViewCb;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();

		data = new ArrayList<TQAThreadDetail>();
		recv = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				if ("thread and detail question".equals(action)) {
					// The field is replaced rather than filled, which works because getData reads
					// the field on each call.
					data = (ArrayList<TQAThreadDetail>) intent.getSerializableExtra("data");
					deckView.notifyDataSetChanged();
					showContent(data.size()!=0);
				} else if ("action show news tutor".equals(action)) {
					// This action only triggers a new fetch; the list changes when the reply
					// broadcast arrives.
					DataService.getService().getQA(app.getToken(), false);
				}
			}
		};
		IntentFilter filter = new IntentFilter();
		filter.addAction("thread and detail question");
		filter.addAction("action show news tutor");
		// Only senders holding DataService.PERMISSION_BROADCAST reach this receiver; it is
		// unregistered in onDestroy, pairing with this registration in onCreate.
		context.registerReceiver(recv, filter, DataService.PERMISSION_BROADCAST, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		DataService.getService().getQA(app.getToken(), false);
	}

	@Override
	public void onDestroy() {
		context.unregisterReceiver(recv);
		super.onDestroy();
	}

	/**
	 * The deck and the no-content view are always shown opposite each other, so an empty list
	 * hides the deck.
	 */
	private void showContent(boolean show) {
		no_content.setVisibility(show ? View.GONE : View.VISIBLE);
		deckView.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.fragment_question, container, false);
		no_content = view.findViewById(R.id.tv_no_content);
		deckView = (DeckView<TQAThreadDetail>) view.findViewById(R.id.dv_qa);

		deckViewCb = new DeckView.Callback<TQAThreadDetail>() {

			@Override
			public ArrayList<TQAThreadDetail> getData() {
				return data;
			}

			@Override
			public void onNoViewsToDeck() {
			}

			@Override
			public void onItemClick(TQAThreadDetail data) {
				Intent intent = new Intent();
				// The player gets the detail's download URL, the thread topic as its title and the
				// whole item.
				intent.putExtra(p403player_n.P403_URL, data.getQaDetail().getDownloadUrl());
				intent.putExtra(p403player_n.P403_TITLE, data.getQaThread().getTopic());
				intent.putExtra(p403player_n.EXTRA_QA, data);
				WebWrapper.startP403Player(context, intent);
			}

			@Override
			public void loadViewData(WeakReference<DeckChildView<TQAThreadDetail>> dcv,
					final TQAThreadDetail item) {
				// Each card is given the thread topic, with null and 0 for the other arguments.
				dcv.get().onDataLoaded(item, null, null, item.getQaThread().getTopic(), 0);
			}

			@Override
			public void unloadViewData(TQAThreadDetail data) {
			}

			@Override
			public void onViewDismissed(TQAThreadDetail data) {
			}
		};
		deckView.initialize(deckViewCb);

		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}
	}
}
