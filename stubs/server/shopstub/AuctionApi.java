// Stand-in for the shop server: the online auction. Auction themes, lots (per theme, or searched and filtered),
// lot detail with the caller's deposit/proxy state, the bid history with the current price and countdown, bids
// (refused below the current price plus the increment, or without a paid deposit), proxy bids that answer other
// bidders, deposits (paid through the payment notice), and the caller's bidding records and deposits.
package shopstub;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import shopstub.ShopServer.Api;
import shopstub.ShopServer.Fail;
import shopstub.ShopServer.Req;
import shopstub.Store.Bid;
import shopstub.Store.Deposit;
import shopstub.Store.Lot;
import shopstub.Store.User;

final class AuctionApi {
	static final String[] DEPOSIT = { "0", "未支付", "10", "已冻结", "20", "已退还", "30", "已抵扣货款" };

	static Store s() {
		return ShopServer.store;
	}

	static void routes(Map<String, Api> m) {
		m.put("biddingindex", AuctionApi::themes);
		m.put("bidtypegoodslist", AuctionApi::lotList);
		m.put("biddetail", AuctionApi::detail);
		m.put("bidhistory", AuctionApi::history);
		m.put("biddingsave", AuctionApi::bid);
		m.put("bidentrustprice", AuctionApi::entrust);
		m.put("bidsecurtydeposit", AuctionApi::deposit);
		m.put("mybiddinglist", AuctionApi::myBids);
		m.put("mydeposit", AuctionApi::myDeposits);
	}

	static JSONObject themes(Req r) throws Exception {
		JSONArray out = new JSONArray(), t = s().seed.getJSONArray("themes");
		long now = Store.now();
		for (int i = 0; i < t.length(); i++) {
			JSONObject x = t.getJSONObject(i);
			long start = Long.MAX_VALUE, stop = 0;
			for (Lot l : s().lots.values())
				if (l.s.getString("AuctionCode").equals(x.getString("AUCTIONCODE"))) {
					start = Math.min(start, l.start);
					stop = Math.max(stop, l.stop);
				}
			out.put(new JSONObject().put("AUCTIONCODE", x.getString("AUCTIONCODE")).put("AUCTIONNAME", x.getString("AUCTIONNAME"))
					.put("Image", s().img(x.getString("Image"))).put("StartTime", Store.time(start)).put("StopTime", Store.time(stop))
					.put("Date", Store.time(start).substring(0, 16) + " 至 " + Store.time(stop).substring(5, 16))
					.put("State", now < start ? "预展中" : now < stop ? "拍卖中" : "已结束"));
		}
		return ShopServer.ok().put("data", out);
	}

	/** With Categary: the search form (AuctionCode = keyword, BiddingStatus 1 all/2 running/3 upcoming/4 ended); else a theme's lots. */
	static JSONObject lotList(Req r) throws Exception {
		boolean search = r.p.containsKey("Categary");
		List<Lot> list = new ArrayList<>();
		long now = Store.now();
		for (Lot l : s().lots.values()) {
			String kw = r.get("AuctionCode").trim();
			if (!search && !l.s.getString("AuctionCode").equals(kw)) continue;
			if (search && !kw.isEmpty() && !(l.s.getString("GoodsName") + l.s.getString("ArtName") + l.s.getString("GoodsCode")
					+ l.s.getString("AuctionCode")).contains(kw))
				continue;
			if (search && (!CatalogApi.inCategory(l.s, r.get("Categary")) || !CatalogApi.matches(l.s, r, s().price(l).toPlainString())))
				continue;
			String st = r.get("BiddingStatus");
			boolean ended = !"0".equals(l.deal);
			if ("2".equals(st) && (ended || now < l.start) || "3".equals(st) && (ended || now >= l.start) || "4".equals(st) && !ended)
				continue;
			list.add(l);
		}
		if ("1".equals(r.get("ShotPrice"))) list.sort(Comparator.comparing(l -> price(l)));
		if ("1".equals(r.get("ShotDate"))) list.sort(Comparator.comparing((Lot l) -> l.stop));
		if ("1".equals(r.get("ShotQuantity"))) list.sort(Comparator.comparing((Lot l) -> -l.bids.size()));
		JSONArray out = new JSONArray();
		for (Lot l : ShopServer.page(list, r.page(), r.num("num", 5))) {
			JSONObject t = theme(l);
			out.put(new JSONObject().put("ActionCode", l.s.getString("AuctionCode")).put("ActionName", t.getString("AUCTIONNAME"))
					.put("ArtName", l.s.getString("ArtName")).put("GoodsCode", l.s.getString("GoodsCode"))
					.put("GoodsName", l.s.getString("GoodsName")).put("ImgUrl", CatalogApi.image(l.s))
					.put("BiddingNum", String.valueOf(l.bids.size())).put("Price", Store.money(s().price(l)))
					.put("StartDate", Store.time(l.start)).put("EndDate", Store.time(l.stop)).put("Status", state(l))
					.put("RemainingTime", countdown(l)));
		}
		return ShopServer.ok().put("Goods", out);
	}

