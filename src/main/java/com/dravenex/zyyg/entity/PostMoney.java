/*
 * Reads a security-deposit response into a PostMoney holding the deposit code, goods name and
 * amount, all as strings. parse returns null unless errno's string form is 0, so callers must
 * null-check the result.
 */
package com.dravenex.zyyg.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 \"errno\" ：\"$1\",
\"msg\": \"$2\",
\"SecurtyDepositCode\": \"$3\" ,
\"GoodsName\"    ：\"$4\",
\"SecurtyDeposit\"    ：\"$5\"
 */
public class PostMoney extends Entity {
	private String securityDepositCode;// 保证金编号
	private String goodsName;//拍品名称
	private String securityDeposit;// 保证金额

	public String getSecurityDepositCode() {
		return securityDepositCode;
	}

	public void setSecurityDepositCode(String securityDepositCode) {
		this.securityDepositCode = securityDepositCode;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setSecurityDeposit(String securityDeposit) {
		this.securityDeposit = securityDeposit;
	}

	public static PostMoney parse(String jsonString) throws JSONException {
		PostMoney postmoney = null;
		JSONObject lobjJSONObject = new JSONObject(jsonString);
		if ("0".equals(lobjJSONObject.optString("errno"))) {
			postmoney = new PostMoney();
			// The response keys are spelled SecurtyDepositCode and SecurtyDeposit, and these
			// lookups must match that spelling exactly, or optString yields an empty string for
			// the absent key.
			postmoney.setSecurityDepositCode(lobjJSONObject.optString("SecurtyDepositCode"));
			postmoney.setGoodsName(lobjJSONObject.optString("GoodsName"));
			postmoney.setSecurityDeposit(lobjJSONObject.optString("SecurtyDeposit"));
		}
		return postmoney;
	}

}
