/*
 * Lists mall products from a List of TMallProduct. getItem returns the product at the position
 * rather than the position, so a click handler can cast it to TMallProduct directly. Each bind
 * also stores the product's prod_id in the row's ViewHolder, so code holding a row view can read
 * it through getTag and getId.
 */
package com.briretix.student.lib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import com.briretix.mall.thrift.gen.TMallProduct;
import com.briretix.student.lib.R;
import com.briretix.util.Res;

import java.util.List;

/**
 * Mall products: image, name, price and sold count. getItem answers the product itself.
 */
public class shoplistAdapter extends BaseAdapter {
	Context context;
	List<TMallProduct> data;

	public shoplistAdapter(Context context) {
		this.context = context;
	}

	public static class ViewHolder {
		ImageView img;
		TextView name, price, sold;
		/**
		 * prod_id of the product the row shows.
		 */
		long id;

		public long getId() {
			return id;
		}

		ViewHolder(View v) {
			img = (ImageView) v.findViewById(R.id.iv_shop_img);
			name = (TextView) v.findViewById(R.id.tv_shop_name);
			price = (TextView) v.findViewById(R.id.tv_shop_price);
			sold = (TextView) v.findViewById(R.id.tv_shop_sold);
			v.setTag(this);
		}
	}

	/**
	 * Null counts as empty.
	 */
	public void setData(List<TMallProduct> data) {
		this.data = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		// Callers get a TMallProduct here, not an Integer as from the other adapters, and must
		// cast accordingly.
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		TMallProduct product = data.get(position);
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_shop_list, null);
			holder = new ViewHolder(convertView);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Rewritten on every bind, so a recycled row's holder names the product it now shows, not
		// the one it showed before.
		holder.id = product.getProd_id();
		UrlImageViewHelper.setUrlDrawable(holder.img, Res.getRealImgUrl(product.getImage()));
		holder.name.setText(product.getName());
		// Price and sold count are both formatted through string resources; the price format is
		// shared with the order list.
		holder.price.setText(context.getString(R.string.shop_detail_price, product.getShopPrice()));
		holder.sold.setText(context.getString(R.string.shop_detail_sold, product.getSold()));
		return convertView;
	}
}
