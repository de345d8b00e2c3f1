/*
 * Bottom navigation for the student screens. It swaps the page fragment shown in R.id.fl_main and
 * marks the matching tab. Tab pages are created on first use and kept in fields, so later clicks
 * reuse the same instance. A broadcast receiver, registered in onCreate and removed in onDestroy,
 * turns on news badges for three tabs. onClick clears a tab's badge and its stored flag in the app
 * when that tab is opened. Feature flags from the app decide whether the quick-calc and assignment
 * buttons appear and which page is shown first.
 */
package com.briretix.student.lib.fragment;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briretix.student.lib.R;
import com.briretix.student.lib.activity.SSActivity;
import com.briretix.student.lib.view.NavigButton;

public class navigation extends BaseFragment implements View.OnClickListener {
    /**
     * These three action strings serve as broadcast actions for the receiver and also as the keys
     * for the app's stored show-news flags. Renaming one affects both uses.
     */
    public static final String ACTION_SHOW_NEWS_LESS = "action show news less";
    public static final String ACTION_SHOW_NEWS_TUTOR = "action show news tutor";
    public static final String ACTION_SHOW_NEWS_USER = "action show news user";

    /**
     * Tags attached when pages are added to the fragment manager.
     */
    public static final String TAG_SHOP = "tag_shop";
    public static final String TAG_LESS = "tag_less";
    public static final String TAG_TUTOR = "tag_tutor";
    public static final String TAG_ASSI = "tag_assignment";
    public static final String TAG_USER = "tag_user";

    View view;

    NavigButton nb_shop;
    NavigButton nb_less;
    NavigButton nb_tutor;
    NavigButton nb_user;
    NavigButton nb_assignment;
    NavigButton nb_ss;

    /**
     * Page fragments are created lazily in onClick, or in onCreateView for the first page. They
     * are then reused, so each page keeps its instance while this fragment lives.
     */
    Fragment f_shop;
    Fragment f_less;
    Fragment f_tutor;
    Fragment f_ass;
    Fragment f_user;
    Fragment f_ss;

    /**
     * Each matching broadcast only turns a badge on. Badges are turned off in onClick when the tab
     * is opened.
     */
    BroadcastReceiver recv = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_SHOW_NEWS_LESS.equals(action)) {
                nb_less.showNews(true);
            } else if (ACTION_SHOW_NEWS_TUTOR.equals(action)) {
                nb_tutor.showNews(true);
            } else if (ACTION_SHOW_NEWS_USER.equals(action)) {
                nb_user.showNews(true);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_SHOW_NEWS_LESS);
        filter.addAction(ACTION_SHOW_NEWS_TUTOR);
        filter.addAction(ACTION_SHOW_NEWS_USER);
        // Registration happens in onCreate and is paired with unregisterReceiver in onDestroy.
        // Moving either call to another lifecycle method would break that pairing.
        getActivity().registerReceiver(recv, filter);
    }

    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(recv);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_navigation, container, false);

        nb_shop = (NavigButton) view.findViewById(R.id.nb_shop);
        nb_less = (NavigButton) view.findViewById(R.id.nb_less);
        nb_tutor = (NavigButton) view.findViewById(R.id.nb_tutor);
        nb_user = (NavigButton) view.findViewById(R.id.nb_user);
        nb_assignment = (NavigButton) view.findViewById(R.id.nb_assignment);
        nb_ss = (NavigButton) view.findViewById(R.id.nb_ss);

        nb_shop.setOnClickListener(this);
        nb_less.setOnClickListener(this);
        nb_tutor.setOnClickListener(this);
        nb_user.setOnClickListener(this);
        nb_assignment.setOnClickListener(this);
        nb_ss.setOnClickListener(this);

        // Restores the badges from the app's stored flags, so badges received earlier survive
        // recreating the view.
        nb_less.showNews(app.getShowNews(ACTION_SHOW_NEWS_LESS));
        nb_tutor.showNews(app.getShowNews(ACTION_SHOW_NEWS_TUTOR));
        nb_user.showNews(app.getShowNews(ACTION_SHOW_NEWS_USER));

        // The quick-calc button is made visible only when the flag is set. Otherwise it keeps the
        // visibility given in the layout.
        if(app.isShowSS()){
            nb_ss.setVisibility(View.VISIBLE);
        }
        // The first page is chosen here. With assignments enabled, the assignment page opens and
        // no tab is checked. Otherwise the shop page opens and the shop tab is checked.
        if (app.isShowAssignment()) {
            nb_assignment.setVisibility(View.VISIBLE);
            f_ass = new assignmentFragment();
            getFragmentManager().beginTransaction().replace(R.id.fl_main, f_ass, TAG_ASSI).commit();
        } else {
            f_shop = new shopFragment();
            getFragmentManager().beginTransaction().replace(R.id.fl_main, f_shop, TAG_SHOP).commit();
            nb_shop.setChecked(true);
        }

        return view;
    }

    /**
     * Only four tabs are cleared. The assignment and quick-calc buttons are never checked anywhere
     * in this class, so they need no reset.
     */
    private void unCheckAll() {
        nb_shop.setChecked(false);
        nb_less.setChecked(false);
        nb_tutor.setChecked(false);
        nb_user.setChecked(false);
    }

    @Override
    public void onClick(View v) {
        // the quick-calc tool opens over the page shown, so its tab stays checked
        if (v.getId() == R.id.nb_ss) {
            startActivity(new Intent(getActivity(),SSActivity.class));
            return;
        }
        unCheckAll();
        switch (v.getId()) {
            case R.id.nb_shop:
                nb_shop.setChecked(true);
                if (f_shop == null) {
                    f_shop = new shopFragment();
                }
                getFragmentManager().beginTransaction().replace(R.id.fl_main, f_shop).commit();
                break;
            case R.id.nb_less:
                nb_less.setChecked(true);
                // The badge is cleared both on the button and in the app's stored flag. Without
                // the second call, the badge would come back the next time onCreateView restores
                // it.
                nb_less.showNews(false);
                app.setShowNews(ACTION_SHOW_NEWS_LESS, false);
                if (f_less == null) {
                    f_less = new lessFragment();
                }
                getFragmentManager().beginTransaction().replace(R.id.fl_main, f_less, TAG_LESS).commit();
                break;
            // After unCheckAll, this branch checks no tab, so opening the assignment page leaves
            // every tab unmarked.
            case R.id.nb_assignment:
                if (f_ass == null) {
                    f_ass = new assignmentFragment();
                }
                getFragmentManager().beginTransaction().replace(R.id.fl_main, f_ass, TAG_ASSI).commit();
                break;
            case R.id.nb_tutor:
                nb_tutor.setChecked(true);
                nb_tutor.showNews(false);
                app.setShowNews(ACTION_SHOW_NEWS_TUTOR, false);
                if (f_tutor == null) {
                    f_tutor = new tutorFragment();
                }
                getFragmentManager().beginTransaction().replace(R.id.fl_main, f_tutor, TAG_TUTOR).commit();
                break;
            case R.id.nb_user:
                nb_user.setChecked(true);
                nb_user.showNews(false);
                app.setShowNews(ACTION_SHOW_NEWS_USER, false);
                if (f_user == null) {
                    f_user = new userFragment();
                }
                getFragmentManager().beginTransaction().replace(R.id.fl_main, f_user, TAG_USER).commit();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
