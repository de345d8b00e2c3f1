/*
 * Shows a group's students as grid cells from a List of TStudent. setData swaps the list and
 * redraws. getView reuses cells through the ViewHolder tag and fills each one with the avatar,
 * loaded via Res.getRealImgUrl and UrlImageViewHelper, and the student's name.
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
import com.briretix.thrift.gen.TStudent;
import com.briretix.util.Res;

import java.util.List;

/**
 * Students of a group as grid cells: avatar and name.
 */
public class studentAdapter extends BaseAdapter {
	Context context;
	List<TStudent> data;

	public studentAdapter(Context context) {
		this.context = context;
	}

	public static class ViewHolder {
		ImageView avatar;
		TextView name;

		ViewHolder(View v) {
			avatar = (ImageView) v.findViewById(R.id.iv_student_avatar);
			name = (TextView) v.findViewById(R.id.tv_student_name);
			v.setTag(this);
		}
	}

	/**
	 * Null counts as empty.
	 */
	public void setData(List<TStudent> data) {
		this.data = data;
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
		ViewHolder holder;
		TStudent student = data.get(position);
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_student, null);
			holder = new ViewHolder(convertView);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// default_a is given to UrlImageViewHelper as the default drawable, so a cell shows it
		// instead of a blank or a recycled cell's previous face while the avatar is missing.
		UrlImageViewHelper.setUrlDrawable(holder.avatar, Res.getRealImgUrl(student.getAvatarUrl()), R.drawable.default_a);
		holder.name.setText(student.getName());
		return convertView;
	}
}
