/*
 * Lists the user's answered questions and lets the user page through their details. Each resume
 * asks DataService for the threads. The receiver registered in onCreate replaces the shared data
 * list, toggles the empty notice, and refreshes both the list adapter and the pager adapter.
 * Tapping a row hides the list and shows the pager at that position, where each page is an
 * answerDetailFragment bound to the thread at that index. The answer_list button switches back to
 * the list when there is at least one thread. The pager starts hidden.
 */
package com.briretix.student.lib.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.briretix.student.lib.R;
import com.briretix.student.lib.adapter.answerAdapter;
import com.briretix.student.lib.service.DataService;
import com.briretix.thrift.gen.TQAThreadDetail;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.apache.log4j.Logger;

public class answerFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    ViewPager viewPager;
    FragmentPagerAdapter adapter;
    Logger logger = Logger.getLogger(answerFragment.class);
    View view;
    answerAdapter adapterList;
    ListView list;
    ArrayList<TQAThreadDetail> data;
    TextView answer_list,answer_title;
    Context context;
    View no_content,layout_list;

    BroadcastReceiver recv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        data = new ArrayList<TQAThreadDetail>();
        recv = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The list is replaced outright. The pager adapter reads this field directly,
                // while the list adapter is handed the new list explicitly.
                data = (ArrayList<TQAThreadDetail>) intent.getSerializableExtra("data");
                if (data.size() == 0){
                    no_content.setVisibility(View.VISIBLE);
                }else{
                    no_content.setVisibility(View.GONE);
                }
                // Because getItemPosition returns POSITION_NONE, this notify makes the pager drop
                // and rebuild its pages from the new list.
                adapter.notifyDataSetChanged();
                adapterList.setData(data);
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("thread and detail answer");
        context.registerReceiver(recv, filter, DataService.PERMISSION_BROADCAST, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fetch repeats on every resume; its result comes back through the receiver registered
        // in onCreate.
        DataService.getService().getQA(app.getToken(), false);
    }

    @Override
    public void onDestroy() {
        context.unregisterReceiver(recv);
        super.onDestroy();
    }


    @Override
    public void onDetach() {
        super.onDetach();

        try {
            // Clears Fragment's private child manager field by reflection after detach. If that
            // field is absent or access is refused, detaching throws a RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_answer, container, false);
        no_content = view.findViewById(R.id.tv_no_content);
        answer_list = (TextView) view.findViewById(R.id.answer_list);
        viewPager = (ViewPager)view.findViewById(R.id.vp_container);
        viewPager.setVisibility(View.GONE);
        list = (ListView) view.findViewById(R.id.list);
        layout_list = view.findViewById(R.id.layout_list);
        answer_title = (TextView) view.findViewById(R.id.answer_title);

        answer_list.setOnClickListener(this);
        adapterList = new answerAdapter(context);
        list.setAdapter(adapterList);
        list.setOnItemClickListener(this);

        // getChildFragmentManager exists only from API 17; on older versions, the pages are added
        // to the fragment's own manager.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            adapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        }else{
            adapter = new MyFragmentPagerAdapter(getFragmentManager());
        }
        viewPager.setAdapter(adapter);

        return view;
    }

    /**
     * ViewPager calls getItemPosition(object) on notifyDataSetChanged();
     * the default returns POSITION_UNCHANGED, so it is overridden here
     * to make the pages reload.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }
        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public int getCount() {
            // An empty list gives the pager no pages.
            return data.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Called only when the manager holds no fragment yet for this position.
            answerDetailFragment f = new answerDetailFragment();
            f.setData(data.get(position));
            return f;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter may hand back a fragment already in the manager for this
            // position, so setData is applied again to rebind it to the current thread at that
            // index.
            answerDetailFragment f = (answerDetailFragment) super.instantiateItem(container, position);
            f.setData(data.get(position));
            return f;
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.answer_list:
                // The switch back is ignored while there are no threads.
                if (adapter.getCount() > 0) {
                    layout_list.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        layout_list.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        // The tapped row's position is used directly as the page index into the same data list.
        viewPager.setCurrentItem(position);
    }

}
