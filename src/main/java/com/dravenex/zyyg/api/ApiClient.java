/*
 * Static client for the shop's mobile HTTP endpoints: each public method assembles request
 * parameters, sends them and hands the response text to an entity parser. Lookups mostly go
 * through appendParams and httpGetWithRetry, while writes go through postForm, which returns null
 * for any non-200 status and rethrows transport errors unchecked through rethrow. Requests that
 * change account, order or bid data carry an MD5 signature "m" over their values plus the shared
 * key, computed before the random UUID "t" is added, and send sensitive fields AES-encrypted;
 * their encrypted replies pass through decrypt before parsing. Every call builds its own HTTP
 * client, so no connection or cookie state carries from one call to the next.
 */
package com.dravenex.zyyg.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.entity.AddressItem;
import com.dravenex.zyyg.entity.AddressList;
import com.dravenex.zyyg.entity.AuctionRecordsList;
import com.dravenex.zyyg.entity.BadgeViewMsg;
import com.dravenex.zyyg.entity.BidHistory;
import com.dravenex.zyyg.entity.BiddingThemeList;
import com.dravenex.zyyg.entity.CartList;
import com.dravenex.zyyg.entity.Country;
import com.dravenex.zyyg.entity.Face;
import com.dravenex.zyyg.entity.HotKey;
import com.dravenex.zyyg.entity.MailList;
import com.dravenex.zyyg.entity.MainSelectData;
import com.dravenex.zyyg.entity.MyAccountList;
import com.dravenex.zyyg.entity.MyCollectList;
import com.dravenex.zyyg.entity.OnLineSelectData;
import com.dravenex.zyyg.entity.OnlineList;
import com.dravenex.zyyg.entity.OnlineProductDetial;
import com.dravenex.zyyg.entity.Order;
import com.dravenex.zyyg.entity.OrderDetail;
import com.dravenex.zyyg.entity.OrderList;
import com.dravenex.zyyg.entity.Personal;
import com.dravenex.zyyg.entity.PersonalTailorList;
import com.dravenex.zyyg.entity.PersonalUpdate;
import com.dravenex.zyyg.entity.PostMoney;
import com.dravenex.zyyg.entity.PrivateCustom;
import com.dravenex.zyyg.entity.ProductDetail;
import com.dravenex.zyyg.entity.ProductList;
import com.dravenex.zyyg.entity.ProductListEndPrice;
import com.dravenex.zyyg.entity.ProductListPrice;
import com.dravenex.zyyg.entity.ProductListTime;
import com.dravenex.zyyg.entity.ProductListWaitPrice;
import com.dravenex.zyyg.entity.PromiseMoneyList;
import com.dravenex.zyyg.entity.SelectData;
import com.dravenex.zyyg.entity.TotalCategory;
import com.dravenex.zyyg.entity.User;
import com.dravenex.zyyg.entity.RegisterResult;
import com.dravenex.zyyg.entity.PayInfo;
import com.dravenex.zyyg.entity.TypeItem;
import com.dravenex.zyyg.entity.UpdateInfo;
import com.dravenex.zyyg.utils.AesUtil;
import com.dravenex.zyyg.utils.HashUtil;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.apache.commons.httpclient.DefaultHttpMethodRetryHandler;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.cookie.CookiePolicy;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.params.HttpMethodParams;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields; every method is static and works only from its arguments. All network methods
 * block, so they must run off the Android main thread.
 */
public class ApiClient {

	/**
	 * Makes up to three attempts to fetch and decode an image, pausing one second after each of
	 * the first two failures. Returns null when every attempt fails, when the thread is
	 * interrupted during a pause, or when BitmapFactory cannot decode the body.
	 */
	public static Bitmap downloadBitmap(String url) {
		int retry = 0;
		Bitmap bitmap = null;
		GetMethod getRequest = null;
		do {
			try {
				HttpClient client = createHttpClient();
				getRequest = createGetMethod(url);
				// Any exception from here through the decode counts as a failed attempt; a
				// successful pass breaks out at once, so at most one image is fetched.
				client.executeMethod(getRequest);
				InputStream inputStream = getRequest.getResponseBodyAsStream();
				bitmap = BitmapFactory.decodeStream(inputStream);
				inputStream.close();
				break;
			} catch (Exception e) {
				// retry counts failures: after the third the trace is printed, no pause follows,
				// and the loop condition ends the loop with bitmap still null.
				retry++;
				if (retry >= 3)
					e.printStackTrace();
				else
					try {
						Thread.sleep(1000);
					} catch (InterruptedException ex) {
						// An interrupt during the pause abandons the remaining attempts instead of
						// retrying.
						break;
					}
			} finally {
				// Runs after every attempt, success or failure, so each connection is released
				// before the next GetMethod replaces getRequest.
				if (getRequest != null)
					getRequest.releaseConnection();
			}
		} while (retry < 3);
		return bitmap;
	}

