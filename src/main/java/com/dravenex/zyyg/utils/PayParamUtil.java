package com.dravenex.zyyg.utils;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * Builds the order parameters handed to the Allinpay payment plugin (APPayAssistEx.startPay).
 */
public class PayParamUtil {

	/**
	 * @param merchantId 商户号
	 * @param productName 商品名称（订单支付时为订单号）
	 * @param payKind 支付业务类型："1" 订单，"2" 保证金
	 * @param memberKey 当前登录会员的 key
	 * @param orderNo 支付的订单号或保证金单号
	 * @param orderAmount 金额，单位为分
	 * @param signKey 签名密钥：signMsg = MD5(各字段 "名=值&" 依次相连 + "key=" + signKey)，大写
	 */
	public static JSONObject buildPayParams(String merchantId, String productName, String payKind,
			String memberKey, String orderNo, int orderAmount, String signKey) {
		String[] fields = { "merchantId", merchantId, "orderNo", orderNo,
				"orderAmount", String.valueOf(orderAmount),
				"orderDatetime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()),
				"productName", productName, "ext1", memberKey, "ext2", payKind };
		JSONObject params = new JSONObject();
		StringBuilder src = new StringBuilder();
		try {
			for (int i = 0; i < fields.length; i += 2) {
				params.put(fields[i], fields[i + 1]);
				src.append(fields[i]).append('=').append(fields[i + 1]).append('&');
			}
			src.append("key=").append(signKey);
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			params.put("signMsg", HashUtil.toHexString(md5.digest(src.toString().getBytes("UTF-8"))).toUpperCase());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return params;
	}
}
