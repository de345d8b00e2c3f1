/*
 * Lists the student's classes as rows that expand to show details. getView fills in the name,
 * teacher, active period, remarks and a formatted question-count line. Tapping a row makes its
 * ViewHolder toggle the detail section and the arrow icon.
 */
package com.briretix.student.lib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.briretix.student.lib.R;
import com.briretix.thrift.gen.TGroup;
import com.briretix.util.BriretixProp;

import java.util.List;

import org.apache.log4j.Logger;

public class myClassAdapter extends BaseAdapter {

    Logger logger = Logger.getLogger(myClassAdapter.class);

    String http_pre;

    Context context;
    /**
     * Stays null until setData is called; getCount reports 0 until then.
     */
    List<TGroup> data;

    public myClassAdapter(Context context) {
        this.context = context;
        http_pre = BriretixProp.getFile_server();
    }

    /**
     * Keeps the given list as is, with no copy and no sorting. A null list shows as empty.
     */
    public void setData(List<TGroup> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Holder is also the row click listener, so expand state lives on the view; getView closes it
     * when the view is recycled for another class.
     */
    public static class ViewHolder implements View.OnClickListener {
        TextView name;
        TextView teacher;
        TextView des;
        TextView expire;
        TextView info;
        ImageView arrow;
        View detail;

        ViewHolder(View v) {
            this.arrow = (ImageView) v.findViewById(R.id.detail);
            this.name = (TextView) v.findViewById(R.id.class_name);
            this.teacher = (TextView) v.findViewById(R.id.class_teacher);
            this.expire = (TextView) v.findViewById(R.id.class_expire);
            this.des = (TextView) v.findViewById(R.id.class_des_content);
            this.info = (TextView) v.findViewById(R.id.class_info_content);
            this.detail = v.findViewById(R.id.ll_detail);
            // The listener sits on the whole row, so a tap anywhere on it toggles the detail
            // section.
            v.setOnClickListener(this);
            v.setTag(this);
        }

        @Override
        public void onClick(View v) {
            detail.setVisibility(detail.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);

            // Reads the visibility after flipping it, so the arrow matches the new state: right
            // when collapsed, down when expanded.
            arrow.setImageResource(detail.getVisibility() == View.GONE ? R.drawable.arrow_right : R.drawable.arrow_down);
            v.invalidate();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TGroup group = data.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_my_class, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
            holder.detail.setVisibility(View.GONE);
            holder.arrow.setImageResource(R.drawable.arrow_right);
        }
        holder.name.setText(group.getGroupName());
        holder.teacher.setText(group.getTeacherName());
        // Joins the begin and end values with a hyphen as given, without formatting them.
        holder.expire.setText(group.getActiveBegin() + "-" + group.getActiveEnd());
        holder.des.setText(group.getGroupRemarks());
        // Passes the four counts in the order per day, asked today, total, asked total. This must
        // match the order of the placeholders in class_info_format.
        holder.info.setText(context.getString(R.string.class_info_format, group.getQuestionPerDay(),
                group.getQuestionAskedToday(), group.getQuestionTotal(), group.getQuestionAskedTotal()));
        return convertView;
    }
}
