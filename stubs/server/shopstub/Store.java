// Stand-in for the shop server (www.shop.example): its in-memory state. Users, session keys, issued SMS/e-mail
// codes, carts, favourites, addresses, orders, auction lots with their bids, proxy bids and deposits, messages
// and the account ledger, built afresh from seed.json on every reset; plus the shared helpers (AES, MD5, money,
// time, image URLs) the handler classes use.
package shopstub;

import com.dravenex.zyyg.utils.AesUtil;
import com.dravenex.zyyg.utils.HashUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Store {
	static final String K = "YOUR_SECRET_KEY_";
	static final long MIN = 60000L;

	final JSONObject seed;
	final String host;
	final Map<String, User> users = new LinkedHashMap<>(); // by login name
	final Map<String, User> keys = new HashMap<>(); // session key -> user (every login's key stays valid)
	final Map<String, String> codes = new HashMap<>(); // phone/e-mail -> last code issued
	final Map<String, JSONObject> goods = new LinkedHashMap<>(); // fixed-price works, GoodsNum = stock
	final Map<String, Lot> lots = new LinkedHashMap<>();
	final Map<String, Order> orders = new LinkedHashMap<>();
	final Map<String, Deposit> deposits = new LinkedHashMap<>();
	final Map<String, byte[]> images = new HashMap<>(); // uploaded avatars by image name
	final Set<String> down = new HashSet<>(); // /mobile/ paths (lower case, no .ashx) answering HTTP 500: a test's /stub/down
	final Set<String> garbled = new HashSet<>(); // /mobile/ paths answering a page that is no JSON: a test's /stub/garble
	String ver; // the app version GetVer publishes: the seed's, or a test's /stub/ver
	int seq;

	static final class User {
		String id, login, pw; // pw = hex MD5 of the password as the app sends it
		final JSONObject info = new JSONObject(); // profile, in the Login reply's keys
		final Set<String> cart = new LinkedHashSet<>();
		final List<JSONObject> favs = new ArrayList<>(), addrs = new ArrayList<>(), mails = new ArrayList<>(),
				ledger = new ArrayList<>();
		BigDecimal balance = BigDecimal.ZERO;
	}

	static final class Lot {
		JSONObject s;
		long start, stop;
		String deal = "0"; // 0 running/not started, 10 sold, 20 unsold
		final List<Bid> bids = new ArrayList<>(); // newest first
		final Map<User, BigDecimal> entrust = new LinkedHashMap<>();
	}

	static final class Bid {
		User u;
		BigDecimal money;
		long time;
		boolean proxy;
	}

	static final class Deposit {
		String code, status = "0"; // 0 unpaid, 10 frozen, 20 refunded, 30 deducted
		User u;
		Lot lot;
		BigDecimal amount;
		long created, paid, refunded, dealt;
	}

	static final class Order {
		String code, no, type; // type "0" fixed price, "10" auction
		int status; // 0/10 unpaid, 20 paid, 30 shipped, 40 received, 50 cancelled
		User u;
		final List<String> goods = new ArrayList<>(); // goods codes, or the lot code
		BigDecimal money = BigDecimal.ZERO, paid = BigDecimal.ZERO; // goods total, deposit already paid
		JSONObject addr = new JSONObject();
		String delivery = "", packing = "", invoiceTitle = "", taxNo = "";
		boolean invoice;
		long created, payTime, cancelTime;
	}

	Store(JSONObject seed) throws JSONException {
		this.seed = seed;
		this.host = seed.getString("host");
		reset();
	}

	// ---- reset from the seed ----

	void reset() throws JSONException {
		users.clear(); keys.clear(); codes.clear(); goods.clear(); lots.clear(); orders.clear(); deposits.clear();
		images.clear(); down.clear(); garbled.clear();
		ver = seed.getJSONObject("version").getString("Ver");
		seq = 1000;
		long now = now();
		JSONArray a = seed.getJSONArray("goods");
		for (int i = 0; i < a.length(); i++) {
			JSONObject g = new JSONObject(a.getJSONObject(i).toString());
			goods.put(g.getString("GoodsCode"), g);
		}
		a = seed.getJSONArray("users");
		for (int i = 0; i < a.length(); i++) {
			JSONObject s = a.getJSONObject(i);
			User u = addUser(s.getString("LoginName"), md5(s.getString("Password")));
			for (Iterator<String> it = s.keys(); it.hasNext();) {
				String k = it.next();
				if (u.info.has(k)) u.info.put(k, s.get(k));
			}
			u.balance = new BigDecimal(s.optString("Balance", "0"));
			if (u.balance.signum() > 0) bill(u, "充值", "1", u.balance, "账户充值");
			JSONArray ad = s.optJSONArray("Addresses");
			for (int j = 0; ad != null && j < ad.length(); j++) {
				JSONObject x = ad.getJSONObject(j);
				saveAddr(u, "", x.getString("ProvinceCode"), x.getString("CityCode"), x.getString("AreaCode"),
						x.optString("Postcode"), x.getString("Address"), x.getString("Linkman"), x.getString("Mobile"),
						x.optString("Telephone"));
			}
			JSONArray c = s.optJSONArray("Cart");
			for (int j = 0; c != null && j < c.length(); j++) u.cart.add(c.getString(j));
		}
		a = seed.getJSONArray("lots");
		for (int i = 0; i < a.length(); i++) {
			Lot l = new Lot();
			l.s = new JSONObject(a.getJSONObject(i).toString());
			l.start = now + l.s.getLong("start") * MIN;
			l.stop = now + l.s.getLong("stop") * MIN;
			lots.put(l.s.getString("GoodsCode"), l);
			JSONArray dp = l.s.optJSONArray("deposits"); // users who paid the deposit but have not bid
			for (int j = 0; dp != null && j < dp.length(); j++) payDeposit(deposit(users.get(dp.getString(j)), l), now - MIN);
			JSONArray b = l.s.optJSONArray("bids"); // oldest first, each bidder's deposit paid beforehand
			for (int j = 0; b != null && j < b.length(); j++) {
				JSONObject x = b.getJSONObject(j);
				User u = users.get(x.getString("user"));
				Deposit d = deposit(u, l);
				if (!"10".equals(d.status)) payDeposit(d, now - x.getLong("ago") * MIN - MIN);
				Bid bid = new Bid();
				bid.u = u;
				bid.money = new BigDecimal(x.getString("money"));
				bid.time = now - x.getLong("ago") * MIN;
				l.bids.add(0, bid);
			}
		}
		a = seed.getJSONArray("orders");
		for (int i = 0; i < a.length(); i++) {
			JSONObject x = a.getJSONObject(i);
			User u = users.get(x.getString("user"));
			Order o = newOrder(u, "0", now - x.getLong("ago") * MIN);
			JSONArray g = x.getJSONArray("goods");
			for (int j = 0; j < g.length(); j++) {
				JSONObject w = goods.get(g.getString(j));
				w.put("GoodsNum", 0);
				o.goods.add(g.getString(j));
				o.money = o.money.add(new BigDecimal(w.getString("Price")));
			}
			o.addr = new JSONObject(u.addrs.get(0).toString());
			o.delivery = x.getString("delivery");
			o.packing = x.getString("packing");
			o.status = x.getInt("status");
			if (o.status >= 20) o.payTime = o.created + 10 * MIN;
		}
		settle();
	}

	// ---- accounts ----

	User addUser(String login, String pwHash) throws JSONException {
		User u = new User();
		u.id = "U" + (++seq);
		u.login = login;
		u.pw = pwHash;
		boolean mail = login.contains("@");
		for (String k : new String[] { "Email", "RealName", "Nickname", "Sex", "Industry", "Income", "Mobile",
				"ProvideCode", "CityCode", "AeraCode", "DetailAddr", "Postcode" })
			u.info.put(k, "");
		u.info.put(mail ? "Email" : "Mobile", login);
		u.info.put("Sex", "0");
		u.info.put("Nickname", "用户" + login.substring(Math.max(0, login.length() - 4)));
		u.info.put("HeadImg", img("head_" + u.id));
		users.put(login, u);
		JSONObject w = seed.getJSONObject("welcome");
		mail(u, w.getString("Title"), w.getString("LetterContent"));
		return u;
	}

	/** The user registered under this phone number, e-mail or login name. */
	User find(String name) throws JSONException {
		if (name == null) return null;
		for (User u : users.values())
			if (u.login.equalsIgnoreCase(name) || name.equalsIgnoreCase(u.info.getString("Email"))
					|| name.equals(u.info.getString("Mobile")))
				return u;
		return null;
	}

	String login(User u) {
		String key = UUID.randomUUID().toString().replace("-", "");
		keys.put(key, u);
		return key;
	}

	String issueCode(String to) {
		String code = String.valueOf(100000 + (int) (Math.random() * 900000));
		codes.put(to, code);
		return code;
	}

	void mail(User u, String title, String content) throws JSONException {
		u.mails.add(0, new JSONObject().put("LetterCode", "M" + (++seq)).put("Title", title)
				.put("LetterContent", content).put("SendName", seed.getString("sender"))
				.put("AuditTime", time(now())).put("IsReaded", "0"));
	}

	/** A ledger row; direction "1" income, "0" expense. */
	void bill(User u, String type, String direction, BigDecimal amount, String remark) throws JSONException {
		u.ledger.add(0, new JSONObject().put("BillCode", "B" + (++seq)).put("AuditTime", time(now()))
				.put("BillType", type).put("Direction", direction).put("OperMoney", money(amount))
				.put("MoneyType", "人民币").put("ReceiveNickName", u.info.getString("Nickname")).put("Remark", remark));
	}

	BigDecimal frozen(User u) {
		BigDecimal sum = BigDecimal.ZERO;
		for (Deposit d : deposits.values())
			if (d.u == u && "10".equals(d.status)) sum = sum.add(d.amount);
		return sum;
	}

	/** Adds (addrCode "") or edits an address; the first address of a user is the default. */
	JSONObject saveAddr(User u, String addrCode, String prov, String city, String area, String zip, String detail,
			String name, String tel, String phone) throws JSONException {
		JSONObject a = addr(u, addrCode);
		if (a == null) {
			a = new JSONObject().put("AddrCode", "A" + (++seq)).put("DefaultAddr", u.addrs.isEmpty() ? "1" : "0");
			u.addrs.add(a);
		}
		JSONObject r = seed.getJSONObject("regions");
		return a.put("Linkman", name).put("Mobile", tel).put("Telephone", phone).put("Address", detail)
				.put("Postcode", zip).put("ProvinceCode", prov).put("ProvinceName", r.optString(prov, prov))
				.put("CityCode", city).put("CityName", r.optString(city, city)).put("AreaCode", area)
				.put("AreaName", r.optString(area, area));
	}

	JSONObject addr(User u, String code) throws JSONException {
		for (JSONObject a : u.addrs)
			if (a.getString("AddrCode").equals(code)) return a;
		return null;
	}

	// ---- auctions ----

	BigDecimal price(Lot l) throws JSONException {
		return l.bids.isEmpty() ? new BigDecimal(l.s.getString("StartMoney")) : l.bids.get(0).money;
	}

	/** The lowest acceptable next bid: the start price, or the current price plus the increment. */
	BigDecimal minBid(Lot l) throws JSONException {
		return l.bids.isEmpty() ? price(l) : price(l).add(new BigDecimal(l.s.getString("AppendMoney")));
	}

	boolean running(Lot l) {
		long now = now();
		return "0".equals(l.deal) && now >= l.start && now < l.stop;
	}

	Deposit deposit(User u, Lot l) {
		for (Deposit d : deposits.values())
			if (d.u == u && d.lot == l && !"20".equals(d.status)) return d;
		Deposit d = new Deposit();
		d.code = "D" + (++seq);
		d.u = u;
		d.lot = l;
		d.amount = new BigDecimal(l.s.optString("SecurityDeposit", "0"));
		d.created = now();
		deposits.put(d.code, d);
		return d;
	}

	boolean depositPaid(User u, Lot l) {
		if (u == null) return false;
		if (new BigDecimal(l.s.optString("SecurityDeposit", "0")).signum() == 0) return true;
		for (Deposit d : deposits.values())
			if (d.u == u && d.lot == l && ("10".equals(d.status) || "30".equals(d.status))) return true;
		return false;
	}

	void payDeposit(Deposit d, long when) throws JSONException {
		d.status = "10";
		d.paid = when;
		bill(d.u, "保证金冻结", "0", d.amount, "拍品" + d.lot.s.getString("GoodsCode") + "保证金");
	}

	/** Places a bid, extends the lot when it falls within the delay window, then lets proxy bids answer. */
	void bid(Lot l, User u, BigDecimal money, boolean proxy) throws JSONException {
		Bid b = new Bid();
		b.u = u;
		b.money = money;
		b.time = now();
		b.proxy = proxy;
		l.bids.add(0, b);
		long delay = l.s.optLong("DelayMinute") * MIN;
		if (l.stop - b.time < delay) l.stop = b.time + delay;
		while (true) { // the strongest proxy of another bidder outbids the leader by one increment
			User leader = l.bids.get(0).u, best = null;
			BigDecimal next = minBid(l);
			for (Map.Entry<User, BigDecimal> e : l.entrust.entrySet())
				if (e.getKey() != leader && e.getValue().compareTo(next) >= 0
						&& (best == null || e.getValue().compareTo(l.entrust.get(best)) > 0))
					best = e.getKey();
			if (best == null) break;
			Bid p = new Bid();
			p.u = best;
			p.money = next;
			p.time = now();
			p.proxy = true;
			l.bids.add(0, p);
		}
	}

	// ---- orders ----

	Order newOrder(User u, String type, long created) {
		Order o = new Order();
		o.code = "O" + (++seq);
		o.no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(created)) + seq;
		o.u = u;
		o.type = type;
		o.status = "0".equals(type) ? 10 : 0;
		o.created = created;
		orders.put(o.code, o);
		return o;
	}

	JSONObject option(String list, String codeKey, String code) throws JSONException {
		JSONArray a = seed.getJSONArray(list);
		for (int i = 0; i < a.length(); i++)
			if (a.getJSONObject(i).getString(codeKey).equals(code)) return a.getJSONObject(i);
		return null;
	}

	/** What the buyer pays: (goods + delivery + packing) x (1 + tax when invoiced) - deposit already paid. */
	BigDecimal payMoney(Order o) throws JSONException {
		BigDecimal sum = o.money;
		JSONObject d = option("delivery", "DeliveryCode", o.delivery), p = option("packing", "PackingCode", o.packing);
		if (d != null) sum = sum.add(new BigDecimal(d.getString("Price")));
		if (p != null) sum = sum.add(new BigDecimal(p.getString("Price")));
		if (o.invoice) sum = sum.multiply(BigDecimal.ONE.add(new BigDecimal(seed.getString("tax"))));
		return sum.subtract(o.paid).setScale(2, RoundingMode.CEILING);
	}

	void cancel(Order o) throws JSONException {
		o.status = 50;
		o.cancelTime = now();
		if ("0".equals(o.type))
			for (String g : o.goods) goods.get(g).put("GoodsNum", 1);
	}

	/** Time-driven changes: ends lots whose time is up, cancels fixed-price orders left unpaid too long. */
	void settle() throws JSONException {
		long now = now();
		for (Lot l : lots.values()) {
			if (!"0".equals(l.deal) || now < l.stop) continue;
			User winner = l.bids.isEmpty() ? null : l.bids.get(0).u;
			l.deal = winner == null ? "20" : "10";
			String name = l.s.getString("GoodsName");
			for (Deposit d : deposits.values()) {
				if (d.lot != l || !"10".equals(d.status)) continue;
				if (d.u == winner) {
					d.status = "30";
					d.dealt = now;
				} else {
					d.status = "20";
					d.refunded = now;
					d.u.balance = d.u.balance.add(d.amount);
					bill(d.u, "保证金退还", "1", d.amount, "拍品" + l.s.getString("GoodsCode") + "保证金退还");
					mail(d.u, "保证金退还通知", "您参拍的《" + name + "》已结束，保证金￥" + money(d.amount) + "已退还至您的账户。");
				}
			}
			if (winner != null) {
				Order o = newOrder(winner, "10", now);
				o.goods.add(l.s.getString("GoodsCode"));
				o.money = price(l);
				if (!winner.addrs.isEmpty()) o.addr = new JSONObject(winner.addrs.get(0).toString());
				for (Deposit d : deposits.values())
					if (d.lot == l && d.u == winner && "30".equals(d.status)) o.paid = o.paid.add(d.amount);
				mail(winner, "竞拍成功通知", "恭喜您以￥" + money(o.money) + "竞得《" + name + "》，请在79小时内完成支付。");
			}
		}
		for (Order o : orders.values())
			if ("0".equals(o.type) && o.status == 10 && now - o.created > seed.getLong("payMinutes") * MIN) cancel(o);
	}

	// ---- helpers ----

	static long now() {
		return Instant.now().toEpochMilli(); // real time (Robolectric redirects System.currentTimeMillis)
	}

	static String time(long t) {
		return t == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
	}

	static String money(BigDecimal m) {
		return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	String img(String name) {
		return host + "/img/" + name + ".png";
	}

	static String md5(String s) {
		try {
			return HashUtil.toHexString(MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8")));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static String aes(String s, boolean encrypt) {
		try {
			return encrypt ? AesUtil.encrypt(s, K) : AesUtil.decrypt(s, K);
		} catch (Exception e) {
			throw new ShopServer.Fail("1", "参数错误");
		}
	}
}
