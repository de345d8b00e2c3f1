/*
 * Adapter for the groups a student can ask in, one row per group with its name and icons. setData
 * drops groups that allow no questions, and the row at checked shows the selected icons. checked
 * starts at 0, so the first remaining group is selected by default, and getChecked returns it.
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

public class askClassAdapter extends BaseAdapter {
	Logger logger = Logger.getLogger(askClassAdapter.class);
	Context context;
	String http_pre;
	List<TGroup> data;
	
	/**
	 * Index into the filtered list, not the caller's original list.
	 */
	int checked=0;
	
	public askClassAdapter(Context context) {
		this.context = context;
		http_pre = BriretixProp.getFile_server();
	}

	public void setChecked(int position) {
		checked = position;
		notifyDataSetChanged();
	}
	
	public TGroup getChecked()
	{
		if(data!=null&&checked<data.size())
		{
			return data.get(checked);
		}
		else
			return null;
	}

	public static class ViewHolder{
		ImageView imgclass,imgcheck;
		TextView groupname;
		ViewHolder(View v)
		{
			imgclass = (ImageView) v.findViewById(R.id.iv_class);
			groupname = (TextView) v.findViewById(R.id.tv_groupname);
			imgcheck = (ImageView) v.findViewById(R.id.iv_check);			
			v.setTag(this);
		}		  	
	}
	
	public void setData(List<TGroup> data) {
		// A null or empty list is ignored, so the previous groups stay on screen.
		if(data!=null&&data.size()!=0)
		{
			// drop groups that allow no questions
			for(int i=0;i<data.size();i++){
				if(data.get(i).getQuestionTotal()<=0&&data.get(i).getQuestionPerDay()<=0)
				{
					// Removes from the list passed in, so the caller's list shrinks too.
					data.remove(i);
					// Steps back so the element that shifted into slot i is checked next. For
					// [A(0,0), B(0,0), C(1,0)], A is removed, i returns to 0 and B is tested, then
					// C is kept.
					i--;
				}
			}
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
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {		
		ViewHolder holder;			
		TGroup item = data.get(position);		
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_ask_class,
					null);
			holder = new ViewHolder(convertView);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.groupname.setText(item.getGroupName());
		// The checked row gets the normal drawables and every other row gets the _d variants, so
		// both are reset on recycled views.
		holder.imgclass.setImageResource(position==checked? R.drawable.ask_class:R.drawable.ask_class_d); 
		holder.imgcheck.setImageResource(position==checked? R.drawable.ask_check:R.drawable.ask_check_d);
		
		return convertView;
	}

}