	static JSONObject detail(Req r) throws Exception {
		Lot l = s().lots.get(r.get("product_id"));
		if (l == null) throw new Fail("1", "拍品不存在");
		User u = r.userOrNull("key");
		JSONArray imgs = new JSONArray(), names = l.s.getJSONArray("Images");
		for (int i = 0; i < names.length(); i++) imgs.put(s().img(names.getString(i)));
		JSONObject out = ShopServer.ok();
		for (String k : new String[] { "ArtName", "AuthorIntro", "StartMoney", "GoodsCode", "GoodsIntro", "GoodsName", "Intro",
				"LimitedSale", "SpecDesc", "Certificate", "AppendMoney", "SecurityDeposit", "DelayMinute", "Material" })
			out.put(k, l.s.optString(k));
		// deposit state: -1 not logged in, 0 deposit unpaid, 10 may bid
		String dep = u == null ? "-1" : s().depositPaid(u, l) ? "10" : "0";
		BigDecimal mine = u == null ? null : l.entrust.get(u);
		return out.put("CategoryName", CatalogApi.category(l.s)).put("CreationStyle", CatalogApi.label("CreationStyle", l.s.optString("CreationStyle")))
				.put("GoodsNum", 1).put("IsCollect", ShopApi.fav(u, l.s.getString("GoodsCode")) == null ? 0 : 1)
				.put("SaleChannel", "10").put("EndDate", Store.time(l.stop)).put("IsSecurtyDeposit", dep).put("Status", dep)
				.put("IsEntrustPrice", mine == null ? "0" : "1").put("EntrustPrice", mine == null ? "" : Store.money(mine))
				.put("RemainingTime", String.valueOf(left(l))).put("ImageUrl", imgs);
	}

	static JSONObject history(Req r) throws Exception {
		Lot l = lot(r.get("goodsCode"), r.get("auctionCode"));
		User u = r.userOrNull("memberCode");
		long now = Store.now();
		JSONArray data = new JSONArray();
		StringBuilder table = new StringBuilder("<table><tr><th>竞买人</th><th>出价</th><th>时间</th><th>状态</th></tr>");
		for (int i = 0; i < l.bids.size(); i++) {
			Bid b = l.bids.get(i);
			String state = i > 0 ? "出局" : "10".equals(l.deal) ? "已成交" : "领先";
			String name = mask(b.u);
			data.put(new JSONObject().put("BidMoney", Store.money(b.money)).put("UserCode", b.u == u ? r.get("memberCode") : b.u.id)
					.put("Name", name).put("State", state).put("Date", Store.time(b.time)));
			table.append("<tr><td>").append(name).append("</td><td>￥").append(Store.money(b.money)).append("</td><td>")
					.append(Store.time(b.time)).append("</td><td>").append(state).append(b.proxy ? "(委托)" : "").append("</td></tr>");
		}
		BigDecimal mine = u == null ? null : l.entrust.get(u);
		return ShopServer.ok().put("Table", table.append("</table>").toString()).put("AuctionCount", String.valueOf(l.bids.size()))
				.put("MaxMoeny", Store.money(s().price(l))).put("StopTime", Store.time(l.stop)).put("Status", l.deal)
				.put("entrust", mine == null ? "0" : "1").put("entrustMoney", mine == null ? "" : Store.money(mine))
				.put("nstatsName", !"0".equals(l.deal) ? "已结束" : now < l.start ? "距开始" : "距结束")
				.put("leaveTime", String.valueOf(left(l))).put("data", data);
	}

