/*
 * Backs a single-choice list of TGroup categories. setData sorts the given list newest first by
 * createAt and refreshes the list. setChecked marks one row index. getView highlights that row and
 * draws every other row plain. getChecked reads the group at the marked index, so the index has to
 * stay in step with whatever list setData last supplied.
 */
package com.briretix.student.lib.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briretix.student.lib.R;
import com.briretix.thrift.gen.TGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.log4j.Logger;

public class classCategoryAdapter extends BaseAdapter {

    Logger logger = Logger.getLogger(classCategoryAdapter.class);

    /**
     * Index into data of the highlighted row. It starts at 0, so the first category is selected
     * once data arrives, and setData does not reset it.
     */
    int checked = 0;

    Context context;
    List<TGroup> data;

    public classCategoryAdapter(Context context) {
        this.context = context;
        data = new ArrayList<TGroup>();
    }

    public void setChecked(int checked) {
        this.checked = checked;
        notifyDataSetChanged();
    }

    public TGroup getChecked() {
        // Returns null for an empty list instead of indexing. Otherwise returns the group at
        // checked in the sorted order.
        return getCount() == 0 ? null:data.get(checked);
    }

    public TGroup getCategory(int position){
        return data.get(position);
    }

    public void setData(List<TGroup> data) {
        this.data = data;
        // Collections.sort works on the caller's own list, so the caller sees the new order too.
        Collections.sort(data, sort);
        notifyDataSetChanged();
    }

    Comparator<TGroup> sort = new Comparator<TGroup>() {
        @Override
        public int compare(TGroup ea, TGroup eb) {
            //根据创建时间排序
            return eb.getCreateAt().compareTo(ea.getCreateAt());
        }
    };

    public static class ViewHolder {
        TextView category;

        ViewHolder(View v) {
            this.category = (TextView) v;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TGroup category = data.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_category, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.category.setText(category.getGroupName());

        // Both branches set the text and background colors, so a recycled view never keeps the
        // highlight from its earlier position.
        if (position == checked) {
            holder.category.setBackgroundColor(Color.parseColor("#f5f5f5"));
            holder.category.setTextColor(ContextCompat.getColor(context,R.color.pdefault));
        } else {
            holder.category.setTextColor(Color.parseColor("#333333"));
            holder.category.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        }

        return convertView;
    }
}
