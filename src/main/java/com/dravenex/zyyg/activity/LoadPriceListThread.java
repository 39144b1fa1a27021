/*
 * Fetches one page of the product price list off the UI thread and posts it to the given handler.
 * The type string picks which of the activity's three filter fields is set to "1" or "2", and the
 * other two are cleared. It then calls appContext.getProductListPrice with page size "20" and the
 * activity's remaining filter fields. The product count goes in what and into activity.lastCount,
 * the type's index 1 to 4 goes in arg2, and requestId goes in arg1.
 */
package com.dravenex.zyyg.activity;

import android.os.Handler;
import android.os.Message;

import com.dravenex.zyyg.entity.ProductListPrice;

/**
 * 加载价格列表线程
 * */
class LoadPriceListThread extends Thread {

	private final SalesListActivity activity;

	/**
	 * type is compared with "PRICE", "TIME", "WAITSALES" and "ENDSALES". Any other value makes no
	 * request and sends what 0, arg2 0 and a null obj from the fresh Message.
	 */
	private final String type;
	private final String categoryId;
	private final int page;
	private final int requestId;
	private final Handler handler;

	LoadPriceListThread(SalesListActivity activity, String type, String categoryId, int page, int requestId, Handler handler) {
		this.activity = activity;
		this.type = type;
		this.categoryId = categoryId;
		this.page = page;
		this.requestId = requestId;
		this.handler = handler;
	}

	@Override
	public void run() {
		Message msg = new Message();
		try {
			if (type.equals("PRICE")) {
				ProductListPrice priceList = null;
				// The filter fields are written on the activity itself, so they keep these values
				// after the request returns.
				activity.countryFilter = "1";
				activity.materialFilter = "";
				activity.themeFilter = "";
				priceList = activity.appContext.getProductListPrice(categoryId, "20", String.valueOf(page),
						activity.countryFilter,activity.materialFilter,activity.themeFilter,
						activity.price, 
						activity.size,
						activity.flatSize, 
						activity.style,
						activity.artist, 
						activity.attribute,
						activity.height,
						activity.edition,
						activity.category,
						activity.key);
				// A reply sets what to its product count, for example 20 for a full page. That
				// count is also stored in lastCount, which PriceListHandler checks to decide
				// whether a failure replaces the whole view.
				if (priceList != null) {
					msg.what = priceList.getProductCount();
					msg.arg2 = 1;
					activity.lastCount = msg.what;
					msg.obj = priceList;
				}

				// A null reply sends -1 with an empty ProductListPrice instead of a null obj.
				if (priceList == null) {
					msg.arg2 = 1;
					msg.what = -1;
					msg.obj = new ProductListPrice();
				}
			}

			if (type.equals("TIME")) {
				ProductListPrice priceList = null;
				activity.countryFilter = "";
				activity.materialFilter = "1";
				activity.themeFilter = "";
				priceList = activity.appContext.getProductListPrice(categoryId, "20", String.valueOf(page),
						activity.countryFilter,activity.materialFilter,activity.themeFilter,
						activity.price, 
						activity.size,
						activity.flatSize, 
						activity.style,
						activity.artist, 
						activity.attribute,
						activity.height,
						activity.edition,
						activity.category,
						activity.key);
				if (priceList != null) {
					msg.arg2 = 2;
					msg.what = priceList.getProductCount();
					activity.lastCount = msg.what;
					msg.obj = priceList;
				}

				if (priceList == null) {
					msg.arg2 = 2;
					msg.what = -1;
					msg.obj = new ProductListPrice();
				}
			}

			if (type.equals("WAITSALES")) {// 待售
				ProductListPrice priceList = null;
				activity.countryFilter = "";
				activity.materialFilter = "";
				activity.themeFilter = "1";
				priceList = activity.appContext.getProductListPrice(categoryId, "20", String.valueOf(page),
						activity.countryFilter,activity.materialFilter,activity.themeFilter,
						activity.price, 
						activity.size,
						activity.flatSize, 
						activity.style,
						activity.artist, 
						activity.attribute,
						activity.height,
						activity.edition,
						activity.category,
						activity.key);
				if (priceList != null) {
					msg.arg2 = 3;
					msg.what = priceList.getProductCount();
					activity.lastCount = msg.what;
					msg.obj = priceList;
				}
				if (priceList == null) {
					msg.arg2 = 3;
					msg.what = -1;
					msg.obj = new ProductListPrice();
				}
			}

			if (type.equals("ENDSALES")) {// 停售
				ProductListPrice priceList = null;
				activity.countryFilter = "";
				activity.materialFilter = "";
				activity.themeFilter = "2";
				priceList = activity.appContext.getProductListPrice(categoryId, "20", String.valueOf(page),
						activity.countryFilter,activity.materialFilter,activity.themeFilter,
						activity.price, 
						activity.size,
						activity.flatSize, 
						activity.style,
						activity.artist, 
						activity.attribute,
						activity.height,
						activity.edition,
						activity.category,
						activity.key);
				if (priceList != null) {
					msg.arg2 = 4;
					msg.what = priceList.getProductCount();
					activity.lastCount = msg.what;
					msg.obj = priceList;
				}
				if (priceList == null) {
					msg.arg2 = 4;
					msg.what = -1;
					msg.obj = new ProductListPrice();
				}
			}

		} catch (Exception e) {
			// An exception sends -1 with an empty list, and lastCount keeps its earlier value
			// because it is written only after a reply's count is read.
			e.printStackTrace();
			msg.what = -1;
			msg.obj = new ProductListPrice();
		}
		// arg1 carries requestId on every path, including failures, and PriceListHandler passes it
		// on to handleResult with what, obj and arg2.
		msg.arg1 = requestId;
		handler.sendMessage(msg);
	}

}
