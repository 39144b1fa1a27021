/*
 * Parses the server's JSON reply for the address and delivery step into lists of AddressItem,
 * AddressItem.Delivery and AddressItem.Packing, plus a tax string. It also turns replies to
 * address save and delete requests into display messages. Each parser treats an errno of "0" as
 * success. A missing errno reads as "" through optString and therefore counts as failure.
 */
package com.dravenex.zyyg.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressList extends Entity{

	//当前订单特配税
	private String tax;
	
	//地址信息
	private List addressList = new ArrayList();
	
	//配送方式
	private List deliveryList = new ArrayList();
	
	//包装方式
	private List packingList = new ArrayList();
	
    //解析国内配送信息
    public static AddressList parse(String jsonString) throws JSONException {
    	// For any errno other than "0" the result has empty lists and a null tax. On success only
    	// the sections present in the reply replace the default empty lists.
    	AddressList list;
		//获取json串对象
		JSONObject jsonObj = new JSONObject(jsonString);
		System.out.println("地址信息" + jsonString);
		
		//获取提交状态
		String errno = jsonObj.optString("errno");
		
		//出错时返回空对象
		if(!errno.equals("0"))
			list = new AddressList();
		else {
			//地址集合
			List addressList = new ArrayList();
			//配送方式集合
			List deliveryList = new ArrayList();
			//包装方式集合
			List packingList = new ArrayList();
			
			//初始化
			AddressList addrList = new AddressList();
			//当前订单税
			addrList.setTax(jsonObj.optString("Tax"));
			
			//地址信息
			if (jsonObj.has("AddressList")) {
	    		//获取地址信息
	    		JSONArray addressArray = jsonObj.optJSONArray("AddressList");
	    		// optJSONArray returns null when AddressList is not an array, and the default
	    		// empty list is then kept.
	    		if ( addressArray != null) {
	    			//遍历地址信息
	    			for(int i = 0;i < addressArray.length();i++) {
	    				// Each element must be a JSON object for this cast to succeed.
	    				JSONObject addressObj = (JSONObject) addressArray.opt(i);
	    				
	    				//获取地址信息
	    				AddressItem address=new AddressItem();
	    				address.setLinkman(addressObj.optString("Linkman"));
	    				address.setDefaultAddr(addressObj.optString("DefaultAddr"));
	    				address.setProvinceName(addressObj.optString("ProvinceName"));//省
	    				address.setProvinceCode(addressObj.optString("ProvinceCode"));//省代码
	    				address.setCityName(addressObj.optString("CityName"));//市
	    				address.setCityCode(addressObj.optString("CityCode"));//市代码
	    				address.setAreaName(addressObj.optString("AreaName"));//区
	    				address.setAreaCode(addressObj.optString("AreaCode"));//区代码
	    				address.setAddress(addressObj.optString("Address"));//详细地址
	    				address.setMobile(addressObj.optString("Mobile"));
	    				address.setTelephone(addressObj.optString("Telephone"));
	    				address.setAddrCode(addressObj.optString("AddrCode"));
	    				address.setPostcode(addressObj.optString("Postcode"));
	    				
	    				addressList.add(address);
		    		}
	    			
	    			addrList.setAddressList(addressList);
	    		}
			}
			
			//配送方式
    		JSONArray deliveryArray = null;
    		// Here getJSONArray is used, so a DeliveryList that is present but not an array throws
    		// JSONException out of parse.
    		if (jsonObj.has("DeliveryList")) {
        		//获取配送方式信息
    			deliveryArray = jsonObj.getJSONArray("DeliveryList");//获取json对象中的配送方式集合
    			for(int i = 0;i < deliveryArray.length();i++) {
    				//获取配送方式对象
    				JSONObject deliveryObj = (JSONObject) deliveryArray.opt(i);
    				
    				//设置属性值
    				AddressItem.Delivery delivery=new AddressItem.Delivery();
    				delivery.setDeliveryCode(deliveryObj.optString("DeliveryCode"));
    				delivery.setDeliveryDesc(deliveryObj.optString("DeliveryDesc"));
    				delivery.setDeliveryName(deliveryObj.optString("DeliveryName"));
    				delivery.setPrice(deliveryObj.optString("Price"));
    				
    				deliveryList.add(delivery);
	    		}
    			
    			addrList.setDeliveryList(deliveryList);//配送信息
    		}
    		
			//包装方式信息
    		JSONArray packingArray = null;
    		if (jsonObj.has("PackingList")) {
        		//获取包装方式列表
    			packingArray = jsonObj.getJSONArray("PackingList");
    			
    			// Works like the delivery loop: each PackingList element becomes one Packing, and
    			// a non-array value throws from getJSONArray.
    			for(int i = 0;i < packingArray.length();i++) {
    				//遍历后设置包装方式属性值
    				JSONObject packingObj = (JSONObject) packingArray.opt(i);
    				
    				//设置属性值
    				AddressItem.Packing packing=new AddressItem.Packing();
    				packing.setPackingCode(packingObj.optString("PackingCode"));
    				packing.setPackingName(packingObj.optString("PackingName"));
    				packing.setPrice(packingObj.optString("Price"));
    				
    				packingList.add(packing);
	    		}

    			addrList.setPackingList(packingList);//包装信息
    		}
    		
    		list = addrList;
		}
		
		return list;
    }

    //解析地址添加结果
    public static String parseSaveResult(String result, String addrCode) throws JSONException {
    	// On failure returns the server's msg text, which is "" when msg is absent. On success the
    	// wording depends on addrCode.
    	String res = "";
    	
		//获取json串对象
		JSONObject jsonObj = new JSONObject(result);
		//获取提交状态
		String errno = jsonObj.optString("errno");
		//根据提交状态返回提示信息
		if(!errno.equals("0"))
			res = jsonObj.optString("msg");
		else {
			// The "".equals check runs first and is null-safe. Null or empty addrCode reports a
			// new address, and any other value reports a changed one.
			if("".equals(addrCode) || addrCode == null)
				res = "地址添加成功！";
			else {
				res = "地址修改成功！";
			}
		}
		
		return res;
    }
    
    //解析交易地址删除结果
    public static String parseDeleteResult(String result) throws JSONException {
		//返回数据
		String res = "";
		
	    //获取json串对象
		JSONObject jsonObj = new JSONObject(result);
		//获取提交状态
		String errno = jsonObj.optString("errno");
		
	    //判断是否删除成功
		if (errno.equals("0")) {
			// Only errno "0" produces text. Any failure returns "", so callers detect failure by
			// an empty result.
			res = "地址删除成功";
		}
		
		return res;
    }
    
    //获取税率
	public String getTax() {
		// Text of the Tax key; null when parse saw a failed reply.
		return tax;
	}

	public void setTax(String tax) {
		this.tax = tax;
	}

	public void setDeliveryList(List deliveryList) {
		this.deliveryList = deliveryList;
	}

	public List getDeliveryList() {
		return deliveryList;
	}

	public void setPackingList(List packingList) {
		this.packingList = packingList;
	}

	public List getPackingList() {
		return packingList;
	}

	public void setAddressList(List addressList) {
		this.addressList = addressList;
	}

	public List getAddressList() {
		return addressList;
	}
}
