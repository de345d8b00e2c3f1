// Backend stand-in: the mall services (/briretix_mall/thrift/bin/product.thrift, order.thrift
// and category.thrift) over the in-memory data, in place of the real mall backend.
package com.briretix.backend;

import com.briretix.mall.thrift.gen.TMallCategory;
import com.briretix.mall.thrift.gen.TMallCategoryService;
import com.briretix.mall.thrift.gen.TMallOrder;
import com.briretix.mall.thrift.gen.TMallOrderService;
import com.briretix.mall.thrift.gen.TMallProduct;
import com.briretix.mall.thrift.gen.TMallProductService;
import com.briretix.thrift.gen.TBriretixException;
import com.briretix.thrift.gen.TErrorCode;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;

public class MallService implements TMallProductService.Iface, TMallOrderService.Iface, TMallCategoryService.Iface {

	// ------------------------------------------------------------ products

	@Override
	public List<TMallProduct> get_recommend_product(String token, String keyword, int offset, int limit)
			throws TBriretixException, TException {
		Store s = Backend.store;
		s.user(token);
		List<TMallProduct> list = new ArrayList<>();
		for (TMallProduct p : s.products) {
			if (s.recommended.contains(p.getProd_id()) && p.getName().contains(keyword == null ? "" : keyword)) {
				list.add(p);
			}
		}
		return LessonService.page(list, offset, limit);
	}

	@Override
	public TMallProduct get_product_by_id(String token, long prod_id) throws TBriretixException, TException {
		Store s = Backend.store;
		s.user(token);
		return s.product(prod_id);
	}

	/** Products whose name has the keyword, ignoring case; no keyword (null) finds them all. */
	@Override
	public List<TMallProduct> search_product(String token, String keyword, int offset, int limit) throws TBriretixException, TException {
		Store s = Backend.store;
		s.user(token);
		List<TMallProduct> list = new ArrayList<>();
		for (TMallProduct p : s.products) {
			if (p.getName().toLowerCase().contains(keyword == null ? "" : keyword.toLowerCase())) {
				list.add(p);
			}
		}
		return LessonService.page(list, offset, limit);
	}

	/** Products filed under the category at any of their three levels. */
	@Override
	public List<TMallProduct> get_product_by_category(String token, long cat_id, int offset, int limit)
			throws TBriretixException, TException {
		Store s = Backend.store;
		s.user(token);
		List<TMallProduct> list = new ArrayList<>();
		for (TMallProduct p : s.products) {
			if (p.getFirst_id() == cat_id || p.getSecond_id() == cat_id || p.getThird_id() == cat_id) {
				list.add(p);
			}
		}
		return LessonService.page(list, offset, limit);
	}

	// ------------------------------------------------------------ categories

	@Override
	public List<TMallCategory> get_all_category(String token) throws TBriretixException, TException {
		Backend.store.user(token);
		return Backend.store.categories;
	}

	@Override
	public List<TMallCategory> get_all_top_category(String token) throws TBriretixException, TException {
		Store s = Backend.store;
		s.user(token);
		List<TMallCategory> list = new ArrayList<>();
		for (TMallCategory c : s.categories) {
			if (s.topCategories.contains(c.getCat_id())) {
				list.add(c);
			}
		}
		return list;
	}

	// ------------------------------------------------------------ orders

	static boolean bought(Store s, String owner, long prodId) {
		for (Store.Order o : s.orders) {
			if (o.owner.equals(owner) && o.prodId == prodId) {
				return true;
			}
		}
		return false;
	}

	/** Whether the product has amount left; quantity -1 is unlimited. */
	static boolean inStock(TMallProduct p, int amount) {
		return p.getQuantity() == -1 || p.getQuantity() >= amount;
	}

	/** Records an order and takes the amount off the product's quantity (unless unlimited); answers the order id. */
	static String order(Store s, String owner, long prodId, int amount, boolean free) {
		TMallProduct p = s.product(prodId);
		if (p.getQuantity() != -1) {
			p.setQuantity(p.getQuantity() - amount);
		}
		p.setSold(p.getSold() + amount);
		Store.Order o = new Store.Order();
		o.oid = "O" + s.newId();
		o.owner = owner;
		o.prodId = prodId;
		o.amount = amount;
		o.free = free;
		o.createAt = Store.now();
		s.orders.add(o);
		return o.oid;
	}

	@Override
	public String buy_class(String token, long prod_id, int amount) throws TBriretixException, TException {
		Store s = Backend.store;
		String me = Store.loginName(s.user(token));
		if (!inStock(s.product(prod_id), amount)) {
			throw new TBriretixException(TErrorCode.MALL_PRODUCT_SOLD_OUT);
		}
		return order(s, me, prod_id, amount, false);
	}

	/** A free product once per user: a second apply throws MALL_PRODUCT_OVER_BUY. */
	@Override
	public String apply_free_good(String token, long prod_id, int amount) throws TBriretixException, TException {
		Store s = Backend.store;
		String me = Store.loginName(s.user(token));
		if (bought(s, me, prod_id)) {
			throw new TBriretixException(TErrorCode.MALL_PRODUCT_OVER_BUY);
		}
		if (!inStock(s.product(prod_id), amount)) {
			throw new TBriretixException(TErrorCode.MALL_PRODUCT_SOLD_OUT);
		}
		return order(s, me, prod_id, amount, true);
	}

	/** The caller's orders, oldest first; the TMallOrder fields named below (as purchasedlistAdapter reads them) are filled once the IDL declares them. */
	@Override
	public List<TMallOrder> get_current_user_complete_order(String token, int offset, int limit) throws TBriretixException, TException {
		Store s = Backend.store;
		String me = Store.loginName(s.user(token));
		List<TMallOrder> list = new ArrayList<>();
		for (Store.Order o : s.orders) {
			if (o.owner.equals(me)) {
				TMallOrder order = new TMallOrder();
				TMallProduct p = s.product(o.prodId);
				Store.set(order, "product", p);
				Store.set(order, "total_price", o.free ? 0 : p.getShopPrice() * o.amount);
				Store.set(order, "dateAdd", Store.time(o.createAt));
				list.add(order);
			}
		}
		return LessonService.page(list, offset, limit);
	}
}
