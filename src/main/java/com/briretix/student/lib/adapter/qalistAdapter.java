/*
 * Lists the student's question threads from a List of TQAThreadDetail. Each element pairs a
 * TQAThread, which holds the topic, teacher name, update time and status, with a detail that holds
 * the thumbnail. getView reuses rows through the ViewHolder tag and decodes the status bits into
 * the replied text and the new-reply mark.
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
import com.briretix.thrift.gen.TQAThread;
import com.briretix.thrift.gen.TQAThreadDetail;
import com.briretix.util.Res;
import com.briretix.util.TimeUtil;

import java.util.List;

/**
 * The student's question threads: topic, teacher, time, thumbnail and the reply status.
 */
public class qalistAdapter extends BaseAdapter {

	/**
	 * Thread status bits, named as in qadetaillistAdapter.
	 */
	static final int TEACHER_REPLIED = 0x01;
	/**
	 * Tested only together with TEACHER_REPLIED: the new mark shows when the reply bit is set and
	 * this bit is clear.
	 */
	static final int STUDENT_READ = 0x04;

	Context context;
	List<TQAThreadDetail> data;

	public qalistAdapter(Context context) {
		this.context = context;
	}

	public static class ViewHolder {
		ImageView img, news;
		TextView title, teacher, time, status;

		ViewHolder(View v) {
			img = (ImageView) v.findViewById(R.id.iv_qa_thumbnail);
			news = (ImageView) v.findViewById(R.id.iv_qa_news);
			title = (TextView) v.findViewById(R.id.tv_qa_topic);
			teacher = (TextView) v.findViewById(R.id.tv_qa_teacher);
			time = (TextView) v.findViewById(R.id.tv_qa_time);
			status = (TextView) v.findViewById(R.id.tv_qa_status);
			v.setTag(this);
		}
	}

	/**
	 * An empty list clears the rows.
	 */
	public void setData(List<TQAThreadDetail> data) {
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
		TQAThreadDetail qa = data.get(position);
		TQAThread thread = qa.getQaThread();
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_qa_list, null);
			holder = new ViewHolder(convertView);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.title.setText(thread.getTopic());
		holder.teacher.setText(thread.getTeacherName());
		holder.time.setText(TimeUtil.getRecent(thread.getUpdateAt()));
		// The thumbnail comes from the detail, not from the thread, and is requested on every bind
		// so a recycled row is pointed at the current thread's picture.
		UrlImageViewHelper.setUrlDrawable(holder.img, Res.getRealImgUrl(qa.getQaDetail().getThumbnailUrl()));

		// Worked cases: status 0x01 shows replied with the new mark; 0x05 shows replied without
		// it. 0x00 and 0x04 both show not replied and no mark, because the mark needs the reply
		// bit.
		int status = thread.getStatus();
		boolean replied = (status & TEACHER_REPLIED) != 0;
		holder.status.setText(replied ? R.string.qa_replied : R.string.qa_not_replied);
		// replied and not yet read by the student: new, as Main reads it
		holder.news.setVisibility(replied && (status & STUDENT_READ) == 0 ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
