/*
 * Shows messages grouped by day. setData rebuilds the list and inserts a date header, marked by
 * myid -1, before the first message of each new day. getView uses one row layout and shows either
 * the header or the message content. Messages whose myid is above the id passed to setLastId get
 * the new-message icon.
 */
package com.briretix.student.lib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.briretix.student.lib.R;
import com.briretix.thrift.gen.TMessage;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class msgAdapter extends BaseAdapter {

    Logger logger = Logger.getLogger(msgAdapter.class);

    /**
     * Highest message id already read; rows with a larger myid are drawn as new. At its starting
     * value of 0, every positive id counts as new.
     */
    long last_read_id = 0;

    public void setLastId(long last){
        this.last_read_id = last;
    }

    Context context;
    List<TMessage> data;

    public msgAdapter(Context context) {
        this.context = context;
        data = new ArrayList<TMessage>();
    }

    public void setData(List<TMessage> data) {
        //将日期加入 -1
        this.data.clear();

        String date = "";
        for (int i = 0; i < data.size(); i++) {
            // A header is added whenever the first ten characters of createAt differ from the
            // previous message's, so the input should already be ordered by day. A list that
            // switches back and forth between days gets a header at every change.
            if (!date.equals(data.get(i).getCreateAt().substring(0, 10))) {
                date = data.get(i).getCreateAt().substring(0, 10);
                // The header is a deep copy, so setting myid to -1 leaves the caller's message
                // untouched while keeping its createAt for the header label.
                this.data.add(data.get(i).deepCopy().setMyid(-1));
            }
            this.data.add(data.get(i));
        }

        notifyDataSetChanged();
    }

    public static class ViewHolder {
        TextView time;
        TextView teacher;
        ImageView status;
        TextView date;
        TextView content;
        View container_content;
        View container_date;

        ViewHolder(View v) {
            this.time = (TextView) v.findViewById(R.id.time);
            this.teacher = (TextView) v.findViewById(R.id.teacher);
            this.content = (TextView) v.findViewById(R.id.msg_content);
            this.date = (TextView) v.findViewById(R.id.date);
            this.status = (ImageView) v.findViewById(R.id.status);
            this.container_content = v.findViewById(R.id.container_content);
            this.container_date = v.findViewById(R.id.container_date);
            v.setTag(this);
        }
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        // All header rows report the same id, -1.
        return data.get(position).getMyid();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TMessage msg = data.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_msg_class, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (msg.getMyid() == -1) {
            holder.container_content.setVisibility(View.GONE);
            holder.container_date.setVisibility(View.VISIBLE);
            // Headers show characters 5 to 10 of createAt, and messages show characters 11 to 16
            // as the time. This expects a fixed-layout timestamp at least 16 characters long.
            holder.date.setText(msg.getCreateAt().substring(5, 10));
        } else {
            if (msg.getMyid() > last_read_id) {
                holder.status.setImageResource(R.drawable.new_msg);
            } else {
                holder.status.setImageResource(R.drawable.msg);
            }
            // Both branches set the visibility of both containers, because a recycled view may
            // last have shown the other kind of row.
            holder.container_content.setVisibility(View.VISIBLE);
            holder.container_date.setVisibility(View.GONE);
            holder.time.setText(msg.getCreateAt().substring(11, 16));
            holder.teacher.setText(msg.getFrom());
            holder.content.setText(msg.getContent());
        }
        return convertView;
    }
}