	/**
	 * POSTs the login key and parses the body into a BadgeViewMsg; for a non-200 reply the parser
	 * receives null as the body.
	 */
	public static BadgeViewMsg getUserInfoCount(AppContext appContext,
			String key) throws JSONException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("key", key);
		String url = "http://www.shop.example/mobile/UserInfoCount.ashx";
		String rtn = postForm(params, url);
		return BadgeViewMsg.parse(rtn);
	}

	/**
	 * GETs the bid history for one lot; because the map is a HashMap the order of parameters in
	 * the query is unspecified, and no signature depends on it.
	 */
	public static BidHistory getBidHistory(AppContext appContext,
			String memberCode, String goodsCode, String auctionCode)
			throws JSONException {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("goodsCode", goodsCode);
		params.put("auctionCode", auctionCode);
		params.put("memberCode", memberCode);
		String url = "http://www.shop.example/mobile/BidHistory.ashx";
		String address = appendParams(url, params);
		String rtn = httpGetWithRetry(appContext, address);
		return BidHistory.parse(rtn);

	}

	/**
	 * Delegates to uploadHeaderFile, which posts the bitmap through postImage and parses the reply
	 * as a Face.
	 */
	public static Face uploadHeader(AppContext appContext,
			String key, File file, Bitmap bitmap) throws JSONException {
		String url = "http://www.shop.example/mobile/UploadHeader.ashx";
		return uploadHeaderFile(appContext, url, key, file, bitmap);
	}

	public static HotKey getSearchKeys(AppContext appContext)
			throws IOException, JSONException {
		String url = "http://www.shop.example/mobile/SearchKeyList.ashx";
		// An empty map makes appendParams return the URL with a trailing '?' and no parameters.
		String address = appendParams(url, new HashMap());
		String rtn = httpGetWithRetry(appContext, address);
		return HotKey.fromJson(rtn);
	}

	/**
	 * POSTs the login key and page number; the page size is fixed at five.
	 */
	public static MyCollectList getFavoriteList(String key, String page,
			AppContext ac) throws JSONException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("key", key);
		params.put("num", "5");
		params.put("page", page);
		String url = "http://www.shop.example/mobile/favoriteList.ashx";
		String rtn = postForm(params, url);
		return MyCollectList.fromJson(rtn);
	}

	/**
	 * The int page and num work here because appendParams converts values with String.valueOf;
	 * postForm casts each value to String and would throw ClassCastException on an Integer.
	 */
	public static OnlineList getBidTypeGoods(AppContext appContext,
			String auctionCode, int page, int num) throws JSONException {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("AuctionCode", auctionCode);
		params.put("page", page);
		params.put("num", num);
		String url = "http://www.shop.example/Mobile/BidTypeGoodsList.ashx";
		String address = appendParams(url, params);
		String rtn = httpGetWithRetry(appContext, address);
		return OnlineList.parse(rtn);
	}

	/**
	 * Builds a filtered GET of auction goods: each filter is sent only when it is not the empty
	 * string, so callers must pass "" for unused filters, since calling equals on a null argument
	 * throws NullPointerException. The LinkedHashMap keeps the query in insertion order.
	 */
	public static OnlineList searchOnlineGoods(AppContext appContext,
			String categary, String num, String page, String shotPrice,
			String shotDate, String shotQuantity, String price, String size,
			String squareFoot, String creationStyle, String authorCode,
			String country, String height, String versionNumber,
			String species, String auctionCode, String biddingStatus)
			throws JSONException {
		Map<String, Object> params = new LinkedHashMap<String, Object>();

		if (!shotPrice.equals("")) {
			params.put("ShotPrice", shotPrice);
		}
		if (!shotQuantity.equals("")) {
			params.put("ShotQuantity", shotQuantity);
		}
		if (!auctionCode.equals("")) {
			params.put("AuctionCode", auctionCode);
		}
		if (!biddingStatus.equals("")) {
			params.put("BiddingStatus", biddingStatus);
		}
		if (!shotDate.equals("")) {
			params.put("ShotDate", shotDate);
		}
		if (!price.equals("")) {
			params.put("Price", price);
		}
		if (!size.equals("")) {
			params.put("Size", size);
		}

		if (!squareFoot.equals("")) {
			params.put("SquareFoot", squareFoot);
		}

		if (!creationStyle.equals("")) {
			params.put("CreationStyle", creationStyle);
		}

		if (!authorCode.equals("")) {
			params.put("AuthorCode", authorCode);
		}

		if (!country.equals("")) {
			params.put("Country", country);
		}
		if (!height.equals("")) {
			params.put("Height", height);
		}
		if (!versionNumber.equals("")) {
			params.put("VersionNumber", versionNumber);
		}

		if (!species.equals("")) {
			params.put("Species", species);
		}

		// Category and paging are always sent, after the optional filters; with every filter empty
		// the query is just Categary, num and page.
		params.put("Categary", categary);
		params.put("num", num);
		params.put("page", page);

		String url = "http://www.shop.example/mobile/BidTypeGoodsList.ashx";
		String address = appendParams(url, params);
		String rtn = httpGetWithRetry(appContext, address);
		return OnlineList.parse(rtn);

	}

	/**
	 * An empty key is left out of the query; any other value, null included, is sent, and
	 * appendParams writes null as the text "null".
	 */
	public static OnlineProductDetial getOnlineProductDetail(String key,
			String productId, String auctionCode, AppContext ac) throws JSONException {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("product_id", productId);
		if (!"".equals(key)) {
			params.put("key", key);
		}
		params.put("AuctionCode", auctionCode);
		String url = "http://www.shop.example/mobile/BidDetail.ashx";
		String address = appendParams(url, params);
		String rtn = httpGetWithRetry(ac, address);
		return OnlineProductDetial.parse(rtn);
	}

	/**
	 * Signed POST: the seven order fields go into a LinkedHashMap so that signParams hashes their
	 * values in exactly this insertion order; m and t are added afterwards and are not covered by
	 * the signature. The encrypted reply passes through decrypt before parsing.
	 */
	public static Order.BidOrder updateOrder(Order order, AppContext appContext)
			throws InvalidKeyException, UnsupportedEncodingException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException, JSONException {
		Map<String, String> params = new LinkedHashMap<String, String>();

		params.put("key", order.getLoginKey());
		params.put("OrderCode", order.getOrderCode());
		params.put("AddressCode", order.getAddressCode());
		params.put("InvoiceType", order.getInvoiceType());
		// A missing invoice title becomes "" so the signature and the form carry the same value,
		// instead of signParams hashing the text "null".
		if (order.getInvoiceTitle() == null) {
			params.put("InvoiceTitle", "");
		} else {
			params.put("InvoiceTitle", order.getInvoiceTitle());
		}
		params.put("DeliveryCode", order.getDeliveryCode());
		params.put("PackingCode", order.getPackingCode());
		// Must run before m and t are put; signing afterwards would fold the signature slot and
		// the random UUID into the hash and change it.
		String m = signParams(params);

		params.put("m", m);
		// A fresh random UUID on every request, sent alongside the signature but outside it.
		params.put("t", UUID.randomUUID().toString());
		String url = "http://www.shop.example/mobile/UpdateOrder.ashx";
		String rtn = postForm(params, url);

		return Order.parseBidOrder(decrypt(rtn));
	}

	/**
	 * GETs one page of orders filtered by status and type.
	 */
	public static OrderList getOrderList(AppContext appContext, String key,
			String num, String page, String status, String type)
			throws JSONException {
		Map<String, Object> params = new HashMap<String, Object>();

		params.put("key", key);
		params.put("status", status);
		params.put("type", type);
		// The page size sent is always 20.
		params.put("num", "20");
		params.put("page", page);

		String url = "http://www.shop.example/mobile/OrderList.ashx";
		String address = appendParams(url, params);
		String rtn = httpGetWithRetry(appContext, address);
		return OrderList.parse(rtn);
	}

	/**
	 * Signed POST of the profile: real name, income and detail address are AES-encrypted with the
	 * shared key when present and replaced by "" when null. The signature is built over the
	 * encrypted forms, so encryption must happen before the StringBuffer is filled.
	 */
	public static Personal saveUserInfo(String realname, String nickname,
			String sex, String industry, String income, String provincecode,
			String citycode, String areacode, String address, String postcode,
			String key, AppContext ac) throws InvalidKeyException,
			UnsupportedEncodingException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		MessageDigest md5 = MessageDigest.getInstance("MD5");

		Map<String, String> params = new LinkedHashMap<String, String>();

		if (realname == null) {
			realname = "";
		} else {
			realname = AesUtil.encrypt(realname, "YOUR_SECRET_KEY_");

		}
		if (income == null) {
			income = "";
		} else {
			income = AesUtil.encrypt(income, "YOUR_SECRET_KEY_");

		}

		if (address == null) {
			address = "";
		} else {
			address = AesUtil.encrypt(address, "YOUR_SECRET_KEY_");

		}

		// The hashed text is the form values in form order followed by the shared key, the same
		// scheme signParams applies to a LinkedHashMap; nickname, sex and the codes are hashed as
		// given, while the three encrypted fields are hashed as ciphertext.
		StringBuffer sb = new StringBuffer();
		sb.append(key);
		sb.append(realname);
		sb.append(nickname);
		sb.append(sex);
		sb.append(industry);
		sb.append(income);
		sb.append(provincecode);
		sb.append(citycode);
		sb.append(areacode);
		sb.append(address);
		sb.append(postcode);

		sb.append("YOUR_SECRET_KEY_");
		params.put("Key", key);
		params.put("RealName", realname);
		params.put("Nickname", nickname);
		params.put("Sex", sex);
		params.put("Industry", industry);
		params.put("Income", income);
		params.put("ProvideCode", provincecode);
		params.put("CityCode", citycode);
		params.put("AeraCode", areacode);
		params.put("DetailAddr", address);
		params.put("Postcode", postcode);

		byte[] bytes = sb.toString().getBytes("utf-8");
		byte[] digest = md5.digest(bytes);
		String m = HashUtil.toHexString(digest);
		params.put("m", m);
		params.put("t", UUID.randomUUID().toString());

		String url = "http://www.shop.example/Mobile/SaveUserInfo.ashx";
		String rtn = postForm(params, url);

		// A null body from postForm becomes "" in decrypt before Personal.parse sees it.
		return Personal.parse(decrypt(rtn));

	}

	/**
	 * ShotPrice and ShotDate are always sent empty, producing ShotPrice=&ShotDate= in the query;
	 * page is turned into text up front.
	 */
	public static PersonalTailorList getPrivateSales(AppContext appContext,
			int page, String authorCode) throws JSONException {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("AuthorCode", authorCode);
		params.put("ShotPrice", "");
		params.put("ShotDate", "");
		params.put("num", "20");
		params.put("page", page + "");

		String url = "http://www.shop.example/mobile/PrivateSalesList.ashx";
		String address = appendParams(url, params);
		String rtn = httpGetWithRetry(appContext, address);
		return PersonalTailorList.parse(rtn);
	}

	/**
	 * Signed with signParams over key, AuctionCode, GoodsCode and PaymentType in that order; for
	 * example the values "k", "A1", "G7", "2" hash the text "kA1G72" followed by the shared key.
	 */
	public static PostMoney bidSecurityDeposit(AppContext ac, String key,
			String paymentType, String auctionCode, String goodsCode) throws InvalidKeyException,
			UnsupportedEncodingException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException, JSONException {
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		params.put("key", key);
		params.put("AuctionCode", auctionCode);
		params.put("GoodsCode", goodsCode);
		params.put("PaymentType", paymentType);
		String m = signParams(params);

		params.put("m", m);
		params.put("t", UUID.randomUUID().toString());
		String url = "http://www.shop.example/mobile/BidSecurtyDeposit.ashx";
		String rtn = postForm(params, url);

		return PostMoney.parse(decrypt(rtn));
	}

	/**
	 * Chooses between two endpoints: a non-empty keyword is URL-encoded, sent as q to the search
	 * list and suppresses ShotPrice and Categary, while an empty keyword sends the category query
	 * to the type goods list. All filter arguments must be non-null.
	 */
	public static ProductListPrice searchPriceList(String categary, String num,
			String page, AppContext appContext, String shotPrice,
			String shotDate, String shotQuantity, String price, String size,
			String squareFoot, String creationStyle, String authorCode,
			String country, String height, String versionNumber,
			String species, String keyword) throws UnsupportedEncodingException, JSONException {
		Map<String, Object> params = new LinkedHashMap<String, Object>();

		if (!keyword.equals("")) {
			// Reassigning keyword to its encoded form keeps the later equals("") checks
			// consistent, since encoding a non-empty string never yields ""; encoding is needed
			// because appendParams writes values as given.
			keyword = URLEncoder.encode(keyword, "utf-8");
			params.put("q", keyword);
		}
		if (keyword.equals("") && !shotPrice.equals("")) {
			params.put("ShotPrice", shotPrice);
		}
		if (!shotQuantity.equals("")) {
			params.put("ShotQuantity", shotQuantity);
		}

		if (!shotDate.equals("")) {
			params.put("ShotDate", shotDate);
		}
		if (!price.equals("")) {
			params.put("Price", price);
		}
		if (!size.equals("")) {
			params.put("Size", size);
		}

		if (!squareFoot.equals("")) {
			params.put("SquareFoot", squareFoot);
		}

		if (!authorCode.equals("")) {
			params.put("AuthorCode", authorCode);
		}

		if (!country.equals("")) {
			params.put("Country", country);
		}
		if (!height.equals("")) {
			params.put("Height", height);
		}
		if (!versionNumber.equals("")) {
			params.put("VersionNumber", versionNumber);
		}
		if (!creationStyle.equals("")) {
			params.put("CreationStyle", creationStyle);
		}
		if (!species.equals("")) {
			params.put("Species", species);
		}

		if (keyword.equals("")) {
			params.put("Categary", categary);
		}

		params.put("num", num);
		params.put("page", page);

		String url = "http://www.shop.example/mobile/TypeGoodsList.ashx";
		String address = "";
		String address2 = "";

		// Only one of address and address2 is filled; for example keyword "oil" with num "10" and
		// page "1" and every filter empty gives the search URL with q=oil&num=10&page=1, while an
		// empty keyword gives the type list URL with Categary, num and page.
		if (keyword.equals("")) {
			address = appendParams(url, params);
		}
		if (!keyword.equals("")) {
			address2 = appendParams("http://www.shop.example/mobile/SearchList.ashx", params);
		}
		String rtn = httpGetWithRetry(appContext, keyword.equals("") ? address
				: address2);
		return ProductListPrice.parse(rtn);
	}

	/**
	 * GETs a product list by type and value; getEndPriceList sends the same request to the same
	 * endpoint and differs only in its parser.
	 */
	public static ProductListTime getTimeList(String type, String value,
			String num, String page, AppContext appContext)
			throws JSONException {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("type", type);
		params.put("value", value);
		params.put("num", num);
		params.put("page", page);

		String url = "http://www.shop.example/mobile/TypeGoodsList.ashx";
		String address = appendParams(url, params);
		String rtn = httpGetWithRetry(appContext, address);
		return ProductListTime.parse(rtn);
	}

	/**
	 * The username is AES-encrypted; the password is first MD5-hashed to hex and that hex is then
	 * AES-encrypted. The signature m is the MD5 of the encrypted username, the encrypted password
	 * and the shared key.
	 */
	public static User login(AppContext appContext, String username,
			String password) throws UnsupportedEncodingException,
			NoSuchAlgorithmException, InvalidKeyException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException, JSONException {
		MessageDigest md5 = MessageDigest.getInstance("MD5");
		username = AesUtil.encrypt(username, "YOUR_SECRET_KEY_");
		// The same MessageDigest is reused for the signature below; digest() resets it after each
		// call, so the two hashes do not mix.
		password = HashUtil.toHexString(md5.digest(password.getBytes("utf-8")));
		password = AesUtil.encrypt(password, "YOUR_SECRET_KEY_");

		StringBuffer sb = new StringBuffer();
		sb.append(username);
		sb.append(password);
		sb.append("YOUR_SECRET_KEY_");

		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("LoginName", username);
		params.put("PassWord", password);

		byte[] bytes = sb.toString().getBytes("utf-8");
		byte[] digest = md5.digest(bytes);
		String m = HashUtil.toHexString(digest);

		params.put("m", m);
		params.put("t", UUID.randomUUID().toString());

		String url = "http://www.shop.example/Mobile/Login.ashx";
		String rtn = postForm(params, url);
		// decrypt turns a null body into "" before User.parse.
		return User.parse(decrypt(rtn));
	}


	/**
	 * Signed order creation: the four Reg fields are AES-encrypted before being hashed and sent,
	 * while key, address, invoice, tax number, goods and delivery codes go as given. The hashed
	 * text follows the form order exactly and ends with the shared key; the encrypted reply is
	 * parsed by Order.parseOrderResult.
	 */
	public static RegisterResult addOrder(Order order)
			throws UnsupportedEncodingException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException, JSONException {
		MessageDigest md5 = MessageDigest.getInstance("MD5");

		Map<String, String> params = new LinkedHashMap<String, String>();

		String regAccount = AesUtil.encrypt(order.getRegAccount(), "YOUR_SECRET_KEY_");
		String regAddress = AesUtil.encrypt(order.getRegAddress(), "YOUR_SECRET_KEY_");
		String regBank = AesUtil.encrypt(order.getRegBank(), "YOUR_SECRET_KEY_");
		String regPhone = AesUtil.encrypt(order.getRegPhone(), "YOUR_SECRET_KEY_");

		StringBuffer sb = new StringBuffer();
		sb.append(order.getLoginKey());

		sb.append(order.getAddressCode());
		sb.append(order.getInvoiceType());
		sb.append(order.getInvoiceTitle());

		sb.append(regAccount);
		sb.append(regAddress);
		sb.append(regBank);
		sb.append(regPhone);
		sb.append(order.getInvoiceTaxNo());
		sb.append(order.getGoodsCode());
		sb.append(order.getDeliveryCode());
		sb.append(order.getPackingCode());
		sb.append("YOUR_SECRET_KEY_");

		params.put("key", order.getLoginKey());
		params.put("AddressCode", order.getAddressCode());

		params.put("InvoiceType", order.getInvoiceType());
		params.put("InvoiceTitle", order.getInvoiceTitle());

		params.put("RegAccount", regAccount);
		params.put("RegAddress", regAddress);

		params.put("RegBank", regBank);
		params.put("RegPhone", regPhone);

		params.put("InvoiceTaxNo", order.getInvoiceTaxNo());
		params.put("GoodsCode", order.getGoodsCode());

		params.put("DeliveryCode", order.getDeliveryCode());
		params.put("PackingCode", order.getPackingCode());
		byte[] bytes = sb.toString().getBytes("utf-8");
		byte[] digest = md5.digest(bytes);
		String m = HashUtil.toHexString(digest);

		params.put("m", m);

		params.put("t", UUID.randomUUID().toString());

		String url = "http://www.shop.example/mobile/AddOrder.ashx";
		String rtn = postForm(params, url);
		return Order.parseOrderResult(decrypt(rtn));
	}


	/**
	 * Compresses the bitmap to lossless PNG, hex-encodes the bytes with bytesToHex and posts them
	 * with the key as a form. The response body is returned whatever the HTTP status, and any
	 * failure is rethrown unchecked.
	 */
	public static String postImage(AppContext appContext, String url,
			String key, File file, Bitmap bitmap) {
		try {
			new BitmapDrawable(bitmap);

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.PNG, 60, baos);
			byte[] imageBytes = baos.toByteArray();

			// bytesToHex drops leading zero digits; a PNG always begins with the byte 0x89, so no
			// digit is lost at the front here.
			String ImageDatas = bytesToHex(imageBytes);
			List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			nvps.add(new BasicNameValuePair("ImageDatas", ImageDatas));
			nvps.add(new BasicNameValuePair("key", key));

			HttpPost post = new HttpPost(url);
			post.setEntity(new UrlEncodedFormEntity(nvps));
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpResponse response = httpClient.execute(post);
			return EntityUtils.toString(response.getEntity());
		} catch (Throwable th) {
			throw rethrow(th);
		}
	}

	/**
	 * Signed POST that adds or updates an address: address text, linkman and mobile are
	 * AES-encrypted, status is fixed at "1" in both hash and form, and a null postcode becomes ""
	 * in both. addr_code goes last in the hash, and the same code is handed with the decrypted
	 * reply to parseSaveResult.
	 */
	public static String saveAddress(AddressItem address, AppContext appContext)
			throws InvalidKeyException, UnsupportedEncodingException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException, JSONException {
		MessageDigest md5 = MessageDigest.getInstance("MD5");

		Map<String, String> params = new LinkedHashMap<String, String>();
		StringBuffer sb = new StringBuffer();

		String addrs = AesUtil.encrypt(address.getAddress(), "YOUR_SECRET_KEY_");
		String consignee = AesUtil.encrypt(address.getLinkman(), "YOUR_SECRET_KEY_");
		String phone = AesUtil.encrypt(address.getMobile(), "YOUR_SECRET_KEY_");
		String mobile;
		if (address.getMobile() == null) {
			mobile = "";
		} else {
			mobile = AesUtil.encrypt(address.getMobile(), "YOUR_SECRET_KEY_");
		}

		sb.append(appContext.getkey());

		sb.append(address.getProvinceCode());
		sb.append(address.getCityCode());
		sb.append(address.getAreaCode());
		sb.append(address.getPostcode() == null ? "" : address.getPostcode());
		sb.append("1");
		sb.append(addrs);
		sb.append(consignee);
		sb.append(phone);
		sb.append(mobile);

		params.put("key", appContext.getkey());
		params.put("Province_Code", address.getProvinceCode());
		params.put("city_Code", address.getCityCode());
		params.put("area_Code", address.getAreaCode());
		params.put("zipcode",
				address.getPostcode() == null ? "" : address.getPostcode());

		params.put("status", "1");

		params.put("address", addrs);
		params.put("name", consignee);
		params.put("tel", phone);
		params.put("telPhone", mobile);

		// "".equals(null) is false, so a null code passes the first test, fails the null check and
		// falls to the else branch; empty and null codes both send addr_code as "" and hash
		// nothing in its slot.
		if (!"".equals(address.getAddrCode()) && address.getAddrCode() != null) {
			params.put("addr_code", address.getAddrCode());
			sb.append(address.getAddrCode());
		} else {
			params.put("addr_code", "");
			sb.append("");
		}

		sb.append("YOUR_SECRET_KEY_");

		byte[] bytes = sb.toString().getBytes("utf-8");
		byte[] digest = md5.digest(bytes);
		String m = HashUtil.toHexString(digest);

		params.put("m", m);

		params.put("t", UUID.randomUUID().toString());

		String url = "http://www.shop.example/mobile/AddressAdd.ashx";
		String rtn = postForm(params, url);

		return AddressList.parseSaveResult(decrypt(rtn), address.getAddrCode());

	}

	/**
	 * Signed POST of profile changes from a PersonalUpdate: real name, income and detail address
	 * are encrypted when non-null, Industry is always sent empty, and a null mobile becomes "".
	 * Returns the errno field of the JSON reply, or "" when postForm yields null; a reply without
	 * errno throws JSONException.
	 */
	public static String updateUserInfo(PersonalUpdate update,
			AppContext appContext) throws InvalidKeyException,
			UnsupportedEncodingException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException, JSONException {
		MessageDigest md5 = MessageDigest.getInstance("MD5");

		Map<String, String> params = new LinkedHashMap<String, String>();
		StringBuffer sb = new StringBuffer();

		String realname;
		String nickname;
		String sex;
		String income;
		String mobile;
		String provincecode;
		String citycode;
		String areacode;
		String address;
		String postcode;

		if (update.getRealName() == null) {
			realname = "";
		} else {
			realname = AesUtil.encrypt(update.getRealName(), "YOUR_SECRET_KEY_");

		}
		if (update.getIncome() == null) {
			income = "";
		} else {
			income = AesUtil.encrypt(update.getIncome(), "YOUR_SECRET_KEY_");

		}

		if (update.getDetailAddr() == null) {
			address = "";
		} else {
			address = AesUtil.encrypt(update.getDetailAddr(), "YOUR_SECRET_KEY_");

		}

		if (update.getNickname() == "") {
			nickname = "";
		} else {
			nickname = update.getNickname();

		}

		if (update.getGender() == "") {
			sex = "";
		} else {
			sex = update.getGender();

		}

		if (update.getMobile() == null) {
			mobile = "";
		} else {
			mobile = update.getMobile();

		}

		if (update.getProvinceCode() == "") {
			provincecode = "";
		} else {
			provincecode = update.getProvinceCode();

		}

		if (update.getCityCode() == "") {
			citycode = "";
		} else {
			citycode = update.getCityCode();

		}

		if (update.getAreaCode() == "") {
			areacode = "";
		} else {
			areacode = update.getAreaCode();

		}

		if (update.getPostcode() == "") {
			postcode = "";
		} else {
			postcode = update.getPostcode();

		}

		sb.append(appContext.getkey());
		sb.append(realname);
		sb.append(nickname);
		sb.append(sex);
		// This empty append occupies the Industry slot in the hash, keeping the hashed text in the
		// same order as the form fields below.
		sb.append("");
		sb.append(income);
		sb.append(mobile);
		sb.append(provincecode);
		sb.append(citycode);
		sb.append(areacode);
		sb.append(address);
		sb.append(postcode);
		sb.append("YOUR_SECRET_KEY_");

		params.put("Key", appContext.getkey());
		params.put("RealName", realname);
		params.put("Nickname", nickname);
		params.put("Sex", sex);
		params.put("Industry", "");
		params.put("Income", income);
		params.put("Mobile", mobile);
		params.put("ProvideCode", provincecode);
		params.put("CityCode", citycode);
		params.put("AeraCode", areacode);
		params.put("DetailAddr", address);
		params.put("Postcode", postcode);
		byte[] bytes = sb.toString().getBytes("utf-8");
		byte[] digest = md5.digest(bytes);
		String m = HashUtil.toHexString(digest);

		params.put("m", m);

		params.put("t", UUID.randomUUID().toString());

		String url = "http://www.shop.example/Mobile/SaveUserInfo.ashx";
		String rtn = postForm(params, url);
		String errno;

		if (rtn == null) {
			errno = "";
		} else {
			JSONObject jason = new JSONObject(rtn);
			errno = jason.getString("errno");
		}

		return errno;
	}

	/**
	 * Reads the whole stream line by line through a 16384-character buffer, appending "\n" after
	 * every line, so CR LF endings become LF and non-empty text always ends in a newline. No
	 * charset is given, so the platform default decodes the bytes. On IOException it returns what
	 * was read so far, and the stream is closed in every case.
	 */
	private static String readStream(InputStream inputStream) {
		BufferedReader reader;
		StringBuilder result = new StringBuilder();
		try {
			reader = new BufferedReader(new InputStreamReader(inputStream),
					16384);
			String line = null;
			while ((line = reader.readLine()) != null) {
				result.append(line + "\n");
			}
			return result.toString();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result.toString();
	}

	/**
	 * Adds each entry as &key=value without encoding, then replaces "?&" with "?". For example
	 * "X.ashx" with {page=2} becomes "X.ashx?&page=2" and then "X.ashx?page=2"; an empty map
	 * leaves "X.ashx?". Values go through String.valueOf, so null becomes "null", and pairs follow
	 * the map's iteration order.
	 */
	private static String appendParams(String url, Map params) {
		// 添加URL参数
		StringBuilder urlRequest = new StringBuilder(url);
		// An existing '?' means the URL already has a query, so new pairs simply follow it with
		// '&'.
		int queryStart = urlRequest.indexOf("?");
		if (queryStart < 0) {
			urlRequest.append('?');
		}

		Set<String> keys = params.keySet();

		for (String key : keys) {
			urlRequest.append('&');
			urlRequest.append(key);
			urlRequest.append('=');
			urlRequest.append(String.valueOf(params.get(key)));
		}

		return urlRequest.toString().replace("?&", "?");
	}

	// MD5 over all parameter values in map order, followed by the shared key.
	private static String signParams(final Map<String, ?> params)
			throws UnsupportedEncodingException, NoSuchAlgorithmException {
		// A null map yields "" rather than a hash. Values are joined with no separators, so
		// callers fill a LinkedHashMap in the agreed order and add m and t only after signing.
		if (params == null) {
			return "";
		}
		StringBuffer s = new StringBuffer();
		Set<String> keys = params.keySet();

		for (String key : keys) {
			// A null value is appended as the text "null".
			s.append(params.get(key));
		}
		s.append("YOUR_SECRET_KEY_");

		MessageDigest md5 = MessageDigest.getInstance("MD5");

		byte[] bytes = s.toString().getBytes("utf-8");
		byte[] digest = md5.digest(bytes);
		return HashUtil.toHexString(digest);
	}

	/**
	 * Sends the map as a UTF-8 url-encoded form with a new DefaultHttpClient; every key and value
	 * must be a String because of the casts, or a ClassCastException is rethrown. Returns the body
	 * only for status 200 and null otherwise, and any exception, checked or not, escapes
	 * undeclared through rethrow.
	 */
	public static String postForm(Map map, String urlString) {
		try {
			List nvps = new ArrayList();
			Iterator itr = map.entrySet().iterator();
			while (itr.hasNext()) {
				Map.Entry e = (Map.Entry) itr.next();
				nvps.add(new BasicNameValuePair((String) e.getKey(),
						(String) e.getValue()));
			}
			HttpPost post = new HttpPost(urlString);
			post.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpResponse response = httpClient.execute(post);
			String rt = null;
			// Only a 200 reply is read; any other status leaves rt null, which several callers
			// check before parsing JSON.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				System.out.println("code："
						+ response.getStatusLine().getStatusCode());
				rt = readStream(response.getEntity().getContent());

			}
			// Shutting the connection manager down releases this client's connections, since the
			// client is not kept for another call.
			httpClient.getConnectionManager().shutdown();

			System.out.println("网络返回信息：" + rt);
			return rt;
		} catch (Throwable th) {
			throw rethrow(th);
		}
	}

	/**
	 * Treats the bytes as one positive number and prints it in lowercase base 16, so leading zero
	 * digits are dropped: {0x00, 0x0A} gives "a", and an empty array gives "0".
	 */
	public static String bytesToHex(byte[] bytes) {
		BigInteger bi = new BigInteger(1, bytes);
		return bi.toString(16);
	}

	/**
	 * GETs categories of the given type; getCountryList sends the same request and differs only in
	 * parsing with Country.parseList.
	 */
	public static List getCategoryList(String type, AppContext appContext)
			throws JSONException {

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("type", type);
		String url = "http://www.shop.example/mobile/CategoryList.ashx";
		String address = appendParams(url, params);
		String rtn = httpGetWithRetry(appContext, address);
		return TypeItem.parse(rtn);
	}

	/**
	 * Builds a new commons-httpclient client per request with browser-compatible cookie handling,
	 * the library's default retry handler, 10-second connect and read timeouts and a UTF-8 content
	 * charset. It is discarded after one call, so cookies never carry over between requests.
	 */
	private static HttpClient createHttpClient() {
		final HttpClient client = new HttpClient();

		client.getParams().setCookiePolicy(CookiePolicy.BROWSER_COMPATIBILITY);
		client.getParams().setParameter(HttpMethodParams.RETRY_HANDLER,
				new DefaultHttpMethodRetryHandler());

		client.getHttpConnectionManager().getParams()
				.setConnectionTimeout(10000);
		client.getHttpConnectionManager().getParams()
				.setSoTimeout(10000);
		client.getParams().setContentCharset("UTF-8");

		return client;

	}

	/**
	 * Returns true only when the reply's errno is "0"; a non-200 reply gives false, and a reply
	 * that is not JSON or lacks errno throws JSONException.
	 */
	public static boolean deleteOrder(String key, String orderId)
			throws JSONException {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("key", key);
		params.put("order_id", orderId);

		String url = "http://www.shop.example/mobile/DeleteOrder.ashx";
		String rtn = postForm(params, url);
		String errno;

		if (rtn == null) {
			return false;
		}

		JSONObject jason = new JSONObject(rtn);
		errno = jason.getString("errno");
		return "0".equals(errno);
	}

	/**
	 * flag "0" adds a favourite with auction code and sale channel; any other flag removes it by
	 * product id alone. flag must not be null, and success means errno "0".
	 */
	public static boolean setFavorite(String key, String product_id,
			String auction_Code, String sale_Channel, String flag)
			throws JSONException {

		Map<String, Object> params = new HashMap<String, Object>();
		String url = null;
		if (flag.equals("0")) {
			params.put("key", key);
			params.put("Product_id", product_id);
			params.put("AUCTION_CODE", auction_Code);
			params.put("SALE_CHANNEL", sale_Channel);
			url = "http://www.shop.example/mobile/favorite.ashx";

		} else {
			params.put("key", key);
			params.put("Product_id", product_id);
			url = "http://www.shop.example/mobile/Delfavorite.ashx";
		}
		String rtn = postForm(params, url);
		String errno;
		if (rtn == null) {
			return false;
		}
		JSONObject jason = new JSONObject(rtn);
		errno = jason.getString("errno");
		return errno.equals("0");
	}


	/**
	 * Takes the key stored in appContext rather than an argument; the page size is fixed at 20.
	 */
	public static AuctionRecordsList getMyBiddingList(AppContext appContext,
			String page, String auctionStatus) throws JSONException {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("key", appContext.getkey());
		params.put("num", "20");
		params.put("page", page);
		params.put("AuctionStatus", auctionStatus);
		String url = "http://www.shop.example/mobile/MyBiddingList.ashx";
		String address = appendParams(url, params);
		String rtn = httpGetWithRetry(appContext, address);
		return AuctionRecordsList.parse(rtn);
	}

	/**
	 * Posts the selected goods ids unchanged as one SelectGoods value and parses the reply into a
	 * Face.
	 */
	public static Face checkCart(AppContext appContext, String gids)
			throws JSONException {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("key", appContext.getkey());
		params.put("SelectGoods", gids);

		String url = "http://www.shop.example/mobile/CheckCart.ashx";
		String rtn = postForm(params, url);
		return Face.fromJson(rtn);
	}

	/**
	 * postImage throws unchecked on transport errors, so JSONException can come only from
	 * Face.fromJson on a reply that arrived.
	 */
	private static Face uploadHeaderFile(AppContext appContext, String url,
			String key, File file, Bitmap bitmap) throws JSONException {
		String rt = postImage(appContext, url, key, file, bitmap);
		return Face.fromJson(rt);
	}

	/**
	 * Unlike getOnlineProductDetail, the key is always sent, even when empty.
	 */
	public static ProductDetail getProductDetail(String key, String product_id,
			AppContext ac) throws JSONException {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("product_id", product_id);
		params.put("key", key);

		String url = "http://www.shop.example/mobile/Detail.ashx";
		String address = appendParams(url, params);
		String rtn = httpGetWithRetry(ac, address);
		return ProductDetail.parse(rtn);
	}

	/**
	 * Same endpoint and parameters as getTimeList and getEndPriceList, but sent through postForm,
	 * so there are no retries and a non-200 reply reaches the parser as null.
	 */
	public static ProductListWaitPrice getWaitPriceList(String type,
			String value, String num, String page, AppContext appContext)
			throws JSONException {
		Map<String, Object> params = new HashMap<String, Object>();

		params.put("type", type);
		params.put("value", value);
		params.put("num", num);
		params.put("page", page);

		String url = "http://www.shop.example/mobile/TypeGoodsList.ashx";
		String rtn = postForm(params, url);
		return ProductListWaitPrice.parse(rtn);
	}


	/**
	 * Encrypts the username and check code, MD5-hashes then encrypts the password, and signs the
	 * three encrypted values plus the shared key. A HashMap is enough here because the signature
	 * comes from the StringBuffer, not from map order.
	 */
	public static RegisterResult register(AppContext appContext,
			String username, String password, String checkcode)
			throws UnsupportedEncodingException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException, JSONException {

		Map<String, String> params = new HashMap<String, String>();
		MessageDigest md5 = MessageDigest.getInstance("MD5");
		username = AesUtil.encrypt(username, "YOUR_SECRET_KEY_");
		password = HashUtil.toHexString(md5.digest(password.getBytes("utf-8")));
		password = AesUtil.encrypt(password, "YOUR_SECRET_KEY_");

		checkcode = AesUtil.encrypt(checkcode, "YOUR_SECRET_KEY_");

		StringBuffer sb = new StringBuffer();
		sb.append(username);
		sb.append(password);
		sb.append(checkcode);
		sb.append("YOUR_SECRET_KEY_");

		params.put("LoginName", username);
		params.put("PassWord", password);
		params.put("checkCode", checkcode);

		byte[] bytes = sb.toString().getBytes("utf-8");
		byte[] digest = md5.digest(bytes);
		String m = HashUtil.toHexString(digest);

		params.put("m", m);
		params.put("t", UUID.randomUUID().toString());

		String url = "http://www.shop.example/Mobile/reg.ashx";
		String rtn = postForm(params, url);

		return RegisterResult.parse(decrypt(rtn));

	}


	/**
	 * Updates one message's read flag and status for the stored login key; the reply is parsed by
	 * MailList.parseResult.
	 */
	public static RegisterResult saveMessage(String letterCode, String isReaded,
			String nstatus, AppContext ac) throws JSONException {
		Map<String, Object> params = new HashMap<String, Object>();

		params.put("key", ac.getkey());
		params.put("LetterCode", letterCode);
		params.put("Nstatus", nstatus);
		params.put("IsReaded", isReaded);

		String url = "http://www.shop.example/mobile/SaveMessage.ashx";
		String rtn = postForm(params, url);
		return MailList.parseResult(rtn);
	}

	/**
	 * GETs with no parameters, so the URL ends in a bare '?', and decrypts the reply directly with
	 * AesUtil; httpGetWithRetry never returns null, and after three failures it hands "" to
	 * AesUtil.decrypt.
	 */
	public static PayInfo getUserInfo(AppContext appContext)
			throws UnsupportedEncodingException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException, JSONException {
		Map<String, Object> params = new LinkedHashMap<String, Object>();

		String url = "http://www.shop.example/mobile/GetUserInfo.ashx";
		String address = appendParams(url, params);

		String rtn = httpGetWithRetry(appContext, address);
		rtn = AesUtil.decrypt(rtn, "YOUR_SECRET_KEY_");

		return PayInfo.parse(rtn);
	}

	/**
	 * Signed bid: signParams hashes Key, AuctionCode, GoodsCode and bidMoney in that order.
	 * Returns the reply's msg only when errno is "0"; a refused bid and a non-200 reply both give
	 * null.
	 */
	public static String submitBid(AppContext appContext, String key,
			String auctionCode, String goodsCode, String bidMoney)
			throws UnsupportedEncodingException, NoSuchAlgorithmException,
			JSONException {
		Map<String, Object> params = new LinkedHashMap<String, Object>();

		params.put("Key", key);
		params.put("AuctionCode", auctionCode);
		params.put("GoodsCode", goodsCode);
		params.put("bidMoney", bidMoney);
		String m = signParams(params);
		params.put("m", m);
		params.put("t", UUID.randomUUID().toString());
		String url = "http://www.shop.example/mobile/BiddingSave.ashx";
		String rtn = postForm(params, url);
		String errno;
		String msg;

		if (rtn == null) {
			msg = null;
		} else {
			JSONObject jason = new JSONObject(rtn);
			errno = jason.getString("errno");
			if (errno.equals("0")) {
				msg = jason.getString("msg");
			} else {
				msg = null;
			}

		}
		return msg;
	}

	/**
	 * Signed with signParams over key and Product_id. Returns msg whatever errno says, or null for
	 * a non-200 reply; a reply without msg throws JSONException.
	 */
	public static String addToCart(String key, String productId)
			throws UnsupportedEncodingException, NoSuchAlgorithmException,
			JSONException {
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		params.put("key", key);
		params.put("Product_id", productId);
		String m = signParams(params);

		params.put("m", m);
		params.put("t", UUID.randomUUID().toString());

		String url = "http://www.shop.example/mobile/AddCart.ashx";

		String rtn = postForm(params, url);
		String msg = null;
		if (rtn == null) {
			msg = null;
		} else {
			JSONObject jason = new JSONObject(rtn);

			msg = jason.getString("msg");
		}

		return msg;
	}

	public static List getCountryList(String type, AppContext appContext)
			throws JSONException {

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("type", type);
		String url = "http://www.shop.example/mobile/CategoryList.ashx";
		String address = appendParams(url, params);
		String rtn = httpGetWithRetry(appContext, address);
		return Country.parseList(rtn);
	}

	/**
	 * Each GET gets its own 10-second socket timeout and asks for a kept-alive connection; the
	 * caller must call releaseConnection when done, as both retry loops do in finally.
	 */
	private static GetMethod createGetMethod(String url) {
		final GetMethod getRequest = new GetMethod(url);
		getRequest.getParams().setSoTimeout(10000);
		getRequest.setRequestHeader("Host", url);
		getRequest.setRequestHeader("Connection", "Keep-Alive");
		return getRequest;
	}


	/**
	 * Signed request in which only the Price value is AES-encrypted; the hash covers key, auction
	 * code, goods code, the encrypted price and type, then the shared key. Returns true only for
	 * errno "0", and crypto exceptions escape undeclared through rethrow.
	 */
	public static boolean entrustPrice(AppContext appContext, String key,
			String auctionCode, String goodsCode, String money, String type)
			throws UnsupportedEncodingException, JSONException {
		try {
			Map<String, String> params = new LinkedHashMap<String, String>();
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			money = AesUtil.encrypt(money, "YOUR_SECRET_KEY_");

			StringBuffer sb = new StringBuffer();
			sb.append(key);
			sb.append(auctionCode);
			sb.append(goodsCode);
			sb.append(money);
			sb.append(type);
			sb.append("YOUR_SECRET_KEY_");

			params.put("Key", key);
			params.put("AuctionCode", auctionCode);
			params.put("GoodsCode", goodsCode);
			params.put("Price", money);
			params.put("type", type);

			byte[] bytes = sb.toString().getBytes("utf-8");
			byte[] digest = md5.digest(bytes);
			String m = HashUtil.toHexString(digest);

			params.put("m", m);
			params.put("t", UUID.randomUUID().toString());

			String url = "http://www.shop.example/mobile/BidEntrustPrice.ashx";
			String rtn = postForm(params, url);
			String msg;
			if (rtn == null) {
				// "false" is any value other than "0", so the final equals gives false for a
				// non-200 reply.
				msg = "false";
			} else {
				JSONObject jason = new JSONObject(rtn);
				msg = jason.getString("errno");
			}
			return msg.equals("0");
		} catch (Throwable th) {
			throw rethrow(th);
		}
	}

	/**
	 * Same scheme as register with the mobile number as LoginName, but the check code field is
	 * named CheckCode here.
	 */
	public static Face retakePassword(AppContext appContext, String mobile,
			String password, String checkcode) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
		MessageDigest md5 = MessageDigest.getInstance("MD5");
		Map<String, String> params = new LinkedHashMap<String, String>();
		mobile = AesUtil.encrypt(mobile, "YOUR_SECRET_KEY_");
		password = HashUtil.toHexString(md5.digest(password.getBytes("utf-8")));
		password = AesUtil.encrypt(password, "YOUR_SECRET_KEY_");
		checkcode = AesUtil.encrypt(checkcode, "YOUR_SECRET_KEY_");
		StringBuffer sb = new StringBuffer();

		sb.append(mobile);
		sb.append(password);
		sb.append(checkcode);
		sb.append("YOUR_SECRET_KEY_");
		params.put("LoginName", mobile);
		params.put("PassWord", password);
		params.put("CheckCode", checkcode);
		byte[] bytes = sb.toString().getBytes("utf-8");
		byte[] digest = md5.digest(bytes);
		String m = HashUtil.toHexString(digest);
		params.put("m", m);
		params.put("t", UUID.randomUUID().toString());
		String url = "http://www.shop.example/Mobile/RetakePassWord.ashx";
		String rtn = postForm(params, url);

		return Face.fromJson(rtn);
	}

	/**
	 * POSTs the stored key, count and read filter; the reply is parsed by MailList.fromJson.
	 */
	public static MailList getMessageList(String num, String isReaded, AppContext appContext) throws JSONException {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("key", appContext.getkey());
		params.put("num", num);
		params.put("IsReaded", isReaded);
		String url = "http://www.shop.example/mobile/MessageList.ashx";
		String rtn = postForm(params, url);
		return MailList.fromJson(rtn);
	}

	/**
	 * POSTs key, dr and num as form strings; the reply is parsed by MyAccountList.fromJson.
	 */
	public static MyAccountList getAccountList(AppContext appContext, String key, String page, String num, String dr) throws JSONException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("key", key);
		params.put("dr", dr);
		params.put("num", num);
		String url = "http://www.shop.example/mobile/MyAccount.ashx";
		String rtn = postForm(params, url);
		return MyAccountList.fromJson(rtn);
	}

	public static ProductList getIndexProducts(AppContext appContext) throws JSONException {
		Map<String, Object> params = new HashMap<String, Object>();

		// With an empty map appendParams leaves the URL ending in '?'.
		String url = "http://www.shop.example/mobile/index.ashx";
		String address = appendParams(url, params);
		String rtn = httpGetWithRetry(appContext, address);
		return ProductList.parse(rtn);
	}

	public static ProductListEndPrice getEndPriceList(String type, String value, String num, String page, AppContext appContext) throws JSONException {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("type", type);
		params.put("value", value);
		params.put("num", num);
		params.put("page", page);

		String url = "http://www.shop.example/mobile/TypeGoodsList.ashx";
		String address = appendParams(url, params);
		String rtn = httpGetWithRetry(appContext, address);
		return ProductListEndPrice.parse(rtn);
	}

	public static PromiseMoneyList getDepositList(AppContext appContext, String page) throws JSONException {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("key", appContext.getkey());
		// The page size here is fixed at 10.
		params.put("num", "10");
		params.put("page", page);

		String url = "http://www.shop.example/mobile/MyDeposit.ashx";
		String address = appendParams(url, params);
		String rtn = httpGetWithRetry(appContext, address);

		return PromiseMoneyList.parse(rtn);
	}

	/**
	 * 寻求搜索项
	 */
	public static SelectData searchItems(String categoryCode, AppContext appContext) throws JSONException {
		// CategoryCode is sent only when not empty; searchMainItems and searchOnlineItems send the
		// identical request and differ only in their parser.
		Map<String, Object> params = new HashMap<String, Object>();

		if (!"".equals(categoryCode)) {
			params.put("CategoryCode", categoryCode);
		}
		String url = "http://www.shop.example/mobile/SearchItems.ashx";
		String address = appendParams(url, params);
		String rtn = httpGetWithRetry(appContext, address);
		return SelectData.parse(rtn);
	}

	/**
	 * Maps a null body, which postForm returns for any non-200 status, to "" before parsing; any
	 * other text is AES-decrypted with the shared key, and crypto failures propagate as the
	 * declared checked exceptions.
	 */
	private static String decrypt(String resultMsg)
			throws UnsupportedEncodingException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		if (resultMsg == null) {
			return "";
		} else {
			return AesUtil.decrypt(resultMsg, "YOUR_SECRET_KEY_");
		}

	}

	/**
	 * Same errno check as deleteOrder: true only for "0", false for a non-200 reply.
	 */
	public static boolean confirmOrder(String key, String orderCode)
			throws JSONException {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("key", key);
		params.put("OrderCode", orderCode);
		String url = "http://www.shop.example/mobile/OrderSigning.ashx";
		String rtn = postForm(params, url);
		String errno;
		if (rtn == null) {
			return false;
		}
		JSONObject jason = new JSONObject(rtn);
		errno = jason.getString("errno");
		return "0".equals(errno);
	}

	/**
	 * requestPasswordEmail posts the same LoginName to the same endpoint but parses the reply as a
	 * RegisterResult.
	 */
	public static Face sendPasswordEmail(AppContext appContext, String email)
			throws JSONException {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("LoginName", email);
		String url = "http://www.shop.example/Mobile/SendEmailPass.ashx";
		String rtn = postForm(params, url);
		return Face.fromJson(rtn);
	}

	/**
	 * Both passwords are MD5-hashed to hex and then AES-encrypted, the same transform login
	 * applies; the hash covers the key, both encrypted values and the shared key.
	 */
	public static Face changePassword(AppContext appContext, String key,
			String oldpw, String newpw) throws UnsupportedEncodingException,
			InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException, JSONException {
		MessageDigest md5 = MessageDigest.getInstance("MD5");
		StringBuffer sb = new StringBuffer();
		Map<String, String> params = new LinkedHashMap<String, String>();
		oldpw = HashUtil.toHexString(md5.digest(oldpw.getBytes("utf-8")));
		oldpw = AesUtil.encrypt(oldpw, "YOUR_SECRET_KEY_");
		newpw = HashUtil.toHexString(md5.digest(newpw.getBytes("utf-8")));
		newpw = AesUtil.encrypt(newpw, "YOUR_SECRET_KEY_");

		sb.append(key);
		sb.append(oldpw);
		sb.append(newpw);
		sb.append("YOUR_SECRET_KEY_");
		params.put("key", key);
		params.put("old_pass", oldpw);
		params.put("new_pass", newpw);
		byte[] bytes = sb.toString().getBytes("utf-8");
		byte[] digest = md5.digest(bytes);
		String m = HashUtil.toHexString(digest);
		params.put("m", m);
		params.put("t", UUID.randomUUID().toString());
		String url = "http://www.shop.example/Mobile/ChangePass.ashx";
		String rtn = postForm(params, url);
		return Face.fromJson(rtn);
	}

	public static MainSelectData searchMainItems(String categoryCode, AppContext appContext)
			throws JSONException {
		Map<String, Object> params = new HashMap<String, Object>();
		if (!"".equals(categoryCode)) {
			params.put("CategoryCode", categoryCode);
		}
		String url = "http://www.shop.example/mobile/SearchItems.ashx";
		String address = appendParams(url, params);
		String rtn = httpGetWithRetry(appContext, address);
		return MainSelectData.fromJson(rtn);
	}

	/**
	 * Asks the search items endpoint for type=author; getAuthorMainSelect sends the same query and
	 * parses with MainSelectData.
	 */
	public static SelectData getAuthorSelect(AppContext appContext)
			throws JSONException {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("type", "author");
		String url = "http://www.shop.example/mobile/SearchItems.ashx";
		String address = appendParams(url, params);
		String rtn = httpGetWithRetry(appContext, address);
		return SelectData.parse(rtn);
	}

	public static MainSelectData getAuthorMainSelect(AppContext appContext)
			throws JSONException {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("type", "author");
		String url = "http://www.shop.example/mobile/SearchItems.ashx";
		String address = appendParams(url, params);
		String rtn = httpGetWithRetry(appContext, address);
		return MainSelectData.fromJson(rtn);
	}

	public static OnLineSelectData searchOnlineItems(String categoryCode,
			AppContext appContext) throws JSONException {
		Map<String, Object> params = new HashMap<String, Object>();

		if (!"".equals(categoryCode)) {
			params.put("CategoryCode", categoryCode);
		}
		String url = "http://www.shop.example/mobile/SearchItems.ashx";
		String address = appendParams(url, params);
		String rtn = httpGetWithRetry(appContext, address);
		return OnLineSelectData.fromJson(rtn);
	}

	// GET with up to three attempts, one second apart; returns "" when all fail.
	private static String httpGetWithRetry(AppContext appContext, String url) {
		// The body is read whatever the status code, so a server error page is returned like any
		// other text; only exceptions count as failures.
		String resultStr = "";
		GetMethod getRequest = null;
		int retry = 0;
		do {
			try {
				HttpClient client = createHttpClient();
				getRequest = createGetMethod(url);
				client.executeMethod(getRequest);
				resultStr = getRequest.getResponseBodyAsString();
				break;
			} catch (HttpException e) {
				retry++;
				if (retry >= 3) {
					e.printStackTrace();
				} else {
					try {
						// Unlike downloadBitmap, an interrupt during the pause is swallowed and
						// the remaining attempts still run.
						Thread.sleep(1000);
					} catch (InterruptedException ex) {
					}
				}
			} catch (IOException e) {
				// Same handling as the HttpException branch; after the third failure resultStr is
				// still "".
				retry++;
				if (retry >= 3) {
					e.printStackTrace();
				} else {
					try {
						Thread.sleep(1000);
					} catch (InterruptedException ex) {
					}
				}
			} finally {
				// Releases each attempt's connection before the next attempt or the return.
				if (getRequest != null)
					getRequest.releaseConnection();
			}

		} while (retry < 3);

		return resultStr;
	}

	/**
	 * POSTs the stored key; CartList.fromJson receives null for a non-200 reply.
	 */
	public static CartList getCart(AppContext appContext) throws JSONException {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("key", appContext.getkey());
		String url = "http://www.shop.example/mobile/ShoopCart.ashx";
		String rtn = postForm(params, url);
		return CartList.fromJson(rtn);
	}

	public static String deleteCartItem(String productId, AppContext appContext) throws JSONException {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("key", appContext.getkey());
		params.put("product_id", productId);
		String url = "http://www.shop.example/mobile/DelCart.ashx";
		String rtn = postForm(params, url);
		return CartList.parseDeleteMessage(rtn);
	}

	/**
	 * POSTs an empty form to the category endpoint, which getCategoryList and getCountryList query
	 * by GET with a type.
	 */
	public static TotalCategory getTotalCategory(AppContext appContext) throws JSONException {
		Map<String, Object> params = new HashMap<String, Object>();
		String url = "http://www.shop.example/mobile/CategoryList.ashx";
		String rtn = postForm(params, url);
		return TotalCategory.parse(rtn);
	}

	public static String deleteAddress(String addressId, AppContext appContext) throws JSONException {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("key", appContext.getkey());
		params.put("id", addressId);
		String url = "http://www.shop.example/mobile/DelAddress.ashx";
		String rtn = postForm(params, url);
		return AddressList.parseDeleteResult(rtn);
	}

	/**
	 * The reply is encrypted; decrypt turns a null body into "" first.
	 */
	public static AddressList getAddressList(AppContext appContext) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("key", appContext.getkey());
		String url = "http://www.shop.example/mobile/OrderBasicInfoList.ashx";
		String rtn = postForm(params, url);
		rtn = decrypt(rtn);


		return AddressList.parse(rtn);
	}

	/**
	 * The GET reply is encrypted; decrypt guards only null, so after three failed attempts the ""
	 * from httpGetWithRetry goes on to AesUtil.decrypt.
	 */
	public static OrderDetail getOrderDetail(String code,
			AppContext appContext) throws UnsupportedEncodingException,
			InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException, JSONException {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("key", appContext.getkey());
		params.put("OrderCode", code);

		String url = "http://www.shop.example/mobile/OrderDetail.ashx";
		String address = appendParams(url, params);
		String rtn = httpGetWithRetry(appContext, address);
		rtn = decrypt(rtn);


		return OrderDetail.parse(rtn);

	}

	public static BiddingThemeList getBiddingThemes(AppContext appContext) throws JSONException {
		String url = "http://www.shop.example/mobile/BiddingIndex.ashx";
		// GETs the fixed URL directly without appendParams, so no '?' is added; getPrivateCustom
		// and getVersion do the same.
		String rtn = httpGetWithRetry(appContext, url);
		return BiddingThemeList.fromJson(rtn);
	}

	/**
	 * Posts the mobile number as LoginName, neither encrypted nor signed; the reply is plain JSON
	 * and is not decrypted.
	 */
	public static RegisterResult sendRegSms(String mobile, AppContext appContext) throws JSONException {
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("LoginName", mobile);
		String url = "http://www.shop.example/mobile/RegSendSMS.ashx";
		String rtn = postForm(params, url);

		return RegisterResult.parse(rtn);
	}

	public static PrivateCustom getPrivateCustom(AppContext appContext)
			throws JSONException {
		String url = "http://www.shop.example/mobile/PrivateCustom.ashx";
		String rtn = httpGetWithRetry(appContext, url);
		return PrivateCustom.parse(rtn);
	}

	public static RegisterResult requestPasswordEmail(String mobile, AppContext appContext) throws JSONException {
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("LoginName", mobile);
		String url = "http://www.shop.example/mobile/SendEmailPass.ashx";
		String rtn = postForm(params, url);

		return RegisterResult.parse(rtn);
	}

	public static UpdateInfo getVersion(AppContext appContext)
			throws JSONException {
		String url = "http://www.shop.example/mobile/GetVer.ashx";

		String rtn = httpGetWithRetry(appContext, url);

		return UpdateInfo.parse(rtn);
	}

	// Rethrows any throwable, checked or not, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased at run time, so the original throwable is thrown
		// unchanged while the compiler infers an unchecked T and asks for no declaration. No
		// RuntimeException is ever returned; the return type only lets callers write throw
		// rethrow(th) so the branch visibly ends.
		throw (T) thrown;
	}
}
