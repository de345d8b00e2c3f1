/*
 * Backs a single-choice list whose rows come from a JSONArray of JSONArrays. The index in checked
 * marks the selected row: setChecked moves it and redraws, and getChecked hands back the item at
 * that index. Each row shows element 1 as its text and the checked or unchecked mark, chosen by
 * comparing its position with checked.
 */
package com.briretix.student.lib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.briretix.student.lib.R;

import org.json.JSONArray;

/**
 * Single-choice list of pay methods. Each item is a JSONArray: element 0 the pay type code,
 * element 1 the name shown. The first row is checked by default.
 */
public class chooseAdapter extends BaseAdapter {
	Context context;
	JSONArray data;
	/**
	 * Not bounds-checked: setChecked stores any int, and getChecked then answers null through
	 * optJSONArray when the index falls outside the array or the element is not an array.
	 */
	int checked = 0;

	public chooseAdapter(Context context) {
		this.context = context;
	}

	public void setChecked(int position) {
		checked = position;
		notifyDataSetChanged();
	}

	public JSONArray getChecked() {
		return data == null ? null : data.optJSONArray(checked);
	}

	public static class ViewHolder {
		TextView name;
		ImageView check;

		ViewHolder(View v) {
			name = (TextView) v.findViewById(R.id.tv_choose_name);
			check = (ImageView) v.findViewById(R.id.iv_choose_check);
			v.setTag(this);
		}
	}

	public void setData(JSONArray data) {
		this.data = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.length();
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
		ViewHolder holder;
		JSONArray item = data.optJSONArray(position);
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_choose, null);
			holder = new ViewHolder(convertView);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// optString gives "" when an item has no element 1, so the row shows blank text instead of
		// failing.
		holder.name.setText(item.optString(1));
		holder.check.setImageResource(position == checked ? R.drawable.ask_check : R.drawable.ask_check_d);
		return convertView;
	}
}
