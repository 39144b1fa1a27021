// Stand-in for the shop server: cart, favourites, addresses and orders. Cart add/list/delete/check, favourites of
// works and lots, addresses with a default flag, orders created from the cart (stock taken, cart emptied), order
// list with the status dictionary, detail, the auction order's address/delivery/packing/invoice update, cancel or
// delete, and confirmation of receipt.
package shopstub;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import shopstub.ShopServer.Api;
import shopstub.ShopServer.Fail;
import shopstub.ShopServer.Req;
import shopstub.Store.Order;
import shopstub.Store.User;

final class ShopApi {
	static final String[] STATUS = { "0", "待确认", "10", "待付款", "20", "待发货", "30", "待收货", "40", "已完成", "50", "已取消" };

	static Store s() {
		return ShopServer.store;
	}

	static void routes(Map<String, Api> m) {
		m.put("addcart", ShopApi::addCart);
		m.put("shoopcart", ShopApi::cart);
		m.put("delcart", ShopApi::delCart);
		m.put("checkcart", ShopApi::checkCart);
		m.put("favorite", ShopApi::favorite);
		m.put("delfavorite", ShopApi::delFavorite);
		m.put("favoritelist", ShopApi::favorites);
		m.put("orderbasicinfolist", ShopApi::basicInfo);
		m.put("addressadd", ShopApi::addressAdd);
		m.put("deladdress", ShopApi::delAddress);
		m.put("addorder", ShopApi::addOrder);
		m.put("orderlist", ShopApi::orderList);
		m.put("orderdetail", ShopApi::orderDetail);
		m.put("updateorder", ShopApi::updateOrder);
		m.put("deleteorder", ShopApi::deleteOrder);
		m.put("ordersigning", ShopApi::signOrder);
	}

	// ---- cart ----

	/** The app reads only msg: "" added, "商品已存在购物车中" already there. */
	static JSONObject addCart(Req r) throws Exception {
		r.sign("key", "Product_id");
		User u = r.user("key");
		JSONObject g = s().goods.get(r.get("Product_id"));
		if (g == null) throw new Fail("1", "该艺术品不存在");
		if (g.getInt("GoodsNum") == 0) throw new Fail("3", "该艺术品已售");
		if (!u.cart.add(g.getString("GoodsCode"))) throw new Fail("1", "商品已存在购物车中");
		return ShopServer.ok().put("msg", "");
	}

	static JSONObject cart(Req r) throws Exception {
		User u = r.user("key");
		JSONArray data = new JSONArray();
		for (String code : u.cart) {
			JSONObject g = s().goods.get(code);
			data.put(new JSONObject().put("product_id", code).put("ImageUrl", CatalogApi.image(g)).put("size", g.getString("SpecDesc"))
					.put("Title", g.getString("ArtName")).put("GoodsName", g.getString("GoodsName")).put("Count", "1").put("Num", "1")
					.put("Money", g.getString("Price")).put("isValid", g.getInt("GoodsNum") > 0 ? "True" : "False"));
		}
		return ShopServer.ok().put("data", data);
	}

	static JSONObject delCart(Req r) throws Exception {
		User u = r.user("key");
		for (String code : r.get("product_id").split(",")) u.cart.remove(code.trim());
		return ShopServer.ok().put("msg", "删除成功");
	}

	static JSONObject checkCart(Req r) throws Exception {
		User u = r.user("key");
		for (String code : r.get("SelectGoods").split(",")) {
			JSONObject g = s().goods.get(code.trim());
			if (g == null || !u.cart.contains(code.trim())) throw new Fail("1", "购物车中没有该艺术品");
			if (g.getInt("GoodsNum") == 0) throw new Fail("1", "《" + g.getString("GoodsName") + "》已售出");
		}
		return ShopServer.ok().put("msg", "");
	}

	// ---- favourites ----

	static JSONObject fav(User u, String code) throws JSONException {
		if (u == null) return null;
		for (JSONObject f : u.favs)
			if (f.getString("GoodsCode").equals(code) || f.getString("CollectCode").equals(code)) return f;
		return null;
	}

