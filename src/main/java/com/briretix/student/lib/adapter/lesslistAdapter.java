/*
 * Merges up to four lists of differently typed course items into one list sorted newest first, and
 * shows them two per grid row. Each setData_* setter stores one source list and rebuilds the
 * combined list through setData, so the sources can arrive in any order and a null source is
 * skipped. getView maps row r to items 2r and 2r+1. It picks the image, title and fallback cover
 * by instanceof checks, and it tags each clickable cell with its item index so a shared click
 * listener can look the item up through getItem. With an odd total, the right cell of the last row
 * is blanked.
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
import com.briretix.thrift.gen.TOrgFileGroup;
import com.briretix.thrift.gen.TVideoFile;
import com.briretix.thrift.gen.TVideoFileGroup;
import com.briretix.thrift.gen.XFileGroup;
import com.briretix.util.BriretixProp;
import com.briretix.util.TimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 支持 TOrgFileGroup TVideoFileGroup TVideoFile XFileGroup
 */
public class lesslistAdapter extends BaseAdapter {

    Logger logger = Logger.getLogger(lesslistAdapter.class);

    /**
     * Combined, sorted items from all four sources. getItem and the helper methods index into this
     * list by item, not by row.
     */
    List<Object> data;
    List<TOrgFileGroup> data_c;
    List<TVideoFileGroup> data_h;
    List<TVideoFile> data_v;
    List<XFileGroup> data_x;
    View.OnClickListener listener;

    Context context;

