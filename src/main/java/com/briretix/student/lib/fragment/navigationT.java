/*
 * Bottom navigation for the teacher screens, with four tabs: questions, answers, students and the
 * user page. It always opens on the question page. The other pages are created on first click and
 * kept in fields for reuse. A broadcast receiver, registered in onCreate and removed in onDestroy,
 * listens for the tutor news action from navigation and puts a badge on the question tab. After a
 * page switch, checkOnly marks exactly the clicked tab.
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
import com.briretix.student.lib.view.NavigButton;

public class navigationT extends BaseFragment implements View.OnClickListener {
    public static final String TAG_Q = "tag_q";
    public static final String TAG_A = "tag_a";
    public static final String TAG_S = "tag_s";
    public static final String TAG_USER = "tag_user";

    View view;

    NavigButton nb_question;
    NavigButton nb_answer;
    NavigButton nb_student;
    NavigButton nb_user;

    Fragment f_q;
    Fragment f_a;
    Fragment f_s;
    Fragment f_u;

    /**
     * Only navigation.ACTION_SHOW_NEWS_TUTOR is handled, and it lights the question tab rather
     * than a tutor tab.
     */
    BroadcastReceiver recv = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (navigation.ACTION_SHOW_NEWS_TUTOR.equals(action)) {
                nb_question.showNews(true);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IntentFilter filter = new IntentFilter();
        filter.addAction(navigation.ACTION_SHOW_NEWS_TUTOR);
        getActivity().registerReceiver(recv, filter);
    }

    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(recv);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_navigation_t, container, false);

        nb_question = (NavigButton) view.findViewById(R.id.nb_question);
        nb_answer = (NavigButton) view.findViewById(R.id.nb_answer);
        nb_student = (NavigButton) view.findViewById(R.id.nb_student);
        nb_user = (NavigButton) view.findViewById(R.id.nb_user);

        nb_question.setOnClickListener(this);
        nb_answer.setOnClickListener(this);
        nb_student.setOnClickListener(this);
        nb_user.setOnClickListener(this);

        // The stored flags are looked up with this class's tag strings as keys, not with
        // navigation's action strings. The question tab's badge is not restored here, so it starts
        // hidden.
        nb_answer.showNews(app.getShowNews(TAG_A));
        nb_student.showNews(app.getShowNews(TAG_S));
        nb_user.showNews(app.getShowNews(TAG_USER));

        // A new question page is created on every onCreateView and shown with its tab checked. A
        // question page kept from an earlier view is not reused.
        f_q = new questionFragment();
        getFragmentManager().beginTransaction().replace(R.id.fl_main, f_q, TAG_Q).commit();
        nb_question.setChecked(true);

        return view;
    }

    /**
     * Sets each tab's checked state from one comparison. For example, checkOnly(R.id.nb_answer)
     * leaves only the answer tab checked, and an id that matches no tab unchecks all four.
     */
    private void checkOnly(int id) {
        nb_question.setChecked(id == R.id.nb_question);
        nb_answer.setChecked(id == R.id.nb_answer);
        nb_student.setChecked(id == R.id.nb_student);
        nb_user.setChecked(id == R.id.nb_user);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nb_question:
                // Clicking the question tab hides its badge on the button only. No stored flag is
                // changed here.
                nb_question.showNews(false);
                if (f_q == null) {
                    f_q = new questionFragment();
                }
                getFragmentManager().beginTransaction().replace(R.id.fl_main, f_q, TAG_Q).commit();
                break;
            // The question and answer tabs replace the page even when already selected. The
            // student and user tabs below return early instead.
            case R.id.nb_answer:
                if (f_a == null) {
                    f_a = new answerFragment();
                }
                getFragmentManager().beginTransaction().replace(R.id.fl_main, f_a, TAG_A).commit();
                break;
            case R.id.nb_student:
                // Tapping the student tab while it is already checked returns before any
                // transaction and before checkOnly, so the current page and marks stay as they
                // are.
                if (!nb_student.getChecked()) {
                    if (f_s == null) {
                        f_s = new studentFragment();
                    }
                } else {
                    return;
                }
                getFragmentManager().beginTransaction().replace(R.id.fl_main, f_s, TAG_S).commit();
                break;
            case R.id.nb_user:
                // Same early return as the student tab. A repeat tap on the checked user tab does
                // nothing.
                if (!nb_user.getChecked()) {
                    if (f_u == null) {
                        f_u = new userFragmentHT();
                    }
                } else {
                    return;
                }
                getFragmentManager().beginTransaction().replace(R.id.fl_main, f_u, TAG_USER).commit();
                break;
            default:
                break;
        }
        // Runs after every branch except the two early returns, including the default branch,
        // where checkOnly unchecks all four tabs.
        checkOnly(v.getId());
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