	static JSONObject bid(Req r) throws Exception {
		r.sign("Key", "AuctionCode", "GoodsCode", "bidMoney");
		User u = r.user("Key");
		Lot l = lot(r.get("GoodsCode"), r.get("AuctionCode"));
		BigDecimal money = amount(r.get("bidMoney"));
		check(l, u);
		if (money.compareTo(s().minBid(l)) < 0)
			throw new Fail("1", "出价不能低于￥" + Store.money(s().minBid(l)) + "（当前价加加价幅度）");
		s().bid(l, u, money, false);
		return ShopServer.ok().put("msg", "出价成功");
	}

	/** type "1" sets a proxy bid up to Price (which answers at once when another bidder leads), "0" cancels it. */
	static JSONObject entrust(Req r) throws Exception {
		r.sign("Key", "AuctionCode", "GoodsCode", "Price", "type");
		User u = r.user("Key");
		Lot l = lot(r.get("GoodsCode"), r.get("AuctionCode"));
		if ("0".equals(r.get("type"))) {
			if (l.entrust.remove(u) == null) throw new Fail("1", "没有委托出价");
			return ShopServer.ok().put("msg", "取消委托出价成功");
		}
		BigDecimal max = amount(r.dec("Price"));
		check(l, u);
		if (max.compareTo(s().minBid(l)) < 0) throw new Fail("1", "委托价不能低于￥" + Store.money(s().minBid(l)));
		l.entrust.put(u, max);
		if (l.bids.isEmpty() || l.bids.get(0).u != u) s().bid(l, u, s().minBid(l), true);
		return ShopServer.ok().put("msg", "委托出价成功");
	}

	static JSONObject deposit(Req r) throws Exception {
		r.sign("key", "AuctionCode", "GoodsCode", "PaymentType");
		User u = r.user("key");
		Lot l = lot(r.get("GoodsCode"), r.get("AuctionCode"));
		if (!"0".equals(l.deal)) throw new Fail("1", "拍卖已结束");
		if (s().depositPaid(u, l)) throw new Fail("1", "已缴纳保证金");
		Deposit d = s().deposit(u, l);
		return ShopServer.ok().put("SecurtyDepositCode", d.code).put("GoodsName", l.s.getString("GoodsName"))
				.put("SecurtyDeposit", Store.money(d.amount));
	}

	/** AuctionStatus "0": lots still open that the caller bid on or paid a deposit for; "10": ended ones. */
	static JSONObject myBids(Req r) throws Exception {
		User u = r.user("key");
		JSONArray out = new JSONArray();
		List<Lot> list = new ArrayList<>();
		for (Lot l : s().lots.values()) {
			boolean mine = false;
			for (Bid b : l.bids) mine |= b.u == u;
			for (Deposit d : s().deposits.values()) mine |= d.u == u && d.lot == l && !"0".equals(d.status);
			if (mine && "0".equals(l.deal) == !"10".equals(r.get("AuctionStatus"))) list.add(l);
		}
		for (Lot l : ShopServer.page(list, r.page(), r.num("num", 20))) {
			BigDecimal max = null;
			for (Bid b : l.bids) if (b.u == u && (max == null || b.money.compareTo(max) > 0)) max = b.money;
			boolean lead = !l.bids.isEmpty() && l.bids.get(0).u == u;
			String status = "0".equals(l.deal) ? (lead ? "领先" : max == null ? "未出价" : "出局") : lead ? "已成交" : "出局";
			BigDecimal ent = l.entrust.get(u);
			out.put(new JSONObject().put("ImageUrl", CatalogApi.image(l.s)).put("GoodsCode", l.s.getString("GoodsCode"))
					.put("GoodsName", l.s.getString("GoodsName")).put("AuctionName", theme(l).getString("AUCTIONNAME"))
					.put("SecurtyDeposit", l.s.getString("SecurityDeposit")).put("CurrentPrice", Store.money(s().price(l)))
					.put("MyMaxPrice", max == null ? "" : Store.money(max)).put("BeginTime", Store.time(l.start))
					.put("ReminingTime", countdown(l)).put("Status", status).put("AuctionCode", l.s.getString("AuctionCode"))
					.put("ArtName", l.s.getString("ArtName")).put("ENTRUSTMONEY", ent == null ? "" : Store.money(ent)));
		}
		return ShopServer.ok().put("BiddingList", out);
	}

