/*
 * Adapter that lays out assignment files two per row. setData sorts the files by their updateAt
 * strings. getCount returns the number of rows, and getView fills row p from files 2p and 2p+1,
 * blanking the second slot when the file count is odd. Each file view is tagged with its real file
 * index, so the one shared click listener can fetch the file with getItem.
 */
package com.briretix.student.lib.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import com.briretix.student.lib.R;
import com.briretix.thrift.gen.TAssignmentFile;
import com.briretix.util.BriretixProp;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.log4j.Logger;

public class assDetailListAdapter extends BaseAdapter {
	Logger logger = Logger.getLogger(assDetailListAdapter.class);
	Context context;
	String http_pre;
	List<TAssignmentFile> data;
	View.OnClickListener listener;

	
	/**
	 * Fallback covers for files without a thumbnail, chosen by myid % 3. For example, myid 7 gives
	 * index 1.
	 */
	static final int default_bg[]={R.drawable.defaultcoursecover1,R.drawable.defaultcourseover2,R.drawable.defaultcourseover3};
	
	public assDetailListAdapter(Context context) {
		this.context = context;
		http_pre = BriretixProp.getFile_server();
	}

	public void setData(List<TAssignmentFile> data) {
		this.data = data;
		if(this.data!=null){
			 Collections.sort(this.data,  new Comparator() {
			        @Override
					public int compare(Object lhs, Object rhs) {
			        	TAssignmentFile p1 = (TAssignmentFile) lhs;  
			        	TAssignmentFile p2 = (TAssignmentFile) rhs;
						String date1 = p1.getUpdateAt();
						String date2 = p2.getUpdateAt();
						// Compares the strings character by character, so the lexically smallest
						// updateAt comes first.
						return date1.compareTo(date2); 
			        }
			    });
		}
		notifyDataSetChanged();
	}
	
	public void setClickListener(View.OnClickListener listener)
	{
		this.listener = listener;
	}

	// each row shows two files
	@Override
	public int getCount() {
		int count = getRealCount();
		// Rounds up: 5 files give 3 rows, 4 give 2, and 0 give 0.
		return (count+1)/2;
	}
	
	public int getRealCount()
	{
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		// Takes a file index, not a row index; getView passes position*2 and position*2+1.
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_less, null);
			holder = new ViewHolder(convertView);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if(listener!=null)
		{
			holder.file1.setOnClickListener(listener);
			
			// The second slot exists only when index 2p+1 is below the file count. With 5 files,
			// row 2 gets no second slot because 5 > 5 is false.
			if(getRealCount()>position*2+1)
			{
				holder.file2.setOnClickListener(listener);
			}
			else
				holder.file2.setOnClickListener(null);
		}

		
		TAssignmentFile file = (TAssignmentFile) getItem(position*2);
		
		String imgUrl = file.getThumbnailUrl();
		if (TextUtils.isEmpty(imgUrl)) {
			holder.img1.setImageResource(default_bg[file.getMyid() % 3]);
		} else {
			// Relative thumbnail paths are prefixed with the file-server base read in the
			// constructor.
			if (!imgUrl.startsWith("http")) {
				imgUrl = http_pre + imgUrl;
			}
			UrlImageViewHelper.setUrlDrawable(holder.img1, imgUrl);
		}
		
		holder.title1.setText(file.getFileName());	
		// The listener reads this tag to know which file was tapped.
		holder.file1.setTag(position*2);
		holder.title1.setBackgroundResource(R.color.white);
		
		if(getRealCount()>position*2+1)
		{	
			file = (TAssignmentFile) getItem(position*2+1);
			
			imgUrl = file.getThumbnailUrl();
			if (TextUtils.isEmpty(imgUrl)) {
				holder.img2.setImageResource(default_bg[file.getMyid() % 3]);
			} else {
				if (!imgUrl.startsWith("http")) {
					imgUrl = http_pre + imgUrl;
				}
				UrlImageViewHelper.setUrlDrawable(holder.img2, imgUrl);
			}
			holder.title2.setText(file.getFileName());
			holder.file2.setTag(position*2+1);		
			holder.title2.setBackgroundResource(R.color.white);
			holder.file2.setBackgroundResource(R.drawable.item_less_bg);
		}
		else
		{
			// Clears every part of the second slot so a recycled row does not show the previous
			// row's file.
			holder.title2.setText("");
			holder.img2.setImageResource(android.R.color.transparent);
			holder.file2.setBackgroundResource(android.R.color.transparent);
			holder.title2.setBackgroundResource(android.R.color.transparent);
		}
		return convertView;
	}

	public static class ViewHolder {
		ImageView img1,img2;
		View file1,file2;
		TextView title1,title2;

		ViewHolder(View v) {
			img1 = (ImageView) v.findViewById(R.id.img1);
			title1 = (TextView) v.findViewById(R.id.title1);
			img2 = (ImageView) v.findViewById(R.id.img2);
			title2 = (TextView) v.findViewById(R.id.title2);
			file1 = v.findViewById(R.id.file1);
			file2 = v.findViewById(R.id.file2);
			v.setTag(this);
		}
	}
	

}
