// Stand-in for the shop server: the catalogue paths. Home page, categories, filter menus, hot search words, the
// fixed-price works list (category, filters, sort tabs, paging), keyword search, work detail (with the caller's
// favourite flag), the private-sale list and the private-custom page, all read from seed.json and the live stock.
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
import shopstub.Store.User;

final class CatalogApi {
	/** Filter parameters the lists accept; each but Price must equal the item's field of the same name. */
	static final String[] FILTERS = { "Price", "Size", "SquareFoot", "AuthorCode", "Country", "Height", "VersionNumber",
			"CreationStyle", "Species" };

	static Store s() {
		return ShopServer.store;
	}

	static void routes(Map<String, Api> m) {
		m.put("index", CatalogApi::index);
		m.put("categorylist", CatalogApi::categories);
		m.put("searchitems", CatalogApi::searchItems);
		m.put("searchkeylist", r -> ShopServer.ok().put("Keys", s().seed.getJSONArray("hotKeys")));
		m.put("typegoodslist", CatalogApi::goodsList);
		m.put("searchlist", CatalogApi::goodsList);
		m.put("detail", CatalogApi::detail);
		m.put("privatesaleslist", CatalogApi::privateSales);
		m.put("privatecustom", CatalogApi::privateCustom);
	}

	static JSONObject index(Req r) throws Exception {
		JSONArray banners = new JSONArray(), list = new JSONArray(), b = s().seed.getJSONArray("banners");
		for (int i = 0; i < b.length(); i++) {
			JSONObject x = b.getJSONObject(i);
			banners.put(new JSONObject().put("Href", x.getString("Href")).put("Url", s().img(x.getString("Url")))
					.put("IsLocal", x.getString("IsLocal")));
		}
		for (JSONObject g : s().goods.values())
			if (g.optBoolean("Home"))
				list.put(new JSONObject().put("Product_Id", g.getString("GoodsCode")).put("Special_Id", g.getString("ArtName"))
						.put("Pic_Url", image(g)).put("Product_Name", g.getString("GoodsName")).put("Product_Price", g.getString("Price")));
		return ShopServer.ok().put("Banners", banners).put("Product_List", list);
	}

	/** POST without type: the category tree; with type (GET): a flat Name/Code list (the artists). */
	static JSONObject categories(Req r) throws Exception {
		if (!r.has("type")) return ShopServer.ok().put("Category", s().seed.getJSONArray("categories"));
		return ShopServer.ok().put("TypeInfo", s().seed.getJSONArray("authors"));
	}

	/** Filter groups; type=author gives the artist group only; CategoryCode narrows the artists to that category. */
	static JSONObject searchItems(Req r) throws Exception {
		JSONArray authors = new JSONArray(), a = s().seed.getJSONArray("authors"), out = new JSONArray();
		for (int i = 0; i < a.length(); i++) {
			String code = a.getJSONObject(i).getString("Code");
			boolean found = !r.has("CategoryCode");
			for (JSONObject g : items()) found |= g.getString("AuthorCode").equals(code) && inCategory(g, r.get("CategoryCode"));
			if (found) authors.put(a.getJSONObject(i));
		}
		out.put(new JSONObject().put("Title", "艺术家").put("TypeInfo", authors));
		JSONArray f = s().seed.getJSONArray("filters");
		for (int i = 0; !"author".equals(r.get("type")) && i < f.length(); i++)
			out.put(new JSONObject().put("Title", f.getJSONObject(i).getString("Title"))
					.put("TypeInfo", f.getJSONObject(i).getJSONArray("TypeInfo")));
		return ShopServer.ok().put("SearchItems", out);
	}

	/** TypeGoodsList (Categary) and SearchList (q): works on fixed-price sale, filtered, sorted, paged. */
	static JSONObject goodsList(Req r) throws Exception {
		List<JSONObject> list = new ArrayList<>();
		for (JSONObject g : s().goods.values()) {
			if (!"10".equals(g.getString("SaleChannel")) || !inCategory(g, r.get("Categary")) || !matches(g, r, g.getString("Price")))
				continue;
			if ("1".equals(r.get("ShotQuantity")) && g.getInt("GoodsNum") == 0) continue;
			if ("2".equals(r.get("ShotQuantity")) && g.getInt("GoodsNum") > 0) continue;
			if (r.has("q") && !(g.getString("GoodsName") + g.getString("ArtName") + category(g) + g.getString("GoodsCode"))
					.contains(r.get("q").trim()))
				continue;
			list.add(g);
		}
		if ("1".equals(r.get("ShotPrice"))) list.sort(Comparator.comparing(g -> new BigDecimal(g.optString("Price"))));
		if ("1".equals(r.get("ShotDate"))) list.sort(Comparator.comparing((JSONObject g) -> g.optString("UpShelfTime")).reversed());
		JSONArray out = new JSONArray();
		for (JSONObject g : ShopServer.page(list, r.page(), r.num("num", 20)))
			out.put(new JSONObject().put("ArtName", g.getString("ArtName")).put("GoodsCode", g.getString("GoodsCode"))
					.put("GoodsName", g.getString("GoodsName")).put("ImgUrl", image(g)).put("Price", g.getString("Price")));
		return ShopServer.ok().put("Goods", out);
	}

