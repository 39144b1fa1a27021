package com.dravenex.zyyg.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravenex.zyyg.AppTestCase;
import com.dravenex.zyyg.entity.User;

import org.junit.Test;

import shopstub.ShopServer;

/** Login through AppContext.getUser against the stand-in: AES/MD5 of the protocol both ways. */
public class LoginProtocolTest extends AppTestCase {

	@Test
	public void loginReturnsKeyAndWrongPasswordFails() throws Exception {
		ShopServer.seedUser("13700137000", "secret88");
		User user = app.getUser("13700137000", "secret88");
		assertEquals("0", user.getErrno());
		assertTrue(user.getKey().length() > 0);
		assertEquals("13700137000", user.getMobile());

		User wrong = app.getUser("13700137000", "nope1234");
		assertEquals("用户名或密码错误", wrong == null ? null : wrong.getMsg());
	}
}
