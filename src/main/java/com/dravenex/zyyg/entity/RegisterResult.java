/*
 * Turns a JSON reply into an error code, a message and, on success, a key. The parse method must
 * set errno before msg, because setMsg reads errno when mode is 1.
 */
package com.dravenex.zyyg.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterResult  {
	
	private String errno;
	private String msg;
	private String key;
	/**
	 * mode picks how setMsg treats its argument: 0 stores it as given, 1 replaces it with a fixed
	 * text for errno codes "0" to "6". Nothing here changes it from 0.
	 */
	private int mode=0;

	
	public String getErrno() {
		return errno;
	}

	public void setErrno(String errno) {
		this.errno = errno;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
        
		if(mode==0){
			this.msg=msg;
		}else if (mode==1) {
			// Codes outside "0" to "6" fall through and keep the message from the reply.
			if(errno.equals("0")){
				this.msg="注册成功";
			}else if(errno.equals("1")){
				this.msg="注册失败，连接数据库错误";
			}else if(errno.equals("2")){
				this.msg="mobile已经存在";
			}else if(errno.equals("3")){
				this.msg="用户名已经存在";
			}else if(errno.equals("4")){
				this.msg="mobile不能为空";
			}else if (errno.equals("5")) {
				this.msg="用户名 不能为空";
			}else if (errno.equals("6")) {
				this.msg="密码 不能为空";
			}else{
				this.msg=msg;
			}
		}else{
		this.msg=msg;
		}
	}

	public static RegisterResult parse(String str) throws JSONException{
		
		RegisterResult register=new RegisterResult();
		JSONObject jobj=new JSONObject(str);
		String errno=jobj.optString("errno");
		register.setErrno(errno);
		register.setMsg(jobj.optString("msg"));
		// The key is read only on success, so it stays null for any other errno.
		if(errno.equals("0")){
			register.setKey(jobj.optString("key"));
			
		}
		return register;
		
	}

	public void setKey(String key) {
		this.key = key;
	}
}
