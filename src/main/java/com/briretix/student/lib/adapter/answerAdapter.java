/*
 * Adapter for a list of question threads that shows each thread's topic, asker name and relative
 * update time. In check mode, the row at index checked shows a selection mark. checked starts far
 * beyond any normal list size, so nothing is marked and getChecked returns null until setChecked
 * picks a row.
 */
package com.briretix.student.lib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.briretix.student.lib.R;
import com.briretix.thrift.gen.TQAThreadDetail;
import com.briretix.util.BriretixProp;
import com.briretix.util.TimeUtil;

import java.util.List;

import org.apache.log4j.Logger;

public class answerAdapter extends BaseAdapter {
	Logger logger = Logger.getLogger(answerAdapter.class);
	Context context;
	String http_pre;
	List<TQAThreadDetail> data;
	boolean checkmode=false;
	/**
	 * This start value means "no selection": for a list of 3, getChecked sees 999999 < 3 fail and
	 * returns null.
	 */
	int checked=999999;
	
	public answerAdapter(Context context) {
		this.context = context;
		http_pre = BriretixProp.getFile_server();
	}
	
	public void setCheckMode(boolean checkMode)
	{
		// Does not notify, so the mark appears or disappears only on the next redraw.
		checkmode = checkMode;
	}

	public void setChecked(int position) {
		checked = position;
		notifyDataSetChanged();
	}
	
	public TQAThreadDetail getChecked()
	{
		// Returns null when there is no data or checked is past the end of the list.
		if(data!=null&&checked<data.size())
		{
			return data.get(checked);
		}
		else
			return null;
	}

	public static class ViewHolder{
		TextView title,asker,date;
		ImageView check;
		ViewHolder(View v)
		{
			title = (TextView) v.findViewById(R.id.title);
			asker = (TextView) v.findViewById(R.id.asker);
			date = (TextView) v.findViewById(R.id.tv_date);
			check = (ImageView) v.findViewById(R.id.check);
			
			v.setTag(this);			
		}		  	
	}
	
	/**
	 * Null input is ignored, so the previous list stays on screen.
	 */
	public void setData(List<TQAThreadDetail> data) {
		if(data!=null)
		{
			this.data = data;
			notifyDataSetChanged();
		}

	}
	
	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the thread, so callers use getChecked or their
		// own list for the data.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		final TQAThreadDetail qa = data.get(position);
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_answer_list,
					null);
			holder = new ViewHolder(convertView);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.title.setText(qa.getQaThread().getTopic());
		holder.asker.setText(context.getString(R.string.asker, qa.getQaThread().getStudentName()));
		holder.date.setText(TimeUtil.getRecent(qa.getQaThread().getUpdateAt()));
			
		// The mark needs both check mode and a matching position. The else branch hides it so
		// recycled rows do not keep an old mark.
		if(checkmode&&position==checked)
		{
			holder.check.setVisibility(View.VISIBLE);
			holder.check.setImageResource(R.drawable.quote_selected);
		}
		else
		{
			holder.check.setVisibility(View.GONE);
		}
		return convertView;
	}

}