	static JSONObject favorite(Req r) throws Exception {
		User u = r.user("key");
		String code = r.get("Product_id");
		if (!s().goods.containsKey(code) && !s().lots.containsKey(code)) throw new Fail("1", "该艺术品不存在");
		if (fav(u, code) == null)
			u.favs.add(0, new JSONObject().put("CollectCode", "F" + (++s().seq)).put("GoodsCode", code)
					.put("AuctionCode", r.get("AUCTION_CODE")).put("SaleChannel", r.get("SALE_CHANNEL"))
					.put("CreateTime", Store.time(Store.now())));
		return ShopServer.ok().put("msg", "收藏成功");
	}

	/** Product_id may be the work's code or the favourite's CollectCode. */
	static JSONObject delFavorite(Req r) throws Exception {
		User u = r.user("key");
		if (!u.favs.remove(fav(u, r.get("Product_id")))) throw new Fail("1", "没有该收藏");
		return ShopServer.ok().put("msg", "取消收藏");
	}

	static JSONObject favorites(Req r) throws Exception {
		User u = r.user("key");
		JSONArray data = new JSONArray();
		for (JSONObject f : ShopServer.page(u.favs, r.page(), r.num("num", 5))) {
			String code = f.getString("GoodsCode");
			JSONObject g = s().goods.get(code);
			Store.Lot l = s().lots.get(code);
			JSONObject item = g != null ? g : l.s;
			data.put(new JSONObject().put("CollectCode", f.getString("CollectCode")).put("GoodsCode", code)
					.put("AuctionCode", l != null ? l.s.getString("AuctionCode") : f.getString("AuctionCode"))
					.put("ImageUrl", CatalogApi.image(item)).put("GoodsName", item.getString("GoodsName"))
					.put("ArtName", item.getString("ArtName")).put("CreateTime", f.getString("CreateTime"))
					.put("SaleChannel", l != null ? "线上竞价" : "30".equals(g.getString("SaleChannel")) ? "私人洽购" : "平价交易")
					.put("UpShelfTime", l != null ? Store.time(l.start) : g.optString("UpShelfTime"))
					.put("Nstatus", l != null ? AuctionApi.state(l) : g.getInt("GoodsNum") > 0 ? "在售" : "已售"));
		}
		return ShopServer.ok().put("data", data);
	}

	// ---- addresses ----

	static JSONObject basicInfo(Req r) throws Exception {
		User u = r.user("key");
		return ShopServer.ok().put("Tax", s().seed.getString("tax")).put("AddressList", ShopServer.arr(u.addrs))
				.put("DeliveryList", s().seed.getJSONArray("delivery")).put("PackingList", s().seed.getJSONArray("packing"));
	}

	static JSONObject addressAdd(Req r) throws Exception {
		r.sign("key", "Province_Code", "city_Code", "area_Code", "zipcode", "status", "address", "name", "tel", "telPhone", "addr_code");
		User u = r.user("key");
		String detail = r.dec("address"), name = r.dec("name"), tel = r.dec("tel");
		if (name.trim().isEmpty()) throw new Fail("1", "收货人不能为空");
		if (!tel.matches("1[34578][0-9]{9}")) throw new Fail("1", "手机号格式不正确");
		if (r.get("Province_Code").isEmpty()) throw new Fail("1", "地区不能为空");
		if (detail.trim().isEmpty()) throw new Fail("1", "地址详情不能为空");
		if (r.has("addr_code") && s().addr(u, r.get("addr_code")) == null) throw new Fail("1", "地址不存在");
		JSONObject a = s().saveAddr(u, r.get("addr_code"), r.get("Province_Code"), r.get("city_Code"), r.get("area_Code"),
				r.get("zipcode"), detail, name, tel, r.dec("telPhone"));
		return ShopServer.ok().put("msg", "").put("AddrCode", a.getString("AddrCode"));
	}

	static JSONObject delAddress(Req r) throws Exception {
		User u = r.user("key");
		JSONObject a = s().addr(u, r.get("id"));
		if (a == null) throw new Fail("1", "地址不存在");
		u.addrs.remove(a);
		if ("1".equals(a.getString("DefaultAddr")) && !u.addrs.isEmpty()) u.addrs.get(0).put("DefaultAddr", "1");
		return ShopServer.ok().put("msg", "删除成功");
	}

	// ---- orders ----

