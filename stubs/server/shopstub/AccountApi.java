// Stand-in for the shop server: the account paths. Login (a fresh session key per login), registration with an
// SMS code the server issues, password reset by SMS/e-mail code and password change, profile save, avatar upload
// (served back at the user's HeadImg URL), badge counts, pay merchant data, messages, the account ledger and the
// app version.
package shopstub;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import shopstub.ShopServer.Api;
import shopstub.ShopServer.Fail;
import shopstub.ShopServer.Req;
import shopstub.Store.User;

final class AccountApi {
	static Store s() {
		return ShopServer.store;
	}

	static void routes(Map<String, Api> m) {
		m.put("login", AccountApi::login);
		m.put("regsendsms", AccountApi::regSendSms);
		m.put("reg", AccountApi::reg);
		m.put("sendemailpass", AccountApi::sendCode);
		m.put("retakepassword", AccountApi::retakePassword);
		m.put("changepass", AccountApi::changePass);
		m.put("saveuserinfo", AccountApi::saveUserInfo);
		m.put("uploadheader", AccountApi::uploadHeader);
		m.put("userinfocount", AccountApi::counts);
		m.put("getuserinfo", r -> ShopServer.ok().put("PayKey", s().seed.getJSONObject("pay").getString("PayKey"))
				.put("MerchantID", s().seed.getJSONObject("pay").getString("MerchantID")));
		m.put("messagelist", AccountApi::messages);
		m.put("savemessage", AccountApi::saveMessage);
		m.put("myaccount", AccountApi::ledger);
		m.put("getver", r -> {
			JSONObject v = s().seed.getJSONObject("version");
			return ShopServer.ok().put("Ver", s().ver).put("Url", v.getString("Url")).put("Content", v.getString("Content"));
		});
	}

	static JSONObject login(Req r) throws Exception {
		r.sign("LoginName", "PassWord");
		User u = s().find(r.dec("LoginName"));
		if (u == null || !u.pw.equalsIgnoreCase(r.dec("PassWord"))) throw new Fail("1", "用户名或密码错误");
		JSONObject out = new JSONObject(u.info.toString()).put("errno", "0").put("msg", "登录成功").put("key", s().login(u));
		return out;
	}

	static JSONObject regSendSms(Req r) throws Exception {
		String phone = r.get("LoginName");
		if (!phone.matches("1[0-9]{10}")) throw new Fail("4", "请输入正确的手机号");
		if (s().find(phone) != null) throw new Fail("2", "该手机号已注册");
		s().issueCode(phone);
		return ShopServer.ok().put("msg", "验证码已发送").put("key", "");
	}

	static JSONObject reg(Req r) throws Exception {
		r.sign("LoginName", "PassWord", "checkCode");
		String phone = r.dec("LoginName"), pw = r.dec("PassWord");
		if (phone.isEmpty()) throw new Fail("4", "手机号不能为空");
		if (pw.isEmpty()) throw new Fail("6", "密码不能为空");
		if (s().find(phone) != null) throw new Fail("2", "该手机号已注册");
		if (!r.dec("checkCode").equals(s().codes.get(phone))) throw new Fail("7", "验证码错误");
		s().codes.remove(phone);
		s().addUser(phone, pw);
		return ShopServer.ok().put("msg", "注册成功").put("key", "");
	}

	/** A password-reset code, sent to the account's phone or e-mail as typed. */
	static JSONObject sendCode(Req r) throws Exception {
		if (s().find(r.get("LoginName")) == null) throw new Fail("1", "该用户不存在");
		s().issueCode(r.get("LoginName"));
		return ShopServer.ok().put("msg", "验证码已发送").put("key", "");
	}

	static JSONObject retakePassword(Req r) throws Exception {
		r.sign("LoginName", "PassWord", "CheckCode");
		String name = r.dec("LoginName");
		User u = s().find(name);
		if (u == null) throw new Fail("1", "该用户不存在");
		if (!r.dec("CheckCode").equals(s().codes.get(name))) throw new Fail("7", "验证码错误");
		String pw = r.dec("PassWord");
		if (pw.isEmpty()) throw new Fail("6", "密码不能为空");
		s().codes.remove(name);
		u.pw = pw;
		return ShopServer.ok().put("msg", "密码重置成功");
	}

	static JSONObject changePass(Req r) throws Exception {
		r.sign("key", "old_pass", "new_pass");
		User u = r.user("key");
		if (!u.pw.equalsIgnoreCase(r.dec("old_pass"))) throw new Fail("1", "原密码错误");
		u.pw = r.dec("new_pass");
		return ShopServer.ok().put("msg", "密码修改成功");
	}

	static JSONObject saveUserInfo(Req r) throws Exception {
		if (r.p.containsKey("Mobile"))
			r.sign("Key", "RealName", "Nickname", "Sex", "Industry", "Income", "Mobile", "ProvideCode", "CityCode",
					"AeraCode", "DetailAddr", "Postcode");
		else
			r.sign("Key", "RealName", "Nickname", "Sex", "Industry", "Income", "ProvideCode", "CityCode", "AeraCode",
					"DetailAddr", "Postcode");
		User u = r.user("Key");
		String income = r.dec("Income");
		if (r.get("Nickname").trim().isEmpty()) throw new Fail("3", "昵称不能为空");
		if (!income.matches("|[0-9]+(\\.[0-9]+)?")) throw new Fail("4", "收入格式不正确");
		u.info.put("RealName", r.dec("RealName")).put("Nickname", r.get("Nickname")).put("Sex", r.get("Sex"))
				.put("Industry", r.get("Industry")).put("Income", income).put("ProvideCode", r.get("ProvideCode"))
				.put("CityCode", r.get("CityCode")).put("AeraCode", r.get("AeraCode")).put("DetailAddr", r.dec("DetailAddr"))
				.put("Postcode", r.get("Postcode"));
		if (r.p.containsKey("Mobile")) u.info.put("Mobile", r.get("Mobile"));
		return ShopServer.ok().put("msg", "保存成功");
	}

