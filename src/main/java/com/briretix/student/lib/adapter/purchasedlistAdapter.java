/*
 * Shows a List of TMallOrder, one row per order. The image and name come from the order's product,
 * and the price paid and the date come from the order itself. setData swaps the list and redraws.
 * getView reuses inflated rows through the ViewHolder tag and hands the image path through
 * Res.getRealImgUrl to UrlImageViewHelper.
 */
package com.briretix.student.lib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import com.briretix.mall.thrift.gen.TMallOrder;
import com.briretix.mall.thrift.gen.TMallProduct;
import com.briretix.student.lib.R;
import com.briretix.util.Res;
import com.briretix.util.TimeUtil;

import java.util.List;

/**
 * The user's completed orders: product image and name, price paid and order date.
 */
public class purchasedlistAdapter extends BaseAdapter {
	Context context;
	List<TMallOrder> data;

	public purchasedlistAdapter(Context context) {
		this.context = context;
	}

	public static class ViewHolder {
		ImageView img;
		TextView name, price, date;

		ViewHolder(View v) {
			img = (ImageView) v.findViewById(R.id.iv_order_img);
			name = (TextView) v.findViewById(R.id.tv_order_name);
			price = (TextView) v.findViewById(R.id.tv_order_price);
			date = (TextView) v.findViewById(R.id.tv_order_date);
			v.setTag(this);
		}
	}

	/**
	 * Null counts as empty.
	 */
	public void setData(List<TMallOrder> data) {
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
		TMallOrder order = data.get(position);
		TMallProduct product = order.getProduct();
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_purchased_list, null);
			holder = new ViewHolder(convertView);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Called on every bind, fresh or reused, so the image request always follows the order now
		// in the row rather than the one a recycled row showed before.
		UrlImageViewHelper.setUrlDrawable(holder.img, Res.getRealImgUrl(product.getImage()));
		holder.name.setText(product.getName());
		// total_price goes through the shop_detail_price string resource, the same format
		// shoplistAdapter uses for a product's price.
		holder.price.setText(context.getString(R.string.shop_detail_price, order.getTotal_price()));
		// The pattern gives year-month-day followed by 24-hour hours and minutes; no seconds are
		// shown.
		holder.date.setText(TimeUtil.format(order.getDateAdd(), "yyyy-MM-dd HH:mm"));
		return convertView;
	}
}