	static JSONObject addOrder(Req r) throws Exception {
		r.sign("key", "AddressCode", "InvoiceType", "InvoiceTitle", "RegAccount", "RegAddress", "RegBank", "RegPhone",
				"InvoiceTaxNo", "GoodsCode", "DeliveryCode", "PackingCode");
		User u = r.user("key");
		JSONObject addr = s().addr(u, r.get("AddressCode"));
		if (addr == null) throw new Fail("1", "请选择收货地址");
		if (s().option("delivery", "DeliveryCode", r.get("DeliveryCode")) == null) throw new Fail("1", "请选择配送方式");
		if (s().option("packing", "PackingCode", r.get("PackingCode")) == null) throw new Fail("1", "请选择包装方式");
		List<JSONObject> items = new ArrayList<>();
		for (String code : r.get("GoodsCode").split(",")) {
			JSONObject g = s().goods.get(code.trim());
			if (g == null || !u.cart.contains(code.trim())) throw new Fail("1", "购物车中没有该艺术品");
			if (g.getInt("GoodsNum") == 0) throw new Fail("1", "《" + g.getString("GoodsName") + "》已售出");
			items.add(g);
		}
		String kind = r.dec("RegAccount"), title = r.dec("RegAddress");
		Order o = s().newOrder(u, "0", Store.now());
		for (JSONObject g : items) {
			g.put("GoodsNum", g.getInt("GoodsNum") - 1);
			u.cart.remove(g.getString("GoodsCode"));
			o.goods.add(g.getString("GoodsCode"));
			o.money = o.money.add(new BigDecimal(g.getString("Price")));
		}
		o.addr = new JSONObject(addr.toString());
		o.delivery = r.get("DeliveryCode");
		o.packing = r.get("PackingCode");
		o.invoice = "10".equals(kind) || "10".equals(r.get("InvoiceType"));
		o.invoiceTitle = !title.isEmpty() && !"null".equals(title) ? title : "null".equals(r.get("InvoiceTitle")) ? "" : r.get("InvoiceTitle");
		o.taxNo = "null".equals(r.get("InvoiceTaxNo")) ? "" : r.get("InvoiceTaxNo");
		return ShopServer.ok().put("msg", "订单提交成功").put("OrderCode", o.code);
	}

	/** type "0" shop / "10" auction orders; status "" all, "10" unpaid (0 and 10), else that code; newest first. */
	static JSONObject orderList(Req r) throws Exception {
		User u = r.user("key");
		List<Order> list = new ArrayList<>();
		for (Order o : s().orders.values()) {
			boolean st = !r.has("status") || r.get("status").equals(String.valueOf(o.status)) || "10".equals(r.get("status")) && o.status == 0;
			if (o.u == u && st && (!r.has("type") || r.get("type").equals(o.type))) list.add(o);
		}
		Collections.reverse(list);
		JSONArray orders = new JSONArray(), dic = new JSONArray().put(new JSONObject().put("Key", "").put("Value", "全部"));
		for (Order o : ShopServer.page(list, r.page(), r.num("num", 20))) orders.put(order(o));
		for (int i = 2; i < STATUS.length; i += 2) dic.put(new JSONObject().put("Key", STATUS[i]).put("Value", STATUS[i + 1]));
		return ShopServer.ok().put("Orders", orders).put("StatusDic", dic);
	}

	static JSONObject orderDetail(Req r) throws Exception {
		Order o = own(r, "OrderCode");
		JSONObject out = order(o).put("errno", "0").put("msg", ""), a = o.addr, d = s().option("delivery", "DeliveryCode", o.delivery),
				p = s().option("packing", "PackingCode", o.packing);
		out.put("Addr", new JSONObject().put("Consignee", a.optString("Linkman")).put("Tel", a.optString("Mobile"))
				.put("Postcode", a.optString("Postcode")).put("Address", a.optString("ProvinceName") + a.optString("CityName")
						+ a.optString("AreaName") + a.optString("Address")));
		out.put("Invoice", new JSONObject().put("InvoiceType", o.invoice ? "普通发票" : "0").put("InvoiceTitle", o.invoiceTitle)
				.put("InvoiceTaxNo", o.taxNo).put("RegAccount", "").put("RegAddress", "").put("RegBank", "").put("RegPhone", ""));
		out.put("Delivery", d != null ? d : new JSONObject().put("DeliveryCode", "").put("DeliveryName", "").put("Price", "").put("DeliveryDesc", ""));
		out.put("Packing", p != null ? p : new JSONObject().put("PackingCode", "").put("PackingName", "").put("Price", ""));
		return out;
	}