	/** ImageDatas = hex of the PNG bytes (BigInteger form, no leading zeros; a PNG starts with 0x89). */
	static JSONObject uploadHeader(Req r) throws Exception {
		User u = r.user("key");
		byte[] b;
		try {
			b = new BigInteger(r.get("ImageDatas"), 16).toByteArray();
		} catch (NumberFormatException e) {
			throw new Fail("1", "图片数据错误");
		}
		if (b.length > 1 && b[0] == 0) b = java.util.Arrays.copyOfRange(b, 1, b.length);
		if (b.length < 8 || (b[0] & 0xff) != 0x89 || b[1] != 'P') throw new Fail("1", "图片格式错误");
		s().images.put("head_" + u.id, b);
		return ShopServer.ok().put("msg", "上传成功");
	}

	static JSONObject counts(Req r) throws Exception {
		User u = r.user("key");
		int unread = 0, unpaid = 0;
		for (JSONObject m : u.mails) if ("0".equals(m.getString("IsReaded"))) unread++;
		for (Store.Order o : s().orders.values()) if (o.u == u && o.status < 20) unpaid++;
		return ShopServer.ok().put("MessageCount", String.valueOf(unread)).put("CartCount", String.valueOf(u.cart.size()))
				.put("OrderCount", String.valueOf(unpaid));
	}

	/** num = page (10 a page); IsReaded "1" = the unread tab, "0" = the read tab. */
	static JSONObject messages(Req r) throws Exception {
		User u = r.user("key");
		String want = "1".equals(r.get("IsReaded")) ? "0" : "1";
		List<JSONObject> list = new ArrayList<>();
		for (JSONObject m : u.mails) if (want.equals(m.getString("IsReaded"))) list.add(m);
		return ShopServer.ok().put("data", ShopServer.arr(ShopServer.page(list, r.num("num", 1), 10)));
	}

	/** IsReaded=1, Nstatus=0 marks read; Nstatus=-1 deletes. */
	static JSONObject saveMessage(Req r) throws Exception {
		User u = r.user("key");
		for (JSONObject m : u.mails) {
			if (!m.getString("LetterCode").equals(r.get("LetterCode"))) continue;
			if ("-1".equals(r.get("Nstatus"))) u.mails.remove(m);
			else if ("1".equals(r.get("IsReaded"))) m.put("IsReaded", "1");
			return ShopServer.ok().put("msg", "操作成功");
		}
		throw new Fail("1", "消息不存在");
	}

	/** num = page (5 a page); dr "-1" all, "1" income, "0" expense. */
	static JSONObject ledger(Req r) throws Exception {
		User u = r.user("key");
		List<JSONObject> list = new ArrayList<>();
		for (JSONObject b : u.ledger)
			if ("-1".equals(r.get("dr")) || !r.has("dr") || r.get("dr").equals(b.getString("Direction"))) list.add(b);
		return ShopServer.ok().put("MaybeMoney", Store.money(u.balance)).put("Frozen", Store.money(s().frozen(u)))
				.put("data", ShopServer.arr(ShopServer.page(list, r.num("num", 1), 5)));
	}

	/** /stub/state?login=: everything the server holds for one user. */
	static JSONObject dump(User u) throws Exception {
		if (u == null) throw new Fail("1", "no such user");
		Store s = s();
		List<JSONObject> orders = new ArrayList<>(), deps = new ArrayList<>(), bids = new ArrayList<>();
		for (Store.Order o : s.orders.values())
			if (o.u == u) orders.add(ShopApi.order(o).put("Addr", o.addr).put("DeliveryCode", o.delivery).put("PackingCode", o.packing));
		for (Store.Deposit d : s.deposits.values())
			if (d.u == u) deps.add(new JSONObject().put("code", d.code).put("lot", d.lot.s.getString("GoodsCode"))
					.put("status", d.status).put("amount", Store.money(d.amount)));
		for (Store.Lot l : s.lots.values())
			for (Store.Bid b : l.bids)
				if (b.u == u) bids.add(new JSONObject().put("lot", l.s.getString("GoodsCode")).put("money", Store.money(b.money))
						.put("proxy", b.proxy));
		return ShopServer.ok().put("id", u.id).put("login", u.login).put("pw", u.pw).put("info", u.info)
				.put("cart", ShopServer.arr(u.cart)).put("favourites", ShopServer.arr(u.favs))
				.put("addresses", ShopServer.arr(u.addrs)).put("messages", ShopServer.arr(u.mails))
				.put("ledger", ShopServer.arr(u.ledger)).put("balance", Store.money(u.balance))
				.put("orders", ShopServer.arr(orders)).put("deposits", ShopServer.arr(deps)).put("bids", ShopServer.arr(bids))
				.put("avatarUploaded", s.images.containsKey("head_" + u.id));
	}
}