	static JSONObject myDeposits(Req r) throws Exception {
		User u = r.user("key");
		List<Deposit> list = new ArrayList<>();
		for (Deposit d : s().deposits.values()) if (d.u == u && !"0".equals(d.status)) list.add(0, d);
		JSONArray out = new JSONArray();
		for (Deposit d : ShopServer.page(list, r.page(), r.num("num", 10))) {
			String text = "";
			for (int i = 0; i < DEPOSIT.length; i += 2) if (DEPOSIT[i].equals(d.status)) text = DEPOSIT[i + 1];
			out.put(new JSONObject().put("ImageUrl", CatalogApi.image(d.lot.s)).put("GoodsCode", d.lot.s.getString("GoodsCode"))
					.put("AuctionName", theme(d.lot).getString("AUCTIONNAME")).put("GoodsName", d.lot.s.getString("GoodsName"))
					.put("SecurtyDeposit", Store.money(d.amount)).put("Status", text).put("ReceiveTime", Store.time(d.paid))
					.put("RefundTime", Store.time(d.refunded)).put("DealTime", Store.time(d.dealt))
					.put("AuctionCode", d.lot.s.getString("AuctionCode")));
		}
		return ShopServer.ok().put("Frozen", Store.money(s().frozen(u))).put("DepositList", out);
	}

	// ---- helpers ----

	static Lot lot(String goodsCode, String auctionCode) throws JSONException {
		Lot l = s().lots.get(goodsCode);
		if (l == null || !l.s.getString("AuctionCode").equals(auctionCode)) throw new Fail("1", "拍品不存在");
		return l;
	}

	/** May this user bid on the lot now? */
	static void check(Lot l, User u) {
		if (Store.now() < l.start) throw new Fail("1", "拍卖尚未开始");
		if (!s().running(l)) throw new Fail("1", "拍卖已结束");
		if (!s().depositPaid(u, l)) throw new Fail("3", "请先缴纳保证金");
	}

	static BigDecimal amount(String s) {
		try {
			return new BigDecimal(s.trim());
		} catch (NumberFormatException e) {
			throw new Fail("1", "请输入正确的金额");
		}
	}

	static BigDecimal price(Lot l) {
		try {
			return s().price(l);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	static JSONObject theme(Lot l) throws JSONException {
		return s().option("themes", "AUCTIONCODE", l.s.getString("AuctionCode"));
	}

	/** ms to the start (upcoming), to the end (running), 0 when ended. */
	static long left(Lot l) {
		long now = Store.now();
		return !"0".equals(l.deal) ? 0 : now < l.start ? l.start - now : Math.max(0, l.stop - now);
	}

	static String countdown(Lot l) {
		long ms = left(l), m = ms / Store.MIN;
		if (ms == 0) return state(l);
		return (Store.now() < l.start ? "距开始：" : "距结束：") + (m / 1440 > 0 ? m / 1440 + "天" : "") + m % 1440 / 60 + "小时" + m % 60 + "分";
	}

	static String state(Lot l) {
		return "10".equals(l.deal) ? "已成交" : "20".equals(l.deal) ? "已流拍" : Store.now() < l.start ? "预展中" : "竞拍中";
	}

	static String mask(User u) throws JSONException {
		String n = u.info.getString("Nickname");
		return n.length() <= 1 ? n + "*" : n.charAt(0) + "**" + n.charAt(n.length() - 1);
	}

	/** /stub/state?lot=: a lot's price, bids, proxy bids and deposits. */
	static JSONObject dump(Lot l) throws Exception {
		if (l == null) throw new Fail("1", "no such lot");
		JSONArray bids = new JSONArray(), ent = new JSONArray(), deps = new JSONArray();
		for (Bid b : l.bids)
			bids.put(new JSONObject().put("user", b.u.login).put("money", Store.money(b.money)).put("proxy", b.proxy).put("time", Store.time(b.time)));
		for (Map.Entry<User, BigDecimal> e : l.entrust.entrySet())
			ent.put(new JSONObject().put("user", e.getKey().login).put("max", Store.money(e.getValue())));
		for (Deposit d : s().deposits.values())
			if (d.lot == l) deps.put(new JSONObject().put("code", d.code).put("user", d.u.login).put("status", d.status));
		return ShopServer.ok().put("GoodsCode", l.s.getString("GoodsCode")).put("price", Store.money(s().price(l)))
				.put("minBid", Store.money(s().minBid(l))).put("deal", l.deal).put("state", state(l))
				.put("start", Store.time(l.start)).put("stop", Store.time(l.stop)).put("bids", bids).put("entrust", ent)
				.put("deposits", deps);
	}
}