	static JSONObject updateOrder(Req r) throws Exception {
		r.sign("key", "OrderCode", "AddressCode", "InvoiceType", "InvoiceTitle", "DeliveryCode", "PackingCode");
		Order o = own(r, "OrderCode");
		if (!"10".equals(o.type) || o.status >= 20) throw new Fail("1", "订单不可修改");
		JSONObject addr = s().addr(o.u, r.get("AddressCode"));
		if (addr == null) throw new Fail("1", "请选择收货地址");
		if (s().option("delivery", "DeliveryCode", r.get("DeliveryCode")) == null) throw new Fail("1", "请选择配送方式");
		if (s().option("packing", "PackingCode", r.get("PackingCode")) == null) throw new Fail("1", "请选择包装方式");
		o.addr = new JSONObject(addr.toString());
		o.delivery = r.get("DeliveryCode");
		o.packing = r.get("PackingCode");
		o.invoice = "10".equals(r.get("InvoiceType"));
		o.invoiceTitle = r.get("InvoiceTitle");
		o.status = 10;
		boolean inv = o.invoice;
		o.invoice = false;
		BigDecimal plain = s().payMoney(o);
		o.invoice = inv;
		StringBuilder names = new StringBuilder();
		for (String g : o.goods) names.append(names.length() > 0 ? "," : "").append(item(g).getString("GoodsName"));
		return ShopServer.ok().put("msg", "").put("CreateTime", Store.time(o.created)).put("GoodsNames", names.toString())
				.put("GoodsTax", Store.money(s().payMoney(o).subtract(plain))).put("OrderCode", o.code)
				.put("PayMoney", Store.money(s().payMoney(o)));
	}

	/** An unpaid order is cancelled (stock back) and removed; a received or cancelled one is removed. */
	static JSONObject deleteOrder(Req r) throws Exception {
		Order o = own(r, "order_id");
		if (o.status == 20 || o.status == 30) throw new Fail("1", "该订单不能取消");
		if (o.status < 20) s().cancel(o);
		s().orders.remove(o.code);
		return ShopServer.ok().put("msg", "订单取消成功");
	}

	static JSONObject signOrder(Req r) throws Exception {
		Order o = own(r, "OrderCode");
		if (o.status != 30) throw new Fail("1", "订单尚未发货");
		o.status = 40;
		return ShopServer.ok().put("msg", "确认收货成功");
	}

	static Order own(Req r, String param) {
		User u = r.user("key");
		Order o = s().orders.get(r.get(param));
		if (o == null || o.u != u) throw new Fail("1", "订单不存在");
		return o;
	}

	/** A work or a lot by code. */
	static JSONObject item(String code) {
		return s().goods.containsKey(code) ? s().goods.get(code) : s().lots.get(code).s;
	}

	/** One order as OrderList lists it (OrderDetail adds the nested objects). */
	static JSONObject order(Order o) throws Exception {
		String text = "";
		for (int i = 0; i < STATUS.length; i += 2) if (STATUS[i].equals(String.valueOf(o.status))) text = STATUS[i + 1];
		boolean auction = "10".equals(o.type);
		long limit = auction ? 79 * 60 : s().seed.getLong("payMinutes"), left = o.status < 20 ? limit - (Store.now() - o.created) / Store.MIN : 0;
		JSONArray goods = new JSONArray();
		for (String code : o.goods) {
			JSONObject g = item(code);
			goods.put(new JSONObject().put("Code", code).put("ImgUrl", CatalogApi.image(g)).put("Title", g.getString("GoodsName"))
					.put("Price", auction ? Store.money(o.money) : g.getString("Price")).put("Author", g.getString("ArtName"))
					.put("AuctionCode", auction ? g.getString("AuctionCode") : ""));
		}
		return new JSONObject().put("OrderCode", o.code).put("OrderNo", o.no).put("CreateTime", Store.time(o.created))
				.put("OrderMoney", Store.money(o.money)).put("OrderStatus", text).put("OrderStatusCode", String.valueOf(o.status))
				.put("OrderType", auction ? "竞价订单" : "平价订单").put("CancelTime", Store.time(o.cancelTime))
				.put("PaidMoney", Store.money(o.paid)).put("PayMoney", Store.money(s().payMoney(o))).put("PayTime", Store.time(o.payTime))
				.put("RemainingTime", String.valueOf(Math.max(0, left))).put("TimeSpan", String.valueOf(auction ? 79 : limit))
				.put("Goods", goods);
	}
}
