/*
 * Shows the posts of one question-and-answer thread. setData takes the detail list together with
 * its TQAThread. getView loads each post's thumbnail from the file server and takes the teacher's
 * or the student's name and avatar from the thread, depending on whether the post is an answer.
 * Since every row reads thread, both must be supplied in the same setData call.
 */
package com.briretix.student.lib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import com.briretix.student.lib.R;
import com.briretix.thrift.gen.TQADetail;
import com.briretix.thrift.gen.TQAThread;
import com.briretix.thrift.gen.TQAType;
import com.briretix.util.BriretixProp;

import java.util.List;

public class qadetaillistAdapter extends BaseAdapter {


    /**
     * Distinct single-bit values, so they can be combined with OR into one status value.
     */
    static final int TEACHER_REPLIED = 0x01;
    static final int TEACHER_NOT_REPLIED = 0x02;
    static final int STUDENT_READ = 0x04;
    static final int STUDENT_NOT_READ = 0x08;

    String http_pre;

    Context context;
    List<TQADetail> data;
    TQAThread thread;

    public qadetaillistAdapter(Context context) {
        this.context = context;
        http_pre = BriretixProp.getFile_server();
    }

    public void setData(List<TQADetail> data, TQAThread thread) {
        this.data = data;
        this.thread = thread;
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        ImageView img;
        TextView time;
        TextView user_name;
        ImageView user_img;
        long id;

        public long getId() {
            return id;
        }

        ViewHolder(View v) {
            this.img = (ImageView) v.findViewById(R.id.img);
            this.user_img = (ImageView) v.findViewById(R.id.user_img);
            this.user_name = (TextView) v.findViewById(R.id.user_name);
            this.time = (TextView) v.findViewById(R.id.time);
            v.setTag(this);
        }
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data == null ? position : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TQADetail detail = data.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_qa_detail, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The thumbnail url is always treated as a relative path and prefixed with the file server
        // address.
        UrlImageViewHelper.setUrlDrawable(holder.img, http_pre + detail.getThumbnailUrl());

        String user_icon;

        // Only posts whose type equals QA_TYPE_ANSWER count as the teacher's; every other type
        // shows the student.
        if (detail.getType() == TQAType.QA_TYPE_ANSWER.getValue()) {
            user_icon = thread.getTeacherAvatarUrl();
            holder.user_name.setText(thread.getTeacherName());
        } else {
            user_icon = thread.getStudentAvatarUrl();
            holder.user_name.setText(thread.getStudentName());
        }

        // 去掉头像地址中的 http 主机部分,改用文件服务器前缀
        if(user_icon != null) user_icon = user_icon.replaceAll("http://.*?/", "");
        UrlImageViewHelper.setUrlDrawable(holder.user_img, http_pre + user_icon, R.drawable.default_a);

        // Shows the first 16 characters of updateAt, so that string must be at least that long.
        holder.time.setText(detail.getUpdateAt().substring(0, 16));
        return convertView;
    }
}