    /**
     * Rebuilds from scratch on every call, so calling a setter again replaces that type's items
     * instead of adding duplicates.
     */
    private void setData() {
        data.clear();
        if (data_c != null) data.addAll(data_c);
        if (data_h != null) data.addAll(data_h);
        if (data_v != null) data.addAll(data_v);
        if (data_x != null) data.addAll(data_x);
        Collections.sort(data, new Comparator<Object>() {
            @Override
            public int compare(Object lhs, Object rhs) {
                String date1 = getBindDate(lhs);
                String date2 = getBindDate(rhs);
                // Comparing date2 to date1 gives descending order. The dates are compared as plain
                // strings, so the item types interleave by the text of their date strings.
                return date2.compareTo(date1);
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Uses bindDate when it is present and falls back to createAt. An object of none of the four
     * types gets "", which sorts after every non-empty date in this descending order.
     */
    private String getBindDate(Object o) {
        String ret = "";

        if (o instanceof TOrgFileGroup) {
            ret = TextUtils.isEmpty(((TOrgFileGroup) o).getBindDate()) ? ((TOrgFileGroup) o).getCreateAt() : ((TOrgFileGroup) o).getBindDate();
        } else if (o instanceof TVideoFileGroup) {
            ret = TextUtils.isEmpty(((TVideoFileGroup) o).getBindDate()) ? ((TVideoFileGroup) o).getCreateAt() : ((TVideoFileGroup) o).getBindDate();
        } else if (o instanceof TVideoFile) {
            ret = TextUtils.isEmpty(((TVideoFile) o).getBindDate()) ? ((TVideoFile) o).getCreateAt() : ((TVideoFile) o).getBindDate();
        } else if (o instanceof XFileGroup) {
            // XFileGroup stores numeric dates where 0 means unset. They are formatted to text so
            // they can be compared with the string dates of the other types.
            ret = 0l == ((XFileGroup) o).getBindDate() ? TimeUtil.format(((XFileGroup) o).getCreateAt(), TimeUtil.formatString) : TimeUtil.format(((XFileGroup) o).getBindDate(), TimeUtil.formatString);
        }

        return ret;
    }

    public lesslistAdapter(Context context) {
        this.context = context;
        data = new ArrayList<Object>();
        http_pre = BriretixProp.getFile_server();
    }


    public void setData_c(List<TOrgFileGroup> data) {
        this.data_c = data;
        setData();
    }

    public void setData_h(List<TVideoFileGroup> data) {
        this.data_h = data;
        setData();
    }

    public void setData_v(List<TVideoFile> data) {
        this.data_v = data;
        setData();
    }

    public void setData_x(List<XFileGroup> data) {
        this.data_x = data;
        setData();
    }

    public void setClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        //每行显示两项
        int count = getRealCount();
        // Two items per row, rounding up. For example, 5 items give (5+1)/2 = 3 rows, and the
        // third row has only a left cell.
        return (count + 1) / 2;
    }

    /**
     * Counts items, whereas getCount counts rows. getView uses this to tell whether a row's right
     * cell holds an item.
     */
    public int getRealCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    String http_pre;
    /**
     * Fallback covers. Org and video groups pick one by myid % 3, so myid 7 gives index 1. Every
     * other type uses index 0.
     */
    static final int[] default_bg = {R.drawable.defaultcoursecover1, R.drawable.defaultcourseover2, R.drawable.defaultcourseover3};

    /**
     * A single video supplies its thumbnail url, and the group types supply their cover image.
     * Unknown types return null, which getView treats as empty and replaces with a default cover.
     */
    private String getFileImage(int position) {
        Object o = data.get(position);
        return o instanceof TOrgFileGroup ? ((TOrgFileGroup) o).getCover_image() :
                o instanceof TVideoFile ? ((TVideoFile) o).getThumbnail_url() :
                        o instanceof TVideoFileGroup ? ((TVideoFileGroup) o).getCover_image() :
                                o instanceof XFileGroup ? ((XFileGroup) o).getCover_image() : null;
    }

    private String getFileName(int position) {
        Object o = data.get(position);
        return o instanceof TOrgFileGroup ? ((TOrgFileGroup) o).getGroupName() :
                o instanceof TVideoFile ? ((TVideoFile) o).getTitle() :
                        o instanceof TVideoFileGroup ? ((TVideoFileGroup) o).getGroupName() :
                                o instanceof XFileGroup ? ((XFileGroup) o).getGroupName() : null;
    }

    private int getDefaultBg(int position) {
        Object o = data.get(position);
        return o instanceof TOrgFileGroup ? default_bg[((TOrgFileGroup) o).getMyid() % 3] :
                o instanceof TVideoFileGroup ? default_bg[((TVideoFileGroup) o).getMyid() % 3] : default_bg[0];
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

        if (listener != null) {
            holder.file1.setOnClickListener(listener);
            // The right cell gets the listener only when it holds an item, so tapping the blank
            // half of an odd last row does nothing.
            if (getRealCount() > position * 2 + 1) {
                holder.file2.setOnClickListener(listener);
            } else {
                holder.file2.setOnClickListener(null);
            }
        }

        String imgUrl = getFileImage(position * 2);
        if (TextUtils.isEmpty(imgUrl)) {
            holder.img1.setImageResource(getDefaultBg(position * 2));
        } else {
            // A relative path is prefixed with the file server address from BriretixProp. A value
            // already starting with "http" is used as given.
            UrlImageViewHelper.setUrlDrawable(holder.img1, imgUrl.startsWith("http") ? imgUrl : (http_pre + imgUrl));
        }
        holder.title1.setText(getFileName(position * 2));
        // The tag is the item index, e.g. row 2 tags file1 with 4 and file2 with 5, for the click
        // listener to pass to getItem.
        holder.file1.setTag(position * 2);
        holder.title1.setBackgroundResource(R.color.white);

        if (getRealCount() > position * 2 + 1) {
            imgUrl = getFileImage(position * 2 + 1);
            if (TextUtils.isEmpty(imgUrl)) {
                holder.img2.setImageResource(getDefaultBg(position * 2 + 1));
            } else {
                UrlImageViewHelper.setUrlDrawable(holder.img2, imgUrl.startsWith("http") ? imgUrl : (http_pre + imgUrl));
            }
            holder.title2.setText(getFileName(position * 2 + 1));
            holder.file2.setTag(position * 2 + 1);
            holder.title2.setBackgroundResource(R.color.white);
            holder.file2.setBackgroundResource(R.drawable.item_less_bg);
        } else {
            holder.title2.setText("");
            holder.img2.setImageResource(android.R.color.transparent);
            holder.file2.setBackgroundResource(android.R.color.transparent);
            holder.title2.setBackgroundResource(android.R.color.transparent);
        }

        return convertView;
    }

    public static class ViewHolder {
        ImageView img1;
        ImageView img2;
        TextView title1;
        TextView title2;
        View file1;
        View file2;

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
