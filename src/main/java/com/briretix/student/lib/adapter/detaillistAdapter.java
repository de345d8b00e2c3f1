/*
 * Lists the items of a lesson or product from a List of detailItem. setData and setShowPlayImg
 * each store their value and redraw the list. getView reuses inflated rows through the ViewHolder
 * tag, sets title and duration, and shows the play mark only when the adapter-wide flag is on and
 * the item has a url.
 */
package com.briretix.student.lib.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.briretix.student.lib.R;
import com.briretix.student.lib.fragment.detailFragment;

import java.util.List;

/**
 * Items of a lesson or product: title, duration and a play mark for items that can be played.
 */
public class detaillistAdapter extends BaseAdapter {
	Context context;
	List<detailFragment.detailItem> data;
	/**
	 * Adapter-wide switch, true by default; turning it off hides the play mark on every row
	 * whatever its url.
	 */
	boolean showPlayImg = true;

	public detaillistAdapter(Context context) {
		this.context = context;
	}

	public static class ViewHolder {
		TextView title, time;
		ImageView play;

		ViewHolder(View v) {
			title = (TextView) v.findViewById(R.id.tv_detail_title);
			time = (TextView) v.findViewById(R.id.tv_detail_time);
			play = (ImageView) v.findViewById(R.id.iv_detail_play);
			v.setTag(this);
		}
	}

	/**
	 * Null counts as empty.
	 */
	public void setData(List<detailFragment.detailItem> data) {
		this.data = data;
		notifyDataSetChanged();
	}

	public void setShowPlayImg(boolean show) {
		showPlayImg = show;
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
		detailFragment.detailItem item = data.get(position);
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_detail_list, null);
			holder = new ViewHolder(convertView);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.title.setText(item.getTitle());
		holder.time.setText(item.getTime());
		// INVISIBLE rather than GONE keeps the mark's space in the row layout, so rows without a
		// url keep the same shape; a null or empty url counts as not playable.
		holder.play.setVisibility(showPlayImg && !TextUtils.isEmpty(item.getUrl()) ? View.VISIBLE : View.INVISIBLE);
		return convertView;
	}
}
