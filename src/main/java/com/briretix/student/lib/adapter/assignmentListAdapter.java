/*
 * Adapter for assignment file groups, sorted with the newest visibleAt first. When nothing is
 * visible today, a placeholder group with myid -1 and the "no assignment" text is put on top. Row
 * 0, and any row whose visibleAt is today, uses the "today" layout. All other rows use the normal
 * layout with a formatted date.
 */
package com.briretix.student.lib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briretix.student.lib.R;
import com.briretix.thrift.gen.TAssignmentFileGroup;
import com.briretix.util.BriretixProp;
import com.briretix.util.TimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.log4j.Logger;

public class assignmentListAdapter extends BaseAdapter {
	Logger logger = Logger.getLogger(assignmentListAdapter.class);
	Context context;
	String http_pre;
	List<TAssignmentFileGroup> data;
	/**
	 * A single placeholder built once in the constructor and reinserted by each setData call.
	 */
	TAssignmentFileGroup no_today;

	public assignmentListAdapter(Context context) {
		this.context = context;
		http_pre = BriretixProp.getFile_server();
		no_today = new TAssignmentFileGroup();
		no_today.setGroupName(context.getString(R.string.assignment_no));
		no_today.setMyid(-1);

	}

	public static class ViewHolder {
		View today, normal;
		TextView name, count, name_today, count_today;

		ViewHolder(View v) {
			today = v.findViewById(R.id.today);
			normal = v.findViewById(R.id.normal);
			name = (TextView) v.findViewById(R.id.name);
			name_today = (TextView) v.findViewById(R.id.name_today);
			count = (TextView) v.findViewById(R.id.count);
			count_today = (TextView) v.findViewById(R.id.count_today);
			v.setTag(this);
		}
	}

	/**
	 * Sorts and inserts into the list passed in, so the caller's list is changed too. A null list
	 * becomes a new empty list.
	 */
	public void setData(List<TAssignmentFileGroup> data) {
		this.data = data;
		if (this.data == null) {
			this.data = new ArrayList<TAssignmentFileGroup>();
		}
		Collections.sort(this.data, new Comparator() {
			@Override
			public int compare(Object lhs, Object rhs) {
				TAssignmentFileGroup p1 = (TAssignmentFileGroup) lhs;
				TAssignmentFileGroup p2 = (TAssignmentFileGroup) rhs;
				String date1 = p1.getVisibleAt();
				String date2 = p2.getVisibleAt();
				// Reversed comparison, so the largest visibleAt string comes first.
				return date2.compareTo(date1);
			}
		});
		// put a placeholder on top when there is no assignment for today
		if (data != null && data.size() != 0) {

			// data is the same list as this.data here, so this tests the newest group after
			// sorting. If its visibleAt is not today, the placeholder goes in at index 0.
			if (!TimeUtil.isToday(data.get(0).getVisibleAt()))
				this.data.add(0, no_today);
		} else {
			// Covers both a null and an empty list, leaving just the placeholder.
			this.data.add(0, no_today);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data == null ? position
				: data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The placeholder reports -1, which callers can use to tell it from a real group.
		return data.get(position).getMyid();
	}

	public String getGroupName(int position) {
		return data.get(position).getGroupName();
	}
	
	public boolean getVisible(int position) {
		return data.get(position).isIsVisible();
	}
	public String getVisibleAt(int position) {
		return data.get(position).getVisibleAt();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		TAssignmentFileGroup item = data.get(position);

		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_assignment, null);
			holder = new ViewHolder(convertView);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Row 0 is either the placeholder or a group visible today, because the placeholder is
		// skipped only when the newest group is today.
		if (position == 0 || TimeUtil.isToday(item.getVisibleAt())) {
			holder.today.setVisibility(View.VISIBLE);
			holder.normal.setVisibility(View.GONE);
			
			holder.name_today.setText(item.getGroupName());

			// The placeholder has no visibleAt to format, so its date text is blank.
			if (item.getMyid() == -1) {
				holder.count_today.setText("");
			} else {
				holder.count_today.setText(TimeUtil.formatYMDZE(item
						.getVisibleAt()));
			}
		} else {
			holder.normal.setVisibility(View.VISIBLE);
			holder.today.setVisibility(View.GONE);

			holder.name.setText(item.getGroupName());
			holder.count.setText(TimeUtil.formatYMDZE(item.getVisibleAt()));

		}

		return convertView;
	}
}
