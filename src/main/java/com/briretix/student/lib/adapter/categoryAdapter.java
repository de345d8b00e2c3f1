/*
 * Adapter for mall categories shown as single text rows, with the row at checked highlighted.
 * setData inserts a synthetic "all" entry, whose cat_id is CATEGORY_ALL, at position 0. Because
 * checked starts at 0, "all" is selected by default. getCategory builds a fresh "all" entry when
 * there is no data or the position is past the end.
 */
package com.briretix.student.lib.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briretix.mall.thrift.gen.TMallCategory;
import com.briretix.student.lib.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class categoryAdapter extends BaseAdapter {
	public static final long CATEGORY_ALL = -1;
	Logger logger=Logger.getLogger(categoryAdapter.class);
	Context context;
	List<TMallCategory> data;
	
	int checked=0;
	
	public categoryAdapter(Context context) {
		this.context = context;
		// Starts empty, so getCount is 0 before setData.
		data = new ArrayList<TMallCategory>();
	}
	
	public void setChecked(int checked) {
		this.checked = checked;
		notifyDataSetChanged();
	}

	public TMallCategory getCategory(int position) {
		// Example: with 3 entries, position 5 yields a new "all" category rather than an
		// exception.
		return data != null && position < data.size() ? data.get(position)
				: new TMallCategory().setCat_id(CATEGORY_ALL).setName(
						context.getString(R.string.all));
	}

	public void setData(List<TMallCategory> data) {
		// The list must not be null. The "all" entry is inserted into the list passed in, so the
		// caller's list changes too.
		this.data = data;
		this.data.add(
				0,
				new TMallCategory().setCat_id(CATEGORY_ALL).setName(
						context.getString(R.string.all)));
		notifyDataSetChanged();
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
		TMallCategory category = data.get(position);
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_category, null);
			holder = new ViewHolder(convertView);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.category.setText(category.getName());
		// Both branches set the text and background colours, so a recycled row drops an earlier
		// highlight.
		if(position==checked)
		{
			holder.category.setBackgroundColor(Color.parseColor("#f5f5f5"));
			holder.category.setTextColor(ContextCompat.getColor(context, R.color.pdefault));
		}
		else
		{
			holder.category.setTextColor(Color.parseColor("#333333"));
			holder.category.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
		}
		return convertView;
	}

	public static class ViewHolder {
		TextView category;

		ViewHolder(View v) {
			// The cast requires the root view of item_category to be a TextView.
			category = (TextView) v;
			v.setTag(this);
		}
	}
}