	static JSONObject detail(Req r) throws Exception {
		JSONObject g = s().goods.get(r.get("product_id"));
		if (g == null) throw new Fail("1", "该艺术品不存在");
		User u = r.userOrNull("key");
		JSONArray imgs = new JSONArray(), names = g.getJSONArray("Images");
		for (int i = 0; i < names.length(); i++) imgs.put(s().img(names.getString(i)));
		JSONObject out = ShopServer.ok();
		for (String k : new String[] { "ArtName", "AuthorIntro", "GoodsCode", "GoodsIntro", "GoodsName", "Intro", "LimitedSale",
				"SpecDesc", "SaleChannel", "Price", "Material" })
			out.put(k, g.optString(k));
		return out.put("AppendPrice", g.getString("Price")).put("SaleType", g.getString("SaleChannel"))
				.put("CategoryName", category(g)).put("CreationStyle", label("CreationStyle", g.optString("CreationStyle")))
				.put("GoodsNum", g.getInt("GoodsNum")).put("IsCollect", ShopApi.fav(u, g.getString("GoodsCode")) == null ? 0 : 1)
				.put("Tel", s().seed.getString("tel")).put("ImageUrl", imgs);
	}

	static JSONObject privateSales(Req r) throws Exception {
		List<JSONObject> list = new ArrayList<>();
		for (JSONObject g : s().goods.values())
			if ("30".equals(g.getString("SaleChannel")) && (!r.has("AuthorCode") || r.get("AuthorCode").equals(g.getString("AuthorCode"))))
				list.add(g);
		JSONArray out = new JSONArray();
		for (JSONObject g : ShopServer.page(list, r.page(), r.num("num", 20)))
			out.put(new JSONObject().put("ArtName", g.getString("ArtName")).put("GoodsCode", g.getString("GoodsCode"))
					.put("GoodsName", g.getString("GoodsName")).put("ImgUrl", image(g)));
		return ShopServer.ok().put("Goods", out);
	}

	static JSONObject privateCustom(Req r) throws Exception {
		JSONObject c = s().seed.getJSONObject("privateCustom");
		JSONArray head = new JSONArray(c.getJSONArray("HeadList").toString()), foot = new JSONArray(c.getJSONArray("FootList").toString());
		for (JSONArray a : new JSONArray[] { head, foot })
			for (int i = 0; i < a.length(); i++)
				a.getJSONObject(i).put("ImageUrl", s().img(a.getJSONObject(i).getString("ImageUrl")));
		return ShopServer.ok().put("msg", "").put("HeadList", head).put("FootList", foot);
	}

	// ---- shared by the goods and lot lists ----

	/** Goods and lots together (for the artist filter menu). */
	static List<JSONObject> items() {
		List<JSONObject> all = new ArrayList<>(s().goods.values());
		for (Store.Lot l : s().lots.values()) all.add(l.s);
		return all;
	}

	static boolean matches(JSONObject item, Req r, String price) {
		for (String f : FILTERS) {
			if (!r.has(f)) continue;
			if (f.equals("Price")) {
				String[] range = (r.get(f) + ",").split(",", -1);
				BigDecimal p = new BigDecimal(price);
				if (!range[0].isEmpty() && p.compareTo(new BigDecimal(range[0])) < 0) return false;
				if (!range[1].isEmpty() && p.compareTo(new BigDecimal(range[1])) > 0) return false;
			} else if (!r.get(f).equals(item.optString(f))) return false;
		}
		return true;
	}

	/** In the category, or in a child of it; "" = every category. */
	static boolean inCategory(JSONObject item, String code) throws JSONException {
		if (code.isEmpty() || item.getString("Category").equals(code)) return true;
		JSONArray c = s().seed.getJSONArray("categories");
		for (int i = 0; i < c.length(); i++)
			if (c.getJSONObject(i).getString("Code").equals(code))
				for (int j = 0; j < c.getJSONObject(i).getJSONArray("Childs").length(); j++)
					if (c.getJSONObject(i).getJSONArray("Childs").getJSONObject(j).getString("Code").equals(item.getString("Category")))
						return true;
		return false;
	}

	static String category(JSONObject item) throws JSONException {
		JSONArray c = s().seed.getJSONArray("categories");
		for (int i = 0; i < c.length(); i++)
			for (int j = 0; j < c.getJSONObject(i).getJSONArray("Childs").length(); j++) {
				JSONObject ch = c.getJSONObject(i).getJSONArray("Childs").getJSONObject(j);
				if (ch.getString("Code").equals(item.getString("Category"))) return ch.getString("Name");
			}
		return "";
	}

	/** The menu name of a filter code, e.g. CreationStyle S1 -> 写意. */
	static String label(String param, String code) throws JSONException {
		JSONArray f = s().seed.getJSONArray("filters");
		for (int i = 0; i < f.length(); i++) {
			if (!f.getJSONObject(i).getString("Param").equals(param)) continue;
			JSONArray t = f.getJSONObject(i).getJSONArray("TypeInfo");
			for (int j = 0; j < t.length(); j++)
				if (t.getJSONObject(j).getString("Code").equals(code)) return t.getJSONObject(j).getString("Name");
		}
		return code;
	}

	static String image(JSONObject item) throws JSONException {
		return s().img(item.getJSONArray("Images").getString(0));
	}
}
