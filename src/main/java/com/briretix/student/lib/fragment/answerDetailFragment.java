/*
 * Shows one question-and-answer thread. The question's topic, times, student name, avatar and
 * thumbnail come from the thread passed to setData. The answer's thumbnail and duration arrive
 * later, in a "detail" broadcast caught by the receiver registered in onCreate. setData and
 * onResume each ask DataService for the thread's detail when both the thread and app are present.
 * Tapping a thumbnail opens the player with the thread topic and that item's download URL. setData
 * must run before onCreateView, because the view fills the question fields from the stored thread.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import com.briretix.student.lib.R;
import com.briretix.student.lib.activity.WebWrapper;
import com.briretix.student.lib.service.DataService;
import com.briretix.student.lib.view.CircleImage;
import com.briretix.student.lib.view.ResizableImageView;
import com.briretix.thrift.gen.TQADetail;
import com.briretix.thrift.gen.TQAThreadDetail;
import com.briretix.util.Res;
import com.briretix.util.TimeUtil;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.log4j.Logger;

public class answerDetailFragment extends BaseFragment implements View.OnClickListener {

    Logger logger = Logger.getLogger(answerDetailFragment.class);
    TQAThreadDetail qa;
    View view;
    TextView title,time_q,time_a,name_s,duration_a,duration_q;
    ResizableImageView thumbnail_a,thumbnail_q;
    ImageView iv_a_play,iv_q_play;
    CircleImage head_s;
    ArrayList<TQADetail> details;
    Context context;

    BroadcastReceiver recv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity();
        recv = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The extra name is "data" followed by the thread id, so each detail fragment
                // reads only its own thread's result; for example, thread id 12 reads "data12".
                Serializable extra = intent.getSerializableExtra("data" + qa.getQaThread().getMyid());
                if (extra != null) {
                    details = (ArrayList<TQADetail>) extra;
                    // Only the first detail entry is treated as the answer.
                    UrlImageViewHelper.setUrlDrawable(thumbnail_a, Res.getRealImgUrl(details.get(0).getThumbnailUrl()));
                    if (details.get(0).getDuration() > 0){
                        // Seconds are split into minutes and seconds for the format string; for
                        // example, 125 yields 2 and 5.
                        duration_a.setText(String.format(getResources().getString(R.string.duration_format), details.get(0).getDuration() / 60,details.get(0).getDuration() % 60));
                        duration_a.setVisibility(View.VISIBLE);
                        iv_a_play.setVisibility(View.VISIBLE);
                    }else{
                        duration_a.setVisibility(View.GONE);
                        iv_a_play.setVisibility(View.GONE);
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("detail");
        // Only broadcasters holding DataService's permission reach this receiver; the registration
        // is undone in onDestroy.
        context.registerReceiver(recv, filter, DataService.PERMISSION_BROADCAST, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // app is set in BaseFragment.onCreate, and qa only after setData; if either is missing, no
        // request is made.
        if (qa != null && app != null){
            DataService.getService().getQADetail(app.getToken(), qa.getQaThread().getMyid());
        }
    }

    @Override
    public void onDestroy() {
        context.unregisterReceiver(recv);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_answer_detail, container, false);
        title = (TextView) view.findViewById(R.id.tv_title);
        time_q = (TextView) view.findViewById(R.id.tv_q_time);
        time_a = (TextView) view.findViewById(R.id.tv_a_time);
        duration_a = (TextView) view.findViewById(R.id.tv_a_duration);
        duration_q = (TextView) view.findViewById(R.id.tv_q_duration);
        name_s = (TextView) view.findViewById(R.id.tv_name);
        thumbnail_a = (ResizableImageView) view.findViewById(R.id.iv_thumbnail_a);
        thumbnail_q = (ResizableImageView) view.findViewById(R.id.iv_thumbnail_q);
        iv_a_play = (ImageView) view.findViewById(R.id.iv_a_play);
        iv_q_play = (ImageView) view.findViewById(R.id.iv_q_play);
        head_s = (CircleImage) view.findViewById(R.id.iv_head);

        thumbnail_a.setOnClickListener(this);
        thumbnail_q.setOnClickListener(this);

        // Any failure while filling the question fields, such as qa still being null, is printed,
        // and the partly filled view is still returned.
        try {
            title.setText(qa.getQaThread().getTopic());
            time_a.setText(TimeUtil.getRecent(qa.getQaThread().getUpdateAt()));
            time_q.setText(getString(R.string.ask_time, TimeUtil.getRecent(qa.getQaThread().getCreateAt())));
            name_s.setText(qa.getQaThread().getStudentName());
            UrlImageViewHelper.setUrlDrawable(thumbnail_q, Res.getRealImgUrl(qa.getQaDetail().getThumbnailUrl()));
            UrlImageViewHelper.setUrlDrawable(head_s, Res.getRealImgUrl(qa.getQaThread().getStudentAvatarUrl()), R.drawable.default_a);
            // A duration of zero or less hides both the duration text and the play icon.
            if (qa.getQaDetail().getDuration() > 0){
                duration_q.setText(String.format(getResources().getString(R.string.duration_format), qa.getQaDetail().getDuration() / 60,qa.getQaDetail().getDuration() % 60));
                duration_q.setVisibility(View.VISIBLE);
                iv_q_play.setVisibility(View.VISIBLE);
            }else{
                duration_q.setVisibility(View.GONE);
                iv_q_play.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    public void setData(TQAThreadDetail qa){
        this.qa = qa;
        // When setData runs before onCreate, app is still null, and the request waits for
        // onResume.
        if (qa != null && app != null){
            DataService.getService().getQADetail(app.getToken(), qa.getQaThread().getMyid());
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("p403title", qa.getQaThread().getTopic());
        switch (v.getId()){
            case R.id.iv_thumbnail_a:
                // The answer thumbnail does nothing until a detail broadcast has filled details.
                if (details != null){
                    intent.putExtra("p403url", details.get(0).getDownloadUrl());
                    WebWrapper.startP403Player(context, intent);
                }
                break;
            case R.id.iv_thumbnail_q:
                intent.putExtra("p403url", qa.getQaDetail().getDownloadUrl());
                WebWrapper.startP403Player(context, intent);
                break;
        }
    }
}
